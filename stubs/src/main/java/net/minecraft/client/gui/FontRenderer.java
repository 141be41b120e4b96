// Stand-in for Minecraft's FontRenderer: keeps each string drawn and draws it as a plain bar of
// character cells in its colour (there are no glyphs).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class FontRenderer
{
	public final List<String> drawn = new ArrayList<String>();

	public int func_78261_a(String text, int x, int y, int color)
	{
		drawn.add(text);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor3f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F);
		GL11.glBegin(GL11.GL_QUADS);
		for(int i = 0; i < text.length(); i++)
		{
			if(text.charAt(i) != ' ')
			{
				int left = x + i * 6;
				GL11.glVertex2i(left, y);
				GL11.glVertex2i(left, y + 8);
				GL11.glVertex2i(left + 5, y + 8);
				GL11.glVertex2i(left + 5, y);
			}
		}
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		return x + text.length() * 6;
	}
}
