// Stand-in for the converted .NET runtime, which no registry serves: System.Reflection.Assembly: the jar or folder that holds a class.
package system.Reflection;

import clr.compiler.ConvertedAssembly;

public class Assembly
{
	private final Class<?> cls;

	public Assembly(ConvertedAssembly descriptor)
	{
		cls = descriptor.getClass();
	}
	private Assembly(Class<?> cls)
	{
		this.cls = cls;
	}
	/** The assembly of the class that calls this method. */
	public static Assembly GetExecutingAssembly()
	{
		return new Assembly(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}
	/** The path of the jar or folder, undecoded: a space stays %20. */
	public String get_Location()
	{
		String sPath = cls.getProtectionDomain().getCodeSource().getLocation().getPath();
		return sPath.endsWith("/") ? sPath.substring(0, sPath.length() - 1) : sPath;
	}
}
