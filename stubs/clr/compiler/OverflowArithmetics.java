// Stand-in for the converted .NET runtime, which no registry serves: checked integer arithmetic, which throws on overflow.
package clr.compiler;

public final class OverflowArithmetics
{
	public static int add(int a, int b)
	{
		return Math.addExact(a, b);
	}
	public static int sub(int a, int b)
	{
		return Math.subtractExact(a, b);
	}
	public static int mul(int a, int b)
	{
		return Math.multiplyExact(a, b);
	}
}
