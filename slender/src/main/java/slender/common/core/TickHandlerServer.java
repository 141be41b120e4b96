/*
 * Runs a server-side page-collecting game around a Slender entity, driven only by world ticks of
 * dimension 0. Each tick, worldTick keeps one Slender in the world, tops the page count up from
 * predetermined spawn groups or from random candidate spots probed near players, gathers teleport
 * spots, advances a capture countdown and raises hostility. All state lives in public fields of
 * one handler instance, shared with postLoad, resetGame and takePage. postLoad must run first: it
 * sets pagesRemaining and page positions, and starts the reqInfo countdown that recreates page
 * entities. Most changes to the page lists are followed by saveAndUpdateAllPlayers, which saves
 * and sends every page position to each player.
 */
package slender.common.core;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet131MapData;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ForgeDirection;

import slender.common.Slender;
import slender.common.entity.EntityPage;
import slender.common.entity.EntitySlender;

/**
 * Because every state field is public, other code can set gamemode, building, capture, captured
 * and pageSpawns directly between ticks.
 */
public class TickHandlerServer implements ITickHandler{

	//Single player data variables!
	
	private List pageChunks = new ArrayList();
	
	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {
		// The event set must equal a one-element set exactly, so a call carrying both WORLD and
		// PLAYER at once would match neither branch.
		if(type.equals(EnumSet.of(TickType.WORLD))){
			worldTick((World)tickData[0]);
		}else if(type.equals(EnumSet.of(TickType.PLAYER))){
			// The cast to EntityPlayerMP needs a server-side player object. playerTick is empty,
			// so player ticks currently do nothing.
			playerTick(((EntityPlayer)tickData[0]).field_70170_p,(EntityPlayerMP)tickData[0]);
		}
	}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.WORLD, TickType.PLAYER);
	}
	
	@Override
	public String getLabel() {
		return "TickHandlerServerSlender";
	}
	
	public void worldTick(World world){
		// Only the world whose dimension id is 0 runs the game; that same id is used later to
		// address capture packets.
		if(world.field_73011_w.field_76574_g != 0){
			return;
		}
		// While building or after endGame, the else branch at the end runs instead and removes
		// Slender and all page entities.
		if(!building && !endGame){
			//Non-default gamemodes hold the time of day and remove all other living mobs.
			if(gamemode != 0){
				// Time may run up to 2000 past timeSet before it is set back. With timeSet 18000,
				// a time of 20001 is reset to 18000.
				if(world.func_72820_D() > timeSet + 2000L){
					world.func_72877_b(timeSet);
				}
				for(int i=0;i<world.field_72996_f.size();i++){
					// Runs every tick, so living mobs other than players and Slender are removed
					// as soon as they appear.
					if(world.field_72996_f.get(i) instanceof EntityLiving && !(world.field_72996_f.get(i) instanceof EntityPlayer) && !(world.field_72996_f.get(i) instanceof EntitySlender)){
						((EntityLiving)world.field_72996_f.get(i)).func_70106_y();
					}
				}
			}
			
			//A few ticks after loading, the known page entities are recreated
			if(reqInfo > 0){
				// postLoad sets reqInfo to 10, so pages are recreated on the tenth world tick
				// after it. Page number 8-pagesRemaining+i continues after the taken pages: with
				// pagesRemaining 5, the first recorded spot gets number 3.
				reqInfo--;
				if(reqInfo == 0){
					for(int i=0;i<pageLocations.size();i++){
						int[] loc = (int[])pageLocations.get(i);
						EntityPage page = new EntityPage(world, loc[0], loc[1], loc[2], 8-pagesRemaining+i, loc[3]);
						world.func_72838_d(page);
					}
				}
			}
			
			//Decrement resetTimeout every invocation!
			if(resetTimeout > 0){
				resetTimeout--;
			}
			
			//If Slender is missing or dead, spawn him at a random teleport location
			if(slender == null || slender.field_70128_L){
				//Teleport Slender to a (valid) random location!
				if(teleportLocations.size() > 0) {
					// When no teleport spot is known yet, Slender stays absent and this is retried
					// next tick. The 0.5 offsets centre him on the block and 0.05 lifts him
					// slightly.
					int[] loc = (int[])teleportLocations.get(rand.nextInt(teleportLocations.size()));
					slender = new EntitySlender(world, loc[0] + 0.5D, loc[1] + 0.05D, loc[2] + 0.5D);
					world.func_72838_d(slender);
				}
			}else{
					if(slender!=null && world.field_73010_i.size() > 0)
					{
						long now = world.func_72820_D();
						// A current time below lastUpdate is treated as a wrap of the 24000-tick
						// day. For lastUpdate 23999 and now 1, now becomes 24001 and the gap is 2.
						if(now < slender.lastUpdate){
							now += 24000L;
						}
						//If Slender hasn't updated for more than 3 ticks, respawn him near a player.
						if(now - slender.lastUpdate > 3)
						{
							// The replacement gets lastUpdate set before spawning, so it is not
							// judged stale again on the next tick. It is placed 50 blocks from its
							// prey, or from a random player when it has none.
							slender.func_70106_y();
							slender = new EntitySlender(world);
							slender.lastUpdate = world.func_72820_D();
							slender.teleportToPlayer(slender.prey == null ? (EntityPlayer)world.field_73010_i.get(world.field_73012_v.nextInt(world.field_73010_i.size())) : slender.prey, 50.0D, true, true);
							world.func_72838_d(slender);
						}
					}
			}
			
			//Spawn an Entity page if we don't have enough
			if(pageLocations.size() + pageRandLoc.size() < pagesRemaining){
				if(pageSpawnsUnused.size() > 0){
					//If we have pages to generate, but not enough on record, then we'll pick one of the predetermined spawns.
					List list = new ArrayList();
					// A drawn group is removed even when empty, so empty groups are discarded
					// until a non-empty one turns up. Each group yields at most one page.
					while(list.size() == 0 && pageSpawnsUnused.size() > 0){
						int groupIndex = rand.nextInt(pageSpawnsUnused.size());
						list = (List)pageSpawnsUnused.get(groupIndex);
						pageSpawnsUnused.remove(groupIndex);
					}
					if(list.size() > 0){
						int spawnIndex = rand.nextInt(list.size());
						int[] loc = (int[])list.get(spawnIndex);
						// Unlike the other placements, this one does not call
						// saveAndUpdateAllPlayers.
						EntityPage page = new EntityPage(world, loc[0], loc[1], loc[2], 8-pagesRemaining+pageLocations.size(), loc[3]);
						world.func_72838_d(page);
						pageLocations.add(loc);
					}
				}else{
					//If we DON'T have pages to generate, then we'll generate a set of positions and check on them one at a time
					ChunkCoordinates spawn = world.func_72861_E();
					if(spawn == null){
						spawn = new ChunkCoordinates(0,64,0);
					}
					int[] spot = new int[4];
					// Each axis gets a random offset of up to pageSpawnRange, truncated, with a
					// random sign. For a range of 100, a float of 0.37 and a negative sign, x
					// becomes spawn x minus 37. Only x and z are used for probing. The y value is
					// stored and sent to clients.
					spot[0] = spawn.field_71574_a + (int)(Slender.pageSpawnRange * rand.nextFloat()) * (rand.nextFloat() > 0.5F ? 1 : -1);
					spot[1] = 64;
					spot[2] = spawn.field_71573_c + (int)(Slender.pageSpawnRange * rand.nextFloat()) * (rand.nextFloat() > 0.5F ? 1 : -1);	
					spot[3] = 0;
					pageRandLoc.add(spot);
					// The matching empty map keeps pageChunks index-aligned with pageRandLoc.
					pageChunks.add(new HashMap());
					saveAndUpdateAllPlayers(world);
				}
			}
			
			//We iterate through players. First we check for CLOSE players!
			boolean close = false;
			// pageChunks must stay index-aligned with pageRandLoc because both are removed by the
			// same index; on mismatch it is rebuilt with one empty map per candidate.
			if(pageChunks.size() != pageRandLoc.size()){
				pageChunks.clear();
				while(pageChunks.size() < pageRandLoc.size()){pageChunks.add(new HashMap());}
			}
			// For each player, candidates are walked from the last index down, so remove(i) shifts
			// only entries already visited.
			for(int k=0;k<world.field_73010_i.size();k++){
				EntityPlayer player = ((EntityPlayer)world.field_73010_i.get(k));
				pageLoop:
				for(int i=pageRandLoc.size()-1;i>=0;i--){
					int[] loc = (int[])pageRandLoc.get(i);
					// tries is keyed by the int[] object itself, so a count stays with one
					// candidate array. After 200 rounds the else branch forces the page in place
					// at y 4.
					if(getTries(loc) < 200){
						// Only a candidate within 100 blocks horizontally of some player is worked
						// on. Setting close stops teleport-spot gathering for this tick.
						if(getDistance(loc, player) < 100){
							close = true;
							// On the first visit the map is empty, so the 3x3 chunks around the
							// candidate are recorded below and probing starts on a later tick.
							HashMap chunks = (HashMap)pageChunks.get(i);
							//Try a random spot in each known chunk to place the page
							if(!chunks.isEmpty()){
								// Chunks are tried in random order, over a shuffled copy of the keys.
								ArrayList<Chunk> shuffled = new ArrayList<Chunk>(chunks.keySet());
								Collections.shuffle(shuffled);
								Iterator chunkIter = shuffled.iterator();
								// One try is counted per round, not per chunk, so 200 rounds over
								// 9 chunks allow up to 1800 probes.
								setTries(loc,getTries(loc)+1);
								while(chunkIter.hasNext()){
									Chunk chunk = (Chunk)chunkIter.next();
									ChunkPosition point = getRandomSpawningPointInChunk(world,chunk.field_76635_g,chunk.field_76647_h);
									int px = point.field_76930_a;
									int py = point.field_76928_b;
									int pz = point.field_76929_c;
									// The probe must fail func_72809_s and have material
									// field_76249_a. The four horizontal directions are then tried
									// in random order, each removed after it fails.
									if(!world.func_72809_s(px, py, pz) && world.func_72803_f(px, py, pz) == Material.field_76249_a)
									{
										List dirs = new ArrayList();
										dirs.add(Integer.valueOf(2));
										dirs.add(Integer.valueOf(3));
										dirs.add(Integer.valueOf(4));
										dirs.add(Integer.valueOf(5));
										while(dirs.size() > 0)
										{
											int randomDir = rand.nextInt(dirs.size());
											int dir = ((Integer)dirs.get(randomDir)).intValue();
											int backX = px;
											int backY = py;
											int backZ = pz;
											// The backing block lies behind the page: 2 means z+1,
											// 3 means z-1, 4 means x+1, and 5 means x-1. The page
											// is placed only if that block is solid on the side
											// for dir, and dir is kept as loc[3].
											switch(dir)
											{
											case 2: backZ++; break;
											case 3: backZ--; break;
											case 4: backX++; break;
											case 5: default: backX--;
											}
											if(world.isBlockSolidOnSide(backX, backY, backZ, ForgeDirection.getOrientation(dir), false))
											{
												EntityPage page = new EntityPage(world, px, py, pz, 8-pagesRemaining+pageLocations.size(), dir);
												world.func_72838_d(page);
												//Successfully placed the page!
												int spot[] = new int[4];
												spot[0] = px;
												spot[1] = py;
												spot[2] = pz;
												spot[3] = dir;
												pageRandLoc.remove(i);
												pageChunks.remove(i);
												pageLocations.add(spot);
												saveAndUpdateAllPlayers(world);
												// After the candidate moves to pageLocations,
												// continue goes to index i-1, which the removal left
												// unshifted.
												continue pageLoop;
											}
											dirs.remove(randomDir);
										}
									}
								}
								// If no chunk gives a spot this round, the candidate waits for the
								// next tick.
								continue pageLoop;
							}
							//While we have time, let's compile a list of valid spawn chunks.
							for(int x = -1; x<= 1;x++)
							{
								for(int z = -1;z<=1;z++)
								{
									// Block offsets of 16 reach the eight neighbouring chunks.
									// Keys that repeat collapse in the map.
									chunks.put(world.func_72938_d(loc[0] + (x*16), loc[2] + (z*16)), false);
								}
							}
						}
					}else{
						// Forced placement at the candidate's x and z at height 4: the block there
						// is cleared when it passes func_72809_s, and Block.field_72089_ap is put
						// at x+1 unless it is already solid there. Facing 4 then matches the x+1
						// backing.
						if(world.func_72809_s(loc[0], 4, loc[2])){
							world.func_94571_i(loc[0], 4, loc[2]);
						}
						if(!world.isBlockSolidOnSide(loc[0] + 1, 4, loc[2], ForgeDirection.getOrientation(4), false))
						{
							world.func_94575_c(loc[0] + 1, 4, loc[2], Block.field_72089_ap.field_71990_ca);
						}
						EntityPage page = new EntityPage(world, loc[0], 4, loc[2], pageLocations.size()+(8-pagesRemaining),4);
						// The block changes above happen in either case. Only the page spawn and
						// the move to pageLocations depend on field_72995_K being false.
						if(!world.field_72995_K){
							world.func_72838_d(page);
							//Successfully placed the page!
							int spot[] = new int[4];
							spot[0] = loc[0];
							spot[1] = 4;
							spot[2] = loc[2];
							spot[3] = 4;
							pageRandLoc.remove(i);
							pageChunks.remove(i);
							pageLocations.add(spot);
							saveAndUpdateAllPlayers(world);
						}
					}
				}
				// Once the countdown has ended, each placed page within 100 blocks of this player
				// is checked in a 2x2x2 box around its block. A new entity with the same number is
				// spawned if no EntityPage is found.
				if(reqInfo <= 0){
					for(int i=0;i<pageLocations.size();i++){
						int[] loc = (int[])pageLocations.get(i);
						if(getDistance(loc, player) < 100){
							List list = world.func_72839_b(null, AxisAlignedBB.func_72332_a().func_72299_a(loc[0], loc[1], loc[2], loc[0]+1, loc[1]+1, loc[2]+1).func_72314_b(0.5D,0.5D,0.5D));
							boolean found = false;
							if(list.size() > 0){
								for(int j=0;j<list.size();j++){
									if(list.get(j) instanceof EntityPage){
										found = true;
										break;
									}
								}
							}
							if(!found){
								EntityPage page = new EntityPage(world, loc[0], loc[1], loc[2], 8-pagesRemaining+i, loc[3]);
								world.func_72838_d(page);
							}
						}
					}
				}
			}
			
			// Teleport spots are gathered only when no player is near a pending page, and at night
			// (hour of the day 14000 to 22000) in gamemode 0 or always otherwise.
			if(!close && ((world.func_72820_D() % 24000L > 14000L && world.func_72820_D() % 24000L < 22000L && gamemode == 0) || gamemode != 0)){
				// One oldest entry is dropped per tick when more than 50 are held. Up to one spot
				// per player is added, so several players can still grow the list.
				if(teleportLocations.size() > 50){
					teleportLocations.remove(0);
				}
				if(world.field_73010_i.size() <= 0){
					ChunkCoordinates spawn = world.func_72861_E();
					if(spawn == null){
						spawn = new ChunkCoordinates(0,64,0);
					}
					HashMap chunksForTeleport = new HashMap();
					// Offsets of -4 to 4 chunks give 81 chunks around the spawn. They are probed
					// once each in shuffled order, and the first spot that passes is kept, so a
					// tick may add none.
					for(int x = -4; x<= 4;x++)
					{
						for(int z = -4;z<=4;z++)
						{
							chunksForTeleport.put(world.func_72938_d((int)Math.floor(spawn.field_71574_a) + (x*16), (int)Math.floor(spawn.field_71573_c) + (z*16)), false);
						}
					}
					ArrayList<Chunk> shuffled = new ArrayList<Chunk>(chunksForTeleport.keySet());
					Collections.shuffle(shuffled);
					Iterator chunkIter = shuffled.iterator();
					while(chunkIter.hasNext()){
						Chunk chunk = (Chunk)chunkIter.next();
						ChunkPosition point = getRandomSpawningPointInChunk(world,chunk.field_76635_g,chunk.field_76647_h);
						int px = point.field_76930_a;
						int py = point.field_76928_b;
						int pz = point.field_76929_c;
						// The point and the two blocks above must all fail func_72809_s, and the
						// block below must be solid on its upper side (orientation 1).
						if(world.func_72809_s(px, py, pz) || world.func_72809_s(px, py+1, pz) || world.func_72809_s(px, py+2, pz) || !world.isBlockSolidOnSide(px, py-1, pz, ForgeDirection.getOrientation(1), false)){
							continue;
						}
						teleportLocations.add(new int[]{px,py,pz});
						break;
					}
				}else{
					for(int i=0;i<world.field_73010_i.size();i++){
						EntityPlayer player = ((EntityPlayer)world.field_73010_i.get(i));
						HashMap chunksForTeleport = new HashMap();
						for(int x = -4; x<= 4;x++)
						{
							for(int z = -4;z<=4;z++)
							{
								chunksForTeleport.put(world.func_72938_d((int)Math.floor(player.field_70165_t) + (x*16), (int)Math.floor(player.field_70161_v) + (z*16)), false);
							}
						}
						ArrayList<Chunk> shuffled = new ArrayList<Chunk>(chunksForTeleport.keySet());
						Collections.shuffle(shuffled);
						Iterator chunkIter = shuffled.iterator();
						while(chunkIter.hasNext()){
							Chunk chunk = (Chunk)chunkIter.next();
							ChunkPosition point = getRandomSpawningPointInChunk(world,chunk.field_76635_g,chunk.field_76647_h);
							int px = point.field_76930_a;
							int py = point.field_76928_b;
							int pz = point.field_76929_c;
							if(world.func_72809_s(px, py, pz) || world.func_72809_s(px, py+1, pz) || world.func_72809_s(px, py+2, pz) || !world.isBlockSolidOnSide(px, py-1, pz, ForgeDirection.getOrientation(1), false)){
								continue;
							}
							teleportLocations.add(new int[]{px,py,pz});
							break;
						}
					}
				}
			}
			
			//There's a chance a player is being carried!
			if((capture && ((world.func_72820_D() % 24000L > 14000L && world.func_72820_D() % 24000L < 22000L && gamemode == 0) || gamemode != 0)) || capturing < 0){
				capturing++;
				//At 32 ticks, the player can see the capture
				if(capturing == 32){
					// Both slender and captured are dereferenced here, so both must be set before
					// the counter reaches 32. The packet carries only the captured entity id.
					slender.teleportToPlayer(captured, 1D, false);
			        slender.func_70625_a(captured, 180F, 180F);
			        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					DataOutputStream dataStream = new DataOutputStream(bytes);
					try{
						dataStream.writeInt(captured.field_70157_k);
						PacketDispatcher.sendPacketToAllInDimension(new Packet131MapData((short)Slender.getNetId(),(short)1,bytes.toByteArray()), captured.field_70170_p.field_73011_w.field_76574_g);
					}catch(IOException e){
						e.printStackTrace();
					}
			    }
				//At 80 ticks, slender teleports away and the player is dealt damage and slenderAggression levels are increased (boosting damage)
				if(capturing >= 80){
					capture = false;
					capturing = 0;
					slender.teleportCooldown = 0;
					slender.teleport();
					if(captured instanceof EntityPlayerMP){
						EntityPlayerMP player = (EntityPlayerMP)captured;
						if(pagesRemaining <= 0 && player == lastTaker){
							if(gamemode == 0){
								// The captured player is moved to Slender's coordinates and
								// field_70177_z before a reward chest is placed next to that spot.
								player.field_71135_a.func_72569_a(slender.field_70165_t, slender.field_70163_u, slender.field_70161_v, slender.field_70177_z, 0.0F);
								List dirs = new ArrayList();
								dirs.add(Integer.valueOf(2));
								dirs.add(Integer.valueOf(3));
								dirs.add(Integer.valueOf(4));
								dirs.add(Integer.valueOf(5));
								while(dirs.size() > 0)
								{
									int randomDir = rand.nextInt(dirs.size());
									int dir = ((Integer)dirs.get(randomDir)).intValue();
									dirs.remove(randomDir);
									int chestX = (int)Math.floor(slender.field_70165_t);
									int chestY = (int)Math.floor(slender.field_70163_u);
									int chestZ = (int)Math.floor(slender.field_70161_v);
									switch(dir)
									{
									case 2: chestZ++; break;
									case 3: chestZ--; break;
									case 4: chestX++; break;
									case 5: default: chestX--;
									}
									// A chest is placed in the first chosen air neighbour; the
									// direction is removed before the check, so on the fourth try
									// dirs.size() is 0 and a non-air last neighbour is used anyway.
									if(world.func_72799_c(chestX, chestY, chestZ) || dirs.size() == 0)
									{
										world.func_94575_c(chestX, chestY, chestZ, Block.field_72077_au.field_71990_ca);
										TileEntityChest chest = (TileEntityChest)world.func_72796_p(chestX, chestY, chestZ);
										//Put each reward item into a random empty slot of the chest
										int index = world.field_73012_v.nextInt(27);
										ItemStack stack = chest.func_70301_a(index);
										while(stack != null){
											index = world.field_73012_v.nextInt(27);
											stack = chest.func_70301_a(index);
										}
										chest.func_70299_a(index, new ItemStack(Item.field_77702_n,rand.nextInt(14)+1));
										index = world.field_73012_v.nextInt(27);
										stack = chest.func_70301_a(index);
										while(stack != null){
											index = world.field_73012_v.nextInt(27);
											stack = chest.func_70301_a(index);
										}
										chest.func_70299_a(index, new ItemStack(Item.field_77730_bn,rand.nextInt(14)+1));
										index = world.field_73012_v.nextInt(27);
										stack = chest.func_70301_a(index);
										while(stack != null){
											index = world.field_73012_v.nextInt(27);
											stack = chest.func_70301_a(index);
										}
										chest.func_70299_a(index, new ItemStack(Item.field_77731_bo,rand.nextInt(8)+1));
										index = world.field_73012_v.nextInt(27);
										stack = chest.func_70301_a(index);
										while(stack != null){
											index = world.field_73012_v.nextInt(27);
											stack = chest.func_70301_a(index);
										}
										chest.func_70299_a(index, new ItemStack(Item.field_77778_at,rand.nextInt(8)+1));
										index = world.field_73012_v.nextInt(27);
										stack = chest.func_70301_a(index);
										while(stack != null){
											index = world.field_73012_v.nextInt(27);
											stack = chest.func_70301_a(index);
										}
										chest.func_70299_a(index, new ItemStack(Item.field_77751_aT,rand.nextInt(8)+1));
										index = world.field_73012_v.nextInt(27);
										stack = chest.func_70301_a(index);
										while(stack != null){
											index = world.field_73012_v.nextInt(27);
											stack = chest.func_70301_a(index);
										}
										chest.func_70299_a(index, new ItemStack(Item.field_77674_B,1));
										index = world.field_73012_v.nextInt(27);
										stack = chest.func_70301_a(index);
										while(stack != null){
											index = world.field_73012_v.nextInt(27);
											stack = chest.func_70301_a(index);
										}
										chest.func_70299_a(index, new ItemStack(Slender.pagePlacer,1));
										// endGame makes later ticks take the clean-up branch. The
										// break keeps the chest to one.
										endGame = true;
										break;
									}
								}
								slender.teleportCooldown = 0;
								slender.teleport();
							}else{
								// Other gamemodes shift time by half a day, so 18000 becomes 30000
								// % 24000 = 6000, before calling func_71226_c with field_73013_u.
								world.func_72877_b((world.func_72820_D()+12000L)%24000L);
								endGame = true;
								MinecraftServer.func_71276_C().func_71226_c((world.field_73013_u));
							}
							saveAndUpdateAllPlayers(world);
						}else{
							// The DamageSource objects are shared static instances, so the
							// temporary "slender" name must be restored or later damage of that
							// kind would carry it.
							DamageSource damage = DamageSource.field_76367_g;
							if(gamemode != 0){
								damage = DamageSource.field_76377_j;
							}
							String damageType = damage.field_76373_n;
							damage.field_76373_n = "slender";
							// In gamemode 0, damage is twice the aggression before the increment:
							// the initial 5 deals 10, and the cap of 10 allows at most 20. After
							// resetGame, aggression is 0, so the first capture deals 0.
							player.func_70097_a(damage,gamemode == 0 ? (float)(slenderAggression*2) : 100F);
							damage.field_76373_n = damageType;
							slenderAggression++;
							if(slenderAggression > 10){
								slenderAggression = 10;
							}
							slender.teleportCooldown = 0;
							slender.teleport();
						}
					}
				}
			}else{
				capture = false;
				capturing = -600;
			}
			
			//Slender hostility grows with the pages taken, at night (hour of the day 14000 to 22000; or always in other gamemodes), up to the current cap.
			if(pagesRemaining > 0 && ((world.func_72820_D() % 24000L > 14000L && world.func_72820_D() % 24000L < 22000L && gamemode == 0) || gamemode != 0)){
				// The step is 1/576 times (9-pagesRemaining) squared. With 8 pages left that is
				// 1/576 per tick, so reaching the cap of 125 takes 72000 counted ticks. With 1
				// page left it is 64/576, about 0.111.
				slenderHostility = (float)(slenderHostility + 0.001736111111111111D * (float)((9-pagesRemaining) * (9-pagesRemaining)));
				if(slenderHostility > getHostilityCap(pagesRemaining)){
					slenderHostility = getHostilityCap(pagesRemaining);
				}
			}
			
		}else{
			// Runs on every tick while building or endGame holds, so pages and Slender never
			// persist in that state.
			for(int i=0;i<world.field_72996_f.size();i++){
				if(world.field_72996_f.get(i) instanceof EntityPage){
					((Entity)world.field_72996_f.get(i)).func_70106_y();
				}
			}
			if(slender != null){
				slender.func_70106_y();
				slender = null;
			}
		}
	}
	
	public void playerTick(World world, EntityPlayerMP player){
		
	}
	
	/**
	 * x and z are random within the chunk's 16x16 columns. y is drawn below func_76625_h()+15, or
	 * below func_72940_L when no chunk is returned, so the bound is at least 15.
	 */
	protected static ChunkPosition getRandomSpawningPointInChunk(World world, int chunkX, int chunkZ)
    {
        Chunk chunk = world.func_72964_e(chunkX, chunkZ);

        int x = chunkX * 16 + world.field_73012_v.nextInt(16);
        int z = chunkZ * 16 + world.field_73012_v.nextInt(16);
        int y = world.field_73012_v.nextInt(chunk == null ? world.func_72940_L() : chunk.func_76625_h() + 16 - 1);

        return new ChunkPosition(x, y, z);
    }
	
	/**
	 * Horizontal distance only. A spot at x 10, z 20 and a player at 13, 24 give 5, whatever the
	 * heights.
	 */
	public double getDistance(int[] loc, EntityPlayer player){
		double dx = loc[0] - player.field_70165_t;
		double dz = loc[2] - player.field_70161_v;
		return Math.sqrt(dx * dx + dz * dz);
	}
	
	/**
	 * An absent key gives null, whose intValue throws. The catch turns that into 0 tries.
	 */
	public int getTries(int[] loc){
		try{
			return ((Integer)tries.get(loc)).intValue();
		}catch(Exception e){
			return 0;
		}
	}
	
	public void setTries(int[] loc, int i){
		tries.put(loc, i);
	}
	
	/**
	 * Starts a fresh round with 8 pages, aggression 0 and hostility 0, and marks each current
	 * player unseen. gamemode, timeSet, endGame and reqInfo are left unchanged.
	 */
	public void resetGame(World world){
		building = false;
		pageLocations.clear();
		pageSpawnsUnused.clear();
		pageRandLoc.clear();
		for(int i=0;i<pageChunks.size();i++){
			HashMap chunks = (HashMap)pageChunks.get(i);
			chunks.clear();
		}
		pageChunks.clear();
		pagesRemaining = 8;
		slenderAggression = 0;
		slenderHostility = 0F;
		tries.clear();
		teleportLocations.clear();
		capturing = 0;
		capture = false;
		lastTaker = null;
		captured = null;
		if(slender != null){
			slender.func_70106_y();
		}
		slender = null;
		for(int i=0;i<world.field_72996_f.size();i++){
			if(world.field_72996_f.get(i) instanceof EntityPage){
				((EntityPage)world.field_72996_f.get(i)).func_70106_y();
			}
		}
		for(int i=0;i<world.field_73010_i.size();i++){
			playerSeen.put(world.field_73010_i.get(i), false);
		}
	}
	
	/**
	 * A resumed game keeps its saved lists, and only the countdown and the broadcast run.
	 */
	public void postLoad(World world, boolean resuming){
		if(!resuming){
			resetGame(world);
			// With at least 8 groups, eight draws each take one spot from a random group. Only
			// positions are stored; entities come from the reqInfo countdown. If groups run out or
			// are empty, fewer than 8 are chosen and worldTick tops up later.
			if(pageSpawns.size() >= 8) {
				pageSpawnsUnused.clear();
				for(int i=0;i<pageSpawns.size();i++){
					pageSpawnsUnused.add(pageSpawns.get(i));
				}
				for(int k=0;k<8;k++){
					List list = new ArrayList();
					while(list.size() == 0 && pageSpawnsUnused.size() > 0){
						int groupIndex = rand.nextInt(pageSpawnsUnused.size());
						list = (List)pageSpawnsUnused.get(groupIndex);
						pageSpawnsUnused.remove(groupIndex);
					}
					if(list.size() > 0){
						int spawnIndex = rand.nextInt(list.size());
						int[] loc = (int[])list.get(spawnIndex);
						pageLocations.add(loc);
					}
				}
			}else{
				ChunkCoordinates spawn = world.func_72861_E();
				if(spawn == null){
					spawn = new ChunkCoordinates(0,64,0);
				}
				// Without enough groups, eight random candidates are queued with matching chunk
				// maps and searched near players by worldTick.
				for(int i=0;i<8;i++){
					int[] spot = new int[4];
					spot[0] = spawn.field_71574_a + (int)(Slender.pageSpawnRange * rand.nextFloat()) * (rand.nextFloat() > 0.5F ? 1 : -1);
					spot[1] = 32;
					spot[2] = spawn.field_71573_c + (int)(Slender.pageSpawnRange * rand.nextFloat()) * (rand.nextFloat() > 0.5F ? 1 : -1);		
					spot[3] = 0;
					pageRandLoc.add(spot);
					pageChunks.add(new HashMap());
				}
			}
		}
		reqInfo = 10;
		saveAndUpdateAllPlayers(world);
	}
	
	/**
	 * A page counts as real when a recorded location lies within 2 blocks of it in 3D. With no
	 * player, the location is dropped while pagesRemaining stays the same, so worldTick later
	 * creates a replacement. Every path plays the sound, removes the entity and broadcasts.
	 */
	public void takePage(EntityPage page, EntityPlayer player){
		int locInd = -1;
		for(int i=0;i<pageLocations.size();i++){
			int[] loc = (int[])pageLocations.get(i);
			double dx = loc[0] - page.field_70165_t;
			double dy = loc[1] - page.field_70163_u;
			double dz = loc[2] - page.field_70161_v;
			double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if(dist < 2){
				locInd = i;
				break;
			}
		}
		if(locInd != -1){
			pageLocations.remove(locInd);
			if(player == null){
				for(int i=0;i<DimensionManager.getWorld(0).field_73010_i.size();i++){
					EntityPlayer player1 = ((EntityPlayer)DimensionManager.getWorld(0).field_73010_i.get(i));
					player1.func_70006_a(ChatMessageComponent.func_111066_d("The Slenderman has reclaimed a page and placed it elsewhere..."));
				}
			}else{
				//Taking a page raises Slender's hostility to at least the current cap
				if(slenderHostility < getHostilityCap(pagesRemaining)){
					slenderHostility = getHostilityCap(pagesRemaining);
				}
				lastTaker = player;
				pagesRemaining--;
				if(pagesRemaining <= 0 && slender != null){
					slender.prey = lastTaker; //Set Slender's prey to the last Taker.
				}
			}
		}else{
			if(player != null){
				player.func_70006_a(ChatMessageComponent.func_111066_d("You pick up the paper... And discover it is a fake, childish drawing!"));
			}
		}
		page.field_70170_p.func_72956_a(page, "slender:takepage", 1F, 1F);
		page.func_70106_y();
		saveAndUpdateAllPlayers(page.field_70170_p);
	}
	
	public boolean isSeen(EntityPlayer player){
		try{
			return (Boolean)playerSeen.get(player);
		}catch(Exception e){
			return false;
		}
	}
	
	/**
	 * The packet is built once and the same instance is sent to each player. Every entry of the
	 * player list is cast to EntityPlayerMP.
	 */
	public void saveAndUpdateAllPlayers(World world){
		Slender.saveList(world);
		Packet pkt = getPacketInfo();
		for(int i=0;i<world.field_73010_i.size();i++){
			EntityPlayerMP player = (EntityPlayerMP)world.field_73010_i.get(i);
			sendPlayerServerInfo(player,pkt);
		}
	}
	
	/**
	 * Layout: byte 0, int gamemode, boolean endGame, int count, then four ints (x, y, z, facing)
	 * per candidate and then per placed page. For 2 candidates and 6 pages, that is 10 + 8*16 =
	 * 138 bytes. On an IOException, null is returned.
	 */
	public Packet getPacketInfo(){
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dataStream = new DataOutputStream(bytes);
		try{
			dataStream.writeByte(0);
			dataStream.writeInt(gamemode);
			dataStream.writeBoolean(endGame);
			dataStream.writeInt(pageRandLoc.size()+pageLocations.size());
			for(int i=0;i<pageRandLoc.size();i++){
				int[] loc = (int[])pageRandLoc.get(i);
				dataStream.writeInt(loc[0]);
				dataStream.writeInt(loc[1]);
				dataStream.writeInt(loc[2]);
				dataStream.writeInt(loc[3]);
			}
			for(int i=0;i<pageLocations.size();i++){
				int[] loc = (int[])pageLocations.get(i);
				dataStream.writeInt(loc[0]);
				dataStream.writeInt(loc[1]);
				dataStream.writeInt(loc[2]);
				dataStream.writeInt(loc[3]);
			}
			return new Packet250CustomPayload("Slender", bytes.toByteArray());
		}catch(IOException e){
			e.printStackTrace();
		}
		return null;
	}
	
	public void sendPlayerServerInfo(EntityPlayer player, Packet pkt){
		// A null packet is rebuilt from the current state before sending.
		if(pkt == null){
			pkt = getPacketInfo();
		}
		PacketDispatcher.sendPacketToPlayer(pkt,(Player)player);
	}
	
	public int getHostilityCap(int pagesLeft){
		// The level counts pages taken. Levels 0 to 6 use the table, and 1 or 0 pages left give
		// 1000, as does more than 8 left, since that makes the level negative.
		int level = 8 - pagesLeft;
		switch(level){
			case 0:
				return 125;
			case 1:
				return 175;
			case 2:
				return 250;
			case 3:
				return 350;
			case 4:
				return 475;
			case 5:
				return 625;
			case 6:
				return 800;
			default:
				return 1000;
		}
	}
	
	/**
	 * Ticks left until postLoad's page entities are recreated; at 0, the per-player page
	 * restoration runs instead.
	 */
	public int reqInfo = 0;
	public boolean building = false;
	public boolean capture = false;
	public boolean endGame = false;
	public boolean resuming = false;
	public boolean canSpawnAnimals = true;
	public boolean canSpawnMobs = true;
	//Who took the last page!
	public EntityPlayer lastTaker;
	//Who got captured by Slender!
	public EntityPlayer captured;
	//The Slender!
	public EntitySlender slender;
	/**
	 * Probe rounds per candidate, keyed by the candidate's int[] object.
	 */
	public HashMap tries = new HashMap();
	/**
	 * Boolean per player, read by isSeen. Missing players count as unseen.
	 */
	public HashMap playerSeen = new HashMap();
	//List of possible page positions (predetermined)
	public List pageSpawns = new ArrayList();
	/**
	 * Groups not yet drawn. Each draw removes one, whether or not it yields a spot.
	 */
	public List pageSpawnsUnused = new ArrayList();
	/**
	 * Candidate spots not yet turned into pages, index-aligned with pageChunks.
	 */
	public List pageRandLoc = new ArrayList();
	/**
	 * Placed page spots as x, y, z and facing. takePage removes the entry whose spot matches the
	 * page.
	 */
	public List pageLocations = new ArrayList();
	/**
	 * Known standing spots as x, y, z, used when Slender must respawn.
	 */
	public List teleportLocations = new ArrayList();
	/**
	 * Stays 0 until postLoad or resetGame, so no pages are spawned before either runs.
	 */
	public int pagesRemaining = 0;
	//Capture progress in ticks. At 80 the player is handled; negative values count back up as a cooldown.
	public int capturing = 0;
	/**
	 * resetGame sets this to 0, so 5 applies only before the first reset.
	 */
	public int slenderAggression = 5;
	//The gamemode (0 = normal day cycle, other values hold the time at timeSet)
	public int gamemode = 0;
	public int resetTimeout = 0;
	//For non-default gamemodes, timeSet determines what time of day it should be
	public long timeSet = 18000L;
	//Slender hostility only increases while pages remain, and in gamemode 0 only at night. It is capped by getHostilityCap.
	public float slenderHostility = 0F;
	/**
	 * Shared by every random choice in this handler except slot and player draws, which use the
	 * world's own random.
	 */
	public Random rand = new Random();
}
