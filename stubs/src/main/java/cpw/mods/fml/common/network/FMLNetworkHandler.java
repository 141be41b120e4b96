// Stand-in for FML's FMLNetworkHandler: gives each network mod an id, registers its channel
// handlers for the sides this process runs, and hands tiny packets to the mod of their id.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.Loader;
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
		register(spec.packetHandler(), spec.channels(), Side.SERVER);
		register(spec.serverPacketHandlerSpec().packetHandler(), spec.serverPacketHandlerSpec().channels(), Side.SERVER);
		if(side == Side.CLIENT)
		{
			register(spec.packetHandler(), spec.channels(), Side.CLIENT);
			register(spec.clientPacketHandlerSpec().packetHandler(), spec.clientPacketHandlerSpec().channels(), Side.CLIENT);
		}
	}

	private static void register(Class<? extends IPacketHandler> type, String[] channels, Side side) throws Exception
	{
		if(type != NetworkMod.NULL.class)
		{
			IPacketHandler handler = type.newInstance();
			for(String channel : channels)
			{
				NetworkRegistry.instance().registerChannel(handler, channel, side);
			}
		}
	}

	public NetworkModHandler findNetworkModHandler(Object mod)
	{
		return byMod.get(mod);
	}

	/** On the client, hands a tiny packet to the handler of the mod with its id. */
	public static void handlePacket131Packet(NetHandler handler, Packet131MapData mapData)
	{
		NetworkModHandler mod = instance.byId.get((int)mapData.field_73438_a);
		if(Loader.side == Side.CLIENT && mod != null && mod.hasTinyPacketHandler())
		{
			mod.getTinyPacketHandler().handle(handler, mapData);
		}
	}
}
