package slender;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import slender.common.Slender;
import slender.common.core.TickHandlerServer;

/**
 * The game as the tests play it: the mod loaded once as the client loads it, with a sound pack in
 * its mods folder, then a new server, world and player for each play.
 */
public class Host
{
	/** Stone below y 64, with tunnels 3 wide at y 30 to 33 every 16 blocks along x and z. */
	public static final World.Terrain TUNNELS = (x, y, z) -> y < 64 && !(y >= 30 && y <= 33 && ((x & 15) >= 7 && (x & 15) <= 9 || (z & 15) >= 7 && (z & 15) <= 9)) ? Block.field_71981_t.field_71990_ca : 0;
	/**
	 * The same stone up to y 63 but without the tunnels, so a player put at y 30 here is inside
	 * solid rock.
	 */
	public static final World.Terrain SOLID = (x, y, z) -> y < 64 ? Block.field_71981_t.field_71990_ca : 0;

	public static final Minecraft mc = new Minecraft();
	public static final File gameDir;
	public static MinecraftServer server;
	public static WorldServer world;
	public static EntityPlayerMP player;
	public static TickHandlerServer game;

	static
	{
		try
		{
			gameDir = Files.createTempDirectory("slender").toFile();
			File mods = new File(gameDir, "mods");
			mods.mkdirs();
			// The sound pack is written before the mod loads, so it is already in the mods folder
			// when the client's sound manager loads.
			try(ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(mods, "Slender_Sounds.PAK"))))
			{
				for(String entry : new String[] {"assets/slender/sound/page.ogg", "assets/slender/records/theme.ogg", "pack.txt"})
				{
					zip.putNextEntry(new ZipEntry(entry));
					zip.write(1);
				}
			}
			Loader.loadMod(Slender.class, Side.CLIENT, gameDir);
		}
		catch(Exception e)
		{
			// If this fails, every test that touches Host fails; later uses of the class throw
			// NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
		game = Slender.proxy.tickHandlerServer;
	}

	/** Loads a new world over the terrain at the time given, saved in save, and joins a player at x, y, z. */
	public static void play(World.Terrain terrain, File save, long time, double x, double y, double z)
	{
		server = new MinecraftServer(save);
		world = new WorldServer(terrain, 0);
		world.func_72950_A((int)x, (int)y, (int)z);
		world.func_72877_b(time);
		server.loadWorld(world);
		player = new EntityPlayerMP(world, "Player");
		// The player is placed before the client joins and before the server logs it in.
		player.func_70107_b(x, y, z);
		mc.joinWorld(server, player);
		server.loginPlayer(player, world);
	}

	public static void play(World.Terrain terrain, long time) throws Exception
	{
		// Each call gets a fresh save folder. The spot 8.5, 30, 8.5 is in a TUNNELS crossing: 8 &
		// 15 = 8 lies in 7 to 9, and y 30 lies in 30 to 33.
		play(terrain, Files.createTempDirectory("save").toFile(), time, 8.5D, 30D, 8.5D);
	}

	public static void tick(int ticks)
	{
		for(int i = 0; i < ticks; i++)
		{
			mc.func_71407_l();
		}
	}
}
