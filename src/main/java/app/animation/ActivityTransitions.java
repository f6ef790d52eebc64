/*
 * Plays animations over an area of a window and sets activity open and close transitions.
 * prepareAnimation clamps a rectangle to the component or to its window's container, shifts it
 * into window coordinates and builds a TransitionOverlay. The overlay snapshots that area and adds
 * itself to the WindowManager. playAnimation takes a second snapshot, switches the overlay's image
 * using the animation resources and removes the overlay. The static currentOverlay links these two
 * calls, so they must alternate: prepare, then play. resolveAnimationId maps the type constants to
 * resource ids, and applyActivityTransition uses it when an activity opens and closes.
 */
package app.animation;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.activite.WDActivityListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.Arrays;

import app.activity.ActivityController;
import app.activity.ActivityIntents;
import app.binding2.BorderedView;
import app.color.ColorUtils;
import app.message.MessageBundles;
import app.scheduling.UiDelay;
import fr.pcsoft.wdjava.core.WDObjet;
import app.util.AsyncOperation;
import logging.Logger;
import ui.ChildElement;
import ui.slidemenu.SlideMenu;

/** Transitions d'activité et animations de zones de fenêtre.
* <p>La classe {@link TransitionOverlay} superpose à la fenêtre une capture de la zone animée.
* La capture de la vue initiale est prise à la préparation, celle de la vue cible au lancement de l'animation ;
* l'ImageSwitcher dont elle hérite assure la transition de l'une à l'autre.</p>*/
public class ActivityTransitions {

	/**
	 * Transition modes read by applyActivityTransition; each is a multiple of 65536, so these
	 * values sit apart from the small animation type numbers below.
	 */
	public static final int NO_ANIMATION = 0;
	public static final int MODE_PUSH = 65536;
	public static final int MODE_OVERLAP = 131072;
	public static final int MODE_FLIP = 196608;

	/**
	 * UNSET and DEFAULT share -1; in applyActivityTransition, DEFAULT leaves both animation types
	 * unset.
	 */
	public static final int UNSET = -1;
	public static final int DEFAULT = -1;
    /**
     * Animation types understood by resolveAnimationId; the reserved values 10 to 14 have no case
     * there.
     */
    public static final int FADE = 1;
	public static final int SLIDE_RIGHT = 2;
    public static final int SLIDE_LEFT = 3;
    public static final int SLIDE_UP = 4;
    public static final int SLIDE_DOWN = 5;
	public static final int OVERLAP_RIGHT = 6;
	public static final int OVERLAP_LEFT = 7;	
	public static final int OVERLAP_UP = 8;
	public static final int OVERLAP_DOWN = 9;
	public static final int RESERVED_10 = 10;
	public static final int RESERVED_11 = 11;
	public static final int RESERVED_12 = 12;
	public static final int RESERVED_13 = 13;
	public static final int RESERVED_14 = 14;
	public static final int SEPARATE_DOWN = 15;
	public static final int FLIP_HORIZONTAL = 16;

	/**
	 * Set by prepareAnimation and cleared by playAnimation, which links the two calls.
	 */
	public static TransitionOverlay currentOverlay;

	/**
	 * Gives the same id as resolveAnimationId for the same arguments.
	 */
	public static int getAnimationResId(final Resources resources, final int type, final boolean in) {
		return resolveAnimationId(resources, type, in);
	}
	
	/** Crée un ColorStateList avec la couleur spécifiée. */
    public static ColorStateList solidColorList(final int color) {
        // An empty state set matches every state, so the list returns color whatever the view's
        // state.
        return new ColorStateList(new int[][] { new int[0] }, new int[] { color });
    }
    
