package slender.client.render;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import slender.common.entity.EntityPage;
import SelroNo.SideFaceRenderer;

/**
 * Draws a page on its wall: the page's direction is the side of SideFaceRenderer, whose sides 2 to 5
 * are the same walls as the server's page directions.
 */
public class RenderPage extends Render
{
	private final SideFaceRenderer sideRenderer = new SideFaceRenderer();

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityPage page = (EntityPage)entity;
		func_110777_b(page);
		// Push and pop keep this translation from carrying over into later draws.
		GL11.glPushMatrix();
		GL11.glColor3f(1F, 1F, 1F);
		// The page stands in the middle of its block, so the block's corner is half a block back.
		GL11.glTranslated(x - 0.5D, y, z - 0.5D);
		sideRenderer.renderSide(page.field_70170_p, x, y, z, page.dir);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		// The index is taken modulo 8 to pick one of eight textures; for example, index 9 uses
		// page1.
		return new ResourceLocation("slender", "textures/pages/page" + ((EntityPage)entity).index % 8 + ".png");
	}
}
