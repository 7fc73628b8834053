// Stand-in for the converted .NET runtime, which no registry serves: a type that carries type information.
package clr.compiler;

public interface ITypeable
{
}
