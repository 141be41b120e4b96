/*
 * Checks the client half of the mod against a running game. It covers page counts and timers after
 * a page is taken, when and how the Slenderman is drawn, how a page is drawn on its wall, the
 * teleport and capture packets, and finding and downloading the sound pack. Tests that change the
 * game folder or the sound pack address restore them in a finally block, since both are static and
 * other tests read them.
 */
package slender;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.GameWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.ResourcePack;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraftforge.client.event.sound.SoundLoadEvent;

import org.junit.Before;
import org.junit.Test;

import slender.client.core.PacketHandlerClient;
import slender.client.core.TickHandlerClient;
import slender.client.render.RenderSlender;
import slender.client.thread.ThreadDownloadResources;
import slender.common.Slender;
import slender.common.core.EventHandler;
import slender.common.entity.EntityPage;
import slender.common.entity.EntitySlender;

public class ClientTest
{
	/**
	 * This is the client handler the proxy holds; the tests read the state that the packets leave
	 * in it.
	 */
	TickHandlerClient client = Slender.proxy.tickHandlerClient;
	List<double[]> drawn = Tessellator.instance.drawn;

	/** Gives the test the model that the renderer draws. */
	static class SlenderRenderer extends RenderSlender
	{
		ModelRenderer part(String name) throws Exception
		{
			// Reads a named field of the renderer's model by reflection, so the test can see the
			// angles set on a part after a draw.
			Field field = field_77045_g.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (ModelRenderer)field.get(field_77045_g);
		}
	}

	@Before
	public void window()
	{
		GameWindow.create();
	}

	@Test
	public void pageUpdatesReachTheClientAndADropOfOneShowsTheCount() throws Exception
	{
		GameTest.playWithPredeterminedPages();
		assertEquals(8, client.pageLocations.size());
		Host.player.func_70998_m(GameTest.pages().get(0));
		assertEquals(7, client.pageLocations.size());
		// One client tick counts both timers down once from where the drop set them, 60 and 400,
		// so they read 59 and 399. The sound plays on that same tick because soundTimeout was
		// exactly 400.
		Host.tick(1);
		assertEquals(59, client.showPageTimeout);
		assertEquals(399, client.soundTimeout);
		assertTrue(Host.mc.field_71416_A.played.contains("slender:page"));
		// A render tick draws the overlay while showPageTimeout is above 0: 8 minus the 7
		// remaining locations gives "Pages 1/8".
		TickRegistry.tickEnd(Side.CLIENT, TickType.RENDER, 0F);
		assertTrue(Host.mc.field_71466_p.drawn.contains("Pages 1/8"));

		client.showPageTimeout = 0;
		Host.game.pageLocations.remove(0);
		Host.game.pageLocations.remove(0);
		// Once two pages leave the server list, sending the full packet brings the client down to
		// 5 without restarting the overlay timer, which was set to 0 above.
		new PacketHandlerClient().onPacketData(null, (Packet250CustomPayload)Host.game.getPacketInfo(), null);
		assertEquals(5, client.pageLocations.size());
		assertEquals(0, client.showPageTimeout);
	}

	@Test
	public void slenderIsDrawnAtNightInGamemodeZeroOnlyWithTheHeadAtTheLookAngles() throws Exception
	{
		Host.play(Host.TUNNELS, 6000L);
		EntitySlender slender = new EntitySlender(Host.mc.field_71441_e);
		SlenderRenderer renderer = new SlenderRenderer();
		// These times are paired by index with the vertex counts below: 0 means the model is not
		// drawn and 144 means it is drawn whole.
		long[] times = {6000L, 14000L, 14001L, 45999L, 22000L, 6000L};
		int[] vertices = {0, 0, 144, 144, 0, 144};
		for(int i = 0; i < times.length; i++)
		{
			// Only the last case switches to gamemode 1, and it draws at 6000, where gamemode 0
			// drew nothing.
			client.gamemode = i == 5 ? 1 : 0;
			Host.mc.field_71441_e.func_72877_b(times[i]);
			drawn.clear();
			renderer.func_76986_a(slender, 0D, 0D, 0D, 0F, 0F);
			assertEquals(vertices[i], drawn.size());
		}
		client.gamemode = 0;
		Host.mc.field_71441_e.func_72877_b(15000L);
		slender.field_70125_A = 30F;
		slender.field_70759_as = 20F;
		renderer.func_76986_a(slender, 0D, 0D, 0D, 0F, 0F);
		// A pitch of 30 and a value of 20 in field_70759_as come out, in radians, on the head's
		// two angles, while the body's y angle stays 0.
		assertEquals(Math.toRadians(30), renderer.part("Head").field_78795_f, 1e-5);
		assertEquals(Math.toRadians(20), renderer.part("Head").field_78796_g, 1e-5);
		assertEquals(0F, renderer.part("Body").field_78796_g, 0F);
	}

