// Stand-in for Minecraft's Material: air, and rock for every solid block.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_76249_a = new Material();
	public static final Material field_76246_e = new Material();
}
