// Stand-in for the converted .NET runtime, which no registry serves: System.Reflection.AssemblyTitleAttribute.
package system.Reflection;

public class AssemblyTitleAttribute
{
	private final String value;

	public AssemblyTitleAttribute(String value)
	{
		this.value = value;
	}
}
