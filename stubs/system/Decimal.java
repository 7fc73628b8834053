// Stand-in for the converted .NET runtime, which no registry serves: System.Decimal on BigDecimal.
package system;

import java.math.BigDecimal;

public class Decimal
{
	BigDecimal value = BigDecimal.ZERO;

	/** Sets this value in place from an integer. */
	public void __Ctor__(int n, java.lang.Object unused)
	{
		value = BigDecimal.valueOf(n);
	}
}
