/*
 * Draws a flat, two-part fin shape. A body box is stretched along x, and a slanted nozzle box
 * hangs below it, both four units thick in z (z = ±2). Texture regions come from the UvQuad
 * fields. render turns off face culling and lighting inside a saved enable state, so both sides of
 * each quad show. It then scales only the body before drawing the nozzle at its authored size.
 */
package SelroNo;

import org.lwjgl.opengl.GL11;

public class FinModel
{
	/**
	 * These UV regions are written as fractions of the texture. The nozzle uses the strip at u 0
	 * to 7/64, and the body uses the area near u 18/32 to 25/32.
	 */
	UvQuad nozzleQuad1 = new UvQuad(
		new UvCoord(0, 11/32f),
		new UvCoord(0, 18/32f),
		new UvCoord(1/16f, 18/32f),
		new UvCoord(1/16f, 11/32f));

	UvQuad nozzleQuad2 = new UvQuad(
		new UvCoord(1/16f, 11/32f),
		new UvCoord(1/16f, 18/32f),
		new UvCoord(7/64f, 18/32f),
		new UvCoord(7/64f, 11/32f));

	UvQuad nozzleQuad3 = new UvQuad(
		new UvCoord(1/16f, 18/32f),
		new UvCoord(0, 18/32f),
		new UvCoord(0, 21/32f),
		new UvCoord(1/16f, 21/32f));

	UvQuad bodyQuad1 = new UvQuad(
		new UvCoord(49/64f, 10/32f),
		new UvCoord(23/32f, 13/32f),
		new UvCoord(18/32f, 13/32f),
		new UvCoord(18/32f, 10/32f));

	UvQuad bodyQuad2 = new UvQuad(
		new UvCoord(23/32f, 13/32f),
		new UvCoord(25/32f, 13/32f),
		new UvCoord(25/32f, 17/32f),
		new UvCoord(23/32f, 17/32f));

	UvQuad bodyQuad3 = new UvQuad(
		new UvCoord(23/32f, 17/32f),
		new UvCoord(18/32f, 17/32f),
		new UvCoord(18/32f, 13/32f),
		new UvCoord(23/32f, 13/32f));

	UvQuad bodyQuad4 = new UvQuad(
		new UvCoord(33/64f, 13/32f),
		new UvCoord(18/32f, 13/32f),
		new UvCoord(18/32f, 17/32f),
		new UvCoord(33/64f, 17/32f));

	//nozzle
	Vec3f hullPoint1 = new Vec3f(11,0,2);
	Vec3f hullPoint2 = new Vec3f(15,0,2);
	Vec3f hullPoint3 = new Vec3f(15,0,-2);
	Vec3f hullPoint4 = new Vec3f(11,0,-2);

	Vec3f hullPoint5 = new Vec3f(7,-7,2);
	Vec3f hullPoint6 = new Vec3f(11,-7,2);
	Vec3f hullPoint7 = new Vec3f(11,-7,-2);
	Vec3f hullPoint8 = new Vec3f(7,-7,-2);

	//main body
	Vec3f hullPoint9 = new Vec3f(8,3,2);
	Vec3f hullPoint10 = new Vec3f(23,3,2);
	Vec3f hullPoint11 = new Vec3f(23,3,-2);
	Vec3f hullPoint12 = new Vec3f(8,3,-2);

	Vec3f hullPoint13 = new Vec3f(8,0,2);
	Vec3f hullPoint14 = new Vec3f(20,0,2);
	Vec3f hullPoint15 = new Vec3f(20,0,-2);
	Vec3f hullPoint16 = new Vec3f(8,0,-2);

	public FinModel()
	{

	}

	public void render()
	{
		GL11.glPushMatrix();
		// Culling and lighting are restored by the matching glPopAttrib at the end.
		GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
		
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_LIGHTING);
		
		// This inner push keeps the 1.3 x scale on the body only. A body point at x = 23 lands at
		// 29.9, while nozzle points keep their x.
		GL11.glPushMatrix();
		GL11.glScaled(1.3,1,1);
		// main body
		QuadRenderer.drawQuad(hullPoint11, hullPoint12, hullPoint9, hullPoint10, bodyQuad3);
		QuadRenderer.drawQuad(hullPoint13, hullPoint9, hullPoint12, hullPoint16, bodyQuad2);
		QuadRenderer.drawQuad(hullPoint15, hullPoint11, hullPoint10, hullPoint14, bodyQuad4);
	
		// This quad and the next share bodyQuad1, so both long faces show the same texture.
		QuadRenderer.drawQuad(hullPoint10, hullPoint14, hullPoint13, hullPoint9, bodyQuad1);
		QuadRenderer.drawQuad(hullPoint11, hullPoint15, hullPoint16, hullPoint12, bodyQuad1);
		QuadRenderer.drawQuad(hullPoint15, hullPoint16, hullPoint13, hullPoint14, bodyQuad3);
		GL11.glPopMatrix();
		//nozzle
		QuadRenderer.drawQuad(hullPoint4, hullPoint8, hullPoint5, hullPoint1, nozzleQuad2);
		QuadRenderer.drawQuad(hullPoint2, hullPoint6, hullPoint7, hullPoint3, nozzleQuad2);
	
		QuadRenderer.drawQuad(hullPoint1, hullPoint5, hullPoint6, hullPoint2, nozzleQuad1);
		QuadRenderer.drawQuad(hullPoint3, hullPoint7, hullPoint8, hullPoint4, nozzleQuad1);
		QuadRenderer.drawQuad(hullPoint6, hullPoint5, hullPoint8, hullPoint7, nozzleQuad3);
		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}
}
