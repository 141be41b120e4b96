// Stand-in for Minecraft's DamageSource: the kind of harm, named by damageType.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource
{
	public static DamageSource field_76367_g = new DamageSource("cactus");
	public static DamageSource field_76377_j = new DamageSource("generic");

	public String field_76373_n;

	protected DamageSource(String damageType)
	{
		field_76373_n = damageType;
	}

	/** The entity that dealt the damage: none for these sources. */
	public Entity func_76346_g()
	{
		return null;
	}
}