	 /** Crée un RippleDrawable dont l'opacité de la couleur est limitée à 200. */
    public static RippleDrawable createRipple(final int color, final Drawable content, final Drawable mask) {
        // Alpha is capped at 0xC8 (200): a color with alpha 255 gets 200, one with alpha 128 keeps
        // 128.
        int rippleColor = ColorUtils.withAlpha(color, Math.min(0xC8, ColorUtils.alpha(color)));
        return new RippleDrawable(solidColorList(rippleColor), content, mask);
    }
	
	
	/**
	 * Joue l'animation préparée au préalable par prepareAnimation.
	 *
	 * @param codeAnimation Forme de l'animation à jouer (voir les constantes ci-dessus)
	 * @param duree Durée en centièmes de seconde
	 */
	public static final void playAnimation(final int codeAnimation, final int duree) {
		// Calling this without a prior prepareAnimation raises the framework error.
		if (currentOverlay == null) {
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_APPEL_ANIMATION_JOUE"));        			
		}
		// duree is in hundredths of a second: 50 becomes 500 ms, and a negative value becomes 0.
		try {
			// durée: passage à une précision de millisecondes
			currentOverlay.animate(codeAnimation, Math.max(0, duree * 10), true);
		}
		finally {
			// Runs even if animate throws; the overlay is removed only while still attached,
			// because the out-animation's end callback also calls dismiss.
			if (currentOverlay.getParent() != null) {
				currentOverlay.dismiss();
			}
			// Cleared in every case, so the next prepareAnimation is accepted.
			currentOverlay = null;
		}
	}

	/**
	 * ImageSwitcher added directly to the WindowManager over the animated area; it is its own view
	 * factory and the listener for its out-animation.
	 */
	public static final class TransitionOverlay extends ImageSwitcher implements ViewSwitcher.ViewFactory, Animation.AnimationListener {

		/**
		 * Area in window coordinates, given by the constructor; set to null by releaseSnapshots.
		 */
		public Rect bounds = new Rect();
		public BitmapDrawable startSnapshot = null;
		public BitmapDrawable endSnapshot = null;
		/**
		 * Deferred step that shows endSnapshot; dismiss delivers it.
		 */
		public AsyncOperation<Void> pendingAnimation = null;

		public TransitionOverlay(Activity activity, Rect rect) {
			super(activity);
			// The factory must be set before setImageDrawable, because the switcher's two
			// ImageViews come from makeView.
			setFactory(this);
			bounds = rect;
			// fenêtre superposée opaque, sans animation de fenêtre
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.format = PixelFormat.OPAQUE;
            params.windowAnimations = 0;
            // non focalisable, écran maintenu allumé, disposition dans tout l'écran
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                         | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                         | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // positionnement absolu depuis le coin supérieur gauche
            params.gravity = Gravity.LEFT | Gravity.TOP;
            // The window's position and size equal the rectangle, e.g. bounds (10, 80, 310, 380)
            // give a 300 by 300 window at x 10, y 80.
            params.x = bounds.left;
            params.y = bounds.top;
            params.width = bounds.width();
            params.height = bounds.height();
            setLayoutParams(params);
            // prend une copie de l'état actuel, attribuée à l'ImageSwitcher
            Bitmap startBmp = captureSnapshot();
            if (startBmp != null) {
                startSnapshot = new BitmapDrawable(activity.getResources(), startBmp);
                // Each setImageDrawable fills the hidden child and shows it; after these two calls
                // the snapshot is on display and the other child is blank.
                setImageDrawable(null);
                setImageDrawable(startSnapshot);
            }
            // place la vue au-dessus de la fenêtre
            final WindowManager manager = activity.getWindowManager();
            if (manager != null) {
                manager.addView(this, params);
            }
            UiDelay.pauseFor(-1);
		}
		
		/**
		 * Copies the bounds area out of the decor view's drawing cache into a new bitmap; returns
		 * null when the area has zero or negative width or height.
		 */
		public final Bitmap captureSnapshot() {
		    final Activity activity = (Activity) getContext();
		    if (activity != null) {
                // la destruction du cache le force à se remplir avec la bmp actuelle
                final View view = activity.getWindow().getDecorView();
                // The previous cache setting is restored in the finally block on every path.
                boolean wasCacheEnabled = view.isDrawingCacheEnabled();
                view.setDrawingCacheEnabled(true);
                try {
                    view.destroyDrawingCache();
                    Bitmap viewBitmap = view.getDrawingCache();
                    int width = bounds.width();
                    int height = bounds.height();
                    if (width > 0 && height > 0) {
                        // vérifie la largeur
                        if ((bounds.left + width) > viewBitmap.getWidth()) {
                            width =  viewBitmap.getWidth() - bounds.left;
                        }
                        // vérifie la hauteur
                        if ((bounds.top + height) > viewBitmap.getHeight()) {
                            height =  viewBitmap.getHeight() - bounds.top;
                        }
                        // extrait de la capture
                        return Bitmap.createBitmap(viewBitmap, bounds.left, bounds.top, width, height);
                    }
                } finally {
                    view.setDrawingCacheEnabled(wasCacheEnabled);
                }
            }
            return null;
		}

