package ui.cache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import app.util.SafeResultRunnable;

import app.binding2.BorderedView;

import cache.ImageLoader;

import resource.Resource;

import logging.Logger;

/**
 * Un cache graphique de canvas.
 *
 * Il permet
 * 1) de renderer de manière asynchrone une cellule graphique, en la chargeant
 * progressivement
 */
public class ViewportCache {
	// les canvas stockées dans le cache.
	public ArrayList<TileCanvas> items = new ArrayList(8);
	// position du premier item en cache.
	public int firstIndex = -1;
	// position du dernier item en cache.
	public int lastIndex = -1;

	// Le pool d'objet recyclé.
	public LinkedList<SoftReference<TileCanvas>> recycledPool = new LinkedList();

	// le canvas en cours de dessin.
	public TileCanvas currentCanvas = null;

	/**
	 * met à jour la plage d'index mis en cache.
	 *
	 * @param first
	 * @param last
	 */
	public final void updateRange(final int first, final int last) {
		// si la nouvelle plage ne chevauche pas l'ancienne
		if (this.lastIndex < first || this.firstIndex > last) {
			// nous réutilisons les canvas existants plutôt que de tout
			// réallouer par la suite.
			int count = Math.max(0, last - first) + 1;
			// supprimons les items en trop
			while (this.items.size() > count) {
				// Disjoint ranges: only count = max(0, last - first) + 1 canvases are kept (10..14
				// gives 5; last < first still gives 1). The extra canvases are freed outright, not
				// pooled.
				final TileCanvas t = this.items.remove(0);
				if (t != null) {
					t.recycle();
				}
			}
			// annulons toutes les tache en cours.
			for (final TileCanvas i : this.items) {
				if (i != null) {
					// Kept canvases keep their bitmap, so resize() can reuse it at the same size;
					// only pending loads and drawables are dropped.
					i.cancelLoading();
				}
			}

			// maintenant,
			// ajoutons le nombre d'item necessaire pour la nouvelle range.
			while (this.items.size() < count) {
				// The first call with first >= 0 always comes here, because lastIndex starts at
				// -1.
				this.items.add(this.obtainCanvas());
			}

			// vidons le pool des items recyclés.
			this.clearRecycled();
		} else {
			// le traitement ordinaire
			if (this.firstIndex < first) {
				// supprimons les items sortis de la plage
				final int realCount = Math.min(first - this.firstIndex, this.items.size());
				// Capped at items.size() so a shift larger than the list cannot call remove(0) on
				// an empty list.
				for (int i = 0; i < realCount; i++) {
					final TileCanvas t = this.items.remove(0);
					if (t != null) {
						// annulons toute les opérations de chargement en cours
						this.recycleItem(t);
					}
				}
			} else if (this.firstIndex > first) {
				// nous avons besoin d'une place
				for (int i = first; i < this.firstIndex; i++) {
					// Adds one canvas in front per missing index: firstIndex 5, first 3 gives two
					// inserts at 0.
					this.items.add(0, this.obtainCanvas());
				}
			}

			if (this.lastIndex > last) {
				int size = this.items.size();
				// size is decremented by hand so that remove(size - 1) always takes the current
				// tail.
				final int realCount = Math.min(this.lastIndex - last, size);
				for (int i = 0; i < realCount; i++) {
					TileCanvas t = this.items.remove(size - 1);
					if (t != null) {
						this.recycleItem(t);
					}
					size--;
				}
			} else if (this.lastIndex < last) {
				// nous avons besoin d'une place
				for (int i = this.lastIndex; i < last; i++) {
					this.items.add(this.obtainCanvas());
				}
			}

		}
		// Both paths end here, and after them items.size() is last - first + 1.
		this.firstIndex = first;
		this.lastIndex = last;
	}

	/**
	 * Vide le recycle
	 */
	public final void clearRecycled() {
		// The pool is null after releaseRecycledPool(); entries whose soft reference was cleared
		// are skipped.
		if (this.recycledPool != null) {
			for (final SoftReference<TileCanvas> ref : this.recycledPool) {
				final TileCanvas canvas = ref != null ? ref.get() : null;
				if (canvas != null) {
					canvas.recycle();
				}
			}

			this.recycledPool.clear();
		}
	}

