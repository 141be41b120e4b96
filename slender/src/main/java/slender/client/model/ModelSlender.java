/*
 * Six-box humanoid model with a tall thin build. The constructor gives each part a texture offset,
 * box bounds and pivot, all at zero rotation. Rendering first sets angles and then draws each part
 * at the given scale. Only the head turns, following the entity's head pitch and yaw; the limbs
 * keep their rest pose.
 */
package slender.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelSlender extends ModelBase
{
	ModelRenderer LegR;
	ModelRenderer Body;
	ModelRenderer Head;
    ModelRenderer LegL;
    ModelRenderer ArmR;
    ModelRenderer ArmL;
    
	public ModelSlender()
	{
		// Both legs use texture offset (10, 0) and both arms use (0, 0), so each pair shares one
		// region of the skin.
		LegR = new ModelRenderer(this, 10, 0);
		LegR.func_78789_a(-1.5F, 0F, -1.5F, 3, 22, 3);
		LegR.func_78793_a(-2F, 2F, 0F);
		LegR.field_78795_f = 0F;
		LegR.field_78796_g = 0F;
		LegR.field_78808_h = 0F;
		Body = new ModelRenderer(this, 22, 0);
		// The box spans y from -8 to 8 about a pivot at -6, so the body runs from -14 to 2. It
		// meets the legs' pivot at y 2 and the head's pivot at y -14.
		Body.func_78789_a(-4.5F, -8F, -2F, 9, 16, 4);
		Body.func_78793_a(0F, -6F, 0F);
		Body.field_78795_f = 0F;
		Body.field_78796_g = 0F;
		Body.field_78808_h = 0F;
		Head = new ModelRenderer(this, 22, 20);
		// The head box spans y from -5 to 0 above its pivot, so it sits from -19 to -14, on top of
		// the body.
		Head.func_78789_a(-1.5F, -5F, -1.5F, 3, 5, 3);
		Head.func_78793_a(0F, -14F, 0F);
		Head.field_78795_f = 0F;
		Head.field_78796_g = 0F;
		Head.field_78808_h = 0F;
		LegL = new ModelRenderer(this, 10, 0);
		LegL.func_78789_a(-1.5F, 0F, -1.5F, 3, 22, 3);
		LegL.func_78793_a(2F, 2F, 0F);
		LegL.field_78795_f = 0F;
		LegL.field_78796_g = 0F;
		LegL.field_78808_h = 0F;
		ArmR = new ModelRenderer(this, 0, 0);
		// The arm box runs from y -2 to 26 about a pivot at -11, so the arm spans -13 to 15. Its x
		// range of -2 to 0 about pivot -4.5 puts it just outside the body's edge; ArmL mirrors
		// this with x 0 to 2 about 4.5.
		ArmR.func_78789_a(-2F, -2F, -1.5F, 2, 28, 3);
		ArmR.func_78793_a(-4.5F, -11F, 0F);
		ArmR.field_78795_f = 0F;
		ArmR.field_78796_g = 0F;
		ArmR.field_78808_h = 0F;
		ArmL = new ModelRenderer(this, 0, 0);
		ArmL.func_78789_a(0F, -2F, -1.5F, 2, 28, 3);
		ArmL.func_78793_a(4.5F, -11F, 0F);
		ArmL.field_78795_f = 0F;
		ArmL.field_78796_g = 0F;
		ArmL.field_78808_h = 0F;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Angles are set before any part is drawn, so the head uses this frame's values.
		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		LegR.func_78785_a(scale);
		Body.func_78785_a(scale);
		Head.func_78785_a(scale);
		LegL.func_78785_a(scale);
		ArmR.func_78785_a(scale);
		ArmL.func_78785_a(scale);
	}

	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
        // Degrees become radians by dividing by 180/π; for example, a head pitch of 90 becomes
        // π/2.
        Head.field_78795_f = headPitch / (180F / (float)Math.PI);
        Head.field_78796_g = netHeadYaw / (180F / (float)Math.PI);
	}
}
