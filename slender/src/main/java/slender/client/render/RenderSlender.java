/*
 * Renders the Slender entity with ModelSlender and a shadow size of 0.45. Both render entry points
 * pass through renderSlender. It zeroes a counter on the entity, then hands drawing to the base
 * class only when the game mode and world time allow. The skin texture is a single fixed resource.
 */
package slender.client.render;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;

import slender.client.model.ModelSlender;
import slender.common.Slender;
import slender.common.core.CommonProxy;
import slender.common.entity.EntitySlender;

public class RenderSlender extends RenderLiving
{
    public RenderSlender()
    {
        super(new ModelSlender(), 0.45F);
    }
    
	public void renderSlender(EntitySlender slender, double x, double y, double z, float yaw, float partialTicks)
	{
		// Any positive value is reset to 0 before the drawing decision is made.
		if(slender.field_70737_aN > 0)
		{
			slender.field_70737_aN = 0;
		}

  	    // In game mode 0 the model is drawn only while the hour of the day is strictly between 14000 and
  	    // 22000. In any other mode it is always drawn.
  	    if(slender.field_70170_p.func_72820_D() % 24000L > 14000L && slender.field_70170_p.func_72820_D() % 24000L < 22000L && Slender.proxy.tickHandlerClient.gamemode == 0)
  	    {
  	    	super.func_77031_a(slender, x, y, z, yaw, partialTicks);
  	    }
        else if(Slender.proxy.tickHandlerClient.gamemode != 0)
        {
        	super.func_77031_a(slender, x, y, z, yaw, partialTicks);
        }
	}
	
	@Override
    public void func_77031_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
    {
		// The entity is cast without a check, so registering this renderer for any other entity
		// type throws ClassCastException.
		renderSlender((EntitySlender)entity, x, y, z, yaw, partialTicks);
    }
    
    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        renderSlender((EntitySlender)entity, x, y, z, yaw, partialTicks);
    }
	
	/**
	 * One static instance is shared by every entity this renderer draws.
	 */
	private static final ResourceLocation texture = new ResourceLocation("slender", "textures/model/skin_slender.png");
    
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return texture;
    }
}
