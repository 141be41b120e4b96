// Stand-in for Minecraft's EntityLivingBase: health, hurt time, the AI hook on the server, jumping,
// walking along its heading and gravity.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity
{
	public int field_70737_aN;
	public float field_70702_br;
	public float field_70701_bs;
	public boolean field_70703_bu;
	public float field_70761_aq;
	public float field_70760_ar;
	public float field_70759_as;
	private float health;

	public EntityLivingBase(World world)
	{
		super(world);
		health = func_110138_aP();
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound tag)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound tag)
	{
	}

	public float func_110138_aP()
	{
		return 20.0F;
	}

	public float func_110143_aJ()
	{
		return health;
	}

	public void func_70606_j(float health)
	{
		this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		field_70760_ar = field_70761_aq;
		func_70636_d();
		if(field_70737_aN > 0)
		{
			field_70737_aN--;
		}
	}

	public void func_70636_d()
	{
		if(!field_70170_p.field_72995_K)
		{
			func_70626_be();
			field_70759_as = field_70177_z;
		}
		if(field_70703_bu && field_70122_E)
		{
			field_70181_x = 0.42D;
		}
		field_70702_br *= 0.98F;
		field_70701_bs *= 0.98F;
		func_70612_e(field_70702_br, field_70701_bs);
	}

	public void func_70612_e(float strafe, float forward)
	{
		double yaw = Math.toRadians(field_70177_z);
		field_70159_w += (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * 0.1D;
		field_70179_y += (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * 0.1D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		if(field_70122_E)
		{
			field_70181_x = 0;
		}
		field_70181_x = (field_70181_x - 0.08D) * 0.98D;
		float friction = field_70122_E ? 0.546F : 0.91F;
		field_70159_w *= friction;
		field_70179_y *= friction;
	}

	protected void func_70626_be()
	{
	}

	protected void func_70619_bc()
	{
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// There is no invulnerability window, so every hit lands, while Minecraft ignores weaker
		// hits for a short time after one.
		if(field_70170_p.field_72995_K || health <= 0.0F)
		{
			return false;
		}
		func_70606_j(health - amount);
		field_70737_aN = 10;
		String sound = health <= 0.0F ? func_70673_aS() : func_70621_aR();
		if(sound != null)
		{
			field_70170_p.func_72956_a(this, sound, 1.0F, 1.0F);
		}
		if(health <= 0.0F)
		{
			func_70645_a(source);
		}
		return true;
	}

	/**
	 * Empty, where Minecraft's knockback pushes the entity away.
	 */
	public void func_70653_a(Entity attacker, float strength, double dx, double dz)
	{
	}

	/**
	 * Empty, where Minecraft's death handler drops the entity's items.
	 */
	public void func_70645_a(DamageSource source)
	{
	}

	protected String func_70621_aR()
	{
		return "damage.hit";
	}

	protected String func_70673_aS()
	{
		return "damage.hit";
	}

	public boolean func_70608_bn()
	{
		return false;
	}
}
