// Stand-in for Minecraft's NetServerHandler: the server end of a player's connection. What it
// sends is kept in 'sent' and, when this process runs the client too, handed to the client's
// registered handlers.
package net.minecraft.network;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet131MapData;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetServerHandler extends NetHandler implements INetworkManager
{
	public final EntityPlayerMP player;
	public final List<Packet> sent = new ArrayList<Packet>();

	public NetServerHandler(EntityPlayerMP player)
	{
		this.player = player;
	}

	public void func_72569_a(double x, double y, double z, float yaw, float pitch)
	{
		// Only moves the player; Minecraft's handler also sends the new place to the client.
		player.func_70080_a(x, y, z, yaw, pitch);
	}

	public void func_72567_b(Packet packet)
	{
		sent.add(packet);
		if(Loader.side != Side.CLIENT)
		{
			return;
		}
		if(packet instanceof Packet250CustomPayload)
		{
			NetworkRegistry.instance().handleClientPacket(this, (Packet250CustomPayload)packet);
		}
		else if(packet instanceof Packet131MapData)
		{
			FMLNetworkHandler.handlePacket131Packet(this, (Packet131MapData)packet);
		}
	}
}
