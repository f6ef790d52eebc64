package pdfview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.HandlerThread;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import app.pdf.PageMark;
import app.pdf.PdfDocument;
import app.pdf.PdfLoader;
import app.pdf.PdfPageRenderer;
import app.color.ColorFactory;
import app.error2.ErrorCodeException;
import compat.AndroidVersion;
import app.resource.ResourceLoader;
import logging.Logger;
import app.message.MessageBundles;
import app.ui2.UiThreadHelper;
import app.popup.ListPopup;
import app.util.DeviceInfo;
import app.util.StringUtils;
import app.stats.MathUtil;
import app.scheduling.ChartConstants;
import app.config.FlagUtils;

import androidx.core.view.ViewCompat;

import androidx.core.graphics.ColorUtils;

import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.core.utils.WDAppUtils;
import fr.pcsoft.wdjava.pdf.PdfPage;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/** Vue d'affichage d'un {@link PdfDocument} */
public class PdfView extends View implements PdfLoader.LoadListener, PdfPageRenderer.Listener, TextSelection.Listener {

    /** Couleur de surlignage du texte sélectionné dans un document PDF. */
    public static final int SELECTION_COLOR = 0xFF81C2FF;

    /**
     * Edge of a full tile in pixels. computeTileSize and requestTile size the grid from it.
     */
    public static final int TILE_SIZE = 256;

    /**
     * Whole-page preview tiles are rendered at this fraction of the page size.
     */
    public static float PREFETCH_SCALE = 0.3f;

    public static final float DEFAULT_ZOOM = 1f;
    /**
     * zoomAt raises this lower bound further so the content is never shorter than the view.
     */
    public static final float MIN_ZOOM = 0.1f;
    public static final float MAX_ZOOM = 10f;

    /**
     * Same values as the literal item ids in SelectionMenu.
     */
    public static final int ITEM_COPY = 1;
    public static final int ITEM_SELECT_ALL = 2;

    /**
     * Bit in antialiasFlags.
     */
    public static final int FLAG_ANTIALIAS = 1;

    /** Espace entre deux pages. */
    public static final int PAGE_GAP = Dimens.SPACING;
    /** Marge autour de la zone visible. */
    public static final int PAGE_MARGIN = Dimens.MARGIN;

    public PageLabel pageLabel;
    /** Paramètres de rendu (antialiasing). */
    public int antialiasFlags = 0;
    /**
     * Built by onDraw while FLAG_ANTIALIAS is set.
     */
    public DrawFilter drawFilter = null;

    /** Décalage horizontal de début de l'affichage */
    public float offsetX = 0;
    /** Décalage vertical de début de l'affichage */
    public float offsetY = 0;
    /** Zoom actuel de la vue */
    public float zoom = DEFAULT_ZOOM;
    /**
     * Index de la page la plus visible à l'écran.
     * Cet index commence à 0
     */
    public int currentPage = 0;

    public PdfDocument document = null;
    public PdfPageRenderer renderer = null;
    public AsyncTask loadTask = null;
    public HandlerThread renderThread = null;
    /** Index de la première page visible sur la vue. */
    public int firstPage = -1;
    /** Index de la dernière page visible sur la vue */
    public int lastPage = -1;
    public PdfPageRenderer.FitMode fitPolicy = PdfPageRenderer.FitMode.WIDTH;
    public TouchHandler touchHandler = new TouchHandler();
    public ZoomAnimator zoomAnimator = null;
    /** Tableau associatif des rectangles des pages sur lesquelles il y a une sélection. */
    public SparseArray<List<WDGraphicObjects.RectF>> pageRects = null;
    /** Tableau associatif des surlignages. */
    public SparseArray<List<Highlight>> highlights = null;
    /** Menu d'options lorsque du texte a été sélectionné. */
    public SelectionMenu selectionMenu = null;
    /**
     * Indique si le menu de sélection peut être affiché automatiquement
     * une fois les pages rafraîchies.
     */
    public boolean scrollIdle = true;
    /** Cache des tuiles */
    public TileCache tileCache = new TileCache();
    /** Rect de dessin d'une tuile (ré-utilisé pour éviter init inutile) */
    public Rect pageBounds = new Rect();
    /** Rect source du bitmap d'une tuile (ré-utilisé pour éviter init inutile) */
    public Rect srcBounds = new Rect();
    /** Pinceau réutilisé pour dessiner les tuiles à l'écran */
    public Paint paint = new Paint();
    /**
     * Debug setting: drawTile outlines partial tiles.
     */
    public boolean showGrid = AppConfig.getBoolean(AppConfig.Section.DEBUG, "pdf.show_grid", false);
    public Drawable handleLeft;
    public Drawable handleRight;
    public TextSelection selection;

    public PdfView(Context context) {
        super(context);

        // touchHandler is created by its field initializer, which runs after super(context) has
        // set the context that TouchHandler's constructor reads.
        touchHandler.attachListener();
        handleLeft = ResourceLoader.loadDrawable("wm_text_select_handle_left");
        DrawableUtils.tint(handleLeft, SELECTION_COLOR);
        handleRight = ResourceLoader.loadDrawable("wm_text_select_handle_right");
        DrawableUtils.tint(handleRight, SELECTION_COLOR);
        selection = new TextSelection();
        selection.listener = this;
    }

    private void setFitPolicy(PdfPageRenderer.FitMode mode) {
        if(fitPolicy != mode) {
            fitPolicy = mode;
            // A running animation is stopped before the pages are laid out again.
            stopAnimations();
            relayout();
        }
    }

    /**
     * Réinitialise la vue.
     * <p>
     *     Les pinceaux ne sont pas relachés puisque leur initialisation peut coûter
     *     et qu'ils pourraient être re-utilisés.
     * </p>
     */
    public final void reset() {
        // Must come before the renderer is released. Cancelling a running ValueAnimator also calls
        // onAnimationEnd, and ZoomAnimator.onAnimationEnd calls refreshPages, which uses the
        // renderer and the tile cache.
        stopAnimations();
        //--- Annulation d'une requête de chargement en cours
        final AsyncTask loadTask = this.loadTask;
        if (loadTask != null) {
            // true also interrupts the loading thread if it is already running.
            loadTask.cancel(true);
            this.loadTask = null;
        }
        //--- Suppression de la sélection
        selection.clear();
        //--- Release des surlignages
        if (null != highlights) {
            highlights.clear();
            highlights = null;
        }
        //--- Release du rendu
        if(null != renderer) {
            // The renderer is released before the document it was built on is closed.
            renderer.release();
            renderer = null;
        }
        if(null != tileCache) {
            tileCache.clearQueues();
        }
        //--- Release du document
        if (null != document) {
            document.close();
            document = null;
        }

        if (null != pageLabel) {
            pageLabel.release();
            pageLabel = null;
        }
        // The next openDocument starts at fit-to-width, zoom 1, top left.
        fitPolicy = PdfPageRenderer.FitMode.WIDTH;
        offsetX = 0;
        offsetY = 0;
        zoom = DEFAULT_ZOOM;
        firstPage = -1;
        lastPage = -1;
    }

    public void animateZoom(float targetZoom, float pivotX, float pivotY) {
        // Same zoom: no animation, and so no refresh at its end either.
        if (targetZoom == zoom) {
            return;
        }
        // Cancelling a previous animator ends it, which refreshes the tiles once.
        stopAnimations();
        zoomAnimator = new ZoomAnimator(zoom, targetZoom, pivotX, pivotY);
        zoomAnimator.start();
    }

    /**
     * Défile jusqu'à la page, et jusqu'au texte s'il est indiqué, pour le rendre visible.
     *
     * @see #addHighlight(int, int, int, int)
     * @see #selectTextRange(int, int, int)
     */
    public final void scrollToHighlight(int page, int startIndex, int length) {
        if (renderer == null) {
            return;
        }
        stopAnimations();
        page = renderer.clampPageIndex(page);
        // Nothing moves when the page is already current and no text is given.
        if(currentPage != page || startIndex >= 0) {
            // Offsets are handled here as positive scroll distances and are negated again when
            // passed to setScrollOffset.
            float newOffsetX = Math.abs(offsetX);
            float newOffsetY = Math.abs(offsetY);
            final PdfPage pdfPage = renderer.getPage(page);
            final WDGraphicObjects.PointF pageOffset = pdfPage.offset;
            final float pageOffsetX = pageOffset.getX() * zoom;
            final float pageOffsetY = pageOffset.getY() * zoom;
            final boolean vertical = renderer.isVertical();
            //--- Par défaut, on positionne cette page en haut de la vue
            float viewX;
            float viewY;
            if(vertical) {
                viewX = newOffsetX;
                // Page 0 goes to 0 rather than to its own offset, so the view starts at the very
                // top of the content.
                viewY = page != 0 ? pageOffsetY : 0;
            } else {
                viewX = page != 0 ? pageOffsetX : 0;
                viewY = newOffsetY;
            }
            //--- S'il y a un index de texte à mettre en évidence, on cherche à l'atteindre.
            if(startIndex >= 0 && length > 0) {
                final WDGraphicObjects.RectF firstRect = pdfPage.getCharRect(startIndex);
                if (firstRect != null) {
                    //--- Scroll vertical
                    final int height = getClientHeight();
                    final float topOffset = pdfPage.scale(firstRect.getTop(), zoom);
                    final float bottomOffsetCur = pdfPage.scale(firstRect.getBottom(), zoom) + pageOffsetY;
                    final float marginY = newOffsetY + height;
                    // The character only moves if it lies outside the view, and it is then placed
                    // at mid-height. Example: height 1000, scroll 0, character bottom at 1500. The
                    // new scroll is 1000, which puts that bottom at 500.
                    if (bottomOffsetCur > marginY) {
                        newOffsetY = height / 2f + (bottomOffsetCur - marginY + newOffsetY);
                    } else {
                        final float topOffsetCur = pageOffsetY + topOffset;
                        // Above the view, the top of the character is likewise placed at
                        // mid-height.
                        if (topOffsetCur < newOffsetY) {
                            newOffsetY = topOffsetCur - height / 2f;
                        }
                    }
                    //--- Scroll horizontal (jusqu'au dernier caractère)
                    WDGraphicObjects.RectF lastRect;
                    // Horizontally, only the smallest scroll is made: enough to bring in the right
                    // edge of the last character, or the left edge of the first. With a single
                    // character or no last rectangle, the page's default x is kept.
                    if (length > 1 && (lastRect = pdfPage.getCharRect(startIndex + length - 1)) != null) {
                        final int width = getClientWidth();
                        final float leftOffset = pdfPage.scale(firstRect.getLeft(), zoom);
                        final float rightOffsetCur = pdfPage.scale(lastRect.getRight(), zoom) + pageOffsetX;
                        final float margin = width + newOffsetX;
                        if (rightOffsetCur > margin) {
                            newOffsetX += rightOffsetCur - margin;
                        } else {
                            final float leftOffsetCur = pageOffsetX + leftOffset;
                            if (leftOffsetCur < newOffsetX) {
                                newOffsetX = leftOffsetCur;
                            }
                        }
                    } else {
                        newOffsetX = viewX;
                    }
                } else {
                    // With no rectangle for the character, the view falls back to the page start.
                    newOffsetX = viewX;
                    newOffsetY = viewY;
                }
            } else {
                newOffsetX = viewX;
                newOffsetY = viewY;
            }

            setScrollOffset(-newOffsetX, -newOffsetY);
        }
    }

