/*
 * Hosts a chart in an Android view. It builds a renderer for the chart type, records one
 * full-scale frame into a Picture, and replays that picture on later draws with an optional
 * tooltip. A ChartAnimation moves the renderer's scale from 0 toward 1 and invalidates the view;
 * while it runs, each frame is drawn live instead of from the picture. Bit flags track the first
 * completed draw, a forced replay of the animation and a highlighted point. Clearing the picture,
 * or a size change, makes the next onDraw record again.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Picture;
import app.animation.FrameAnimator;
import compat.PlatformSupport;
import fr.pcsoft.wdjava.ui.champs.image.ImageFieldView;
import logging.Logger;

public class ChartView
	extends ImageFieldView
{
	public AbstractChartRenderer renderer = null;
	/**
	 * Null means the next onDraw records a new picture.
	 */
	public Picture         picture            = null;
	/**
	 * Used only when the model is not busy at draw time; otherwise it waits for a later draw.
	 */
	public boolean updateAxisData = false;
	public ChartAnimation  animation     = null;
	public static final int FLAG_READY = 1;
	public static final int FLAG_FORCE_ANIMATION = 2;
	public static final int FLAG_HIGHLIGHT = 4;
	public int flags = 0;
	public int highlightX = 0;
	public int highlightY = 0;
	public boolean animationPending = false;

	/**
	 * Each progress value becomes the renderer's scale, and the view is invalidated so a live
	 * frame is drawn at that scale.
	 */
	public final class ChartAnimation
		extends FrameAnimator
	{

		@Override
		public boolean onProgress(float p_scale)
		{
			getRendererOf(ChartView.this).scale = p_scale;
			ChartView.this.invalidate();
			return true;
		}

		@Override
		public final void reset()
		{
			super.reset();
			if(getRendererOf(ChartView.this) != null)
			{
				// Ending or resetting copies all values into place and restores full scale so the
				// view shows the final state.
				renderer.model.copyAllValues();
				renderer.scale = 1;
				ChartView.this.invalidate();
			}
		}

		@Override
		public final void onStart()
		{
			// With no duration the values are copied at once and the scale is left unchanged.
			if(!this.hasDuration())
			{
				getRendererOf(ChartView.this).model.copyAllValues();
				return;
			}
			if(getRendererOf(ChartView.this).model.getSeriesCount() == 0)
				return;

			// place la nouvelle série à zéro et accroît la série courant vers le point maxiimum.
			renderer.scale = 0;
		}
	}

	public ChartView(Context p_ctx)
	{
		super(p_ctx);

		PlatformSupport.getInstance().enableSoftwareLayer(this);
	}

	/**
	 * The previous renderer is released before being replaced. Unsupported types are logged and
	 * fall back to the axis renderer. The animation is created once and is reused by later
	 * renderers.
	 */
	public final void createRenderer(ChartModel p_model)
	{
		if(renderer != null)
			renderer.release();
		ChartSettings s = p_model.config;

		switch (s.chartType)
		{
			case PIE:
				renderer = new PieChart(p_model);
				break;
			case DONUT:
				renderer = new DonutRenderer(p_model);
				break;
			case RADAR:
				renderer = new RadarRenderer(p_model);
				break;
			case PICTORIAL_PERCENTAGE:
				renderer = new PictogramSeriesRenderer(p_model);
				break;
			case BAR:
			case SCATTER:
			case STACKED_BAR:
			case LINE:
			case AREA:
				renderer = new AxisChartRenderer(p_model);
				break;
			default:
				Logger.fail("Type de graphe non supporté.");
				renderer = new AxisChartRenderer(p_model);
		}

		if(s.isBit33() && animation == null)
			animation = new ChartAnimation();
	}

	@Override
	public void release()
	{
		if(renderer != null)
		{
			renderer.release();
			renderer = null;
		}
		if(animation != null)
			animation.release();
	}

	@Override
	public void onDraw(Canvas p_canvas)
	{
		super.onDraw(p_canvas);

		if(renderer != null)
		{
			boolean runAnimation = false;
			// dessin sur la picture.
			if(picture == null)
			{
				if(!renderer.model.isBusy() && updateAxisData)
				{
					renderer.model.updateAxes();
					updateAxisData = false;
				}

				if(animationPending)
				{
					animationPending = false;
				}

				picture = new Picture();
				// on applique la préemption (dont l'animation) lors du dessin final.
				float scale = renderer.scale;
				try
				{
					renderer.scale = 1;
					renderer.draw(picture.beginRecording(this.getWidth(), this.getHeight()), getWidth(), getHeight());
				}
				finally
				{
					renderer.scale = scale;
				}
				picture.endRecording();

				// The animation starts on the first draw, or once after requestRedraw(true);
				// clearing the force bit stops it repeating.
				if(animation != null && !animation.isRunning()
				   && (!isReady() || (flags & FLAG_FORCE_ANIMATION) == FLAG_FORCE_ANIMATION))
				{
					flags = flags & ~FLAG_FORCE_ANIMATION;
					runAnimation = true;
				}
			}

			// The picture holds only the final frame, so frames during the animation are drawn
			// live.
			if(animation != null && animation.isRunning())
			{
				renderer.draw(p_canvas, getWidth(), getHeight());
			}
			else
			{
				if(runAnimation)
				{
					// The first display waits 200 ms before animating; this frame is drawn live.
					animation.startDelayed(!isReady() ? 200 : 0);
					renderer.draw(p_canvas, getWidth(), getHeight());
				}
				else
				{
					picture.draw(p_canvas);

					if((flags & FLAG_HIGHLIGHT) > 0)
						renderer.drawTooltip(p_canvas, highlightX, highlightY, renderer.model.config);
					else
						renderer.clearHover();
				}
			}
			// Set after any draw with a renderer, so later animations start only when forced.
			flags |= FLAG_READY;
		}
	}

	@Override
	public void onSizeChanged(int p_w, int p_h, int p_oldW, int p_oldH)
	{
		super.onSizeChanged(p_w, p_h, p_oldW, p_oldH);
		// en cas de nécessité recalcul complet, il faut détruire la picture.
		if(picture!=null && (p_w != p_oldW || p_h != p_oldH))
			picture = null;
	}

	public final void clearPicture()
	{
		picture = null;
	}

	public final void createPicture()
	{
		picture = new Picture();
	}

	public final void requestRedraw(boolean p_forceAnimation)
	{
		if(p_forceAnimation)
			flags |= FLAG_FORCE_ANIMATION;
		invalidate();
	}

	public final void setHighlight(int p_x, int p_y)
	{
		// The same point already highlighted causes no redraw.
		if((flags & FLAG_HIGHLIGHT)>0 && this.highlightX == p_x && this.highlightY == p_y)
			return;

		this.flags |= FLAG_HIGHLIGHT;
		highlightX = p_x;
		highlightY = p_y;
		invalidate();
	}

	public final void clearHighlight()
	{
		if((flags & FLAG_HIGHLIGHT)==0)
			return;
		flags &= ~FLAG_HIGHLIGHT;
		invalidate();
	}

	public final void setAnimDuration(int p_duration)
	{
		if(animation!=null)
			animation.setDuration(p_duration);
	}
	public final int getAnimDuration()
	{
		// 300 is reported when no animation exists.
		return animation != null ? animation.duration : 300;
	}

	public final void setUpdateAxisDataBeforeDrawing(boolean p_update)
	{
		updateAxisData = p_update;
	}

	public final boolean isReady()
	{
		return (flags & FLAG_READY) == FLAG_READY;
	}

	public final boolean isHighlighted()
	{
		return (flags & FLAG_HIGHLIGHT) > 0;
	}

	public final void requestAnimation()
	{
		animationPending = true;
	}

	public final AbstractChartRenderer getRenderer()
	{
		return renderer;
	}

	public static AbstractChartRenderer getRendererOf(ChartView p_l)
	{
		return p_l.renderer;
	}

}
