// Stand-in for FML's NetworkModHandler: a network mod's id and tiny packet handler.
package cpw.mods.fml.common.network;

public class NetworkModHandler
{
	private final int networkId;
	private final ITinyPacketHandler tinyPacketHandler;

	public NetworkModHandler(int networkId, ITinyPacketHandler tinyPacketHandler)
	{
		this.networkId = networkId;
		this.tinyPacketHandler = tinyPacketHandler;
	}

	public int getNetworkId()
	{
		return networkId;
	}

	public boolean hasTinyPacketHandler()
	{
		return tinyPacketHandler != null;
	}

	public ITinyPacketHandler getTinyPacketHandler()
	{
		return tinyPacketHandler;
	}
}
