/*
 * Draws a solid of revolution around the y axis. It builds one wedge from a cross-section in the
 * x-y plane and repeats it under glRotatef until the full turn is covered. The profile fields hold
 * the cross-section at angle 0, and the rotated fields hold the same radii and heights at
 * segmentAngle. Each quad joins a profile edge to its rotated copy. renderBack decides whether the
 * lower part of the cross-section is drawn.
 */
package SelroNo;

import org.lwjgl.opengl.GL11;

public class RingModel
{
	/**
	 * When false, the three quads below y = -0.15625 are skipped. The middle band is still drawn.
	 */
	public boolean renderBack = true;

	int segments = 16;
	/**
	 * 2π / 16 is about 0.3927 radians, because Math.cos and Math.sin take radians, while the loop
	 * passes degrees to glRotatef. This field must stay below segments because initializers run in
	 * order.
	 */
	float segmentAngle = (float) (2 * Math.PI / segments);

	UvCoord uvPoint1 = new UvCoord(2 / 32f, 0);
	UvCoord uvPoint2 = new UvCoord(1 / 32f, 0.09375f);
	UvCoord uvPoint3 = new UvCoord(3 / 32f, 0.09375f);
	UvCoord uvPoint4 = new UvCoord(0, 0.1875f);
	UvCoord uvPoint5 = new UvCoord(4 / 32f, 0.1875f);
	UvCoord uvPoint6 = new UvCoord(1 / 32f, 0.21875f);
	UvCoord uvPoint7 = new UvCoord(3 / 32f, 0.21875f);
	UvCoord uvPoint8 = new UvCoord(1 / 32f, 19 / 32f);
	UvCoord uvPoint9 = new UvCoord(3 / 32f, 19 / 32f);

	Vec3f profilePoint1 = new Vec3f(0, 0.3125f, 0);
	Vec3f profilePoint2 = new Vec3f(8 / 32f, 0.28125f, 0);
	Vec3f profilePoint3 = new Vec3f(9 / 32f, 0.1875f, 0);
	Vec3f profilePoint4 = new Vec3f(8 / 32f, 0.15625f, 0);
	Vec3f profilePoint5 = new Vec3f(8 / 32f, -0.15625f, 0);
	Vec3f profilePoint6 = new Vec3f(9 / 32f, -0.1875f, 0);
	Vec3f profilePoint7 = new Vec3f(8 / 32f, -0.28125f, 0);
	Vec3f profilePoint8 = new Vec3f(0, -0.3125f, 0);

	/**
	 * rotatedPoint n is profilePoint n+1 swung by segmentAngle: radius r becomes (r·cos, y,
	 * r·sin). For example, rotatedPoint1 is about (0.231, 0.28125, 0.0957).
	 */
	Vec3f rotatedPoint1 = new Vec3f(0.25f * (float) Math.cos(segmentAngle), 0.28125f, 0.25f * (float) Math.sin(segmentAngle));
	Vec3f rotatedPoint2 = new Vec3f(0.28125f * (float) Math.cos(segmentAngle), 0.1875f, 0.28125f * (float) Math.sin(segmentAngle));
	Vec3f rotatedPoint3 = new Vec3f(0.25f * (float) Math.cos(segmentAngle), 0.15625f, 0.25f * (float) Math.sin(segmentAngle));
	Vec3f rotatedPoint4 = new Vec3f(0.25f * (float) Math.cos(segmentAngle), -0.15625f, 0.25f * (float) Math.sin(segmentAngle));
	Vec3f rotatedPoint5 = new Vec3f(0.28125f * (float) Math.cos(segmentAngle), -0.1875f, 0.28125f * (float) Math.sin(segmentAngle));
	Vec3f rotatedPoint6 = new Vec3f(0.25f * (float) Math.cos(segmentAngle), -0.28125f, 0.25f * (float) Math.sin(segmentAngle));

	public RingModel()
	{

	}

	public void render()
	{
		float angle = 0;
		// 22.5 is exact in binary floating point, so angle reaches exactly 360 after 16 passes and
		// the loop stops there.
		while(angle < 360)
		{
			GL11.glPushMatrix();

			// Lighting is disabled on every pass. The push and pop save only the matrix, so
			// lighting stays off afterward.
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glRotatef(angle, 0, 1, 0);

			// profilePoint1 sits on the axis and appears twice, as does uvPoint1, so this quad
			// collapses to a triangle fanning out from the axis.
			QuadRenderer.drawQuad(profilePoint1, rotatedPoint1, profilePoint2, profilePoint1, uvPoint1, uvPoint3, uvPoint2, uvPoint1);
			QuadRenderer.drawQuad(rotatedPoint1, rotatedPoint2, profilePoint3, profilePoint2, uvPoint2, uvPoint4, uvPoint5, uvPoint3);
			QuadRenderer.drawQuad(rotatedPoint2, rotatedPoint3, profilePoint4, profilePoint3, uvPoint4, uvPoint6, uvPoint7, uvPoint5);
			// This band is the outer wall at radius 0.25 from y = 0.15625 to -0.15625. It is drawn
			// whatever renderBack holds.
			QuadRenderer.drawQuad(rotatedPoint3, rotatedPoint4, profilePoint5, profilePoint4, uvPoint6, uvPoint8, uvPoint9, uvPoint7);

			if(renderBack)
			{
				// These mirror the top three quads below the middle band. The corners are listed
				// in the opposite order so they wind the other way, and the UVs are the same.
				QuadRenderer.drawQuad(profilePoint8, profilePoint7, rotatedPoint6, profilePoint8, uvPoint1, uvPoint3, uvPoint2, uvPoint1);
				QuadRenderer.drawQuad(profilePoint7, profilePoint6, rotatedPoint5, rotatedPoint6, uvPoint2, uvPoint4, uvPoint5, uvPoint3);
				QuadRenderer.drawQuad(profilePoint6, profilePoint5, rotatedPoint4, rotatedPoint5, uvPoint4, uvPoint6, uvPoint7, uvPoint5);
			}

			GL11.glPopMatrix();
			// 360f / segments is 22.5 for 16 segments, one segment's span, so 16 make a full turn.
			angle += 360f / segments;
		}

	}

}
