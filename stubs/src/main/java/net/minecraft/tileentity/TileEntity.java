// Stand-in for Minecraft's TileEntity: data kept with a block.
package net.minecraft.tileentity;

public class TileEntity
{
}
