// Stand-in for the converted .NET runtime, which no registry serves: the description of a parameter.
package system.Reflection;

public class ParameterInfo
{
	private final String name;
	private final String typeName;
	private final int position;

	public ParameterInfo(String name, String typeName, int position)
	{
		this.name = name;
		this.typeName = typeName;
		this.position = position;
	}
}
