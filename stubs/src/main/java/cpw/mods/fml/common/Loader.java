// Stand-in for FML's Loader: loads one mod class as the game does. It makes the instance and the
// proxy of the side from the annotations, binds the mod's network handlers, then calls the mod's
// preInit (with its config file, config/<modid>.cfg under the game folder) and init. On the client
// the sound manager then loads, posting SoundLoadEvent.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.FMLNetworkHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;

public class Loader
{
	/** The game folder: config/, mods/ and saves/ lie in it. */
	public static File minecraftDir = new File(".");
	/** The side this process runs: CLIENT runs the integrated server too. */
	public static Side side = Side.SERVER;

	public static Object loadMod(Class<?> modClass, Side side, File gameDir) throws Exception
	{
		minecraftDir = gameDir;
		Loader.side = side;
		Mod mod = modClass.getAnnotation(Mod.class);
		Object instance = modClass.newInstance();
		for(Field field : modClass.getDeclaredFields())
		{
			if(field.isAnnotationPresent(Mod.Instance.class))
			{
				field.set(null, instance);
			}
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if(proxy != null)
			{
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
			}
		}
		NetworkMod network = modClass.getAnnotation(NetworkMod.class);
		if(network != null)
		{
			FMLNetworkHandler.instance().registerNetworkMod(instance, network, side);
		}
		// Only preInit and init run here; FML then also sends FMLPostInitializationEvent, which
		// this stub never does.
		Object[] events = {new FMLPreInitializationEvent(new File(gameDir, "config/" + mod.modid() + ".cfg")), new FMLInitializationEvent()};
		for(Object event : events)
		{
			for(Method method : modClass.getDeclaredMethods())
			{
				if(method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
				{
					method.invoke(instance, event);
				}
			}
		}
		if(side == Side.CLIENT)
		{
			MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(Minecraft.func_71410_x().field_71416_A));
		}
		return instance;
	}
}
