// Stand-in for Minecraft's WorldClient: the client's copy of a server world; its blocks are read
// from the server world, its entities are the client copies.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WorldClient extends World
{
	public WorldClient(final World server)
	{
		super(new Terrain()
		{
			@Override
			public int blockAt(int x, int y, int z)
			{
				return server.func_72798_a(x, y, z);
			}
		}, server.field_73011_w.field_76574_g, true);
	}

	public Entity func_73045_a(int id)
	{
		for(Object o : field_72996_f)
		{
			if(((Entity)o).field_70157_k == id)
			{
				return (Entity)o;
			}
		}
		return null;
	}
}
