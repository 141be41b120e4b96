package slender.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import slender.common.entity.EntityPage;

/**
 * The Book of Notes, the end-game reward: used on a wall (sides 2 to 5) of a block it hangs a page
 * on that wall. The page lies at no recorded location, so whoever takes it finds a fake.
 */
public class ItemPagePlacer extends Item
{
	public ItemPagePlacer(int id)
	{
		super(id);
		func_77625_d(1);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// The page goes in the block in front of the wall, backed by the block that was used.
		switch(side)
		{
		case 2: z--; break;
		case 3: z++; break;
		case 4: x--; break;
		case 5: x++; break;
		// Only the four wall sides are accepted. Any other face places nothing and returns false.
		default: return false;
		}
		// The block in front of the wall must pass this check, or nothing is hung.
		if(!world.func_72799_c(x, y, z))
		{
			return false;
		}
		// The entity is added only when this flag is false, but true is returned either way.
		if(!world.field_72995_K)
		{
			world.func_72838_d(new EntityPage(world, x, y, z, 0, side));
		}
		return true;
	}
}
