// Stand-in for the converted .NET runtime, which no registry serves: a class that describes its own type.
package clr.compiler;

public interface ITypeableImplementable
{
}
