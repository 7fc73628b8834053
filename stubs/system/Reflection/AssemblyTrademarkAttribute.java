// Stand-in for the converted .NET runtime, which no registry serves: System.Reflection.AssemblyTrademarkAttribute.
package system.Reflection;

public class AssemblyTrademarkAttribute
{
	private final String value;

	public AssemblyTrademarkAttribute(String value)
	{
		this.value = value;
	}
}
