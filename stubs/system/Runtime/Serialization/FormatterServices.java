// Stand-in for the converted .NET runtime, which no registry serves: the end of serialization: calls the class's OnSerialized() where it declares one.
package system.Runtime.Serialization;

import java.io.ObjectOutputStream;
import java.lang.reflect.Method;

public final class FormatterServices
{
	public static void EndSerializationEvent(Object obj, ObjectOutputStream stream, Class<?> cls)
	{
		for (Method method : cls.getDeclaredMethods())
		{
			if (method.getName().equals("OnSerialized") && method.getParameterCount() == 0)
			{
				try
				{
					method.setAccessible(true);
					method.invoke(obj);
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
