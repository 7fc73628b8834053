// Stand-in for the converted .NET runtime, which no registry serves: a boxed, mutable System.Int32.
package system;

public class ClrInt32 implements IClrInt
{
	private int value;

	public int getValue()
	{
		return value;
	}
	public void setValue(int value)
	{
		this.value = value;
	}
	public String toString()
	{
		return Integer.toString(value);
	}
	public static String Static$$$toString(int value)
	{
		return Integer.toString(value);
	}
	/** Int32.TryParse: an optionally signed integer between optional white space; writes 0 on failure. */
	public static boolean TryParse(String s, ClrInt32 result)
	{
		try
		{
			// Unlike .NET, this also accepts non-ASCII digits.
			result.value = Integer.parseInt(s.trim());
			return true;
		}
		catch (RuntimeException e)
		{
			result.value = 0;
			return false;
		}
	}
}
