// Stand-in for Minecraft's EntityLiving: a mob with a navigator and move helper, an idle sound,
// despawning far from players, and faceEntity.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase
{
	public int field_70757_a;
	private final EntityMoveHelper moveHelper = new EntityMoveHelper(this);
	private final PathNavigate navigator = new PathNavigate(this);

	public EntityLiving(World world)
	{
		super(world);
	}

	public PathNavigate func_70661_as()
	{
		return navigator;
	}

	public EntityMoveHelper func_70605_aq()
	{
		return moveHelper;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// The idle sound comes on a fixed 81-tick cycle, where Minecraft rolls a random chance
		// each tick.
		if(!field_70170_p.field_72995_K && field_70757_a++ >= 80)
		{
			field_70757_a = 0;
			String sound = func_70639_aQ();
			if(sound != null)
			{
				field_70170_p.func_72956_a(this, sound, 1.0F, 1.0F);
			}
		}
	}

	protected String func_70639_aQ()
	{
		return null;
	}

	@Override
	protected void func_70626_be()
	{
		func_70623_bb();
		navigator.func_75501_e();
		moveHelper.func_75641_c();
	}

	/** Removes the mob when it may despawn and no player is within 128 blocks. */
	protected void func_70623_bb()
	{
		if(!func_70692_ba())
		{
			return;
		}
		for(Object player : field_70170_p.field_73010_i)
		{
			if(((Entity)player).func_70032_d(this) < 128.0F)
			{
				return;
			}
		}
		// Also reached when there are no players at all, unlike Minecraft, which despawns nothing
		// then but also despawns at random beyond 32 blocks.
		func_70106_y();
	}

	protected boolean func_70692_ba()
	{
		return true;
	}

	public void func_70625_a(Entity entity, float maxYaw, float maxPitch)
	{
		double dx = entity.field_70165_t - field_70165_t;
		double dz = entity.field_70161_v - field_70161_v;
		double dy = entity.field_70163_u + entity.func_70047_e() - (field_70163_u + func_70047_e());
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
		float pitch = (float)(-(Math.atan2(dy, horizontal) * 180.0D / Math.PI));
		field_70125_A = turn(field_70125_A, pitch, maxPitch);
		field_70177_z = turn(field_70177_z, yaw, maxYaw);
	}

	private static float turn(float from, float to, float max)
	{
		float diff = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
		return from + Math.max(-max, Math.min(max, diff));
	}
}
