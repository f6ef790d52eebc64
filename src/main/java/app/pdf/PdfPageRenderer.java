/*
 * Lays out a chosen set of PDF pages and renders them into tiled bitmaps on a background looper.
 * startRendering must run first, and only once: it stores the Settings, builds one PdfPage per
 * selected index, records the widest and tallest page sizes, and calls layoutPages, which uses a
 * PageScaler to give each page a fitted size and an offset. requestTile then queues a RenderTask
 * on RenderHandler. On the render looper the task draws its tile while holding the static LOCK,
 * and the bitmap or the error goes to the Listener on the UI thread. release tears everything down
 * under the same LOCK, so it waits for a render in progress to finish.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.pdf.WDPDFium;
import fr.pcsoft.wdjava.pdf.PdfPage;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.PointF;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Size;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.SizeF;

import app.ui2.UiThreadHelper;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class PdfPageRenderer {
    /**
     * Static, so one lock is shared by every renderer instance: renderTile and release both hold
     * it.
     */
    public static final Object LOCK = new Object();

    public PdfDocument document;
    public RenderHandler handler;
    public Listener listener;

    public Settings settings = null;
    public List<PdfPage> pages = null;
    /**
     * Sizes of the widest and the tallest page built so far, before scaling. They start at 0x0 so
     * that the first page with a positive size replaces them. PageScaler reads them to derive its
     * scale factors.
     */
    public WDGraphicObjects.Size maxWidthSize, maxHeightSize;
    /**
     * Set by layoutPages from the fitted width of the widest page and the fitted height of the
     * tallest page, whatever the orientation.
     */
    public float contentWidth = 0, contentHeight = 0;
    /**
     * Total length along the layout axis: the sum of the page sizes plus spacing between pages,
     * with no spacing after the last one. For example, three pages 100 high with spacing 10 give
     * 320.
     */
    public float horizontalOffset = 0f, verticalOffset = 0f;

    /**
     * Scratch objects reused by every render; renderTile only touches them while holding LOCK.
     */
    public Matrix matrix = new Matrix();
    public RectF rect = new RectF();

    public PdfPageRenderer(PdfDocument document, Looper renderLooper, Listener listener) {
        this.document = document;
        this.maxWidthSize = new WDGraphicObjects.Size(0, 0);
        this.maxHeightSize = new WDGraphicObjects.Size(0, 0);
        // The handler is bound to renderLooper, so queued render tasks run on that looper's thread
        // rather than the caller's.
        this.handler = new RenderHandler(renderLooper);
        this.listener = listener;
    }

    public final class RenderTask {
        public Tile tile;
        public int bitmapWidth, bitmapHeight;

        public RenderTask(Tile tile, float bitmapWidth, float bitmapHeight) {
            this.tile = tile;
            // The bitmap size is rounded to whole pixels, so 99.6 gives 100; a size that rounds to
            // 0 makes renderTile produce no bitmap.
            this.bitmapWidth = Math.round(bitmapWidth);
            this.bitmapHeight = Math.round(bitmapHeight);
        }

        /**
         * Holds LOCK for the whole render. When the size is zero or s() returns false, the tile is
         * left without a bitmap and the handler then posts nothing for it.
         */
        public final void renderTile() throws RenderException {
            synchronized (LOCK) {
                PdfPage page = getPage(tile.pageIndex);
                Logger.requireNotNull(page, "La page n'a pas été trouvée.");

                if (page != null)  {
                    page.t();
                    if (bitmapWidth > 0 && bitmapHeight > 0) {
                        if (page.s()) {
                            // ARGB_8888 keeps transparency; RGB_565 uses 16 bits per pixel and has
                            // no alpha channel.
                            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                                    settings.alpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

                            // With null bounds the destination rect is the bitmap itself, so the
                            // whole page fills the bitmap.
                            rect.set(0f, 0f, bitmapWidth, bitmapHeight);

                            // Maps the bitmap rect to the full page size at which the tile's
                            // fraction of the page lands on the bitmap. Example: bitmap 200x100
                            // and bounds left 0.5, top 0, width 0.5, height 0.5; the translate
                            // gives (-100,0,100,100) and the scale by 2 gives (-200,0,200,200), so
                            // the page is drawn 400x200 at x -200 and the bitmap shows its top
                            // right quarter.
                            if (tile.bounds != null) {
                                matrix.reset();
                                matrix.postTranslate(-tile.bounds.getLeft() * bitmapWidth, -tile.bounds.getTop() * bitmapHeight);
                                // postScale comes after postTranslate, so the translation is
                                // scaled as well and ends up in full-page pixels.
                                matrix.postScale(1f / tile.bounds.getWidth(), 1f / tile.bounds.getHeight());
                                matrix.mapRect(rect);
                            }

                            try {
                                WDPDFium.renderPage(page.j(), bitmap, Math.round(rect.left), Math.round(rect.top), Math.round(rect.width()), Math.round(rect.height()));
                            } catch (WDJNIException e) {
                                // The bitmap is recycled before the error is wrapped, so a failed
                                // render never reaches the tile.
                                bitmap.recycle();
                                throw new RenderException(e, 0);
                            }

                            // setBitmap checks that the tile has no bitmap yet, so each tile is
                            // meant to be rendered once.
                            tile.setBitmap(bitmap);
                        }
                    }
                }
            }
        }
    }

    public final boolean isVertical() {
        // Needs settings, so it is only meaningful between startRendering and release.
        return settings.orientation == Orientation.VERTICAL;
    }

    // Retire les demandes de rendu encore en attente
    public final void cancelPendingRenders() {
        // Only removes queued messages; a task that has already started still finishes. The
        // handler is null after release.
        if (handler != null) {
            handler.removeMessages(RenderHandler.RENDER_MESSAGE);
        }
    }

    /**
     * Logger.requireNull checks that no earlier call stored settings. A missing destSize is
     * rejected before anything is stored.
     */
    public void startRendering(Settings settings) throws RenderException {
        Logger.requireNull(this.settings, "Le rendu du document est en cours ou a déjà été effectué.");
        if (settings.destSize == null) {
            throw new RenderException("Les dimensions de la destionation n'ont pas été renseignées.", 0);
        }

        this.settings = settings;

        // Renders the pageNumbers entries in their order when given, otherwise every page of the
        // document.
        final int pageCount = settings.pageNumbers != null ? settings.pageNumbers.length : document.pageCount;

        pages = new ArrayList<>(pageCount);

        Size tmpSize;
        PdfPage page;
        for (int index = 0; index < pageCount; index++) {
            try {
                // resolvePageNumber throws RenderException when a number is outside the document,
                // which stops the loop.
                page = new PdfPage(document, index, resolvePageNumber(index));

                tmpSize = page.e;

                // Only a strictly larger size replaces the current one, so on a tie the earlier
                // page is kept.
                if (tmpSize.getWidth() > maxWidthSize.getWidth()) {
                    maxWidthSize = tmpSize;
                }
                if (tmpSize.getHeight() > maxHeightSize.getHeight()) {
                    maxHeightSize = tmpSize;
                }

                pages.add(page);
            }
            catch (WDJNIException e) {
                throw new RenderException(e, 0);
            }
        }

        layoutPages(this.settings.fitMode, this.settings.destSize.getWidth(), this.settings.destSize.getHeight());
    }

    public final void requestTile(Tile tile, float bitmapWidth, float bitmapHeight) {
        // Turns the handler on each time, so handleMessage does not drop this task.
        handler.enabled = true;
        final Message msg = Message.obtain(handler, RenderHandler.RENDER_MESSAGE,
                new RenderTask(tile, bitmapWidth, bitmapHeight));

        handler.sendMessage(msg);
    }

    /**
     * Taking LOCK makes release wait for a renderTile in progress. The handler is disabled before
     * anything else, so a task that has just finished rendering sees enabled false and recycles
     * its bitmap instead of posting it.
     */
    public final void release() {
        synchronized (LOCK) {
            if (handler != null) {
                handler.disable();
                handler.removeMessages(RenderHandler.RENDER_MESSAGE);
                handler = null;
            }
            document = null;
            if (settings != null) {
                settings.reset();
                settings = null;
            }
            if (pages != null) {
                for (PdfPage page : pages) {
                    page.u();
                }
                pages.clear();
                pages = null;
            }
            maxWidthSize = null;
            maxHeightSize = null;

            matrix = null;
            rect = null;
        }
    }

    /**
     * Ramène l'index spécifié dans les limites des pages à rendre.
     */
    public int clampPageIndex(int pageIndex) {
        if (pageIndex <= 0) {
            return 0;
        }
        if (settings.pageNumbers != null) {
            if (pageIndex >= settings.pageNumbers.length) {
                return settings.pageNumbers.length - 1;
            }
        }
        else if (pageIndex >= document.pageCount) {
            return document.pageCount - 1;
        }
        return pageIndex;
    }

    /**
     * Retourne la page située à la position spécifiée, l'espacement entre deux pages étant partagé entre elles.
     */
    public PdfPage findPageAt(float x, float y, float scale) {
        final int pageCount = getPageCount();
        for (PdfPage page : pages) {
            int index = page.index;
            PointF position = page.offset;
            SizeF size = page.getSize();
            float spacingBefore = index > 0 ? settings.spacing / 2f : 0f;
            float spacingAfter = index < pageCount - 1 ? settings.spacing / 2f : 0f;

            if (settings.orientation == Orientation.VERTICAL) {
                float top = (position.getY() - spacingBefore) * scale;
                float bottom = (size.getHeight() + position.getY() + spacingAfter) * scale;
                if (top <= y && bottom >= y) {
                    return page;
                }
            }
            else {
                float left = (position.getX() - spacingBefore) * scale;
                float right = (size.getWidth() + position.getX() + spacingAfter) * scale;
                if (left <= x && right >= x) {
                    return page;
                }
            }
        }
        return null;
    }

    /**
     * Dimensionne et positionne toutes les pages selon l'orientation, le spacing et la taille de la destination.
     */
    public void layoutPages(FitMode fitMode, int destWidth, int destHeight) {
        // The totals are reset first, so calling again (as rotatePage does) does not add to the
        // old values.
        PageScaler scaler = new PageScaler(fitMode, destWidth, destHeight);
        SizeF cachedSize;
        // In vertical mode x holds the running y position of the next page.
        final int pageCount = pages.size();
        float x = 0;
        horizontalOffset = 0;
        verticalOffset = 0;

        for (int index = 0; index < pageCount; index++) {
            PdfPage page = pages.get(index);

            // f is set to the scaled form of e and then used for every offset below.
            page.f = scaler.scaleSize(page.e);
            cachedSize = page.f;

            if (settings.orientation == Orientation.VERTICAL) {
                // Centers the page across the fitted width of the widest page: a width of 300 and
                // a page 200 wide give an x offset of 50.
                page.offset = new PointF((scaler.fittedSize.getWidth() - cachedSize.getWidth()) / 2f, x);
                x += cachedSize.getHeight() + settings.spacing;

                verticalOffset += cachedSize.getHeight();

                if (index < pageCount - 1) {
                    verticalOffset += settings.spacing;
                }
            }
            else {
                // Centers the page vertically within the fitted height of the tallest page.
                page.offset = new PointF(x, (scaler.fittedMaxSize.getHeight() - cachedSize.getHeight()) / 2f);
                x += cachedSize.getWidth() + settings.spacing;

                horizontalOffset += cachedSize.getWidth();

                if (index < pageCount - 1) {
                    horizontalOffset += settings.spacing;
                }
            }
        }

        contentWidth = scaler.fittedSize.getWidth();
        contentHeight = scaler.fittedMaxSize.getHeight();
    }

    public final float getContentHeight() {
        return contentHeight;
    }

    /**
     * With pageNumbers {4, 2}, index 1 gives 2 and index 2 throws. Without pageNumbers the index
     * is used as the number, and it is still checked against the document's page count.
     */
    public int resolvePageNumber(int pageIndex) throws RenderException {
        int pageNumber = pageIndex;
        if (settings.pageNumbers != null) {
            if (pageIndex >= 0 && pageIndex < settings.pageNumbers.length) {
                pageNumber = settings.pageNumbers[pageIndex];
            }
            else {
                throw new RenderException("Numéro de page invalide.", 0);
            }
        }

        if (pageNumber < 0 || pageNumber >= document.pageCount) {
            throw new RenderException("Numéro de page invalide.", 0);
        }

        return pageNumber;
    }

    public final float getContentWidth() {
        return contentWidth;
    }

    /**
     * Retourne la page correspondant à l'index spécifié.
     *
     * @param pageIndex
     * L'index de la page (et non pas son numéro).
     */
    public PdfPage getPage(int pageIndex) {
        // Also returns null after release, since the page count is then 0.
        if (pageIndex >= 0 && pageIndex < getPageCount()) {
            return pages.get(pageIndex);
        }
        return null;
    }

    /**
     * Retourne l'index de la page spécifiée.
     *
     * @param pageNumber
     * Le numéro de la page. L'index ne correspond pas toujours au numéro si un tableau spécifique des numéros
     * de pages a été spécifié.
     */
    public int indexOfPage(int pageNumber) {
        // Linear search that returns the first matching index, or -1 when the number is absent or
        // out of range.
        if (settings.pageNumbers != null) {
            for (int index = 0; index < settings.pageNumbers.length; index++) {
                if (settings.pageNumbers[index] == pageNumber) {
                    return index;
                }
            }
            return -1;
        }
        else {
            return pageNumber >= 0 && pageNumber < document.pageCount ? pageNumber : -1;
        }
    }

    /**
     * Retourne le nombre de pages.
     */
    public final int getPageCount() {
        return pages != null ? pages.size() : 0;
    }

    /**
     * Unscaled sizes; the fitted ones come from layoutPages.
     */
    public final float getMaxPageWidth() {
        return maxWidthSize.getWidth();
    }

    public final float getMaxPageHeight() {
        return maxHeightSize.getHeight();
    }

    public final float getVerticalOffset() {
        return verticalOffset;
    }

    public final float getHorizontalOffset() {
        return horizontalOffset;
    }

    public final Settings getActiveSettings() {
        return settings;
    }

    /**
     * Steps the rotation by 90 degrees: clockwise 270 becomes 0, and counterclockwise 0 becomes
     * 270 while 90 becomes 0. When l accepts the new angle, the widest and tallest sizes are
     * rebuilt from 0x0 over each page's e and the layout is run again for the given container.
     * Returns false, leaving the layout untouched, when the index is out of range or l returns
     * false.
     */
    public final boolean rotatePage(int pageIndex, boolean clockwise, FitMode fitMode, int containerWidth, int containerHeight) {
        PdfPage page = getPage(pageIndex);
        if (page != null) {
            int currentRotation = page.h;

            if (clockwise) {
                currentRotation += 90;
                currentRotation = Math.abs(currentRotation) % 360;
            }
            else {
                if (currentRotation == 0) {
                    currentRotation = 270;
                }
                else {
                    currentRotation -= 90;
                    currentRotation = Math.abs(currentRotation) % 360;
                }
            }

            if (page.l(currentRotation)) {
                maxWidthSize = new Size(0, 0);
                maxHeightSize = new Size(0, 0);

                Size tmpSize;
                for (PdfPage child : pages) {
                    tmpSize = child.e;

                    if (tmpSize.getWidth() > maxWidthSize.getWidth()) {
                        maxWidthSize = tmpSize;
                    }

                    if (tmpSize.getHeight() > maxHeightSize.getHeight()) {
                        maxHeightSize = tmpSize;
                    }
                }

                layoutPages(fitMode, containerWidth, containerHeight);

                return true;
            }
        }
        return false;
    }

    /**
     * Indique si les paramètres ont été initialisés.
     *
     * @see #startRendering(Settings)
     */
    public final boolean hasSettings() {
        return settings != null;
    }

    /**
     * Passed to startRendering and kept until release. destSize must be set before the call.
     */
    public static final class Settings {
        public WDGraphicObjects.Size destSize = null;
        public FitMode fitMode = FitMode.WIDTH;
        public Orientation orientation = Orientation.VERTICAL;
        public int spacing = 0;
        /**
         * When non-null, selects and orders the rendered pages by 0-based document page number,
         * each checked against the document's page count.
         */
        public int[] pageNumbers = null;
        public boolean alpha = true;
        public int rotation = 0;

        /**
         * Clears only destSize, fitMode, orientation and pageNumbers; spacing, alpha and rotation
         * keep their values.
         */
        public final void reset() {
            destSize = null;
            fitMode = null;
            orientation = null;
            pageNumbers = null;
        }

        public Settings() {}
    }

    /**
     * RenderHandler calls both methods on the UI thread through UiThreadHelper's handler.
     */
    public interface Listener {
        void onTileReady(Tile tile);
        void onError(String message);
    }

    public enum Orientation {
        VERTICAL,
        HORIZONTAL
    }

    public enum FitMode {
        /**
         * computeFit leaves the page size unchanged in this mode.
         */
        NONE,
        /** Ajuster la hauteur de la page à la hauteur de la destination. */
        HEIGHT,
        /** Ajuster la largeur de la page à la largeur de la destination. */
        WIDTH,
        /** La taille de la page ne doit jamais être supérieure à la taille de la destination. */
        BOTH
    }

    /**
     * Une portion d'une page.
     */
    public static final class Tile {
        /**
         * Index into the rendered page list, which differs from the document page number when
         * pageNumbers is set.
         */
        public int pageIndex;

        /**
         * Les limites de la portion, relatives à la page.
         * Si la valeur est <code>null</code>, une page complète sera rendue pour remplir le {@link #bitmap}.
         */
        public WDGraphicObjects.RectF bounds;

        public Bitmap bitmap = null;

        public boolean fullPage = true;

        /** L'angle de rotation appliqué à la portion. */
        public int rotation = 0;

        /**
         * rotation is only set when it is non-zero; otherwise the field keeps its default of 0.
         */
        public Tile(int pageIndex, WDGraphicObjects.RectF bounds, boolean fullPage, int rotation) {
            this.pageIndex = pageIndex;
            this.bounds = bounds;
            this.fullPage = fullPage;

            if (rotation != 0) {
                setRotation(rotation);
            }
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public boolean isFullPage() {
            return fullPage;
        }

        public final void setRotation(int rotation) {
            this.rotation = rotation;
        }

        public final void setBitmap(Bitmap bitmap) {
            Logger.requireFalse(hasBitmap(), "Le rendu de la portion de page a déjà été effectué.");
            this.bitmap = bitmap;
        }

        /**
         * La région de la page qui est rendue par cette tuile. La région est définie relativement à
         * l'ensemble de la page, où le coin supérieur gauche a les coordonnées (0, 0). Le décalage est
         * spécifié sous la forme d'une fraction des dimensions de la page entre 0 et 1, de sorte que le coin
         * inférieur droit de la page est à (1, 1).
         * <p>Si la valeur de retour est <code>null</code>, alors une page entière est rendue.
         */
        public final WDGraphicObjects.RectF getBounds() {
            return bounds;
        }

        public final int getRotation() {
            return rotation;
        }

        public final int getPageIndex() {
            return pageIndex;
        }

        public final boolean hasBitmap() {
            return bitmap != null;
        }

        /**
         * Recycles the bitmap and drops the reference, so calling it again does nothing and
         * hasBitmap then returns false.
         */
        public final void releaseBitmap() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    public static final class RenderException extends Exception {
        public RenderException(String message) {
            super(message);
        }

        public RenderException(Throwable cause) {
            super(cause);
        }

        public RenderException(String message, int code) {
            super(message);
        }

        public RenderException(Throwable cause, int code) {
            super(cause);
        }
    }

    /**
     * Inner class, so it reads the renderer's maxWidthSize and maxHeightSize. The constructor fits
     * the widest and the tallest page and derives the scale factors from them; scaleSize applies
     * those factors to any page and then refits it in the same mode.
     */
    public final class PageScaler {
        public final FitMode fitMode;
        public SizeF fittedSize, fittedMaxSize;

        public float scaleX, scaleY;

        /**
         * Pages with a zero or negative side return 0x0 and skip the division in computeFit.
         * Example in WIDTH mode with scaleX 1.5: a 400x600 page gets width 600 and height
         * floor(600/(400/600)) = 900.
         */
        public SizeF scaleSize(Size originalSize) {
            if (originalSize.getWidth() > 0 && originalSize.getHeight() > 0) {
                return computeFit(originalSize, originalSize.getWidth() * scaleX, originalSize.getHeight() * scaleY);
            }
            return new SizeF(0f, 0f);
        }

        /**
         * Keeps the aspect ratio and floors the derived side. In HEIGHT mode 400x600 fitted to
         * height 900 gives width 600. The default branch, used for BOTH, first fits the width and
         * falls back to the height when the page would be too tall: 400x600 in 1000x900 first
         * gives height 1500, which is over 900, so the result is 600x900.
         */
        public final SizeF computeFit(Size originalSize, float destWidth, float destHeight) {
            float fitWidth = originalSize.getWidth();
            float fitHeight = originalSize.getHeight();

            switch (fitMode) {
                case NONE:
                    // RAS
                    break;
                case HEIGHT:
                    fitWidth = (float) Math.floor(destHeight / (fitHeight / fitWidth));
                    fitHeight = destHeight;
                    break;
                case WIDTH:
                    fitHeight = (float) Math.floor(destWidth / (fitWidth / fitHeight));
                    fitWidth = destWidth;
                    break;
                default:
                    float ratio = fitWidth / fitHeight;
                    fitHeight = (float) Math.floor(destWidth / ratio);
                    if (fitHeight > destHeight) {
                        fitHeight = destHeight;
                        fitWidth = (float) Math.floor(ratio * fitHeight);
                    }
                    else {
                        fitWidth = destWidth;
                    }
                    break;
            }

            return new SizeF(fitWidth, fitHeight);
        }

        /**
         * In HEIGHT mode computeFit reads only destHeight, and in WIDTH mode only destWidth, so
         * the factor that stays unset in each case has no effect.
         */
        public PageScaler(FitMode fitMode, int destWidth, int destHeight) {
            this.fitMode = fitMode;

            switch (fitMode) {
                case NONE:
                    fittedSize = computeFit(maxWidthSize, destWidth, destHeight);

                    scaleX = 1f;
                    fittedMaxSize = computeFit(maxHeightSize, destWidth, destHeight);
                    break;
                case HEIGHT:
                    // Fits the tallest page to the destination height, and the widest page is then
                    // scaled by the same factor scaleY.
                    fittedMaxSize = computeFit(maxHeightSize, 0f, destHeight);

                    scaleY = fittedMaxSize.getHeight() / maxHeightSize.getHeight();

                    fittedSize = computeFit(maxWidthSize, 0, maxWidthSize.getHeight() * scaleY);
                    break;
                case BOTH:
                    // Three passes: fit the widest page into the destination, fit the tallest page
                    // within the width that scaleX implies, then refit the widest page at the
                    // height that scaleY implies and recompute scaleX. Both factors shrink when
                    // the tallest page would overflow.
                    fittedSize = computeFit(maxWidthSize, destWidth, destHeight);
                    scaleX = fittedSize.getWidth() / maxWidthSize.getWidth();

                    fittedMaxSize = computeFit(maxHeightSize, maxHeightSize.getWidth() * scaleX, destHeight);
                    scaleY = fittedMaxSize.getHeight() / maxHeightSize.getHeight();

                    fittedSize = computeFit(maxWidthSize, destWidth, maxWidthSize.getHeight() * scaleY);
                    scaleX = fittedSize.getWidth() / maxWidthSize.getWidth();
                    break;
                default:
                    // WIDTH mode: the widest page gets the destination width and the tallest page
                    // is scaled by the same factor. Widest 500x700, tallest 400x800 and width 1000
                    // give 1000x1400, scaleX 2 and 800x1600.
                    fittedSize = computeFit(maxWidthSize, destWidth, 0f);

                    scaleX = fittedSize.getWidth() / maxWidthSize.getWidth();
                    fittedMaxSize = computeFit(maxHeightSize, maxHeightSize.getWidth() * scaleX, 0);
                    break;
            }
        }
    }

    public final class RenderHandler extends Handler {
        public static final int RENDER_MESSAGE = 1;

        /**
         * Starts false, so messages are dropped until requestTile turns it on; release turns it
         * off.
         */
        public boolean enabled = false;

        public RenderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            Logger.checkEquals(msg.what, RENDER_MESSAGE, "Type de message non supporté.");

            // When disabled the message is dropped: the tile gets no bitmap and no callback.
            if (this.enabled) {
                switch (msg.what) {
                    case RENDER_MESSAGE:
                        final RenderTask task = (RenderTask) msg.obj;
                        final Tile tile;
                        try {
                            task.renderTile();

                            tile = task.tile;
                            if (tile.hasBitmap()) {
                                // Checked again after rendering because release may have disabled
                                // the handler once LOCK was freed; in that case the new bitmap is
                                // recycled rather than delivered.
                                if (enabled) {
                                    if (listener != null) {
                                        UiThreadHelper.getHandler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The tile's bitmap may have been released before
                                                // this runnable runs on the UI thread, so it is
                                                // checked again.
                                                if (tile.hasBitmap()) {
                                                    listener.onTileReady(tile);
                                                }
                                            }
                                        });
                                    }
                                }
                                else {
                                    task.tile.releaseBitmap();
                                }
                            }
                        }
                        catch (final RenderException e) {
                            // Only the message of the RenderException reaches the listener, on the
                            // UI thread.
                            if (listener != null) {
                                UiThreadHelper.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onError(e.getMessage());
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        }

        public final void disable() {
            this.enabled = false;
        }

        public final void enable() {
            this.enabled = true;
        }

        public final boolean isEnabled() {
            return enabled;
        }
    }
}
