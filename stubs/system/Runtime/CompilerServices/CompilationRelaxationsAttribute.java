// Stand-in for the converted .NET runtime, which no registry serves: System.Runtime.CompilerServices.CompilationRelaxationsAttribute.
package system.Runtime.CompilerServices;

public class CompilationRelaxationsAttribute
{
	private final int relaxations;

	public CompilationRelaxationsAttribute(int relaxations, Object unused)
	{
		this.relaxations = relaxations;
	}
}
