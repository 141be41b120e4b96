// Stand-in for Minecraft's Vec3.
package net.minecraft.util;

public class Vec3
{
	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;

	public Vec3(double x, double y, double z)
	{
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
	}

	public double func_72445_d(double x, double y, double z)
	{
		double dx = x - field_72450_a, dy = y - field_72448_b, dz = z - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}
}