		/**
		 * Loads the in and out animations for type with duration in ms, snapshots the area again
		 * and switches to that image, so the start image plays out and the end image plays in.
		 * Nothing happens if the overlay is detached or a resource id is not positive.
		 */
		public final void animate(int type, int duration, boolean async) {
		    if (getParent() != null) {
    			// Resources and animations come from the current activity, not from the overlay's
    			// own context.
    			final Context context = ActivityIntents.currentActivity;
    			final Resources resources = context.getResources();
    			final int in = resolveAnimationId(resources, type, true);
    			Logger.assertDifferent(in, 0L, "Animation non trouvée.");
    			if (in > 0) {
    				final Animation animIn = AnimationUtils.loadAnimation(context, in);
    				animIn.setDuration(duration);
    				setInAnimation(animIn);
    				final int out = resolveAnimationId(resources, type, false);
    				Logger.assertDifferent(out, 0L, "Animation non trouvée.");
    				if (out > 0) {
    					final Animation animOut = AnimationUtils.loadAnimation(context, out);
    					animOut.setDuration(duration);
    					setOutAnimation(animOut);
    					// Only the out-animation reports its end, and that end triggers dismiss.
    					animOut.setAnimationListener(this);
    					// Taken at play time, so it shows the area as it is after any changes made
    					// since prepareAnimation.
    					Bitmap viewBitmap = captureSnapshot();
    					if (viewBitmap != null) {
    					    endSnapshot = new BitmapDrawable(resources, viewBitmap);
    	                    if (async) {
    	                        // l'image cible est appliquée par une opération différée
    	                        pendingAnimation = new AsyncOperation<Void>() {
    	                            @Override
    	                            public void execute() {
    	                                setImageDrawable(endSnapshot);        
    	                            }
    	                        };
    	                        try {
                                    pendingAnimation.start();
                                }
                                catch (Exception e) {
                                    Logger.logError("Erreur exception durant l'animation.", e);
                                }
    	    					} else {
                                // Without async the switch happens at once, and both animations
                                // start right away.
                                setImageDrawable(endSnapshot);
                            }
    					}
    				}
    			}
		    }
		}

		/** libère les bitmaps des captures. */
		public final void releaseSnapshots() {
		    // Already-recycled bitmaps are not recycled again; fields are set to null, so a second
		    // call does nothing to the bitmaps.
		    if (startSnapshot != null) {
		        final Bitmap bitmap = startSnapshot.getBitmap();
		        if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
		        startSnapshot = null;
		    }
		    if (endSnapshot != null) {
		        final Bitmap bitmap = endSnapshot.getBitmap();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
		        }
		        endSnapshot = null;
		    }
		    // Once this has run, captureSnapshot must not be called, since it reads bounds.
		    bounds = null;
		    pendingAnimation = null;
		}

		/**
		 * Removes the overlay from the window manager if its context is an activity, then delivers
		 * the deferred step if one is still set.
		 */
		public final void dismiss() {
			final Context context = getContext();
			if (context != null && context instanceof Activity) {
    			Activity activity = (Activity) context;
    			final WindowManager manager = activity.getWindowManager();
    			if (manager != null) {
    				manager.removeView(this);
    			}
			}
			if (pendingAnimation != null) {
			    pendingAnimation.deliver();
			}
		}
		
        /**
         * Detaching from the window frees both snapshot bitmaps.
         */
        @Override
        public void onDetachedFromWindow() {
		    super.onDetachedFromWindow();
		    releaseSnapshots();
		}

        @Override
		public View makeView() {
			// setFactory calls this for each of the switcher's two children; CENTER draws the
			// snapshot at its own size, without scaling.
			final ImageView imageView = new ImageView(ActivityIntents.currentActivity);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			return imageView;
		}

