// Stand-in for the converted .NET runtime, which no registry serves: VB operators on objects and strings.
package Microsoft.VisualBasic.CompilerServices;

import clr.compiler.OverflowArithmetics;

public final class Operators
{
	/** Compares two strings ordinally, or ignoring case when textCompare; null counts as "". Returns -1, 0 or 1. */
	public static int CompareString(String left, String right, boolean textCompare)
	{
		String a = left == null ? "" : left;
		String b = right == null ? "" : right;
		return Integer.signum(textCompare ? a.compareToIgnoreCase(b) : a.compareTo(b));
	}
	public static Object ConcatenateObject(Object left, Object right)
	{
		return (left == null ? "" : left.toString()) + (right == null ? "" : right.toString());
	}
	/** Strings concatenate; numbers add as checked integers. */
	public static Object AddObject(Object left, Object right)
	{
		// String plus number joins here; VB converts and adds.
		if (left instanceof String || right instanceof String)
		{
			return ConcatenateObject(left, right);
		}
		return OverflowArithmetics.add(Conversions.ToInteger(left), Conversions.ToInteger(right));
	}
}
