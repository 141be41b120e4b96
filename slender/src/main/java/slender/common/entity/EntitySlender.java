/*
 * A living entity that stalks players. Each tick it works out whether any player can see it, and
 * on the server it picks a prey: the player nearest a page, or the last page taker once no pages
 * remain. It then walks a path toward that prey, teleports near it, or captures it, and it stands
 * still while seen. Which choice it makes is random, weighted by the server handler's hostility.
 * All shared state, including the registered instance, page counts, gamemode, hostility and
 * location lists, lives on the Slender.proxy tick handlers. Every teleport first broadcasts the
 * destination and facing to the dimension, then moves.
 */
package slender.common.entity;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet131MapData;
import net.minecraft.pathfinding.PathEntity;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import slender.common.Slender;

public class EntitySlender extends EntityLiving
{
	/**
	 * Recomputed every tick past the gamemode gate in func_70636_d; followPath's motion, the
	 * teleport choices and freeze all branch on it.
	 */
	public boolean canBeSeen;
	public boolean waitingForPath;
	public EntityPlayer prey;
	/**
	 * Consecutive server ticks spent with field_70122_E, field_70703_bu and field_70132_H all
	 * false; the 21st such tick triggers a random teleport and resets it.
	 */
	public int airTime;
	/**
	 * Grows by one per hunting cycle only while no pages remain. After a capture it is set to -20,
	 * so at least 31 more cycles pass before catchTime alone can exceed the 11 to 17 threshold
	 * again.
	 */
	public int catchTime;
	/**
	 * Ticks left before a path-dropping teleport may run again; every teleport call that gets past
	 * the check resets it from pagesRemaining.
	 */
	public int teleportCooldown;
	public long lastUpdate;
	/**
	 * Set by findPathToEntity and cleared by teleports that drop the path; null means the next
	 * hunting cycle chooses a teleport instead of walking.
	 */
	public PathEntity pathToEntity;

	public EntitySlender(World world)
	{
		super(world);
		field_70155_l = 10.0D;
		field_70158_ak = true;
		this.func_70105_a(0.4f, 2.4f);
		canBeSeen = false;
		waitingForPath = false;
		prey = null;
		//only one slender per side, the newest one replaces the old one
		if(world.field_72995_K)
		{
			if(Slender.proxy.tickHandlerClient.slender != null)
				Slender.proxy.tickHandlerClient.slender.func_70106_y();
			Slender.proxy.tickHandlerClient.slender = this;
		} else
		{
			if(Slender.proxy.tickHandlerServer.slender != null)
				Slender.proxy.tickHandlerServer.slender.func_70106_y();
			Slender.proxy.tickHandlerServer.slender = this;
		}
		airTime = 0;
		catchTime = 0;
		pathToEntity = null;
		// Starts at the world time of creation; the server overwrites it every tick.
		lastUpdate = world.func_72820_D();
		teleportCooldown = 0;
	}

	public EntitySlender(World world, double x, double y, double z) {
		// Delegates first so the side's handler registration and field setup happen before the
		// position is set.
		this(world);
		this.func_70107_b(x, y, z);
	}

	@Override
    /**
     * Called when the mob is falling.
     */
    protected void func_70069_a(float distance)
    {
		//no fall damage
    }

	@Override
    protected void func_70626_be()
    {
		//stop navigating while someone is looking at him
		if(canBeSeen)
			this.func_70661_as().func_75484_a(null, 0.0D);
		this.func_70661_as().func_75501_e();
		this.func_70605_aq().func_75641_c();
    }

	@Override
	protected String func_70639_aQ() {
		return null;
	}
	
	@Override
	protected String func_70621_aR() {
		return null;
	}
	
	@Override
	protected String func_70673_aS() {
		return null;
	}

	@Override
    public void func_70653_a(Entity attacker, float strength, double ratioX, double ratioZ)
    {
		//no knockback
    }

