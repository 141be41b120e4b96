// Stand-in for Minecraft's FileResourcePack: a resource pack in a zip file.
package net.minecraft.client.resources;

import java.io.File;

public class FileResourcePack implements ResourcePack
{
	private final File file;

	public FileResourcePack(File file)
	{
		this.file = file;
	}

	@Override
	public String func_130077_b()
	{
		return file.getName();
	}
}