	/**
	 * vide puis supprime le pool des items recyclés.
	 */
	public final void releaseRecycledPool() {
		this.clearRecycled();
		// From now on recycleItem() frees bitmaps directly and obtainCanvas() always allocates.
		this.recycledPool = null;
	}

	/**
	 * vide le cache
	 *
	 */
	public final void reset() {
		this.firstIndex = this.lastIndex = -1;

		if (this.items != null) {
			for (final TileCanvas i : this.items) {
				if (i != null) {
					i.recycle();
				}
			}
			this.items.clear();
		}

		this.clearRecycled();
	}

	/**
	 * retourne l'item situé à la position.
	 *
	 * @param position
	 * @return
	 */
	public final TileCanvas getItem(final int position) {
		// Maps an absolute position to a list slot: firstIndex 10, position 12 gives slot 2.
		// Returns null outside the window.
		final int index = position - this.firstIndex;

		return index >= 0 && index < this.items.size() ? this.items
				.get(index) : null;
	}

	/**
	 * retourne la position d'un tile canvas.
	 *
	 * @param canvas
	 * @return
	 */
	public final int positionOf(final TileCanvas canvas) {
		final int index = this.items.indexOf(canvas);

		// Returns -1 once the canvas has left the list, so a late load result is not reported.
		return index >= 0 ? index + this.firstIndex : -1;
	}

	/**
	 * notifie qu'un item doit etre recyclé.
	 *
	 * @param tile
	 */
	public final void recycleItem(final TileCanvas tile) {
		// Pooled canvases keep their bitmap for reuse, but the soft reference lets the garbage
		// collector drop them under memory pressure.
		if (this.recycledPool != null) {
			// annulons le chargement en cours avant de mettre en pool.
			tile.cancelLoading();
			this.recycledPool.add(new SoftReference(tile));
		} else {
			tile.recycle();
		}
	}

	/**
	 * obtient un item recyclé.
	 *
	 * @return
	 */
	public final TileCanvas obtainCanvas() {
		// réutilisons un item du pool s'il en reste un.
		if (this.recycledPool != null && !this.recycledPool.isEmpty()) {
			// Cleared references are polled and discarded until a live canvas is found or the pool
			// is empty.
			SoftReference<TileCanvas> ref = this.recycledPool.poll();
			TileCanvas cv = null;
			while (cv == null && ref != null) {
				cv = ref.get();
				if (cv != null) {
					break;
				}
				ref = this.recycledPool.poll();
			}
			if (cv != null) {
				return cv;
			}
		}

		// le recycles est vide, donc il nous faut en creer un.
		return new TileCanvas();

	}

	/**
	 * annule les demandes de chargement associées à l'item.
	 *
	 * @param position
	 */
	public final void cancelItem(final int position) {
		if (position >= this.firstIndex && position <= this.lastIndex) {
			final TileCanvas canvas = this.getItem(position);
			if (canvas != null) {
				canvas.cancelLoading();
			}
		}
	}

	/**
	 * annule le chargement des items demandés.
	 *
	 * @param first
	 * @param last
	 */
	public final void cancelRange(final int first, final int last) {
		if (this.items != null && !this.items.isEmpty()) {
			// Positions are turned into clamped slots: firstIndex 10, 5 items, range 8..20 gives
			// slots 0..4.
			final int rfirst = Math.max(0, first - this.firstIndex);
			final int rlast = Math.min(this.items.size() - 1, last
					- this.firstIndex);
			for (int i = rfirst; i <= rlast; i++) {
				TileCanvas current = this.items.get(i);
				if (current != null) {
					current.cancelLoading();
				}
			}
		}
	}

	/**
	 * annule tous les chargements mis en cache.
	 *
	 */
	public final void cancelAll() {
		if (this.items != null && !this.items.isEmpty()) {
			for (final TileCanvas c : this.items) {
				if (c != null) {
					c.cancelLoading();
				}
			}
		}
	}

