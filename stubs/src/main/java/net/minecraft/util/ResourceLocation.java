// Stand-in for Minecraft's ResourceLocation: a domain and a path under assets/<domain>/.
package net.minecraft.util;

/**
 * Without equals or hashCode here, unlike Minecraft's, two equal locations are distinct map keys.
 */
public class ResourceLocation
{
	private final String domain;
	private final String path;

	public ResourceLocation(String domain, String path)
	{
		this.domain = domain;
		this.path = path;
	}

	public String func_110624_b()
	{
		return domain;
	}

	public String func_110623_a()
	{
		return path;
	}

	@Override
	public String toString()
	{
		return domain + ":" + path;
	}
}
