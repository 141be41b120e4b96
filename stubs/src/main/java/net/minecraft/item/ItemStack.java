// Stand-in for Minecraft's ItemStack: an item id, a count and a damage value, and the host paths by
// which a player uses the item.
package net.minecraft.item;

import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemStack
{
	public int field_77993_c;
	public int field_77994_a;
	private int itemDamage;

	public ItemStack(Item item, int size)
	{
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage)
	{
		this(item.field_77779_bT, size, damage);
	}

	public ItemStack(Block block, int size, int damage)
	{
		this(block.field_71990_ca, size, damage);
	}

	public ItemStack(int id, int size, int damage)
	{
		field_77993_c = id;
		field_77994_a = size;
		itemDamage = damage;
	}

	public Item func_77973_b()
	{
		return Item.field_77698_e[field_77993_c];
	}

	public ItemStack func_77946_l()
	{
		// Copies id, count and damage only; the stub has no NBT tag to copy.
		return new ItemStack(field_77993_c, field_77994_a, itemDamage);
	}

	public String func_82833_r()
	{
		// No custom name is read; the name always comes from the language table.
		return LanguageRegistry.instance().getStringLocalization(func_77973_b().func_77658_a() + ".name");
	}

	public ItemStack func_77957_a(World world, EntityPlayer player)
	{
		return func_77973_b().func_77659_a(this, world, player);
	}

	public boolean func_77943_a(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		return func_77973_b().func_77648_a(this, player, world, x, y, z, side, hitX, hitY, hitZ);
	}
}
