/*
 * Client-side proxy that fills in the CommonProxy hooks for the client. It finds a sound .pak in
 * the mods folder, starts a resource download thread, and adds the pack to Minecraft's default
 * resource pack list. It registers renderers for the page and Slender entities. It also creates
 * both tick handlers and stores them in CommonProxy's static fields, where the packet handler and
 * renderer read them.
 */
package slender.client.core;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.ObfuscationReflectionHelper;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import ichun.core.ObfHelper;
import ichun.core.ResourceHelper;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.FileResourcePack;
import net.minecraft.client.resources.ResourcePack;

import slender.client.render.RenderPage;
import slender.client.render.RenderSlender;
import slender.client.thread.ThreadDownloadResources;
import slender.common.core.CommonProxy;
import slender.common.core.TickHandlerServer;
import slender.common.entity.EntityPage;
import slender.common.entity.EntitySlender;

public class ClientProxy extends CommonProxy
{
	@Override
    public void loadResourcePack()
    {
		File soundsFile = null;
		File[] files = ResourceHelper.getModsFolder().listFiles();
		for(File file : files)
		{
			// A file matches when it is not a directory and its lower-cased name contains
			// "slender" and "sound" and ends in ".pak", so "SlenderSounds.PAK" matches. The first
			// match in listing order wins.
			if(!file.isDirectory() && file.getName().toLowerCase().contains("slender") && file.getName().toLowerCase().contains("sound") && file.getName().toLowerCase().endsWith(".pak"))
			{
				soundsFile = file;
				break;
			}
		}
	    
	   // The download thread starts whether or not a pack was found. A failure to start it is
	   // printed and does not stop the pack step below.
	   try {
		new ThreadDownloadResources(Minecraft.func_71410_x()).start();
	    }
	    catch (Exception e) {
		e.printStackTrace();
	    }
	
	   if(soundsFile != null)
       {
	       try
	       {
		       // Each of the three listed names is tried in turn to reach the private list. A
		       // failure prints a warning and the stack trace, and the pack is not added.
		       List<ResourcePack> resourcePackList = (List<ResourcePack>)ObfuscationReflectionHelper.getPrivateValue(Minecraft.class, Minecraft.func_71410_x(), new String[] { "aq", "field_110449_ao", "defaultResourcePacks" });
		       resourcePackList.add(new FileResourcePack(soundsFile));
	       }
	       catch (Exception e)
	       {
	    	   ObfHelper.obfWarning();
	           e.printStackTrace();
	       }
       }
    }
	
	@Override
	public void initRenderersAndTextures() 
	{
		RenderingRegistry.registerEntityRenderingHandler(EntityPage.class, new RenderPage());
		RenderingRegistry.registerEntityRenderingHandler(EntitySlender.class, new RenderSlender());
	}
	
	@Override
	public void initTickHandlers()
	{
        // Both handlers go into static fields, so this call must run before any packet or render
        // code reads tickHandlerClient.
        tickHandlerServer = new TickHandlerServer();
		TickRegistry.registerTickHandler(tickHandlerServer, Side.SERVER);
        tickHandlerClient = new TickHandlerClient();
		TickRegistry.registerTickHandler(tickHandlerClient, Side.CLIENT);
	}
}