	@Override
	public boolean func_70067_L()
	{
		// Reports true until field_70128_L is set, then false.
		return !this.field_70128_L;
	}

	@Override
	public boolean func_70104_M()
	{
		return false;
	}

	@Override
	public void func_70100_b_(EntityPlayer player) {}
	
	@Override
    protected void func_70081_e(int amount)
    {
		//he don't burn
		this.func_70066_B();
    }

	@Override
	protected void func_70619_bc()
	{
		super.func_70619_bc();
	}

	@Override
	public boolean func_70097_a(DamageSource damagesource, float amount)
	{
		// Damage credited to a player is ignored outright; any other source moves him to a random
		// teleport location. Both cases report false, and the move can still be skipped by the
		// cooldown or an empty list.
		if(damagesource.func_76346_g() instanceof EntityPlayer)
			return false;
		else
		{
			this.teleport();
			return false;
		}
	}

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		// Read from the server handler on both sides; only server-side code below uses it.
		int pages = Slender.proxy.tickHandlerServer.pagesRemaining;
		if(!field_70170_p.field_72995_K)
		{
			lastUpdate = field_70170_p.func_72820_D();

			// Ticks in which this check fails reset airTime, so only an unbroken run of 21
			// airborne ticks teleports him; the counter resets even if the cooldown blocks the
			// teleport.
			if(!field_70122_E && field_70703_bu==false && field_70132_H == false)
			{
				airTime++;
				if(airTime > 20) //no floating creatively
				{
					teleport();
					airTime = 0;
				}
			} else
				airTime = 0;
		}

		// Outside the hour-of-day window (14000, 22000), a gamemode of 0 stops the rest of the
		// tick. Only the fall-through check above has run by then; cooldown, sight checks and
		// hunting are skipped.
		if(field_70170_p.func_72820_D() % 24000L <= 14000 || field_70170_p.func_72820_D() % 24000L >= 22000)
			if(field_70170_p.field_72995_K && Slender.proxy.tickHandlerClient.gamemode == 0)
				return;
			else if(!field_70170_p.field_72995_K && Slender.proxy.tickHandlerServer.gamemode == 0)
				return;
		// Counts down on both sides, but only on ticks that got past the gamemode gate above.
		if(teleportCooldown > 0)
		{
			teleportCooldown--;
		}

		canBeSeen = false;

		for(int i = 0; i < field_70170_p.field_73010_i.size(); i++)
		{
			EntityPlayer player = (EntityPlayer)field_70170_p.field_73010_i.get(i);
			// The server handler's isSeen is tried first for each player, on either side; failing
			// that, the player must be within 16 blocks and have him inside canSee's default
			// angle.
			if(Slender.proxy.tickHandlerServer.isSeen(player))
			{
				canBeSeen = true;
				break;
			} else if(player.func_70032_d(this) <= 16.0d && canSee(player, this))
			{
				canBeSeen = true;
				break;
			}
		}

