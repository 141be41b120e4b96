// Stand-in for Minecraft's NBTTagCompound: saved entity data (the stand-in saves none).
package net.minecraft.nbt;

public class NBTTagCompound
{
}
