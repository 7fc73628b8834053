// Stand-in for the converted .NET runtime, which no registry serves: the type information that a converted class records.
package clr.compiler;

import java.util.ArrayList;
import java.util.List;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;

public class TypeInfo extends system.Type
{
	private String typeName;
	private final List<String> baseTypes = new ArrayList<>();
	private final List<String> members = new ArrayList<>();

	public static MethodData CreateMethodData(String name, String javaName, int attributes, int callingConvention, Object unused1, Object unused2, String signature, ParameterInfo[] parameters, GenericParameterType[] genericTypes, int genericCount, int flags, int index)
	{
		return new MethodData(name, parameters);
	}
	public void addTypeData(String name, String namespace, int attributes, String customAttribsMethod, String declaringType, String[] nestedTypes)
	{
		typeName = name;
	}
	public void addBaseType(String name)
	{
		baseTypes.add(name);
	}
	public void addConstructorData(String name, int attributes, int callingConvention, Object unused1, Object unused2, ParameterInfo[] parameters, Object unused3)
	{
		members.add(name);
	}
	public void addFieldData(String name, String javaName, String typeName, int attributes, Object unused)
	{
		members.add(name);
	}
	public ParameterInfo createParameterInfo(String name, String typeName, int position, int attributes, GenericParameterType[] genericTypes)
	{
		return new ParameterInfo(name, typeName, position);
	}
}
