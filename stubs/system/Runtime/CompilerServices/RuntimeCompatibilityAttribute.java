// Stand-in for the converted .NET runtime, which no registry serves: System.Runtime.CompilerServices.RuntimeCompatibilityAttribute.
package system.Runtime.CompilerServices;

public class RuntimeCompatibilityAttribute
{
	private boolean wrapNonExceptionThrows;

	public void set_WrapNonExceptionThrows(boolean value)
	{
		wrapNonExceptionThrows = value;
	}
}
