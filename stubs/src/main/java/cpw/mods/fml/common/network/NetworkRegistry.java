// Stand-in for FML's NetworkRegistry: the packet handlers of each channel, per side.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkRegistry
{
	private static final NetworkRegistry instance = new NetworkRegistry();

	private final Map<String, List<IPacketHandler>> client = new HashMap<String, List<IPacketHandler>>();
	private final Map<String, List<IPacketHandler>> server = new HashMap<String, List<IPacketHandler>>();

	public static NetworkRegistry instance()
	{
		return instance;
	}

	public void registerChannel(IPacketHandler handler, String channelName, Side side)
	{
		Map<String, List<IPacketHandler>> map = side == Side.CLIENT ? client : server;
		if(!map.containsKey(channelName))
		{
			map.put(channelName, new ArrayList<IPacketHandler>());
		}
		map.get(channelName).add(handler);
	}

	/** A packet the server sent reaches the client's handlers of its channel, with the client's player. */
	public void handleClientPacket(INetworkManager manager, Packet250CustomPayload packet)
	{
		List<IPacketHandler> handlers = client.get(packet.field_73630_a);
		if(Loader.side == Side.CLIENT && handlers != null)
		{
			for(IPacketHandler handler : handlers)
			{
				handler.onPacketData(manager, packet, (Player)Minecraft.func_71410_x().field_71439_g);
			}
		}
	}
}
