// Stand-in for Minecraft's InventoryCrafting: the slots of a crafting grid, row by row.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryCrafting
{
	public final int width;
	private final ItemStack[] slots;

	public InventoryCrafting(int width, int height)
	{
		this.width = width;
		slots = new ItemStack[width * height];
	}

	public ItemStack func_70301_a(int slot)
	{
		return slots[slot];
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		// Unlike Minecraft, setting a slot notifies no container of the change.
		slots[slot] = stack;
	}

	public int func_70302_i_()
	{
		return slots.length;
	}
}
