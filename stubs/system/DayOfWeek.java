// Stand-in for the converted .NET runtime, which no registry serves: System.DayOfWeek, Sunday = 0 to Saturday = 6.
package system;

public enum DayOfWeek
{
	Sunday, Monday, Tuesday, Wednesday, Thursday, Friday, Saturday
}
