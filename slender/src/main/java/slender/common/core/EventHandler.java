/*
 * Handles Forge events. When a server world with provider id 0 loads, its list is loaded. On the
 * client, when sounds load, it finds the same sound .pak that ClientProxy looks for and scans its
 * zip entries. Files under the sound folder go to one pool of the sound manager and files under
 * the records folder to another, each named with a "slender:" prefix.
 */
package slender.common.core;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ichun.core.ResourceHelper;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.WorldEvent;

import slender.common.Slender;

public class EventHandler
{
	@ForgeSubscribe
    public void onWorldLoad(WorldEvent.Load event)
    {
    	// Both checks are needed: client worlds and other dimensions are skipped, and the cast
    	// below relies on the instanceof test.
    	if(event.world.field_73011_w.field_76574_g == 0 && event.world instanceof WorldServer)
    	{
    		Slender.loadList((WorldServer)event.world);
    	}
    }

	@SideOnly(Side.CLIENT)
	@ForgeSubscribe
	public void onSoundLoad(SoundLoadEvent event)
	{
		File soundsFile = null;
		File[] files = ResourceHelper.getModsFolder().listFiles();
		for(File file : files)
		{
			// This uses the same match rule as ClientProxy, and the first match wins.
			if(!file.isDirectory() && file.getName().toLowerCase().contains("slender") && file.getName().toLowerCase().contains("sound") && file.getName().toLowerCase().endsWith(".pak"))
			{
				soundsFile = file;
				break;
			}
		}

		if(soundsFile != null)
		{
			// Try-with-resources closes the zip even when the scan throws.
			try(ZipFile zipFile = new ZipFile(soundsFile))
			{
				Enumeration entries = zipFile.entries();

				while (entries.hasMoreElements()) 
				{
					ZipEntry entry = (ZipEntry)entries.nextElement();
					if (!entry.isDirectory()) 
					{
						// For example, "assets/slender/sound/static1.ogg" is added as
						// "slender:static1.ogg", and subfolders keep their path after the prefix.
						// Entries outside both folders are ignored.
						if(entry.getName().startsWith("assets/slender/sound/"))
						{
							event.manager.field_77379_b.func_77459_a("slender:" + entry.getName().substring("assets/slender/sound/".length(), entry.getName().length())); 
						}
						else if(entry.getName().startsWith("assets/slender/records/"))
						{
							event.manager.field_77380_c.func_77459_a("slender:" + entry.getName().substring("assets/slender/records/".length(), entry.getName().length()));
						}
					}
				}
			}
			catch (EOFException e) 
			{
				Slender.console("Sound Pack is corrupted!");
			}
			catch (IOException e) 
			{
				Slender.console("Cannot read sound pack!");
			}
			catch (Exception e) 
			{
				Slender.console("Unhandled exception loading sounds!");
			}
		}
	}
}
