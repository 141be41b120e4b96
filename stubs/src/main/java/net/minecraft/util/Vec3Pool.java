// Stand-in for Minecraft's Vec3Pool: hands out vectors.
package net.minecraft.util;

public class Vec3Pool
{
	public Vec3 func_72345_a(double x, double y, double z)
	{
		// A new vector every call; Minecraft's pool hands out reused vectors.
		return new Vec3(x, y, z);
	}
}
