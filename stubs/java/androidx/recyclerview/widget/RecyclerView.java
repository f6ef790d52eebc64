package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for androidx RecyclerView (not served by Maven Central), with the members the project calls:
 * a vertical list in a scroll view, where each of the adapter's items is a row made by the adapter and
 * bound again whenever the adapter tells of a change; {@code scrollToPosition(position)} scrolls to a row. Rows are
 * not recycled.
 */
public class RecyclerView extends ScrollView {

  /** Makes and binds the rows. */
  public abstract static class Adapter<VH extends ViewHolder> {
    private RecyclerView list;

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public final void notifyDataSetChanged() {
      if (list != null) {
        list.rebind();
      }
    }

    /** An item was added at that position. */
    public final void notifyItemInserted(int position) {
      notifyDataSetChanged();
    }

    /** The item at that position changed. */
    public final void notifyItemChanged(int position) {
      notifyDataSetChanged();
    }
  }

  /** A row's view. */
  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }

  /** How the rows are laid out: one below the other. */
  public abstract static class LayoutManager {
  }

  private final LinearLayout rows;
  private Adapter<ViewHolder> adapter;
  private final java.util.List<ViewHolder> holders = new java.util.ArrayList<>();

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    rows = new LinearLayout(context);
    rows.setOrientation(LinearLayout.VERTICAL);
    addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  @SuppressWarnings("unchecked")
  public void setAdapter(Adapter<? extends ViewHolder> adapter) {
    this.adapter = (Adapter<ViewHolder>) adapter;
    this.adapter.list = this;
    rebind();
  }

  public void setLayoutManager(LayoutManager layoutManager) {
  }

  /** Scrolls so that the row at that position shows. */
  public void scrollToPosition(int position) {
    if (position >= 0 && position < rows.getChildCount()) {
      View row = rows.getChildAt(position);
      scrollTo(0, row.getTop());
    }
  }

  private void rebind() {
    int count = adapter.getItemCount();
    while (holders.size() > count) {
      holders.remove(holders.size() - 1);
      rows.removeViewAt(rows.getChildCount() - 1);
    }
    for (int i = 0; i < count; i++) {
      if (i == holders.size()) {
        ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
        holders.add(holder);
        rows.addView(holder.itemView);
      }
      adapter.onBindViewHolder(holders.get(i), i);
    }
  }
}
