// Stand-in for Minecraft's EntityMoveHelper: turns a mob towards a target and walks it there.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityMoveHelper
{
	private final EntityLiving entity;
	private double x, z, speed;
	private boolean update;

	public EntityMoveHelper(EntityLiving entity)
	{
		this.entity = entity;
	}

	public void func_75642_a(double x, double y, double z, double speed)
	{
		this.x = x;
		this.z = z;
		this.speed = speed;
		update = true;
	}

	public void func_75641_c()
	{
		entity.field_70701_bs = 0.0F;
		if(update)
		{
			update = false;
			// Snaps the yaw at once, where Minecraft turns at most 30 degrees a tick.
			entity.field_70177_z = (float)(Math.atan2(z - entity.field_70161_v, x - entity.field_70165_t) * 180.0D / Math.PI) - 90.0F;
			entity.field_70701_bs = (float)speed;
		}
	}
}
