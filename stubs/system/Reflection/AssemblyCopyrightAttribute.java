// Stand-in for the converted .NET runtime, which no registry serves: System.Reflection.AssemblyCopyrightAttribute.
package system.Reflection;

public class AssemblyCopyrightAttribute
{
	private final String value;

	public AssemblyCopyrightAttribute(String value)
	{
		this.value = value;
	}
}
