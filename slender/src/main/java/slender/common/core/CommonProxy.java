/*
 * Proxy hooks shared by both sides, called during mod setup. initMod registers the page and
 * Slender entities and creates the two items from consecutive IDs. It also adds a crafting recipe
 * for the detector and registers display names and a death message. Only the server tick handler
 * is registered here; the renderer and resource pack hooks are empty and are filled in by the
 * client subclass.
 */
package slender.common.core;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import slender.client.core.TickHandlerClient;
import slender.common.Slender;
import slender.common.entity.EntityPage;
import slender.common.entity.EntitySlender;
import slender.common.item.ItemPageDetector;
import slender.common.item.ItemPagePlacer;

public class CommonProxy 
{	
	/**
	 * These are static, so each holds one handler for the whole process, and both stay null until
	 * initTickHandlers runs. This class never sets tickHandlerClient.
	 */
	public static TickHandlerClient tickHandlerClient = null;
	public static TickHandlerServer tickHandlerServer = null;
	
	public void initMod()
    {
		// The page uses entity id 90, tracking range 160, an update frequency of Integer.MAX_VALUE
		// and no velocity updates. The Slender uses id 87, updates every 2 and sends velocity.
		EntityRegistry.registerModEntity(EntityPage.class, "slender_page", 90, Slender.instance, 160, Integer.MAX_VALUE, false);
        EntityRegistry.registerModEntity(EntitySlender.class, "slender_slendy", 87, Slender.instance, 160, 2, true);
        
        // The items take IDs itemIDBase and itemIDBase + 1, so both IDs must be free.
        Slender.pageDetector = (new ItemPageDetector(Slender.itemIDBase)).func_77655_b("SlenderPageDetector");
        Slender.pagePlacer = (new ItemPagePlacer(Slender.itemIDBase + 1)).func_77655_b("SlenderPagePlacer");
        
        // The three pattern rows map each character through the key pairs that follow, and the
        // recipe yields one detector with damage value 0.
        GameRegistry.addRecipe(new ItemStack(Slender.pageDetector, 1, 0), new Object[] { "###", "IEI", "#R#", '#', Block.field_72003_bq, 'I', Item.field_77703_o, 'E', Item.field_77730_bn, 'R', Item.field_77767_aC });
        
        LanguageRegistry.addName(Slender.pageDetector, "Page Detector");
        LanguageRegistry.addName(Slender.pagePlacer, "Book of Notes");
        // The %1$s placeholder is filled with the first format argument when the message is built.
        LanguageRegistry.instance().addStringLocalization("death.attack.slender", "%1$s has been taken by the Slenderman");
    }
	
	public void initRenderersAndTextures() 
	{
	}
	
	public void initTickHandlers()
	{
        tickHandlerServer = new TickHandlerServer();
		TickRegistry.registerTickHandler(tickHandlerServer, Side.SERVER);
	}
	
	public void loadResourcePack()
	{}
}