	/**
	 * retourne l'instance de canvas courante.
	 *
	 * @return
	 */
	public final TileCanvas getCurrentCanvas() {
		return this.currentCanvas;
	}

	/**
	 * retourne true si une instance est en cours de traitement.
	 *
	 * @return
	 */
	public final boolean hasCurrentCanvas() {
		return this.currentCanvas != null;
	}

	/**
	 * @return true si le pool des items recyclés existe
	 */
	public final boolean hasRecycledPool() {
		return this.recycledPool != null;
	}

	public final void dispose() {
		// Bitmaps are freed before the lists are dropped. Afterwards only the methods that test
		// items for null stay valid.
		this.reset();
		this.items = null;
		this.recycledPool = null;
	}

	public final void onItemInserted(final int position) {
		if (position <= this.lastIndex) {
			// An insert at or before the window shifts it by one. Inside the window the tail
			// canvas is moved to the slot and its load cancelled, so the window size and lastIndex
			// stay the same: window 10..14, insert at 12, slot 4 moves to slot 2.
			if (position <= this.firstIndex) {
				// l'index a été décalé
				this.firstIndex++;
				this.lastIndex++;
			} else if (this.items != null) {
				final int index = position - this.firstIndex;
				final int size = this.items.size();
				if (index >= 0 && index < size) {
					// réutilisons le dernier item
					TileCanvas canvas = this.items.remove(size - 1);
					if (canvas != null) {
						// annulation du chargement.
						canvas.cancelLoading();
						this.items.add(index, canvas);
					}
				}
			}
		}
	}

	public final void onItemRemoved(final int position) {
		if (position <= this.lastIndex) {
			// Only removals strictly before firstIndex shift the window. A removal at firstIndex
			// drops slot 0 and shrinks the window by one.
			if (position < this.firstIndex) {
				// l'index a été décalé
				this.firstIndex--;
				this.lastIndex--;
			} else if (this.items != null) {
				final int index = position - this.firstIndex;
				if (index >= 0 && index < this.items.size()) {
					TileCanvas canvas = this.items.remove(index);
					if (canvas != null) {
						// annulation du chargement et recyclage
						this.recycleItem(canvas);
					}

					this.lastIndex--;
				}
			}
		}
	}

	/**
	 * Un canvas du cache, dessinant dans son propre bitmap.
	 */
	public class TileCanvas extends Canvas {
		// les taches de chargement en cours.
		public LinkedList<AsyncTask> tasks = null;

		// indique si le contenu du canvas a été dessiné.
		public boolean valid = false;
		// le bitmap associée au canvas.
		public Bitmap bitmap = null;
		// les drawables chargés, par nom de ressource.
		public HashMap<String, Drawable> drawables = null;
		// indique si un clip est actif.
		public boolean clipped = false;

		/**
		 * retourne le bitmap associé.
		 *
		 * @return
		 */
		public final Bitmap getBitmap() {
			return this.bitmap;
		}

		/**
		 * remet à zero le canvas
		 *
		 * @param width
		 * @param height
		 */
		public final void resize(final int width, final int height) {
			// Any resize marks the content as needing a redraw.
			this.valid = false;

			// il faut que la taille soit similaire
			// pour réutiliser
			if (this.bitmap == null
					|| this.bitmap.getWidth() != width
					|| this.bitmap.getHeight() != height) {

				// il nous faut une nouvelle bitmap
				if (this.bitmap != null) {
					// A bitmap of another size is freed, never kept.
					this.bitmap.recycle();
					this.bitmap = null;
				}

				// evitons la creation de bitmap.
				// dans ce cas, le canvas restera juste un canvas.
				if (width > 0 && height > 0) {
					SafeResultRunnable<Bitmap> op = new SafeResultRunnable<Bitmap>(0) {
						@Override
						public Bitmap call() throws Exception {
							return Bitmap.createBitmap(width, height,
									Bitmap.Config.ARGB_8888);

						}
					};
					op.run();
					try {
						this.bitmap = op.getResult();
						this.setBitmap(this.bitmap);
					} catch (final Exception e) {

						// On failure bitmap stays null, since the assignment never ran.
						Logger.logError("Impossible de créer la bitmap.", e);
					}
				}
			} else {
				// Same size: the bitmap is reused and wiped to full transparency.
				this.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			}

			// inserons dans l'état en cours
			ViewportCache.this.currentCanvas = this;

		}

