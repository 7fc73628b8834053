/*
 * Finds the application's base folder from the executing assembly's location, and builds on it the
 * embedded Derby driver name, a connection string, a JDBC URL and the path of _Settings.lgx.
 * GetSettingsXmlDocument loads that settings file as XML, decrypting it first when lgxEncryption
 * reports it encrypted. CheckConnectionElement reads the loaded settings for a Connection element
 * and returns its Type, or "Derby" when there is none. Every path here goes through GetBaseFolder,
 * so a change to its trimming rules moves the database and the settings file together. The nested
 * __Attrib class describes the public methods by name and signature, and _GetType hands that
 * description out.
 */
package garbeFen;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.Information;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.IO.File;
import system.IO.MemoryStream;
import system.IO.Path;
import system.ObjectRefWrapper;
import system.Reflection.Assembly;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

/**
 * Utilities for garbeFen.
 */
public class rdSchedulerUtil extends system.Object implements Cloneable, ITypeableImplementable
{
	/**
	 * Class object cached on first use by writeObject and _GetType through Class.forName; a
	 * concurrent first use only repeats the lookup.
	 */
	private static Class rdSchedulerUtilClass;
	public static final long serialVersionUID = 13303790L;
	public static final long versionSignature = 1355918497L;

	public rdSchedulerUtil()
	{
	}
	
