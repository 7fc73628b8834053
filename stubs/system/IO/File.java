// Stand-in for the converted .NET runtime, which no registry serves: System.IO.File.
package system.IO;

public final class File
{
	public static boolean Exists(String path)
	{
		return path != null && new java.io.File(path).isFile();
	}
}
