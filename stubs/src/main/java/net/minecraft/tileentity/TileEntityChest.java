// Stand-in for Minecraft's TileEntityChest: the 27 slots of a chest.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity
{
	private final ItemStack[] slots = new ItemStack[27];

	public ItemStack func_70301_a(int slot)
	{
		return slots[slot];
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		slots[slot] = stack;
	}
}
