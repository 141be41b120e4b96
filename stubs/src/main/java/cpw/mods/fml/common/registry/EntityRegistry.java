// Stand-in for FML's EntityRegistry: the mod entities and how they are tracked to clients.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityRegistry
{
	public static class EntityRegistration
	{
		private final int updateFrequency;

		EntityRegistration(int updateFrequency)
		{
			this.updateFrequency = updateFrequency;
		}

		public int getUpdateFrequency()
		{
			return updateFrequency;
		}
	}

	private static final EntityRegistry instance = new EntityRegistry();

	private final Map<Class<? extends Entity>, EntityRegistration> registrations = new HashMap<Class<? extends Entity>, EntityRegistration>();

	public static EntityRegistry instance()
	{
		return instance;
	}

	/**
	 * Keeps only updateFrequency; FML also records the name, id, range and velocity flag.
	 */
	public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		instance.registrations.put(entityClass, new EntityRegistration(updateFrequency));
	}

	public EntityRegistration lookupModSpawn(Class<? extends Entity> clazz, boolean keepLooking)
	{
		return registrations.get(clazz);
	}
}
