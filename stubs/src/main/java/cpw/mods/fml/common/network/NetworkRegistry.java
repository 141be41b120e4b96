// Stand-in for FML's NetworkRegistry: the client's packet handlers of each channel (the mod has no
// server-side handler).
package cpw.mods.fml.common.network;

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

	public static NetworkRegistry instance()
	{
		return instance;
	}

	/**
	 * The side is ignored and every handler goes to the client table, unlike FML.
	 */
	public void registerChannel(IPacketHandler handler, String channelName, Side side)
	{
		if(!client.containsKey(channelName))
		{
			client.put(channelName, new ArrayList<IPacketHandler>());
		}
		client.get(channelName).add(handler);
	}

	/** A packet the server sent reaches the client's handlers of its channel, with the client's player. */
	public void handleClientPacket(INetworkManager manager, Packet250CustomPayload packet)
	{
		List<IPacketHandler> handlers = client.get(packet.field_73630_a);
		if(handlers != null)
		{
			for(IPacketHandler handler : handlers)
			{
				handler.onPacketData(manager, packet, (Player)Minecraft.func_71410_x().field_71439_g);
			}
		}
	}
}
