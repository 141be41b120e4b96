// Stand-in for Forge's DimensionManager: the loaded world of each dimension and the save folder.
package net.minecraftforge.common;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldServer;

public class DimensionManager
{
	private static final Map<Integer, WorldServer> worlds = new HashMap<Integer, WorldServer>();
	private static File saveRoot;

	public static WorldServer getWorld(int id)
	{
		return worlds.get(id);
	}

	public static void setWorld(int id, WorldServer world)
	{
		worlds.put(id, world);
	}

	public static File getCurrentSaveRootDirectory()
	{
		return saveRoot;
	}

	public static void setSaveRoot(File folder)
	{
		saveRoot = folder;
	}
}
