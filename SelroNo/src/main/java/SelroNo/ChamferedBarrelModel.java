/*
 * Draws a long twelve-sided bar along the z axis, running from z = -1.5 to z = 1.5. Its
 * cross-section is a square of half width 0.5 with each corner cut by two short edges. renderBody
 * passes the fixed vertex fields and UV fields to QuadRenderer.drawQuad. It draws twelve quads for
 * the long sides, then five strip quads for the front cap and five for the back cap. Nothing is
 * computed per call, so every render sends the same geometry.
 */
package SelroNo;

import org.lwjgl.opengl.GL11;

public class ChamferedBarrelModel
{
    //half width values
    float smallHalf = 1 / 3.2f;
    float mediumHalf = 7 / 16f;
    float halfWidth = 0.5f;

    //length
    float length = 1.5f;
    
    //front face
    Vec3f frontPoint0 = new Vec3f(-smallHalf,halfWidth,length);
    Vec3f frontPoint1 = new Vec3f(-mediumHalf,mediumHalf,length);
    Vec3f frontPoint2 = new Vec3f(-halfWidth,smallHalf,length);
    Vec3f frontPoint3 = new Vec3f(-halfWidth,-smallHalf,length);
    Vec3f frontPoint4 = new Vec3f(-mediumHalf,-mediumHalf,length);
    Vec3f frontPoint5 = new Vec3f(-smallHalf,-halfWidth,length);
    Vec3f frontPoint6 = new Vec3f(smallHalf,-halfWidth,length);
    Vec3f frontPoint7 = new Vec3f(mediumHalf,-mediumHalf,length);
    Vec3f frontPoint8 = new Vec3f(halfWidth,-smallHalf,length);
    Vec3f frontPoint9 = new Vec3f(halfWidth,smallHalf,length);
    Vec3f frontPoint10 = new Vec3f(mediumHalf,mediumHalf,length);
    Vec3f frontPoint11 = new Vec3f(smallHalf,halfWidth,length);

    //back face
    Vec3f backPoint0 = new Vec3f(-smallHalf,halfWidth,-length);
    Vec3f backPoint1 = new Vec3f(-mediumHalf,mediumHalf,-length);
    Vec3f backPoint2 = new Vec3f(-halfWidth,smallHalf,-length);
    Vec3f backPoint3 = new Vec3f(-halfWidth,-smallHalf,-length);
    Vec3f backPoint4 = new Vec3f(-mediumHalf,-mediumHalf,-length);
    Vec3f backPoint5 = new Vec3f(-smallHalf,-halfWidth,-length);
    Vec3f backPoint6 = new Vec3f(smallHalf,-halfWidth,-length);
    Vec3f backPoint7 = new Vec3f(mediumHalf,-mediumHalf,-length);
    Vec3f backPoint8 = new Vec3f(halfWidth,-smallHalf,-length);
    Vec3f backPoint9 = new Vec3f(halfWidth,smallHalf,-length);
    Vec3f backPoint10 = new Vec3f(mediumHalf,mediumHalf,-length);
    Vec3f backPoint11 = new Vec3f(smallHalf,halfWidth,-length);

    //uv coords for the long side faces

    float uvZero = 0;
    float uvTiny = 3/32f;
    float uvSmall = 6/32f;
    float uvHalf = 0.5f;
    float uvMid = 0.59375f;
    float uvHigh = 11/16f;
    float uvFull = 1;
    float uvEdge = 0.125f;

    float uvWide = 0.625f;

    /**
     * Each long-side quad takes four of these coordinates in the same corner order as its
     * vertices. U is one of 0.125, 0.5, 0.625 or 1, and V runs from 0 to 1.
     */
    UvCoord uvPoint1 = new UvCoord(uvWide, uvHigh);
    UvCoord uvPoint2 = new UvCoord(uvWide, uvSmall);
    UvCoord uvPoint3 = new UvCoord(uvWide, uvTiny);
    UvCoord uvPoint4 = new UvCoord(uvWide, uvZero);
    UvCoord uvPoint5 = new UvCoord(uvFull, uvSmall);
    UvCoord uvPoint6 = new UvCoord(uvFull, uvHalf);
    UvCoord uvPoint7 = new UvCoord(uvFull, uvMid);
    UvCoord uvPoint8 = new UvCoord(uvFull, uvHigh);
    UvCoord uvPoint9 = new UvCoord(uvEdge, uvFull);
    UvCoord uvPoint10 = new UvCoord(uvEdge, uvHigh);
    UvCoord uvPoint11 = new UvCoord(uvEdge, uvMid);
    UvCoord uvPoint12 = new UvCoord(uvEdge, uvHalf);
    UvCoord uvPoint13 = new UvCoord(uvEdge, uvSmall);
    UvCoord uvPoint14 = new UvCoord(uvEdge, uvTiny);
    UvCoord uvPoint15 = new UvCoord(uvEdge, uvZero);
    UvCoord uvPoint16 = new UvCoord(uvWide, uvFull);
    UvCoord uvPoint17 = new UvCoord(uvFull, uvHigh);
    UvCoord uvPoint18 = new UvCoord(uvFull, uvSmall);
    UvCoord uvPoint19 = new UvCoord(uvFull, uvTiny);
    UvCoord uvPoint20 = new UvCoord(uvFull, uvZero);
    UvCoord uvPoint21 = new UvCoord(uvWide, uvSmall);
    UvCoord uvPoint22 = new UvCoord(uvWide, uvHalf);
    UvCoord uvPoint23 = new UvCoord(uvWide, uvMid);
    UvCoord uvPoint24 = new UvCoord(uvWide, uvHigh);
    UvCoord uvPoint25 = new UvCoord(uvHalf, uvFull);
    UvCoord uvPoint26 = new UvCoord(uvHalf, uvHigh);
    UvCoord uvPoint27 = new UvCoord(uvHalf, uvMid);
    UvCoord uvPoint28 = new UvCoord(uvHalf, uvHalf);
    UvCoord uvPoint29 = new UvCoord(uvHalf, uvSmall);
    UvCoord uvPoint30 = new UvCoord(uvHalf, uvTiny);
    UvCoord uvPoint31 = new UvCoord(uvHalf, uvZero);
    UvCoord uvPoint32 = new UvCoord(uvFull, uvFull);

