/*
 * Sets up a perspective view with depth testing and without face culling. It then draws each model
 * once, with its own place, scale and colour, and saves the window as a PNG. Models and scales are
 * matched by index.
 */
package examples;

import java.io.File;

import net.minecraft.client.GameWindow;

import org.lwjgl.opengl.GL11;

import SelroNo.ChamferedBarrelModel;
import SelroNo.CubeRenderer;
import SelroNo.DomeCapModel;
import SelroNo.FinModel;
import SelroNo.RingModel;
import SelroNo.SideFaceRenderer;
import SelroNo.SpireModel;

/**
 * Draws every model of SelroNo side by side, each in a plain colour (no art is needed to see the
 * shapes), and writes the frame to models.png.
 */
public class Models
{
	public static void main(String[] args) throws Exception
	{
		GameWindow.create();
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glFrustum(-0.8, 0.8, -0.45, 0.45, 1, 100);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDisable(GL11.GL_CULL_FACE);

		Runnable[] models = {
			() -> new SpireModel().render(true),
			() -> new DomeCapModel().render(),
			() -> new ChamferedBarrelModel().renderBody(),
			() -> new FinModel().render(),
			() -> new RingModel().render(),
			() -> new CubeRenderer().renderCube(),
			() -> new SideFaceRenderer().renderSide(null, 0, 0, 0, 3),
		};
		// There is one scale per model, in the same order as the models array.
		float[] scales = {2F, 0.5F, 0.6F, 0.06F, 2.5F, 0.9F, 0.9F};
		for(int i = 0; i < models.length; i++)
		{
			GL11.glLoadIdentity();
			// Model i goes at x = -3.6 + 2.4 * (i % 4), so the columns sit at -3.6, -1.2, 1.2 and
			// 3.6. The first four models are at y 0.6 and the rest at y -1.6, all at z -7.
			GL11.glTranslatef(-3.6F + (i % 4) * 2.4F, i < 4 ? 0.6F : -1.6F, -7F);
			GL11.glRotatef(25F, 1F, 0F, 0F);
			GL11.glRotatef(35F, 0F, 1F, 0F);
			GL11.glScalef(scales[i], scales[i], scales[i]);
			// Model 0 gets (0.3, 1, 0.4) and model 6 gets (0.9, 0.28, 0.88), so models next to
			// each other differ in colour.
			GL11.glColor3f(0.3F + 0.1F * i, 1F - 0.12F * i, 0.4F + 0.08F * i);
			models[i].run();
		}

		File file = new File(args.length > 0 ? args[0] : "models.png");
		GameWindow.savePng(file);
		System.out.println("Drew " + models.length + " models into " + file.getAbsolutePath());
	}
}
