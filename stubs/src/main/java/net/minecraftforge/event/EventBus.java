// Stand-in for Forge's EventBus: calls each registered @ForgeSubscribe method whose parameter
// takes the posted event.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target)
	{
		for(Method method : target.getClass().getMethods())
		{
			if(method.isAnnotationPresent(ForgeSubscribe.class))
			{
				listeners.add(new Object[] {target, method});
			}
		}
	}

	public boolean post(Event event)
	{
		for(Object[] listener : listeners)
		{
			Method method = (Method)listener[1];
			if(method.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					method.invoke(listener[0], event);
				}
				catch(Exception e)
				{
					throw new RuntimeException(e);
				}
			}
		}
		// Always false, where Forge returns whether a cancelable event was canceled.
		return false;
	}
}
