// Stand-in for Minecraft's NetHandler: the handler of one end of a connection.
package net.minecraft.network.packet;

public class NetHandler
{
}
