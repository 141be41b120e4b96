// Stand-in for Minecraft's Chunk: a 16x16 column of the world and the top 16-high section that holds
// a block.
package net.minecraft.world.chunk;

import net.minecraft.world.World;

public class Chunk
{
	public final int field_76635_g;
	public final int field_76647_h;
	private int topFilled = -1;

	public Chunk(World world, int x, int z)
	{
		field_76635_g = x;
		field_76647_h = z;
		for(int y = world.func_72940_L() - 1; y >= 0 && topFilled < 0; y--)
		{
			for(int i = 0; i < 256 && topFilled < 0; i++)
			{
				if(world.func_72798_a(x * 16 + (i & 15), y, z * 16 + (i >> 4)) != 0)
				{
					blockSetAt(y);
				}
			}
		}
	}

	/** A block was set at this height. */
	public void blockSetAt(int y)
	{
		topFilled = Math.max(topFilled, y & ~15);
	}

	public int func_76625_h()
	{
		return Math.max(topFilled, 0);
	}
}
