// Stand-in for the converted .NET runtime, which no registry serves: System.ValueType: a value copied on assignment through these members.
package system;

public abstract class ValueType extends Object
{
	public abstract void __ZeroInit__();
	public abstract java.lang.Object __Clone__();
	public abstract void __Copy__(java.lang.Object o);
}
