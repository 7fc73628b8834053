// Stand-in for the converted .NET runtime, which no registry serves: System.Reflection.AssemblyDescriptionAttribute.
package system.Reflection;

public class AssemblyDescriptionAttribute
{
	private final String value;

	public AssemblyDescriptionAttribute(String value)
	{
		this.value = value;
	}
}