		if(!field_70170_p.field_72995_K)
		{
			// A server instance that is no longer the registered one removes itself and does
			// nothing else this tick.
			if(Slender.proxy.tickHandlerServer.slender != this)
			{
				func_70106_y();
				return;
			}
			// The interval uses integer division before ceil: 8 pages gives 160 ticks, 4 gives 32,
			// 0 gives 17. The hunt runs on world times that are multiples of that interval.
			if(field_70170_p.func_72820_D() % (int)Math.ceil((160/(9-pages))) == 0) //find a new person to terrify every 8 seconds, more often near the end of the game
			{
				if(pages <= 0) //if no pages are left
				{
					prey = Slender.proxy.tickHandlerServer.lastTaker; //tail the last person to grab a page
					catchTime++;
				} else
					prey = getClosestPlayerToPages();
				
				if(prey != null)
				{
					// Distance is taken once here and reused for both the capture test and the
					// path branches.
					double dist = prey.func_70032_d(this);
					if(!canBeSeen)
					{
						// A path is only searched while unseen; when seen, the old pathToEntity is
						// kept for the branches below.
						findPathToEntity(prey);
					}
					// Capture happens once catchTime exceeds a random 10 to 17, or when the prey
					// is within 2.5 blocks, whichever comes first.
					if(catchTime > 10 + field_70146_Z.nextInt(8) || dist <= 2.5)
					{
						// Between 2.0 and 2.5 blocks he stays put. Farther away he moves 2 blocks
						// in front of or behind the prey, or to a random spot if that column is
						// blocked.
						if(dist > 2.0)
							this.teleportToPlayer(prey, 2.0D, field_70146_Z.nextInt(2) == 0, true);
						catchTime = -20;
						// Only the prey receives this map-data packet with the mod's net id, type
						// 4 and an empty payload; the handler's captured and capture fields are
						// set right after.
						PacketDispatcher.sendPacketToPlayer(new Packet131MapData((short)Slender.getNetId(), (short)4, new byte[]{}), (Player)prey); //tell the player… you know
						Slender.proxy.tickHandlerServer.captured = prey;
						Slender.proxy.tickHandlerServer.capture = true;
					}
					else if(pathToEntity == null)
					{
						// With hostility h, this branch has about a 1-h chance and splits evenly
						// between a spot the prey can see and one within 60-54h blocks. For
						// example h=0.5 gives a radius of 33 and h=1 gives 6.
						if(field_70146_Z.nextFloat() > getHostility())
						{
							if(field_70146_Z.nextFloat() > .5f)
								teleportInViewOfPlayer(prey);
							else
								teleportWithinPlayerRadius(prey, 60.0d - 54.0d*getHostility());
						} else
						{
							// Otherwise he lands right at that same distance from the prey with
							// chance about 1-0.3h, in front or behind at random; in the remaining
							// cases he stays where he is.
							if(field_70146_Z.nextFloat() > .3f*getHostility())
								teleportToPlayer(prey, 60.0d - 54.0d*getHostility(), field_70146_Z.nextInt(2) == 0, true);
						}
					} else if(!canBeSeen)
					{
						// With a path and unseen, about 1-sqrt(h) of cycles reposition him; for
						// example h=0.25 gives even odds. The rest step him to the path's current
						// point.
						if(field_70146_Z.nextFloat() > (float)Math.sqrt(getHostility()))
						{
							if(field_70146_Z.nextFloat() < 0.5f*getHostility())
							{
								teleportInViewOfPlayer(prey);
							} else if(pages <= 3 && field_70146_Z.nextFloat() < 0.5f*getHostility())
							{
								teleportToClosestPage();
							} else
							{
								teleportWithinPlayerRadius(prey, 60.0d - 54.0d*getHostility());
							}
						} else
						{
							teleportToNextPathPoint();
						}
					}
				}
			}
			
			// Walking and turning toward the prey happen every server tick, not just on hunting
			// cycles; a seen instance only has its motion zeroed.
			if(!canBeSeen)
			{
				followPath();
				if(prey != null)
				{
					func_70625_a(prey, 180F, 180F);
				}
			}
			else
			{
				this.freeze();
			}
		}
		// Both fields copy field_70177_z every tick on either side, provided the early returns
		// above were passed.
		this.field_70761_aq = this.field_70177_z;
        this.field_70760_ar = this.field_70177_z;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public float func_70013_c(float partialTicks) { //render him brighter for the captured player
		if(Slender.proxy.tickHandlerClient.captured == Minecraft.func_71410_x().field_71439_g)
			return 1.7f;
		return super.func_70013_c(partialTicks);
    }
	
	@Override
    protected void func_70036_a(int x, int y, int z, int blockID) {
		//override this to prevent him making footstep sounds
    }

	public void freeze()
	{
		// Zeroes the two horizontal components that followPath writes, together with
		// field_70702_br and field_70701_bs.
		this.field_70179_y = 0D;
		this.field_70159_w = 0D;
		field_70702_br = 0.0F;
		field_70701_bs = 0.0F;
	}
	
