// Stand-in for the converted .NET runtime, which no registry serves: marks an enum that carries System.FlagsAttribute.
package system;

public interface IFlagsAttribute
{
}
