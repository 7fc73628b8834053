// Stand-in for the converted .NET runtime, which no registry serves: the description of a generic parameter.
package system;

public class GenericParameterType
{
}
