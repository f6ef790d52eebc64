package s3;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx's pager adapter (not served by Maven Central), under the name the project calls:
 * r adds page {@code position} to the container, j removes it, m counts the pages, s matches a page to its view.
 */
public abstract class a_2 {
  public abstract void j(ViewGroup container, int position, Object object);

  public abstract int m();

  public abstract Object r(ViewGroup container, int position);

  public abstract boolean s(View view, Object object);
}
