package examples;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.FileWriter;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import slender.common.Slender;
import slender.common.core.TickHandlerServer;

/**
 * Plays the page hunt in the stand-in host: a flat world with a grid of tunnels under it, one
 * player standing in a tunnel, the mod loaded as the client loads it (with the integrated server in
 * the same process), ticked from dusk into the night. Prints a summary, then draws what the player
 * sees into slender.png. The game folder (config/, mods/, saves/) is the first argument, or "run".
 */
public class Game
{
	/** Stone up to y 63; tunnels 3 wide and 4 high at y 30 to 33, every 16 blocks along x and z. */
	static final World.Terrain TUNNELS = new World.Terrain()
	{
		@Override
		public int blockAt(int x, int y, int z)
		{
			// x & 15 keeps the low 4 bits and gives 0..15 even for negative x, so the grid repeats
			// on both sides of 0. For example, -8 & 15 is 8, which lies inside a tunnel.
			boolean tunnel = y >= 30 && y <= 33 && ((x & 15) >= 7 && (x & 15) <= 9 || (z & 15) >= 7 && (z & 15) <= 9);
			// Tunnel cells and everything from y 64 up return 0.
			return y < 64 && !tunnel ? Block.field_71981_t.field_71990_ca : 0;
		}
	};

	public static void main(String[] args) throws Exception
	{
		// A relative folder resolves against the working directory.
		File gameDir = new File(args.length > 0 ? args[0] : "run");
		File config = new File(gameDir, "config/Slender.cfg");
		// An existing Slender.cfg is left as it is, so its values take the place of this default.
		if(!config.exists())
		{
			config.getParentFile().mkdirs();
			try(FileWriter writer = new FileWriter(config))
			{
				writer.write("general.pageSpawnRange=60\n");
			}
		}
		Minecraft mc = new Minecraft();
		Loader.loadMod(Slender.class, Side.CLIENT, gameDir);

		File save = new File(gameDir, "saves/world");
		save.mkdirs();
		MinecraftServer server = new MinecraftServer(save);
		WorldServer world = new WorldServer(TUNNELS, 0);
		world.func_72950_A(8, 30, 8);
		world.func_72877_b(12000L);
		server.loadWorld(world);
		TickHandlerServer game = Slender.proxy.tickHandlerServer;
		System.out.println(game.resuming ? "Resumed the saved game." : "Started a new game.");

		EntityPlayerMP player = new EntityPlayerMP(world, "Player");
		// 8.5, 30, 8.5 is the centre of cell (8, 8) at the tunnel floor. Cell 8 lies in the 7..9
		// band on both axes.
		player.func_70080_a(8.5D, 30D, 8.5D, 0F, 0F);
		mc.joinWorld(server, player);
		server.loginPlayer(player, world);

		for(int tick = 0; tick < 6000; tick++)
		{
			mc.func_71407_l();
		}

		System.out.println("Time of day: " + world.func_72820_D());
		System.out.println("Pages placed: " + game.pageLocations.size() + ", still to place: " + game.pageRandLoc.size() + ", remaining to take: " + game.pagesRemaining);
		Entity slender = game.slender;
		System.out.println(slender == null ? "The Slenderman has not come." : String.format("The Slenderman stands at %.1f, %.1f, %.1f", slender.field_70165_t, slender.field_70163_u, slender.field_70161_v));
		System.out.println("Teleport spots found: " + game.teleportLocations.size());
		System.out.println("Chat: " + player.chat);

		// Look at the Slenderman, unless he is in the player's face, or else at the nearest page.
		Entity target = slender != null && player.func_70032_d(slender) > 2F ? slender : null;
		for(Object o : world.field_72996_f)
		{
			// A page nearer than the current target replaces it. The result is the nearest of the
			// Slenderman, when he is over 2 away, and every page.
			if(o instanceof slender.common.entity.EntityPage && (target == null || player.func_70032_d((Entity)o) < player.func_70032_d(target)))
			{
				target = (Entity)o;
			}
		}
		if(target != null)
		{
			double dx = target.field_70165_t - player.field_70165_t, dz = target.field_70161_v - player.field_70161_v;
			// Yaw is the atan2 angle from +X minus 90. A target straight along +Z (dx 0) gives 90
			// - 90 = 0.
			player.field_70177_z = (float)Math.toDegrees(Math.atan2(dz, dx)) - 90F;
			// Pitch aims from 1.62 above the player's feet to 1.0 above the target's position. A
			// target above the eye gives a negative pitch.
			player.field_70125_A = (float)-Math.toDegrees(Math.atan2(target.field_70163_u + 1.0D - player.field_70163_u - 1.62D, Math.sqrt(dx * dx + dz * dz)));
		}
		mc.func_71407_l();
		File png = new File(gameDir, "slender.png");
		mc.drawFrame(png);
		System.out.println("Drew the player's view into " + png.getAbsolutePath());
	}
}
