/*
 * Computes when XML-defined schedules next run, and describes a schedule in English. A schedule is
 * one element whose attributes (Type, StartDate, FirstRunTime, EndDate, EndTime, RunEvery...,
 * RunFor..., DaysOfWeek, Months and others) drive both entry points. The XmlDocument overload of
 * sCalculatetimeNextRun passes each Schedule element to the string overload and keeps the earliest
 * real result. The string overload signals "nothing later" by handing back the last-run time it
 * was given. GetSchedulePhrase builds its sentence from one element and uses sGetTimeStringAMPM
 * for the times. The nested DaysOfTheWeek and MonthsOfTheYear flag types name the bit masks, and
 * the __Attrib classes register type, field and method metadata with the runtime's TypeInfo.
 */
package garbeFen;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.DateAndTime;
import Microsoft.VisualBasic.Information;
import Microsoft.VisualBasic.Interaction;

import clr.System.ArrayStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.OverflowConvert;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.Collections.IEnumerator;
import system.Convert;
import system.DateTime;
import system.Decimal;
import system.FlagsAttribute;
import system.GenericParameterType;
import system.IClrInt;
import system.IClrShort;
import system.IDisposable;
import system.IFlagsAttribute;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * All scheduling methods are static and read no instance state. The instance members only tie the
 * class into the runtime's type and serialization support.
 */
