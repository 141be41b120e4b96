// Stand-in for Minecraft's Block: an id, a material and whether it is a normal solid cube.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Block
{
	public static final Block[] field_71973_m = new Block[4096];

	public static final Block field_71981_t = new Block(1, Material.field_76246_e, true);
	public static final Block field_72089_ap = new Block(49, Material.field_76246_e, true);
	public static final Block field_72077_au = new Block(54, Material.field_76246_e, false);
	public static final Block field_72003_bq = new Block(102, Material.field_76246_e, false);

	public final int field_71990_ca;
	public final Material field_72018_cp;
	private final boolean normalCube;

	public Block(int id, Material material, boolean normalCube)
	{
		field_71990_ca = id;
		field_72018_cp = material;
		this.normalCube = normalCube;
		// A taken id is overwritten here; the game's Block throws instead.
		field_71973_m[id] = this;
	}

	public static boolean func_71932_i(int id)
	{
		Block block = field_71973_m[id];
		return block != null && block.normalCube;
	}
}