	@Test
	public void pagesReachTheClientWithTheirWallAndAreDrawnOnIt() throws Exception
	{
		GameTest.playWithPredeterminedPages();
		Host.tick(1);
		EntityPage page = null;
		for(Object o : Host.mc.field_71441_e.field_72996_f)
		{
			// Keeps the last page found in the client's entity list.
			page = o instanceof EntityPage ? (EntityPage)o : page;
		}
		assertEquals(3, page.dir);
		drawn.clear();
		RenderManager.field_78727_a.func_78713_a(page).func_76986_a(page, 0D, 0D, 0D, 0F, 0F);
		assertEquals(8, drawn.size());
		// Direction 3 backs the page with the block at z - 1, so it is drawn just off that wall.
		assertEquals(0.05D, drawn.get(0)[2], 1e-9);
	}

	@Test
	public void teleportAndCapturePacketsMoveTheClientSlenderAndLightHim() throws Exception
	{
		GameTest.playWithPredeterminedPages();
		Host.world.func_72877_b(15000L);
		EntitySlender slender = GameTest.slenderAt(20.5D, 30D, 8.5D);
		Host.tick(1);
		EntitySlender seen = client.slender;
		// The client holds its own copy of the Slenderman, so the check below shows that the
		// teleport packet moved that copy.
		assertNotSame(slender, seen);
		slender.teleportCooldown = 0;
		slender.teleport(12.5D, 30.05D, 8.5D);
		// The comparison is exact because the packet carries the position as doubles.
		assertArrayEquals(new double[] {12.5D, 30.05D, 8.5D}, new double[] {seen.field_70165_t, seen.field_70163_u, seen.field_70161_v}, 0D);
		Host.game.captured = Host.player;
		Host.game.capture = true;
		Host.game.capturing = 0;
		// After 32 ticks from capturing 0, the client has been told who is captured, and it
		// resolves that to its own player.
		Host.tick(32);
		assertSame(Host.mc.field_71439_g, client.captured);
		// The client copy reports 1.7 at partial tick 0 once the capture has run.
		assertEquals(1.7F, seen.func_70013_c(0F), 0F);
	}

	@Test
	public void aSoundPackInTheModsFolderIsAddedWithItsSounds() throws Exception
	{
		List<ResourcePack> packs = ObfuscationReflectionHelper.getPrivateValue(Minecraft.class, Host.mc, "field_110449_ao");
		assertEquals("Slender_Sounds.PAK", packs.get(0).func_130077_b());
		assertEquals(Arrays.asList("slender:page.ogg"), Host.mc.field_71416_A.field_77379_b.names);
		assertEquals(Arrays.asList("slender:theme.ogg"), Host.mc.field_71416_A.field_77380_c.names);

		// Only a file whose name has "slender" and "sound" and ends in ".pak" is a sound pack.
		File modsOf = Loader.minecraftDir;
		Loader.minecraftDir = Files.createTempDirectory("game").toFile();
		try
		{
			File mods = new File(Loader.minecraftDir, "mods");
			// A directory named like a pack, a .zip file and a name without "slender" each fail
			// one of the checks, so the sound manager gets no sounds.
			new File(mods, "slender_sounds.pak").mkdirs();
			Files.copy(new File(modsOf, "mods/Slender_Sounds.PAK").toPath(), new File(mods, "slender_sounds.zip").toPath());
			Files.copy(new File(modsOf, "mods/Slender_Sounds.PAK").toPath(), new File(mods, "sounds.pak").toPath());
			SoundManager manager = new SoundManager();
			new EventHandler().onSoundLoad(new SoundLoadEvent(manager));
			assertTrue(manager.field_77379_b.names.isEmpty());
		}
		finally
		{
			Loader.minecraftDir = modsOf;
		}
	}

	@Test
	public void theDownloadFetchesTheSoundPackFromTheConfiguredAddress() throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back below to build the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/pack", exchange -> {
			exchange.sendResponseHeaders(200, 3);
			exchange.getResponseBody().write(new byte[] {1, 2, 3});
			exchange.close();
		});
		http.start();
		File gameDir = Loader.minecraftDir;
		String url = Slender.soundPackURL;
		Loader.minecraftDir = Files.createTempDirectory("game").toFile();
		try
		{
			File pack = new File(Loader.minecraftDir, "mods/slender_sounds.pak");
			// The thread's run method is called directly rather than started, so the download is
			// finished before the assertions. With the address as configured, no pack is written.
			new ThreadDownloadResources(Host.mc).run();
			assertTrue(!pack.exists());
			Slender.soundPackURL = "http://127.0.0.1:" + http.getAddress().getPort() + "/pack";
			new ThreadDownloadResources(Host.mc).run();
			// The download copies into a .part file and moves it to slender_sounds.pak only after
			// the whole body has been copied.
			assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(pack.toPath()));
		}
		finally
		{
			Loader.minecraftDir = gameDir;
			Slender.soundPackURL = url;
			http.stop(0);
		}
	}
}
