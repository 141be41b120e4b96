// Stand-in for Minecraft's ResourcePack.
package net.minecraft.client.resources;

public interface ResourcePack
{
	String func_130077_b();
}
