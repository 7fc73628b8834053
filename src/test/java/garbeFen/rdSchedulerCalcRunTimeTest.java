/*
 * Checks rdSchedulerCalcRunTime through its string and XmlDocument entry points and through its
 * phrase builder, each time on a Schedule element whose attributes the test supplies. A start in
 * the past has no fixed answer, so next() records the clock before each calculation and the result
 * is bounded against it. The expected values show the encodings: DaysOfWeek and Months are bit
 * masks with bit 0 for Sunday and for January, MonthlyNthOccurrence counts from 0 with 4 for the
 * last, and MonthlyDayOfWeek counts from 0 for Sunday.
 */
package garbeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;

import system.DateTime;
import system.Xml.XmlDocument;

/**
 * A start in 2099 gives exact dates; a past start is checked against values derived from now.
 */
public class rdSchedulerCalcRunTimeTest
{
	/**
	 * Set again by every next() call, so after a call it holds the moment just before that
	 * calculation, and later expectations read it.
	 */
	private LocalDateTime before;

	private LocalDateTime next(String sAttributes)
	{
		before = LocalDateTime.now();
		// DateTime.MinValue is passed as the last run, and the result becomes a LocalDateTime so
		// it can be compared with java.time values.
		return rdSchedulerCalcRunTime.sCalculatetimeNextRun("<Schedule " + sAttributes + " />", DateTime.MinValue).toLocalDateTime();
	}

	private static String phrase(String sAttributes)
	{
		return rdSchedulerCalcRunTime.GetSchedulePhrase("<Schedule " + sAttributes + " />");
	}

	/** After now, and no more than the interval later. */
	private void assertAheadWithin(LocalDateTime run, Duration interval)
	{
		// The lower bound uses the time before the calculation and the upper bound the time after
		// it, so the call's own duration cannot fail the check; e.g. with 15 minutes, a run at
		// 10:15 passes for before 10:02 and now 10:03.
		assertFalse(run + " before " + before, run.isBefore(before));
		assertTrue(run + " too late", run.isBefore(LocalDateTime.now().plus(interval)));
	}

	@Test
	public void nextRunOfOneSchedule()
	{
		// A future start makes the first run the start date at FirstRunTime.
		assertEquals(LocalDateTime.of(2099, 1, 5, 9, 30), next("Type=\"Daily\" StartDate=\"01/05/2099\" FirstRunTime=\"09:30\""));
	}

	@Test
	public void futureStartGivesExactDates()
	{
		// Dates are accepted in ISO form here and as M/d/yyyy with or without leading zeros below.
		assertEquals(LocalDateTime.of(2099, 1, 5, 7, 45), next("Type=\"Once\" StartDate=\"2099-01-05\" RunOnceAtTime=\"07:45\""));
		assertEquals(LocalDateTime.of(2099, 1, 5, 9, 30), next("Type=\"Minutes\" StartDate=\"1/5/2099\" FirstRunTime=\"09:30\" RunEveryXMinutes=\"15\" EndDate=\"01/06/2099\""));
		// Thursday 1 January: the next Monday, or with a two-week cycle the Monday a week later
		assertEquals(LocalDateTime.of(2099, 1, 5, 10, 0), next("Type=\"Weekly\" StartDate=\"01/01/2099\" FirstRunTime=\"10:00\" DaysOfWeek=\"2\""));
		// With weeks starting on Sunday, 1 January lies in the week of 28 December and 5 January
		// in the week after, so a two-week cycle moves on to Monday 12 January.
		assertEquals(LocalDateTime.of(2099, 1, 12, 10, 0), next("Type=\"Weekly\" StartDate=\"01/01/2099\" FirstRunTime=\"10:00\" DaysOfWeek=\"2\" RunEveryXWeeks=\"2\""));
		// With RunEveryXMonths the start month itself qualifies, so 20 January comes first.
		assertEquals(LocalDateTime.of(2099, 1, 20, 6, 0), next("Type=\"Monthly\" StartDate=\"01/05/2099\" FirstRunTime=\"06:00\" DayOfMonth=\"20\" RunEveryXMonths=\"2\""));
		// Months 8 sets bit 3 only, April, so January to March are passed over.
		assertEquals(LocalDateTime.of(2099, 4, 15, 6, 0), next("Type=\"Monthly\" StartDate=\"01/05/2099\" FirstRunTime=\"06:00\" DayOfMonth=\"15\" Months=\"8\""));
		// March 2099: the third Monday, the last Tuesday
		assertEquals(LocalDateTime.of(2099, 3, 16, 8, 0), next("Type=\"MonthlyDayOfWeek\" StartDate=\"01/05/2099\" FirstRunTime=\"08:00\" Months=\"4\" MonthlyNthOccurrence=\"2\" MonthlyDayOfWeek=\"1\""));
		// Occurrence 4 is the last Tuesday, which in March 2099 is the 31st.
		assertEquals(LocalDateTime.of(2099, 3, 31, 8, 0), next("Type=\"MonthlyDayOfWeek\" StartDate=\"01/05/2099\" FirstRunTime=\"08:00\" Months=\"4\" MonthlyNthOccurrence=\"4\" MonthlyDayOfWeek=\"2\""));
	}

