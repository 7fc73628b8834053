// Stand-in for the converted .NET runtime, which no registry serves: the members of System.Array called on an array.
package clr.System;

import system.Collections.IEnumerator;

public final class ArrayStaticWrapper
{
	public static IEnumerator GetEnumerator(Object[] array)
	{
		return new IEnumerator()
		{
			private int nIndex = -1;

			public boolean MoveNext()
			{
				return ++nIndex < array.length;
			}
			public Object get_Current()
			{
				return array[nIndex];
			}
		};
	}
}
