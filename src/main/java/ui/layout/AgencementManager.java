/*
 * Holds the candidate layout cells of one host, picks the one that best suits the current display
 * and tracks which one is selected. Cells are added in pixels through addCell. updateCurrentIndex
 * computes the best index by pairwise comparison, notifies the host through setCurrentIndex and
 * posts p-code event 264 to the UI thread when the selection changes. currentIndex stays -1 until
 * the first selection, and getCurrentIndex falls back to defaultIndex until then.
 */
package ui.layout;

import android.graphics.Point;
import android.util.DisplayMetrics;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;

import app.message.MessageBundles;

import app.ui2.UiThreadHelper;

import compat.PlatformSupport;

import ui.ChildElement;

import app.config.ValueConverter;

import app.scheduling.ChartConstants;

public final class AgencementManager extends ArrayList<AgencementCell>
{
	public int currentIndex = -1;
	public int defaultIndex = -1;
	public AgencementHost host;

	public AgencementManager(AgencementHost host)
	{
		this.host = host;
	}

	public static AgencementHost getHost(AgencementManager manager)
	{
		return manager.host;
	}

	public static final AgencementManager findManager(ChildElement element)
	{
		// Climbs through nested AgencementHost objects until one of them has a manager: if the
		// current element is the host, the search resumes from its parent, otherwise from the host
		// found. Returns null once no host is found above.
		while (element != null)
		{
			AgencementHost agencementHost = element.getObjOrParentOfType(AgencementHost.class);
			if (agencementHost == null) {
				break;
			}
			AgencementManager manager = agencementHost.getAgencementManager();
			if (manager != null)
				return manager;
			element = (element == agencementHost ? (ChildElement) element.getPere() : (ChildElement) agencementHost);
		}
		return null;
	}

	public final int getCurrentIndex()
	{
		return this.currentIndex == -1 ? this.defaultIndex : this.currentIndex;
	}

	public final void addCell(int flags, int width, int height, int minWidth, int minHeight, int referenceDpi, int alignment)
	{
		width = ChartConstants.toPixels(width, this.host.getDisplayUnit());
		int displayUnit = this.host.getDisplayUnit();
		DisplayMetrics metrics = ChartConstants.displayMetrics;
		height = ChartConstants.toPixelsWithMetrics(height, displayUnit, metrics);

		// rescale the minimum sizes from the reference density to the screen density
		if (minHeight > 0) {
			// Example: a minimum of 320 at a reference of 160 dpi on a 480 dpi screen becomes 960;
			// values of zero or less stay as given.
			minHeight = (int)Math.floor((double) metrics.densityDpi / referenceDpi * minHeight);
		}
		if (minWidth > 0) {
			minWidth = (int)Math.floor((double) metrics.densityDpi / referenceDpi * minWidth);
		}

		add(new AgencementCell(flags, width, height, minWidth, minHeight, alignment));
	}

	public final int computeBestIndex()
	{
		int count = size();
		if (count == 0) return -1;
		int flags = this.host.getAgencementComparisonFlags();

		Point size;
		// Bit 2 of the host's flags takes the size from PlatformSupport instead of asking the
		// host.
		if ((flags & 0x2) == 2) {
			size = PlatformSupport.getInstance().getDisplaySize(true);
		} else {
			size = new Point();
			this.host.getDisplaySize(size);
		}
		AgencementCell best = get(0);
		for (int index = 1; index < count; index++)
			best = best.pickBetter(get(index), size.x, size.y, flags);
		// indexOf matches by equals, which AgencementCell does not override, so it finds the exact
		// surviving cell.
		return indexOf(best);
	}

	public final boolean setCurrentIndex(int index)
	{
		if ((index < 0) || (index >= size()))
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#AGENCEMENT_INVALIDE", String.valueOf(ValueConverter.toOneBased(this.currentIndex)), this.host.getName()));
		// Reselecting the current index does nothing and returns false; otherwise the host
		// receives the previous cell, which is null on the first selection.
		if (this.currentIndex != index) {
			AgencementCell previous = this.currentIndex >= 0 ? get(this.currentIndex) : null;
			this.currentIndex = index;
			this.host.onAgencementChanged(previous, get(index), this.currentIndex);
			return true;
		}
		return false;
	}

	public final void setDefaultIndex(int index)
	{
		this.defaultIndex = index;
	}

	public final AgencementCell getDefaultCell()
	{
		if (this.defaultIndex >= 0)
			return get(this.defaultIndex);
		return null;
	}

	public final void updateCurrentIndex()
	{
		int best = computeBestIndex();
		boolean changed;
		if (this.currentIndex < 0) {
			// first selection: the default layout needs no change notification to the host
			if (best == this.defaultIndex) {
				this.currentIndex = best;
			} else {
				setCurrentIndex(best);
			}
			changed = true;
		} else {
			changed = setCurrentIndex(best);
		}
		// On the first selection changed is always true, so event 264 is posted even when no host
		// notification was sent; the host must also be a ChildElement for the cast in run.
		if (changed)
			UiThreadHelper.postMessage(new Runnable()
			{
				@Override
				public void run()
				{
					((ChildElement) AgencementManager.getHost(AgencementManager.this)).appelPCode(264);
				}
			}
			, false);
	}

	public final void release()
	{
		for (AgencementCell cell : this)
			cell.reset();
		clear();
	}
}
