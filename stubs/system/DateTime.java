// Stand-in for the converted .NET runtime, which no registry serves: System.DateTime, a mutable value on java.time.
package system;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public class DateTime extends ValueType
{
	private static final LocalDateTime ZERO = LocalDateTime.of(1, 1, 1, 0, 0);
	/** The en-US forms 1/5/2030, 01/05/2030 and 2030-01-05, each with an optional time such as 09:30. */
	private static final DateTimeFormatter PARSE_FORMS = new DateTimeFormatterBuilder()
		.appendPattern("[M/d/uuuu][uuuu-MM-dd][ H:mm[:ss]]")
		.parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
		.parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
		.toFormatter(Locale.US)
		.withResolverStyle(ResolverStyle.STRICT);
	public static final DateTime MinValue = new DateTime();

	private LocalDateTime value = ZERO;

	public DateTime()
	{
	}
	private DateTime(LocalDateTime value)
	{
		this.value = value;
	}
	/** Sets this value in place; an impossible date throws. */
	public void __Ctor__(int year, int month, int day, int hour, int minute, int second)
	{
		value = LocalDateTime.of(year, month, day, hour, minute, second);
	}
	public void __ZeroInit__()
	{
		value = ZERO;
	}
	public java.lang.Object __Clone__()
	{
		return new DateTime(value);
	}
	public void __Copy__(java.lang.Object o)
	{
		value = ((DateTime)o).value;
	}
	public int get_Year()
	{
		return value.getYear();
	}
	public int get_Month()
	{
		return value.getMonthValue();
	}
	public int get_Day()
	{
		return value.getDayOfMonth();
	}
	public int get_Hour()
	{
		return value.getHour();
	}
	public int get_Minute()
	{
		return value.getMinute();
	}
	/** 0 is Sunday, 6 is Saturday. */
	public int get_DayOfWeek()
	{
		return value.getDayOfWeek().getValue() % 7;
	}
	public DateTime get_Date()
	{
		return new DateTime(value.truncatedTo(ChronoUnit.DAYS));
	}
	public DateTime AddDays(double days)
	{
		return new DateTime(value.plus(java.lang.Math.round(days * 86400000d), ChronoUnit.MILLIS));
	}
	public DateTime AddMinutes(double minutes)
	{
		return new DateTime(value.plus(java.lang.Math.round(minutes * 60000d), ChronoUnit.MILLIS));
	}
	public DateTime AddMonths(int months)
	{
		return new DateTime(value.plusMonths(months));
	}
	/** A custom format such as "MM/dd/yyyy HH:mm". */
	public String ToString(String format)
	{
		// Java pattern letters apply: .NET forms such as ddd or tt throw here.
		return value.format(DateTimeFormatter.ofPattern(format, Locale.US));
	}
	/** The local date and time that this value holds. */
	public LocalDateTime toLocalDateTime()
	{
		return value;
	}
	public static int Compare(DateTime t1, DateTime t2)
	{
		return Integer.signum(t1.value.compareTo(t2.value));
	}
	public static DateTime get_Now()
	{
		return new DateTime(LocalDateTime.now());
	}
	/** Writes the parsed value, or MinValue, into result. */
	public static boolean TryParse(String s, DateTime result)
	{
		try
		{
			// Unlike .NET, other forms fail, such as month names or other cultures.
			result.value = LocalDateTime.parse(s.trim(), PARSE_FORMS);
			return true;
		}
		catch (RuntimeException e)
		{
			result.value = ZERO;
			return false;
		}
	}
}
