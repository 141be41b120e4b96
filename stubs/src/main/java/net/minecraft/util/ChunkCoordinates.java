// Stand-in for Minecraft's ChunkCoordinates: a block position, such as the spawn point.
package net.minecraft.util;

public class ChunkCoordinates
{
	public int field_71574_a;
	public int field_71572_b;
	public int field_71573_c;

	public ChunkCoordinates(int x, int y, int z)
	{
		field_71574_a = x;
		field_71572_b = y;
		field_71573_c = z;
	}
}
