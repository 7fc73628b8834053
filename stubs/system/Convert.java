// Stand-in for the converted .NET runtime, which no registry serves: System.Convert; ToInt32 rounds half to even and throws out of range.
package system;

import java.math.RoundingMode;

public final class Convert
{
	public static int ToInt32(Decimal value)
	{
		return value.value.setScale(0, RoundingMode.HALF_EVEN).intValueExact();
	}
}