		@Override
		public void onAnimationStart(Animation animation) {}

		@Override
		public void onAnimationRepeat(Animation animation) {}

		@Override
		public void onAnimationEnd(Animation animation) {
			dismiss();
		}

	}

	/**
	 * FADE maps to the framework's fade_in and fade_out. Each other known type builds a name and
	 * looks it up among the anim resources of the package given by getPackageRacine; getIdentifier
	 * gives 0 when no such resource exists.
	 */
	public static final int resolveAnimationId(final Resources resources, final int type, final boolean in) {
		String localName =  "";
		switch (type) {
            case FADE:
            	if (in) {
            		return android.R.anim.fade_in;
            	}
            	return android.R.anim.fade_out;
            case OVERLAP_RIGHT: localName = "overlap_right"; break;
            case OVERLAP_LEFT:  localName = "overlap_left"; break;
            case OVERLAP_DOWN:  localName = "overlap_down"; break;
            case OVERLAP_UP:    localName = "overlap_up"; break;
            case SLIDE_RIGHT:   localName = "slide_right"; break;
            case SLIDE_LEFT:    localName = "slide_left"; break;
            case SLIDE_DOWN:    localName = "slide_down"; break;
            case SLIDE_UP:      localName = "slide_up"; break;
            case SEPARATE_DOWN: localName = "separate_down"; break;
            case FLIP_HORIZONTAL:  localName = "flip_horizontal"; break;
            default: Logger.assertFail("Type d'animation non reconnu."); 
		}
		// E.g. SLIDE_UP with in false gives slide_up_out.
		localName += (in ? "_in" : "_out");
		return resources.getIdentifier(localName, "anim", WDAppelContexte.getContexte().d().getPackageRacine());
	}

	/**
	 * Prépare une animation à jouer ultérieurement par playAnimation.
	 *
	 * @param component Composant auquel s'applique l'animation (obligatoire).
	 * @param x Abscisse en pixels
	 * @param y Ordonnée en pixels
	 * @param largeur Largeur en pixels
	 * @param hauteur Hauteur en pixels
	 */
	public static final void prepareAnimation(final BorderedView component, final int x, final int y, final int largeur, final int hauteur) {
		// Preparing a second time without playing raises the framework error.
		if (currentOverlay != null) {
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_APPEL_ANIMATION_PREPARE"));
		}
		final Rect bounds = new Rect();
		// -1 sur toutes les coordonnées indique que l'animation s'étend à tout le composant.
		View compPrincipal;
		// All four values at -1 select the component's whole main view, from 0,0 to its width and
		// height.
		if (x == -1 && y == -1 && largeur == -1 && hauteur == -1) {
			compPrincipal = component.getCompPrincipal();
			bounds.right = compPrincipal.getWidth();
			bounds.bottom = compPrincipal.getHeight();
		}
		else {
		    // composant : fenêtre, sinon sa fenêtre mère
		    WDFenetre wdWindow = component.checkType(WDFenetre.class);
		    if (wdWindow == null) {
		        wdWindow = (WDFenetre) component.getFenetreMere();
		    }
		    compPrincipal = wdWindow.getCompConteneur();
			final int componentWidth = compPrincipal.getWidth();
			final int componentHeight = compPrincipal.getHeight();
			// borne le rectangle aux dimensions du conteneur
			bounds.left = Math.min(Math.max(0, x), componentWidth);
			bounds.top  = Math.min(Math.max(0, y), componentHeight);
			bounds.right = Math.min(Math.max(0, bounds.left + largeur), componentWidth);
			bounds.bottom = Math.min(Math.max(0, bounds.top + hauteur), componentHeight);
		}
		
		final int[] coords = new int[2];
		// Shifts the rectangle by the view's position in its window, e.g. a view at (0, 75) moves
		// top 100 to 175.
		compPrincipal.getLocationInWindow(coords);
		// passage en coordonnées de la fenêtre
		bounds.left += coords[0];
		bounds.top += coords[1];
		bounds.right += coords[0];
		bounds.bottom += coords[1];
		// The overlay is built on the current activity, which must be the one showing the
		// component.
		currentOverlay = new TransitionOverlay(ActivityIntents.currentActivity, bounds);
	}

	/**
	 * Applies anim1 at once to the opening of the activity and keeps anim2 for its closing; a
	 * one-shot listener applies anim2 when the activity finishes and then removes itself.
	 */
	public static final void applyActivityTransition(final ActivityController controller, final int value) {
	    int anim1 = -1;
	    int anim2 = -1;
	    switch (value) {
	        // Both types stay at -1, so in and out stay 0 when the activity opens and when it
	        // closes.
	        case DEFAULT: {
	            break;
	        }
	        // Push slides left when the activity opens and right when it closes.
	        case MODE_PUSH: {
	            anim1 = SLIDE_LEFT;
	            anim2 = SLIDE_RIGHT;
	            break;
	        }
	        case MODE_OVERLAP: {
	            anim1 = OVERLAP_UP;
	            anim2 = SEPARATE_DOWN;
	            break;
	        }
	        case MODE_FLIP: {
	            anim1 = FLIP_HORIZONTAL;
	            anim2 = anim1;
	            break;
	        }
	        default: {
	            Logger.assertFail("Type d'animation non reconnu.");
	            // traité comme NO_ANIMATION
	        }
	        case NO_ANIMATION: {
	            // animation seulement pour une fenêtre maximisée dont le champ courant est dans
	            // (ou est) une zone répétée ou un SlideMenu, hors d'un ChildElement
	            boolean skip = true;
	            if (controller.getFenetre() != null && controller.getFenetre().isMaximisee()) {
	                final WDObjet current = WDAppelContexte.getContexte().J0();
	                if (current != null) {
	                    final BorderedView view = current.checkType(BorderedView.class);
	                    if (view != null) {
	                        skip = view.checkType(fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee.class) == null
	                                && view.checkType(SlideMenu.class) == null
	                                && view.getParentOfType(fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee.class) == null
	                                && view.getParentOfType(SlideMenu.class) == null;
	                        // Being inside a ChildElement overrides the looper or SlideMenu match.
	                        if (!skip && view.getParentOfType(ChildElement.class) != null) {
	                            skip = true;
	                        }
	                    }
	                }
	            }
	            if (skip) {
	                return;
	            }
	            // When not skipped, NO_ANIMATION uses the same slides as MODE_PUSH.
	            anim1 = SLIDE_LEFT;
                anim2 = SLIDE_RIGHT;
	            break; 
	        }
	    }
	    final Resources res = controller.getActivity().getResources();
	    int in = 0;
	    int out = 0;
	    // in and out stay 0 when no type was chosen.
	    if (anim1 != -1) {
		    in = resolveAnimationId(res, anim1, true);
		    out = resolveAnimationId(res, anim1, false);
	    }
	    // Resource ids pass this check, and 0 among them, which overridePendingTransition takes as
	    // no animation.
	    if (in >= 0 && out >= 0) {
    		controller.getActivity().overridePendingTransition(in, out);
	    }
	    // Copied into a final local so the anonymous listener can read it.
	    final int finalOut = anim2;
	    controller.getFenetre().ajouterEcouteurActivite(new WDActivityListener() {
            @Override
            public void onFinish(final Activity activity) {
                try {
                    final Resources res = activity.getResources();
                    int in = 0;
                    int out = 0;
                    if (finalOut != -1) {
                        // animation appliquée à la fermeture de l'activité
                        in = resolveAnimationId(res, finalOut, true);
                        out = resolveAnimationId(res, finalOut, false);
                    }
                    if (in >= 0 && out >= 0) {
                        activity.overridePendingTransition(in, out);
                    }
                } finally {
                    // The listener removes itself after its first finish, even if the override
                    // throws.
                    if (controller != null && controller.getFenetre() != null) {
                        controller.getFenetre().supprimerEcouteurActivite(this);
                    }
                }
            }
        });
	}
	
	/**
	 * All eight radii (an x and a y for each corner) are radius/2 in integer division, so 9 gives
	 * 4.
	 */
	public static Drawable createRoundedBackground(int radius) {
	    float[] cr = new float[8];
        Arrays.fill(cr, radius/2);
        RoundRectShape rr = new RoundRectShape(cr, null, null);
        return new ShapeDrawable(rr);
    }
	
}