	@Override
	public void func_70106_y()
	{
		super.func_70106_y();
	}

	//lets see if player is looking at slender
	public boolean canSee(EntityLivingBase seeer, EntityLivingBase seeing)
	{
		// An angle in radians, compared against getAngle's acos result, which lies between 0 and
		// π.
		double viewThreshold = 1.0995574287564276D;
		return canSee(seeer, seeing, viewThreshold);
	}

	public boolean canSee(EntityLivingBase seeer, EntityLivingBase seeing, double viewThreshold)
	{
		if(seeer == null || seeing == null)
			return false;
		//seen if the angle between the direction seeer is facing and the direction to seeing is below the threshold
		if(getAngle(seeer, seeing) < viewThreshold)
			return true;
		return false;
	}

	public static double getAngle(EntityLivingBase ent1, EntityLivingBase ent2)
	{
		return getAngle(ent1, ent2.field_70165_t, ent2.field_70163_u + ent2.func_70047_e(), ent2.field_70161_v);
	}

	public static double getAngle(EntityLivingBase ent, double posX, double posY, double posZ)
	{
		// Builds the look vector from yaw and pitch. With both at 0, yawCos=-1, yawSin≈0 and
		// negPitchCos=-1, so the look is (0,0,1): yaw 0 faces +z.
		float yawCos = MathHelper.func_76134_b(-ent.field_70177_z * 0.01745329F - 3.141593F);
		float yawSin = MathHelper.func_76126_a(-ent.field_70177_z * 0.01745329F - 3.141593F);
		float negPitchCos = -MathHelper.func_76134_b(-ent.field_70125_A * 0.01745329F);
		float pitchSin = MathHelper.func_76126_a(-ent.field_70125_A * 0.01745329F);
		double lookx = yawSin * negPitchCos; //gets camera vector look
		double looky = pitchSin; //gets camera vector look
		double lookz = yawCos * negPitchCos; //gets camera vector look
		double relx = posX - ent.field_70165_t; //vector between ent and entity to calculate angle between
		// The offset is measured from ent's eye height, not its feet.
		double rely = posY - ent.field_70163_u - ent.func_70047_e(); //vector between ent and entity to calculate angle between
		double relz = posZ - ent.field_70161_v; //vector between ent and entity to calculate angle between
		// If the point sits exactly at ent's eye, magRel is 0 and the dot becomes NaN. acos then
		// returns NaN, which fails every < comparison, so canSee reports the target as unseen.
		double magRel = Math.sqrt(relx*relx + rely*rely + relz*relz); //magnitude of relative vector to scale then
		double dot = (relx/magRel)*lookx + (rely/magRel)*looky + (relz/magRel)*lookz; //dot product gets angle between vectors
		return Math.acos(dot); //gets angle based on dot product of vectors
	}
	
