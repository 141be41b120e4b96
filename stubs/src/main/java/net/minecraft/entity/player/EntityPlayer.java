// Stand-in for Minecraft's EntityPlayer: a named player who keeps the chat lines sent to them,
// dies with the death message of the language table, and interacts with entities. Players are
// moved by their owner, not by physics.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements Player
{
	public final String field_71092_bJ;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** Every chat line this player was sent. */
	public final List<String> chat = new ArrayList<String>();

	public EntityPlayer(World world, String username)
	{
		super(world);
		field_71092_bJ = username;
		field_70129_M = 1.62F;
		func_70105_a(0.6F, 1.8F);
	}

	/**
	 * Empty here, unlike Minecraft, whose player runs its living update each tick.
	 */
	@Override
	public void func_70636_d()
	{
	}

	@Override
	public float func_70047_e()
	{
		return 0.12F;
	}

	public void func_70006_a(ChatMessageComponent message)
	{
		chat.add(message.toString());
	}

	@Override
	public void func_70645_a(DamageSource source)
	{
		String format = LanguageRegistry.instance().getStringLocalization("death.attack." + source.field_76373_n);
		ChatMessageComponent message = ChatMessageComponent.func_111066_d(String.format(format, field_71092_bJ));
		for(Object player : field_70170_p.field_73010_i)
		{
			((EntityPlayer)player).func_70006_a(message);
		}
	}

	/** A right-click on the entity: as in the game, the crosshair offers only what can be collided with. */
	public boolean func_70998_m(Entity entity)
	{
		return entity.func_70067_L() && entity.func_130002_c(this);
	}
}
