// Stand-in for the converted .NET runtime, which no registry serves: System.Runtime.InteropServices.ComVisibleAttribute.
package system.Runtime.InteropServices;

public class ComVisibleAttribute
{
	private final boolean visibility;

	public ComVisibleAttribute(boolean visibility)
	{
		this.visibility = visibility;
	}
}
