// Stand-in for FML's Side: the two sides a class or handler belongs to.
package cpw.mods.fml.relauncher;

public enum Side
{
	CLIENT, SERVER
}