	public void followPath()
	{
		// The method leaves motion untouched when pathToEntity is null or its func_75879_b reports
		// true.
		if(pathToEntity == null || pathToEntity.func_75879_b())
		{
			return;
		}
		int pagesRemaining = Slender.proxy.tickHandlerServer.pagesRemaining;
		if(prey != null)
		{
			// A prey whose field_71075_bZ.field_75098_d or func_70608_bn is true is cleared here,
			// and the next hunting cycle picks a new one.
			if(prey.field_71075_bZ.field_75098_d || prey.func_70608_bn())
			{
				prey = null;
				return;
			} else {
				double dist = prey.func_70032_d(this);
				// With 8 pages he holds still inside 32 blocks, with 7 inside 16; from 6 pages
				// down he follows at any range.
				if(pagesRemaining == 8) //don't follow very close at first
				{
					if(dist < 32.0d)
						return;
				} else if(pagesRemaining == 7)
				{
					if(dist < 16.0d)
						return;
				}
			}
		}

		Vec3 point = pathToEntity.func_75878_a(this);

		float scale = 1.2F;
		double reach = this.field_70130_N * scale;

		// func_72445_d is given the point's own y, so only horizontal offset counts against reach
		// squared. Points he already stands on are skipped until one lies farther out.
		while(point != null && point.func_72445_d(field_70165_t, point.field_72448_b, field_70161_v) < reach * reach)
		{
			pathToEntity.func_75875_a();

			if (pathToEntity.func_75879_b())
			{
				point = null;
				return;
			}

			point = pathToEntity.func_75878_a(this);
		}
		
		// Cleared each call and set again only when the target point lies above his feet.
		this.field_70703_bu = false;

		if(point != null)
		{
			int feetY = MathHelper.func_76128_c(field_70121_D.field_72338_b + 0.5D);
			double dx = point.field_72450_a - field_70165_t;
			double dz = point.field_72449_c - field_70161_v;
			double dy = point.field_72448_b - feetY;
			if(!canBeSeen)
			{
				// The point's y is reduced by feetY before the distance is taken, so dist is not a
				// true 3D distance. The horizontal vector is renormalised below anyway.
				double dist = this.func_70011_f(point.field_72450_a, point.field_72448_b - feetY, point.field_72449_c);
				// Dividing by dist and then renormalising by length leaves a unit horizontal
				// direction, which is then scaled by speed.
				field_70159_w = dx/dist;
				field_70179_y = dz/dist;
				double length = MathHelper.func_76133_a(field_70159_w*field_70159_w + field_70179_y*field_70179_y);
				// Speed is 0.17 plus base times sqrt(hostility/900). In gamemode 0 at hostility
				// 900 that is 0.42; at 225 it is 0.17+0.25·0.5=0.295. Other gamemodes use base
				// 0.35, reaching 0.52 at 900.
				double base = Slender.proxy.tickHandlerServer.gamemode == 0 ? 0.25D : 0.35D;
				double speed = 0.17D + base*Math.sqrt(Slender.proxy.tickHandlerServer.slenderHostility/900D);
				field_70159_w /= length;
				field_70179_y /= length;
				field_70159_w *= speed;
				field_70179_y *= speed;
			}
			
			if (dy > 0.0D)
			{
				this.field_70703_bu = true;
			}
		}
		return;
	}
	
	public float getHostility()
	{
		// Maps the handler's hostility onto a fraction, e.g. 500 becomes 0.5, which the hunting
		// branches use as a probability and radius factor.
		return Slender.proxy.tickHandlerServer.slenderHostility/1000.0F;
	}

	public EntityPlayer getClosestPlayerToPages()
	{
		double closestDist = 5000.0D;
		EntityPlayer closest = null; 
		List locations = Slender.proxy.tickHandlerServer.pageLocations;
		List randomLocations = Slender.proxy.tickHandlerServer.pageRandLoc;
		for(int p = 0; p < this.field_70170_p.field_73010_i.size(); p++)
		{
			EntityPlayer player = (EntityPlayer)this.field_70170_p.field_73010_i.get(p);
			// Players with field_71075_bZ.field_75098_d or func_70608_bn set are never chosen, and
			// neither is the captured player while capturing is below zero.
			if(player.field_71075_bZ.field_75098_d || player.func_70608_bn())
				continue;
			if(Slender.proxy.tickHandlerServer.captured == player && Slender.proxy.tickHandlerServer.capturing < 0)
				continue;
			double dist = 5000.0D;
			for(int i = 0; i < locations.size(); i++)
			{
				int[] loc = (int[])locations.get(i);
				double dx = loc[0]-player.field_70165_t;
				double dy = loc[1]-player.field_70163_u;
				double dz = loc[2]-player.field_70161_v;
				// Fixed page locations use full 3D distance, while the random locations below use
				// horizontal distance only; the smallest of all wins.
				double candidate = Math.sqrt(dx*dx + dy*dy + dz*dz);
				if(candidate < dist)
					dist = candidate;
			}
			for(int i = 0; i < randomLocations.size(); i++)
			{
				int[] loc = (int[])randomLocations.get(i);
				double dx = loc[0]-player.field_70165_t;
				double dz = loc[2]-player.field_70161_v;
				double candidate = Math.sqrt(dx*dx + dz*dz);
				if(candidate < dist)
					dist = candidate;
			}
			// A player counts only when nearer than any earlier one and within half of
			// Slender.pageSpawnRange. With no such player, or no locations at all, closest stays
			// null.
			if(dist < closestDist && dist < Slender.pageSpawnRange/2) {
				closestDist = dist;
				closest = player;
			}
		}
		int pagesRemaining = Slender.proxy.tickHandlerServer.pagesRemaining;
		if(pagesRemaining == 8) //only tail half of the time at first
		{
			if(field_70146_Z.nextInt(2) == 0)
				closest = null;
		} else if(pagesRemaining == 7)
		{
			if(field_70146_Z.nextInt(4) == 0)
				closest = null; //random - only follow after a page 75% of the time
		}
		return closest;
	}
	
