package app.binding2;

/** A control as its window knows it: its identity in the project. */
public interface Control
{
	String getChecksum();

	long getQUID();
}
