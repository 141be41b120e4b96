// Stand-in for Minecraft's MathHelper.
package net.minecraft.util;

public class MathHelper
{
	public static float func_76126_a(float angle)
	{
		// Exact, unlike Minecraft's table lookup.
		return (float)Math.sin(angle);
	}

	public static float func_76134_b(float angle)
	{
		return (float)Math.cos(angle);
	}

	public static int func_76128_c(double value)
	{
		return (int)Math.floor(value);
	}

	public static float func_76133_a(double value)
	{
		return (float)Math.sqrt(value);
	}
}
