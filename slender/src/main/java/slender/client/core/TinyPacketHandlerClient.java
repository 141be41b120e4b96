package slender.client.core;

import cpw.mods.fml.common.network.ITinyPacketHandler;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.network.packet.NetHandler;
import net.minecraft.network.packet.Packet131MapData;

import slender.common.Slender;
import slender.common.entity.EntitySlender;

/**
 * Receives the map-data packets the server sends with the mod's network id: 0 moves the client's
 * Slender at once (x, y, z, yaw, pitch), 1 names the captured entity, 4 tells the caught player.
 */
public class TinyPacketHandlerClient implements ITinyPacketHandler
{
	@Override
	public void handle(NetHandler handler, Packet131MapData mapData)
	{
		Minecraft mc = Minecraft.func_71410_x();
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(mapData.field_73437_c));
		try
		{
			// field_73436_b selects the message; other ids are ignored. A payload too short for
			// its reads throws an IOException, which is swallowed, so the message then has no
			// effect.
			switch(mapData.field_73436_b)
			{
			case 0:
			{
				// The read order must match the server's write order: three doubles, then two
				// floats.
				double x = data.readDouble();
				double y = data.readDouble();
				double z = data.readDouble();
				float yaw = data.readFloat();
				float pitch = data.readFloat();
				// This stays null until the client tick handler holds a Slender, and the move is
				// dropped until then.
				EntitySlender slender = Slender.proxy.tickHandlerClient.slender;
				if(slender != null)
				{
					slender.func_70080_a(x, y, z, yaw, pitch);
					// The same point is written here too, so the entity shows at the new spot at
					// once rather than easing toward it.
					slender.field_70169_q = x;
					slender.field_70167_r = y;
					slender.field_70166_s = z;
				}
				break;
			}
			case 1:
				Slender.proxy.tickHandlerClient.captured = mc.field_71441_e.func_73045_a(data.readInt());
				break;
			case 4:
				mc.field_71416_A.func_77366_a("slender:caught", 1.0F, 1.0F);
				break;
			}
		}
		catch(IOException e)
		{
		}
	}
}
