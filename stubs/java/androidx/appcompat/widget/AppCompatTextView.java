// Stand-in for androidx.appcompat's AppCompatTextView (an AAR that Maven Central does not serve): the
// platform's TextView, which draws the same text here.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextView extends TextView
{
	public AppCompatTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
