/*
 * Player tracker that asks the server tick handler to send its info to a player who logs in or
 * changes dimension, but only when the player's dimension field is 0. Logout and respawn do
 * nothing.
 */
package slender.common.core;

import cpw.mods.fml.common.IPlayerTracker;

import net.minecraft.entity.player.EntityPlayer;

import slender.common.Slender;

public class ConnectionHandler implements IPlayerTracker
{
	@Override
	public void onPlayerLogin(EntityPlayer player) 
	{
		if(player.field_71093_bK == 0)
        {
        	// A null second argument is passed; the behaviour this gives depends on
        	// sendPlayerServerInfo.
        	Slender.proxy.tickHandlerServer.sendPlayerServerInfo(player, null);
        }
	}

	@Override
	public void onPlayerLogout(EntityPlayer player) 
	{
	}
	
	@Override
	public void onPlayerChangedDimension(EntityPlayer player) 
	{
		if(player.field_71093_bK == 0)
		{
			Slender.proxy.tickHandlerServer.sendPlayerServerInfo(player, null);
		}
	}
	
	@Override
	public void onPlayerRespawn(EntityPlayer player) 
	{
	}

}
