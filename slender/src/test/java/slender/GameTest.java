/*
 * Plays the Slender mod through Host. Each test loads a new server, world and player over a
 * generated terrain at a chosen time, then advances it with Host.tick. It then checks the fields
 * of the one TickHandlerServer, the world's entities and blocks, and the packets, sounds and chat
 * the player got. Tests that set gamemode, endGame or Slender.pageSpawnRange on the shared state
 * put them back before they finish. Helpers write a save with fixed page spawns, list page
 * entities, filter sent packets by class and add a Slender at a given spot.
 */
package slender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLiving;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet131MapData;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.WorldServer;

import org.junit.Test;

import slender.common.Slender;
import slender.common.core.TickHandlerServer;
import slender.common.entity.EntityPage;
import slender.common.entity.EntitySlender;

public class GameTest
{
	/**
	 * Host.play never assigns Host.game, so every test works on the same handler object.
	 */
	TickHandlerServer game = Host.game;

	/** A new game whose 8 predetermined spawns are on the north wall of the x tunnel, x = 10, 12 .. 20, 28 and 30. */
	static void playWithPredeterminedPages() throws Exception
	{
		File save = Files.createTempDirectory("save").toFile();
		try(FileWriter writer = new FileWriter(new File(save, "slender.txt")))
		{
			// Each entry is x,y,z,dir. In TUNNELS the tunnel along x spans z 7 to 9, so z 7 is its
			// north edge and the stone at z 6 is the wall behind a page facing dir 3.
			writer.write("pageSpawns=10,31,7,3|12,31,7,3|14,31,7,3|16,31,7,3|18,31,7,3|20,31,7,3|28,31,7,3|30,31,7,3\n");
		}
		// The player joins at 8.5, 30, 8.5 at time 13000. The 11 ticks let the game place the
		// spawns, which callers count straight away.
		Host.play(Host.TUNNELS, save, 13000L, 8.5D, 30D, 8.5D);
		Host.tick(11);
	}

	static List<EntityPage> pages()
	{
		List<EntityPage> pages = new ArrayList<EntityPage>();
		// Scans field_72996_f of the current Host.world, so only pages of the latest play are
		// found.
		for(Object o : Host.world.field_72996_f)
		{
			if(o instanceof EntityPage)
			{
				pages.add((EntityPage)o);
			}
		}
		return pages;
	}

	static List<Packet> sent(Class<?> type)
	{
		List<Packet> sent = new ArrayList<Packet>();
		// Packets recorded on the player's field_71135_a keep their send order, so callers can
		// index them, as get(1) does later.
		for(Packet packet : Host.player.field_71135_a.sent)
		{
			if(type.isInstance(packet))
			{
				sent.add(packet);
			}
		}
		return sent;
	}

	static EntitySlender slenderAt(double x, double y, double z)
	{
		// Built and added here rather than spawned by the game, so a test decides where the catch
		// or capture starts.
		EntitySlender slender = new EntitySlender(Host.world, x, y, z);
		Host.world.func_72838_d(slender);
		return slender;
	}

	@Test
	public void loadingRegistersEntitiesItemsRecipeNamesAndHandlers() throws Exception
	{
		assertNotNull(EntityRegistry.instance().lookupModSpawn(EntityPage.class, false));
		assertNotNull(EntityRegistry.instance().lookupModSpawn(EntitySlender.class, false));
		// pagePlacer must sit at index 257 + Slender.itemIDBase of Item.field_77698_e.
		assertSame(Slender.pagePlacer, Item.field_77698_e[257 + Slender.itemIDBase]);
		assertTrue(new File(Host.gameDir, "config/Slender.cfg").exists());
		InventoryCrafting grid = new InventoryCrafting(3, 3);
		ItemStack glass = new ItemStack(Block.field_72003_bq, 1, 0), iron = new ItemStack(Item.field_77703_o, 1);
		// The grid fills in rows of three: glass across the top and bottom rows, iron on both
		// sides of the middle, field_77730_bn in the centre and field_77767_aC below it.
		ItemStack[] slots = {glass, glass, glass, iron, new ItemStack(Item.field_77730_bn, 1), iron, glass, new ItemStack(Item.field_77767_aC, 1), glass};
		for(int i = 0; i < 9; i++)
		{
			grid.func_70299_a(i, slots[i]);
		}
		assertEquals("Page Detector", CraftingManager.func_77594_a().func_82787_a(grid, null).func_82833_r());
		assertEquals("Book of Notes", new ItemStack(Slender.pagePlacer, 1).func_82833_r());
		// Emptying the centre slot, index 4, must leave no recipe match.
		grid.func_70299_a(4, null);
		assertNull(CraftingManager.func_77594_a().func_82787_a(grid, null));
		// The world's load starts a game, the login sends the server info, the ticks play.
		Host.play(Host.TUNNELS, 13000L);
		// Right after play there are 8 candidates in pageRandLoc and exactly one custom payload,
		// sent at login.
		assertEquals(8, game.pageRandLoc.size());
		assertEquals(1, sent(Packet250CustomPayload.class).size());
		Host.tick(60);
		assertFalse(game.pageLocations.isEmpty());
	}

