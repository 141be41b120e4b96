// Stand-in for FML's FMLNetworkHandler: gives each network mod an id, registers its client channel
// handlers when this process runs the client, and hands tiny packets to the mod of their id.
package cpw.mods.fml.common.network;

import cpw.mods.fml.relauncher.Side;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet131MapData;

public class FMLNetworkHandler
{
	private static final FMLNetworkHandler instance = new FMLNetworkHandler();

	private final Map<Object, NetworkModHandler> byMod = new HashMap<Object, NetworkModHandler>();
	private final Map<Integer, NetworkModHandler> byId = new HashMap<Integer, NetworkModHandler>();

	public static FMLNetworkHandler instance()
	{
		return instance;
	}

	public void registerNetworkMod(Object mod, NetworkMod spec, Side side) throws Exception
	{
		ITinyPacketHandler tiny = spec.tinyPacketHandler() == NetworkMod.NULL.class ? null : spec.tinyPacketHandler().newInstance();
		NetworkModHandler handler = new NetworkModHandler(byId.size() + 1, tiny);
		byMod.put(mod, handler);
		byId.put(handler.getNetworkId(), handler);
		// Only client handlers are registered here; FML also registers serverPacketHandlerSpec
		// handlers.
		NetworkMod.SidedPacketHandler client = spec.clientPacketHandlerSpec();
		if(side == Side.CLIENT && client.packetHandler() != NetworkMod.NULL.class)
		{
			IPacketHandler packetHandler = client.packetHandler().newInstance();
			for(String channel : client.channels())
			{
				NetworkRegistry.instance().registerChannel(packetHandler, channel, Side.CLIENT);
			}
		}
	}

	public NetworkModHandler findNetworkModHandler(Object mod)
	{
		return byMod.get(mod);
	}

	/** Hands a tiny packet that reached the client to the handler of the mod with its id. */
	public static void handlePacket131Packet(NetHandler handler, Packet131MapData mapData)
	{
		NetworkModHandler mod = instance.byId.get((int)mapData.field_73438_a);
		if(mod != null && mod.hasTinyPacketHandler())
		{
			mod.getTinyPacketHandler().handle(handler, mapData);
		}
	}
}
