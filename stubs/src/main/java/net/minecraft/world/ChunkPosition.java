// Stand-in for Minecraft's ChunkPosition: a block position.
package net.minecraft.world;

public class ChunkPosition
{
	public final int field_76930_a;
	public final int field_76928_b;
	public final int field_76929_c;

	public ChunkPosition(int x, int y, int z)
	{
		field_76930_a = x;
		field_76928_b = y;
		field_76929_c = z;
	}
}
