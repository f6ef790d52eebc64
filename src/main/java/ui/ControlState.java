/*
 * Three control states; getAllStates builds a new array of them, in declaration order, on each
 * call.
 */
package ui;

public enum ControlState
{
	ACTIVE,
	INACTIVE,
	GRAYED;

	public static ControlState[] getAllStates()
	{
		return (new ControlState[] { ACTIVE, INACTIVE, GRAYED });
	}
}
