// Stand-in for FML's NetworkMod annotation: the mod's channels and packet handlers.
package cpw.mods.fml.common.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NetworkMod
{
	boolean clientSideRequired() default false;
	boolean serverSideRequired() default false;
	Class<? extends ITinyPacketHandler> tinyPacketHandler() default NULL.class;
	/**
	 * FML's NetworkMod also declares serverPacketHandlerSpec, channels and packetHandler, which
	 * this stub omits.
	 */
	SidedPacketHandler clientPacketHandlerSpec() default @SidedPacketHandler(channels = {}, packetHandler = NULL.class);

	@Retention(RetentionPolicy.RUNTIME)
	@Target({})
	public @interface SidedPacketHandler
	{
		String[] channels();
		Class<? extends IPacketHandler> packetHandler();
	}

	/** The default: no handler. */
	public interface NULL extends IPacketHandler, ITinyPacketHandler
	{
	}
}
