// Stand-in for the converted .NET runtime, which no registry serves: System.Diagnostics.DebuggableAttribute.
package system.Diagnostics;

public class DebuggableAttribute
{
	private final int modes;

	public DebuggableAttribute(int modes)
	{
		this.modes = modes;
	}
}
