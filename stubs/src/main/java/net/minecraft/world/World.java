// Stand-in for Minecraft's World: blocks kept in a map over a terrain function, a clock that
// counts on from day to day (the hour is its remainder by 24000), the loaded entities and
// players, ticked each world tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3Pool;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.ForgeDirection;

public class World
{
	/** The block id at a place before anything was set there. */
	public interface Terrain
	{
		int blockAt(int x, int y, int z);
	}

	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final Random field_73012_v = new Random();
	public int field_73013_u = 2;
	public List field_72996_f = new ArrayList();
	public List field_73010_i = new ArrayList();
	/** Every sound played at an entity, by name. */
	public final List<String> sounds = new ArrayList<String>();

	private final Terrain terrain;
	private final Map<Long, Integer> blocks = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
	private final Vec3Pool vec3Pool = new Vec3Pool();
	private ChunkCoordinates spawn = new ChunkCoordinates(0, 64, 0);
	private long worldTime;

	public World(Terrain terrain, int dimensionId, boolean remote)
	{
		this.terrain = terrain;
		field_73011_w = new WorldProvider(dimensionId);
		field_72995_K = remote;
	}

	private static long key(int x, int y, int z)
	{
		return ((long)x & 0x3FFFFFF) << 38 | ((long)z & 0x3FFFFFF) << 12 | y & 0xFFF;
	}

	public int func_72798_a(int x, int y, int z)
	{
		if(y < 0 || y >= func_72940_L())
		{
			return 0;
		}
		Integer id = blocks.get(key(x, y, z));
		return id != null ? id : terrain.blockAt(x, y, z);
	}

	public boolean func_72799_c(int x, int y, int z)
	{
		return func_72798_a(x, y, z) == 0;
	}

	public Material func_72803_f(int x, int y, int z)
	{
		int id = func_72798_a(x, y, z);
		return id == 0 ? Material.field_76249_a : Block.field_71973_m[id].field_72018_cp;
	}

	public boolean func_72809_s(int x, int y, int z)
	{
		return Block.func_71932_i(func_72798_a(x, y, z));
	}

	/**
	 * The side and _default are ignored here, so any solid block counts, while Forge asks the
	 * block about the given side.
	 */
	public boolean isBlockSolidOnSide(int x, int y, int z, ForgeDirection side, boolean _default)
	{
		return func_72809_s(x, y, z);
	}

	/**
	 * Only the chest block gets a tile entity here, and no neighbour, light or client updates
	 * follow, unlike Minecraft.
	 */
	public boolean func_94575_c(int x, int y, int z, int id)
	{
		if(y < 0 || y >= func_72940_L())
		{
			return false;
		}
		long key = key(x, y, z);
		blocks.put(key, id);
		tileEntities.remove(key);
		if(id == Block.field_72077_au.field_71990_ca)
		{
			tileEntities.put(key, new TileEntityChest());
		}
		if(id != 0)
		{
			func_72938_d(x, z).blockSetAt(y);
		}
		return true;
	}

	public boolean func_94571_i(int x, int y, int z)
	{
		return func_94575_c(x, y, z, 0);
	}

	public TileEntity func_72796_p(int x, int y, int z)
	{
		return tileEntities.get(key(x, y, z));
	}

	public Chunk func_72964_e(int chunkX, int chunkZ)
	{
		long key = key(chunkX, 0, chunkZ);
		Chunk chunk = chunks.get(key);
		if(chunk == null)
		{
			chunk = new Chunk(this, chunkX, chunkZ);
			chunks.put(key, chunk);
		}
		return chunk;
	}

	public Chunk func_72938_d(int x, int z)
	{
		return func_72964_e(x >> 4, z >> 4);
	}

	public int func_72940_L()
	{
		return 256;
	}

	public ChunkCoordinates func_72861_E()
	{
		return spawn;
	}

	public void func_72950_A(int x, int y, int z)
	{
		spawn = new ChunkCoordinates(x, y, z);
	}

	public long func_72820_D()
	{
		return worldTime;
	}

	public void func_72877_b(long time)
	{
		worldTime = time;
	}

	public Vec3Pool func_82732_R()
	{
		return vec3Pool;
	}

	/**
	 * Always adds the entity and returns true, unlike Minecraft, which refuses an entity whose
	 * chunk is not loaded.
	 */
	public boolean func_72838_d(Entity entity)
	{
		entity.field_70170_p = this;
		if(entity instanceof EntityPlayer)
		{
			field_73010_i.add(entity);
		}
		field_72996_f.add(entity);
		return true;
	}

	public List func_72839_b(Entity except, AxisAlignedBB box)
	{
		List found = new ArrayList();
		for(Object o : field_72996_f)
		{
			Entity entity = (Entity)o;
			if(entity != except && entity.field_70121_D.func_72326_a(box))
			{
				found.add(entity);
			}
		}
		return found;
	}

	/**
	 * Only the name is recorded; the entity, volume and pitch are ignored.
	 */
	public void func_72956_a(Entity entity, String sound, float volume, float pitch)
	{
		sounds.add(sound);
	}

	/** A straight line of block points from the entity to the target, or null past the range. */
	public PathEntity func_72865_a(Entity entity, Entity target, float range, boolean openDoors, boolean woodenDoors, boolean avoidWater, boolean canSwim)
	{
		// Blocks, doors and water are not looked at and the flags are ignored, where Minecraft
		// runs its path finder.
		if(entity.func_70032_d(target) > range)
		{
			return null;
		}
		double dx = target.field_70165_t - entity.field_70165_t, dz = target.field_70161_v - entity.field_70161_v;
		double feet = entity.field_70163_u - entity.field_70129_M, targetFeet = target.field_70163_u - target.field_70129_M;
		int steps = Math.max(1, (int)Math.ceil(Math.max(Math.abs(dx), Math.abs(dz))));
		PathPoint[] points = new PathPoint[steps];
		for(int i = 1; i <= steps; i++)
		{
			double f = (double)i / steps;
			points[i - 1] = new PathPoint(MathHelper.func_76128_c(entity.field_70165_t + dx * f), MathHelper.func_76128_c(feet + (targetFeet - feet) * f), MathHelper.func_76128_c(entity.field_70161_v + dz * f));
		}
		return new PathEntity(points);
	}

	/** Moves the clock on one tick and updates every entity. */
	public void func_72835_b()
	{
		func_72877_b(worldTime + 1L);
		func_72939_s();
	}

	public void func_72939_s()
	{
		for(Object o : new ArrayList(field_72996_f))
		{
			Entity entity = (Entity)o;
			if(!entity.field_70128_L)
			{
				entity.func_70071_h_();
			}
			if(entity.field_70128_L)
			{
				field_72996_f.remove(entity);
				field_73010_i.remove(entity);
			}
		}
	}
}
