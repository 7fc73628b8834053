// Stand-in for the converted .NET runtime, which no registry serves: System.Reflection.AssemblyCompanyAttribute.
package system.Reflection;

public class AssemblyCompanyAttribute
{
	private final String value;

	public AssemblyCompanyAttribute(String value)
	{
		this.value = value;
	}
}
