/*
 * Draws one textured square panel, selected by the side number, set 0.05 in from an edge of the 0
 * to 1 block space. For each of sides 2 to 5 it sends the panel to the Tessellator twice, the
 * second time with the four vertices reversed, so the panel has quads of both windings. Any other
 * side value draws nothing.
 */
package SelroNo;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
public class SideFaceRenderer
{


    public SideFaceRenderer()
    {
    	
    }

    public void renderSide(World world,double x,double y,double z,int side)
    {
        Tessellator tessellator = Tessellator.instance;

        // j is the inset. The side 5 panel lies at x = 0.05, side 4 at x = 0.95, side 3 at z =
        // 0.05 and side 2 at z = 0.95. Each spans 0 to 1 on the other two axes.
        double j = 0.05;
    
        // In every branch, V = 0 goes on the y = 1 edge and V = 1 on the y = 0 edge, so V runs
        // from top to bottom.
        if(side == 5)
        {
        	tessellator.startDrawingQuads();
        	tessellator.addVertexWithUV(j, 1.0, 1.0, 0,0);
        	tessellator.addVertexWithUV(j, 0.0, 1.0, 0,1);
        	tessellator.addVertexWithUV(j, 0.0, 0.0, 1,1);
        	tessellator.addVertexWithUV(j, 1.0, 0.0, 1,0);
        	tessellator.draw();
        	
        	// This repeats the first quad in reverse order, with each vertex keeping its UV. Both
        	// windings therefore show the same image when face culling discards one of them.
        	tessellator.startDrawingQuads();
        	tessellator.addVertexWithUV(j, 1.0, 0.0, 1,0);
        	tessellator.addVertexWithUV(j, 0.0, 0.0, 1,1);
        	tessellator.addVertexWithUV(j, 0.0, 1.0, 0,1);
        	tessellator.addVertexWithUV(j, 1.0, 1.0, 0,0);
        	tessellator.draw();
        }
        // Side 4 mirrors side 5 in u: here u = 1 sits at z = 1, where side 5 puts u = 0.
        if(side == 4)
        {
        	tessellator.startDrawingQuads();
        	tessellator.addVertexWithUV(1-j, 0.0, 1.0, 1,1);
        	tessellator.addVertexWithUV(1-j, 1.0, 1.0, 1,0);
        	tessellator.addVertexWithUV(1-j, 1.0, 0.0, 0,0);
        	tessellator.addVertexWithUV(1-j, 0.0, 0.0, 0,1);
        	tessellator.draw();
        	
        	tessellator.startDrawingQuads();
        	tessellator.addVertexWithUV(1-j, 0.0, 0.0, 0,1);
        	tessellator.addVertexWithUV(1-j, 1.0, 0.0, 0,0);
        	tessellator.addVertexWithUV(1-j, 1.0, 1.0, 1,0);
        	tessellator.addVertexWithUV(1-j, 0.0, 1.0, 1,1);
        	tessellator.draw();
        }
        // Side 3 puts u = 1 at x = 1. Side 2 below mirrors this by putting u = 0 at x = 1.
        if(side == 3)
        {
        	tessellator.startDrawingQuads();
        	tessellator.addVertexWithUV(1.0, 0.0, j, 1,1);
        	tessellator.addVertexWithUV(1.0, 1.0, j, 1,0);
        	tessellator.addVertexWithUV(0.0, 1.0, j, 0,0);
        	tessellator.addVertexWithUV(0.0, 0.0, j, 0,1);
        	tessellator.draw();
        	
        	tessellator.startDrawingQuads();
        	tessellator.addVertexWithUV(0.0, 0.0, j, 0,1);
        	tessellator.addVertexWithUV(0.0, 1.0, j, 0,0);
        	tessellator.addVertexWithUV(1.0, 1.0, j, 1,0);
        	tessellator.addVertexWithUV(1.0, 0.0, j, 1,1);
        	tessellator.draw();
        }
        if(side == 2)
        {
        	tessellator.startDrawingQuads();
        	tessellator.addVertexWithUV(1.0, 1.0, 1-j, 0,0);
        	tessellator.addVertexWithUV(1.0, 0.0, 1-j, 0,1);
        	tessellator.addVertexWithUV(0.0, 0.0, 1-j, 1,1);
        	tessellator.addVertexWithUV(0.0, 1.0, 1-j, 1,0);
        	tessellator.draw();
        	
        	tessellator.startDrawingQuads();
        	tessellator.addVertexWithUV(0.0, 1.0, 1-j, 1,0);
        	tessellator.addVertexWithUV(0.0, 0.0, 1-j, 1,1);
        	tessellator.addVertexWithUV(1.0, 0.0, 1-j, 0,1);
        	tessellator.addVertexWithUV(1.0, 1.0, 1-j, 0,0);
        	tessellator.draw();
        }
    }
}
