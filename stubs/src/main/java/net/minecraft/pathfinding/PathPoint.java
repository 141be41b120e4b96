// Stand-in for Minecraft's PathPoint: one block of a path.
package net.minecraft.pathfinding;

public class PathPoint
{
	public final int field_75839_a;
	public final int field_75837_b;
	public final int field_75838_c;

	public PathPoint(int x, int y, int z)
	{
		field_75839_a = x;
		field_75837_b = y;
		field_75838_c = z;
	}
}
