package cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

import app.graphics.BufferData;
import filecopy.FileUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;

/**
 * Loads the images of the application: a name is a drawable of the application (its file name, as
 * packaged) or else a file; a WL image value holds a name or the image's bytes. Images read with
 * useCache are kept (a page cache of soft references) until their file changes or memory runs low.
 */
public class ImageLoader extends PageCache<Bitmap> {

    private static final ImageLoader instance = new ImageLoader();

    /** Images kept behind soft references, dropped when memory runs low. */
    @Override
    public Cache<String, Bitmap> createCache() {
        return new SoftCache<>();
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /** How an image is read. */
    public static class ImageOptions {
        public int downloadType;
        public int zoomType;
        public boolean useCache;
        /** Scaled from the screen density of a packaged image to this screen's. */
        public boolean applyDensity;
        /** Size to scale to (0: the image's own). */
        public int targetWidth;
        public int targetHeight;
        public boolean keepRatio;

        public void setApplyDensity(boolean applyDensity) {
            this.applyDensity = applyDensity;
        }

        public void setTargetSize(int width, int height, boolean keepRatio) {
            this.targetWidth = width;
            this.targetHeight = height;
            this.keepRatio = keepRatio;
        }
    }

    /** What an image is loaded for: it gives the drawable, and the progress bar shown meanwhile (or null). */
    public interface LoadOwner {
        Drawable loadDrawable();

        android.widget.ProgressBar getProgressBar();
    }

    /** The load of its owner's image off the UI thread; the drawable reaches onPostExecute on the UI thread. */
    public abstract static class LoadTask extends android.os.AsyncTask<Void, Void, Drawable> {
        private final LoadOwner owner;

        public LoadTask(LoadOwner owner) {
            this.owner = owner;
        }

        public abstract void showProgress(android.widget.ProgressBar bar);

        public abstract void hideProgress(android.widget.ProgressBar bar);

        /** Runs the load: one after the other with the other serial loads, else at once in the pool. */
        public void start(boolean serial) {
            showProgress(owner.getProgressBar());
            executeOnExecutor(serial ? SERIAL_EXECUTOR : THREAD_POOL_EXECUTOR);
        }

        @Override
        protected Drawable doInBackground(Void... none) {
            return owner.loadDrawable();
        }

        /** The load is over (done or cancelled). */
        public void onFinished() {
            hideProgress(owner.getProgressBar());
        }

        @Override
        public void onPostExecute(Drawable drawable) {
            onFinished();
        }
    }

    public static ImageOptions defaultOptions() {
        ImageOptions options = new ImageOptions();
        options.useCache = true;
        return options;
    }

    private static Context context() {
        return AppContextHolder.instance.context;
    }

    /** The packaged drawable of this file name ("Fond Bleu.png" is fond_bleu), 0 when none. */
    private static int drawableId(String name) {
        String base = new File(name).getName().toLowerCase(Locale.ROOT);
        int dot = base.lastIndexOf('.');
        base = (dot > 0 ? base.substring(0, dot) : base).replaceAll("[^a-z0-9_]", "_");
        return context().getResources().getIdentifier(base, "drawable", context().getPackageName());
    }

    private static Bitmap scale(Bitmap bitmap, ImageOptions options) {
        if (bitmap == null || options == null || options.targetWidth <= 0 || options.targetHeight <= 0) {
            return bitmap;
        }
        int w = options.targetWidth;
        int h = options.targetHeight;
        if (options.keepRatio) {
            float ratio = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
            h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        }
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    private static BitmapFactory.Options decodeOptions(ImageOptions options, Resources res) {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inScaled = options != null && options.applyDensity;
        decode.inTargetDensity = res.getDisplayMetrics().densityDpi;
        return decode;
    }

    /** A packaged image or an image file, null when there is none. */
    public static Bitmap loadFromFile(String path, ImageOptions options, Resources res) {
        boolean cached = options != null && options.useCache;
        Bitmap bitmap = cached ? instance.get(path, 0, 0) : null;
        if (bitmap == null) {
            int id = drawableId(path);
            bitmap = id != 0 ? BitmapFactory.decodeResource(res, id, decodeOptions(options, res))
                    : BitmapFactory.decodeFile(FileUtils.resolveFile(path).getPath());
            if (cached && bitmap != null) {
                instance.put(path, bitmap, 0, 0);
            }
        }
        return scale(bitmap, options);
    }

    public static Bitmap loadFromStream(InputStream in, ImageOptions options) {
        return scale(BitmapFactory.decodeStream(in), options);
    }

    public static Bitmap loadFromBytes(byte[] data, ImageOptions options) {
        return scale(BitmapFactory.decodeByteArray(data, 0, data.length), options);
    }

    /** An image value: its bytes when it holds some (a string names an image), else the image it names. */
    public static Bitmap loadBitmap(WDObjet image, ImageOptions options) {
        byte[] data = image instanceof BufferData ? ((BufferData) image).getData()
                : image.isChaine() && !(image instanceof WDBuffer) ? null : image.getDonneeBinaire();
        return data != null && data.length > 0 ? loadFromBytes(data, options)
                : loadFromFile(image.getString(), options, context().getResources());
    }

    public static Bitmap load(WDObjet image, ImageOptions options) {
        return loadBitmap(image, options);
    }

    public static Drawable loadDrawable(WDObjet image, ImageOptions options) {
        Bitmap bitmap = loadBitmap(image, options);
        return bitmap == null ? null : new BitmapDrawable(context().getResources(), bitmap);
    }

    public static Drawable loadDrawable(String path) {
        return load(path, null);
    }

    public static Drawable load(String path, ImageOptions options) {
        return loadDrawable(path, options, 1, 0, null);
    }

    /**
     * An image of frames side by side (the states of a button, the steps of a progress): with more than
     * one, each frame from first is a state of the drawable, in order (normal, pressed, greyed, focused,
     * hovered: DrawableUtils.parEtat). The frame source (a ProgressFrameSource or a transformation) is
     * not applied here.
     */
    public static Drawable loadDrawable(String path, ImageOptions options, int frames, int first, Object frameSource) {
        Resources res = context().getResources();
        Bitmap bitmap = loadFromFile(path, options, res);
        if (bitmap == null) {
            return null;
        }
        if (frames <= 1) {
            return new BitmapDrawable(res, bitmap);
        }
        Drawable[] states = new Drawable[frames - first];
        int width = bitmap.getWidth() / frames;
        for (int i = first; i < frames; i++) {
            Bitmap frame = Bitmap.createBitmap(bitmap, i * width, 0, width, bitmap.getHeight());
            states[i - first] = new BitmapDrawable(res, frame);
        }
        return DrawableUtils.parEtat(states);
    }

    public static Drawable loadFrames(String path, ImageOptions options, int frames, int first, Object frameSource) {
        return loadDrawable(path, options, frames, first, frameSource);
    }

    public static Drawable loadWithProgress(String path, ImageOptions options, int frames, int first, Object frameSource) {
        return loadDrawable(path, options, frames, first, frameSource);
    }

    /** The image file changed: the next load reads it again. */
    public void notifyFileChanged(String path, int kind, int options) {
        remove(path, 0, 0);
    }

    public void refresh(String path, int kind, int options) {
        notifyFileChanged(path, kind, options);
    }
}
