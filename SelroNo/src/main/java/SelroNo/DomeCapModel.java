/*
 * Draws an octagonal column of radius 0.5 and height 2 standing on the origin. It has eight side
 * walls and a floor made of four quads, all sent through QuadRenderer.drawQuad. Every wall gets
 * the same four texture floats (zeroV, uvLow, zeroU, uvStep). Every floor quad uses uvMid and
 * uvHigh in place of the first two, so all walls share one texture region and all floor pieces
 * share another.
 */
package SelroNo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class DomeCapModel
{
    Vec3f center = new Vec3f(0, 0, 0);

    Vec3f bottomEast = new Vec3f(0.5f, 0, 0);
    Vec3f bottomWest = new Vec3f(-0.5f, 0, 0);
    Vec3f bottomSouth = new Vec3f(0, 0, 0.5f);
    Vec3f bottomNorth = new Vec3f(0, 0, -0.5f);

    /**
     * 0.3535533 is about 0.5 / √2. This puts the diagonal corners on the same radius-0.5 circle as
     * the axis points, so the eight bottom points form a regular octagon.
     */
    Vec3f bottomSouthEast = new Vec3f(0.3535533f, 0, 0.3535533f);
    Vec3f bottomNorthEast = new Vec3f(0.3535533f, 0, -0.3535533f);
    Vec3f bottomSouthWest = new Vec3f(-0.3535533f, 0, 0.3535533f);
    Vec3f bottomNorthWest = new Vec3f(-0.3535533f, 0, -0.3535533f);

    /**
     * The top ring copies the bottom ring's x and z at y = 2, so each wall is a vertical
     * rectangle.
     */
    Vec3f topEast = new Vec3f(0.5f, 2f, 0);
    Vec3f topWest = new Vec3f(-0.5f, 2f, 0);
    Vec3f topSouth = new Vec3f(0, 2f, 0.5f);
    Vec3f topNorth = new Vec3f(0, 2f, -0.5f);

    Vec3f topSouthEast = new Vec3f(0.3535533f, 2f, 0.3535533f);
    Vec3f topNorthEast = new Vec3f(0.3535533f, 2f, -0.3535533f);
    Vec3f topSouthWest = new Vec3f(-0.3535533f, 2f, 0.3535533f);
    Vec3f topNorthWest = new Vec3f(-0.3535533f, 2f, -0.3535533f);



    float zeroV = 0;
    float uvLow = 9f / 32f;
    float uvMid = 18f / 32f;
    float uvHigh = 21f / 32f;

    float zeroU = 0;
    float uvStep = 3f/32f;

    public void render()
    {
        GL11.glPushMatrix();
        // The walls go around east, south, west, north. Each quad climbs from a bottom corner to
        // the top and crosses to the next corner before coming back down.
        QuadRenderer.drawQuad(bottomEast, topEast, topSouthEast, bottomSouthEast, zeroV, uvLow, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomSouthEast, topSouthEast, topSouth, bottomSouth, zeroV, uvLow, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomSouth, topSouth, topSouthWest, bottomSouthWest, zeroV, uvLow, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomSouthWest, topSouthWest, topWest, bottomWest, zeroV, uvLow, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomWest, topWest, topNorthWest, bottomNorthWest, zeroV, uvLow, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomNorthWest, topNorthWest, topNorth, bottomNorth, zeroV, uvLow, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomNorth, topNorth, topNorthEast, bottomNorthEast, zeroV, uvLow, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomNorthEast, topNorthEast, topEast, bottomEast, zeroV, uvLow, zeroU, uvStep);

        // Each floor quad spans two octagon edges and closes at the centre. That lets four quads
        // cover all eight bottom edges.
        QuadRenderer.drawQuad(bottomEast, bottomSouthEast, bottomSouth, center, uvMid, uvHigh, zeroU,uvStep);
        QuadRenderer.drawQuad(bottomSouth, bottomSouthWest, bottomWest, center, uvMid, uvHigh, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomWest, bottomNorthWest, bottomNorth, center, uvMid, uvHigh, zeroU, uvStep);
        QuadRenderer.drawQuad(bottomNorth, bottomNorthEast, bottomEast, center, uvMid, uvHigh, zeroU, uvStep);
        GL11.glPopMatrix();
    }

}
