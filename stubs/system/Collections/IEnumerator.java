// Stand-in for the converted .NET runtime, which no registry serves: System.Collections.IEnumerator.
package system.Collections;

/**
 * Lacks .NET's Reset.
 */
public interface IEnumerator
{
	boolean MoveNext();
	Object get_Current();
}
