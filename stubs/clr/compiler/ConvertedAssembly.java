// Stand-in for the converted .NET runtime, which no registry serves: the base class of an assembly descriptor.
package clr.compiler;

public abstract class ConvertedAssembly
{
}