	@Test
	public void monthlyDayOfWeekZeroIsSunday()
	{
		// 1 March 2099 is the first Sunday of March
		assertEquals(LocalDateTime.of(2099, 3, 1, 8, 0), next("Type=\"MonthlyDayOfWeek\" StartDate=\"01/05/2099\" FirstRunTime=\"08:00\" Months=\"4\" MonthlyNthOccurrence=\"0\" MonthlyDayOfWeek=\"0\""));
	}

	@Test
	public void endedScheduleReturnsTheLastRun()
	{
		DateTime dtLastRun = new DateTime();
		dtLastRun.__Ctor__(2020, 3, 4, 5, 6, 0);
		String[] schedules = {
			"<Schedule Type=\"Daily\" StartDate=\"01/01/2020\" FirstRunTime=\"09:30\" EndDate=\"01/01/2021\" />",
			"<Schedule Type=\"Hourly\" StartDate=\"01/05/2099\" FirstRunTime=\"09:30\" EndDate=\"01/01/2099\" />",
		};
		for (String sSchedule : schedules)
		{
			// Both an EndDate already past and an EndDate before the StartDate hand back the last
			// run unchanged, as DateTime.Compare returning 0 shows.
			assertEquals(0, DateTime.Compare(dtLastRun, rdSchedulerCalcRunTime.sCalculatetimeNextRun(sSchedule, dtLastRun)));
		}
	}

	@Test
	public void pastStartRunsOnTheIntervalAfterNow()
	{
		// Runs step on a grid fixed to the start, so with 00:00 and 15 minutes the next run is the
		// first quarter hour after now, at second 0.
		LocalDateTime run = next("Type=\"Minutes\" StartDate=\"01/01/2020\" FirstRunTime=\"00:00\" RunEveryXMinutes=\"15\"");
		assertAheadWithin(run, Duration.ofMinutes(15));
		assertEquals(0, run.getMinute() % 15);
		assertEquals(0, run.getSecond());

		run = next("Type=\"Hourly\" StartDate=\"01/01/2020\" FirstRunTime=\"00:00\" RunEveryXHours=\"2\"");
		assertAheadWithin(run, Duration.ofHours(2));
		// An interval of 2 hours from 00:00 gives even hours at minute 0.
		assertEquals(0, run.getHour() % 2);
		assertEquals(0, run.getMinute());

		// without an interval, every hour at the first run's minute
		run = next("Type=\"Hourly\" StartDate=\"01/01/2020\" FirstRunTime=\"00:00\"");
		assertAheadWithin(run, Duration.ofHours(1));
		assertEquals(0, run.getMinute());

		run = next("Type=\"Daily\" StartDate=\"01/01/2020\" FirstRunTime=\"13:20\" RunEveryXDays=\"3\"");
		assertAheadWithin(run, Duration.ofDays(3));
		// The run and the first run, 13:20 on 1 January 2020, share the time of day, so
		// DAYS.between is exact and must be a multiple of three.
		assertEquals(0, ChronoUnit.DAYS.between(LocalDateTime.of(2020, 1, 1, 13, 20), run) % 3);
		assertEquals(13, run.getHour());
		assertEquals(20, run.getMinute());
	}

