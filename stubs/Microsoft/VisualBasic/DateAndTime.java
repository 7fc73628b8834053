// Stand-in for the converted .NET runtime, which no registry serves: VB date functions on java.time.
package Microsoft.VisualBasic;

import system.DateTime;

public final class DateAndTime
{
	public static DateTime get_Now()
	{
		return DateTime.get_Now();
	}
	public static DateTime get_Today()
	{
		return DateTime.get_Now().get_Date();
	}
	/** Interval 2 counts calendar months; 4 and 8 count whole elapsed days and minutes, truncated. */
	public static long DateDiff(int interval, DateTime date1, DateTime date2, int dayOfWeek, int weekOfYear)
	{
		switch (interval)
		{
			case 2:
				return (date2.get_Year() - date1.get_Year()) * 12L + date2.get_Month() - date1.get_Month();
			case 4:
				return java.time.temporal.ChronoUnit.DAYS.between(date1.toLocalDateTime(), date2.toLocalDateTime());
			case 8:
				return java.time.temporal.ChronoUnit.MINUTES.between(date1.toLocalDateTime(), date2.toLocalDateTime());
			default:
				// Other intervals throw here; VB supports all of them.
				throw new IllegalArgumentException("Unsupported DateDiff interval " + interval);
		}
	}
}
