/*
 * Decodes custom payload packets sent to the client. Every packet starts with an id byte, then the
 * gamemode int and endGame boolean, which are stored on the client tick handler whatever the id.
 * After that comes a body that depends on the id; only id 0, a page list, has one.
 */
package slender.client.core;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

import slender.common.Slender;
import slender.common.core.CommonProxy;

public class PacketHandlerClient implements IPacketHandler
{
	@Override
	public void onPacketData(INetworkManager network, Packet250CustomPayload packet, Player player) 
	{
        DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.field_73629_c));
		
        try
		{
        	// Order matters: the id, gamemode and endGame are read before the switch, so every
        	// packet type must write them first.
        	int id = data.readByte();
        	
        	Slender.proxy.tickHandlerClient.gamemode = data.readInt();
        	Slender.proxy.tickHandlerClient.endGame = data.readBoolean();

        	switch(id)
        	{
        	case 0://Page Update
        	{
        		List pages = Slender.proxy.tickHandlerClient.pageLocations;
        		int oriPageCount = pages.size();
        		pages.clear();
        		// The body is a count followed by four ints per page, and each group of four
        		// becomes one int[4] entry.
        		for(int i = 0, size = data.readInt(); i < size; i++)
        		{
        			pages.add(new int[] {data.readInt(), data.readInt(), data.readInt(), data.readInt()});
        		}
        		
        		// The timeouts start only when the list shrinks by exactly one. For example, 5
        		// pages to 4 sets 60 and 400, while 5 to 3 or 5 to 5 does not.
        		if(oriPageCount - 1 == pages.size())
        		{
        			Slender.proxy.tickHandlerClient.showPageTimeout = 60;
        			Slender.proxy.tickHandlerClient.soundTimeout = 400;
        		}
        	}
        	
        	break;
        	
        	}
		}
        catch (IOException ex)
        {
        }
	}
}