		/**
		 * Définit la zone de dessin.
		 *
		 * @param left
		 * @param top
		 * @param right
		 * @param bottom
		 */
		public final void clipTo(final int left, final int top, final int right, final int bottom) {

			// A rectangle covering the whole canvas resets the clip instead of narrowing it.
			if (left <= 0 && right >= this.getWidth()
					&& top <= 0 && bottom >= this.getHeight()) {
				this.resetClip();
			} else {
				// the state before the clip is saved, so resetClip can put it back.
				this.save();
				this.clipRect(left, top, right, bottom,
						Region.Op.INTERSECT);

				// marquons que le clip a été activé
				this.clipped = true;
			}
		}

		/**
		 * réinitialise le clip.
		 *
		 */
		public final void resetClip() {
			if (this.clipped) {
				// vidons.
				int width = TileCanvas.this.getWidth();
				int height = TileCanvas.this.getHeight();
				// With no size the clipped flag stays set.
				if (width > 0 && height > 0) {
					// an intersection cannot widen the clip: the state saved before it comes back.
					this.restoreToCount(1);
					this.clipped = false;
				}
			}
		}

		/**
		 * Invalide le contenu du canvas et limite le dessin à la zone spécifiée.
		 *
		 * @param rc
		 */
		public final void clearRect(final Rect rc) {
			if (this.bitmap != null && !this.bitmap.isRecycled()) {
				// nous venons d'effacer
				this.valid = false;

				this.clipTo(rc.left, rc.top, rc.right, rc.bottom);
			}
		}

		/**
		 * efface la zone donnée, puis rétablit le clip précédent.
		 *
		 * @param rc
		 */
		public final void redrawRect(Rect rc) {
			// si le bitmap est utilisable
			if (this.bitmap != null && !this.bitmap.isRecycled()) {
				// mémorisons la zone donnée
				int top = rc.top;
				// The requested area is copied first, because getClipBounds overwrites rc. The
				// caller's Rect holds the previous clip afterwards.
				int left = rc.left;
				int right = rc.right;
				int bottom = rc.bottom;

				// rc reçoit le clip actuel
				this.getClipBounds(rc);
				// limitons le dessin à la zone donnée
				this.save();
				this.clipRect(left, top, right, bottom);
				// effaçons la zone
				this.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				// rétablissons le clip précédent
				this.restore();
			}
		}

		/**
		 * dessine la vue donne
		 *
		 * @param view
		 */
		public final void drawView(final View view) {
			// si le bitmap est utilisable
			if (this.bitmap != null && !this.bitmap.isRecycled()) {
				// valid is set only after a full draw. currentCanvas is cleared even when nothing
				// was drawn.
				view.draw(this);
				this.valid = true;
				this.resetClip();
			}
			// marquons que tout a été terminé.
			ViewportCache.this.currentCanvas = null;
		}