	//teleports slender to the given position
	public void teleport(final double x, final double y, final double z)
	{
		this.teleport(x, y, z, true);
	}
	
	public void teleport(final double x, final double y, final double z, boolean nullPath)
	{
		// Only path-dropping teleports are held back by the cooldown. teleportToNextPathPoint
		// passes false, so it bypasses the cooldown but still restarts it.
		if(nullPath && teleportCooldown > 0)
			return; //teleports that drop the path are on a cooldown
		final double oriX = this.field_70165_t;
		final double oriY = this.field_70163_u;
		final double oriZ = this.field_70161_v;
		
		// The position is moved to the destination briefly so func_70625_a aims at the prey from
		// there; that facing is what gets sent.
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		if(this.prey != null)
			func_70625_a(this.prey, 180F, 180F);
		
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dataStream = new DataOutputStream(bytes);
		
		try
		{
			// Payload order: x, y, z as doubles, then field_70177_z and field_70125_A as floats,
			// 40 bytes in all, sent as tiny packet 0 to the whole dimension.
			dataStream.writeDouble(x);
			dataStream.writeDouble(y);
			dataStream.writeDouble(z);
			dataStream.writeFloat(this.field_70177_z);
			dataStream.writeFloat(this.field_70125_A);

			PacketDispatcher.sendPacketToAllInDimension(PacketDispatcher.getTinyPacket(Slender.instance, (short)0, bytes.toByteArray()), this.field_70170_p.field_73011_w.field_76574_g);
		} catch(IOException e)
		{
			// A write failure only prints the trace; the local move below still happens.
			e.printStackTrace();
		}
		if(nullPath)
			this.pathToEntity = null;
		//restore the old position before moving for real
		this.field_70165_t = oriX;
		this.field_70163_u = oriY;
		this.field_70161_v = oriZ;
		// Cooldown grows with the page count: 8 pages gives ceil(141.4)=142 ticks, 1 gives 50, and
		// 0 gives no cooldown.
		teleportCooldown = (int)Math.ceil(50*Math.sqrt(Slender.proxy.tickHandlerServer.pagesRemaining));
		this.func_70107_b(x, y, z);
	}
	
	public void teleport()
	{	
		List list = Slender.proxy.tickHandlerServer.teleportLocations;
		if(list.size() > 0)
		{
			int[] loc = (int[])list.get(field_70146_Z.nextInt(list.size()));
			// Block coordinates are centred with +0.5 and raised 0.05; an empty list leaves him in
			// place.
			teleport(loc[0] + 0.5, loc[1] + 0.05, loc[2] + 0.5);
		}
	}
	
	public void teleportToNextPathPoint()
	{
		if(pathToEntity == null)
			return;
		PathPoint point = pathToEntity.func_75877_a(pathToEntity.func_75873_e());
		// The current point is skipped when it is func_75870_c, the same end point
		// findPathToEntity measures against the target; the path itself is kept.
		if(point != pathToEntity.func_75870_c())
			teleport(point.field_75839_a + 0.5, point.field_75837_b + 0.05, point.field_75838_c + 0.5, false);
	}
	
