// Stand-in for Minecraft's server: its worlds, logins through FML's player trackers, and the tick
// loop (WORLD ticks with each world, the world's own update, then PLAYER ticks with each player).
package net.minecraft.server;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class MinecraftServer
{
	private static MinecraftServer server;

	public final List<WorldServer> worlds = new ArrayList<WorldServer>();

	/** The server of this process; its save folder is the world's folder. */
	public MinecraftServer(File saveFolder)
	{
		server = this;
		DimensionManager.setSaveRoot(saveFolder);
	}

	public static MinecraftServer func_71276_C()
	{
		return server;
	}

	public void func_71226_c(int difficulty)
	{
		for(WorldServer world : worlds)
		{
			world.field_73013_u = difficulty;
		}
	}

	/** Loads a world: it is kept for its dimension and WorldEvent.Load is posted. */
	public void loadWorld(WorldServer world)
	{
		worlds.add(world);
		DimensionManager.setWorld(world.field_73011_w.field_76574_g, world);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
	}

	public void loginPlayer(EntityPlayerMP player, WorldServer world)
	{
		player.field_71093_bK = world.field_73011_w.field_76574_g;
		world.func_72838_d(player);
		GameRegistry.onPlayerLogin(player);
	}

	public void transferPlayerToDimension(EntityPlayerMP player, int dimension)
	{
		player.field_70170_p.field_72996_f.remove(player);
		player.field_70170_p.field_73010_i.remove(player);
		player.field_71093_bK = dimension;
		DimensionManager.getWorld(dimension).func_72838_d(player);
		GameRegistry.onPlayerChangedDimension(player);
	}

	public void func_71217_p()
	{
		for(WorldServer world : worlds)
		{
			TickRegistry.tickStart(Side.SERVER, TickType.WORLD, world);
			world.func_72835_b();
			TickRegistry.tickEnd(Side.SERVER, TickType.WORLD, world);
			for(Object player : new ArrayList(world.field_73010_i))
			{
				TickRegistry.tickStart(Side.SERVER, TickType.PLAYER, player);
				TickRegistry.tickEnd(Side.SERVER, TickType.PLAYER, player);
			}
		}
	}
}
