// Stand-in for the converted .NET runtime, which no registry serves: VB's Err object, kept for each thread.
package Microsoft.VisualBasic.CompilerServices;

public final class ProjectData
{
	private static final ThreadLocal<Throwable> projectError = new ThreadLocal<>();

	public static void SetProjectError(Throwable ex)
	{
		projectError.set(ex);
	}
	public static void ClearProjectError()
	{
		projectError.remove();
	}
}
