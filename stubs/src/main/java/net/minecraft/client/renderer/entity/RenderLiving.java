// Stand-in for Minecraft's RenderLiving: binds the entity's skin and draws its model at the
// entity's place, turned to its body yaw, lit by its brightness, the head at its look angles.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

import org.lwjgl.opengl.GL11;

public abstract class RenderLiving extends Render
{
	protected ModelBase field_77045_g;

	public RenderLiving(ModelBase model, float shadowSize)
	{
		field_77045_g = model;
	}

	public void func_77031_a(EntityLiving entity, double x, double y, double z, float yaw, float partialTicks)
	{
		func_110777_b(entity);
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		float brightness = entity.func_70013_c(partialTicks);
		GL11.glColor3f(brightness, brightness, brightness);
		GL11.glTranslated(x, y - entity.field_70129_M, z);
		GL11.glRotatef(180.0F - entity.field_70761_aq, 0F, 1F, 0F);
		GL11.glScalef(-1F, -1F, 1F);
		GL11.glTranslatef(0F, -1.5078125F, 0F);
		field_77045_g.func_78088_a(entity, 0F, 0F, entity.field_70173_aa + partialTicks, entity.field_70759_as - entity.field_70761_aq, entity.field_70125_A, 0.0625F);
		GL11.glPopMatrix();
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		func_77031_a((EntityLiving)entity, x, y, z, yaw, partialTicks);
	}
}
