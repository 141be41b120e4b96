// Stand-in for the ichun.core library's ResourceHelper: where the game's mods folder is.
package ichun.core;

import cpw.mods.fml.common.Loader;

import java.io.File;

public class ResourceHelper
{
	public static File getModsFolder()
	{
		File folder = new File(Loader.minecraftDir, "mods");
		folder.mkdirs();
		return folder;
	}
}
