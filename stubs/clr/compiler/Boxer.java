// Stand-in for the converted .NET runtime, which no registry serves: boxing of value types.
package clr.compiler;

import system.ClrInt32;

public final class Boxer
{
	public static Object Box(boolean value)
	{
		return Boolean.valueOf(value);
	}
	public static ClrInt32 Box(int value)
	{
		ClrInt32 boxed = new ClrInt32();
		boxed.setValue(value);
		return boxed;
	}
	public static Object Box(short value)
	{
		return Short.valueOf(value);
	}
}
