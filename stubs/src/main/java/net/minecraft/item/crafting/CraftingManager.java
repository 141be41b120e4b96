// Stand-in for Minecraft's CraftingManager: shaped recipes ("###", "IEI", ... then a key of
// characters to items or blocks) and the lookup that crafts from a grid.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager
{
	private static final CraftingManager instance = new CraftingManager();

	private final List<Object[]> recipes = new ArrayList<Object[]>();

	public static CraftingManager func_77594_a()
	{
		return instance;
	}

	public void func_92103_a(ItemStack output, Object... params)
	{
		List<String> rows = new ArrayList<String>();
		int i = 0;
		while(params[i] instanceof String)
		{
			rows.add((String)params[i++]);
		}
		Map<Character, Integer> key = new HashMap<Character, Integer>();
		for(; i < params.length; i += 2)
		{
			Object ingredient = params[i + 1];
			// Only Item and Block ingredients are taken, by id; Minecraft also accepts ItemStacks
			// and then matches their damage.
			key.put((Character)params[i], ingredient instanceof Block ? ((Block)ingredient).field_71990_ca : ((Item)ingredient).field_77779_bT);
		}
		int height = rows.size(), width = rows.get(0).length();
		int[] ids = new int[width * height];
		for(int y = 0; y < height; y++)
		{
			for(int x = 0; x < width; x++)
			{
				Integer id = key.get(rows.get(y).charAt(x));
				ids[y * width + x] = id == null ? 0 : id;
			}
		}
		recipes.add(new Object[] {output, width, ids});
	}

	/** The output of the recipe the grid holds at any offset, or null. */
	public ItemStack func_82787_a(InventoryCrafting grid, World world)
	{
		int size = grid.width, rows = grid.func_70302_i_() / size;
		for(Object[] recipe : recipes)
		{
			int width = (Integer)recipe[1];
			int[] ids = (int[])recipe[2];
			int height = ids.length / width;
			for(int ox = 0; ox + width <= size; ox++)
			{
				for(int oy = 0; oy + height <= rows; oy++)
				{
					boolean match = true;
					// Compares ids only and never tries the mirror image, where Minecraft's shaped
					// recipes also match flipped left to right.
					for(int slot = 0; slot < grid.func_70302_i_() && match; slot++)
					{
						int x = slot % size - ox, y = slot / size - oy;
						int want = x >= 0 && y >= 0 && x < width && y < height ? ids[y * width + x] : 0;
						ItemStack stack = grid.func_70301_a(slot);
						match = want == (stack == null ? 0 : stack.field_77993_c);
					}
					if(match)
					{
						return ((ItemStack)recipe[0]).func_77946_l();
					}
				}
			}
		}
		return null;
	}
}
