// Stand-in for FML's TickType.
package cpw.mods.fml.common;

public enum TickType
{
	/**
	 * FML also has GUI, CLIENTGUI, WORLDLOAD and SERVER.
	 */
	WORLD, RENDER, PLAYER, CLIENT
}