	@Test
	public void pastStartWeeklyRunsOnTheCycleWeeksDays()
	{
		// DaysOfWeek 8 is bit 3, Wednesday.
		LocalDateTime run = next("Type=\"Weekly\" StartDate=\"01/01/2020\" FirstRunTime=\"11:05\" DaysOfWeek=\"8\"");
		assertAheadWithin(run, Duration.ofDays(7));
		assertEquals(DayOfWeek.WEDNESDAY, run.getDayOfWeek());
		assertEquals(11, run.getHour());

		// Tuesday and Friday of every third week counted from the week of 1 January 2020
		run = next("Type=\"Weekly\" StartDate=\"01/01/2020\" FirstRunTime=\"11:05\" DaysOfWeek=\"36\" RunEveryXWeeks=\"3\"");
		assertAheadWithin(run, Duration.ofDays(21));
		assertTrue(run.getDayOfWeek() == DayOfWeek.TUESDAY || run.getDayOfWeek() == DayOfWeek.FRIDAY);
		LocalDateTime weekStart = run.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).truncatedTo(ChronoUnit.DAYS);
		// 29 December 2019 is the Sunday of the start's week, so the whole weeks from it to the
		// run's Sunday must divide by three.
		assertEquals(0, ChronoUnit.WEEKS.between(LocalDateTime.of(2019, 12, 29, 0, 0), weekStart) % 3);
	}

	/**
	 * The timeout fails the test if the calculation takes more than ten seconds.
	 */
	@Test(timeout = 10000)
	public void weeklyWithoutDaysRunsOnTodaysWeekday()
	{
		LocalDateTime run = next("Type=\"Weekly\" StartDate=\"01/01/2020\" FirstRunTime=\"12:00\"");
		assertAheadWithin(run, Duration.ofDays(8));
		assertEquals(before.getDayOfWeek(), run.getDayOfWeek());
	}

	@Test
	public void pastStartMonthlyRuns()
	{
		LocalDateTime run = next("Type=\"Monthly\" StartDate=\"01/01/2020\" FirstRunTime=\"06:00\" DayOfMonth=\"10\" RunEveryXMonths=\"3\"");
		assertAheadWithin(run, Duration.ofDays(93));
		assertEquals(10, run.getDayOfMonth());
		// Counts months from January 2020 as 0, so April 2020 is 3 and divides by three.
		assertEquals(0, ((run.getYear() - 2020) * 12 + run.getMonthValue() - 1) % 3);

		// the month two ahead of now is the only month in the mask
		int nMonth = (before.getMonthValue() + 1) % 12 + 1;
		// 1 << (nMonth - 1) sets that month's single bit, e.g. 8 for April.
		run = next("Type=\"Monthly\" StartDate=\"01/01/2020\" FirstRunTime=\"06:00\" DayOfMonth=\"28\" Months=\"" + (1 << (nMonth - 1)) + "\"");
		// plusMonths(2) supplies the year, which moves on when the month wraps past December.
		assertEquals(LocalDateTime.of(before.plusMonths(2).getYear(), nMonth, 28, 6, 0), run);

		// the first Monday and the last Friday of any month
		run = next("Type=\"MonthlyDayOfWeek\" StartDate=\"01/01/2020\" FirstRunTime=\"06:00\" Months=\"4095\" MonthlyNthOccurrence=\"0\" MonthlyDayOfWeek=\"1\"");
		assertAheadWithin(run, Duration.ofDays(40));
		assertEquals(DayOfWeek.MONDAY, run.getDayOfWeek());
		assertTrue(run.getDayOfMonth() <= 7);
		run = next("Type=\"MonthlyDayOfWeek\" StartDate=\"01/01/2020\" FirstRunTime=\"06:00\" Months=\"4095\" MonthlyNthOccurrence=\"4\" MonthlyDayOfWeek=\"5\"");
		assertAheadWithin(run, Duration.ofDays(40));
		assertEquals(DayOfWeek.FRIDAY, run.getDayOfWeek());
		// The last Friday lies in the final seven days of its month, e.g. days 25 to 31 of a
		// 31-day month.
		assertTrue(run.getDayOfMonth() > run.toLocalDate().lengthOfMonth() - 7);
	}

	@Test
	public void repeatWindowStepsWithinTheDay()
	{
		// each type runs today from midnight, in a window to 23:59 that now is almost always inside
		int nDay = LocalDateTime.now().getDayOfMonth();
		String[] types = {
			"Type=\"Daily\"",
			"Type=\"Weekly\" DaysOfWeek=\"127\"",
			"Type=\"Monthly\" Months=\"4095\" DayOfMonth=\"" + nDay + "\"",
			"Type=\"MonthlyDayOfWeek\" Months=\"4095\" MonthlyNthOccurrence=\"" + (nDay - 1) / 7 + "\" MonthlyDayOfWeek=\"" + LocalDateTime.now().getDayOfWeek().getValue() % 7 + "\"",
		};
		for (String sType : types)
		{
			// 1439 minutes stretches the window from 00:00 to 23:59.
			LocalDateTime run = next(sType + " StartDate=\"01/01/2020\" FirstRunTime=\"00:00\" RunEveryXMinutes=\"7\" RunForXMinutes=\"1439\"");
			assertAheadWithin(run, Duration.ofMinutes(7));
			// Steps of 7 minutes from midnight keep the minute of the day a multiple of 7, and
			// sType names the failing type.
			assertEquals(sType, 0, (run.getHour() * 60 + run.getMinute()) % 7);
		}

		// a window of one minute at midnight has closed: the next run is tomorrow's midnight
		LocalDateTime run = next("Type=\"Daily\" StartDate=\"01/01/2020\" FirstRunTime=\"00:00\" RunEveryXMinutes=\"1\" RunForXMinutes=\"1\"");
		assertEquals(before.toLocalDate().plusDays(1).atStartOfDay(), run);
	}

	@Test
	public void earliestNextRunOfADefinition()
	{
		DateTime dtLastRun = new DateTime();
		dtLastRun.__Ctor__(2020, 3, 4, 5, 6, 0);
		XmlDocument xmlDefinition = new XmlDocument();
		// the ended schedules, first and last, have no run to give
		xmlDefinition.LoadXml("<Definition>\n"
			+ "\t<Schedule Type=\"Daily\" StartDate=\"01/01/2020\" FirstRunTime=\"09:30\" EndDate=\"01/01/2021\" />\n"
			+ "\t<Schedule Type=\"Once\" StartDate=\"03/01/2099\" RunOnceAtTime=\"08:00\" />\n"
			+ "\t<Group><Schedule Type=\"Once\" StartDate=\"01/05/2099\" RunOnceAtTime=\"09:30\" /></Group>\n"
			+ "\t<Schedule Type=\"Daily\" StartDate=\"02/01/2099\" FirstRunTime=\"07:00\" />\n"
			+ "\t<Schedule Type=\"Hourly\" StartDate=\"01/01/2020\" FirstRunTime=\"09:00\" EndDate=\"01/01/2021\" />\n"
			+ "</Definition>");
		assertEquals(LocalDateTime.of(2099, 1, 5, 9, 30), rdSchedulerCalcRunTime.sCalculatetimeNextRun(xmlDefinition, dtLastRun).toLocalDateTime());
	}

	@Test
	public void phraseOfEachType()
	{
		// Times print on a 12-hour clock with no leading zero, so 00:05 reads 12:05 AM and 13:45
		// reads 1:45 PM.
		assertEquals("At 7:45 AM on 01/05/2099", phrase("Type=\"Once\" StartDate=\"01/05/2099\" FirstRunTime=\"07:45\""));
		// An interval of 1 reads "every minute" and larger ones "every N minutes"; hours without
		// an interval read "every hour".
		assertEquals("At 12:05 AM every minute", phrase("Type=\"Minutes\" FirstRunTime=\"00:05\" RunEveryXMinutes=\"1\""));
		assertEquals("At 12:05 AM every 15 minutes", phrase("Type=\"Minutes\" FirstRunTime=\"00:05\" RunEveryXMinutes=\"15\""));
		assertEquals("At 12:00 PM every hour", phrase("Type=\"Hourly\" FirstRunTime=\"12:00\""));
		assertEquals("At 1:45 PM every 3 hours", phrase("Type=\"Hourly\" FirstRunTime=\"13:45\" RunEveryXHours=\"3\""));
		assertEquals("At 9:30 AM every day", phrase("Type=\"Daily\" FirstRunTime=\"09:30\" RunEveryXDays=\"1\""));
		assertEquals("At 9:30 AM every 2 days", phrase("Type=\"Daily\" FirstRunTime=\"09:30\" RunEveryXDays=\"2\""));
	}

	@Test
	public void phraseOfWeeklyMasks()
	{
		// 5 is Sunday and Tuesday, 74 is 2 + 8 + 64 for Monday, Wednesday and Saturday, and 128,
		// bit 7, reads as every day.
		assertEquals("At 9:00 AM every Sun, Tue of every week", phrase("Type=\"Weekly\" FirstRunTime=\"09:00\" DaysOfWeek=\"5\""));
		assertEquals("At 9:00 AM every Mon, Wed, Sat of every 2 weeks", phrase("Type=\"Weekly\" FirstRunTime=\"09:00\" DaysOfWeek=\"74\" RunEveryXWeeks=\"2\""));
		assertEquals("At 9:00 AM every day of every week", phrase("Type=\"Weekly\" FirstRunTime=\"09:00\" DaysOfWeek=\"128\""));
	}

	@Test
	public void phraseOfMonthsAndOrdinals()
	{
		// 2049 is 1 + 2048, January and December, and 4096, bit 12, reads as every month.
		assertEquals("At 6:00 AM on day 15 of every Jan, Dec", phrase("Type=\"Monthly\" FirstRunTime=\"06:00\" DayOfMonth=\"15\" Months=\"2049\""));
		assertEquals("At 6:00 AM on day 15 of every month", phrase("Type=\"Monthly\" FirstRunTime=\"06:00\" DayOfMonth=\"15\" Months=\"4096\""));
		String[] ordinals = {"first", "second", "third", "fourth", "last"};
		for (int nOccurrence = 0; nOccurrence < ordinals.length; nOccurrence++)
		{
			assertEquals("At 6:00 AM on the " + ordinals[nOccurrence] + " Sunday of every Mar", phrase("Type=\"MonthlyDayOfWeek\" FirstRunTime=\"06:00\" Months=\"4\" MonthlyNthOccurrence=\"" + nOccurrence + "\" MonthlyDayOfWeek=\"0\""));
		}
		// Without MonthlyDayOfWeek the phrase says "day".
		assertEquals("At 6:00 AM on the second day of every Mar", phrase("Type=\"MonthlyDayOfWeek\" FirstRunTime=\"06:00\" Months=\"4\" MonthlyNthOccurrence=\"1\""));
	}

	@Test
	public void phraseOfStartEndAndRepeat()
	{
		assertEquals("At 5:00 PM every 10 minutes, starting 01/05/2099, ending 02/01/2099 5:30 PM",
			phrase("Type=\"Minutes\" FirstRunTime=\"17:00\" RunEveryXMinutes=\"10\" StartDate=\"01/05/2099\" EndDate=\"02/01/2099\" EndTime=\"17:30\""));
		// a start already past is not mentioned; the end time belongs to Minutes and Hourly only
		assertEquals("At 5:00 PM every day, ending 02/01/2099",
			phrase("Type=\"Daily\" FirstRunTime=\"17:00\" StartDate=\"01/01/2020\" EndDate=\"02/01/2099\" EndTime=\"17:30\""));
		// The repeat clause needs both an interval and a duration, minutes and hours combine
		// either way, and an interval alone adds nothing.
		assertEquals("At 8:00 AM every day repeat every 15 minutes for 2 hours",
			phrase("Type=\"Daily\" FirstRunTime=\"08:00\" RunEveryXMinutes=\"15\" RunForXHours=\"2\""));
		assertEquals("At 8:00 AM every day repeat every 2 hours for 90 minutes",
			phrase("Type=\"Daily\" FirstRunTime=\"08:00\" RunEveryXHours=\"2\" RunForXMinutes=\"90\""));
		assertEquals("At 8:00 AM every day", phrase("Type=\"Daily\" FirstRunTime=\"08:00\" RunEveryXMinutes=\"15\""));
	}
}
