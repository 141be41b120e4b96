// Stand-in for Minecraft's Item: an id (256 above the one given), a name and the use hooks.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item
{
	public static final Item[] field_77698_e = new Item[32000];

	/**
	 * Only these few vanilla items exist in the stub; Minecraft registers every one.
	 */
	public static final Item field_77702_n = new Item(8).func_77655_b("diamond");
	public static final Item field_77703_o = new Item(9).func_77655_b("ingotIron");
	public static final Item field_77674_B = new Item(22).func_77655_b("pickaxeDiamond");
	public static final Item field_77778_at = new Item(66).func_77655_b("appleGold");
	public static final Item field_77767_aC = new Item(75).func_77655_b("redstone");
	public static final Item field_77751_aT = new Item(92).func_77655_b("yellowDust");
	public static final Item field_77730_bn = new Item(112).func_77655_b("enderPearl");
	public static final Item field_77731_bo = new Item(113).func_77655_b("blazeRod");

	public final int field_77779_bT;
	protected int field_77777_bU = 64;
	private String unlocalizedName;

	public Item(int id)
	{
		field_77779_bT = 256 + id;
		// Overwrites any item already at that id without a word, where Minecraft reports the
		// conflict first.
		field_77698_e[field_77779_bT] = this;
	}

	public Item func_77655_b(String name)
	{
		unlocalizedName = "item." + name;
		return this;
	}

	public String func_77658_a()
	{
		return unlocalizedName;
	}

	public Item func_77625_d(int size)
	{
		field_77777_bU = size;
		return this;
	}

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		return stack;
	}

	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return false;
	}
}
