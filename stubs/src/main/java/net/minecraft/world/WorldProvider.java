// Stand-in for Minecraft's WorldProvider: which dimension a world is.
package net.minecraft.world;

public class WorldProvider
{
	public final int field_76574_g;

	public WorldProvider(int dimensionId)
	{
		field_76574_g = dimensionId;
	}
}
