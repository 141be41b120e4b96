/*
 * Checks the SelroNo models by what they hand to the tessellator. Each entry of the drawn list is
 * one vertex, read here as x, y, z, u, v, so four entries make one quad. Most tests count the
 * quads that one model call draws. A few also check the position or UV of a single vertex, and the
 * cube test also reads a pixel of the window.
 */
package SelroNo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.List;

import net.minecraft.client.GameWindow;
import net.minecraft.client.renderer.Tessellator;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class ModelsTest
{
	/**
	 * This list is shared with everything else that draws through the tessellator, so each test
	 * has to start from an empty list.
	 */
	List<double[]> drawn = Tessellator.instance.drawn;

	@Before
	public void clearFrame()
	{
		GameWindow.create();
		// The list is cleared before every test, so no count includes vertices left over from an
		// earlier test.
		drawn.clear();
	}

	private int quads()
	{
		// This is integer division: if a run left a partial quad, the count would round down.
		return drawn.size() / 4;
	}

	@Test
	public void spireDrawsFourFinQuadsMoreWithFins()
	{
		new SpireModel().render(false);
		assertEquals(16, quads());
		drawn.clear();
		new SpireModel().render(true);
		assertEquals(20, quads());
	}

	@Test
	public void domeCapDrawsEightWallsAndFourBaseQuads()
	{
		new DomeCapModel().render();
		// Twelve quads make 48 vertices, so index 47 below is the last corner of the last base
		// quad.
		assertEquals(12, quads());
		// The base quads close on the center, at the base band 18/32..21/32.
		assertArrayEquals(new double[] {0, 0, 0, 3 / 32D, 21 / 32D}, drawn.get(47), 1e-6);
	}

	@Test
	public void barrelDrawsTwelveSidesAndTenCapQuads()
	{
		new ChamferedBarrelModel().renderBody();
		assertEquals(22, quads());
	}

	@Test
	public void finDrawsBodyAndNozzle()
	{
		new FinModel().render();
		assertEquals(11, quads());
	}

	@Test
	public void ringSkipsTheLowerHalfWithoutBack()
	{
		RingModel ring = new RingModel();
		ring.render();
		// Steps of 22.5 degrees, 0 .. 337.5, make 16 segments, one full turn.
		assertEquals(16 * 7, quads());
		drawn.clear();
		ring.renderBack = false;
		ring.render();
		assertEquals(16 * 4, quads());
	}

	@Test
	public void cubeDrawsSixFacesPulledInAndShowsOnScreen()
	{
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(-1, 1, -1, 1, -1, 1);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glColor3f(1F, 1F, 1F);
		new CubeRenderer().renderCube();
		assertEquals(6, quads());
		// Entry 0, index 0, is the x of the first vertex: 0.5 scaled by 0.999, which is 0.4995.
		assertEquals(0.5 * 0.999, drawn.get(0)[0], 1e-6);
		// With the orthographic box of -1 to 1 set above, the cube must cover the middle of the
		// window, so the pixel there must not be zero.
		assertNotEquals(0, GameWindow.pixel(GameWindow.WIDTH / 2, GameWindow.HEIGHT / 2));
	}

	@Test
	public void sideFaceDrawsOneFaceTwiceOnlyForSidesTwoToFive()
	{
		SideFaceRenderer renderer = new SideFaceRenderer();
		for(int side = 0; side <= 6; side++)
		{
			drawn.clear();
			renderer.renderSide(null, 0, 0, 0, side);
			// The 8 entries are one face drawn twice, 4 vertices each; sides 0, 1 and 6 draw
			// nothing.
			assertEquals(side >= 2 && side <= 5 ? 8 : 0, drawn.size());
		}
		// The list is not cleared here, but side 6 drew nothing, so entry 0 is the first vertex of
		// side 2, and its z is 0.95.
		renderer.renderSide(null, 0, 0, 0, 2);
		assertEquals(0.95, drawn.get(0)[2], 1e-9);
	}

	@Test
	public void drawQuadGivesEachCornerItsUv()
	{
		Vec3f a = new Vec3f(0, 0, 0), b = new Vec3f(0, 1, 0), c = new Vec3f(1, 1, 0), d = new Vec3f(1, 0, 0);
		UvCoord u1 = new UvCoord(0.1F, 0.2F), u2 = new UvCoord(0.3F, 0.4F), u3 = new UvCoord(0.5F, 0.6F), u4 = new UvCoord(0.7F, 0.8F);
		QuadRenderer.drawQuad(a, b, c, d, u1, u2, u3, u4);
		QuadRenderer.drawQuad(a, b, c, d, new UvQuad(u1, u2, u3, u4));
		// V bounds 0.25..0.5 first, then U bounds 0.0..0.75.
		QuadRenderer.drawQuad(a, b, c, d, 0.25F, 0.5F, 0F, 0.75F);
		// Entries 8 to 11 come from the call with bounds: (minU 0, maxV 0.5), then (0, minV 0.25),
		// then (maxU 0.75, 0.25), then (0.75, 0.5).
		double[][] uvs = {{0.1, 0.2}, {0.3, 0.4}, {0.5, 0.6}, {0.7, 0.8}, {0.1, 0.2}, {0.3, 0.4}, {0.5, 0.6}, {0.7, 0.8}, {0, 0.5}, {0, 0.25}, {0.75, 0.25}, {0.75, 0.5}};
		for(int i = 0; i < uvs.length; i++)
		{
			assertArrayEquals(uvs[i], new double[] {drawn.get(i)[3], drawn.get(i)[4]}, 1e-6);
		}
		// Entry 10 is the third vertex of the third quad, so it carries corner c at (1, 1, 0).
		assertArrayEquals(new double[] {1, 1, 0}, new double[] {drawn.get(10)[0], drawn.get(10)[1], drawn.get(10)[2]}, 0);
	}
}
