/*
 * Contract for a container of ControlHost objects: reset, close, release, state and labels, lookup
 * of a control by name and parent name, and text resolution.
 */
package ui.agencement;

public abstract interface ContainerHost
{
	public void reset();

	public String getTitle();

	public void setLabel(int index, String label);

	public boolean accepts(ControlHost control);

	public void close();

	public void setState(int state);

	public int getId();

	public ControlHost findControl(String name, String parentName);

	public boolean isVisible();

	public String describe(boolean detailed, boolean recursive);

	public void release();

	public String resolve(String text, boolean strict);
}
