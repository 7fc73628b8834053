// Stand-in for the converted .NET runtime, which no registry serves: System.Exception on java.lang.Exception.
package clr.System;

public final class ExceptionStaticWrapper
{
	public static Throwable ExceptionCtor(String message)
	{
		return new Exception(message);
	}
	/** Marks the exception as thrown and hands it back for the throw statement. */
	public static Throwable SetThrowed(Throwable ex)
	{
		return ex;
	}
	public static String getMessage(Throwable ex)
	{
		return ex.getMessage();
	}
}
