// Stand-in for the converted .NET runtime, which no registry serves: VB's IIf.
package Microsoft.VisualBasic;

public final class Interaction
{
	public static Object IIf(boolean expression, Object truePart, Object falsePart)
	{
		return expression ? truePart : falsePart;
	}
}