	public void teleportWithinPlayerRadius(final EntityPlayer player, final double radius)
	{
		List list = Slender.proxy.tickHandlerServer.teleportLocations;
		if(list.size() > 0)
		{
			// Draws list.size() random entries with replacement, so some spots may be tried twice
			// and others never. Distance is measured from his own position, not the player's.
			for(int i = 0; i < list.size(); i++)
			{
				int[] loc = (int[])list.get(field_70146_Z.nextInt(list.size()));
				double dist = this.func_70011_f(loc[0] + 0.5, loc[1] + 0.05, loc[2] + 0.5);
				if(dist < radius)
				{
					teleport(loc[0] + 0.5, loc[1] + 0.05, loc[2] + 0.5);
					return;
				}
			}
		}
		// Reached only when no draw fell inside the radius: he then goes behind the player at that
		// distance, or to a random spot if the column there is blocked.
		teleportToPlayer(player, radius, true, true);
	}
	
	public void teleportToClosestPage()
	{
		List list = Slender.proxy.tickHandlerServer.pageLocations;
		if(list.size() > 0)
		{
			double dist = 5000.0D;
			int index = -1;
			for(int i = 0; i < list.size(); i++)
			{
				int[] loc = (int[])list.get(i);
				// Distance is taken from his own position; pages 5000 or more blocks away are
				// never chosen.
				double distance = this.func_70011_f(loc[0] + 0.5, loc[1] + 0.05, loc[2] + 0.5);
				if(distance < dist)
				{
					dist = distance;
					index = i;
				}
			}
			if(index != -1)
			{
				int[] loc = (int[])list.get(index);
				//avoid teleports under ground.
				int yCoord = this.getFirstUncoveredBlock(loc[0], loc[2]);
				// He is only placed at the page if the three stacked blocks from the surface of its
				// column up are empty, which fits his 2.4 height. Otherwise he goes near the prey.
				if(this.field_70170_p.func_72799_c(loc[0], yCoord, loc[2]) &&
						this.field_70170_p.func_72799_c(loc[0], yCoord + 1, loc[2]) &&
						this.field_70170_p.func_72799_c(loc[0], yCoord + 2, loc[2]))
					teleport(loc[0] + 0.5, loc[1] + 0.05, loc[2] + 0.5);
				else if(prey != null)
					this.teleportWithinPlayerRadius(prey, 60.0d - 54.0d*getHostility());
			}
		}
	}
	
