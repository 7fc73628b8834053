// Stand-in for the converted .NET runtime, which no registry serves: VB's IsNothing.
package Microsoft.VisualBasic;

public final class Information
{
	public static boolean IsNothing(Object value)
	{
		return value == null;
	}
}
