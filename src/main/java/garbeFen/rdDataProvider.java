package garbeFen;

import java.sql.Connection;
import java.sql.DriverManager;

import system.Xml.XmlElement;

/**
 * Opens the database that a Connection element of _Settings.lgx names.
 */
public class rdDataProvider extends system.Object
{
	public rdDataProvider()
	{
	}

	/**
	 * Reads the ConnectionString attribute in the form that rdSchedulerUtil.GetDbConnString
	 * builds, "JdbcDriverClassName=…;JdbcURL=…;", loads the driver and opens the connection. The
	 * URL runs to the end of the string, less the final ';', since it holds ';' itself.
	 */
	public Connection GetConnection(XmlElement eleConnection)
	{
		try
		{
			String sConnString = eleConnection.GetAttribute("ConnectionString");
			String sDriverKey = "JdbcDriverClassName=";
			String sUrlKey = "JdbcURL=";
			int nDriverPos = sConnString.indexOf(sDriverKey);
			int nUrlPos = sConnString.indexOf(sUrlKey);
			if (nDriverPos < 0 || nUrlPos < 0)
			{
				throw new IllegalArgumentException("ConnectionString needs JdbcDriverClassName and JdbcURL: " + sConnString);
			}
			nDriverPos += sDriverKey.length();
			// The driver name ends at the next ';'. With none, indexOf gives -1 and substring
			// throws.
			String sDriver = sConnString.substring(nDriverPos, sConnString.indexOf(';', nDriverPos));
			// JdbcURL must come last, since everything after it joins the URL:
			// "JdbcURL=jdbc:derby:memory:utilTest;create=true;" gives
			// jdbc:derby:memory:utilTest;create=true.
			String sUrl = sConnString.substring(nUrlPos + sUrlKey.length());
			if (sUrl.endsWith(";"))
			{
				sUrl = sUrl.substring(0, sUrl.length() - 1);
			}
			// An unknown driver throws ClassNotFoundException, which rethrow$ passes on unwrapped.
			Class.forName(sDriver);
			return DriverManager.getConnection(sUrl);
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
