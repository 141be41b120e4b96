// Stand-in for Minecraft's MovingObjectPosition: the hit of a ray that met a block. The project
// only asks whether there was one.
package net.minecraft.util;

public class MovingObjectPosition
{
}
