package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import app.ui2.UiThreadHelper;

/**
 * Gestionnaire d'animation de la hauteur d'une ligne dans une liste.
 *
 * <p>
 * La hauteur est appliquée aux paramètres de disposition (LayoutParams) de la vue de la ligne ;
 * une fois la ligne repliée, sa hauteur initiale est rétablie.
 * </p>
 *
 * @see AbsListView
 */
public class ListItemAnimator extends IntValueAnimator implements Cancellable {

	public AbsListView listView;
	public int position;
	public boolean cancelled = false;
	
    public ListItemAnimator(final View view, final int duration, final int distance, final AbsListView listView, final int position) {
        super(view, duration, distance, 0, null);
        this.listView = listView;
        this.position = position;
    }
    
    public static final ListItemAnimator create(final AbsListView listView, final int position) {
        // getChildAt indexes visible children only, so the list position is shifted by the first
        // visible position.
        final View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
        // A row that is off screen has no view. It gets distance -1, and start ends at once.
        final int distance = (view != null ? view.getHeight() : -1);
        return new ListItemAnimator(view, Timing.DEFAULT_DURATION, distance, listView, position);
    }
    
    /**
     * Applique la hauteur calculée aux paramètres de disposition de la vue.
     *
     * @param height la nouvelle hauteur en pixels.
     */
    public final void setHeight(final int height) {
    	// Detached views are skipped. A recycled view no longer in a parent keeps its parameters.
    	if (view != null && view.getParent() != null) {
	        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
	        layoutParams.height = height;
	        view.setLayoutParams(layoutParams);
	    }
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public void onValueChanged(final int value) {
        setHeight(value);
    }

    @Override
    public void cancel() {
        // cancelled is set before end() runs.
        cancelled = true;
        end();  
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnima) {
        // The cast assumes the animator produces Integer values.
        final int value = (int) valueAnima.getAnimatedValue();
        onValueChanged(value);
        // une fois la ligne repliée, rétablit sa hauteur initiale
        if (value == 0) {
            UiThreadHelper.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    setHeight(startValue);
                }
                
            });
        }
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
    
    @Override
    public final void release() {
        view = null;
        listView = null;
    }
    
    @Override
    public void start() {
        // Nothing animates when the row is off screen or is the last row. listView must still be
        // set, so start must not follow release.
        if (view == null || position == listView.getCount() - 1) {
            end();
        } else {
            super.start();
        }
    }

}
