package slender.client.thread;

import ichun.core.ResourceHelper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.minecraft.client.Minecraft;

import slender.common.Slender;

/**
 * Downloads the sound pack from the URL in the mod's config into the mods folder, when no sound
 * pack is there yet, so that the next start finds it.
 */
public class ThreadDownloadResources extends Thread
{
	public ThreadDownloadResources(Minecraft mc)
	{
		super("Slender Sound Pack Download");
		// As a daemon thread it does not keep the game process alive if the game exits
		// mid-download.
		setDaemon(true);
	}

	@Override
	public void run()
	{
		File mods = ResourceHelper.getModsFolder();
		for(File file : mods.listFiles())
		{
			// This is the same name test the sound loader uses: any file whose name holds both
			// "slender" and "sound" and ends in .pak counts as a pack already present.
			if(!file.isDirectory() && file.getName().toLowerCase().contains("slender") && file.getName().toLowerCase().contains("sound") && file.getName().toLowerCase().endsWith(".pak"))
			{
				return;
			}
		}
		if(Slender.soundPackURL.isEmpty())
		{
			Slender.console("No sound pack URL is set, so no sound pack is downloaded.");
			return;
		}
		// The copy goes to a .part name, which the .pak test never matches. Only a finished copy
		// is moved to the final name.
		File part = new File(mods, "slender_sounds.pak.part");
		try(InputStream in = new URL(Slender.soundPackURL).openStream())
		{
			Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
			Files.move(part.toPath(), new File(mods, "slender_sounds.pak").toPath(), StandardCopyOption.REPLACE_EXISTING);
			Slender.console("Sound pack downloaded. It is used from the next start.");
		}
		catch(Exception e)
		{
			// Removes any partial file, so a failed download leaves no .part behind.
			part.delete();
			Slender.console("Cannot download the sound pack: " + e);
		}
	}
}
