// Stand-in for Minecraft's game window (the LWJGL Display in the game): one hidden GLFW window
// with a current OpenGL context, made once per process, and a way to save what was drawn as a PNG.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

public class GameWindow
{
	public static final int WIDTH = 854;
	public static final int HEIGHT = 480;

	private static long window;

	/** Makes the window and its context current on this thread; later calls only clear the frame. */
	public static synchronized void create()
	{
		if(window == 0L)
		{
			if(!GLFW.glfwInit())
			{
				throw new IllegalStateException("GLFW could not start: is there a display (xvfb-run)?");
			}
			GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
			window = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft", 0L, 0L);
			if(window == 0L)
			{
				throw new IllegalStateException("No OpenGL window could be made");
			}
			GLFW.glfwMakeContextCurrent(window);
			GL.createCapabilities();
		}
		GL11.glViewport(0, 0, WIDTH, HEIGHT);
		GL11.glClearColor(0F, 0F, 0F, 1F);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
	}

	/** Reads the colour of one pixel of the frame, as 0xRRGGBB; y counts from the bottom. */
	public static int pixel(int x, int y)
	{
		ByteBuffer buffer = BufferUtils.createByteBuffer(4);
		GL11.glReadPixels(x, y, 1, 1, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
		return rgb(buffer, 0);
	}

	private static int rgb(ByteBuffer rgba, int offset)
	{
		return (rgba.get(offset) & 255) << 16 | (rgba.get(offset + 1) & 255) << 8 | rgba.get(offset + 2) & 255;
	}

	public static void savePng(File file) throws IOException
	{
		GL11.glFinish();
		ByteBuffer buffer = BufferUtils.createByteBuffer(WIDTH * HEIGHT * 4);
		GL11.glReadPixels(0, 0, WIDTH, HEIGHT, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		for(int i = 0; i < WIDTH * HEIGHT; i++)
		{
			image.setRGB(i % WIDTH, HEIGHT - 1 - i / WIDTH, rgb(buffer, i * 4));
		}
		ImageIO.write(image, "png", file);
	}
}
