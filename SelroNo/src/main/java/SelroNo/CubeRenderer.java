/*
 * Draws a cube of edge just under 1, centred on the origin, through the shared Tessellator. Each
 * face is its own quad batch that maps the full 0 to 1 texture range. renderCube lists the corners
 * of each face and sends every one through addVertex, which shrinks the corner toward the origin
 * before adding it.
 */
package SelroNo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.renderer.Tessellator;

@SideOnly(Side.CLIENT)
public class CubeRenderer
{
    Tessellator tessellator = Tessellator.instance;

    /**
     * With a half size of 0.5, the eight corner fields sit at ±0.5 on each axis before the shrink
     * in addVertex.
     */
    float halfSize = 0.5f;

    Vec3f posPosPos = new Vec3f(halfSize, halfSize, halfSize);
    Vec3f posPosNeg = new Vec3f(halfSize, halfSize, -halfSize);
    Vec3f negPosNeg = new Vec3f(-halfSize, halfSize, -halfSize);
    Vec3f negPosPos = new Vec3f(-halfSize, halfSize, halfSize);

    Vec3f posNegPos = new Vec3f(halfSize, -halfSize, halfSize);
    Vec3f posNegNeg = new Vec3f(halfSize, -halfSize, -halfSize);
    Vec3f negNegNeg = new Vec3f(-halfSize, -halfSize, -halfSize);
    Vec3f negNegPos = new Vec3f(-halfSize, -halfSize, halfSize);

    public CubeRenderer()
    {

    }
    
    public void renderCube()
    {
    	GL11.glPushMatrix();
        // Lighting is turned off and not turned back on here. glPopMatrix does not restore enable
        // state.
        GL11.glDisable(GL11.GL_LIGHTING);
        // Faces are drawn in the order +z, -x, -z, +x, +y, -y. Each one gives its corners UVs
        // (0,0), (1,0), (1,1) and (0,1), so the texture fills every face once.
        tessellator.startDrawingQuads();
        addVertex(posPosPos, 0, 0, true);
        addVertex(posNegPos, 1, 0, true);
        addVertex(negNegPos, 1, 1, true);
        addVertex(negPosPos, 0, 1, true);
        tessellator.draw();

        tessellator.startDrawingQuads();
        addVertex(negPosPos, 0, 0, true);
        addVertex(negNegPos, 1, 0, true);
        addVertex(negNegNeg, 1, 1, true);
        addVertex(negPosNeg, 0, 1, true);
        tessellator.draw();

        tessellator.startDrawingQuads();
        addVertex(negPosNeg, 0, 0, true);
        addVertex(negNegNeg, 1, 0, true);
        addVertex(posNegNeg, 1, 1, true);
        addVertex(posPosNeg, 0, 1, true);
        tessellator.draw();

        tessellator.startDrawingQuads();
        addVertex(posPosNeg, 0, 0, true);
        addVertex(posNegNeg, 1, 0, true);
        addVertex(posNegPos, 1, 1, true);
        addVertex(posPosPos, 0, 1, true);
        tessellator.draw();

        tessellator.startDrawingQuads();
        addVertex(negPosPos, 0, 0, true);
        addVertex(negPosNeg, 1, 0, true);
        addVertex(posPosNeg, 1, 1, true);
        addVertex(posPosPos, 0, 1, true);
        tessellator.draw();

        tessellator.startDrawingQuads();
        addVertex(posNegPos, 0, 0, true);
        addVertex(posNegNeg, 1, 0, true);
        addVertex(negNegNeg, 1, 1, true);
        addVertex(negNegPos, 0, 1, true);
        tessellator.draw();
        GL11.glPopMatrix();
    }

    // vertices are always pulled in slightly towards the center
    private void addVertex(Vec3f point, double U, double V,boolean fixed)
    {
    	// Multiplying by 0.999 moves a corner at 0.5 to 0.4995, so each face sits 0.0005 inside
    	// the unit cube. U and V pass through unchanged.
    	Tessellator.instance.addVertexWithUV(point.x*0.999, point.y*0.999, point.z*0.999, U, V);
    }

    
}
