// Stand-in for the converted .NET runtime, which no registry serves: marks a value type held in a System.Int16.
package system;

public interface IClrShort
{
}