public class rdSchedulerCalcRunTime extends system.Object implements Cloneable, ITypeableImplementable {
    /**
     * Holds this class's Class object. It is loaded by name on first use in _GetType or
     * writeObject and reused after that.
     */
    private static Class thisClass;
    /**
     * Resolved lazily with Type.GetType(name, true), which throws when the name cannot be
     * resolved. It is looked up on the first weekly phrase and then reused; the '+' form names the
     * nested enum.
     */
    private static Type daysOfTheWeekType;
    /**
     * System.DayOfWeek is looked up the first time a MonthlyDayOfWeek phrase needs a full weekday
     * name.
     */
    private static Type dayOfWeekType;
    /**
     * MonthsOfTheYear is looked up the first time a monthly phrase lists the months of a Months
     * mask.
     */
    private static Type monthsOfTheYearType;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
    public Type _GetType() throws ClassNotFoundException {
        // Returns this class's metadata only when the object's runtime class is exactly
        // rdSchedulerCalcRunTime. An instance of a subclass gets null here.
        return ((thisClass == null ? (thisClass = Class.forName("garbeFen.rdSchedulerCalcRunTime")) : thisClass) != ((Object) this).getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
    }
    
    public rdSchedulerCalcRunTime() {
    }
    
    // Returns the earliest next run over all Schedule elements of the definition.
    public static DateTime sCalculatetimeNextRun(XmlDocument xmlDefinition, DateTime dtLastRun) {
        // Starts zero-initialised, with year 1, so the first schedule's result is always taken. If
        // the document has no Schedule elements, the loop never runs and this zero value is
        // returned.
        DateTime dtNextRun = new DateTime();
        IEnumerator scheduleEnumerator = null;
        // The //Schedule path matches Schedule elements at any depth, in document order, including
        // nested ones.
        XmlNodeList scheduleNodes = ((XmlNode) xmlDefinition).SelectNodes("//Schedule");
        ((ValueType) dtNextRun).__ZeroInit__();
        // Guards against a null list. An empty list just skips the loop.
        if (!Information.IsNothing(scheduleNodes)) {
            try {
                scheduleEnumerator = scheduleNodes.GetEnumerator();
                while (scheduleEnumerator.MoveNext()) {
                    XmlElement eleSchedule = (XmlElement) scheduleEnumerator.get_Current();
                    // Each element is serialized back to XML text and parsed again by the string
                    // overload. dtLastRun is passed as a clone so that each call gets its own copy
                    // of the value object.
                    DateTime dtComputedDate = sCalculatetimeNextRun(((XmlNode) eleSchedule).get_OuterXml(), (DateTime) ((ValueType) dtLastRun).__Clone__());
                    // A year of 1 marks a result that is still zero-initialised, so the first
                    // computed date is always taken as-is. A schedule with no later run returns
                    // dtLastRun itself, which gives way to any other schedule's run.
                    if (!Information.IsNothing((DateTime) ((ValueType) dtNextRun).__Clone__()) && dtNextRun.get_Year() != 1 && DateTime.Compare((DateTime) ((ValueType) dtNextRun).__Clone__(), (DateTime) ((ValueType) dtLastRun).__Clone__()) != 0) {
                        // A later schedule replaces the current pick only when it is strictly
                        // earlier and differs from dtLastRun. Example: results 10:00 then 09:30
                        // give 09:30, and a third result equal to dtLastRun leaves 09:30 in place.
                        if (DateTime.Compare((DateTime) ((ValueType) dtComputedDate).__Clone__(), (DateTime) ((ValueType) dtNextRun).__Clone__()) < 0 && DateTime.Compare((DateTime) ((ValueType) dtComputedDate).__Clone__(), (DateTime) ((ValueType) dtLastRun).__Clone__()) != 0) {
                            dtNextRun = (DateTime) ((ValueType) dtComputedDate).__Clone__();
                        }
                    } else {
                        // Reached for the first schedule, or while the pick is still year 1 or
                        // equal to dtLastRun, so any later schedule's result replaces it.
                        dtNextRun = (DateTime) ((ValueType) dtComputedDate).__Clone__();
                    }
                }
            } finally {
                // The enumerator is disposed in finally, even when a nested calculation throws.
                if (scheduleEnumerator instanceof IDisposable) {
                    ((IDisposable) scheduleEnumerator).Dispose();
                }
            }
        }
        return (DateTime) ((ValueType) dtNextRun).__Clone__();
    }
    
    /**
     * Builds a sentence such as "At 9:00 AM every Mon, Wed of every 2 weeks". The text has three
     * parts: the first run time, a clause chosen by Type, and then, for every Type except Once,
     * the start, end and repeat-window suffixes. Attribute values that fail to parse mostly fall
     * back to 0 or an empty clause instead of throwing.
     */
    public static String GetSchedulePhrase(String sScheduleXml) {
        IEnumerator dayEnumerator = null;
        IEnumerator monthEnumerator = null;
        // This is the shared out-parameter for every TryParse below. Each parse overwrites it, so
        // its value is only meaningful right after the call that filled it.
        ClrInt32 nTemp = Boxer.Box(0);
        // The offsets are kept boxed so their toString gives the bare number inside phrases like "
        // every 5 days".
        ClrInt32 nDayOffset = Boxer.Box(0);
        ClrInt32 nWeekOffset = Boxer.Box(0);
        ClrInt32 nMinutesOffset = Boxer.Box(0);
        ClrInt32 nHoursOffset = Boxer.Box(0);
        XmlDocument xmlScheduleDef = new XmlDocument();
        // The fragment is wrapped in a root element so that it parses as a document. The schedule
        // is then taken from the root's first child node.
        xmlScheduleDef.LoadXml(StringStaticWrapper.Concat("<rdSchedule>", sScheduleXml, "</rdSchedule>"));
        XmlElement eleSchedule = (XmlElement) ((XmlNode) xmlScheduleDef.get_DocumentElement()).get_FirstChild();
        String sResult = "";
        // A missing FirstRunTime, or one shorter than four characters, makes sGetTimeStringAMPM
        // return an empty string, so the phrase begins with just "At ".
        String sFirstRunTime = eleSchedule.GetAttribute("FirstRunTime");
        // sGetTimeStringAMPM returns Object, so the pieces are joined with the VB
        // object-concatenation helpers and then converted back to a string.
        sResult = Conversions.ToString(Operators.ConcatenateObject((Object) sResult, Operators.AddObject("At ", sGetTimeStringAMPM(sFirstRunTime))));
        String sType = eleSchedule.GetAttribute("Type");
        // Now is the start date used when StartDate is missing or cannot be converted.
        DateTime dStartDate = DateAndTime.get_Now();
        // MinValue means "no end date". The suffix check further down compares against it, so a
        // failed parse of EndDate prints no end.
        DateTime dEndDate = (DateTime) ((ValueType) DateTime.MinValue).__Clone__();
        // Conversion errors are swallowed. TryParse runs first, so a StartDate that throws leaves
        // dStartDate at Now while the end date keeps what TryParse produced.
        try {
            DateTime.TryParse(eleSchedule.GetAttribute("EndDate"), dEndDate);
            dStartDate = Conversions.ToDate(eleSchedule.GetAttribute("StartDate"));
        } catch (Throwable e) {
            // The error is recorded and cleared at once, so nothing of it is left once the catch
            // ends.
            ProjectData.SetProjectError(e);
            ProjectData.ClearProjectError();
        }
        ((IClrInt) nTemp).setValue(0);
        ((IClrInt) nMinutesOffset).setValue(Conversions.ToInteger(Interaction.IIf(ClrInt32.TryParse(eleSchedule.GetAttribute("RunEveryXMinutes"), nTemp), (Object) Boxer.Box(((IClrInt) nTemp).getValue()), (Object) Boxer.Box(0))));
        ((IClrInt) nHoursOffset).setValue(Conversions.ToInteger(Interaction.IIf(ClrInt32.TryParse(eleSchedule.GetAttribute("RunEveryXHours"), nTemp), (Object) Boxer.Box(((IClrInt) nTemp).getValue()), (Object) Boxer.Box(0))));
        // DaysOfWeek is a bit mask of DaysOfTheWeek values, and is 0 when it is absent or not a
        // number.
        int nDayOfWeek = Conversions.ToInteger(Interaction.IIf(ClrInt32.TryParse(eleSchedule.GetAttribute("DaysOfWeek"), nTemp), (Object) Boxer.Box(((IClrInt) nTemp).getValue()), (Object) Boxer.Box(0)));
        ((IClrInt) nWeekOffset).setValue(Conversions.ToInteger(Interaction.IIf(ClrInt32.TryParse(eleSchedule.GetAttribute("RunEveryXWeeks"), nTemp), (Object) Boxer.Box(((IClrInt) nTemp).getValue()), (Object) Boxer.Box(0))));
        ((IClrInt) nDayOffset).setValue(Conversions.ToInteger(Interaction.IIf(ClrInt32.TryParse(eleSchedule.GetAttribute("RunEveryXDays"), nTemp), (Object) Boxer.Box(((IClrInt) nTemp).getValue()), (Object) Boxer.Box(0))));
        // Months is a bit mask of MonthsOfTheYear values, and is 0 when it is absent or not a
        // number.
        int nMonthOfYear = Conversions.ToInteger(Interaction.IIf(ClrInt32.TryParse(eleSchedule.GetAttribute("Months"), nTemp), (Object) Boxer.Box(((IClrInt) nTemp).getValue()), (Object) Boxer.Box(0)));
        // Both dates are formatted month first. The end date is always formatted, but it is only
        // printed when it differs from MinValue.
        String sStartDate = dStartDate.ToString("MM/dd/yyyy");
        String sEndDate = dEndDate.ToString("MM/dd/yyyy");
        // Type comparisons are case-sensitive exact matches. An unknown Type adds no clause after
        // the time, but the start, end and repeat suffixes further down still apply to it.
        switch (Operators.CompareString(sType, "Once", false)) {
            case 0:
                // A one-off run names only its date, and the suffix section adds nothing for Once.
                sResult = StringStaticWrapper.Concat(sResult, " on ", sStartDate);
                break;
            default:
                switch (Operators.CompareString(sType, "Minutes", false)) {
                    case 0:
                        // Offsets below 2 read as " every minute", including the 0 from a missing
                        // attribute. An offset of 5 reads " every 5 minutes".
                        sResult = Conversions.ToString(Operators.ConcatenateObject((Object) sResult, Interaction.IIf(Compare.cmpLT(((IClrInt) nMinutesOffset).getValue(), 2), (Object) " every minute", (Object) StringStaticWrapper.Concat(" every ", nMinutesOffset.toString(), " minutes"))));
                        break;
                    default:
                        switch (Operators.CompareString(sType, "Hourly", false)) {
                            case 0:
                                // Same rule for hours: 0 or 1 gives " every hour", and 3 gives "
                                // every 3 hours".
                                sResult = Conversions.ToString(Operators.ConcatenateObject((Object) sResult, Interaction.IIf(Compare.cmpLT(((IClrInt) nHoursOffset).getValue(), 2), (Object) " every hour", (Object) StringStaticWrapper.Concat(" every ", nHoursOffset.toString(), " hours"))));
                                break;
                            default:
                                switch (Operators.CompareString(sType, "Daily", false)) {
                                    case 0:
                                        // Same rule for days: RunEveryXDays of 0 or 1 says " every
                                        // day", and 4 says " every 4 days".
                                        sResult = Conversions.ToString(Operators.ConcatenateObject((Object) sResult, Interaction.IIf(Compare.cmpLT(((IClrInt) nDayOffset).getValue(), 2), (Object) " every day", (Object) StringStaticWrapper.Concat(" every ", nDayOffset.toString(), " days"))));
                                        break;
                                    default:
                                        switch (Operators.CompareString(sType, "Weekly", false)) {
                                            case 0:
                                                sResult = StringStaticWrapper.Concat(sResult, " every ");
                                                String dow = "";
                                                // A mask of 0 adds no day names. Masks 1 to 127 list
                                                // each day that is set, and any mask of 128 or more
                                                // prints "day", giving "every day of every week".
                                                if (nDayOfWeek > 0) {
                                                    if (nDayOfWeek < 128) {
                                                        try {
                                                            // Enum.GetValues returns the flags in ascending
                                                            // value order, so the days are listed from Sunday to
                                                            // Saturday.
                                                            dayEnumerator = ArrayStaticWrapper.GetEnumerator(system.Enum.GetValues(daysOfTheWeekType == null ? (daysOfTheWeekType = Type.GetType("garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", true)) : daysOfTheWeekType));
                                                            while (dayEnumerator.MoveNext()) {
                                                                short nDay = Conversions.ToShort(dayEnumerator.get_Current());
                                                                // A day is included when all of its bits are in the
                                                                // mask. Example: mask 10 is Monday (2) plus
                                                                // Wednesday (8), and gives "Mon, Wed".
                                                                if ((nDayOfWeek & nDay) == nDay) {
                                                                    // A ", " separator is added only once dow already
                                                                    // holds a name, and each name is cut to its first
                                                                    // three letters.
                                                                    dow = Conversions.ToString(Operators.ConcatenateObject((Object) dow, Operators.ConcatenateObject((Object) Interaction.IIf(Compare.cmpGT(StringStaticWrapper.get_Length(dow), 0), (Object) ", ", (Object) ""), (Object) StringStaticWrapper.Substring(system.Enum.GetName(daysOfTheWeekType == null ? (daysOfTheWeekType = Type.GetType("garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", true)) : daysOfTheWeekType, Boxer.Box(nDay)), 0, 3))));
                                                                }
                                                            }
                                                        } finally {
                                                            if (dayEnumerator instanceof IDisposable) {
                                                                ((IDisposable) dayEnumerator).Dispose();
                                                            }
                                                        }
                                                    } else {
                                                        // dow is still empty at this point, so it becomes
                                                        // just "day".
                                                        dow = StringStaticWrapper.Concat(dow, "day");
                                                    }
                                                }
                                                sResult = StringStaticWrapper.Concat(sResult, dow, " of every ");
                                                // A week offset below 2 says "week", and 2 says "2
                                                // weeks".
                                                sResult = Conversions.ToString(Operators.ConcatenateObject((Object) sResult, Interaction.IIf(Compare.cmpLT(((IClrInt) nWeekOffset).getValue(), 2), (Object) "week", (Object) StringStaticWrapper.Concat(nWeekOffset.toString(), " weeks"))));
                                                break;
                                            default:
                                                // Both monthly types share the " on " prefix and the
                                                // month list below. Any Type not matched so far
                                                // falls through with nothing added.
                                                if (Operators.CompareString(sType, "Monthly", false) == 0 || Operators.CompareString(sType, "MonthlyDayOfWeek", false) == 0) {
                                                    sResult = StringStaticWrapper.Concat(sResult, " on ");
                                                    if (Operators.CompareString(sType, "Monthly", false) == 0) {
                                                        // Without a numeric DayOfMonth, the Monthly clause
                                                        // has no day part, and the month list follows " on "
                                                        // directly.
                                                        if (ClrInt32.TryParse(eleSchedule.GetAttribute("DayOfMonth"), nTemp)) {
                                                            sResult = StringStaticWrapper.Concat(sResult, "day ", nTemp.toString(), " of every ");
                                                        }
                                                    } else if (ClrInt32.TryParse(eleSchedule.GetAttribute("MonthlyNthOccurrence"), nTemp)) {
                                                        sResult = StringStaticWrapper.Concat(sResult, "the ");
                                                        switch (((IClrInt) nTemp).getValue()) {
                                                            case 0:
                                                                sResult = StringStaticWrapper.Concat(sResult, "first ");
                                                                break;
                                                            case 1:
                                                                sResult = StringStaticWrapper.Concat(sResult, "second ");
                                                                break;
                                                            case 2:
                                                                sResult = StringStaticWrapper.Concat(sResult, "third ");
                                                                break;
                                                            case 3:
                                                                sResult = StringStaticWrapper.Concat(sResult, "fourth ");
                                                                break;
                                                            case 4:
                                                                sResult = StringStaticWrapper.Concat(sResult, "last ");
                                                                break;
                                                            default:
                                                                break;
                                                        }
                                                        // MonthlyDayOfWeek uses System.DayOfWeek numbering,
                                                        // so 1 prints "Monday" in full, unlike the
                                                        // three-letter names in weekly phrases. A missing or
                                                        // non-numeric value prints "day".
                                                        if (ClrInt32.TryParse(eleSchedule.GetAttribute("MonthlyDayOfWeek"), nTemp)) {
                                                            sResult = StringStaticWrapper.Concat(sResult, system.Enum.GetName(dayOfWeekType == null ? (dayOfWeekType = Type.GetType("System.DayOfWeek", true)) : dayOfWeekType, Boxer.Box(((IClrInt) nTemp).getValue())));
                                                        } else {
                                                            sResult = StringStaticWrapper.Concat(sResult, "day");
                                                        }
                                                        sResult = StringStaticWrapper.Concat(sResult, " of every ");
                                                    }
                                                    String sMonths = StringStaticWrapper.Empty;
                                                    // Masks 1 to 4095 list the selected months, 4096 or
                                                    // more prints "month", and 0 adds nothing. Example:
                                                    // mask 36 is March (4) plus June (32), and gives
                                                    // "Mar, Jun".
                                                    if (nMonthOfYear > 0) {
                                                        if (nMonthOfYear < 4096) {
                                                            try {
                                                                monthEnumerator = ArrayStaticWrapper.GetEnumerator(system.Enum.GetValues(monthsOfTheYearType == null ? (monthsOfTheYearType = Type.GetType("garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", true)) : monthsOfTheYearType));
                                                                while (monthEnumerator.MoveNext()) {
                                                                    short nMonth = Conversions.ToShort(monthEnumerator.get_Current());
                                                                    // Same all-bits test as the weekday list, using
                                                                    // MonthsOfTheYear values 1 through 2048, each
                                                                    // abbreviated to three letters.
                                                                    if ((nMonthOfYear & nMonth) == nMonth) {
                                                                        sMonths = Conversions.ToString(Operators.ConcatenateObject((Object) sMonths, Operators.ConcatenateObject((Object) Interaction.IIf(Compare.cmpGT(StringStaticWrapper.get_Length(sMonths), 0), (Object) ", ", (Object) ""), (Object) StringStaticWrapper.Substring(system.Enum.GetName(monthsOfTheYearType == null ? (monthsOfTheYearType = Type.GetType("garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", true)) : monthsOfTheYearType, Boxer.Box(nMonth)), 0, 3))));
                                                                    }
                                                                }
                                                            } finally {
                                                                if (monthEnumerator instanceof IDisposable) {
                                                                    ((IDisposable) monthEnumerator).Dispose();
                                                                }
                                                            }
                                                        } else {
                                                            sMonths = StringStaticWrapper.Concat(sMonths, "month");
                                                        }
                                                    }
                                                    sResult = StringStaticWrapper.Concat(sResult, sMonths);
                                                }
                                        }
                                }
                        }
                }
        }
        // The suffix section runs for every Type except Once, including Types it does not
        // recognise.
        switch (Operators.CompareString(sType, "Once", false)) {
            case 0:
                break;
            default:
                // sStartDate is parsed back as a date at midnight, so a start date of today is not
                // after Now and gets no "starting" clause. Only dates after today get one.
                if (DateTime.Compare(Conversions.ToDate(sStartDate), DateAndTime.get_Now()) > 0) {
                    sResult = StringStaticWrapper.Concat(sResult, ", starting ", sStartDate);
                }
                // Any end date that parsed adds ", ending" and the date.
                if (DateTime.Compare((DateTime) ((ValueType) dEndDate).__Clone__(), (DateTime) ((ValueType) DateTime.MinValue).__Clone__()) != 0) {
                    sResult = StringStaticWrapper.Concat(sResult, ", ending ", sEndDate);
                    // Only Minutes and Hourly schedules also print the end time, converted to
                    // 12-hour form, after the end date.
                    if ((Operators.CompareString(sType, "Minutes", false) == 0 || Operators.CompareString(sType, "Hourly", false) == 0) && eleSchedule.HasAttribute("EndTime") && StringStaticWrapper.get_Length(eleSchedule.GetAttribute("EndTime")) > 0) {
                        sResult = Conversions.ToString(Operators.ConcatenateObject((Object) sResult, Operators.ConcatenateObject((Object) " ", (Object) sGetTimeStringAMPM(ObjectStaticWrapper.toString(eleSchedule.GetAttribute("EndTime"))))));
                    }
                }
                // The interval and duration are worked out as in sCalculatetimeNextRun: minutes
                // win over hours, and hours count as 60 minutes each. These conversions sit
                // outside the try block above, so a value that cannot be converted propagates out
                // of the method.
                int nRunOffset = 0;
                int nRunDuration = 0;
                if (eleSchedule.HasAttribute("RunEveryXMinutes")) {
                    nRunOffset = Conversions.ToInteger(eleSchedule.GetAttribute("RunEveryXMinutes"));
                } else if (eleSchedule.HasAttribute("RunEveryXHours")) {
                    nRunOffset = OverflowArithmetics.mul(60, Conversions.ToInteger(eleSchedule.GetAttribute("RunEveryXHours")));
                }
                if (eleSchedule.HasAttribute("RunForXMinutes")) {
                    nRunDuration = Conversions.ToInteger(eleSchedule.GetAttribute("RunForXMinutes"));
                } else if (eleSchedule.HasAttribute("RunForXHours")) {
                    nRunDuration = OverflowArithmetics.mul(60, Conversions.ToInteger(eleSchedule.GetAttribute("RunForXHours")));
                }
                // The repeat clause appears only when both the interval and the duration are
                // positive. The attribute text is printed as written, so RunEveryXMinutes "15"
                // with RunForXHours "2" gives " repeat every 15 minutes for 2 hours".
                if (Compare.cmpGT(nRunOffset, 0) & Compare.cmpGT(nRunDuration, 0)) {
                    if (eleSchedule.HasAttribute("RunEveryXMinutes")) {
                        sResult = StringStaticWrapper.Concat(sResult, " repeat every ", eleSchedule.GetAttribute("RunEveryXMinutes"), " minutes");
                    } else if (eleSchedule.HasAttribute("RunEveryXHours")) {
                        sResult = StringStaticWrapper.Concat(sResult, " repeat every ", eleSchedule.GetAttribute("RunEveryXHours"), " hours");
                    }
                    if (eleSchedule.HasAttribute("RunForXMinutes")) {
                        sResult = StringStaticWrapper.Concat(sResult, " for ", eleSchedule.GetAttribute("RunForXMinutes"), " minutes");
                    } else if (eleSchedule.HasAttribute("RunForXHours")) {
                        sResult = StringStaticWrapper.Concat(sResult, " for ", eleSchedule.GetAttribute("RunForXHours"), " hours");
                    }
                }
                break;
        }
        return sResult;
    }
    
    // Converts an "HH:mm" time to 12-hour form with AM/PM.
    private static Object sGetTimeStringAMPM(String sTwentyFourHoursTimeString) {
        // Strings shorter than four characters give an empty result. The hour is read from
        // characters 0-1 and the minute from 3-4, so the expected form is "HH:mm" with a two-digit
        // hour.
        if (StringStaticWrapper.get_Length(sTwentyFourHoursTimeString) < 4) {
            return "";
        }
        int iHour = Conversions.ToInteger(StringStaticWrapper.Substring(sTwentyFourHoursTimeString, 0, 2));
        int iMinute = Conversions.ToInteger(StringStaticWrapper.Substring(sTwentyFourHoursTimeString, 3, 2));
        String sResult = "";
        // Hour 0 becomes 12 AM: "00:30" gives "12:30 AM".
        if (iHour == 0) {
            sResult = StringStaticWrapper.Concat("12:", StringStaticWrapper.PadLeft(ClrInt32.Static$$$toString(iMinute), 2, '0'), " AM");
        } else if (iHour < 12) {
            sResult = StringStaticWrapper.Concat(ClrInt32.Static$$$toString(iHour), ":", StringStaticWrapper.PadLeft(ClrInt32.Static$$$toString(iMinute), 2, '0'), " AM");
        } else if (iHour == 12) {
            sResult = StringStaticWrapper.Concat("12:", StringStaticWrapper.PadLeft(ClrInt32.Static$$$toString(iMinute), 2, '0'), " PM");
        } else {
            sResult = StringStaticWrapper.Concat(ClrInt32.Static$$$toString(OverflowArithmetics.sub(iHour, 12)), ":", StringStaticWrapper.PadLeft(ClrInt32.Static$$$toString(iMinute), 2, '0'), " PM");
        }
        return sResult;
    }
    
    /**
     * Computes the next run time of one schedule element from its attributes and the current
     * clock. It first builds the start and an optional end limit. It then picks a branch by Type
     * (Once, Daily, Weekly, Monthly, MonthlyDayOfWeek, or Minutes and Hourly), which finds an
     * occurrence no earlier than Now. A RunForX window can let the run repeat every RunEveryX
     * within that occurrence. dtLastRun comes back unchanged when no branch produces a time, or
     * when the time found lies beyond the end limit.
     */
    public static DateTime sCalculatetimeNextRun(String sScheduleXml, DateTime dtLastRun) {
        DateTime dtEndDateTime = new DateTime();
        DateTime dtStartDateTime = new DateTime();
        // Scratch value for the Monthly branch with a Months mask: the run in the next selected
        // month, used as cap and fallback once a repeat window is over.
        DateTime dtNext = new DateTime();
        // Scratch value for the MonthlyDayOfWeek branch, holding the occurrence in the next
        // selected month.
        DateTime dtNext1 = new DateTime();
        // Each component reads the clock on its own. These parts are the defaults for the start
        // and end whenever the attributes do not supply them.
        int iNowYear = DateAndTime.get_Now().get_Year();
        int iNowMonth = DateAndTime.get_Now().get_Month();
        int iNowDay = DateAndTime.get_Now().get_Day();
        int iNowHour = DateAndTime.get_Now().get_Hour();
        int iNowMinute = DateAndTime.get_Now().get_Minute();
        XmlDocument xmlScheduleDef = new XmlDocument();
        // Same wrapping as in GetSchedulePhrase: the root's first child is taken as the schedule
        // element.
        xmlScheduleDef.LoadXml(StringStaticWrapper.Concat("<rdSchedule>", sScheduleXml, "</rdSchedule>"));
        XmlElement eleSchedule = (XmlElement) ((XmlNode) xmlScheduleDef.get_DocumentElement()).get_FirstChild();
        String sType = eleSchedule.GetAttribute("Type");
        int iStartYear = iNowYear;
        int iStartMonth = iNowMonth;
        int iStartDay = iNowDay;
        int iStartHour = iNowHour;
        int iStartMinute = iNowMinute;
        // StartDate supplies only the year, month and day. The time comes from FirstRunTime, else
        // from RunOnceAtTime, else from the current hour and minute.
        if (eleSchedule.HasAttribute("StartDate")) {
            DateTime d = Conversions.ToDate(eleSchedule.GetAttribute("StartDate"));
            iStartYear = d.get_Year();
            iStartMonth = d.get_Month();
            iStartDay = d.get_Day();
        }
        if (eleSchedule.HasAttribute("FirstRunTime")) {
            String sRunTime = eleSchedule.GetAttribute("FirstRunTime");
            // "HH:mm" is read by position, so "07:45" gives hour 7 and minute 45. A string shorter
            // than five characters makes Substring throw.
            iStartHour = Conversions.ToInteger(StringStaticWrapper.Substring(sRunTime, 0, 2));
            iStartMinute = Conversions.ToInteger(StringStaticWrapper.Substring(sRunTime, 3, 2));
        } else if (eleSchedule.HasAttribute("RunOnceAtTime")) {
            String sRunTime = eleSchedule.GetAttribute("RunOnceAtTime");
            iStartHour = Conversions.ToInteger(StringStaticWrapper.Substring(sRunTime, 0, 2));
            iStartMinute = Conversions.ToInteger(StringStaticWrapper.Substring(sRunTime, 3, 2));
        }
        // Seconds are always 0. Example: a StartDate day with FirstRunTime "07:45" gives that day
        // at 07:45:00. A day, hour or minute out of range makes the DateTime constructor throw.
        dtStartDateTime.__Ctor__(iStartYear, iStartMonth, iStartDay, iStartHour, iStartMinute, 0);
        // Any of EndDate, LastRunTime or EndTime turns the end limit on. Parts not given come from
        // the clock, so an EndTime of "17:30" on its own means today at 17:30.
        boolean bEndDateSet = false;
        int iEndYear = iNowYear;
        int iEndMonth = iNowMonth;
        int iEndDay = iNowDay;
        int iEndHour = iNowHour;
        int iEndMinute = iNowMinute;
        if (eleSchedule.HasAttribute("EndDate")) {
            bEndDateSet = true;
            DateTime d = Conversions.ToDate(eleSchedule.GetAttribute("EndDate"));
            iEndYear = d.get_Year();
            iEndMonth = d.get_Month();
            iEndDay = d.get_Day();
        }
        if (eleSchedule.HasAttribute("LastRunTime")) {
            bEndDateSet = true;
            String sRunTime = eleSchedule.GetAttribute("LastRunTime");
            iEndHour = Conversions.ToInteger(StringStaticWrapper.Substring(sRunTime, 0, 2));
            iEndMinute = Conversions.ToInteger(StringStaticWrapper.Substring(sRunTime, 3, 2));
        }
        // EndTime is read after LastRunTime, so it wins when both are present.
        if (eleSchedule.HasAttribute("EndTime")) {
            bEndDateSet = true;
            String sEndTime = eleSchedule.GetAttribute("EndTime");
            iEndHour = Conversions.ToInteger(StringStaticWrapper.Substring(sEndTime, 0, 2));
            iEndMinute = Conversions.ToInteger(StringStaticWrapper.Substring(sEndTime, 3, 2));
        }
        // dtEndDateTime stays zero-initialised when no end part exists. Each later decision that
        // uses it is gated by bEndDateSet.
        if (bEndDateSet) {
            dtEndDateTime.__Ctor__(iEndYear, iEndMonth, iEndDay, iEndHour, iEndMinute, 0);
        }
        // dtLastRun is the default result, so wherever no branch sets a new time, the caller gets
        // back the value it passed in.
        DateTime dtNextRun = (DateTime) ((ValueType) dtLastRun).__Clone__();
        // Once returns its start date and time as they are. It checks neither the end limit nor
        // whether that time has already passed.
        if (Operators.CompareString(sType, "Once", false) == 0) {
            dtNextRun = (DateTime) ((ValueType) dtStartDateTime).__Clone__();
        } else {
            int nMonthOffset = 0;
            int nWeekOffset = 0;
            int nDayOffset = 0;
            int nRunOffset = 0;
            int nRunDuration = 0;
            // This is the working result, and branches that find nothing leave it at dtLastRun.
            DateTime dtRunTime = (DateTime) ((ValueType) dtLastRun).__Clone__();
            // The repeat interval prefers RunEveryXMinutes, and RunEveryXHours counts 60 minutes
            // each. Example: RunEveryXHours "2" gives 120.
            if (eleSchedule.HasAttribute("RunEveryXMinutes")) {
                nRunOffset = Conversions.ToInteger(eleSchedule.GetAttribute("RunEveryXMinutes"));
            } else if (eleSchedule.HasAttribute("RunEveryXHours")) {
                nRunOffset = OverflowArithmetics.mul(60, Conversions.ToInteger(eleSchedule.GetAttribute("RunEveryXHours")));
            }
            // The repeat window length follows the same rule. Both values stay 0 when absent,
            // which switches off all window handling below.
            if (eleSchedule.HasAttribute("RunForXMinutes")) {
                nRunDuration = Conversions.ToInteger(eleSchedule.GetAttribute("RunForXMinutes"));
            } else if (eleSchedule.HasAttribute("RunForXHours")) {
                nRunDuration = OverflowArithmetics.mul(60, Conversions.ToInteger(eleSchedule.GetAttribute("RunForXHours")));
            }
            // The branches run only when there is no end limit or the end lies after Now.
            // Compare.cmp(x, 0) tests for 0 here, so an end at or before Now skips every branch
            // and the result stays dtLastRun.
            if (!(bEndDateSet & Compare.cmp(Compare.cmpGT(DateTime.Compare((DateTime) ((ValueType) dtEndDateTime).__Clone__(), DateAndTime.get_Now()), 0) ? 1 : 0, 0))) {
                // Minutes and Hourly share the interval branch at the end. Every other Type is
                // handled here, and a Type matching none of them leaves dtRunTime unchanged.
                if (Operators.CompareString(sType, "Minutes", false) != 0 && Operators.CompareString(sType, "Hourly", false) != 0) {
                    if (Operators.CompareString(sType, "Daily", false) == 0) {
                        if (eleSchedule.HasAttribute("RunEveryXDays")) {
                            nDayOffset = Conversions.ToInteger(eleSchedule.GetAttribute("RunEveryXDays"));
                        }
                        // A missing or zero RunEveryXDays means every day.
                        if (nDayOffset == 0) {
                            nDayOffset = 1;
                        }
                        // A future start is itself the next run, unless it is not before the end
                        // limit, in which case dtRunTime keeps dtLastRun.
                        if (DateTime.Compare((DateTime) ((ValueType) dtStartDateTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                            if (bEndDateSet) {
                                if (DateTime.Compare((DateTime) ((ValueType) dtStartDateTime).__Clone__(), (DateTime) ((ValueType) dtEndDateTime).__Clone__()) < 0) {
                                    dtRunTime = (DateTime) ((ValueType) dtStartDateTime).__Clone__();
                                }
                            } else {
                                dtRunTime = (DateTime) ((ValueType) dtStartDateTime).__Clone__();
                            }
                        } else {
                            // Counts whole units from the start to Now with DateDiff and rounds
                            // that down to a multiple of nDayOffset. AddDays then applies it, so
                            // dtRunTime lands on the latest cycle day at the start's clock time.
                            // Example: an elapsed count of 10 with nDayOffset 3 gives floor(10/3)
                            // = 3 cycles, so the start plus 9 days.
                            int nElapsed = OverflowConvert.signed_to_i4(DateAndTime.DateDiff(4, (DateTime) ((ValueType) dtStartDateTime).__Clone__(), DateAndTime.get_Now(), 1, 1));
                            nElapsed = OverflowConvert.signed_to_i4(system.Math.Round(system.Math.Floor((double) nElapsed / nDayOffset)));
                            dtRunTime = dtStartDateTime.AddDays(OverflowArithmetics.mul(nElapsed, nDayOffset));
                            // If that cycle's time has passed, the run either continues inside its
                            // repeat window or moves on to the next cycle day.
                            if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateAndTime.get_Now()) <= 0) {
                                // Window example: the cycle run is 09:00, RunForXMinutes is 120,
                                // RunEveryXMinutes is 30 and Now is 10:10. The window ends at
                                // 11:00, which is still ahead, so the time steps through 09:30,
                                // 10:00 and 10:30 and stops at 10:30.
                                if (Compare.cmpGT(nRunOffset, 0) & Compare.cmpGT(nRunDuration, 0)) {
                                    DateTime dtEndDurationDateTime = dtRunTime.AddMinutes(nRunDuration);
                                    if (DateTime.Compare((DateTime) ((ValueType) dtEndDurationDateTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                                        // The cycle's own start is kept so that the next cycle day
                                        // can be computed from it after stepping.
                                        DateTime dtOrig = (DateTime) ((ValueType) dtRunTime).__Clone__();
                                        // Steps in whole intervals until the time is not earlier
                                        // than Now. A time exactly equal to Now is kept.
                                        while (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateTime.get_Now()) < 0) {
                                            dtRunTime = dtRunTime.AddMinutes(nRunOffset);
                                        }
                                        // Stepping to or past the window's end falls back to the
                                        // next cycle day at the start time.
                                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtEndDurationDateTime).__Clone__()) >= 0) {
                                            dtRunTime = (DateTime) ((ValueType) dtOrig).__Clone__();
                                            dtRunTime = dtRunTime.AddDays(nDayOffset);
                                        }
                                        // The result is also capped at the next cycle day, so a
                                        // repeat never lands later than that day's first run.
                                        DateTime dtNext2 = dtOrig.AddDays(nDayOffset);
                                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtNext2).__Clone__()) > 0) {
                                            dtRunTime = (DateTime) ((ValueType) dtNext2).__Clone__();
                                        }
                                    } else {
                                        // The window has already ended, so the run moves to the
                                        // next cycle day.
                                        dtRunTime = dtRunTime.AddDays(nDayOffset);
                                    }
                                } else {
                                    // With no repeat window, the run moves to the next cycle day.
                                    // Example: a 09:00 run today, Now at 10:00 and nDayOffset 3
                                    // give 09:00 three days later.
                                    dtRunTime = dtRunTime.AddDays(nDayOffset);
                                }
                            }
                        }
                    } else if (Operators.CompareString(sType, "Weekly", false) == 0) {
                        if (eleSchedule.HasAttribute("RunEveryXWeeks")) {
                            nWeekOffset = Conversions.ToInteger(eleSchedule.GetAttribute("RunEveryXWeeks"));
                        }
                        // A missing or zero RunEveryXWeeks means every week. DaysOfWeek is
                        // preferred over DayOfWeek, and both use the DaysOfTheWeek bit values.
                        if (nWeekOffset == 0) {
                            nWeekOffset = 1;
                        }
                        int nDayOfWeek = 0;
                        if (eleSchedule.HasAttribute("DaysOfWeek")) {
                            nDayOfWeek = Conversions.ToInteger(eleSchedule.GetAttribute("DaysOfWeek"));
                        } else if (eleSchedule.HasAttribute("DayOfWeek")) {
                            nDayOfWeek = Conversions.ToInteger(eleSchedule.GetAttribute("DayOfWeek"));
                        }
                        // With no day mask, today's bit, 2 to the power of its System.DayOfWeek
                        // number (0 to 6), is the mask.
                        if (nDayOfWeek == 0) {
                            nDayOfWeek = OverflowConvert.signed_to_i4(system.Math.Pow(2.0, DateAndTime.get_Today().get_DayOfWeek()));
                        }
                        // Future start: walk forward from the start one day at a time until the
                        // day's bit is in the mask.
                        if (DateTime.Compare((DateTime) ((ValueType) dtStartDateTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                            dtRunTime = (DateTime) ((ValueType) dtStartDateTime).__Clone__();
                            // A day matches when bit 2^DayOfWeek is set in the mask, with Sunday
                            // as bit 1. Example: mask 10 matches Monday (2) and Wednesday (8).
                            while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, dtRunTime.get_DayOfWeek()))) & nDayOfWeek) != system.Math.Pow(2.0, dtRunTime.get_DayOfWeek())) {
                                dtRunTime = dtRunTime.AddDays(1.0);
                                // Reaching a Sunday starts a new week, and the extra (nWeekOffset
                                // - 1) * 7 days skip the weeks off. With nWeekOffset 2 that is -7
                                // + 14 = 7 days, which lands on the following Sunday.
                                if (dtRunTime.get_DayOfWeek() == 0) {
                                    dtRunTime = dtRunTime.AddDays(OverflowArithmetics.add(-7, OverflowArithmetics.mul(nWeekOffset, 7)));
                                }
                            }
                        } else {
                            // Past start: the start date and today are both moved back to the
                            // Sunday that begins their week, so that whole weeks can be counted
                            // between them.
                            DateTime dStartDateWeekStart = dtStartDateTime.get_Date();
                            while (dStartDateWeekStart.get_DayOfWeek() != 0) {
                                dStartDateWeekStart = dStartDateWeekStart.AddDays(-1.0);
                            }
                            DateTime dNowDateWeekStart = DateAndTime.get_Now().get_Date();
                            while (dNowDateWeekStart.get_DayOfWeek() != 0) {
                                dNowDateWeekStart = dNowDateWeekStart.AddDays(-1.0);
                            }
                            // Takes the days between the two Sundays and divides them by the
                            // period length nWeekOffset * 7 using int division, which already
                            // truncates; the Decimal Floor keeps that value. Example: 35 days with
                            // nWeekOffset 2 gives 35 / 14 = 2.
                            int nElapsed = OverflowConvert.signed_to_i4(DateAndTime.DateDiff(4, dStartDateWeekStart.get_Date(), dNowDateWeekStart.get_Date(), 1, 1));
                            nElapsed = Convert.ToInt32(system.Math.Floor(ToDecimal(nElapsed / OverflowArithmetics.mul(nWeekOffset, 7))));
                            // The start week moves forward by nElapsed whole periods only when
                            // nElapsed is at least nWeekOffset. Example: nElapsed 2 with
                            // nWeekOffset 2 moves it 2 * 2 * 7 = 28 days, while nElapsed 1 leaves
                            // it where it is.
                            if (nElapsed >= nWeekOffset) {
                                dStartDateWeekStart = dStartDateWeekStart.AddDays(OverflowArithmetics.mul(OverflowArithmetics.mul(nElapsed, nWeekOffset), 7));
                            }
                            // With a repeat window, the first matching day of that week at the
                            // start time is the first candidate, which is then advanced until it
                            // lies after Now.
                            if (Compare.cmpGT(nRunOffset, 0) & Compare.cmpGT(nRunDuration, 0)) {
                                dtRunTime.__Ctor__(dStartDateWeekStart.get_Year(), dStartDateWeekStart.get_Month(), dStartDateWeekStart.get_Day(), iStartHour, iStartMinute, 0);
                                while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, dtRunTime.get_DayOfWeek()))) & nDayOfWeek) != system.Math.Pow(2.0, dtRunTime.get_DayOfWeek())) {
                                    dtRunTime = dtRunTime.AddDays(1.0);
                                    if (dtRunTime.get_DayOfWeek() == 0) {
                                        dtRunTime = dtRunTime.AddDays(OverflowArithmetics.add(-7, OverflowArithmetics.mul(nWeekOffset, 7)));
                                    }
                                }
                                // Each pass finds dtNext2, the next matching day after dtRunTime.
                                // It then either steps inside the current day's window or jumps to
                                // dtNext2, and the loop ends once dtRunTime is after Now.
                                while (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateAndTime.get_Now()) <= 0) {
                                    // dtNext2 starts one day later, applies the same off-week skip
                                    // at each Sunday, and walks on until it reaches a day in the
                                    // mask.
                                    DateTime dtNext2 = dtRunTime.AddDays(1.0);
                                    if (dtNext2.get_DayOfWeek() == 0) {
                                        dtNext2 = dtNext2.AddDays(OverflowArithmetics.add(-7, OverflowArithmetics.mul(nWeekOffset, 7)));
                                    }
                                    while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, dtNext2.get_DayOfWeek()))) & nDayOfWeek) != system.Math.Pow(2.0, dtNext2.get_DayOfWeek())) {
                                        dtNext2 = dtNext2.AddDays(1.0);
                                        if (dtNext2.get_DayOfWeek() == 0) {
                                            dtNext2 = dtNext2.AddDays(OverflowArithmetics.add(-7, OverflowArithmetics.mul(nWeekOffset, 7)));
                                        }
                                    }
                                    // The window is measured from dtRunTime. While it has not
                                    // ended, the time steps by nRunOffset minutes up to Now, and
                                    // is pulled back to dtNext2 if it reaches the window's end or
                                    // goes past dtNext2.
                                    DateTime dtEndDurationTime = dtRunTime.AddMinutes(nRunDuration);
                                    if (DateTime.Compare((DateTime) ((ValueType) dtEndDurationTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                                        while (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateTime.get_Now()) < 0) {
                                            dtRunTime = dtRunTime.AddMinutes(nRunOffset);
                                        }
                                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtEndDurationTime).__Clone__()) >= 0) {
                                            dtRunTime = (DateTime) ((ValueType) dtNext2).__Clone__();
                                        }
                                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtNext2).__Clone__()) > 0) {
                                            dtRunTime = (DateTime) ((ValueType) dtNext2).__Clone__();
                                        }
                                    } else {
                                        // The window has already ended, so the run moves to the
                                        // next matching day.
                                        dtRunTime = (DateTime) ((ValueType) dtNext2).__Clone__();
                                    }
                                }
                            } else {
                                // Without a window, a start week earlier than the current week
                                // moves forward one period. Then the first matching day at the
                                // start time is found, and the loop steps through matching days
                                // until one lies after Now.
                                if (DateTime.Compare((DateTime) ((ValueType) dStartDateWeekStart).__Clone__(), (DateTime) ((ValueType) dNowDateWeekStart).__Clone__()) < 0) {
                                    dStartDateWeekStart = dStartDateWeekStart.AddDays(OverflowArithmetics.mul(nWeekOffset, 7));
                                }
                                dtRunTime.__Ctor__(dStartDateWeekStart.get_Year(), dStartDateWeekStart.get_Month(), dStartDateWeekStart.get_Day(), iStartHour, iStartMinute, 0);
                                while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, dtRunTime.get_DayOfWeek()))) & nDayOfWeek) != system.Math.Pow(2.0, dtRunTime.get_DayOfWeek())) {
                                    dtRunTime = dtRunTime.AddDays(1.0);
                                    if (dtRunTime.get_DayOfWeek() == 0) {
                                        dtRunTime = dtRunTime.AddDays(OverflowArithmetics.add(-7, OverflowArithmetics.mul(nWeekOffset, 7)));
                                    }
                                }
                                // Each pass moves to the next matching day with the same Sunday
                                // skip. A candidate exactly equal to Now is also passed over.
                                while (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateAndTime.get_Now()) <= 0) {
                                    dtRunTime = dtRunTime.AddDays(1.0);
                                    if (dtRunTime.get_DayOfWeek() == 0) {
                                        dtRunTime = dtRunTime.AddDays(OverflowArithmetics.add(-7, OverflowArithmetics.mul(nWeekOffset, 7)));
                                    }
                                    while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, dtRunTime.get_DayOfWeek()))) & nDayOfWeek) != system.Math.Pow(2.0, dtRunTime.get_DayOfWeek())) {
                                        dtRunTime = dtRunTime.AddDays(1.0);
                                        if (dtRunTime.get_DayOfWeek() == 0) {
                                            dtRunTime = dtRunTime.AddDays(OverflowArithmetics.add(-7, OverflowArithmetics.mul(nWeekOffset, 7)));
                                        }
                                    }
                                }
                            }
                        }
                    } else if (Operators.CompareString(sType, "Monthly", false) == 0) {
                        // Monthly runs on DayOfMonth, or on the start's day when that attribute is
                        // missing, at the start's hour and minute.
                        int iYear = iStartYear;
                        int iMonth = iStartMonth;
                        int iDay = iStartDay;
                        int iHour = iStartHour;
                        int iMinute = iStartMinute;
                        int nDayOfMonth;
                        if (eleSchedule.HasAttribute("DayOfMonth")) {
                            nDayOfMonth = Conversions.ToInteger(eleSchedule.GetAttribute("DayOfMonth"));
                        } else {
                            nDayOfMonth = iStartDay;
                        }
                        iDay = nDayOfMonth;
                        // RunEveryXMonths counts months from the start month. The Months mask is
                        // used only when RunEveryXMonths is absent, and with neither attribute the
                        // result stays dtLastRun.
                        if (eleSchedule.HasAttribute("RunEveryXMonths")) {
                            nMonthOffset = Conversions.ToInteger(eleSchedule.GetAttribute("RunEveryXMonths"));
                            // The first candidate is the start month on that day. A day the month
                            // lacks, such as 31 in a 30-day month, makes the DateTime constructor
                            // throw.
                            dtRunTime.__Ctor__(iYear, iMonth, iDay, iHour, iMinute, 0);
                            if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateAndTime.get_Now()) <= 0) {
                                DateTime runDate = dtRunTime.get_Date();
                                // Counts whole months from the first run to today, rounds down to
                                // a multiple of nMonthOffset and adds that with AddMonths.
                                // Example: 7 months with nMonthOffset 3 gives floor(7/3) = 2
                                // cycles, so 6 months. AddMonths clamps to the month's last day,
                                // so a day-31 run can land earlier in shorter months.
                                int nElapsed = OverflowConvert.signed_to_i4(DateAndTime.DateDiff(2, runDate, DateAndTime.get_Now().get_Date(), 1, 1));
                                nElapsed = OverflowConvert.signed_to_i4(system.Math.Round(system.Math.Floor((double) nElapsed / nMonthOffset)));
                                dtRunTime = dtRunTime.AddMonths(OverflowArithmetics.mul(nElapsed, nMonthOffset));
                                if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateAndTime.get_Now()) <= 0) {
                                    // This is the cycle after the current one, used once the
                                    // current cycle's run is over.
                                    DateTime dtNext2 = dtRunTime.AddMonths(nMonthOffset);
                                    // Same window rule as Daily, with the next cycle month as both
                                    // the cap and the fallback.
                                    if (Compare.cmpGT(nRunOffset, 0) & Compare.cmpGT(nRunDuration, 0)) {
                                        DateTime dtEndDurationDateTime = dtRunTime.AddMinutes(nRunDuration);
                                        if (DateTime.Compare((DateTime) ((ValueType) dtEndDurationDateTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                                            while (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateTime.get_Now()) < 0) {
                                                dtRunTime = dtRunTime.AddMinutes(nRunOffset);
                                            }
                                            if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtEndDurationDateTime).__Clone__()) >= 0) {
                                                dtRunTime = (DateTime) ((ValueType) dtNext2).__Clone__();
                                            }
                                            if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtNext2).__Clone__()) > 0) {
                                                dtRunTime = (DateTime) ((ValueType) dtNext2).__Clone__();
                                            }
                                        } else {
                                            dtRunTime = (DateTime) ((ValueType) dtNext2).__Clone__();
                                        }
                                    } else {
                                        // With no repeat window, the run moves to the next cycle
                                        // month.
                                        dtRunTime = (DateTime) ((ValueType) dtNext2).__Clone__();
                                    }
                                }
                            }
                        } else if (eleSchedule.HasAttribute("Months")) {
                            // Month bits are 2^(month - 1): January is 1 and December is 2048.
                            int nMonths = Conversions.ToInteger(eleSchedule.GetAttribute("Months"));
                            // A past start searches from the current month, and a future start
                            // searches from the start month.
                            if (DateTime.Compare((DateTime) ((ValueType) dtStartDateTime).__Clone__(), DateAndTime.get_Now()) <= 0) {
                                iYear = iNowYear;
                                iMonth = iNowMonth;
                            }
                            // Advances month by month, rolling December into January of the next
                            // year, until the month's bit is in the mask. Example: mask 36 (March
                            // and June) searched from April stops at June.
                            while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, OverflowArithmetics.sub(iMonth, 1)))) & nMonths) != system.Math.Pow(2.0, OverflowArithmetics.sub(iMonth, 1))) {
                                iMonth = OverflowArithmetics.add(iMonth, 1);
                                if (iMonth > 12) {
                                    iMonth = 1;
                                    iYear = OverflowArithmetics.add(iYear, 1);
                                }
                            }
                            // The candidate is that month, on the chosen day, at the start time.
                            dtRunTime.__Ctor__(iYear, iMonth, iDay, iHour, iMinute, 0);
                            // A candidate before Now moves to the next selected month, which
                            // becomes dtNext. The past candidate is still used below as the base
                            // of any repeat window.
                            if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateAndTime.get_Now()) < 0) {
                                iMonth = OverflowArithmetics.add(iMonth, 1);
                                if (iMonth > 12) {
                                    iMonth = 1;
                                    iYear = OverflowArithmetics.add(iYear, 1);
                                }
                                while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, OverflowArithmetics.sub(iMonth, 1)))) & nMonths) != system.Math.Pow(2.0, OverflowArithmetics.sub(iMonth, 1))) {
                                    iMonth = OverflowArithmetics.add(iMonth, 1);
                                    if (iMonth > 12) {
                                        iMonth = 1;
                                        iYear = OverflowArithmetics.add(iYear, 1);
                                    }
                                }
                                // The same day number is used in the next selected month, so that
                                // month must have it.
                                dtNext.__Ctor__(iYear, iMonth, iDay, iHour, iMinute, 0);
                                // Same window rule as the other branches, with dtNext as the cap
                                // and the fallback.
                                if (Compare.cmpGT(nRunOffset, 0) & Compare.cmpGT(nRunDuration, 0)) {
                                    DateTime dtEndDurationDateTime = dtRunTime.AddMinutes(nRunDuration);
                                    if (DateTime.Compare((DateTime) ((ValueType) dtEndDurationDateTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                                        while (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateTime.get_Now()) < 0) {
                                            dtRunTime = dtRunTime.AddMinutes(nRunOffset);
                                        }
                                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtEndDurationDateTime).__Clone__()) >= 0) {
                                            dtRunTime = (DateTime) ((ValueType) dtNext).__Clone__();
                                        }
                                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtNext).__Clone__()) > 0) {
                                            dtRunTime = (DateTime) ((ValueType) dtNext).__Clone__();
                                        }
                                    } else {
                                        dtRunTime = (DateTime) ((ValueType) dtNext).__Clone__();
                                    }
                                } else {
                                    dtRunTime = (DateTime) ((ValueType) dtNext).__Clone__();
                                }
                            }
                        }
                    } else if (Operators.CompareString(sType, "MonthlyDayOfWeek", false) == 0) {
                        if (eleSchedule.HasAttribute("RunEveryXMonths")) {
                            nMonthOffset = Conversions.ToInteger(eleSchedule.GetAttribute("RunEveryXMonths"));
                        } else if (eleSchedule.HasAttribute("Months")) {
                            // The Months mask selects the qualifying months, with the same bit
                            // layout as in the Monthly branch.
                            int nMonths = Conversions.ToInteger(eleSchedule.GetAttribute("Months"));
                            int nDayOfWeek = 0;
                            int MonthlyNthOccurrence = 1;
                            // MonthlyDayOfWeek uses System.DayOfWeek numbering, 0 for Sunday
                            // through 6 for Saturday, matching get_DayOfWeek in the loops below.
                            // Without it, today's weekday is used.
                            if (eleSchedule.HasAttribute("MonthlyDayOfWeek")) {
                                nDayOfWeek = Conversions.ToInteger(eleSchedule.GetAttribute("MonthlyDayOfWeek"));
                            }
                            if (!eleSchedule.HasAttribute("MonthlyDayOfWeek")) {
                                nDayOfWeek = DateAndTime.get_Today().get_DayOfWeek();
                            }
                            // The attribute is zero-based, so 0 to 4 become 1 to 5 here. A value
                            // of 5 means the last occurrence, and a missing attribute means the
                            // first.
                            if (eleSchedule.HasAttribute("MonthlyNthOccurrence")) {
                                MonthlyNthOccurrence = OverflowArithmetics.add(Conversions.ToInteger(eleSchedule.GetAttribute("MonthlyNthOccurrence")), 1);
                            }
                            // The search month is the start month when the start is in the future.
                            // Otherwise it is the last run's month when that run is after the
                            // start, and otherwise the current month. The day starts at 1.
                            int iYear = iNowYear;
                            int iMonth = iNowMonth;
                            int iDay = 1;
                            int iHour = iStartHour;
                            int iMinute = iStartMinute;
                            if (DateTime.Compare((DateTime) ((ValueType) dtStartDateTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                                iYear = iStartYear;
                                iMonth = iStartMonth;
                            } else if (DateTime.Compare((DateTime) ((ValueType) dtLastRun).__Clone__(), (DateTime) ((ValueType) dtStartDateTime).__Clone__()) > 0) {
                                iYear = dtLastRun.get_Year();
                                iMonth = dtLastRun.get_Month();
                            }
                            while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, OverflowArithmetics.sub(iMonth, 1)))) & nMonths) != system.Math.Pow(2.0, OverflowArithmetics.sub(iMonth, 1))) {
                                iMonth = OverflowArithmetics.add(iMonth, 1);
                                if (iMonth > 12) {
                                    iMonth = 1;
                                    iYear = OverflowArithmetics.add(iYear, 1);
                                }
                            }
                            // Last occurrence: the day before the first of the following month is
                            // this month's last day, and stepping back from there finds the last
                            // matching weekday.
                            if (MonthlyNthOccurrence == 5) {
                                iMonth = OverflowArithmetics.add(iMonth, 1);
                                if (iMonth > 12) {
                                    iMonth = 1;
                                    iYear = OverflowArithmetics.add(iYear, 1);
                                }
                                dtRunTime.__Ctor__(iYear, iMonth, iDay, iHour, iMinute, 0);
                                dtRunTime = dtRunTime.AddDays(-1.0);
                                while (nDayOfWeek != dtRunTime.get_DayOfWeek()) {
                                    dtRunTime = dtRunTime.AddDays(-1.0);
                                }
                            } else {
                                // Otherwise, take the first matching weekday from the 1st and add
                                // a week for each further occurrence. Example: the 1st is a
                                // Wednesday and the third Monday is wanted, so Monday the 6th plus
                                // 14 days gives the 20th.
                                dtRunTime.__Ctor__(iYear, iMonth, iDay, iHour, iMinute, 0);
                                while (nDayOfWeek != dtRunTime.get_DayOfWeek()) {
                                    dtRunTime = dtRunTime.AddDays(1.0);
                                }
                                if (MonthlyNthOccurrence > 1) {
                                    dtRunTime = dtRunTime.AddDays(OverflowArithmetics.mul(7, OverflowArithmetics.sub(MonthlyNthOccurrence, 1)));
                                }
                            }
                            // A run that has already passed moves to the next selected month after
                            // dtRunTime's month, and that occurrence is computed the same way into
                            // dtNext1.
                            if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateAndTime.get_Now()) < 0) {
                                iYear = dtRunTime.get_Year();
                                iMonth = dtRunTime.get_Month();
                                iDay = 1;
                                iMonth = OverflowArithmetics.add(iMonth, 1);
                                if (iMonth > 12) {
                                    iMonth = 1;
                                    iYear = OverflowArithmetics.add(iYear, 1);
                                }
                                while ((OverflowConvert.signed_to_i8(system.Math.Round(system.Math.Pow(2.0, OverflowArithmetics.sub(iMonth, 1)))) & nMonths) != system.Math.Pow(2.0, OverflowArithmetics.sub(iMonth, 1))) {
                                    iMonth = OverflowArithmetics.add(iMonth, 1);
                                    if (iMonth > 12) {
                                        iMonth = 1;
                                        iYear = OverflowArithmetics.add(iYear, 1);
                                    }
                                }
                                iDay = 1;
                                if (MonthlyNthOccurrence == 5) {
                                    iMonth = OverflowArithmetics.add(iMonth, 1);
                                    if (iMonth > 12) {
                                        iMonth = 1;
                                        iYear = OverflowArithmetics.add(iYear, 1);
                                    }
                                    dtNext1.__Ctor__(iYear, iMonth, iDay, iHour, iMinute, 0);
                                    dtNext1 = dtNext1.AddDays(-1.0);
                                    while (nDayOfWeek != dtNext1.get_DayOfWeek()) {
                                        dtNext1 = dtNext1.AddDays(-1.0);
                                    }
                                } else {
                                    dtNext1.__Ctor__(iYear, iMonth, iDay, iHour, iMinute, 0);
                                    while (nDayOfWeek != dtNext1.get_DayOfWeek()) {
                                        dtNext1 = dtNext1.AddDays(1.0);
                                    }
                                    if (MonthlyNthOccurrence > 1) {
                                        dtNext1 = dtNext1.AddDays(OverflowArithmetics.mul(7, OverflowArithmetics.sub(MonthlyNthOccurrence, 1)));
                                    }
                                }
                                // Same window rule as the other branches, with dtNext1 as the cap
                                // and the fallback.
                                if (Compare.cmpGT(nRunOffset, 0) & Compare.cmpGT(nRunDuration, 0)) {
                                    DateTime dtEndDurationDateTime = dtRunTime.AddMinutes(nRunDuration);
                                    if (DateTime.Compare((DateTime) ((ValueType) dtEndDurationDateTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                                        while (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateTime.get_Now()) < 0) {
                                            dtRunTime = dtRunTime.AddMinutes(nRunOffset);
                                        }
                                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtEndDurationDateTime).__Clone__()) >= 0) {
                                            dtRunTime = (DateTime) ((ValueType) dtNext1).__Clone__();
                                        }
                                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtNext1).__Clone__()) > 0) {
                                            dtRunTime = (DateTime) ((ValueType) dtNext1).__Clone__();
                                        }
                                    } else {
                                        dtRunTime = (DateTime) ((ValueType) dtNext1).__Clone__();
                                    }
                                } else {
                                    dtRunTime = (DateTime) ((ValueType) dtNext1).__Clone__();
                                }
                            }
                        }
                    }
                } else {
                    // Without an interval, "Minutes" runs every minute and "Hourly" every hour.
                    if (nRunOffset == 0) {
                        nRunOffset = Operators.CompareString(sType, "Hourly", false) == 0 ? 60 : 1;
                    }
                    // A future start is the next run, unless it is not before the end limit.
                    if (DateTime.Compare((DateTime) ((ValueType) dtStartDateTime).__Clone__(), DateAndTime.get_Now()) > 0) {
                        if (bEndDateSet) {
                            if (DateTime.Compare((DateTime) ((ValueType) dtStartDateTime).__Clone__(), (DateTime) ((ValueType) dtEndDateTime).__Clone__()) < 0) {
                                dtRunTime = (DateTime) ((ValueType) dtStartDateTime).__Clone__();
                            }
                        } else {
                            dtRunTime = (DateTime) ((ValueType) dtStartDateTime).__Clone__();
                        }
                    } else {
                        // Counts whole units from the start to Now, rounds down to a multiple of
                        // the interval, applies that with AddMinutes, then steps forward until the
                        // time is not before Now. Example: start 08:00, interval 15 and an elapsed
                        // count of 52 give floor(52/15) = 3, so 08:45; that is before 08:52, so
                        // one step reaches 09:00.
                        int nElapsed = OverflowConvert.signed_to_i4(DateAndTime.DateDiff(8, (DateTime) ((ValueType) dtStartDateTime).__Clone__(), DateAndTime.get_Now(), 1, 1));
                        nElapsed = OverflowConvert.signed_to_i4(system.Math.Round(system.Math.Floor((double) nElapsed / nRunOffset)));
                        dtRunTime = dtStartDateTime.AddMinutes(OverflowArithmetics.mul(nElapsed, nRunOffset));
                        if (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateAndTime.get_Now()) <= 0) {
                            while (DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), DateTime.get_Now()) < 0) {
                                dtRunTime = dtRunTime.AddMinutes(nRunOffset);
                            }
                        }
                    }
                }
            }
            // A computed run after the end limit is dropped and dtLastRun is returned instead. A
            // run exactly at the end is kept.
            if (bEndDateSet & Compare.cmpGT(DateTime.Compare((DateTime) ((ValueType) dtRunTime).__Clone__(), (DateTime) ((ValueType) dtEndDateTime).__Clone__()), 0)) {
                dtRunTime = (DateTime) ((ValueType) dtLastRun).__Clone__();
            }
            dtNextRun = (DateTime) ((ValueType) dtRunTime).__Clone__();
        }
        return (DateTime) ((ValueType) dtNextRun).__Clone__();
    }
    
    /**
     * Wraps an int in the runtime's Decimal so that Math.Floor takes its Decimal overload in the
     * weekly period count.
     */
    public static Decimal ToDecimal(int i) {
        Decimal decimal = new Decimal();
        decimal.__Ctor__(i, null);
        return decimal;
    }
    
    /**
     * Serialization hook: writes the default fields, then raises the runtime's
     * end-of-serialization event for this class. Any failure, checked or not, is rethrown
     * unchanged through rethrow.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, thisClass == null ? (thisClass = Class.forName("garbeFen.rdSchedulerCalcRunTime")) : thisClass);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }
    
    /**
     * Constructor that takes the runtime's type descriptor and passes it straight to the base
     * object.
     */
    public rdSchedulerCalcRunTime(ITypeable typeable) {
        super(typeable);
    }
    
    /**
     * Throws t as an unchecked T. The generic cast is not checked at run time, so checked
     * exceptions pass without a throws clause. It never returns, and its RuntimeException return
     * type lets callers write "throw rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
    
    /**
     * Weekday flags whose values are 2 raised to System.DayOfWeek: Sunday 0 gives 1 and Saturday 6
     * gives 64. The same DaysOfWeek mask therefore works both with the name lookup in
     * GetSchedulePhrase and with the Math.Pow test in sCalculatetimeNextRun. All seven days
     * together make 127.
     */
    public static class DaysOfTheWeek extends system.Enum implements Cloneable, ITypeableImplementable, IClrShort {
        private static Class thisClass;
        /**
         * The 16-bit value of an instance. The named constants are plain shorts, not instances.
         */
        public short value__;
        public static final short Sunday = 1;
        public static final short Monday = 2;
        public static final short Tuesday = 4;
        public static final short Wednesday = 8;
        public static final short Thursday = 16;
        public static final short Friday = 32;
        public static final short Saturday = 64;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;
        public Type _GetType() throws ClassNotFoundException {
            // Returns the enum's metadata only when the runtime class is exactly DaysOfTheWeek.
            return ((thisClass == null ? (thisClass = Class.forName("garbeFen.rdSchedulerCalcRunTime$DaysOfTheWeek")) : thisClass) != ((Object) this).getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }
        
        private void writeObject(ObjectOutputStream stream) {
            try {
                stream.defaultWriteObject();
                // Writes the default fields, then raises the end-of-serialization event for
                // DaysOfTheWeek. Failures are rethrown unchanged.
                FormatterServices.EndSerializationEvent(this, stream, thisClass == null ? (thisClass = Class.forName("garbeFen.rdSchedulerCalcRunTime$DaysOfTheWeek")) : thisClass);
            } catch (Throwable exception) {
                throw rethrow(exception);
            }
        }
        
        public DaysOfTheWeek() {
        }
        
        public DaysOfTheWeek(short value__) {
            this.value__ = value__;
        }
        
        /**
         * Resets the value to 0, which names no day.
         */
        public void __ZeroInit__() {
            value__ = 0;
        }
        
        /**
         * Equal only to another DaysOfTheWeek holding the same value. A boxed short with the same
         * number is not equal.
         */
        public boolean __Equals__(Object o) {
            if ((o instanceof DaysOfTheWeek)) {
                DaysOfTheWeek that = (DaysOfTheWeek) o;
                if (Compare.cmp(value__, that.value__)) {
                    return true;
                }
            }
            return false;
        }
        
        /**
         * Copies the value from another DaysOfTheWeek. An object of any other type fails the cast.
         */
        public void __Copy__(Object o) {
            value__ = ((DaysOfTheWeek) o).value__;
        }
        
        /**
         * Value-type copy: a new instance holding the same value, so changes to one do not affect
         * the other.
         */
        public Object __Clone__() {
            DaysOfTheWeek x = new DaysOfTheWeek();
            ((ValueType) x).__Copy__(this);
            return x;
        }
        
        /**
         * Hashes the boxed short, so equal values hash alike, which is consistent with __Equals__.
         */
        public int __GetHashCode__() {
            return ObjectStaticWrapper.hashCode(Boxer.Box(value__));
        }
        
        /**
         * Wraps a raw short as an instance, with no check that it is a defined flag or a
         * combination of flags.
         */
        public static DaysOfTheWeek Box(short value__) {
            return new DaysOfTheWeek(value__);
        }
        
        public void setValue(short value__) {
            this.value__ = value__;
        }
        
        public short getValue() {
            return value__;
        }
        
        /**
         * Returns the value boxed as a plain short rather than as an enum instance.
         */
        public Object GetValue() {
            return Boxer.Box(value__);
        }
        
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
        
        /**
         * Registers DaysOfTheWeek with the runtime's type system as a value type and enum that
         * derives from System.Enum and is nested in rdSchedulerCalcRunTime.
         */
        public static class __Attrib extends TypeInfo implements Cloneable {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;
            
            public void createTypeData() {
                // The '+'-joined name here is the one Type.GetType resolves in GetSchedulePhrase.
                addTypeData("garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", "garbeFen", 258, null, "garbeFen.rdSchedulerCalcRunTime", null);
                addBaseType("System.Enum");
            }
            
            protected boolean IsValueTypeImpl() {
                return true;
            }
            
            protected boolean IsEnumImpl() {
                return true;
            }
            
            /**
             * Registers value__ as System.Int16 and the seven weekday constants as fields of the
             * enum type.
             */
            public void createFieldData() {
                addFieldData("value__", "value__", "System.Int16", 1542, null);
                addFieldData("Sunday", "Sunday", "garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", 32854, null);
                addFieldData("Monday", "Monday", "garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", 32854, null);
                addFieldData("Tuesday", "Tuesday", "garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", 32854, null);
                addFieldData("Wednesday", "Wednesday", "garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", 32854, null);
                addFieldData("Thursday", "Thursday", "garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", 32854, null);
                addFieldData("Friday", "Friday", "garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", 32854, null);
                addFieldData("Saturday", "Saturday", "garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", 32854, null);
            }
        }
    }
    
    /**
     * Month flags: January is 1 and each following month doubles, up to December at 2048, matching
     * the 2^(month - 1) test in sCalculatetimeNextRun. All twelve together make 4095. Unlike
     * DaysOfTheWeek, it implements IFlagsAttribute and answers queries for a FlagsAttribute.
     */
    public static class MonthsOfTheYear extends system.Enum implements Cloneable, ITypeableImplementable, IClrShort, IFlagsAttribute {
        private static Class thisClass;
        /**
         * The 16-bit value of an instance. The named constants are plain shorts, not instances.
         */
        public short value__;
        public static final short January = 1;
        public static final short February = 2;
        public static final short March = 4;
        public static final short April = 8;
        public static final short May = 16;
        public static final short June = 32;
        public static final short July = 64;
        public static final short August = 128;
        public static final short September = 256;
        public static final short October = 512;
        public static final short November = 1024;
        public static final short December = 2048;
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;
        public Type _GetType() throws ClassNotFoundException {
            // Returns the enum's metadata only when the runtime class is exactly MonthsOfTheYear.
            return ((thisClass == null ? (thisClass = Class.forName("garbeFen.rdSchedulerCalcRunTime$MonthsOfTheYear")) : thisClass) != ((Object) this).getClass() ? 0 : 1) != 0 ? __Attrib._INSTANCE : null;
        }
        
        private void writeObject(ObjectOutputStream stream) {
            try {
                stream.defaultWriteObject();
                // Writes the default fields, then raises the end-of-serialization event for
                // MonthsOfTheYear. Failures are rethrown unchanged.
                FormatterServices.EndSerializationEvent(this, stream, thisClass == null ? (thisClass = Class.forName("garbeFen.rdSchedulerCalcRunTime$MonthsOfTheYear")) : thisClass);
            } catch (Throwable exception) {
                throw rethrow(exception);
            }
        }
        
        public MonthsOfTheYear() {
        }
        
        public MonthsOfTheYear(short value__) {
            this.value__ = value__;
        }
        
        public void __ZeroInit__() {
            value__ = 0;
        }
        
        /**
         * Equal only to another MonthsOfTheYear holding the same value.
         */
        public boolean __Equals__(Object o) {
            if ((o instanceof MonthsOfTheYear)) {
                MonthsOfTheYear that = (MonthsOfTheYear) o;
                if (Compare.cmp(value__, that.value__)) {
                    return true;
                }
            }
            return false;
        }
        
        public void __Copy__(Object o) {
            value__ = ((MonthsOfTheYear) o).value__;
        }
        
        /**
         * Value-type copy: a new instance holding the same value.
         */
        public Object __Clone__() {
            MonthsOfTheYear x = new MonthsOfTheYear();
            ((ValueType) x).__Copy__(this);
            return x;
        }
        
        public int __GetHashCode__() {
            return ObjectStaticWrapper.hashCode(Boxer.Box(value__));
        }
        
        /**
         * Wraps a raw short as an instance, with no check that it is a defined flag or a
         * combination of flags.
         */
        public static MonthsOfTheYear Box(short value__) {
            return new MonthsOfTheYear(value__);
        }
        
        public void setValue(short value__) {
            this.value__ = value__;
        }
        
        public short getValue() {
            return value__;
        }
        
        public Object GetValue() {
            return Boxer.Box(value__);
        }
        
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
        
        public static class __Attrib extends TypeInfo implements Cloneable {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;
            private static Type flagsAttributeType;
            
            /**
             * Answers custom-attribute queries with a one-element array. When the requested type
             * can be assigned from FlagsAttribute, the slot holds a new FlagsAttribute if inherit
             * is false and a boxed true if inherit is true. Otherwise the slot stays null.
             */
            public Object[] typeCustomAttribs(Type attribType, boolean inherit) {
                Object[] attribs = new Object[1];
                if (attribType.IsAssignableFrom(flagsAttributeType == null ? (flagsAttributeType = Type.GetType("System.FlagsAttribute", true)) : flagsAttributeType)) {
                    if (!inherit) {
                        attribs[0] = new FlagsAttribute();
                    } else if (attribType != null) {
                        attribs[0] = Boxer.Box(true);
                    }
                }
                return attribs;
            }
            
            public void createTypeData() {
                // Names typeCustomAttribs as the handler for this type's custom attributes, where
                // DaysOfTheWeek passes null.
                addTypeData("garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", "garbeFen", 258, "typeCustomAttribs", "garbeFen.rdSchedulerCalcRunTime", null);
                addBaseType("System.Enum");
            }
            
            protected boolean IsValueTypeImpl() {
                return true;
            }
            
            protected boolean IsEnumImpl() {
                return true;
            }
            
            /**
             * Registers value__ as System.Int16 and the twelve month constants as fields of the
             * enum type.
             */
            public void createFieldData() {
                addFieldData("value__", "value__", "System.Int16", 1542, null);
                addFieldData("January", "January", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("February", "February", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("March", "March", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("April", "April", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("May", "May", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("June", "June", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("July", "July", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("August", "August", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("September", "September", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("October", "October", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("November", "November", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
                addFieldData("December", "December", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear", 32854, null);
            }
        }
    }
    
    /**
     * Registers rdSchedulerCalcRunTime with the runtime's type system: its System.Object base, its
     * two nested enums, one constructor, and method metadata built on demand by lower-cased name.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;
        
        public void createTypeData() {
            // Lists both nested enum types under the same '+' names used with Type.GetType above.
            addTypeData("garbeFen.rdSchedulerCalcRunTime", "garbeFen", 1, null, null, new String[] { "garbeFen.rdSchedulerCalcRunTime+DaysOfTheWeek", "garbeFen.rdSchedulerCalcRunTime+MonthsOfTheYear" });
            addBaseType("System.Object");
        }
        
        public void createConstructorData() {
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, null);
        }
        
        /**
         * Names sGetTimeStringAMPM as the only private method. Its lower-cased name is the key
         * createMethodData answers for it.
         */
        protected String[] GetPrivateMethodsNames() {
            return new String[] { "sGetTimeStringAMPM" };
        }
        
        /**
         * The two public entry points. sCalculatetimeNextRun stands for both overloads under one
         * name.
         */
        protected String[] GetNonPrivateMethodsNames() {
            return new String[] { "sCalculatetimeNextRun", "GetSchedulePhrase" };
        }
        
        /**
         * Builds metadata for one method name given in lower case. Each ParameterInfo array starts
         * with an unnamed entry that holds the return type, followed by the named parameters in
         * order. Unknown keys return null.
         */
        protected MethodData[] createMethodData(String key) {
            if (key.equals("getschedulephrase")) {
                GenericParameterType[] types = null;
                MethodData[] methodDatas = new MethodData[1];
                methodDatas[0] = TypeInfo.CreateMethodData("GetSchedulePhrase", "GetSchedulePhrase", 22, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types), createParameterInfo("sScheduleXml", "System.String", 1, 0, types) }, types, 0, 0, 1);
                return methodDatas;
            }
            // Both sCalculatetimeNextRun overloads share one key, so two entries are returned: one
            // taking an XmlDocument and one taking the XML string.
            if (key.equals("scalculatetimenextrun")) {
                GenericParameterType[] types = null;
                GenericParameterType[] types2 = null;
                MethodData[] methodDatas = new MethodData[2];
                methodDatas[0] = TypeInfo.CreateMethodData("sCalculatetimeNextRun", "sCalculatetimeNextRun", 22, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.DateTime", 0, 0, types), createParameterInfo("xmlDefinition", "System.Xml.XmlDocument", 1, 0, types), createParameterInfo("dtLastRun", "System.DateTime", 2, 0, types) }, types, 0, 0, 0);
                methodDatas[1] = TypeInfo.CreateMethodData("sCalculatetimeNextRun", "sCalculatetimeNextRun", 22, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.DateTime", 0, 0, types2), createParameterInfo("sScheduleXml", "System.String", 1, 0, types2), createParameterInfo("dtLastRun", "System.DateTime", 2, 0, types2) }, types2, 0, 0, 3);
                return methodDatas;
            }
            if (key.equals("sgettimestringampm")) {
                GenericParameterType[] types = null;
                MethodData[] methodDatas = new MethodData[1];
                // sGetTimeStringAMPM is registered with return type System.Object, matching its
                // Java signature.
                methodDatas[0] = TypeInfo.CreateMethodData("sGetTimeStringAMPM", "sGetTimeStringAMPM", 17, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Object", 0, 0, types), createParameterInfo("sTwentyFourHoursTimeString", "System.String", 1, 0, types) }, types, 0, 0, 2);
                return methodDatas;
            }
            return null;
        }
    }
}
