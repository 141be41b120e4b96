// Stand-in for the ichun.core library's ObfHelper: the warning when a private field of the game
// cannot be reached.
package ichun.core;

public class ObfHelper
{
	public static void obfWarning()
	{
		System.err.println("Forgot to update obfuscation! A private field of the game could not be reached.");
	}
}
