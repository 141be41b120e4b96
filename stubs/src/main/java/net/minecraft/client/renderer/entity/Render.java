// Stand-in for Minecraft's Render: draws one kind of entity; textures are bound from the class
// path (assets/<domain>/<path>) and a missing one fails loudly.
package net.minecraft.client.renderer.entity;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public abstract class Render
{
	private static final Map<String, Integer> textures = new HashMap<String, Integer>();

	public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

	protected abstract ResourceLocation func_110775_a(Entity entity);

	protected void func_110777_b(Entity entity)
	{
		func_110776_a(func_110775_a(entity));
	}

	protected void func_110776_a(ResourceLocation location)
	{
		String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		Integer id = textures.get(path);
		if(id == null)
		{
			try(InputStream in = Render.class.getResourceAsStream(path))
			{
				if(in == null)
				{
					throw new IllegalStateException("Missing texture " + path);
				}
				BufferedImage image = ImageIO.read(in);
				ByteBuffer pixels = BufferUtils.createByteBuffer(image.getWidth() * image.getHeight() * 4);
				for(int y = 0; y < image.getHeight(); y++)
				{
					for(int x = 0; x < image.getWidth(); x++)
					{
						int argb = image.getRGB(x, y);
						pixels.put((byte)(argb >> 16)).put((byte)(argb >> 8)).put((byte)argb).put((byte)(argb >> 24));
					}
				}
				pixels.flip();
				id = GL11.glGenTextures();
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
				GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
				GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, image.getWidth(), image.getHeight(), 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
				textures.put(path, id);
			}
			catch(java.io.IOException e)
			{
				throw new IllegalStateException("Unreadable texture " + path, e);
			}
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
	}
}