	/**
	 * Returns semicolon-separated key=value pairs: the driver class, then a JDBC URL for the
	 * Schedules database under the base folder. Unlike GetDbUrl, backslashes are not doubled.
	 * Example: base folder /opt/app gives
	 * JdbcURL=jdbc:derby:/opt/app/Schedules;create=false;shutdown=false;.
	 */
	public static String GetDbConnString()
	{
		return StringStaticWrapper.Concat("JdbcDriverClassName=org.apache.derby.jdbc.EmbeddedDriver;JdbcURL=jdbc:derby:",  rdSchedulerUtil.GetBaseFolder() , Conversions.ToString(Path.DirectorySeparatorChar) , "Schedules;create=false;shutdown=false;");
	}
	public static String GetDbClass()
	{
		// Same driver name as the one inside GetDbConnString; the two must stay in step.
		return "org.apache.derby.jdbc.EmbeddedDriver";
	}
	public static String GetDbUrl()
	{
		String sUrl = null;
		// Example: base folder C:\app becomes jdbc:derby:C:\\app\\Schedules;create=false; after
		// the doubling below, while a path built with / separators passes through unchanged.
		sUrl = StringStaticWrapper.Concat("jdbc:derby:",  rdSchedulerUtil.GetBaseFolder() , Conversions.ToString(Path.DirectorySeparatorChar) , "Schedules;create=false;");
		// double the backslashes
		sUrl = StringStaticWrapper.Replace(sUrl, "\\", "\\\\");
		return sUrl;
	}
	/**
	 * Takes the executing assembly's file path and rewrites every \ and / to the platform
	 * separator. It then cuts at the first separator-plus-bin, removes every occurrence of the
	 * four listed names that follow a separator, and turns %20 into spaces (other percent escapes
	 * stay). Example with /: /opt/app/bin/garbeFen.jar has /bin at index 8, giving /opt/app;
	 * /opt/app/rdSchedulerDispatcher.jar has no bin and becomes /opt/app.
	 */
	public static String GetBaseFolder()
	{
		String seppath = null;
		String sBaseFolder = null;
		int pos;
	
		seppath = Conversions.ToString(Path.DirectorySeparatorChar);
		sBaseFolder = Assembly.GetExecutingAssembly().get_Location();
		// normalize both slash kinds to the platform separator
		sBaseFolder = StringStaticWrapper.Replace(sBaseFolder, "\\", seppath);
		sBaseFolder = StringStaticWrapper.Replace(sBaseFolder, "/", seppath);
		// cut the path at the bin folder
		pos = StringStaticWrapper.IndexOf(sBaseFolder, StringStaticWrapper.Concat(seppath, "bin"));
		if (pos > -1)
		{
			sBaseFolder = StringStaticWrapper.Substring(sBaseFolder, 0, pos);
		}
		// Replace removes every occurrence, not only a trailing one, and still runs after the bin
		// cut. Callers append their own separator before any file name.
		sBaseFolder = StringStaticWrapper.Replace(sBaseFolder, StringStaticWrapper.Concat(seppath, "rdSchedulerDispatcher.jar"), "");
		sBaseFolder = StringStaticWrapper.Replace(sBaseFolder, StringStaticWrapper.Concat(seppath, "rdSchedulerConsole"), "");
		sBaseFolder = StringStaticWrapper.Replace(sBaseFolder, StringStaticWrapper.Concat(seppath, "rdSchedulerService"), "");
		sBaseFolder = StringStaticWrapper.Replace(sBaseFolder, StringStaticWrapper.Concat(seppath, "garbeFen"), "");
		sBaseFolder = StringStaticWrapper.Replace(sBaseFolder, "%20", " ");
        
		return sBaseFolder;
	}
	/**
	 * A missing file is not an error here: File.Exists guards the load, so an empty XmlDocument is
	 * returned. For an encrypted file, the decrypted stream is parsed into a temporary document,
	 * DecryptFileWithEncodingXml turns that into text, and LoadXml parses the text. The outer
	 * catch passes any Throwable on unchanged through rethrow$.
	 */
	public static XmlDocument GetSettingsXmlDocument()
	{
		try
		{
			String sSettingsFile = "";
			sSettingsFile = StringStaticWrapper.Concat(rdSchedulerUtil.GetBaseFolder() , Conversions.ToString(Path.DirectorySeparatorChar) , "_Settings.lgx");
			XmlDocument xmlSettings = new XmlDocument();
			try
			{
				if (File.Exists(sSettingsFile))
				{
					// encrypted settings: decrypt into a temporary document, then load the decrypted text
					if (lgxEncryption.IsEncrypted(sSettingsFile))
					{
						String sGetDefinition = null;
						MemoryStream objDefinition;
						XmlDocument xmlTempDef;
						objDefinition = lgxEncryption.DecryptFile(sSettingsFile);
						xmlTempDef = new XmlDocument();
						xmlTempDef.Load(objDefinition);
						sGetDefinition = lgxEncryption.DecryptFileWithEncodingXml(xmlTempDef);
						xmlSettings.LoadXml(sGetDefinition);
					}
					else
					{
						xmlSettings.Load(sSettingsFile);
					}
				}
			}
			catch (Throwable __ex)
			{
				// Records the exception in the Visual Basic runtime's error state before a new
				// exception replaces it.
				ProjectData.SetProjectError(__ex);
				Throwable ex = __ex;
				// Existence is checked again to choose the message. A file that is present but
				// fails to decrypt or parse gets "Invalid _Settings.lgx. " plus the cause's
				// message. A file that is gone by now, for example deleted after the first check,
				// gets "Could not find file " plus its path.
				if (File.Exists(sSettingsFile))
				{
					throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("Invalid _Settings.lgx. ", ExceptionStaticWrapper.getMessage(ex))));
				}
				else
				{
					throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("Could not find file ", sSettingsFile)));
				}
			}
			return xmlSettings;
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Returns the database type name and may set _con as a side effect. It starts from "Derby". If
	 * the settings contain a Connection element (the first match of //Connection, at any depth),
	 * its Type attribute must be non-empty or an exception is thrown. That Type is then returned
	 * and _con receives the provider's connection for the element. With no element, _con is left
	 * untouched. Errors from loading the settings propagate unchanged.
	 */
	public final String CheckConnectionElement(ObjectRefWrapper _con, ObjectRefWrapper _oDbProvider)
	{
		try
		{
			XmlDocument xmlSettings = null;
			XmlElement eleConnection = null;
			Object oType = null;
			String strTypeName = "";
			
			strTypeName = "Derby";
			xmlSettings = rdSchedulerUtil.GetSettingsXmlDocument();
			eleConnection = (XmlElement)xmlSettings.SelectSingleNode("//Connection");
			
			if (!Information.IsNothing(eleConnection))
			{
				oType = eleConnection.GetAttribute("Type");
				if (Information.IsNothing(oType) || StringStaticWrapper.get_Length(ObjectStaticWrapper.toString(oType)) == 0)
				{
					throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("Connection element in _Settings.lgx is missing database type"));
				}
				strTypeName = ObjectStaticWrapper.toString(oType);
				
				// The cast requires _oDbProvider to hold an rdDataProvider. The connection is
				// requested only after the Type check has passed.
				_con.setValue(((rdDataProvider)_oDbProvider.getValue()).GetConnection(eleConnection));
			}
			
			return strTypeName;
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Java serialization hook: writes the default fields, then reports the end of serialization
	 * for this object and its class to FormatterServices.
	 */
	private void writeObject(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream, rdSchedulerUtilClass == null ? rdSchedulerUtilClass = Class.forName("garbeFen.rdSchedulerUtil") : rdSchedulerUtilClass);
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	public rdSchedulerUtil(ITypeable t)
	{
		super(t);
	}
	/**
	 * Returns the shared __Attrib description only when the runtime class is exactly
	 * rdSchedulerUtil; an instance of a subclass gets null.
	 */
	public Type _GetType() throws ClassNotFoundException
	{
		return ((rdSchedulerUtilClass != null ? rdSchedulerUtilClass : (rdSchedulerUtilClass = Class.forName("garbeFen.rdSchedulerUtil"))) == this.getClass()) ? __Attrib._INSTANCE : null;
	}
	/**
	 * The unchecked cast to T lets any Throwable, checked ones included, leave methods that
	 * declare no throws. It never returns; the RuntimeException return type only lets callers
	 * write throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
	/**
	 * Type description for the runtime's reflection layer: the name and namespace, base type
	 * System.Object, one constructor entry, and one signature per public method.
	 */
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final long versionSignature = 1355918497L;
		public void createTypeData()
		{
			this.addTypeData("garbeFen.rdSchedulerUtil", "garbeFen", 1, null, null, null);
			this.addBaseType("System.Object");
		}
		public void createConstructorData()
		{
			this.addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null}, null);
		}
		public static final __Attrib _INSTANCE = new __Attrib();
		protected String[] GetNonPrivateMethodsNames()
		{
			// createMethodData matches the lowercase forms of these names. Adding a public method
			// means adding it to both places.
			return new String[]{"GetDbConnString", "GetDbClass", "GetDbUrl", "GetBaseFolder", "GetSettingsXmlDocument", "CheckConnectionElement"};
		}
		/**
		 * Returns a one-element array for a known lowercase key, and null for any other key,
		 * including a name in its original case. In each description the first entry has no name
		 * and gives the return type. CheckConnectionElement's two wrappers are described as
		 * System.Data.IDbConnection and garbeFen.rdDataProvider.
		 */
		protected MethodData[] createMethodData(String key)
		{
			if (key.equals("checkconnectionelement"))
			{
				MethodData[] methods = new MethodData[1];
				GenericParameterType[] gpInterfaceTypes = null;
				methods[0] = TypeInfo.CreateMethodData("CheckConnectionElement", "CheckConnectionElement", 3, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, gpInterfaceTypes), this.createParameterInfo("_con", "System.Data.IDbConnection", 1, 32768, gpInterfaceTypes), this.createParameterInfo("_oDbProvider", "garbeFen.rdDataProvider", 2, 32768, gpInterfaceTypes)}, gpInterfaceTypes, 0, 0, 5);
				return methods;
			}
			if (key.equals("getbasefolder"))
			{
				MethodData[] methods = new MethodData[1];
				GenericParameterType[] gpInterfaceTypes = null;
				methods[0] = TypeInfo.CreateMethodData("GetBaseFolder", "GetBaseFolder", 19, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, gpInterfaceTypes)}, gpInterfaceTypes, 0, 0, 3);
				return methods;
			}
			if (key.equals("getdbclass"))
			{
				MethodData[] methods = new MethodData[1];
				GenericParameterType[] gpInterfaceTypes = null;
				methods[0] = TypeInfo.CreateMethodData("GetDbClass", "GetDbClass", 19, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, gpInterfaceTypes)}, gpInterfaceTypes, 0, 0, 1);
				return methods;
			}
			if (key.equals("getdbconnstring"))
			{
				MethodData[] methods = new MethodData[1];
				GenericParameterType[] gpInterfaceTypes = null;
				methods[0] = TypeInfo.CreateMethodData("GetDbConnString", "GetDbConnString", 19, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, gpInterfaceTypes)}, gpInterfaceTypes, 0, 0, 0);
				return methods;
			}
			if (key.equals("getdburl"))
			{
				MethodData[] methods = new MethodData[1];
				GenericParameterType[] gpInterfaceTypes = null;
				methods[0] = TypeInfo.CreateMethodData("GetDbUrl", "GetDbUrl", 19, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.String", 0, 0, gpInterfaceTypes)}, gpInterfaceTypes, 0, 0, 2);
				return methods;
			}
			if (key.equals("getsettingsxmldocument"))
			{
				MethodData[] methods = new MethodData[1];
				GenericParameterType[] gpInterfaceTypes = null;
				methods[0] = TypeInfo.CreateMethodData("GetSettingsXmlDocument", "GetSettingsXmlDocument", 19, 0, null, null, "", new ParameterInfo[]{this.createParameterInfo(null, "System.Xml.XmlDocument", 0, 0, gpInterfaceTypes)}, gpInterfaceTypes, 0, 0, 4);
				return methods;
			}
			return null;
		}
	}
}
