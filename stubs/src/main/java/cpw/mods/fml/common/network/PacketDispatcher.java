// Stand-in for FML's PacketDispatcher: sends packets down the players' connections.
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet131MapData;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class PacketDispatcher
{
	public static void sendPacketToPlayer(Packet packet, Player player)
	{
		((EntityPlayerMP)player).field_71135_a.func_72567_b(packet);
	}

	public static void sendPacketToAllInDimension(Packet packet, int dimId)
	{
		World world = DimensionManager.getWorld(dimId);
		for(Object player : world.field_73010_i.toArray())
		{
			sendPacketToPlayer(packet, (Player)player);
		}
	}

	public static Packet131MapData getTinyPacket(Object mod, short tag, byte[] data)
	{
		return new Packet131MapData((short)FMLNetworkHandler.instance().findNetworkModHandler(mod).getNetworkId(), tag, data);
	}
}
