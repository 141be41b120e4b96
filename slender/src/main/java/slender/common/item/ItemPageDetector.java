/*
 * On the server, using the item reports the distance from the player to the centre of the closest
 * recorded page location. A value of -1 means no location has been seen yet.
 */
package slender.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;

import slender.common.Slender;

/**
 * The Page Detector: using it tells its holder how far away the nearest page is.
 */
public class ItemPageDetector extends Item
{
	public ItemPageDetector(int id)
	{
		super(id);
		func_77625_d(1);
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if(!world.field_72995_K)
		{
			double closest = -1.0D;
			for(Object o : Slender.proxy.tickHandlerServer.pageLocations)
			{
				int[] loc = (int[])o;
				double dist = player.func_70011_f(loc[0] + 0.5D, loc[1] + 0.5D, loc[2] + 0.5D);
				if(closest < 0.0D || dist < closest)
				{
					closest = dist;
				}
			}
			// The distance is cut down to whole blocks, so 12.9 reads as 12; an empty list gives
			// the message that no page is found.
			player.func_70006_a(ChatMessageComponent.func_111066_d(closest < 0.0D ? "The detector finds no page." : "The nearest page is " + (int)closest + " blocks away."));
		}
		return stack;
	}
}
