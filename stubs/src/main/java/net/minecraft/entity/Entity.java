// Stand-in for Minecraft's Entity: position, motion, bounds and the overridable hooks; moveEntity
// moves through the world's blocks, with onGround taken from the block below.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class Entity
{
	private static int nextEntityID;

	public int field_70157_k = nextEntityID++;
	public World field_70170_p;
	public int field_71093_bK;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72332_a().func_72299_a(0, 0, 0, 0, 0, 0);
	public boolean field_70122_E;
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70132_H;
	public boolean field_70128_L;
	public float field_70129_M;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70143_R;
	public Random field_70146_Z = new Random();
	public double field_70155_l = 1.0D;
	public boolean field_70158_ak;
	public int field_70173_aa;
	private double walked;

	public Entity(World world)
	{
		field_70170_p = world;
		if(world != null)
		{
			field_71093_bK = world.field_73011_w.field_76574_g;
		}
		// Minecraft's constructor also calls the init hook func_70088_a; this stub never does.
		func_70107_b(0, 0, 0);
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound tag);

	protected abstract void func_70014_b(NBTTagCompound tag);

	public void func_70105_a(float width, float height)
	{
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70107_b(double x, double y, double z)
	{
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		double half = field_70130_N / 2.0F, feet = y - field_70129_M;
		field_70121_D.func_72324_b(x - half, feet, z - half, x + half, feet + field_70131_O, z + half);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public void func_70106_y()
	{
		field_70128_L = true;
	}

	public void func_70071_h_()
	{
		// Only saves the previous position and counts ticks; Minecraft's update also handles fire,
		// water and the void.
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		field_70173_aa++;
	}

	/** Moves through the blocks: a normal cube in the way stops that axis, one below lands it. */
	public void func_70091_d(double dx, double dy, double dz)
	{
		// Tests only whole normal cubes in the column from feet to head, where Minecraft collides
		// the bounding box with the boxes of blocks and entities.
		double feet = field_70163_u - field_70129_M;
		field_70123_F = false;
		if(blocked(field_70165_t + dx, feet, field_70161_v))
		{
			dx = 0;
			field_70123_F = true;
		}
		if(blocked(field_70165_t + dx, feet, field_70161_v + dz))
		{
			dz = 0;
			field_70123_F = true;
		}
		double x = field_70165_t + dx, z = field_70161_v + dz, newFeet = feet + dy;
		int bx = MathHelper.func_76128_c(x), bz = MathHelper.func_76128_c(z);
		field_70124_G = false;
		if(dy > 0 && blocked(x, newFeet, z))
		{
			newFeet = feet;
			field_70124_G = true;
		}
		boolean landed = false;
		if(dy <= 0)
		{
			for(int y = MathHelper.func_76128_c(feet - 0.001D); y >= MathHelper.func_76128_c(newFeet); y--)
			{
				if(field_70170_p.func_72809_s(bx, y, bz))
				{
					newFeet = y + 1;
					landed = true;
					field_70124_G = true;
					break;
				}
			}
		}
		if(landed && !field_70122_E)
		{
			func_70069_a(field_70143_R);
			field_70143_R = 0;
		}
		else if(!landed && newFeet < feet)
		{
			field_70143_R += (float)(feet - newFeet);
		}
		field_70122_E = landed;
		field_70132_H = field_70123_F || field_70124_G;
		func_70107_b(x, newFeet + field_70129_M, z);
		walked += Math.sqrt(dx * dx + dz * dz);
		if(field_70122_E && walked > 1.0D)
		{
			walked = 0;
			func_70036_a(bx, MathHelper.func_76128_c(newFeet) - 1, bz, field_70170_p.func_72798_a(bx, MathHelper.func_76128_c(newFeet) - 1, bz));
		}
	}

	private boolean blocked(double x, double feet, double z)
	{
		for(int y = MathHelper.func_76128_c(feet); y <= MathHelper.func_76128_c(feet + field_70131_O - 0.01D); y++)
		{
			if(field_70170_p.func_72809_s(MathHelper.func_76128_c(x), y, MathHelper.func_76128_c(z)))
			{
				return true;
			}
		}
		return false;
	}

	public double func_70011_f(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public float func_70032_d(Entity entity)
	{
		return (float)func_70011_f(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}

	/** Daylight at the world's clock: 1 at noon, 0.2 at midnight. */
	public float func_70013_c(float partialTicks)
	{
		// Follows the world's clock alone; Minecraft's brightness reads the light at the entity's
		// block.
		double angle = field_70170_p.func_72820_D() / 24000.0D * Math.PI * 2.0D;
		return (float)(0.6D + 0.4D * Math.cos(angle - Math.PI / 2.0D));
	}

	protected void func_70036_a(int x, int y, int z, int blockId)
	{
		// Always plays the stone sound, where Minecraft plays the sound of the block stepped on.
		field_70170_p.func_72956_a(this, "step.stone", 0.15F, 1.0F);
	}

	public boolean func_70039_c(NBTTagCompound tag)
	{
		return !field_70128_L;
	}

	public float func_70047_e()
	{
		// Minecraft's Entity returns 0 here; height times 0.85 is its living-entity value.
		return field_70131_O * 0.85F;
	}

	/** The stand-in has no fire, so there is none to put out. */
	public void func_70066_B()
	{
	}

	public boolean func_70067_L()
	{
		return false;
	}

	protected void func_70069_a(float distance)
	{
	}

	protected void func_70081_e(int amount)
	{
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	public void func_70100_b_(EntityPlayer player)
	{
	}

	public boolean func_70104_M()
	{
		return false;
	}

	public boolean func_130002_c(EntityPlayer player)
	{
		return false;
	}
}
