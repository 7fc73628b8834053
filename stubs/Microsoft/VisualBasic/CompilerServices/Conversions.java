// Stand-in for the converted .NET runtime, which no registry serves: VB conversions on the JDK.
package Microsoft.VisualBasic.CompilerServices;

import system.DateTime;
import system.IClrInt;

public final class Conversions
{
	public static String ToString(char c)
	{
		return String.valueOf(c);
	}
	public static String ToString(Object value)
	{
		return value == null ? null : value.toString();
	}
	/** A number keeps its value, a string is read as an integer ("09" is 9) and anything else throws. */
	public static int ToInteger(Object value)
	{
		if (value instanceof IClrInt)
		{
			return ((IClrInt)value).getValue();
		}
		if (value instanceof Number)
		{
			// Truncates 1.7 to 1, where VB rounds it to 2.
			return ((Number)value).intValue();
		}
		return Integer.parseInt(((String)value).trim());
	}
	public static short ToShort(Object value)
	{
		int n = ToInteger(value);
		if (n != (short)n)
		{
			throw new ArithmeticException("Arithmetic operation resulted in an overflow.");
		}
		return (short)n;
	}
	public static DateTime ToDate(String value)
	{
		DateTime dt = new DateTime();
		if (!DateTime.TryParse(value, dt))
		{
			throw new ClassCastException("Conversion from string \"" + value + "\" to type 'Date' is not valid.");
		}
		return dt;
	}
}
