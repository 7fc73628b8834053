/*
 * Describes this assembly to the runtime's reflection layer: its simple name, version string,
 * referenced assembly names, empty culture, hash algorithm id, empty public key and assembly-level
 * attributes. GetCustomAttribs returns a fixed ten-slot array and fills a slot for each attribute
 * type that the requested type t is assignable from. The static _INSTANCE wraps one instance of
 * this class in an Assembly object, which serves these answers.
 */
import clr.compiler.ArraysOps;
import clr.compiler.Boxer;
import clr.compiler.ConvertedAssembly;

import system.ClrUInt8Array;
import system.Diagnostics.DebuggableAttribute;
import system.Reflection.Assembly;
import system.Reflection.AssemblyCompanyAttribute;
import system.Reflection.AssemblyCopyrightAttribute;
import system.Reflection.AssemblyDescriptionAttribute;
import system.Reflection.AssemblyProductAttribute;
import system.Reflection.AssemblyTitleAttribute;
import system.Reflection.AssemblyTrademarkAttribute;
import system.Runtime.CompilerServices.CompilationRelaxationsAttribute;
import system.Runtime.CompilerServices.RuntimeCompatibilityAttribute;
import system.Runtime.InteropServices.ComVisibleAttribute;
import system.Type;

/**
 * Assembly attributes.
 */
public class garbeFenAttrib extends ConvertedAssembly implements Cloneable
{
	/**
	 * Type objects for the ten attribute classes. GetCustomAttribs loads each one on first use
	 * with Type.GetType and throwOnError set to true, so a type that cannot be resolved raises an
	 * exception instead of staying null.
	 */
	private static Type assemblyDescriptionAttributeType;
	private static Type assemblyCompanyAttributeType;
	private static Type compilationRelaxationsAttributeType;
	private static Type runtimeCompatibilityAttributeType;
	private static Type assemblyProductAttributeType;
	private static Type debuggableAttributeType;
	private static Type assemblyTitleAttributeType;
	private static Type comVisibleAttributeType;
	private static Type assemblyTrademarkAttributeType;
	private static Type assemblyCopyrightAttributeType;
	

	public Object[] GetCustomAttribs(Type t, boolean inherit)
	{
		Object[] attribs = new Object[10];
		if (t.IsAssignableFrom(assemblyDescriptionAttributeType == null ? assemblyDescriptionAttributeType = Type.GetType("System.Reflection.AssemblyDescriptionAttribute", true) : assemblyDescriptionAttributeType))
		{
			if (!inherit)
			{
				attribs[0] = new AssemblyDescriptionAttribute("12.1.0");
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(assemblyCompanyAttributeType == null ? assemblyCompanyAttributeType = Type.GetType("System.Reflection.AssemblyCompanyAttribute", true) : assemblyCompanyAttributeType))
		{
			if (!inherit)
			{
				attribs[1] = new AssemblyCompanyAttribute("Northwind Labs");
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(compilationRelaxationsAttributeType == null ? compilationRelaxationsAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilationRelaxationsAttribute", true) : compilationRelaxationsAttributeType))
		{
			if (!inherit)
			{
				attribs[2] = new CompilationRelaxationsAttribute(8, null);
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(runtimeCompatibilityAttributeType == null ? runtimeCompatibilityAttributeType = Type.GetType("System.Runtime.CompilerServices.RuntimeCompatibilityAttribute", true) : runtimeCompatibilityAttributeType))
		{
			if (!inherit)
			{
				// WrapNonExceptionThrows set to true makes thrown objects that are not exceptions
				// arrive wrapped in RuntimeWrappedException.
				RuntimeCompatibilityAttribute attribute = new RuntimeCompatibilityAttribute();
				attribute.set_WrapNonExceptionThrows(true);
				attribs[3] = attribute;
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(assemblyProductAttributeType == null ? assemblyProductAttributeType = Type.GetType("System.Reflection.AssemblyProductAttribute", true) : assemblyProductAttributeType))
		{
			if (!inherit)
			{
				attribs[4] = new AssemblyProductAttribute("garbeFen");
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(debuggableAttributeType == null ? debuggableAttributeType = Type.GetType("System.Diagnostics.DebuggableAttribute", true) : debuggableAttributeType))
		{
			if (!inherit)
			{
				attribs[5] = new DebuggableAttribute(3);
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(assemblyTitleAttributeType == null ? assemblyTitleAttributeType = Type.GetType("System.Reflection.AssemblyTitleAttribute", true) : assemblyTitleAttributeType))
		{
			if (!inherit)
			{
				attribs[6] = new AssemblyTitleAttribute("garbeFen");
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(comVisibleAttributeType == null ? comVisibleAttributeType = Type.GetType("System.Runtime.InteropServices.ComVisibleAttribute", true) : comVisibleAttributeType))
		{
			if (!inherit)
			{
				attribs[7] = new ComVisibleAttribute(false);
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(assemblyTrademarkAttributeType == null ? assemblyTrademarkAttributeType = Type.GetType("System.Reflection.AssemblyTrademarkAttribute", true) : assemblyTrademarkAttributeType))
		{
			if (!inherit)
			{
				attribs[8] = new AssemblyTrademarkAttribute("");
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		if (t.IsAssignableFrom(assemblyCopyrightAttributeType == null ? assemblyCopyrightAttributeType = Type.GetType("System.Reflection.AssemblyCopyrightAttribute", true) : assemblyCopyrightAttributeType))
		{
			if (!inherit)
			{
				attribs[9] = new AssemblyCopyrightAttribute("Copyright \u00a9 Northwind Labs 2008-2016");
			}
			else if (t != null)
			{
				attribs[0] = Boxer.Box(true);
			}
		}
		return attribs;
	}

	/**
	 * One shared Assembly built when the class loads. The attribute Type fields are still null at
	 * that point and fill in lazily.
	 */
	public static final Assembly _INSTANCE = new Assembly(new garbeFenAttrib());
	
	public String GetSimpleName()
	{
		return "garbeFen";
	}
	public String[] GetRefAsmStr()
	{
		// Returns plain assembly names without versions, in this order and with the repeated entry
		// as listed.
		return new String[] { "mscorlib", "Microsoft.VisualBasic", "System", "System.Data", "rt", "System.Xml", "rt", "System.Runtime.Remoting", "System.Data.OracleClient", "System.Web", "log4j-1.2.8" };
	}
	public String GetVersionStr()
	{
		return "12.1.0.1";
	}
	public String GetCultureStr()
	{
		return "";
	}
	public int GetHashAlgorithm()
	{
		return 32772;
	}
	/**
	 * Returns a zero-length byte array rather than null.
	 */
	public ClrUInt8Array GetPublicKey()
	{
		return ArraysOps.CreateUInt8Array(0);
	}
	
}
