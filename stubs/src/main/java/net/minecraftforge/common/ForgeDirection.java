// Stand-in for Forge's ForgeDirection: the six sides, 0 to 5.
package net.minecraftforge.common;

public enum ForgeDirection
{
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;

	public static ForgeDirection getOrientation(int side)
	{
		return side >= 0 && side < 6 ? values()[side] : UNKNOWN;
	}
}
