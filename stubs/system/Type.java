// Stand-in for the converted .NET runtime, which no registry serves: System.Type over a Java class.
package system;

public class Type
{
	final Class<?> cls;

	protected Type()
	{
		cls = null;
	}
	private Type(Class<?> cls)
	{
		this.cls = cls;
	}
	/** "System.X" names the class system.X and "A+B" the nested class A$B. */
	public static Type GetType(String name, boolean throwOnError)
	{
		String sClassName = (name.startsWith("System.") ? "system." + name.substring(7) : name).replace('+', '$');
		try
		{
			return new Type(Class.forName(sClassName));
		}
		catch (ClassNotFoundException e)
		{
			if (throwOnError)
			{
				// Where .NET throws TypeLoadException, this throws IllegalArgumentException.
				throw new IllegalArgumentException("Could not load type '" + name + "'.", e);
			}
			return null;
		}
	}
	public boolean IsAssignableFrom(Type c)
	{
		return c != null && c.cls != null && cls != null && cls.isAssignableFrom(c.cls);
	}
}
