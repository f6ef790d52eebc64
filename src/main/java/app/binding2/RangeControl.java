/*
 * Holds an integer value kept between a minimum and a maximum, plus a foreground progress image
 * and a background image, for a view that each subclass builds in createView. Bounds changes go
 * through clampAndSetBounds, which pulls the value inside the new limits before onBoundsChanged
 * stores them. Value changes go through setValue, which clamps and calls onValueChanged only when
 * the value really changes. Image loading options are packed one byte each into imageFlags and
 * backgroundFlags, so the one-argument image setters reuse whatever the full setters last wrote.
 * The WD-typed getters and setters and getPropInternal/setPropInternal wrap the same int methods
 * for the host framework.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.activity.ActivityIntents;
import app.drawable.GravityBitmapDrawable;
import app.drawable.ProgressFrameSource;
import app.message.MessageBundles;
import app.table.column.ComponentContext;
import app.ui2.UiThreadHelper;
import cache.ByteUtils;
import cache.ImageLoader;
import progress.ProgressControl;
import ui.ChildElement;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public abstract class RangeControl extends BaseComponent {
   public static final int FLAG_BIT4 = 4;
   /**
    * Bit of orientationFlags that marks a vertical layout; isVertical and setOrientation touch
    * only this bit, so other bits are kept.
    */
   public static final int FLAG_EXT = 1;
   public static final int FLAG_BIT2 = 2;
   public int initialValue = 0;
   public int value = 0;
   public int maxValue = 0;
   public int minValue = 0;
   public String image = null;
   /**
    * Packed progress image options, one byte per field: download type at shift 0, zoom at 8, two
    * position codes at 16 and 24, frame count at 32.
    */
   public long imageFlags = 1100820250625L;
   public String backgroundImage = null;
   /**
    * Same layout as imageFlags for the background image, without the frame count byte.
    */
   public long backgroundFlags = 1100820250625L;
   public int orientationFlags = 0b0;

   public abstract View createView(Context context);

   public abstract void applyBackgroundImage(Drawable bgDrawable);

   public abstract void applyProgressImage(Drawable bitmapDrawable);


   public RangeControl() {
      super();
      this.initView();
   }

   public RangeControl(ComponentContext context) {
      super(context);
      this.initView();
   }

   /**
    * Runs from both constructors, so the subclass's createView is called before the subclass's own
    * field initializers have run. The view is added to the container only when externalContainer
    * is null.
    */
   private final void initView() {
      View view = this.createView(ActivityIntents.getContext());
      if(externalContainer == null) {
         ((ViewGroup)this.getCompConteneur()).addView(view);
      }

   }

   // Keeps the current value inside the new bounds before applying them
   private final void clampAndSetBounds(int newMin, int newMax) {
      int oldMax = this.maxValue;
      int oldMin = this.minValue;
      // A reversed pair collapses to one point: newMin 10 and newMax 5 give min 5, so the range
      // becomes 5..5.
      int min = newMin > newMax? newMax : newMin;
      if(newMax != oldMax || min != oldMin) {
         // Clamps against the top first, then the bottom. With bounds 0..100 and value 50,
         // setMinValue(60) moves the value to 60. A value moved here does not go through
         // onValueChanged.
         this.value = this.value > newMax? newMax : this.value;
         this.value = this.value < min? min : this.value;
         this.onBoundsChanged(min, newMax);
      }
   }

   /**
    * Overridable hook. An override must still store both bounds, or getMinValue, getMaxValue and
    * the clamping in setValue keep using the old limits.
    */
   public void onBoundsChanged(int newMin, int newMax) {
      this.minValue = newMin;
      this.maxValue = newMax;
   }

   public final boolean isVertical() {
      return (this.orientationFlags & FLAG_EXT) > 0;
   }

   @Override
   public View findViewInterceptMoveMotionEvent() {
      // Returns the main view only for an active control that is not a ProgressControl, and null
      // otherwise.
      return this.isActive() && !(this instanceof ProgressControl)? this.getCompPrincipal():null;
   }

   @Override
   public void raz(boolean força) {
      // The reset goes through setValeur, so it checks UI access and fires no modification
      // callback. The flag argument is ignored.
      this.setValeur(this.initialValue);
   }

   public final int getMaxValue() {
      return this.maxValue;
   }

   @Override
   public void release() {
      super.release();
      this.image = null;
      this.backgroundImage = null;
   }

   public final int getMinValue() {
      return this.minValue;
   }

   /**
    * Rebuilds the full option set from imageFlags: position from the bytes at shifts 24 and 16,
    * zoom from 8, download type from 0 and frame count from 32. Only the path changes.
    */
   public void setImage(String path) {
      this.setImage(path,
              ByteUtils.combineCodes(ByteUtils.extractByte(this.imageFlags, 24), ByteUtils.extractByte(this.imageFlags, 16)),
              ByteUtils.extractByte(this.imageFlags, 8),
              ByteUtils.extractByte(this.imageFlags, 0),
              ByteUtils.extractByte(this.imageFlags, 32));
   }

   public final void setImage(String path, int imagePosition, int zoomType, int downloadType) {
      this.setImage(path, imagePosition, zoomType, downloadType, 1);
   }

   public final void setImage(String path, int imagePosition, int zoomType, int downloadType, int numFrames) {
      Drawable bitmap = null;
      // A null or empty path stores an empty name and passes a null drawable to
      // applyProgressImage, which clears the image. The options below are still recorded.
      if(path != null && !path.equals("")) {
         this.image = path;
         ImageLoader.ImageOptions loadOptions = new ImageLoader.ImageOptions();
         loadOptions.downloadType = downloadType;
         loadOptions.zoomType = zoomType;
         loadOptions.useCache = true;
         // More than one frame loads a frame strip through a ProgressFrameSource sized to
         // numFrames; otherwise a single image is loaded.
         if(numFrames > 1) {
            bitmap = ImageLoader.loadFrames(path, loadOptions, numFrames, 0, new ProgressFrameSource(numFrames));
         } else {
            bitmap = ImageLoader.load(path, loadOptions);
         }

      } else {
         this.image = "";
      }

      // Each (byte) cast keeps only the low 8 bits of its argument; for example, 300 frames is
      // passed on as 44.
      this.imageFlags = ByteUtils.setByte(this.imageFlags, 0, (byte)downloadType);
      this.imageFlags = ByteUtils.setByte(this.imageFlags, 8, (byte)zoomType);
      this.imageFlags = ByteUtils.setByte(this.imageFlags, 16, (byte)ByteUtils.toLegacyCode(imagePosition));
      this.imageFlags = ByteUtils.setByte(this.imageFlags, 24, (byte)ByteUtils.resolveCode(imagePosition));
      // The updated word is also handed to a GravityBitmapDrawable, so the drawable positions
      // itself with the same options.
      long flapsLong = this.imageFlags = ByteUtils.setByte(this.imageFlags, 32, (byte)numFrames);
      if(bitmap != null && bitmap instanceof GravityBitmapDrawable) {
         ((GravityBitmapDrawable)bitmap).setParams(flapsLong);
      }

      this.applyProgressImage(bitmap);
   }

   public final int getValue() {
      return this.value;
   }

   @Override
   public void setImageFond(String path) {
      // Same unpacking as setImage(String), without the frame count byte.
      this.setImageFond(path, ByteUtils.combineCodes(ByteUtils.extractByte(this.backgroundFlags, 24), ByteUtils.extractByte(this.backgroundFlags, 16)), ByteUtils.extractByte(this.backgroundFlags, 8), ByteUtils.extractByte(this.backgroundFlags, 0));
   }

   public final void setImageFond(String path, int imagePosition, int zoomType, int downloadType) {
      Drawable drawable = null;
      if(path != null && !path.equals("")) {
         this.backgroundImage = path;
         ImageLoader.ImageOptions options = new ImageLoader.ImageOptions();
         options.downloadType = downloadType;
         options.zoomType = zoomType;
         options.useCache = true;
         drawable = ImageLoader.load(path, options);

      } else {
         this.backgroundImage = "";
      }

      this.backgroundFlags = ByteUtils.setByte(this.backgroundFlags, 0, (byte)downloadType);
      this.backgroundFlags = ByteUtils.setByte(this.backgroundFlags, 8, (byte)zoomType);
      this.backgroundFlags = ByteUtils.setByte(this.backgroundFlags, 16, (byte)ByteUtils.toLegacyCode(imagePosition));
      long flapsLong = this.backgroundFlags = ByteUtils.setByte(this.backgroundFlags, 24, (byte)ByteUtils.resolveCode(imagePosition));
      if(drawable != null && drawable instanceof GravityBitmapDrawable) {
         ((GravityBitmapDrawable)drawable).setParams(flapsLong);
      }

      // Without a drawable, the control falls back to the default style's background color instead
      // of keeping an old image.
      if(drawable != null) {
         this.applyBackgroundImage(drawable);
      } else {
         this.appliquerCouleurFond(defaultStyle.backgroundColor);
      }

   }

   public final void setOrientation(boolean vertical) {
      if(vertical) {
         this.orientationFlags |= FLAG_EXT;
      } else {
         this.orientationFlags &= ~FLAG_EXT;
      }

   }

   @Override
   public WDChaine getImageFond() {
      return new WDChaine(this.backgroundImage);
   }

   /**
    * The framework callbacks are posted through UiThreadHelper to run later, and only when
    * flagModif is true. The reactive coordinator is notified on every call, including programmatic
    * changes.
    */
   public void onValueChanged(int oldValue, boolean flagModif) {
      if(flagModif) {
         UiThreadHelper.postMessage(new Runnable() {
            @Override
            public void run() {
               RangeControl.this.onModifChamp();
               RangeControl.this.appelPCode_TLM(17, 9);
               if(RangeControl.this.ownerWindow != null) {
                  ((ChildElement)RangeControl.this.ownerWindow).appelPCode(17);
               }

            }
         }, false);
      }

      this.notifyReactiveCoordinatorOnPropertyChanged(EWDPropriete.PROP_VALEUR);
   }

   @Override
   public WDObjet getPropInternal(EWDPropriete propId) {
      switch(propId) {
      case PROP_VALEURINITIALE:
         return new WDEntier4(this.initialValue);
      case PROP_IMAGE:
         return new WDChaine(this.image);
      default:
         return super.getPropInternal(propId);
      }
   }

   public final void setMaxValue(int maxint) {
      this.clampAndSetBounds(this.minValue, maxint);
   }

   @Override
   public void setPropInternal(EWDPropriete propId, WDObjet value) {
      switch(propId) {
      case PROP_VALEURINITIALE:
         this.setValeurInitiale(value.getInt());
         break;
      case PROP_IMAGE:
         this.setImage(value.getString());
         break;
      default:
         super.setPropInternal(propId, value);
      }

   }

   /**
    * Once the window exists, this raises the read-only error. The initial value also becomes the
    * current value, clamped to the bounds, without the modification callback.
    */
   public void setValeurInitiale(int valeur) {
      if(isFenetreCree()) {
         WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#PROPRIETE_LECTURE_SEULE", MessageBundles.getPropertyMessage("#VALEUR_INITIALE")));
      }

      this.initialValue = valeur;
      this.setValue(valeur, false);
   }

   public final void setMinValue(int minint) {
      this.clampAndSetBounds(minint, this.maxValue);
   }

   @Override
   public WDObjet getValeur() {
      return new WDEntier4(this.getValue());
   }

   @Override
   public void setValeur(WDObjet objet) {
      this.setValeur(objet.getInt());
   }

   @Override
   public void setBorneMin(WDObjet objet) {
      this.setBorneMin(objet.getInt());
   }

   @Override
   public void setBorneMax(WDObjet objet) {
      this.setBorneMax(objet.getInt());
   }

   @Override
   public WDObjet getBorneMax() {
      return new WDEntier4(this.getMaxValue());
   }

   /**
    * Clamps to minValue, then to maxValue. With bounds 0..100, 150 becomes 100; if the value is
    * already 100, nothing is called.
    */
   public final void setValue(int newValue, boolean callListener) {
      newValue = newValue < this.minValue? this.minValue:newValue;
      newValue = newValue > this.maxValue? this.maxValue:newValue;
      if(this.value != newValue) {
         int oldValue = this.value;
         this.value = newValue;
         this.onValueChanged(oldValue, callListener);
      }

   }

   @Override
   public WDBooleen getVertical() {
      return new WDBooleen(this.isVertical());
   }

   @Override
   public void setValeur(int value) {
      // Checks UI access before the change. Changes made through this path never trigger the
      // modification callback.
      this.checkUIAccess();
      this.setValue(value, false);
   }

   public void setBorneMin(int minval) {
      // Keeps the current maximum and clamps the value to the new lower bound.
      this.setMinValue(minval);
   }

   @Override
   public WDObjet getBorneMin() {
      return new WDEntier4(this.getMinValue());
   }

   public void setBorneMax(int maxval) {
      // Keeps the current minimum and clamps the value to the new upper bound.
      this.setMaxValue(maxval);
   }
}
