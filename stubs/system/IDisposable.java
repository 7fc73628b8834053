// Stand-in for the converted .NET runtime, which no registry serves: System.IDisposable.
package system;

public interface IDisposable
{
	void Dispose();
}
