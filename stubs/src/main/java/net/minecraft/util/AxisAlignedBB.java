// Stand-in for Minecraft's AxisAlignedBB: a box, as entities' bounds and area queries use it.
package net.minecraft.util;

public class AxisAlignedBB
{
	private static final AABBPool pool = new AABBPool();

	public double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public static AABBPool func_72332_a()
	{
		return pool;
	}

	public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		field_72340_a = minX;
		field_72338_b = minY;
		field_72339_c = minZ;
		field_72336_d = maxX;
		field_72337_e = maxY;
		field_72334_f = maxZ;
		return this;
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		// Changes this box in place and returns it, where Minecraft leaves it alone and returns a
		// new box.
		return func_72324_b(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public boolean func_72326_a(AxisAlignedBB other)
	{
		return other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d && other.field_72337_e > field_72338_b && other.field_72338_b < field_72337_e && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f;
	}
}
