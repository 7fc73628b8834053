// Stand-in for the converted .NET runtime, which no registry serves: the description of a method.
package clr.compiler;

import system.Reflection.ParameterInfo;

public class MethodData
{
	final String name;
	final ParameterInfo[] parameters;

	MethodData(String name, ParameterInfo[] parameters)
	{
		this.name = name;
		this.parameters = parameters;
	}
}
