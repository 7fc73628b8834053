// Stand-in for the converted .NET runtime, which no registry serves: the static members of System.String.
package clr.System;

public final class StringStaticWrapper
{
	public static final String Empty = "";

	public static String Concat(String... values)
	{
		StringBuilder sb = new StringBuilder();
		for (String value : values)
		{
			if (value != null)
			{
				sb.append(value);
			}
		}
		return sb.toString();
	}
	public static String Replace(String s, String oldValue, String newValue)
	{
		// Empty oldValue: Java inserts everywhere, .NET throws.
		return s.replace(oldValue, newValue == null ? "" : newValue);
	}
	public static int IndexOf(String s, String value)
	{
		return s.indexOf(value);
	}
	/** Takes a length, not an end index. */
	public static String Substring(String s, int startIndex, int length)
	{
		return s.substring(startIndex, startIndex + length);
	}
	public static int get_Length(String s)
	{
		return s.length();
	}
	public static String PadLeft(String s, int totalWidth, char paddingChar)
	{
		StringBuilder sb = new StringBuilder();
		for (int n = s.length(); n < totalWidth; n++)
		{
			sb.append(paddingChar);
		}
		return sb.append(s).toString();
	}
}