    //uv coords for the end caps

    float insetA = 1/8f;
    float insetB = 0.1093755f;
    float insetC = 5/64f;

    float centerV = 11/32f;
    float centerU = 0.125f;

    float wideU = 0.625f;

    /**
     * For an end-cap coordinate, the inset is added to or taken from the centre U and the result
     * is halved. V is the centre V shifted by twice an inset. For example, sideUvPoint1 is u =
     * (0.125 - 0.078125) / 2 = 0.0234375 and v = 0.34375 + 0.25 = 0.59375.
     */
    UvCoord sideUvPoint1 = new UvCoord((centerU - insetC)/2, centerV + (insetA * 2));
    UvCoord sideUvPoint2 = new UvCoord((centerU - insetB)/2, centerV + (insetB * 2));
    UvCoord sideUvPoint3 = new UvCoord((centerU - insetA)/2, centerV + (insetC * 2));
    UvCoord sideUvPoint4 = new UvCoord((centerU - insetA)/2, centerV - (insetC * 2));
    UvCoord sideUvPoint5 = new UvCoord((centerU - insetB)/2, centerV - (insetB * 2));
    UvCoord sideUvPoint6 = new UvCoord((centerU - insetC)/2, centerV - (insetA * 2));
    UvCoord sideUvPoint7 = new UvCoord((centerU + insetC)/2, centerV - (insetA * 2));
    UvCoord sideUvPoint8 = new UvCoord((centerU + insetB)/2, centerV - (insetB * 2));
    UvCoord sideUvPoint9 = new UvCoord((centerU + insetA)/2, centerV - (insetC * 2));
    UvCoord sideUvPoint10 = new UvCoord((centerU + insetA)/2, centerV + (insetC * 2));
    UvCoord sideUvPoint11 = new UvCoord((centerU + insetB)/2, centerV + (insetB * 2));
    UvCoord sideUvPoint12 = new UvCoord((centerU + insetC)/2, centerV + (insetA * 2));
    /**
     * The back-cap set uses the same insets around wideU and then adds 0.25 to u. For example,
     * sideUvPoint13 is u = (0.625 - 0.078125) / 2 + 0.25 = 0.5234375.
     */
    UvCoord sideUvPoint13 = new UvCoord(((wideU - insetC)/2) + 0.25f, centerV + (insetA * 2));
    UvCoord sideUvPoint14 = new UvCoord(((wideU - insetB)/2) + 0.25f, centerV + (insetB * 2));
    UvCoord sideUvPoint15 = new UvCoord(((wideU - insetA)/2) + 0.25f, centerV + (insetC * 2));
    UvCoord sideUvPoint16 = new UvCoord(((wideU - insetA)/2) + 0.25f, centerV - (insetC * 2));
    UvCoord sideUvPoint17 = new UvCoord(((wideU - insetB)/2) + 0.25f, centerV - (insetB * 2));
    UvCoord sideUvPoint18 = new UvCoord(((wideU - insetC)/2) + 0.25f, centerV - (insetA * 2));
    UvCoord sideUvPoint19 = new UvCoord(((wideU + insetC)/2) + 0.25f, centerV - (insetA * 2));
    UvCoord sideUvPoint20 = new UvCoord(((wideU + insetB)/2) + 0.25f, centerV - (insetB * 2));
    UvCoord sideUvPoint21 = new UvCoord(((wideU + insetA)/2) + 0.25f, centerV - (insetC * 2));
    UvCoord sideUvPoint22 = new UvCoord(((wideU + insetA)/2) + 0.25f, centerV + (insetC * 2));
    UvCoord sideUvPoint23 = new UvCoord(((wideU + insetB)/2) + 0.25f, centerV + (insetB * 2));
    UvCoord sideUvPoint24 = new UvCoord(((wideU + insetC)/2) + 0.25f, centerV + (insetA * 2));

