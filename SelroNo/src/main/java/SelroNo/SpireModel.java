/*
 * Draws a small octagonal spire made of: an eight-sided column of radius 0.5 and height 2, a
 * pointed top closing at apex (y = 2.5), and a floor. When requested, it also draws fin quads
 * forming two crossed planes. Geometry is written in model units, and render scales it inside its
 * own matrix push by 0.125 in x and z and 0.25 in y. The result is 0.125 across and 0.625 tall.
 * Each face group reads a different V band of the texture.
 */
package SelroNo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class SpireModel
{
    Vec3f origin = new Vec3f(0,0,0);
    Vec3f apex = new Vec3f(0,2.5f,0);

    Vec3f east = new Vec3f(0.5f,0,0);
    Vec3f west = new Vec3f(-0.5f,0,0);
    Vec3f south = new Vec3f(0,0,0.5f);
    Vec3f north = new Vec3f(0,0,-0.5f);

    /**
     * 0.3535533 is about 0.5 / √2, which keeps the diagonal points on the radius-0.5 circle so the
     * base is a regular octagon.
     */
    Vec3f southEast = new Vec3f(0.3535533f,0,0.3535533f);
    Vec3f northEast = new Vec3f(0.3535533f,0,-0.3535533f);
    Vec3f southWest = new Vec3f(-0.3535533f,0,0.3535533f);
    Vec3f northWest = new Vec3f(-0.3535533f,0,-0.3535533f);

    Vec3f topEast = new Vec3f(0.5f,2f,0);
    Vec3f topWest = new Vec3f(-0.5f,2f,0);
    Vec3f topSouth = new Vec3f(0,2f,0.5f);
    Vec3f topNorth = new Vec3f(0,2f,-0.5f);

    Vec3f topSouthEast = new Vec3f(0.3535533f,2f,0.3535533f);
    Vec3f topNorthEast = new Vec3f(0.3535533f,2f,-0.3535533f);
    Vec3f topSouthWest = new Vec3f(-0.3535533f,2f,0.3535533f);
    Vec3f topNorthWest = new Vec3f(-0.3535533f,2f,-0.3535533f);

    //fins
    Vec3f wingEast = new Vec3f(1,-0.2f,0);
    Vec3f wingWest = new Vec3f(-1,-0.2f,0);
    Vec3f wingSouth = new Vec3f(0,-0.2f,1);
    Vec3f wingNorth = new Vec3f(0,-0.2f,-1);

    Vec3f finEast = new Vec3f(1f,1f,0);
    Vec3f finWest = new Vec3f(-1f,1f,0);
    Vec3f finSouth = new Vec3f(0,1f,1f);
    Vec3f finNorth = new Vec3f(0,1f,-1f);

    //texture coords

    float texV0 = 0;
    float texV1 = 9f/32f;
    float texV2 = 6f/16f;
    float texV3 = 9f/16f;
    float texV4 = 21f/32f;

    float texU0 = 0;
    float texU1 = 3f/32f;
    float texU2 = 3f/16f;

    public SpireModel()
    {

    }

    public void render(boolean renderFins)
    {
        GL11.glPushMatrix();

        // The scale is applied before any quad. For example, the apex at y = 2.5 ends at 0.625,
        // and the fin tips at x = ±1 end at ±0.125.
        GL11.glScalef(0.125f, 0.25f, 0.125f);

        // Main body
        QuadRenderer.drawQuad(east,topEast,topSouthEast,southEast,texV0,texV1,texU0,texU1);
        QuadRenderer.drawQuad(southEast,topSouthEast,topSouth,south,texV0,texV1,texU0,texU1);
        QuadRenderer.drawQuad(south,topSouth,topSouthWest,southWest,texV0,texV1,texU0,texU1);
        QuadRenderer.drawQuad(southWest,topSouthWest,topWest,west,texV0,texV1,texU0,texU1);
        QuadRenderer.drawQuad(west,topWest,topNorthWest,northWest,texV0,texV1,texU0,texU1);
        QuadRenderer.drawQuad(northWest,topNorthWest,topNorth,north,texV0,texV1,texU0,texU1);
        QuadRenderer.drawQuad(north,topNorth,topNorthEast,northEast,texV0,texV1,texU0,texU1);
        QuadRenderer.drawQuad(northEast,topNorthEast,topEast,east,texV0,texV1,texU0,texU1);

        // Cap
        QuadRenderer.drawQuad(topSouthEast,topEast,apex,topSouth,texV1,texV2,texU0,texU1);
        QuadRenderer.drawQuad(topSouthWest,topSouth,apex,topWest,texV1,texV2,texU0,texU1);
        QuadRenderer.drawQuad(topNorthWest,topWest,apex,topNorth,texV1,texV2,texU0,texU1);
        QuadRenderer.drawQuad(topNorthEast,topNorth,apex,topEast,texV1,texV2,texU0,texU1);

        // Bottom cap
        QuadRenderer.drawQuad(east,southEast,south,origin,texV3,texV4,texU0,texU1);
        QuadRenderer.drawQuad(south,southWest,west,origin,texV3,texV4,texU0,texU1);
        QuadRenderer.drawQuad(west,northWest,north,origin,texV3,texV4,texU0,texU1);
        QuadRenderer.drawQuad(north,northEast,east,origin,texV3,texV4,texU0,texU1);

        if(renderFins)
        {
            // Large fins
            QuadRenderer.drawQuad(wingWest,wingEast,finEast,finWest,texV2,texV3,texU0,texU2);
            QuadRenderer.drawQuad(wingEast,wingWest,finWest,finEast,texV2,texV3,texU0,texU2);
            QuadRenderer.drawQuad(wingNorth,wingSouth,finSouth,finNorth,texV2,texV3,texU0,texU2);
            QuadRenderer.drawQuad(wingSouth,wingNorth,finNorth,finSouth,texV2,texV3,texU0,texU2);
        }

        // Popping here undoes the scale, so the caller's matrix is unchanged.
        GL11.glPopMatrix();
    }
}
