package component;

import android.view.View;
import android.widget.TextView;

/**
 * Puts a control's texts on its views: a caption on a text view, a tooltip on any view.
 */
public class ComponentFactory
{
	public static final ComponentFactory DEFAULT = new ComponentFactory();

	public void applyLabel(TextView view, String label)
	{
		view.setText(label);
	}

	public void setTooltip(View view, String tooltip)
	{
		view.setTooltipText(tooltip);
	}
}
