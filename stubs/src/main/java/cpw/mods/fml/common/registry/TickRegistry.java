// Stand-in for FML's TickRegistry: the tick handlers of each side, and the host's call to them: a
// handler that ticks a type gets it as its own single-type set.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TickRegistry
{
	private static final List<ITickHandler> client = new ArrayList<ITickHandler>();
	private static final List<ITickHandler> server = new ArrayList<ITickHandler>();

	public static void registerTickHandler(ITickHandler handler, Side side)
	{
		(side == Side.CLIENT ? client : server).add(handler);
	}

	public static void tickStart(Side side, TickType type, Object... data)
	{
		for(ITickHandler handler : side == Side.CLIENT ? client : server)
		{
			if(handler.ticks().contains(type))
			{
				handler.tickStart(EnumSet.of(type), data);
			}
		}
	}

	public static void tickEnd(Side side, TickType type, Object... data)
	{
		for(ITickHandler handler : side == Side.CLIENT ? client : server)
		{
			if(handler.ticks().contains(type))
			{
				handler.tickEnd(EnumSet.of(type), data);
			}
		}
	}
}
