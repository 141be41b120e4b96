/*
 * Serves as the mod's entry point. preInit reads three settings from the config, and init has the
 * proxy set up its parts before it registers the event handler and the player tracker. The static
 * loadList and saveList keep the server tick handler's game in a properties file in the save
 * folder, so that a world can pick up its page hunt again. Both of them read and write page
 * locations through one text form. rayTrace walks a line block by block, and console prints a line
 * with the mod's prefix.
 */
package slender.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkMod.SidedPacketHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.item.Item;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;

import slender.client.core.PacketHandlerClient;
import slender.client.core.TinyPacketHandlerClient;
import slender.common.core.CommonProxy;
import slender.common.core.ConnectionHandler;
import slender.common.core.EventHandler;
import slender.common.core.TickHandlerServer;

@Mod(modid = "Slender", name = "Slender", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false,
	clientPacketHandlerSpec = @SidedPacketHandler(channels = { "Slender" }, packetHandler = PacketHandlerClient.class),
	tinyPacketHandler = TinyPacketHandlerClient.class)
public class Slender
{
	@Mod.Instance("Slender")
	public static Slender instance;

	@SidedProxy(clientSide = "slender.client.core.ClientProxy", serverSide = "slender.common.core.CommonProxy")
	public static CommonProxy proxy;

	public static Item pageDetector;
	public static Item pagePlacer;

