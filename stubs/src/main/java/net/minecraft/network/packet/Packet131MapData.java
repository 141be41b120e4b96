// Stand-in for Minecraft's Packet131MapData: FML's tiny packet, an id, a tag and bytes.
package net.minecraft.network.packet;

public class Packet131MapData extends Packet
{
	public short field_73438_a;
	public short field_73436_b;
	public byte[] field_73437_c;

	public Packet131MapData(short itemID, short uniqueID, byte[] data)
	{
		field_73438_a = itemID;
		field_73436_b = uniqueID;
		field_73437_c = data;
	}
}
