// Stand-in for FML's GameRegistry: recipes and player trackers.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IPlayerTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

public class GameRegistry
{
	private static final List<IPlayerTracker> trackers = new ArrayList<IPlayerTracker>();

	public static void addRecipe(ItemStack output, Object... params)
	{
		CraftingManager.func_77594_a().func_92103_a(output, params);
	}

	public static void registerPlayerTracker(IPlayerTracker tracker)
	{
		trackers.add(tracker);
	}

	public static void onPlayerLogin(EntityPlayer player)
	{
		for(IPlayerTracker tracker : trackers)
		{
			tracker.onPlayerLogin(player);
		}
	}

	public static void onPlayerChangedDimension(EntityPlayer player)
	{
		for(IPlayerTracker tracker : trackers)
		{
			tracker.onPlayerChangedDimension(player);
		}
	}
}