    /**
     * Affiche un document et commence le rendu de ses pages
     *
     * @param doc
     * Document à afficher (non null)
     */
    public final void openDocument(final PdfDocument doc) {
        // Call reset() first. A document that is shown or being opened must not be replaced
        // directly.
        Logger.assertTrue(renderer == null && this.document == null, "Demande d'affichage d'un document alors qu'un document est déjà affiché ou en cours de décodage.");

        this.document = doc;
        // settings.destSize comes from the client size, so opening waits for a non-zero size by
        // posting the call again.
        if (!ViewCompat.isLaidOut(this) || getWidth() == 0 || getHeight() == 0) {
            // La vue n'a pas encore de dimensions : nouvel essai plus tard
            UiThreadHelper.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // A retry only goes ahead if the document was not replaced or reset in
                    // between.
                    if(document == doc) {
                        openDocument(doc);
                    }
                }
            });
            return;
        }
        // renderThread must already be started; onLoaded does this before calling here.
        renderer = new PdfPageRenderer(doc, renderThread.getLooper(), this);

        final PdfPageRenderer.Settings settings = new PdfPageRenderer.Settings();
        settings.destSize = new WDGraphicObjects.Size(getClientWidth(), getClientHeight());
        settings.orientation = PdfPageRenderer.Orientation.VERTICAL;
        settings.spacing = PAGE_GAP;
        settings.fitMode = fitPolicy;
        settings.alpha = true;
        settings.rotation = 0;
        try {
            pageLabel = new PageLabel(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (pageLabel != null) {
                        invalidate(pageLabel.bounds);
                    }
                }
            });
            pageLabel.setPosition(PAGE_MARGIN, PAGE_MARGIN);

            renderer.startRendering(settings);
            scrollToPage(settings.rotation);
            refreshPages();
        } catch (PdfPageRenderer.RenderException e) {
            renderer.release();
            renderer = null;
            onError(e.getMessage());
        }
    }

    /**
     * Supprime la sélection en cours.
     * <p>
     * Il ne peut y avoir qu'une seule sélection à la fois (la sélection
     * d'une nouvelle partie du texte supprime la précédente).
     */
    public final void clearSelection() {
        selection.clear();
    }

    /**
     * Enlève tous les surlignages
     */
    public final void clearHighlights() {
        if(null != highlights) {
            highlights.clear();
            // null is the empty state; addHighlight creates the array again.
            highlights = null;
        }

        invalidate();
    }

    public final void dismissSelectionMenu() {
        if (selectionMenu != null) {
            selectionMenu.dismiss();
        }
    }

    public final boolean isAntialiasEnabled() {
        return FlagUtils.hasFlags(antialiasFlags, FLAG_ANTIALIAS);
    }

    /** Demande le rendu des tuiles des pages visibles (dans la limite de 120 tuiles). */
    public final void renderVisiblePages() {
        Logger.assertNotNull(renderer, "Pas de render de document PDF.");

        // The area asked for is the client area widened by PAGE_MARGIN × zoom on every side, so
        // tiles just off screen are ready before a scroll reaches them.
        final float XOFFSET_MAX = PAGE_MARGIN * zoom;
        final float YOFFSET_MAX = PAGE_MARGIN * zoom;
        // Negative offsets are scroll distances. A positive offset only centres smaller content,
        // so nothing is scrolled.
        float scrollX = offsetX < 0 ? -offsetX : 0;
        float scrollY = offsetY < 0 ? -offsetY : 0;
        float startX = Math.max(0, scrollX - XOFFSET_MAX);
        float endX = Math.max(0, scrollX + getClientWidth() + XOFFSET_MAX);
        float startY = Math.max(0, scrollY - YOFFSET_MAX);
        float endY = Math.max(0, scrollY + getClientHeight() + YOFFSET_MAX);

        PdfPage start = renderer.findPageAt(startX, startY, zoom);
        PdfPage end = renderer.findPageAt(endX, endY, zoom);

        // Past the end of the content no page is found, so the last page closes the range.
        if(null == end) {
            end = renderer.getPage(renderer.getPageCount()-1);
        }
        if(null == start || null == end) {
            // firstPage and lastPage return to −1, which drawSelection treats as nothing visible.
            Logger.assertTrue(false, "Aucune page visible dans la vue");

            lastPage = -1;
            firstPage = -1;

            return;
        }

        WDGraphicObjects.SizeF startSize = start.getSize();
        WDGraphicObjects.SizeF endSize = end.getSize();

        WDGraphicObjects.Size startTileSize = computeTileSize(start);
        WDGraphicObjects.Size endTileSize = computeTileSize(end);

        // Pixels covered by one tile row or column at the current zoom. A page 792 high at zoom 2
        // split into 7 rows gives sy ≈ 226.
        float sy = startSize.getHeight() * zoom / startTileSize.getHeight();
        float sx = startSize.getWidth() * zoom / startTileSize.getWidth();
        float ey = endSize.getHeight() * zoom / endTileSize.getHeight();
        float ex = endSize.getWidth() * zoom / endTileSize.getWidth();

        final WDPoint startPageTile = new WDPoint(0, 0);
        final WDPoint endPageTile = new WDPoint(0, 0);
        final boolean vertical = renderer.isVertical();
        //--- Première et dernière tuile visibles (sur la première et la dernière page)
        if(vertical) {
            // Start tiles are rounded down and end tiles rounded up, so an end index can be one
            // past the last row or column. requestTile skips such tiles.
            startPageTile.set(MathUtil.floor(Math.max(startX - start.offset.getX() * zoom, 0) / sx),
                              MathUtil.floor(Math.abs(startY - start.offset.getY() * zoom) / sy));
            endPageTile.set(  MathUtil.ceil( Math.max(endX - end.offset.getX() * zoom, 0) / ex),
                              MathUtil.ceil( Math.abs(endY - end.offset.getY() * zoom) / ey));
        } else {
            startPageTile.set(MathUtil.floor(Math.abs(startX - start.offset.getX() * zoom) / sx),
                              MathUtil.floor(Math.max(startY - start.offset.getY() * zoom, 0) / sy));
            endPageTile.set(MathUtil.ceil(Math.abs(endX - end.offset.getX() * zoom) / ex),
                            MathUtil.ceil( Math.max(endY - end.offset.getY() * zoom, 0) / ey));
        }

        {   // Rendu basse résolution des pages entières visibles
            // Each visible page first gets one whole-page tile at PREFETCH_SCALE of its size (for
            // 612 × 792, about 184 × 238), unless one is cached. onDraw draws it under the finer
            // tiles.
            firstPage = start.index;
            lastPage = end.index;

            for (int index = firstPage; index <= lastPage; index++) {
                PdfPage page = renderer.getPage(index);
                if (page != null) {
                    WDGraphicObjects.SizeF pageSize = page.getSize();

                    float pw = pageSize.getWidth() * PREFETCH_SCALE;
                    float ph = pageSize.getHeight() * PREFETCH_SCALE;

                    if (!tileCache.isCached(index)) {
                        // Null bounds mean the whole page. true marks a full-page tile, which
                        // onTileReady puts in the cache instead of the queues.
                        renderer.requestTile(new PdfPageRenderer.Tile(index, null, true, 0), pw, ph);
                    }
                }
            }
        }

        int pageCount = 1 + lastPage - firstPage;
        int totalTiles = 0;
        // At most 120 tiles per pass, shared by the visible pages in order. Pages past the budget
        // only get their whole-page tile.
        final int TILE_MAX = 120;
        for (int pageIndex = firstPage; pageIndex <= lastPage && totalTiles < TILE_MAX; pageIndex++) {
            // First of several pages: only from the first visible tile onward (rows in the
            // vertical layout, columns otherwise). Last of several: only up to the last visible
            // tile. A single page: the visible rectangle. Pages in between: every tile.
            if(pageIndex == firstPage && pageCount > 1) {
                if(vertical) {
                    totalTiles += renderTileRange(start, startTileSize,
                                                  startPageTile.getYCoord(),
                                                  startTileSize.getHeight()-1,
                                                  0,
                                                  startTileSize.getWidth()-1,
                                                  TILE_MAX - totalTiles);
                } else {
                    totalTiles += renderTileRange(start, startTileSize,
                                                  0,
                                                  startTileSize.getHeight()-1,
                                                  startPageTile.getXCoord(),
                                                  startTileSize.getWidth()-1,
                                                  TILE_MAX - totalTiles);
                }
            } else if(pageIndex == lastPage && pageCount > 1) {
                if(vertical) {
                    totalTiles += renderTileRange(end, endTileSize,
                                                  0,
                                                  endPageTile.getYCoord(),
                                                  0,
                                                  endTileSize.getWidth()-1,
                                                  TILE_MAX - totalTiles);
                } else {
                    totalTiles += renderTileRange(end, endTileSize,
                                                  0,
                                                  endTileSize.getHeight()-1,
                                                  0,
                                                  endPageTile.getXCoord(),
                                                  TILE_MAX - totalTiles);
                }
            } else if(pageCount == 1) {
                totalTiles += renderTileRange(start, startTileSize,
                                              startPageTile.getYCoord(),
                                              endPageTile.getYCoord(),
                                              startPageTile.getXCoord(),
                                              endPageTile.getXCoord(),
                                              TILE_MAX - totalTiles);
            } else {
                PdfPage page = renderer.getPage(pageIndex);
                WDGraphicObjects.Size pageSize = computeTileSize(page);
                totalTiles += renderTileRange(page, pageSize, 0, pageSize.getHeight()-1,
                                          0, pageSize.getWidth()-1,
                                          TILE_MAX - totalTiles);
            }
        }
    }

    /**
     * Requests rows startTileRow to featchTileRow and columns startTileCol to fetchTileCol, both
     * ends included, row by row. Returns how many tiles were requested and stops once tileMax is
     * reached. Zero-size tiles are not counted.
     */
    public final int renderTileRange(PdfPage page, WDGraphicObjects.Size pageTileSize, int startTileRow, final int featchTileRow, int startTileCol, final int fetchTileCol, final int tileMax) {
        int currentTiles = 0;

        // Positions handed to requestTile restart at 1 on each call, so queue order is per page
        // range, not across pages.
        for(int tr = startTileRow; tr <= featchTileRow; tr++) {
            for(int tc = startTileCol; tc <= fetchTileCol; tc++) {
                if(requestTile(page, pageTileSize, tr, tc, currentTiles)){
                    currentTiles++;
                }

                if(currentTiles >= tileMax) {
                    return currentTiles;
                }
            }
        }
        return currentTiles;
    }

    /**
     * Libère les ressources de la vue.
     */
    @TargetApi(18)
    public void release() {
        drawFilter = null;

        // reset() runs while tileCache, touchHandler and selection are still set, since it uses
        // all three.
        reset();
        tileCache = null;

        if(null != renderThread) {
            // quitSafely exists only from API 18 (JELLY_BEAN_MR2). Older devices use quit, which
            // drops pending messages.
            if(!DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.JELLY_BEAN_MR2.apiLevel)){
                renderThread.quit();
            } else {
                renderThread.quitSafely();
            }
        }

        pageBounds = null;
        srcBounds = null;
        paint = null;

        if(null != touchHandler) {
            touchHandler.release();
            touchHandler = null;
        }

        handleLeft = null;
        handleRight = null;
        // Unhooked so the selection no longer calls back into this view.
        if(null != selection) {
            selection.listener = null;
            selection = null;
        }
        if(null != selectionMenu){
            selectionMenu.release();
            selectionMenu = null;
        }
    }


    /** Centralisation des tuiles de dessin d'un {@link PdfView} afin de pouvoir libérer facilement la mémoire */
    public static final class TileCache {
        /** Nombre maximal de tuiles en attente et prêtes */
        public static final int MAX_ACTIVE = 120;
        /** Nombre maximum de tuiles de pages entières conservées en cache */
        public static final int MAX_CACHED = 8;

        /**
         * Both queues order by the tile's rotation field, used as render position. poll and
         * eviction take the lowest position first.
         */
        public static final RenderOrder RENDER_ORDER = new RenderOrder();
        /** Objet de lock des tuiles */
        public final Object lock = new Object();
        /** Tuiles rendues depuis le dernier rafraîchissement */
        public final PriorityQueue<PdfPageRenderer.Tile> pendingTiles = new PriorityQueue<>(MAX_ACTIVE, RENDER_ORDER);
        /** Tuiles prêtes pour le dessin */
        public final PriorityQueue<PdfPageRenderer.Tile> readyTiles = new PriorityQueue<>(MAX_ACTIVE, RENDER_ORDER);
        /** Tuiles de pages entières gardées en cache */
        public final List<PdfPageRenderer.Tile> cachedTiles = new ArrayList<>();

        /**
         * Ajoute une tuile dans la queue des tuiles en attente, après avoir libéré
         * les plus anciennes s'il y en a trop.
         */
        public void enqueue(PdfPageRenderer.Tile tile) {
            // Eviction runs first so that, after the offer, ready plus pending never exceeds
            // MAX_ACTIVE.
            synchronized (lock) {
                evictExcess();
                pendingTiles.offer(tile);
            }
        }

        /** Indique si la page avec l'index {@code pageIndex} a une tuile en cache ({@link #cachedTiles}) */
        public boolean isCached(int pageIndex) {
            // Same monitor as cacheTile. Monitors are reentrant, so cacheTile can call this while
            // holding it.
            synchronized (cachedTiles) {
                final PdfPageRenderer.Tile existingPending = findTile(cachedTiles, pageIndex, null);
                return existingPending != null;
            }
        }

        /**
         * Remet en queue la tuile qui correspond à ces coordonnées.
         *
         * @param pageIndex
         * Page concernée
         * @param bounds
         * Portion de la page concernée
         * @param rotation
         * Nouvelle position (de rendu) dans la queue
         *
         * @return true s'il y a une tuile pour ces coordonnées dans une queue.
         *
         * @see PdfPageRenderer.Tile#pageIndex
         * @see PdfPageRenderer.Tile#bounds
         * @see PdfPageRenderer.Tile#rotation
         */
        public boolean requeueTile(int pageIndex, WDGraphicObjects.RectF bounds, int rotation) {
            // A ready tile found here moves back to pending with its new position. A match in
            // pending keeps its old position. Either way, true tells the caller not to request a
            // render. Bounds must match exactly, so a new tile grid after a zoom change gives new
            // renders.
            synchronized (lock) {
                // Une tuile prête est déplacée dans les tuiles en attente avec sa nouvelle position
                final PdfPageRenderer.Tile existing = findTile(readyTiles, pageIndex, bounds);
                if(existing != null) {
                    readyTiles.remove(existing);
                    existing.rotation = rotation;
                    pendingTiles.offer(existing);
                    return true;
                }
                return findTile(pendingTiles, pageIndex, bounds) != null;
            }
        }

        /**
         * Prend une copie des tuiles courantes (prêtes puis en attente)
         */
        public List<PdfPageRenderer.Tile> snapshot() {
            // Ready tiles come first, so pending tiles are drawn over them. The copy lets onDraw
            // iterate outside the lock.
            synchronized (lock) {
                final ArrayList<PdfPageRenderer.Tile> copy = new ArrayList<>(readyTiles);
                copy.addAll(pendingTiles);
                return copy;
            }
        }

        /**
         * Met en cache une tuile de page entière, sauf si la page a déjà une tuile en cache.
         *
         * @see TileCache#isCached(int)
         */
        public void cacheTile(final PdfPageRenderer.Tile tile) {
            synchronized (cachedTiles) {
                //--- Libérer s'il n'y a pas assez de place
                while(cachedTiles.size() >= MAX_CACHED) {
                    final PdfPageRenderer.Tile t = cachedTiles.remove(0);
                    t.releaseBitmap();
                }
                //--- Ajout en cache (s'il n'y est pas déjà)
                if(!isCached(tile.pageIndex)) {
                    cachedTiles.add(tile);
                } else {
                    tile.releaseBitmap();
                }
            }
        }

        /**
         * Returns the live list, not a copy, unlike snapshot.
         */
        public List<PdfPageRenderer.Tile> getCachedTiles() {
            synchronized (cachedTiles) {
                return cachedTiles;
            }
        }

        /** Place le contenu de la queue des tuiles en attente dans la queue des tuiles prêtes */
        public void activatePending() {
            // Tiles that arrived since the last refresh join the ready queue, where evictExcess
            // releases them first.
            synchronized (lock) {
                readyTiles.addAll(pendingTiles);
                pendingTiles.clear();
            }
        }

        /** Recherche, dans une collection de tuiles, une qui correspond à la position demandée */
        public static PdfPageRenderer.Tile findTile(Collection<PdfPageRenderer.Tile> collection, int pageIndex, WDGraphicObjects.RectF bounds) {
            PdfPageRenderer.Tile t = null;
            for (PdfPageRenderer.Tile item : collection) {
                // Null bounds match any tile of the page, which isCached relies on. The first
                // match wins.
                if (item.pageIndex == pageIndex && (bounds == null || item.bounds.equals(bounds))) {
                    t = item;
                    break;
                }
            }
            return t;
        }

        /**
         * Libère des bitmap s'il y en a trop (les tuiles prêtes d'abord)
         */
        public final void evictExcess() {
            synchronized (lock) {
                // At 120 tiles or more, ready tiles are released first and then pending ones,
                // until 119 remain. This leaves room for the tile about to be queued.
                while (pendingTiles.size() + readyTiles.size() >= MAX_ACTIVE) {
                    if (!readyTiles.isEmpty()) {
                        final PdfPageRenderer.Tile t = readyTiles.poll();
                        t.releaseBitmap();
                    } else {
                        break;
                    }
                }
                while (pendingTiles.size() + readyTiles.size() >= MAX_ACTIVE) {
                    if (!pendingTiles.isEmpty()) {
                        final PdfPageRenderer.Tile t = pendingTiles.poll();
                        t.releaseBitmap();
                    } else {
                        break;
                    }
                }
            }
        }

        public void clear() {
            clearQueues();
        }

        /**
         * The queues are guarded by lock and the cache by the cachedTiles list. The two are taken
         * one after the other, never nested.
         */
        public final void clearQueues() {
            synchronized (lock) {
                for (PdfPageRenderer.Tile t : readyTiles) {
                    t.releaseBitmap();
                }
                readyTiles.clear();
                for (PdfPageRenderer.Tile t : pendingTiles) {
                    t.releaseBitmap();
                }
                pendingTiles.clear();
            }
            synchronized (cachedTiles) {
                for (PdfPageRenderer.Tile t : cachedTiles) {
                    t.releaseBitmap();
                }
                cachedTiles.clear();
            }
        }
    }

    /** Ordre des tuiles dans les queues (par position de rendu croissante) */
    public static final class RenderOrder implements Comparator<PdfPageRenderer.Tile> {
        public RenderOrder() {
        }

        @Override
        public int compare(PdfPageRenderer.Tile s, PdfPageRenderer.Tile t) {
            // Only the position is compared. Equal positions give 0, and PriorityQueue leaves the
            // order of such tiles unspecified.
            if (s.rotation == t.rotation) {
                return 0;
            } else if (s.rotation > t.rotation) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    public static class Highlight {
        public List<WDGraphicObjects.RectF> rects;
        public int page;
        public int startIndex;
        public int endIndex;
        public int color;

        public Highlight(int page, int startIndex, int endIndex, int color) {
            this.page = page;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.color = color;
        }

        public final List<WDGraphicObjects.RectF> getRects(PdfPageRenderer renderer) {
            // Computed once in page units and reused at every zoom, since drawing scales the
            // rectangles.
            if (rects == null) {
                final PdfPage pdfPage = renderer.getPage(page);
                rects = pdfPage.getTextRects(startIndex, endIndex - startIndex + 1);
            }
            return rects;
        }
    }

    public class SelectionMenu implements ListPopup.ItemClickListener {
        // Page sur laquelle le menu a été affiché
        public int selectedPage = -1;
        public ListPopup menu;

        public SelectionMenu() {
            // Ids 1 and 2 equal ITEM_COPY and ITEM_SELECT_ALL and are matched in onItemClick.
            ListPopup.Item itemCopy = new ListPopup.Item(1, MessageBundles.getUiMessage("COPIER"), null);
            itemCopy.gravity = 14;
            itemCopy.textColor = Color.WHITE;
            ListPopup.Item itemSelect = new ListPopup.Item(2, MessageBundles.getUiMessage("SELECTIONNER_TOUT"), null);
            itemSelect.gravity = 14;
            itemSelect.textColor = Color.WHITE;
            //--- Création de la liste popup
            final ListPopup.ListBuilder listPopupBuilder = new ListPopup.ListBuilder(getContext());
            listPopupBuilder.backgroundColor = ColorFactory.fromArgb(0xFF282828);
            listPopupBuilder.focusable = false;
            listPopupBuilder.items.add(itemCopy);
            listPopupBuilder.items.add(itemSelect);
            menu = listPopupBuilder.build();
            menu.setListener(this);
        }

        @Override
        public void onItemClick(ListPopup.Item item) {
            switch (item.id) {
                case 1:
                    if (selection.hasSelection()) {
                        String result;
                        final int startPage = selection.startPage;
                        final int endPage = selection.endPage;
                        // endIndex is passed as the last character, the way getCharCount() − 1 is
                        // for a whole page. Over several pages, the start page runs to its end,
                        // middle pages are taken whole, and the end page runs from 0 to endIndex.
                        // Pages are joined with CRLF.
                        if (startPage == endPage) {
                            final PdfPage pdfPage = renderer.getPage(startPage);
                            result = pdfPage.getText(selection.startIndex, selection.endIndex);
                        } else {
                            final StringBuilder sb = new StringBuilder();
                            for (int pageIndex = startPage; pageIndex <= selection.endPage; pageIndex++) {
                                if (sb.length() > 0) {
                                    sb.append("\r\n");
                                }
                                PdfPage pdfPage = renderer.getPage(pageIndex);
                                if (pageIndex == startPage) {
                                    sb.append(pdfPage.getText(selection.startIndex, pdfPage.getCharCount() - 1));
                                } else if (pageIndex < endPage) {
                                    sb.append(pdfPage.getText(0, pdfPage.getCharCount() - 1));
                                } else {
                                    sb.append(pdfPage.getText(0, selection.endIndex));
                                }
                            }
                            result = sb.toString();
                        }
                        final ClipboardManager cb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        cb.setPrimaryClip(ClipData.newPlainText("", result));
                        // Copying ends the selection.
                        selection.clear();
                    }
                    break;
                case 2:
                    // Select all only covers the page the menu was shown on. After dismiss,
                    // selectedPage is −1 and nothing happens.
                    if (selectedPage >= 0) {
                        selection.select(selectedPage, 0, selectedPage, renderer.getPage(selectedPage).getCharCount() - 1);
                    }
                    break;
                default:
                    Logger.fail("Option non définie.");
                    break;
            }
        }

        public void dismiss() {
            menu.dismiss();
            // Select all does nothing until the menu is shown again.
            selectedPage = -1;
        }

        public final void release() {
            if(null != menu) {
                menu.release();
                menu = null;
            }
        }

        public final void showAtHighlight() {
            //--- Recherche le premier rectangle sélectionné qui a une intersection avec la vue.
            boolean found = false;
            final WDGraphicObjects.RectF viewRect = new WDGraphicObjects.RectF(0, 0, getWidth(), getHeight());
            // The menu goes to the first selection rectangle, in page order, that overlaps the
            // view. With none visible, it is not shown and selectedPage keeps its value.
            for (int pageIndex = firstPage; pageIndex <= lastPage; pageIndex++) {
                final List<WDGraphicObjects.RectF> rectList = pageRects.get(pageIndex);
                if (null != rectList) {
                    final PdfPage pdfPage = renderer.getPage(pageIndex);
                    for (WDGraphicObjects.RectF r : rectList) {
                        r = pageToViewRect(pdfPage, r);
                        if (WDGraphicObjects.RectF.intersects(viewRect, r)) {
                            final int[] locOnScreen = new int[2];
                            getLocationOnScreen(locOnScreen);
                            // Converted from view to screen coordinates before showing.
                            r.offset(locOnScreen[0], locOnScreen[1]);
                            selectedPage = pageIndex;
                            menu.showAt(PdfView.this, r.toRect(), (int) r.getWidth() / 2, locOnScreen[1]);
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
        }
    }

    /** Libellé affiché en fondu au-dessus de la vue (page courante ou zoom) */
    public static final class PageLabel {
        /** Durée, en ms, du fondu */
        public static final int FADE_DELAY = 500;

        public static final int CORNER_RADIUS = Dimens.CORNER_RADIUS;

        public String label = null;
        public boolean visible = false;
        public TextPaint textPaint;
        public Rect bounds;
        public ValueAnimator.AnimatorUpdateListener updateListener;
        public int textHeight;

        public PageLabel(final ValueAnimator.AnimatorUpdateListener updateListener) {
            textPaint = new TextPaint();
            // L'opacité est à 0 : le libellé n'apparaît qu'au travers du fondu
            textPaint.setAlpha(0);
            bounds = new Rect();
            this.updateListener = updateListener;
            if(DeviceInfo.isAndroid7OrLater()) {
                textPaint.setTextSize(ChartConstants.toPixels(18f, ChartConstants.DP, ChartConstants.displayMetrics));
            } else {
                textPaint.setTextSize(ChartConstants.toPixels(12f, ChartConstants.DP, ChartConstants.displayMetrics));
            }
            final Paint.FontMetrics metrics = textPaint.getFontMetrics();
            final float top = metrics.top;
            final float bottom = metrics.bottom;
            // top is negative (above the baseline), so |top| + bottom is the full line height.
            textHeight = (int) Math.ceil(Math.abs(top) + bottom);
        }

        public final void updateBounds() {
            if(!StringUtils.isEmpty(label)) {
                final int textWidth = (int) Math.ceil(textPaint.measureText(label));
                final int horizontalMargin = Dimens.SPACING;
                final int verticalMargin = Dimens.SPACING_SMALL;
                // Box size: text width plus SPACING on each side, and text height plus
                // SPACING_SMALL above and below. An empty label leaves the bounds unchanged.
                final int w = horizontalMargin + textWidth + horizontalMargin;
                bounds.right = bounds.left + w;
                final int textBottom = bounds.top + textHeight;
                bounds.bottom = verticalMargin * 2 + textBottom;
            }
        }

        public final void setPosition(int x, int y) {
            bounds.left = x;
            bounds.top = y;
            updateBounds();
        }

        public final void drawLabel(Canvas canvas) {
            // Nothing is drawn while the fade is fully transparent.
            if(!StringUtils.isEmpty(label) && !(textPaint.getAlpha() == 0)){
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(ColorUtils.setAlphaComponent(Color.LTGRAY, textPaint.getAlpha()));
                canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, CORNER_RADIUS, CORNER_RADIUS, textPaint);
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setColor(ColorUtils.setAlphaComponent(Color.DKGRAY, textPaint.getAlpha()));
                canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, CORNER_RADIUS, CORNER_RADIUS, textPaint);
                textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                textPaint.setColor(ColorUtils.setAlphaComponent(Color.DKGRAY, textPaint.getAlpha()));
                DrawableUtils.drawTextInBox(canvas, this.label, bounds, 0, 1, 1,
                                    this.textPaint, false);
            }
        }

        public final void setLabel(final String label) {
            this.label = label;
            updateBounds();
        }

        public final Rect getBounds() {
            return bounds;
        }

        public final void scheduleFadeOut() {
            // visible goes false at once. The fade starts 1000 ms later, and only if show() has
            // not set visible again meanwhile.
            if(visible) {
                visible = false;
                // Le fondu ne démarre que si le libellé n'a pas été ré-affiché entre temps
                UiThreadHelper.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!isVisible()) {
                            startFadeAnimation();
                        }
                    }
                }, 1000);
            }
        }

        public final boolean isVisible() {
            return visible;
        }

        public final void release() {
            textPaint = null;
            label = null;
            bounds = null;
            updateListener = null;
        }

        public final void show() {
            // Already visible, or an empty label: nothing to do.
            if (!visible && !StringUtils.isEmpty(label)) {
                visible = true;
                startFadeAnimation();
            }
        }

        public final void startFadeAnimation() {
            if (StringUtils.isEmpty(label))
                return;

            final int alphaFrom = textPaint.getAlpha();
            // Fades from the current alpha to 200 when shown, or to 0 when hidden, so a reversed
            // fade does not jump.
            final int alphaTo = visible ? 200 : 0;
            ObjectAnimator labelAnim = ObjectAnimator.ofInt(textPaint, "alpha", alphaFrom, alphaTo);
            labelAnim.setDuration(FADE_DELAY);
            // Starting this animator cancels a running alpha animator on the same paint, so two
            // fades never run together.
            labelAnim.setAutoCancel(true);
            labelAnim.addUpdateListener(updateListener);
            labelAnim.start();
        }
    }

    public class TouchHandler implements OnTouchListener, GestureDetector.OnGestureListener,
            ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnDoubleTapListener {

        public GestureDetector gestureDetector;
        public ScaleGestureDetector scaleDetector;
        public OverScroller scroller;
        public OnTouchListener externalListener = null;
        //--- Flag des gestes touche
        /** Indique, lorsque mis à true, que l'utilisateur déplace la vue. */
        public boolean scrolling = false;
        /** Indique, lorsque mis à true, que l'utilisateur zoome. */
        public boolean scaling = false;
        /** Indique, lorsque mis à true, que l'utilisateur a effectué un mouvement de Fling */
        public boolean flinging = false;
        //--- Flag sélection
        public boolean draggingStart = false;
        public boolean draggingEnd = false;
        /** Position touchée, dans le repère de la page touchée */
        public float touchX;
        public float touchY;
        /** Index de la borne fixe de la sélection, pendant le déplacement d'une poignée */
        public int handleAnchor = -1;
        /** Page qui a été touchée */
        public PdfPage touchedPage = null;

        /**
         * Constructeur
         */
        public TouchHandler() {
            final Context context = PdfView.this.getContext();
            gestureDetector = new GestureDetector(context, this);
            scaleDetector = new ScaleGestureDetector(context, this);
            scroller = new OverScroller(context);
        }

        public final void attachListener() {
            PdfView.this.setOnTouchListener(this);
        }

        public final boolean hasTouchedPage() {
            return touchedPage != null;
        }

        public final void setTouchPoint(MotionEvent e) {
            // Converts the event to content coordinates, then to the frame of the touched page.
            // Example: offsetY −1200 and a touch at y 300 give content y 1500. On a page whose
            // zoomed offset is 1000, touchY becomes 500. Off any page, the values stay in content
            // coordinates and touchedPage is null.
            final float scrollX = offsetX < 0 ? -offsetX : 0;
            touchX = e.getX() + scrollX;
            final float scrollY = offsetY < 0 ? -offsetY : 0;
            touchY = e.getY() + scrollY;
            touchedPage = renderer.findPageAt(touchX, touchY, zoom);
            if(null != touchedPage) {
                //--- Coordonnée dans le repère de la page touchée
                final WDGraphicObjects.PointF offset = touchedPage.offset;
                touchX -= offset.getX() * zoom;
                touchY -= offset.getY() * zoom;
            }
        }

        public final boolean isFlinging() {
            return flinging;
        }

        public final boolean isScaling() {
            return scaling;
        }

        public final boolean isScrolling() {
            // computeScrollOffset also updates the scroller's current position, so this query is
            // not free of side effects.
            return scroller.computeScrollOffset();
        }

        public final boolean isDraggingHandle() {
            return draggingStart || draggingEnd;
        }

        public final void stopFling() {
            flinging = false;
            // The scroller stops where it is, so the next computeScroll ends the motion.
            scroller.forceFinished(true);
        }

        public final void setExternalListener(OnTouchListener externalListener) {
            this.externalListener = externalListener;
        }

        public final void updateSelectionDrag() {
            Logger.assertTrue(draggingStart || draggingEnd, "Mise à jour de la sélection alors que le pointeur n'est pas enfoncé sur une poignée.");
            if (touchedPage != null) {
                final int pageIndex = touchedPage.index;
                // Index du caractère sous la poignée (au-dessus du doigt)
                int pageOffset = touchedPage.getCharIndexAt(touchX, touchY - handleLeft.getIntrinsicHeight(), zoom, 100, Dimens.TOUCH_TOLERANCE);
                // A negative index means no character near the finger, and the selection is left
                // unchanged.
                if(pageOffset >= 0) {
                    int newStartPage, newStartOffset;
                    int newEndPage, newEndOffset;

                    // handleAnchor holds the end that stays put; it is captured once at
                    // ACTION_DOWN. When the moving handle crosses the anchor, start and end swap
                    // and the anchor character is left out. Example on one page with selection 10
                    // to 20: dragging the start handle to 25 selects 21 to 25. Dragging the end
                    // handle back to 5 selects 5 to 9.
                    if(draggingStart) {
                        // Poignée de début: la borne fixe est la fin de la sélection
                        final int endPage = selection.endPage;
                        // Across pages, the swap is decided by page index alone.
                        if (pageIndex != endPage){
                            if (pageIndex > endPage){
                                // La poignée est passée après la fin: les bornes s'inversent
                                newStartPage = endPage;
                                newStartOffset = handleAnchor + 1;
                                newEndPage = pageIndex;
                                newEndOffset = pageOffset;
                            }
                            else{
                                newStartPage = pageIndex;
                                newStartOffset = pageOffset;
                                newEndPage = endPage;
                                newEndOffset = handleAnchor;
                            }
                        } else {
                            if (pageOffset > handleAnchor) {
                                // La poignée est passée après la fin: les bornes s'inversent
                                newStartPage = pageIndex;
                                newStartOffset = handleAnchor + 1;
                                newEndPage = pageIndex;
                                newEndOffset = pageOffset;
                            }
                            else{
                                newStartPage = pageIndex;
                                newStartOffset = pageOffset;
                                newEndPage = pageIndex;
                                newEndOffset = handleAnchor;
                            }
                        }
                    } else {
                        // Poignée de fin: la borne fixe est le début de la sélection
                        final int startPage = selection.startPage;
                        if (pageIndex != startPage){
                            if (pageIndex > startPage) {
                                newStartPage = startPage;
                                newStartOffset = handleAnchor;
                                newEndPage = pageIndex;
                                newEndOffset = pageOffset;
                            }
                            else{
                                // La poignée est passée avant le début: les bornes s'inversent
                                newStartPage = pageIndex;
                                newStartOffset = pageOffset;
                                newEndPage = startPage;
                                newEndOffset = handleAnchor - 1;
                            }
                        }
                        else {
                            if (pageOffset < handleAnchor){
                                // La poignée est passée avant le début: les bornes s'inversent
                                newStartPage = pageIndex;
                                newStartOffset = pageOffset;
                                newEndPage = pageIndex;
                                newEndOffset = handleAnchor - 1;
                            }
                            else{
                                newStartPage = pageIndex;
                                newStartOffset = handleAnchor;
                                newEndPage = pageIndex;
                                newEndOffset = pageOffset;
                            }
                        }
                    }
                    selection.select(newStartPage, newStartOffset, newEndPage, newEndOffset);
                }

            }
        }

        public final void updateScroll() {
            // Called from computeScroll on each frame. computeScrollOffset updates the scroller
            // and returns true while it is still moving.
            if(scroller.computeScrollOffset()) {
                setScrollOffset(scroller.getCurrX(), scroller.getCurrY());
                return;
            }
            if(flinging) {
                // Fin du fling: rendu des pages visibles
                flinging = false;
                refreshPages();
            }
            // Fades the page label once scrolling has stopped and no finger is on a page.
            if (pageLabel != null && !hasTouchedPage()) {
                pageLabel.scheduleFadeOut();
            }
        }

        public final void release() {
            externalListener = null;
            gestureDetector = null;
            scroller = null;
            scaleDetector = null;
        }

        @Override
        public boolean onDown(final MotionEvent e) {
            // Returning true makes onTouch report ACTION_DOWN as handled, so the view keeps
            // receiving the rest of the gesture.
            PdfView.this.touchHandler.stopFling();
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {}

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Runs on every tap, before onSingleTapConfirmed, so a tap on a link also clears the
            // selection.
            selection.clear();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // While a handle is dragged, ACTION_MOVE extends the selection instead, so the view
            // must not scroll.
            if(isDraggingHandle()) {
                return false;
            } else {
                pageLabel.show();
                scrolling = true;
                // distanceX/Y are the old position minus the new one, so subtracting them makes
                // the content follow the finger.
                setScrollOffset(offsetX - distanceX, offsetY - distanceY);
                return true;
            }
        }

        @Override
        public void onLongPress(final MotionEvent e) {
            // touchedPage is set on ACTION_DOWN, so a long press off any page does nothing.
            if(null == touchedPage) return;
            final WDGraphicObjects.TextBlock textBlock = touchedPage.getTextBlockAt(touchX, touchY, zoom, Dimens.TOUCH_TOLERANCE);
            if(null != textBlock) {
                final int pageIndex = touchedPage.index;
                // The whole text block under the finger becomes the selection.
                selection.select(pageIndex, textBlock.getFirstCharIndex(), pageIndex, textBlock.getLastCharIndex());
                scheduleSelectionMenu();
            }
        }

        /**
         * Anime le défilement de la vue
         * @param e1 le premier (début) {@link MotionEvent}
         * @param e2 le deuxième (fin) {@link MotionEvent}
         * @param velocityX la vitesse horizontale du fling
         * @param velocityY la vitesse verticale du fling
         * @return true
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // In the vertical layout, the limits are those of setScrollOffset: from −(content
            // length × zoom − client height) to 0. A document 5000 long at zoom 1 in a 1000 high
            // view gives −4000 to 0.
            float minX, maxX, minY, maxY;
            if (renderer.isVertical()) {
                minX = -(PdfView.this.renderer.contentWidth * zoom - getClientWidth());
                maxX = 0;
                minY = -(PdfView.this.renderer.verticalOffset * zoom - getClientHeight());
                maxY = 0;
            } else {
                minX = -(PdfView.this.renderer.horizontalOffset * zoom - getClientWidth());
                maxX = 0;
                minY = -(PdfView.this.renderer.contentHeight * zoom - getClientHeight());
                maxY = 0;
            }

            PdfView.this.stopAnimations();
            // flinging stays true until updateScroll sees the scroller finish and refreshes the
            // tiles.
            flinging = true;
            // The scroller works in the same signed offsets as offsetX/offsetY, truncated to int.
            scroller.fling((int) offsetX,
                           (int) offsetY,
                           (int) velocityX,
                           (int) velocityY,
                           (int) minX, (int) maxX,
                           (int) minY, (int) maxY);
            return true;
        }

        @Override
        public boolean onScale(final ScaleGestureDetector detector) {
            final float factor = detector.getScaleFactor();
            // The zoom compounds each event's factor. zoomAt clamps it and keeps the focus point
            // fixed.
            PdfView.this.zoomAt(zoom * factor, detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(final ScaleGestureDetector detector) {
            // While set, setScrollOffset shows the zoom percentage and requests no tiles.
            scaling = true;
            return true;
        }

        @Override
        public void onScaleEnd(final ScaleGestureDetector detector) {
            // Fin du zoom: rendu des pages visibles
            refreshPages();
            scaling = false;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // A listener set through setOnTouchListener sees every event first. If it consumes the
            // event, no gesture handling happens.
            if (externalListener != null && externalListener.onTouch(view, event)) {
                return true;
            }
            if (renderer == null) {
                return false;
            }

            final boolean enabled = isEnabled();
            boolean handled = false;
            if(enabled) {
                // Pinch zoom is ignored while the view is disabled. Scrolling, flinging and taps
                // still go through the gesture detector.
                handled |= scaleDetector.onTouchEvent(event);
            }
            handled |= gestureDetector.onTouchEvent(event);
            // getAction() is compared unmasked, so ACTION_POINTER_DOWN/UP of extra fingers match
            // no case.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setTouchPoint(event);
                    if(enabled && selection.hasSelection()) {
                        // The handle bounds were last set by drawSelection relative to the page,
                        // the same frame setTouchPoint gives touchX/touchY.
                        if(handleLeft != null && handleLeft.getBounds().contains((int)touchX, (int)touchY)){
                            draggingStart = true;
                            draggingEnd = false;
                            // The opposite end of the selection is the anchor that stays fixed for
                            // the whole drag.
                            handleAnchor = PdfView.this.selection.endIndex;
                        }
                        else{
                            if(handleRight != null && handleRight.getBounds().contains((int)touchX, (int)touchY)){
                                draggingEnd = true;
                                draggingStart = false;
                                handleAnchor = PdfView.this.selection.startIndex;
                            }
                        }
                    }
                    // Any new touch hides the selection menu. ACTION_UP schedules it again.
                    dismissSelectionMenu();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The tile refresh after a finger scroll waits until the finger is lifted.
                    if(scrolling) {
                        scrolling = false;
                        refreshPages();
                    }
                    draggingStart = false;
                    draggingEnd = false;
                    handleAnchor = -1;
                    // Clearing touchedPage lets a pending scheduleSelectionMenu show the menu,
                    // which waits while a page is touched.
                    touchedPage = null;
                    if(PdfView.this.scrollIdle) {
                        PdfView.this.scheduleSelectionMenu();
                    }

                    // A fling fades the label itself when it ends, in updateScroll.
                    if(!isFlinging()) {
                        pageLabel.scheduleFadeOut();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if(isDraggingHandle()){
                        setTouchPoint(event);
                        updateSelectionDrag();
                    }
                    break;
            }
            return handled;
        }

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {
            final float x = e.getX();
            final float y = e.getY();

            final PdfPageRenderer renderer = PdfView.this.renderer;
            // Same conversion to content coordinates as setTouchPoint. Mark rectangles are
            // converted to view coordinates to compare them with the raw event point.
            final float offsetX = PdfView.this.offsetX < 0 ? -PdfView.this.offsetX : 0;
            final float offsetY = PdfView.this.offsetY < 0 ? -PdfView.this.offsetY : 0;
            final PdfPage page = renderer.findPageAt(x + offsetX, y + offsetY, PdfView.this.zoom);

            if (page != null) {
                for(PageMark mark : page.getMarks()) {
                    final WDGraphicObjects.RectF rect = PdfView.this.pageToViewRect(page, mark.getBounds());
                    if (rect.contains(e.getX(), e.getY())) {
                        handleAction(mark);

                        break;
                    }
                }
            }

            // On précise à l'OS que l'utilisateur a cliqué sur la vue
            // @see View#performClick()
            PdfView.this.performClick();
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            // Toggles between zoom 1 and 5: it zooms in around the tap, and out around the view
            // centre. Any zoom other than exactly 1 counts as zoomed in.
            if(zoom == DEFAULT_ZOOM) {
                PdfView.this.animateZoom(5f, motionEvent.getX(), motionEvent.getY());
            } else {
                PdfView.this.animateZoom(DEFAULT_ZOOM, PdfView.this.getClientWidth() / 2f,
                                         PdfView.this.getClientHeight() / 2f);
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }

        /** Ouvre le lien d'une marque, ou va à la page qu'elle désigne */
        public final void handleAction(PageMark mark) {
            // A mark with text is opened as a URL, and a failure is only logged. Otherwise its
            // index is a page to scroll to, ignored when negative.
            if(mark.hasText()) {
                final String text = mark.getText();
                if(!StringUtils.isEmpty(text)) {
                    try {
                        WDAppUtils.openUrl(text);
                    } catch (ErrorCodeException e) {
                        Logger.logException(e);
                    }
                }
            } else {
                final int index = mark.getIndex();
                if(index >= 0) {
                    PdfView.this.scrollToPage(index);
                }
            }
        }
    }

    /**
     * Animation du zoom autour d'un pivot.
     */
    public class ZoomAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        /** Pivot horizontal du zoom dans le repère de la vue */
        public final float pivotX;
        /** Pivot vertical du zoom dans le repère de la vue */
        public final float pivotY;

        public ZoomAnimator(float startZoom, float endZoom, float pivotX, float pivotY){
            this.pivotX = pivotX;
            this.pivotY = pivotY;

            // Animates from startZoom to endZoom over 300 ms, slowing down. Each frame goes
            // through zoomAt, so clamping and the fixed pivot apply.
            setFloatValues(startZoom, endZoom);
            setInterpolator(new DecelerateInterpolator());
            addUpdateListener(this);
            addListener(this);
            setDuration(300);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator va) {
            final float z = (Float) va.getAnimatedValue();
            PdfView.this.zoomAt(z, pivotX, pivotY);
        }

        @Override
        public void onAnimationStart(final Animator animator) { }

        @Override
        public void onAnimationRepeat(final Animator animator) {
        }

        @Override
        public void onAnimationCancel(final Animator animator) { }

        @Override
        public void onAnimationEnd(final Animator animator) {
            // Fin de l'animation: rendu des pages visibles
            refreshPages();
        }
    }

    /**
     * Ajoute un surlignement
     * @param page
     * Index 0-based de la page sur laquelle le texte est à surligner
     * @param startIndex
     * Offset du premier caractère à surligner
     * @param endIndex
     * Offset du dernier caractère à surligner
     * @param color
     * Couleur du surlignement.
     *
     * @return true si le surlignement a été effectué.
     */
    public final boolean addHighlight(int page, int startIndex, int endIndex, int color) {
        boolean result = false;

        // Without an open document nothing is added, and false is returned.
        if(document != null && renderer != null) {
            final Highlight highlight = new Highlight(page, startIndex, endIndex, color);

            if(null == highlights) {
                highlights = new SparseArray<>();
            }
            // Highlights are grouped by page. Several may overlap on one page and are drawn in the
            // order added.
            List<Highlight> list = highlights.get(page);
            if(null == list) {
                list = new ArrayList<>();
                highlights.put(page, list);
            }
            list.add(highlight);

            result = true;
        }
        if(result) {
            invalidate();
        }
        return result;
    }

    /** Dessine le fond blanc d'une page; retourne false si la page n'est pas visible */
    public final boolean drawPageBackground(Canvas canvas, int pageIndex) {
        final PdfPage pdfPage = renderer.getPage(pageIndex);
        if(null == pdfPage)
            return false;
        WDGraphicObjects.SizeF pageSize = pdfPage.getSize();
        final WDGraphicObjects.PointF pageOffset = pdfPage.offset;
        final float pageOffsetX = pageOffset.getX() * zoom;
        final float pageOffsetY = pageOffset.getY() * zoom;

        int left = getPaddingLeft();
        int top = getPaddingTop();
        pageBounds.set(left, top, (int)(pageSize.getWidth() * zoom) + left, (int)(pageSize.getHeight() * zoom) + top);

        // Ne dessine la page que si elle est visible dans la vue
        boolean show = true;
        final float pageX = offsetX + pageOffsetX;
        final float pageY = offsetY + pageOffsetY;
        // Same visibility test as drawTile.
        if(pageBounds.left + pageX >= getWidth() ||
           pageX + pageBounds.right <= 0 ||
           pageBounds.top + pageY >= getHeight() ||
           pageY + pageBounds.bottom <= 0) {
            show = false;
        }
        if(show) {
            canvas.translate(pageOffsetX, pageOffsetY);
            try {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawRect(pageBounds, paint);
            } finally {
                canvas.translate(-pageOffsetX, -pageOffsetY);
            }
        }
        return show;
    }

    /** Demande le rendu d'une tuile (ou la remet en queue); retourne false si la tuile est vide */
    public final boolean requestTile(PdfPage pdfPage, WDGraphicObjects.Size pageTileSize, int row, int col, int currentTiles) {
        // Tile bounds are fractions (0 to 1) of the page. Column col covers col/columns up to
        // (col+1)/columns and is rendered at TILE_SIZE pixels. With 3 columns, column 1 spans
        // 0.333 to 0.667.
        final float columnInc = 1f / pageTileSize.getWidth();
        final float rowInc = 1f / pageTileSize.getHeight();
        final float p0x = col * columnInc;
        final float p0y = row * rowInc;
        float tileWidth = TILE_SIZE;
        float tileHeight = TILE_SIZE;
        float w = columnInc;
        float h = rowInc;
        // A tile that reaches past the page edge is cut to the page, and its pixel size shrinks in
        // proportion. A column index equal to the column count starts at 1, so w and tileWidth
        // become 0 (or below) and nothing is requested. Such an index comes from the rounded-up
        // end tile in renderVisiblePages.
        if(p0x + columnInc > 1) {
            w = 1 - p0x;
            tileWidth = tileWidth / columnInc * w;
        }
        if(p0y + rowInc > 1) {
            h = 1 - p0y;
            tileHeight = tileHeight / rowInc * h;
        }
        // Only a tile with a positive size is requested and counted against the caller's tile
        // budget.
        if(tileWidth > 0 && tileHeight > 0) {
            final int pageIndex = pdfPage.index;
            final WDGraphicObjects.RectF contentSubRect = new WDGraphicObjects.RectF(p0x, p0y, p0x + w, p0y + h);
            // currentTiles + 1 becomes the tile's queue position (the rotation field), so tiles
            // asked for earlier in a range sort first. A tile already in a queue is only moved,
            // not rendered again.
            if(!tileCache.requeueTile(pageIndex, contentSubRect, currentTiles+1)){
                // La tuile n'est dans aucune queue: demande de rendu
                final PdfPageRenderer.Tile tile = new PdfPageRenderer.Tile(pageIndex, contentSubRect, false, currentTiles+1);
                renderer.requestTile(tile, tileWidth, tileHeight);
            }
            return true;
        }
        return false;
    }

    /**
     * Utilitaire de conversion d'une position de page vers une position de vue
     * @param page
     * Page d'origine
     * @param pageRect
     * Rectangle à convertir
     * @return le rectangle correspondant dans la vue
     */
    public WDGraphicObjects.RectF pageToViewRect(PdfPage page, WDGraphicObjects.RectF pageRect) {
        final WDGraphicObjects.PointF offset = page.offset;
        // View x = scaled page x + page offset × zoom + offsetX. With a scaled x of 200, page
        // offset x 10, zoom 2 and offsetX −50, the view x is 200 + 20 − 50 = 170.
        final float pageOffsetX = -offsetX - offset.getX() * zoom;
        final float pageOffsetY = -offsetY - offset.getY() * zoom;
        return new WDGraphicObjects.RectF(page.scale(pageRect.getLeft(), zoom) - pageOffsetX,
                                          page.scale(pageRect.getTop(), zoom) - pageOffsetY,
                                          page.scale(pageRect.getRight(), zoom) - pageOffsetX,
                                          page.scale(pageRect.getBottom(), zoom) - pageOffsetY);
    }

    /**
     * Indique le nombre de colonnes et de lignes de tuiles de {@link #TILE_SIZE} pixels
     * nécessaires pour couvrir la page au zoom courant.
     *
     * @param pdfPage
     * Page pour laquelle on va vouloir rendre le contenu.
     * @return le nombre de colonnes (largeur) et de lignes (hauteur) de tuiles.
     */
    public WDGraphicObjects.Size computeTileSize(PdfPage pdfPage) {
        final WDGraphicObjects.SizeF pageSize = pdfPage.getSize();
        final float tileHeight = TILE_SIZE;
        final float tileWidth = TILE_SIZE;
        final float pageWidth = pageSize.getWidth();
        final float pageHeight = pageSize.getHeight();
        float tileDivisionWidth, tileDivisionHeight;
        // Columns are the page width × zoom / TILE_SIZE, rounded up, and rows are worked out the
        // same way from the height. A 612 × 792 page at zoom 1 needs ceil(2.39) = 3 columns and
        // ceil(3.09) = 4 rows. At zoom 2 it needs 5 columns and 7 rows.
        float columnsPerPage = 1 / pageWidth;
        float rowsPerPage = 1 / pageHeight;
        float tilePageNormalizedWidth = columnsPerPage * tileWidth;
        float tilePageNormalizedHeight = rowsPerPage * tileHeight;

        tileDivisionWidth = 1 / (tilePageNormalizedWidth / zoom);
        tileDivisionHeight = 1 / (tilePageNormalizedHeight / zoom);

        return new WDGraphicObjects.Size(MathUtil.ceil(tileDivisionWidth), MathUtil.ceil(tileDivisionHeight));
    }

    public final void zoomAt(float newZoom, float cs_x, float cs_y) {
        if(renderer != null) {
            // The lower bound keeps the content at least as long as the view. With a client height
            // of 1000 and a verticalOffset of 5000, zoom cannot drop below 0.2 (and never below
            // MIN_ZOOM).
            float minZoom;
            if(renderer.isVertical()){
                minZoom = Math.max(MIN_ZOOM, getClientHeight() / renderer.verticalOffset);
            } else {
                minZoom = Math.max(MIN_ZOOM, getClientWidth() / renderer.horizontalOffset);
            }
            if(newZoom < minZoom){
                newZoom = minZoom;
            } else if(newZoom > MAX_ZOOM){
                newZoom = MAX_ZOOM;
            }
            // Ratio between the new and old zoom. To keep the pivot fixed on screen, offset' =
            // pivot − dz × (pivot − offset). Example: zoom 1 to 2, pivot 100, offsetX −50. The
            // content point at 150 moves to 300, and the new offset is 100 − 200 − 100 = −200, so
            // that point still shows at 100.
            final float dz = newZoom / zoom;
            if(dz != 1) {
                final float v_x = dz * cs_x;
                final float v_y = dz * cs_y;
                // zoom must be set before setScrollOffset, which bounds the offsets with the
                // current zoom.
                zoom = newZoom;

                //--- Garde centré sur la zone sur laquelle on zoome
                setScrollOffset(cs_x - v_x + dz * offsetX,
                                cs_y - v_y + dz * offsetY);

                invalidate();
            }
        }
    }

    public final float toZoomed(float value) {
        return value * zoom;
    }

    public final int getClientHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Retourne l'index de la page la plus visible à l'écran.
     * <p>
     *     Cet index commence à 0
     * </p>
     * @return l'index de la page ou 0 s'il n'y a pas de document chargé.
     */
    public final int getCurrentPageIndex() {
        if(document != null) {
            return currentPage;
        }
        return 0;
    }

    public final PdfDocument getDocument(){
        return document;
    }

    /**
     * Retourne l'index du premier caractère visible.
     *
     * @return l'index ou -1 s'il n'y a pas de document ouvert
     */
    public final int getFirstVisibleCharIndex() {
        if(document != null && renderer != null) {
            final PdfPage page = renderer.getPage(currentPage);

            // An unknown current page also gives −1.
            if(page != null) {
                final WDGraphicObjects.PointF offset = page.offset;
                final WDGraphicObjects.SizeF size = page.getSize();

                return page.getCharIndexAt(Math.abs(offsetX) - offset.getX() * zoom,
                              Math.abs(offsetY) - offset.getY() * zoom,
                              zoom,
                              (int) size.getWidth(),
                              (int) size.getHeight());
            }
        }
        return -1;
    }

    public final int getPageCount() {
        if(renderer != null) {
            return renderer.getPageCount();
        }
        return 0;
    }

    public final int getZoom() {
        // With NONE, or no renderer, the zoom is reported as a percentage: 1.5 gives 150.
        if(fitPolicy == PdfPageRenderer.FitMode.NONE || renderer == null) {
            return Math.round(zoom * 100);
        }

        // In a fit mode, the percentage is relative to the widest page. A contentWidth of 1080
        // with a widest page of 612 at zoom 1 reports 176.
        return Math.round(renderer.contentWidth / renderer.getMaxPageWidth() * (zoom * 100));
    }

    public final int getClientWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void loadSelectionRects() {
        if (pageRects == null) {
            pageRects = new SparseArray<>();
        } else {
            pageRects.clear();
        }

        if(selection.hasSelection()) {
            final int startPage = selection.startPage;
            final int endPage = selection.endPage;

            for(int page = startPage; page <= endPage; page++) {
                final PdfPage pdfPage = renderer.getPage(page);

                if (pdfPage != null) {
                    int offset;
                    int nbChars;

                    // endIndex is inclusive: 5 to 9 on one page gives 5 characters. A page the
                    // selection continues past runs to getCharCount().
                    if(page == startPage) {
                        offset = selection.startIndex;
                        if(page == endPage) {
                            nbChars = selection.endIndex - offset + 1;
                        } else {
                            nbChars = pdfPage.getCharCount() - offset;
                        }
                    } else {
                        offset = 0;
                        if(page == endPage) {
                            nbChars = selection.endIndex - offset + 1;
                        } else {
                            nbChars = pdfPage.getCharCount() - offset;
                        }
                    }

                    pageRects.put(page, pdfPage.getTextRects(offset, nbChars));
                }
            }
        } else {
            // Without a selection, the menu has nothing to point at.
            dismissSelectionMenu();
        }

        // Once the rectangles exist, refreshes may show the selection menu again.
        scrollIdle = true;
        invalidate();
    }

    /** Affiche la page demandée en haut de la vue */
    public final void scrollToPage(int page) {
        scrollToHighlight(page, -1, 0);
    }

    /**
     * Sélectionne une portion de texte à partir de son index de page, sa position et sa longueur.
     * @param page
     * Index (0-based) de la page sur laquelle se trouve le texte.
     * @param startIndex
     * Index de départ du texte à sélectionner. Cet index commence à 0.
     *
     * @param length
     * Nombre de caractères à sélectionner.
     */
    public final void selectTextRange(int page, int startIndex, int length) {
        // Si la page n'est pas valide, tant pis
        final int validatedPage = renderer.indexOfPage(page);
        // A negative value means the page does not exist, and the call does nothing.
        if(validatedPage < 0)
            return;
        // length becomes an inclusive end: start 10 with length 5 selects 10 to 14.
        selection.select(validatedPage, startIndex, validatedPage, startIndex + length - 1);
        if(selection.hasSelection()) {
            // Keeps the scroll that follows from scheduling the selection menu through
            // refreshPages.
            scrollIdle = false;
        }
        scrollToHighlight(validatedPage, startIndex, length);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //--- Gestion de l'antialiasing
        if (drawFilter == null && isAntialiasEnabled()) {
            // Built lazily here. setAntialiasEnabled drops it so it is rebuilt to match
            // antialiasFlags.
            drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        }
        if (drawFilter != null) {
            canvas.setDrawFilter(drawFilter);
        }

        if(renderer != null) {
            final int paddingLeft = getPaddingLeft();
            final int paddingRight = getPaddingRight();
            final int paddingTop = getPaddingTop();
            final int paddingBottom = getPaddingBottom();
            //--- Sauvegarde du repère (clip du padding et translation du défilement)
            final int save = canvas.save();

            try {
                //--- Clip du padding
                if(paddingLeft != 0 || paddingRight != 0 || paddingTop != 0 || paddingBottom != 0) {
                    canvas.clipRect(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);

                }
                //--- Appliquer le décalage
                canvas.translate(offsetX, offsetY);

                //--- Dessin de "l'arrière plan" des pages visibles
                final int pageCount = renderer.getPageCount();
                // Stacking order: page backgrounds, then low-resolution whole-page tiles, then
                // finer tiles, then the selection on top. The background loop starts at firstPage
                // (0 before the first refresh) and stops at the first page that is not visible,
                // which assumes pages follow one another along the scroll axis.
                for(int pageIndex = Math.max(0, firstPage); pageIndex < pageCount; pageIndex++) {
                    final boolean drawn = drawPageBackground(canvas, pageIndex);
                    if (!drawn)
                        break;
                }

                //--- Dessin des tuiles de pages entières en cache
                for(PdfPageRenderer.Tile tile : tileCache.getCachedTiles()) {
                    drawTile(canvas, tile);
                }
                //--- Dessin des tuiles prêtes et en attente
                for(PdfPageRenderer.Tile tile : tileCache.snapshot()) {
                    drawTile(canvas, tile);
                }

                //--- Gestion de la sélection
                drawSelection(canvas);
            } finally {
                canvas.restoreToCount(save);
            }

            // Drawn after the canvas is restored, so the label stays fixed on screen, unaffected
            // by scrolling or the padding clip.
            if(null != pageLabel) {
                pageLabel.drawLabel(canvas);
            }
        }
    }

    public final void drawSelection(Canvas canvas) {
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();

        //--- Gestion des sélections pour chaque page visible
        if(firstPage >= 0) {
            // Only visible pages are drawn. firstPage stays −1 until renderVisiblePages has run.
            for (int page = firstPage; page <= lastPage; page++) {
                //--- Est-ce qu'il y a une sélection sur la page à dessiner?
                final List<WDGraphicObjects.RectF> selectRects = null != pageRects ? pageRects.get(page) : null;
                final boolean hasSelection = null != selectRects && !selectRects.isEmpty();
                //--- Est-ce qu'il y a surlignage à placer?
                final List<Highlight> pageHighlights = null != highlights ? highlights.get(page) : null;
                final boolean hasHighlight = null != pageHighlights && !pageHighlights.isEmpty();
                if(hasSelection || hasHighlight) {
                    //--- Retrouver la page sur laquelle placer la sélection
                    final PdfPage pdfPage = renderer.getPage(page);
                    final WDGraphicObjects.PointF offset = pdfPage.offset;
                    float offsetX = toZoomed(offset.getX());
                    float offsetY = toZoomed(offset.getY());
                    //--- Save l'alpha courant, utilisé avec le pinceau de la sélection
                    int alpha = paint.getAlpha();
                    try {
                        //--- Appliquer le décalage x et y du repère de la page
                        canvas.translate(offsetX, offsetY);
                        paint.setStyle(Paint.Style.FILL);
                        //--- Surlignements
                        if (hasHighlight) {
                            for (Highlight h : pageHighlights) {
                                paint.setColor(h.color);
                                // Alpha 90 of 255 (about 35%) is set after the colour, because
                                // setColor also replaces the alpha.
                                paint.setAlpha(90);

                                for (WDGraphicObjects.RectF r : h.getRects(renderer)) {
                                    // Rectangles are in page units. scale applies the zoom, and
                                    // padding is added as in drawTile.
                                    int selLeft = (int) pdfPage.scale(r.getLeft(), zoom) + paddingLeft;
                                    int selTop = (int) pdfPage.scale(r.getTop(), zoom) + paddingTop;
                                    int selRight = (int) pdfPage.scale(r.getRight(), zoom) + paddingLeft;
                                    int selBottom = (int) pdfPage.scale(r.getBottom(), zoom) + paddingTop;
                                    canvas.drawRect(selLeft, selTop, selRight, selBottom, paint);
                                }
                            }
                        }
                        //--- Sélection
                        if (hasSelection) {
                            paint.setColor(SELECTION_COLOR);
                            paint.setAlpha(90);

                            // Tracer les rectangles de sélection
                            final int totalRects = selectRects.size();
                            int rectIndex = 0;
                            for (WDGraphicObjects.RectF r : selectRects) {
                                int selLeft = (int) pdfPage.scale(r.getLeft(), zoom) + paddingLeft;
                                int selTop = (int) pdfPage.scale(r.getTop(), zoom) + paddingTop;
                                int selRight = (int) pdfPage.scale(r.getRight(), zoom) + paddingLeft;
                                int selBottom = (int) pdfPage.scale(r.getBottom(), zoom) + paddingTop;
                                canvas.drawRect(selLeft, selTop, selRight, selBottom, paint);
                                //--- Poignées
                                if (isEnabled()) {
                                    // The start handle goes under the first rectangle of the start
                                    // page, and the end handle under the last rectangle of the end
                                    // page. A handle 40 wide reaches 30 outward and 10 inward,
                                    // hanging below the text.
                                    if (rectIndex == 0 && page == selection.startPage && handleLeft != null) {
                                        final int handleWidth = handleLeft.getIntrinsicWidth();
                                        handleLeft.setBounds(selLeft - (handleWidth * 3 / 4), selBottom, selLeft + (handleWidth / 4), selBottom + handleLeft.getIntrinsicHeight());
                                        handleLeft.draw(canvas);
                                    }
                                    if (rectIndex == totalRects - 1 && page == selection.endPage && handleRight != null) {
                                        final int handleWidth = handleRight.getIntrinsicWidth();
                                        handleRight.setBounds(selRight - (handleWidth / 4), selBottom, selRight + (handleWidth * 3 / 4), handleRight.getIntrinsicHeight() + selBottom);
                                        handleRight.draw(canvas);
                                    }
                                }
                                rectIndex++;
                            }
                        }
                    } finally {
                        //--- Restaure l'alpha courant avec le pinceau de la sélection
                        paint.setAlpha(alpha);
                        //--- Annule le décalage x et y du repère de la page
                        canvas.translate(-offsetX, -offsetY);
                    }
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int nW, int nH, int oW, int oH) {
        super.onSizeChanged(nW, nH, oW, oH);
        stopAnimations();
        // Page layout depends on the client size, so pages are laid out again at the new size.
        relayout();
    }

    /** Le gestionnaire de gestes est enregistré sur la vue; les autres écouteurs lui sont confiés */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // The constructor attaches touchHandler here. Any other listener does not replace it;
        // touchHandler keeps it and consults it first.
        if(l != touchHandler) {
            touchHandler.setExternalListener(l);
        } else {
            super.setOnTouchListener(l);
        }
    }

    @Override
    public void onLoaded(PdfDocument document) {
        loadTask = null;
        Logger.assertNull(renderer, "Un document est déjà affiché dans la vue.");
        // One rendering thread is created on the first load and reused for later documents.
        // openDocument takes its looper.
        if(null == renderThread) {
            renderThread = new HandlerThread("PDF Rendering thread");
        }
        if(!renderThread.isAlive()) {
            renderThread.start();
        }
        openDocument(document);
    }

    @Override
    public void onError(String err) {
    }

    @Override
    public void onTileReady(PdfPageRenderer.Tile tile) {
        // Read once into a local, because release() sets the field to null and tiles may still
        // arrive afterwards. Such tiles are neither cached nor queued.
        final TileCache tileCache = this.tileCache;
        if (tileCache != null) {
            if (tile.fullPage) {
                tileCache.cacheTile(tile);
            } else {
                tileCache.enqueue(tile);
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Runs on each frame the view draws and drives the fling.
        touchHandler.updateScroll();
    }

    public final void stopAnimations() {
        touchHandler.stopFling();
        final ValueAnimator zoomAnimator = this.zoomAnimator;
        if (zoomAnimator != null) {
            // cancel() also calls onAnimationEnd, so a cancelled zoom still refreshes the tiles
            // once.
            zoomAnimator.cancel();
            this.zoomAnimator = null;
        }
    }

    public final void refreshPages() {
        // Pending renders are dropped because the visible tiles are about to be requested again.
        // Tiles already rendered move to the ready queue and can be requeued instead of
        // re-rendered.
        renderer.cancelPendingRenders();
        tileCache.activatePending();
        renderVisiblePages();
        invalidate();

        if (scrollIdle) {
            scheduleSelectionMenu();
        }
    }

    public final void scheduleSelectionMenu() {
        // Le menu n'est affiché qu'une fois les gestes terminés (nouvel essai toutes les 100 ms)
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops once the selection is gone. Otherwise it retries every 100 ms while a
                // pinch, a handle drag, a touch or a fling is in progress. The menu is built on
                // first use.
                if((PdfView.this.selection != null) && PdfView.this.selection.hasSelection() && (PdfView.this.pageRects != null)) {
                    final TouchHandler handler = PdfView.this.touchHandler;
                    if(!handler.scaling && !handler.isDraggingHandle() && !handler.hasTouchedPage() && !handler.scroller.computeScrollOffset()) {
                        if(selectionMenu == null) {
                            selectionMenu = PdfView.this.new SelectionMenu();
                        }
                        selectionMenu.showAtHighlight();
                    } else {
                        PdfView.this.postDelayed(this, 100);
                    }
                }
            }
        }, 100);
    }

    /**
     * Re-dessine une page du document
     *
     * @param pageIndex
     * Index (0-based) de la page à re-dessiner
     * @param horizontally
     * Paramètre transmis au renderer pour la nouvelle mise en page de la page.
     */
    public final void relayoutPage(int pageIndex, boolean horizontally) {
        if(document != null && renderer != null) {
            int page = renderer.indexOfPage(pageIndex);
            if(page >= 0) {
                // rotatePage returns true when the page layout changed. Every queued tile is then
                // stale.
                if(renderer.rotatePage(page,
                                       horizontally,
                                       fitPolicy, getClientWidth(), getClientHeight())) {
                    tileCache.clearQueues();
                    // setScrollOffset refreshes the tiles itself when the offset changes, so
                    // refreshPages is only called when it did not.
                    if(!setScrollOffset(offsetX, offsetY)) {
                        refreshPages();
                    }
                }
            }
        }
    }

    public final void relayout() {
        if(renderer != null){
            renderer.layoutPages(fitPolicy, getClientWidth(), getClientHeight());
            if(!setScrollOffset(offsetX, offsetY)){
                refreshPages();
            }
        }
    }

    /** Applique un décalage de défilement borné au contenu; retourne true si le décalage a changé */
    public final boolean setScrollOffset(float offsetX, float offsetY) {
        // Content larger than the client area is bounded to offsets between (client size − content
        // size) and 0. Smaller content is centred with a positive offset. Example: content 3000
        // high in a 1000 high view allows −2000 to 0. Content 800 high gets 100.
        if(renderer.isVertical()){
            float contentWidth = renderer.contentWidth * zoom;
            float innerWidth = getClientWidth();
            if(contentWidth < innerWidth){   // Le document est moins large que la vue: centré
                offsetX = (innerWidth - contentWidth) / 2;
            } else {    // Le document est plus large que la vue, on borne offsetX
                if(offsetX > 0){
                    offsetX = 0;
                } else if((offsetX + contentWidth) < innerWidth){
                    offsetX = innerWidth - contentWidth;
                }
            }
            float contentHeight = renderer.verticalOffset * zoom;
            int innerHeight = getClientHeight();
            if(contentHeight < innerHeight){    // Le document est moins haut que la vue: centré
                offsetY = (innerHeight - contentHeight) / 2f;
            } else {    // Le document est plus haut que la vue, on borne offsetY
                if(offsetY > 0){
                    offsetY = 0;
                } else if((offsetY + contentHeight) < innerHeight){
                    offsetY = -contentHeight + innerHeight;
                }
            }
        } else{
            float contentHeight = this.renderer.contentHeight * zoom;
            float innerHeight = getClientHeight();
            if(contentHeight < innerHeight){   // Le document est moins haut que la vue: centré
                offsetY = (innerHeight - contentHeight) / 2;
            } else {    // Le document est plus haut que la vue, on borne offsetY
                if(offsetY > 0){
                    offsetY = 0;
                } else if((offsetY + contentHeight) < innerHeight){
                    offsetY = innerHeight - contentHeight;
                }
            }
            float contentWidth = this.renderer.horizontalOffset * zoom;
            int innerWidth = getClientWidth();
            if(contentWidth < innerWidth){    // Le document est moins large que la vue: centré
                offsetX = (innerWidth - contentWidth) / 2f;
            } else {    // Le document est plus large que la vue, on borne offsetX
                if(offsetX > 0){
                    offsetX = 0;
                } else if((offsetX + contentWidth) < innerWidth){
                    offsetX = -contentWidth + innerWidth;
                }
            }
        }

        // Exact float comparison. When the bounded offset equals the current one, nothing changes
        // and the view only invalidates.
        boolean offsetChange = this.offsetX != offsetX || this.offsetY != offsetY;
        if(offsetChange) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            float curX = offsetX < 0 ? -offsetX : 0;
            float curY = offsetY < 0 ? -offsetY : 0;
            // currentPage is the page at the top left of the visible content. The label below uses
            // the page at the centre instead.
            PdfPage page = renderer.findPageAt(curX, curY, zoom);
            Logger.assertNotNull(page, "Aucune page ne correspond à l'offset courant.");
            if(page != null) {
                currentPage = page.index;
            }

            // Pendant un zoom, le libellé indique le pourcentage de zoom
            if(touchHandler.scaling) {
                pageLabel.setLabel(StringUtils.format("%1 %", String.valueOf(getZoom())));
            } else {
                // Sinon, il indique la page au centre de la vue et le nombre de pages
                float cx = offsetX < 0 ? (getWidth() / 2f + -offsetX) : 0;
                float cy = offsetY < 0 ? (getHeight() / 2f + -offsetY) : 0;
                PdfPage p = renderer.findPageAt(cx, cy, zoom);
                if(p != null) {
                    pageLabel.setLabel(MessageBundles.getUiMessage("NB_PAGE_SUR_TOTAL", String.valueOf(p.index+1), String.valueOf(renderer.getPageCount())));
                }
            }

            // Outside a pinch, every change refreshes the tiles. Callers such as relayout rely on
            // this and call refreshPages themselves only when false comes back.
            if(!touchHandler.scaling) {
                refreshPages();
                return offsetChange;
            }
        }
        invalidate();
        return offsetChange;
    }

    /**
     * Dessine une tuile si elle est visible dans la vue.
     * @param canvas
     * Repère où dessiner, non null
     * @param tile
     * Tuile à dessiner, non null
     */
    public final void drawTile(final Canvas canvas ,
                          final PdfPageRenderer.Tile tile) {
        //--- S'assurer d'avoir le bitmap de la tuile (non null et non recyclé)
        final Bitmap bitmap = tile.bitmap;
        // A null or recycled bitmap is skipped, since drawing a recycled bitmap throws.
        if(null == bitmap || bitmap.isRecycled()) {
            return;
        }
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        //--- Récupérer les propriétés de sa page
        final PdfPage tilePage = renderer.getPage(tile.pageIndex);
        final WDGraphicObjects.SizeF tilePageSize = tilePage.getSize();
        final WDGraphicObjects.PointF pageOffset = tilePage.offset;
        final float pageOffsetX = pageOffset.getX() * zoom;
        final float pageOffsetY = pageOffset.getY() * zoom;
        //--- Déterminer la position de dessin de la tuile dans pageBounds
        if(null == tile.bounds) {
            // Pas de bornes: la tuile couvre la page entière
            pageBounds.set(paddingLeft,
                    paddingTop,
                    (int) (tilePageSize.getWidth() * zoom) + paddingLeft,
                    (int) (tilePageSize.getHeight() * zoom) + paddingTop);
        } else {
            // Bounds are page fractions. For a page 612 wide at zoom 2, with bounds left 0.5 and
            // width 0.25, the tile covers x 612 to 918, plus padding.
            float tLeft = tilePageSize.getWidth() * tile.bounds.getLeft() * zoom + paddingLeft;
            float tTop = tilePageSize.getHeight() * tile.bounds.getTop() * zoom + paddingTop;
            int tRight = (int) (tilePageSize.getWidth() * tile.bounds.getWidth() * zoom + tLeft);
            int tBottom = (int) (tilePageSize.getHeight() * tile.bounds.getHeight() * zoom + tTop);
            pageBounds.set((int)tLeft, (int)tTop, tRight, tBottom);
        }
        final float pageX = offsetX + pageOffsetX;
        final float pageY = offsetY + pageOffsetY;
        // Tiles entirely outside the view are skipped. The test is in view coordinates: bounds
        // plus page offset plus scroll offset.
        if(pageBounds.left + pageX >= getWidth() ||
           pageX + pageBounds.right <= 0 ||
           pageBounds.top + pageY >= getHeight() ||
           pageY + pageBounds.bottom <= 0) {
            return;
        }
        //--- Appliquer le décalage x et y du repère de la page
        canvas.translate(pageOffsetX, pageOffsetY);
        try {
            // The whole bitmap is stretched into pageBounds, so a tile rendered at another zoom
            // still fills its rectangle.
            srcBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            //--- Dessiner réellement
            canvas.drawBitmap(bitmap, srcBounds, pageBounds, paint);
            //--- Contour des tuiles en mode debug
            if(showGrid && !tile.fullPage) {
                // Debug grid: red on even pages, blue on odd ones.
                paint.setColor((tile.pageIndex % 2 == 0) ? Color.RED : Color.BLUE);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(pageBounds, paint);
            }
        } finally {
            canvas.translate(-pageOffsetX, -pageOffsetY);
        }
    }

    public final void loadDocument(final PdfLoader.LoadRequest request) throws PdfViewException {
        // Asynchronous path: the current document is dropped at once, and the new one arrives
        // through onLoaded.
        if(request.keepOpen) {
            reset();
            invalidate();
            //--- Chargement asynchrone (le document est fourni via onLoaded)
            loadTask = PdfLoader.loadAsync(request, this);
        } else {
            try {
                // Synchronous path: the current document is only reset once the new one has
                // loaded, so a failed load leaves it in place.
                PdfDocument doc = PdfLoader.loadDocument(request);

                reset();
                onLoaded(doc);
            } catch (PdfLoader.LoadException e) {
                onFailed(e);
                throw new PdfViewException(e.getMessage(), 0);
            }
        }
    }

    @Override
    public void onFailed(final PdfLoader.LoadException loadException) {
        loadTask = null;
    }

    public final void setAntialiasEnabled(boolean isOn) {
        if(isAntialiasEnabled() != isOn) {
            drawFilter = null;
            antialiasFlags = FlagUtils.updateFlags(antialiasFlags, FLAG_ANTIALIAS, isOn);
        }
    }

    /** Zoom: -3 ajusté à la largeur, -2 à la hauteur, -1 à la page entière, sinon en pourcentage */
    public final void setZoom(int newZoom) {
        PdfPageRenderer.FitMode fp;
        float z;
        // −3, −2 and −1 choose a fit mode at zoom 1. Any other value is a percentage with no
        // fitting: 150 gives zoom 1.5.
        switch (newZoom) {
            case -3:
                fp = PdfPageRenderer.FitMode.WIDTH;
                z = DEFAULT_ZOOM;
                break;
            case -2:
                fp = PdfPageRenderer.FitMode.HEIGHT;
                z = DEFAULT_ZOOM;
                break;
            case -1:
                fp = PdfPageRenderer.FitMode.BOTH;
                z = DEFAULT_ZOOM;
                break;
            default:
                fp = PdfPageRenderer.FitMode.NONE;
                z = newZoom / 100f;
                break;
        }
        if (fp != fitPolicy) {
            // The fit mode changes first, since setFitPolicy lays the pages out again before the
            // zoom is applied.
            setFitPolicy(fp);
        }
        if (z != zoom) {
            final int w = getWidth();
            final int h = getHeight();
            // Zooms around the view centre. w / 2 and h / 2 are integer divisions.
            zoomAt(z, w / 2, h / 2);
        }
    }
}
