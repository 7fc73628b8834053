/*
 * Exercises rdSchedulerUtil against the install folder, a _Settings.lgx file and Derby databases.
 * Tests write settings or create a database under the folder GetBaseFolder returns, and the @After
 * method removes both, so a test does not see another test's files. Without a settings file, the
 * test expects CheckConnectionElement to report "Derby" and open nothing. Encrypted settings are
 * built here with the same cipher and key that lgxEncryption reads.
 */
package garbeFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Base64;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;

import system.ObjectRefWrapper;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

public class rdSchedulerUtilTest
{
	/**
	 * The URL ends in ";create=true;", so its own ';' must survive inside the ConnectionString,
	 * and create=true makes the in-memory database on first use.
	 */
	private static final String MEMORY_DB = "JdbcDriverClassName=org.apache.derby.jdbc.EmbeddedDriver;JdbcURL=jdbc:derby:memory:utilTest;create=true;";

	private final Path settingsFile = Paths.get(rdSchedulerUtil.GetBaseFolder(), "_Settings.lgx");
	private final Path database = Paths.get(rdSchedulerUtil.GetBaseFolder(), "Schedules");

	@After
	public void removeSettingsAndDatabase() throws IOException
	{
		Files.deleteIfExists(settingsFile);
		if (Files.exists(database))
		{
			try
			{
				// Shutting the database down releases its files so the walk below can delete them.
				DriverManager.getConnection("jdbc:derby:" + database + ";shutdown=true");
			}
			catch (SQLException e)
			{
				// Derby reports a shut-down database with an exception
			}
			try (Stream<Path> paths = Files.walk(database))
			{
				// Reverse order lists files before the folders that hold them, so each folder is
				// empty when it is deleted.
				paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
	}

	@Test
	public void databaseInTheInstallFolderOpensThroughClassAndUrl() throws Exception
	{
		// the tests run from target/bin/garbeFen.jar, so the install folder is target
		assertEquals("target", Paths.get(rdSchedulerUtil.GetBaseFolder()).getFileName().toString());
		// Creates the on-disk database first, so the URL from GetDbUrl has one to open.
		DriverManager.getConnection("jdbc:derby:" + database + ";create=true").close();
		// Loading the class registers the driver with DriverManager.
		Class.forName(rdSchedulerUtil.GetDbClass());
		try (Connection con = DriverManager.getConnection(rdSchedulerUtil.GetDbUrl()))
		{
			assertEquals("Apache Derby", con.getMetaData().getDatabaseProductName());
		}
		try (Connection con = new rdDataProvider().GetConnection(connectionElement("Derby", rdSchedulerUtil.GetDbConnString())))
		{
			// Both sides go through Paths, so the URL's path and the database path compare in the
			// same form.
			assertEquals(database.toString(), Paths.get(con.getMetaData().getURL().substring("jdbc:derby:".length())).toString());
		}
	}

	@Test
	public void settingsMissingPlainAndEncrypted() throws Exception
	{
		// With no settings file the document still loads but holds no Connection.
		assertNull(rdSchedulerUtil.GetSettingsXmlDocument().SelectSingleNode("//Connection"));

		String sSettings = "<Settings>\n\t<Connection Type=\"Plain\" ConnectionString=\"x\" />\n</Settings>";
		Files.write(settingsFile, sSettings.getBytes(StandardCharsets.UTF_8));
		assertEquals("Plain", ((XmlElement)rdSchedulerUtil.GetSettingsXmlDocument().SelectSingleNode("//Connection")).GetAttribute("Type"));

		// the settings bytes start with a UTF-8 byte-order mark
		String sEnvelope = "<Encrypted Encoding=\"utf-8\">" + Base64.getEncoder().encodeToString(("\uFEFF" + sSettings.replace("Plain", "Sécret")).getBytes(StandardCharsets.UTF_8)) + "</Encrypted>";
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(lgxEncryption.KEY, "AES"));
		Files.write(settingsFile, cipher.doFinal(sEnvelope.getBytes(StandardCharsets.UTF_8)));
		assertTrue(lgxEncryption.IsEncrypted(settingsFile.toString()));
		assertEquals("Sécret", ((XmlElement)rdSchedulerUtil.GetSettingsXmlDocument().SelectSingleNode("//Connection")).GetAttribute("Type"));
	}

	@Test
	public void unreadableSettingsAreInvalid() throws Exception
	{
		// a plain file that is not well-formed, and a file that does not decrypt
		byte[][] contents = {"\uFEFF  <Settings><Connection".getBytes(StandardCharsets.UTF_8), "not AES at all".getBytes(StandardCharsets.UTF_8)};
		for (byte[] content : contents)
		{
			Files.write(settingsFile, content);
			try
			{
				rdSchedulerUtil.GetSettingsXmlDocument();
				fail("an invalid _Settings.lgx loaded");
			}
			catch (Exception e)
			{
				assertTrue(e.getMessage(), e.getMessage().startsWith("Invalid _Settings.lgx. "));
			}
		}
	}

	@Test
	public void checkConnectionElementOpensTheNamedDatabase() throws Exception
	{
		Object previous = new Object();
		ObjectRefWrapper con = new ObjectRefWrapper(previous);
		ObjectRefWrapper provider = new ObjectRefWrapper(new rdDataProvider());
		assertEquals("Derby", new rdSchedulerUtil().CheckConnectionElement(con, provider));
		// With no settings file the type is Derby and the wrapper keeps its earlier object.
		assertSame(previous, con.getValue());

		Files.write(settingsFile, ("<Settings><Connection Type=\"DerbyMemory\" ConnectionString=\"" + MEMORY_DB + "\" /></Settings>").getBytes(StandardCharsets.UTF_8));
		// A Connection element makes the method return its Type and leave the opened connection in
		// the wrapper, which the caller then closes.
		assertEquals("DerbyMemory", new rdSchedulerUtil().CheckConnectionElement(con, provider));
		try (Connection opened = (Connection)con.getValue())
		{
			assertEquals("Apache Derby", opened.getMetaData().getDatabaseProductName());
		}
	}

	@Test
	public void connectionWithAnUnknownDriverFails() throws Exception
	{
		Files.write(settingsFile, ("<Settings><Connection Type=\"Other\" ConnectionString=\"" + MEMORY_DB.replace("org.apache.derby.jdbc.EmbeddedDriver", "no.such.Driver") + "\" /></Settings>").getBytes(StandardCharsets.UTF_8));
		ObjectRefWrapper con = new ObjectRefWrapper(null);
		try
		{
			new rdSchedulerUtil().CheckConnectionElement(con, new ObjectRefWrapper(new rdDataProvider()));
			fail("a connection opened with an unknown driver");
		}
		catch (Exception e)
		{
			// The driver's ClassNotFoundException passes through unwrapped, and the wrapper stays
			// null.
			assertTrue(e instanceof ClassNotFoundException);
			assertNull(con.getValue());
		}
	}

	private static XmlElement connectionElement(String sType, String sConnString)
	{
		XmlDocument xmlDoc = new XmlDocument();
		// Values go into the attributes as they are, so they must not contain '"', '<' or '&'.
		xmlDoc.LoadXml("<Connection Type=\"" + sType + "\" ConnectionString=\"" + sConnString + "\" />");
		return xmlDoc.get_DocumentElement();
	}
}
