// Stand-in for the converted .NET runtime, which no registry serves: System.FlagsAttribute, which marks an enum as a bit field.
package system;

public class FlagsAttribute
{
}