	@Test
	public void aResumedGameKeepsItsStateAndPlacesItsPendingPages() throws Exception
	{
		File save = Files.createTempDirectory("save").toFile();
		Host.play(Host.TUNNELS, save, 13000L, 8.5D, 30D, 8.5D);
		assertFalse(game.resuming);
		assertEquals(8, game.pagesRemaining);
		// Removing two candidates and adding one leaves 7, so the reload can be told apart from a
		// new game's 8.
		game.pageRandLoc.remove(0);
		game.pageRandLoc.add(new int[] {40, 64, 8, 0});
		game.pageRandLoc.remove(0);
		game.pagesRemaining = 6;
		game.slenderHostility = 300F;
		game.gamemode = 2;
		// The second play on the same save folder must read this state back and set resuming.
		Slender.saveList(Host.world);
		Host.play(Host.TUNNELS, save, 13000L, 8.5D, 30D, 8.5D);
		assertTrue(game.resuming);
		assertEquals(6, game.pagesRemaining);
		assertEquals(7, game.pageRandLoc.size());
		assertEquals(300F, game.slenderHostility, 0F);
		assertEquals(2, game.gamemode);
		// The 7 restored candidates are still pending, and 80 ticks place some of them.
		Host.tick(80);
		assertFalse(game.pageLocations.isEmpty());
		game.gamemode = 0;
	}

	@Test
	public void pagesHangOnSolidWallsNearPlayers() throws Exception
	{
		Host.play(Host.TUNNELS, 13000L);
		Host.tick(100);
		assertFalse(game.pageLocations.isEmpty());
		for(Object o : game.pageLocations)
		{
			int[] loc = (int[])o;
			// This is the wall block one step against the facing: dir 4 adds 1 to x, 5 subtracts
			// 1, 2 adds 1 to z, 3 subtracts 1. For example, a page at 10, 31, 7 with dir 3 backs
			// onto z 6.
			int[] back = {loc[0] + (loc[3] == 4 ? 1 : loc[3] == 5 ? -1 : 0), loc[2] + (loc[3] == 2 ? 1 : loc[3] == 3 ? -1 : 0)};
			assertTrue(Host.world.func_72799_c(loc[0], loc[1], loc[2]));
			assertTrue(Host.world.func_72809_s(back[0], loc[1], back[1]));
		}
		// Pages placed before the delayed reload are made again by it, so some may stand twice.
		assertTrue(pages().size() >= game.pageLocations.size());
	}

