// Stand-in for the converted .NET runtime, which no registry serves: checked conversions, which truncate toward zero and throw out of range.
package clr.compiler;

public final class OverflowConvert
{
	public static int signed_to_i4(double value)
	{
		if (!(value > Integer.MIN_VALUE - 1.0 && value < Integer.MAX_VALUE + 1.0))
		{
			throw new ArithmeticException("Arithmetic operation resulted in an overflow.");
		}
		return (int)value;
	}
	public static int signed_to_i4(long value)
	{
		return Math.toIntExact(value);
	}
	public static long signed_to_i8(double value)
	{
		if (!(value >= -0x1p63 && value < 0x1p63))
		{
			throw new ArithmeticException("Arithmetic operation resulted in an overflow.");
		}
		return (long)value;
	}
}
