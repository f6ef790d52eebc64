/*
 * Contract for a single control: its value, caption, id, name and enabled, checked, hidden,
 * read-only or focusable state, setting properties and indexes, validation, updates from WDObjet
 * values, and access to its ContainerHost.
 */
package ui.agencement;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract interface ControlHost
{
	public void activate();

	public void setProperty(int property, String value);

	public boolean isEnabled();

	public String getCaption(boolean formatted);

	public boolean isChecked();

	public String getValue();

	public void setIndex(int index);

	public WDObjet getAttribute(int index);

	public void validate();

	public boolean isReadOnly();

	public int getId();

	public String getName();

	public boolean isHidden();

	public ContainerHost getContainer();

	public boolean isFocusable();

	public boolean supports(int feature);

	public void release();

	public void update(WDObjet... values);
}
