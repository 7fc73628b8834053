// Stand-in for the converted .NET runtime, which no registry serves: System.Object, the base of converted classes.
package system;

import clr.compiler.ITypeable;

public class Object
{
	public Object()
	{
	}
	public Object(ITypeable t)
	{
	}
}
