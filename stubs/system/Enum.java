// Stand-in for the converted .NET runtime, which no registry serves: System.Enum, read from the public static constants of the enum's class.
package system;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.TreeMap;

import Microsoft.VisualBasic.CompilerServices.Conversions;

public abstract class Enum extends ValueType
{
	/** The constants' values in ascending order. */
	public static java.lang.Object[] GetValues(Type enumType)
	{
		// Negatives sort first, repeats appear once; .NET sorts unsigned and keeps repeats.
		return constants(enumType).values().stream().map(Enum::read).toArray();
	}
	public static String GetName(Type enumType, java.lang.Object value)
	{
		Field field = constants(enumType).get(Conversions.ToInteger(value));
		return field == null ? null : field.getName();
	}
	/** The constants by value: short or int fields, or the constants of a Java enum by ordinal. */
	private static TreeMap<Integer, Field> constants(Type enumType)
	{
		TreeMap<Integer, Field> map = new TreeMap<>();
		for (Field field : enumType.cls.getFields())
		{
			java.lang.Object value = Modifier.isStatic(field.getModifiers()) ? read(field) : null;
			if (value instanceof java.lang.Enum)
			{
				map.put(((java.lang.Enum<?>)value).ordinal(), field);
			}
			else if (value instanceof Short || value instanceof Integer)
			{
				map.put(((Number)value).intValue(), field);
			}
		}
		return map;
	}
	private static java.lang.Object read(Field field)
	{
		try
		{
			return field.get(null);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
