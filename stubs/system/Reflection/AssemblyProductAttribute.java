// Stand-in for the converted .NET runtime, which no registry serves: System.Reflection.AssemblyProductAttribute.
package system.Reflection;

public class AssemblyProductAttribute
{
	private final String value;

	public AssemblyProductAttribute(String value)
	{
		this.value = value;
	}
}
