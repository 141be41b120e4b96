package SelroNo;

import net.minecraft.client.renderer.Tessellator;

/**
 * Draws one textured quad as its own startDrawingQuads/draw batch, as CubeRenderer does.
 */
public class QuadRenderer
{
    /**
     * Each corner goes to the Tessellator in the order given, with the UV in the same slot. That
     * order is the winding that decides the front face when culling is on.
     */
    public static void drawQuad(Vec3f p1, Vec3f p2, Vec3f p3, Vec3f p4, UvCoord uv1, UvCoord uv2, UvCoord uv3, UvCoord uv4)
    {
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(p1.x, p1.y, p1.z, uv1.u, uv1.v);
        tessellator.addVertexWithUV(p2.x, p2.y, p2.z, uv2.u, uv2.v);
        tessellator.addVertexWithUV(p3.x, p3.y, p3.z, uv3.u, uv3.v);
        tessellator.addVertexWithUV(p4.x, p4.y, p4.z, uv4.u, uv4.v);
        tessellator.draw();
    }

    /**
     * uv1 to uv4 map to p1 to p4 in slot order.
     */
    public static void drawQuad(Vec3f p1, Vec3f p2, Vec3f p3, Vec3f p4, UvQuad uv)
    {
        drawQuad(p1, p2, p3, p4, uv.uv1, uv.uv2, uv.uv3, uv.uv4);
    }

    /**
     * The V bounds come first, then the U bounds. The first corner takes (minU, maxV), the second
     * (minU, minV), the third (maxU, minV) and the fourth (maxU, maxV), so a wall listed bottom,
     * top, top, bottom has the top of its band at its top.
     */
    public static void drawQuad(Vec3f p1, Vec3f p2, Vec3f p3, Vec3f p4, float minV, float maxV, float minU, float maxU)
    {
        // For example, V 0.25..0.5 and U 0..0.75 give (0,0.5), (0,0.25), (0.75,0.25), (0.75,0.5).
        drawQuad(p1, p2, p3, p4, new UvCoord(minU, maxV), new UvCoord(minU, minV), new UvCoord(maxU, minV), new UvCoord(maxU, maxV));
    }
}