		/**
		 * charge une ressource dans le cache.
		 *
		 * @param owner
		 * @param res
		 * @param listener
		 */
		public void load(final ImageLoader.LoadOwner owner, final Resource res, final ItemListener listener) {
			final ImageLoader.LoadTask task = new ImageLoader.LoadTask(owner) {

				@Override
				public void showProgress(final ProgressBar bar) {

				}

				@Override
				public void hideProgress(final ProgressBar bar) {

				}

				@Override
				public void onFinished() {
					// Removes the task from tasks so that takeDrawable can start consuming
					// drawables.
					super.onFinished();
					// on détache la tache.
					TileCanvas.this.detachTask(this);
				}

				@Override
				public void onPostExecute(final Drawable drawable) {
					// Detaches before the result is checked, so a cancelled task is detached too.
					this.onFinished();
					// si la tache n'a pas été cancellée
					if (!this.isCancelled() && !res.isReleased()) {
						if (TileCanvas.this.getDrawables() == null) {
							TileCanvas.this.setDrawables(new HashMap(
									2));
						}

						// enregistrons le drawable dans le cache.
						TileCanvas.this.getDrawables().put(((BorderedView) res).getName(),
								drawable);
						// The canvas must be redrawn to include the new drawable. The listener
						// gets the current position, which may have shifted since load() was
						// called.
						TileCanvas.this.setValid(false);

						// obtenons la position de l'item concernée
						final int position = ViewportCache.this.positionOf(TileCanvas.this);
						if (position >= 0 && listener != null) {
							listener.onItemChanged(position);
						}
					}

				}

			};

			this.addTask(task);

			task.start(false);
		}

		/**
		 * définit si le cache contient l'item.
		 *
		 * @param res
		 * @return
		 */
		public boolean contains(final Resource res) {
			// res must be a BorderedView. The drawables are keyed by its name.
			return this.getDrawables() != null ? this.getDrawables().containsKey(
					((BorderedView) res).getName()) : false;
		}

		/**
		 * récupère le drawable associé à la resource.
		 *
		 * @param res
		 */
		public Drawable takeDrawable(final Resource res) {
			// While any load is pending the drawable is only read. Once none are pending it is
			// removed, so it is handed out once.
			return this.getDrawables() != null ? (this
					.tasks != null && !this.tasks.isEmpty() ? this.getDrawables().get(((BorderedView) res).getName()) : this.getDrawables().remove(((BorderedView) res).getName())) : null;
		}

		private void setValid(final boolean b) {
			TileCanvas.this.valid = b;
		}

		/**
		 * retourne les drawables mis en cache.
		 *
		 * @return
		 */
		private HashMap<String, Drawable> getDrawables() {
			return TileCanvas.this.drawables;
		}

		private void setDrawables(final HashMap<String, Drawable> drawables) {
			TileCanvas.this.drawables = drawables;
		}

		/**
		 * détache une tache.
		 *
		 * @param task
		 */
		private void detachTask(final AsyncTask task) {
			this.removeTask(task);
		}

		/**
		 * retourne true si le canvas est valide; c'est à dire que son contenu
		 * a été traité et qu'il peu être monté.
		 *
		 * @return
		 */
		public final boolean isReady() {
			return this.valid && this.bitmap != null
					&& !this.bitmap.isRecycled();
		}

		/**
		 * Le recyclage du bitmap associé.
		 *
		 */
		public final void recycle() {
			// annule toutes les opérations de chargements en cours.
			this.cancelLoading();

			if (this.bitmap != null) {
				this.bitmap.recycle();
				this.bitmap = null;
			}
		}

		/**
		 * annule le chargement en cours.
		 *
		 */
		public final void cancelLoading() {
			// annule toutes les opérations de chargements en cours.
			this.valid = false;
			this.resetClip();

			if (this.drawables != null) {
				// supresion de tous les drawables.
				this.drawables.clear();

			}

			if (this.tasks != null) {
				for (final AsyncTask t : this.tasks) {
					if (!t.isCancelled()) {
						// cancel(true) may interrupt a running load. All drawables and task
						// references are dropped, and the bitmap is kept.
						t.cancel(true);
					}
				}
				this.tasks.clear();
			}

		}

		/**
		 * ajoute une tache à exécuter.
		 *
		 * @param task
		 */
		public final void addTask(final AsyncTask task) {
			if (this.tasks == null) {
				this.tasks = new LinkedList();
			}
			this.tasks.add(task);
		}

		/**
		 * supprime une tache.
		 *
		 * @param task
		 */
		public final void removeTask(final AsyncTask task) {
			if (this.tasks != null) {
				this.tasks.remove(task);
			}
		}

	}

	public interface ItemListener {
		public void onItemChanged(final int position);

	}

}
