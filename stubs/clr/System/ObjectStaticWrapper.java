// Stand-in for the converted .NET runtime, which no registry serves: the members of System.Object called on any object.
package clr.System;

public final class ObjectStaticWrapper
{
	public static String toString(Object o)
	{
		return o.toString();
	}
	public static int hashCode(Object o)
	{
		return o.hashCode();
	}
}
