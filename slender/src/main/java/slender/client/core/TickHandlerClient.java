package slender.client.core;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

import slender.common.entity.EntitySlender;

/**
 * The client's view of the game, filled by the packets from the server. Each client tick counts
 * the page message and page sound timers down; while the message runs, the overlay shows how many
 * of the 8 pages are collected.
 */
public class TickHandlerClient implements ITickHandler
{
	public int gamemode = 0;
	public boolean endGame = false;
	public List pageLocations = new ArrayList();
	public int showPageTimeout = 0;
	public int soundTimeout = 0;
	public EntitySlender slender;
	public Entity captured;

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// type must equal a single-element set exactly. A call carrying both CLIENT and RENDER
		// matches neither branch.
		if(type.equals(EnumSet.of(TickType.CLIENT)))
		{
			// The sound plays on the tick the timer starts, 400 ticks before another may.
			if(soundTimeout == 400)
			{
				// Any reset to 400 plays the sound again on the next client tick, even while a
				// previous timer is still running.
				mc.field_71416_A.func_77366_a("slender:page", 1.0F, 1.0F);
			}
			// Both timers stop at 0 and never go negative.
			if(soundTimeout > 0)
			{
				soundTimeout--;
			}
			if(showPageTimeout > 0)
			{
				showPageTimeout--;
			}
		}
		else if(type.equals(EnumSet.of(TickType.RENDER)) && showPageTimeout > 0)
		{
			// The number shown is 8 minus the list size. For example, 3 entries show "Pages 5/8".
			mc.field_71466_p.func_78261_a("Pages " + (8 - pageLocations.size()) + "/8", 10, 10, 0xFFFFFF);
		}
	}

	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of(TickType.CLIENT, TickType.RENDER);
	}

	@Override
	public String getLabel()
	{
		return "TickHandlerClientSlender";
	}
}
