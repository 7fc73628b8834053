// Stand-in for the converted .NET runtime, which no registry serves: System.IO.Path.
package system.IO;

public final class Path
{
	public static final char DirectorySeparatorChar = java.io.File.separatorChar;
}
