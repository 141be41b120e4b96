// Stand-in for FML's ObfuscationReflectionHelper: reads a private field by the first of its names
// that the class has.
package cpw.mods.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper
{
	public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames)
	{
		for(String name : fieldNames)
		{
			try
			{
				Field field = classToAccess.getDeclaredField(name);
				field.setAccessible(true);
				return (T)field.get(instance);
			}
			catch(NoSuchFieldException e)
			{
			}
			catch(IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("None of the fields " + String.join(", ", fieldNames) + " in " + classToAccess.getName());
	}
}
