// Stand-in for the converted .NET runtime, which no registry serves: System.IO.MemoryStream, a stream over bytes in memory.
package system.IO;

import java.io.ByteArrayInputStream;

public class MemoryStream extends ByteArrayInputStream
{
	public MemoryStream(byte[] buffer)
	{
		super(buffer);
	}
}
