// Stand-in for Minecraft's INetworkManager: a connection.
package net.minecraft.network;

public interface INetworkManager
{
}
