// Stand-in for the converted .NET runtime, which no registry serves: a boxed System.Int32.
package system;

public interface IClrInt
{
	int getValue();
	void setValue(int value);
}
