/*
 * Loads the definition file named on the command line and prints a phrase and next run for every
 * Schedule element at any depth. It then prints the earliest next run of the whole document, the
 * install folder, the database URL and the connection type the settings name. When
 * CheckConnectionElement fills the wrapper, it also prints the database product and closes the
 * connection.
 */
import garbeFen.rdDataProvider;
import garbeFen.rdSchedulerCalcRunTime;
import garbeFen.rdSchedulerUtil;

import java.sql.Connection;

import system.Collections.IEnumerator;
import system.DateTime;
import system.IO.File;
import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/**
 * Prints, for each Schedule of a definition file, its phrase and next run, then the earliest next
 * run of the whole definition, the install folder, the database URL and the database in use.
 */
public class ScheduleExample
{
	public static void main(String[] args) throws Exception
	{
		// Exit status 2 marks wrong usage, and 1 marks a file that does not exist.
		if (args.length != 1)
		{
			System.err.println("usage: java -cp \"target/bin/*\" ScheduleExample <definition.xml>");
			System.exit(2);
		}
		if (!File.Exists(args[0]))
		{
			System.err.println("error: no definition file " + args[0]);
			System.exit(1);
		}
		String sFormat = "MM/dd/yyyy HH:mm";
		XmlDocument xmlDefinition = new XmlDocument();
		xmlDefinition.Load(args[0]);
		IEnumerator schedules = xmlDefinition.SelectNodes("//Schedule").GetEnumerator();
		while (schedules.MoveNext())
		{
			String sScheduleXml = ((XmlElement)schedules.get_Current()).get_OuterXml();
			System.out.println(rdSchedulerCalcRunTime.GetSchedulePhrase(sScheduleXml));
			// DateTime.MinValue is passed as the last run, and each time is formatted with
			// sFormat, e.g. 01/05/2099 09:30.
			System.out.println("  next run: " + rdSchedulerCalcRunTime.sCalculatetimeNextRun(sScheduleXml, DateTime.MinValue).ToString(sFormat));
		}
		System.out.println("Earliest next run: " + rdSchedulerCalcRunTime.sCalculatetimeNextRun(xmlDefinition, DateTime.MinValue).ToString(sFormat));
		System.out.println("Base folder: " + rdSchedulerUtil.GetBaseFolder());
		System.out.println("Database URL: " + rdSchedulerUtil.GetDbUrl());
		// The wrapper serves as an out parameter and keeps null unless a connection is opened.
		ObjectRefWrapper con = new ObjectRefWrapper(null);
		String sDbType = new rdSchedulerUtil().CheckConnectionElement(con, new ObjectRefWrapper(new rdDataProvider()));
		System.out.println("Database type: " + sDbType);
		if (con.getValue() != null)
		{
			try (Connection connection = (Connection)con.getValue())
			{
				System.out.println("Database product: " + connection.getMetaData().getDatabaseProductName());
			}
		}
	}
}
