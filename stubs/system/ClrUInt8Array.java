// Stand-in for the converted .NET runtime, which no registry serves: a System.Byte[].
package system;

public class ClrUInt8Array
{
	private final byte[] bytes;

	public ClrUInt8Array(int length)
	{
		bytes = new byte[length];
	}
}