	// These are the defaults; preInit overwrites them with the config values. soundPackURL stays
	// empty unless the config sets one.
	public static int itemIDBase = 13330;
	public static int pageSpawnRange = 100;
	public static String soundPackURL = "";

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		itemIDBase = config.get("general", "itemIDBase", itemIDBase).getInt();
		pageSpawnRange = config.get("general", "pageSpawnRange", pageSpawnRange).getInt();
		soundPackURL = config.get("general", "soundPackURL", soundPackURL).getString();
		// Saving writes the keys read above back to the file, so any key the file lacked is stored
		// with its default.
		config.save();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		proxy.initMod();
		proxy.initRenderersAndTextures();
		proxy.initTickHandlers();
		proxy.loadResourcePack();
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		GameRegistry.registerPlayerTracker(new ConnectionHandler());
	}

	private static File listFile()
	{
		// There is one file per save, at the root of the current save directory.
		return new File(DimensionManager.getCurrentSaveRootDirectory(), "slender.txt");
	}

	/**
	 * Restores the saved game of the world into the server tick handler; the game resumes when a
	 * saved game is found, and starts anew otherwise. Predetermined page spawns are kept either way.
	 */
	public static void loadList(WorldServer world)
	{
		TickHandlerServer handler = proxy.tickHandlerServer;
		Properties list = new Properties();
		File file = listFile();
		// A missing or unreadable file leaves the properties empty, which means no predetermined
		// spawns and a new game.
		if(file.exists())
		{
			try(Reader reader = new FileReader(file))
			{
				list.load(reader);
			}
			catch(IOException e)
			{
				console("Cannot read the page list!");
			}
		}
		handler.pageSpawns.clear();
		// Groups are separated by '|', and empty groups are skipped, so "A||B" loads as two
		// groups.
		for(String group : list.getProperty("pageSpawns", "").split("\\|"))
		{
			if(!group.isEmpty())
			{
				handler.pageSpawns.add(readLocations(group));
			}
		}
		// saveList always writes pagesRemaining, so any saved file leads to a resume. The other
		// keys fall back to their defaults when they are absent.
		handler.resuming = list.containsKey("pagesRemaining");
		if(handler.resuming)
		{
			handler.pagesRemaining = Integer.parseInt(list.getProperty("pagesRemaining"));
			handler.pageLocations.clear();
			handler.pageLocations.addAll(readLocations(list.getProperty("pageLocations", "")));
			handler.pageRandLoc.clear();
			handler.pageRandLoc.addAll(readLocations(list.getProperty("pageRandLoc", "")));
			handler.gamemode = Integer.parseInt(list.getProperty("gamemode", "0"));
			handler.timeSet = Long.parseLong(list.getProperty("timeSet", "18000"));
			// Boolean.parseBoolean returns false for a missing key.
			handler.endGame = Boolean.parseBoolean(list.getProperty("endGame"));
			handler.slenderHostility = Float.parseFloat(list.getProperty("hostility", "0"));
			handler.slenderAggression = Integer.parseInt(list.getProperty("aggression", "0"));
		}
		// This call runs on both paths; the flag tells the handler whether the fields above were
		// restored.
		handler.postLoad(world, handler.resuming);
	}

	public static void saveList(World world)
	{
		TickHandlerServer handler = proxy.tickHandlerServer;
		Properties list = new Properties();
		list.setProperty("pagesRemaining", String.valueOf(handler.pagesRemaining));
		list.setProperty("pageLocations", writeLocations(handler.pageLocations));
		list.setProperty("pageRandLoc", writeLocations(handler.pageRandLoc));
		StringBuilder spawns = new StringBuilder();
		for(Object group : handler.pageSpawns)
		{
			// Each group is one location list. A group with no locations writes nothing, so it is
			// dropped on the next load.
			spawns.append(spawns.length() > 0 ? "|" : "").append(writeLocations((List)group));
		}
		list.setProperty("pageSpawns", spawns.toString());
		list.setProperty("gamemode", String.valueOf(handler.gamemode));
		list.setProperty("timeSet", String.valueOf(handler.timeSet));
		list.setProperty("endGame", String.valueOf(handler.endGame));
		list.setProperty("hostility", String.valueOf(handler.slenderHostility));
		list.setProperty("aggression", String.valueOf(handler.slenderAggression));
		// This overwrites the whole file, and a failed write is only reported to the console.
		try(Writer writer = new FileWriter(listFile()))
		{
			list.store(writer, "Slender");
		}
		catch(IOException e)
		{
			console("Cannot save the page list!");
		}
	}

	// Locations are written as x,y,z,dir and parted by ';'.
	private static List readLocations(String text)
	{
		List locations = new ArrayList();
		for(String location : text.split(";"))
		{
			if(!location.isEmpty())
			{
				// Each location needs at least four comma-separated integers. For example,
				// "1,2,3,4;5,6,7,2" reads as {1,2,3,4} and {5,6,7,2}, and an empty text reads as
				// an empty list.
				String[] parts = location.split(",");
				locations.add(new int[] {Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3])});
			}
		}
		return locations;
	}

	private static String writeLocations(List locations)
	{
		StringBuilder text = new StringBuilder();
		for(Object location : locations)
		{
			// Each entry must be an int array with at least four values; only the first four are
			// written.
			int[] loc = (int[])location;
			text.append(text.length() > 0 ? ";" : "").append(loc[0]).append(',').append(loc[1]).append(',').append(loc[2]).append(',').append(loc[3]);
		}
		return text.toString();
	}

	public static void console(String s)
	{
		System.out.println("[Slender] " + s);
	}

	public static int getNetId()
	{
		// Returns the network id that FML assigned to this mod instance.
		return FMLNetworkHandler.instance().findNetworkModHandler(instance).getNetworkId();
	}

	/**
	 * Walks the blocks on the line from one point to the other and returns a hit when it meets a
	 * normal cube, or null when the line is clear.
	 */
	public static MovingObjectPosition rayTrace(Vec3 from, Vec3 to, boolean liquids, boolean ignoreNoBox, World world)
	{
		double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
		double[] delta = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
		int[] block = {MathHelper.func_76128_c(start[0]), MathHelper.func_76128_c(start[1]), MathHelper.func_76128_c(start[2])};
		int[] step = new int[3];
		double[] next = new double[3];
		double[] gap = new double[3];
		for(int i = 0; i < 3; i++)
		{
			step[i] = delta[i] > 0 ? 1 : -1;
			// t runs from 0 at from to 1 at to. gap is how much t one whole block takes along an
			// axis; it is infinite when the line does not move on that axis, so that axis is never
			// stepped.
			gap[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : 1.0D / Math.abs(delta[i]);
			// next holds the t at which the line first leaves the start block on each axis. For a
			// start at x 0.5 with a delta of 2 toward +x, gap is 0.5 and next is (1 - 0.5) * 0.5 =
			// 0.25.
			next[i] = delta[i] == 0 ? Double.POSITIVE_INFINITY : (delta[i] > 0 ? block[i] + 1 - start[i] : start[i] - block[i]) * gap[i];
		}
		double t = 0;
		// Each block is checked before the walk steps past it. In the example, blocks 0, 1 and 2
		// are tested at t 0, 0.25 and 0.75, and the step to t 1.25 ends the loop.
		while(t <= 1.0D)
		{
			if(world.func_72809_s(block[0], block[1], block[2]))
			{
				return new MovingObjectPosition();
			}
			// The walk crosses whichever boundary is nearest. On a tie the later axis wins: y over
			// x, and z over both.
			int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
			t = next[axis];
			next[axis] += gap[axis];
			block[axis] += step[axis];
		}
		// No checked block matched. A line of zero length ends up here after checking only its
		// start block.
		return null;
	}
}
