// Stand-in for Minecraft's Tessellator: gathers the vertices of one batch of quads and draws them
// through OpenGL in immediate mode. Every vertex drawn is kept in 'drawn', so a caller can see what
// a model drew.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator
{
	public static final Tessellator instance = new Tessellator();

	/** x, y, z, u, v of each vertex drawn so far, in order. */
	public final List<double[]> drawn = new ArrayList<double[]>();

	private final List<double[]> batch = new ArrayList<double[]>();
	private boolean isDrawing;

	public void startDrawingQuads()
	{
		if(isDrawing)
		{
			throw new IllegalStateException("startDrawingQuads called before the last batch was drawn");
		}
		isDrawing = true;
		batch.clear();
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v)
	{
		batch.add(new double[] {x, y, z, u, v});
	}

	public int draw()
	{
		if(!isDrawing)
		{
			throw new IllegalStateException("draw called with no batch started");
		}
		isDrawing = false;
		GL11.glBegin(GL11.GL_QUADS);
		for(double[] vertex : batch)
		{
			GL11.glTexCoord2d(vertex[3], vertex[4]);
			GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
		}
		GL11.glEnd();
		drawn.addAll(batch);
		return batch.size();
	}

}
