// Stand-in for Minecraft's EntityPlayerMP: the server's player, with its connection.
package net.minecraft.entity.player;

import net.minecraft.network.NetServerHandler;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
	public NetServerHandler field_71135_a = new NetServerHandler(this);

	public EntityPlayerMP(World world, String username)
	{
		super(world, username);
		field_70129_M = 0.0F;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	@Override
	public float func_70047_e()
	{
		return 1.62F;
	}
}