	/**
	 * Locations are tried in list order, not at random; the first one where Slender.rayTrace finds
	 * nothing between the player's eye and that spot at his eye height wins.
	 */
	public void teleportInViewOfPlayer(final EntityPlayer player)
	{
		if(player == null)
		{
			teleport();
			return;
		}
		for(int i = 0; i < Slender.proxy.tickHandlerServer.teleportLocations.size(); i++)
		{
			int[] loc = (int[])Slender.proxy.tickHandlerServer.teleportLocations.get(i);
			MovingObjectPosition hit = Slender.rayTrace(
					player.field_70170_p.func_82732_R().func_72345_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v),
					player.field_70170_p.func_82732_R().func_72345_a(loc[0] + 0.5D, loc[1] + 0.05D + this.func_70047_e(), loc[2] + 0.5D),
					true, false, this.field_70170_p);
			if(hit == null)
			{
				teleport(loc[0] + 0.5, loc[1] + 0.05, loc[2] + 0.5);
				return;
			}
		}
	}

	public void teleportToPlayer(EntityPlayer player, double dist, boolean behind) {
		// Skips the column check, so the player's own y is used even if the spot is inside
		// terrain.
		teleportToPlayer(player, dist, behind, false);
	}
	
	public void teleportToPlayer(EntityPlayer player, double dist, boolean behind, boolean checkClear)
	{
		// For yaw 0 this gives offsetX=0 and offsetZ=1, matching getAngle's +z look. The pitch
		// factor cancels out in the normalisation, leaving a horizontal direction only.
		double offsetX = -MathHelper.func_76126_a(player.field_70177_z / 180.0F * (float)Math.PI) *
							MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float)Math.PI);
		double offsetZ = MathHelper.func_76134_b(player.field_70177_z / 180.0F * (float)Math.PI) *
							MathHelper.func_76134_b(player.field_70125_A / 180.0F * (float)Math.PI);
		double mag = Math.sqrt(offsetX*offsetX + offsetZ*offsetZ);
		offsetX /= mag;
		offsetZ /= mag;
		offsetX *= dist;
		offsetZ *= dist;
		double x = player.field_70165_t;
		// Subtracting field_70129_M from the player's y is the same adjustment findPathToEntity
		// uses for the target's height.
		double y = player.field_70163_u - player.field_70129_M;
		double z = player.field_70161_v;
		
		if(behind)
		{
			x -= offsetX;
			z -= offsetZ;
		} else
		{
			x += offsetX;
			z += offsetZ;
		}
		if(checkClear)
		{
			int xCoord = (int)Math.floor(x);
			int zCoord = (int)Math.floor(z);
			
			//avoid teleports under ground.
			int yCoord = this.getFirstUncoveredBlock(xCoord, zCoord);
			// When the column is clear, y is replaced by the column surface plus 0.51, dropping
			// the player's own height; otherwise he goes to a random teleport location.
			if(this.field_70170_p.func_72799_c(xCoord, yCoord, zCoord) &&
					this.field_70170_p.func_72799_c(xCoord, yCoord + 1, zCoord) &&
					this.field_70170_p.func_72799_c(xCoord, yCoord + 2, zCoord))
				y = yCoord + 0.51;
			else
			{
				teleport();
				return;
			}
		}
		teleport(x, y, z);
	}
	
	/**
	 * Returns the surface of the given column, the lowest y (at least 1) with only air above it, for teleporter location checks.
	 */
	public int getFirstUncoveredBlock(int x, int z) {
		// Scanning comes down from the top of the world and stops above the highest non-air block,
		// so caves and air pockets under the surface are not taken.
		int y = field_70170_p.func_72940_L();
		// For example, in a column whose highest solid block is at y=63 with air above, the loop
		// stops at 64; a column that is all air returns 1.
		while(y > 1 && field_70170_p.func_72799_c(x, y - 1,  z)) {
			y--;
		}
		return y;
	}

	@Override
    /**
     * Eye height used for the line of sight checks.
     */
    public float func_70047_e()
    {
        return 2.7F;
    }

	//he is never saved with the world
	@Override
	public boolean func_70039_c(NBTTagCompound tag)
	{
		return false;
	}
	
	@Override
	public boolean func_70692_ba()
    {
		return false;
    }
	
	public void findPathToEntity(EntityLivingBase entity)
	{
		// The search range is the current distance plus 20 blocks, so a target 30 blocks away gets
		// a 50-block search.
		this.pathToEntity = this.field_70170_p.func_72865_a(this, entity, (float)(entity.func_70032_d(this) + 20.0D), true, true, false, true);
		if(pathToEntity != null)
		{
			PathPoint point = pathToEntity.func_75870_c();
			double dx = entity.field_70165_t - point.field_75839_a;
			double dy = entity.field_70163_u - entity.field_70129_M - point.field_75837_b;
			double dz = entity.field_70161_v - point.field_75838_c;
			double dist = Math.sqrt(dx*dx + dy*dy + dz*dz);
			// A path whose end point lies more than 8 blocks from the target's feet is discarded.
			// A null pathToEntity then sends the next hunting cycle down the teleport branch.
			if(dist > 8.0)
			{
				pathToEntity = null;
			}
		}
		return;
	}
	
}