	@Test
	public void predeterminedSpawnsArePlacedAndMissingPagesRespawn() throws Exception
	{
		playWithPredeterminedPages();
		// All 8 fixed spawns are placed, and every index from 0 to 7 appears on some page.
		assertEquals(8, game.pageLocations.size());
		assertEquals(8, pages().size());
		List<Integer> indexes = new ArrayList<Integer>();
		for(EntityPage page : pages())
		{
			indexes.add(page.index);
		}
		assertTrue(indexes.containsAll(java.util.Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7)));
		// Page 0 is killed with func_70106_y; within 2 ticks the count is back to 8.
		pages().get(0).func_70106_y();
		Host.tick(2);
		assertEquals(8, pages().size());
	}

	@Test(timeout = 20000)
	public void aCandidateWithNoSpotIsForcedAfter200Rounds() throws Exception
	{
		int range = Slender.pageSpawnRange;
		// The range is raised only around play, where candidates are drawn, and restored before
		// the ticks.
		Slender.pageSpawnRange = 40;
		Host.play(Host.SOLID, 13000L);
		Slender.pageSpawnRange = range;
		// In solid stone no candidate finds a spot. Nothing is placed after 199 ticks, yet all 8
		// are placed by tick 204.
		Host.tick(199);
		assertTrue(game.pageLocations.isEmpty());
		Host.tick(5);
		assertEquals(8, game.pageLocations.size());
		int[] loc = (int[])game.pageLocations.get(0);
		// The forced spot lies at y 4 with dir 4, and its block passes func_72799_c even inside
		// SOLID stone.
		assertEquals(4, loc[1]);
		assertEquals(4, loc[3]);
		assertTrue(Host.world.func_72799_c(loc[0], 4, loc[2]));
	}

	@Test
	public void takingARealAFakeAndAReclaimedPage() throws Exception
	{
		playWithPredeterminedPages();
		EntityPage real = pages().get(0);
		// The player takes the page with func_70998_m. Remaining drops from 8 to 7 and hostility
		// becomes getHostilityCap(8), which is 125 by the caps checked in the last test.
		Host.player.func_70998_m(real);
		assertEquals(7, game.pagesRemaining);
		assertSame(Host.player, game.lastTaker);
		assertEquals(game.getHostilityCap(8), game.slenderHostility, 0F);
		assertTrue(Host.world.sounds.contains("slender:takepage"));
		Host.tick(1);
		assertFalse(pages().contains(real));

		// The Book of Notes hangs a page on the wall it is used on: 44,31,6 faced from the south.
		assertFalse(new ItemStack(Slender.pagePlacer, 1).func_77943_a(Host.player, Host.world, 44, 31, 6, 1, 0F, 0F, 0F));
		// Side 1 is refused and side 3 accepted. The new page is read as the last one listed and
		// keeps dir 3.
		assertTrue(new ItemStack(Slender.pagePlacer, 1).func_77943_a(Host.player, Host.world, 44, 31, 6, 3, 0F, 0F, 0F));
		EntityPage fake = pages().get(pages().size() - 1);
		assertEquals(3, fake.dir);
		// Taking a page placed by the Book of Notes leaves the count at 7 and says "fake" in chat.
		Host.player.func_70998_m(fake);
		assertEquals(7, game.pagesRemaining);
		assertTrue(Host.player.chat.get(0).contains("fake"));

		// Breaking z - 1, the wall behind a dir 3 spawn, leaves 6 entries in pageLocations after a
		// tick. Remaining stays 7, and the second chat line mentions the reclaim.
		int[] loc = (int[])game.pageLocations.get(0);
		Host.world.func_94571_i(loc[0], loc[1], loc[2] - 1);
		Host.tick(1);
		assertEquals(6, game.pageLocations.size());
		assertEquals(7, game.pagesRemaining);
		assertTrue(Host.player.chat.get(1).contains("reclaimed"));
	}

	@Test
	public void slenderComesAtNightTeleportsAndFollows() throws Exception
	{
		// No candidate is pending near the player, so only the time of day holds the spots back.
		playWithPredeterminedPages();
		// At 13000 no teleport spot is kept and no Slender exists; at 15000 both appear.
		Host.tick(20);
		assertTrue(game.teleportLocations.isEmpty());
		assertNull(game.slender);
		Host.world.func_72877_b(15000L);
		Host.tick(20);
		// Each teleport spot must fail func_72809_s two blocks above it and pass it one block
		// below.
		for(Object o : game.teleportLocations)
		{
			int[] spot = (int[])o;
			assertFalse(Host.world.func_72809_s(spot[0], spot[1] + 2, spot[2]));
			assertTrue(Host.world.func_72809_s(spot[0], spot[1] - 1, spot[2]));
		}
		EntitySlender slender = game.slender;
		assertTrue(Host.world.field_72996_f.contains(slender));

		// With a zero cooldown the teleport acts at once and sends a Packet131MapData carrying the
		// mod's net id and field_73436_b 0.
		slender.teleportCooldown = 0;
		slender.teleport(30.5D, 30.05D, 8.5D);
		assertEquals(30.5D, slender.field_70165_t, 0D);
		Packet131MapData moved = (Packet131MapData)sent(Packet131MapData.class).get(0);
		assertEquals(Slender.getNetId(), moved.field_73438_a);
		assertEquals(0, moved.field_73436_b);

		game.pagesRemaining = 6;
		slender.prey = Host.player;
		slender.findPathToEntity(Host.player);
		slender.followPath();
		// The Slender at x 30.5 chases the player at x 8.5, so his field_70159_w must be negative.
		assertTrue(slender.field_70159_w < 0);
		// Behind the player, over the tunnel along z, he stands on the surface and not in the tunnel.
		slender.teleportCooldown = 0;
		slender.teleportToPlayer(Host.player, 3D, true, true);
		// 64.51 is y 64, the first air above TUNNELS stone, plus 0.51.
		assertEquals(64.51D, slender.field_70163_u, 1e-9D);
	}

	@Test
	public void theSecondNightPlaysAsTheFirst() throws Exception
	{
		// 38500 - 24000 = 14500 into the second day; after 100 ticks there are teleport spots and
		// hostility, as on the first night.
		Host.play(Host.TUNNELS, 38500L);
		game.pagesRemaining = 6;
		Host.tick(100);
		assertFalse(game.teleportLocations.isEmpty());
		assertTrue(game.slenderHostility > 0F);
		// The cooldown counts down one per tick, so 5 becomes 4.
		game.slender.teleportCooldown = 5;
		Host.tick(1);
		assertEquals(4, game.slender.teleportCooldown);
	}

	/** Slender right beside the player at night, who took the last page. */
	void catchTheLastTaker(int gamemode) throws Exception
	{
		Host.play(Host.SOLID, 15000L);
		// The mode applies only during the catch. It is reset to 0 after the ticks, and callers
		// then read endGame and the clock.
		game.gamemode = gamemode;
		game.pagesRemaining = 0;
		game.pageRandLoc.clear();
		game.lastTaker = Host.player;
		// The Slender stands 1.5 blocks east of the player at 8.5, 30, 8.5.
		slenderAt(10D, 30D, 8.5D);
		// The first catch waits out the 600-tick cooldown that runs while nobody is captured.
		Host.tick(700);
		game.gamemode = 0;
	}

	@Test(timeout = 20000)
	public void theLastTakerCaughtEndsTheGameWithTheRewardChest() throws Exception
	{
		catchTheLastTaker(0);
		assertTrue(Host.mc.field_71416_A.played.contains("slender:caught"));
		assertTrue(game.endGame);
		TileEntityChest chest = null;
		for(int[] n : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}})
		{
			// The chest stands on one of the four blocks beside the player's, and the first
			// non-null tile entity found is kept.
			chest = chest != null ? chest : (TileEntityChest)Host.world.func_72796_p((int)Math.floor(Host.player.field_70165_t) + n[0], (int)Math.floor(Host.player.field_70163_u), (int)Math.floor(Host.player.field_70161_v) + n[1]);
		}
		int rewards = 0;
		boolean book = false;
		// A single chest has 27 slots; 7 must hold a stack, and one of those must be the Book of
		// Notes.
		for(int i = 0; i < 27; i++)
		{
			ItemStack stack = chest.func_70301_a(i);
			rewards += stack == null ? 0 : 1;
			book |= stack != null && stack.func_77973_b() == Slender.pagePlacer;
		}
		assertEquals(7, rewards);
		assertTrue(book);
		assertNull(game.slender);
		game.endGame = false;
	}

	@Test
	public void inOtherGamemodesTheLastCatchShiftsTheClock() throws Exception
	{
		catchTheLastTaker(1);
		assertTrue(game.endGame);
		// The catch ran at 15000 plus up to 700 ticks, so a clock under 14000 means the time was
		// shifted.
		assertTrue(Host.world.func_72820_D() < 14000L);
		game.endGame = false;
	}

	@Test
	public void aCapturedPlayerIsHurtAndDiesWithTheDeathMessage() throws Exception
	{
		Host.play(Host.TUNNELS, 15000L);
		// The Slender starts 12 blocks south of the player, in the tunnel along z.
		slenderAt(8.5D, 30D, 20.5D);
		game.slenderAggression = 10;
		game.captured = Host.player;
		game.capture = true;
		// Nothing goes out for 31 ticks. On tick 32 at least two Packet131MapData are sent, the
		// second with field_73436_b 1.
		Host.tick(31);
		assertTrue(sent(Packet131MapData.class).isEmpty());
		Host.tick(1);
		assertEquals(1, ((Packet131MapData)sent(Packet131MapData.class).get(1)).field_73436_b);
		// After 80 ticks in all, the player's health is 0 and the death line is in chat.
		Host.tick(48);
		assertEquals(0F, Host.player.func_110143_aJ(), 0F);
		assertTrue(Host.player.chat.contains("Player has been taken by the Slenderman"));
	}

	@Test
	public void otherGamemodesHoldTheTimeAndClearOtherMobs() throws Exception
	{
		Host.play(Host.TUNNELS, 20500L);
		game.gamemode = 1;
		EntityLiving mob = new EntityLiving(Host.world);
		Host.world.func_72838_d(mob);
		Host.tick(1);
		// In gamemode 1 the clock stays within one tick of timeSet, and a plain EntityLiving dies
		// on the next tick while the player does not.
		assertTrue(Host.world.func_72820_D() <= game.timeSet + 1L);
		assertTrue(mob.field_70128_L);
		assertFalse(Host.player.field_70128_L);
		game.gamemode = 0;
	}

	@Test
	public void serverInfoGoesOutOnLoginAndOnEnteringTheOverworld() throws Exception
	{
		Host.play(Host.TUNNELS, 6000L);
		// A second world is loaded as dimension -1. Moving there sends no server info; moving back
		// to 0 sends the second payload.
		Host.server.loadWorld(new WorldServer(Host.SOLID, -1));
		Host.server.transferPlayerToDimension(Host.player, -1);
		assertEquals(1, sent(Packet250CustomPayload.class).size());
		Host.server.transferPlayerToDimension(Host.player, 0);
		assertEquals(2, sent(Packet250CustomPayload.class).size());
	}

	@Test
	public void thePageDetectorTellsHowFarTheNearestPageIs() throws Exception
	{
		playWithPredeterminedPages();
		new ItemStack(Slender.pageDetector, 1).func_77957_a(Host.world, Host.player);
		// The player stands at 8.5, 30, 8.5, and the nearest fixed spawn is 10, 31, 7.
		assertEquals("The nearest page is 2 blocks away.", Host.player.chat.get(0));
	}

	@Test
	public void hostilityGrowsAtNightOnlyUpToItsCap() throws Exception
	{
		Host.play(Host.TUNNELS, 6000L);
		game.pagesRemaining = 5;
		Host.tick(10);
		assertEquals(0F, game.slenderHostility, 0F);
		Host.world.func_72877_b(15000L);
		Host.tick(10);
		// During the day hostility stays 0. At night, with 5 pages left, it grows 16 / 576 per
		// tick, so 10 ticks give about 0.278.
		assertEquals(10 * 16 / 576F, game.slenderHostility, 1e-3F);
		game.slenderHostility = 340F;
		Host.tick(1000);
		// Starting from 340, hostility stops at 350, the cap for 5 pages left.
		assertEquals(350F, game.slenderHostility, 0F);
		int[] caps = {1000, 1000, 800, 625, 475, 350, 250, 175, 125, 1000};
		for(int left = 0; left < caps.length; left++)
		{
			// The loop checks pages left from 0 to 8; the last entry instead checks -1, which also
			// gets 1000.
			assertEquals(caps[left], game.getHostilityCap(left - (left == 9 ? 10 : 0)));
		}
	}
}
