// Stand-in for the Minecraft client: the player and world of the client, the sound manager, the
// font renderer, the default resource packs, and the integrated server run in the same process.
// Each client tick runs the server tick, then brings the client copy of every tracked mod entity
// to its server copy (made through its World constructor, moved every update-frequency ticks,
// removed when the server copy dies), then updates the client world. drawFrame draws the client
// world from the player's eyes and saves it as a PNG.
package net.minecraft.client;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.ResourcePack;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

public class Minecraft
{
	private static Minecraft instance;

	public EntityPlayer field_71439_g;
	public WorldClient field_71441_e;
	public final SoundManager field_71416_A = new SoundManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	private final List<ResourcePack> field_110449_ao = new ArrayList<ResourcePack>();
	private MinecraftServer server;
	private EntityPlayerMP serverPlayer;
	private final Map<Entity, Entity> copies = new HashMap<Entity, Entity>();

	public Minecraft()
	{
		instance = this;
	}

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	/** Joins the integrated server's world as its player; the client world and player copy them. */
	public void joinWorld(MinecraftServer server, EntityPlayerMP player)
	{
		this.server = server;
		serverPlayer = player;
		field_71441_e = new WorldClient(player.field_70170_p);
		field_71439_g = new EntityPlayer(field_71441_e, player.field_71092_bJ);
		field_71439_g.field_70157_k = player.field_70157_k;
		field_71441_e.func_72838_d(field_71439_g);
		copyPlace(player, field_71439_g);
	}

	public void func_71407_l()
	{
		TickRegistry.tickStart(Side.CLIENT, TickType.CLIENT);
		server.func_71217_p();
		World world = serverPlayer.field_70170_p;
		field_71441_e.func_72877_b(world.func_72820_D());
		copyPlace(serverPlayer, field_71439_g);
		for(Object o : world.field_72996_f)
		{
			Entity entity = (Entity)o;
			EntityRegistry.EntityRegistration tracked = EntityRegistry.instance().lookupModSpawn(entity.getClass(), false);
			if(tracked != null && !copies.containsKey(entity) && !entity.field_70128_L)
			{
				copies.put(entity, spawnCopy(entity));
			}
			else if(tracked != null && entity.field_70173_aa % tracked.getUpdateFrequency() == 0)
			{
				copyPlace(entity, copies.get(entity));
			}
		}
		for(Map.Entry<Entity, Entity> copy : new ArrayList<Map.Entry<Entity, Entity>>(copies.entrySet()))
		{
			if(copy.getKey().field_70128_L || !world.field_72996_f.contains(copy.getKey()))
			{
				copy.getValue().func_70106_y();
				copies.remove(copy.getKey());
			}
		}
		field_71441_e.func_72939_s();
		TickRegistry.tickEnd(Side.CLIENT, TickType.CLIENT);
	}

	private Entity spawnCopy(Entity entity)
	{
		try
		{
			Entity copy = entity.getClass().getConstructor(World.class).newInstance(field_71441_e);
			copy.field_70157_k = entity.field_70157_k;
			copyPlace(entity, copy);
			if(entity instanceof IEntityAdditionalSpawnData)
			{
				ByteArrayDataOutput data = ByteStreams.newDataOutput();
				((IEntityAdditionalSpawnData)entity).writeSpawnData(data);
				((IEntityAdditionalSpawnData)copy).readSpawnData(ByteStreams.newDataInput(data.toByteArray()));
			}
			field_71441_e.func_72838_d(copy);
			return copy;
		}
		catch(Exception e)
		{
			throw new IllegalStateException("Cannot make the client copy of " + entity.getClass().getName(), e);
		}
	}

	private static void copyPlace(Entity from, Entity to)
	{
		to.func_70080_a(from.field_70165_t, from.field_70163_u - from.field_70129_M + to.field_70129_M, from.field_70161_v, from.field_70177_z, from.field_70125_A);
	}

	/**
	 * Draws the blocks within 24 of the player, lit by the time of day, then every entity that has a
	 * renderer, from the player's eyes, then the RENDER tick's overlay, and saves the frame.
	 */
	public void drawFrame(File file) throws IOException
	{
		GameWindow.create();
		EntityPlayer player = field_71439_g;
		double eyeX = player.field_70165_t, eyeY = player.field_70163_u - player.field_70129_M + 1.62D, eyeZ = player.field_70161_v;
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		double near = 0.05D, top = near * Math.tan(Math.toRadians(35)), right = top * GameWindow.WIDTH / GameWindow.HEIGHT;
		GL11.glFrustum(-right, right, -top, top, near, 200);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glRotatef(player.field_70125_A, 1F, 0F, 0F);
		GL11.glRotatef(player.field_70177_z + 180F, 0F, 1F, 0F);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		float light = player.func_70013_c(0F);
		int[][] sides = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
		int px = (int)Math.floor(eyeX), py = (int)Math.floor(eyeY), pz = (int)Math.floor(eyeZ);
		for(int x = px - 24; x <= px + 24; x++)
		{
			for(int y = Math.max(0, py - 24); y <= py + 24; y++)
			{
				for(int z = pz - 24; z <= pz + 24; z++)
				{
					if(field_71441_e.func_72799_c(x, y, z))
					{
						continue;
					}
					for(int s = 0; s < 6; s++)
					{
						int[] n = sides[s];
						if(field_71441_e.func_72809_s(x + n[0], y + n[1], z + n[2]))
						{
							continue;
						}
						float shade = light * (0.55F + 0.09F * s) * (field_71441_e.func_72809_s(x, y, z) ? 1F : 0.7F);
						GL11.glColor3f(shade * 0.6F, shade, shade * 0.5F);
						drawFace(x - eyeX, y - eyeY, z - eyeZ, n);
					}
				}
			}
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		for(Object o : field_71441_e.field_72996_f)
		{
			Entity entity = (Entity)o;
			Render render = RenderManager.field_78727_a.func_78713_a(entity);
			if(render != null)
			{
				render.func_76986_a(entity, entity.field_70165_t - eyeX, entity.field_70163_u - eyeY, entity.field_70161_v - eyeZ, entity.field_70177_z, 0F);
			}
		}
		GL11.glDisable(GL11.GL_DEPTH_TEST);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, GameWindow.WIDTH / 2, GameWindow.HEIGHT / 2, 0, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		TickRegistry.tickStart(Side.CLIENT, TickType.RENDER, 0F);
		TickRegistry.tickEnd(Side.CLIENT, TickType.RENDER, 0F);
		GameWindow.savePng(file);
	}

	private static void drawFace(double x, double y, double z, int[] n)
	{
		// The face of the unit cube at x, y, z that looks along n.
		int axis = n[0] != 0 ? 0 : n[1] != 0 ? 1 : 2;
		double[] base = {x, y, z};
		base[axis] += n[axis] > 0 ? 1 : 0;
		int a = (axis + 1) % 3, b = (axis + 2) % 3;
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		for(int corner = 0; corner < 4; corner++)
		{
			double[] p = base.clone();
			p[a] += corner == 1 || corner == 2 ? 1 : 0;
			p[b] += corner >= 2 ? 1 : 0;
			tessellator.addVertexWithUV(p[0], p[1], p[2], 0, 0);
		}
		tessellator.draw();
	}
}
