// Stand-in for the converted .NET runtime, which no registry serves: System.Math; Round rounds half to even.
package system;

import java.math.RoundingMode;

public final class Math
{
	public static double Round(double value)
	{
		return java.lang.Math.rint(value);
	}
	public static double Floor(double value)
	{
		return java.lang.Math.floor(value);
	}
	public static Decimal Floor(Decimal value)
	{
		Decimal result = new Decimal();
		result.value = value.value.setScale(0, RoundingMode.FLOOR);
		return result;
	}
	public static double Pow(double x, double y)
	{
		return java.lang.Math.pow(x, y);
	}
}