    public ChamferedBarrelModel()
    {
        
    }

    public void renderBody()
    {
       GL11.glPushMatrix();

       // glPopMatrix restores only the matrix and not the enable state, so lighting stays disabled
       // after this method returns.
       GL11.glDisable(GL11.GL_LIGHTING);

       //long sides
       QuadRenderer.drawQuad(frontPoint0,frontPoint11,backPoint11,backPoint0,uvPoint1,uvPoint16,uvPoint32,uvPoint17);
       QuadRenderer.drawQuad(frontPoint1,frontPoint0,backPoint0,backPoint1,uvPoint3,uvPoint2,uvPoint18,uvPoint19);
       QuadRenderer.drawQuad(frontPoint2,frontPoint1,backPoint1,backPoint2,uvPoint4,uvPoint3,uvPoint19,uvPoint20);
       QuadRenderer.drawQuad(frontPoint3,frontPoint2,backPoint2,backPoint3,uvPoint6,uvPoint5,uvPoint21,uvPoint22);
       QuadRenderer.drawQuad(frontPoint4,frontPoint3,backPoint3,backPoint4,uvPoint7,uvPoint6,uvPoint22,uvPoint23);
       QuadRenderer.drawQuad(frontPoint5,frontPoint4,backPoint4,backPoint5,uvPoint8,uvPoint7,uvPoint23,uvPoint24);
       QuadRenderer.drawQuad(frontPoint6,frontPoint5,backPoint5,backPoint6,uvPoint10,uvPoint9,uvPoint25,uvPoint26);
       QuadRenderer.drawQuad(frontPoint7,frontPoint6,backPoint6,backPoint7,uvPoint11,uvPoint10,uvPoint26,uvPoint27);
       QuadRenderer.drawQuad(frontPoint8,frontPoint7,backPoint7,backPoint8,uvPoint12,uvPoint11,uvPoint27,uvPoint28);
       QuadRenderer.drawQuad(frontPoint9,frontPoint8,backPoint8,backPoint9,uvPoint13,uvPoint12,uvPoint28,uvPoint29);
       QuadRenderer.drawQuad(frontPoint10,frontPoint9,backPoint9,backPoint10,uvPoint14,uvPoint13,uvPoint29,uvPoint30);
       QuadRenderer.drawQuad(frontPoint11,frontPoint10,backPoint10,backPoint11,uvPoint15,uvPoint14,uvPoint30,uvPoint31);


       //front and back caps
       QuadRenderer.drawQuad(frontPoint0,frontPoint1,frontPoint10,frontPoint11,sideUvPoint6,sideUvPoint5,sideUvPoint8,sideUvPoint7);
       QuadRenderer.drawQuad(frontPoint1,frontPoint2,frontPoint9,frontPoint10,sideUvPoint5,sideUvPoint4,sideUvPoint9,sideUvPoint8);
       QuadRenderer.drawQuad(frontPoint2,frontPoint3,frontPoint8,frontPoint9,sideUvPoint4,sideUvPoint3,sideUvPoint10,sideUvPoint9);
       QuadRenderer.drawQuad(frontPoint3,frontPoint4,frontPoint7,frontPoint8,sideUvPoint3,sideUvPoint2,sideUvPoint11,sideUvPoint10);
       QuadRenderer.drawQuad(frontPoint4,frontPoint5,frontPoint6,frontPoint7,sideUvPoint2,sideUvPoint1,sideUvPoint12,sideUvPoint11);
       // The back cap uses the same five strips with each side's two corners swapped. This
       // reverses the winding compared with the front cap, since this cap faces the other way
       // along z.
       QuadRenderer.drawQuad(backPoint1,backPoint0,backPoint11,backPoint10,sideUvPoint20,sideUvPoint19,sideUvPoint18,sideUvPoint17);
       QuadRenderer.drawQuad(backPoint2,backPoint1,backPoint10,backPoint9,sideUvPoint21,sideUvPoint20,sideUvPoint17,sideUvPoint16);
       QuadRenderer.drawQuad(backPoint3,backPoint2,backPoint9,backPoint8,sideUvPoint22,sideUvPoint21,sideUvPoint16,sideUvPoint15);
       QuadRenderer.drawQuad(backPoint4,backPoint3,backPoint8,backPoint7,sideUvPoint23,sideUvPoint22,sideUvPoint15,sideUvPoint14);
       QuadRenderer.drawQuad(backPoint5,backPoint4,backPoint7,backPoint6,sideUvPoint24,sideUvPoint23,sideUvPoint14,sideUvPoint13);

       GL11.glPopMatrix();
    }

    
    

}
