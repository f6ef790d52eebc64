package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx's vertical list layout of a RecyclerView: rows one below the other. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public LinearLayoutManager(Context context) {
  }
}
