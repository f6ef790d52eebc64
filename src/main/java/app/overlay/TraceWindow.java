package app.overlay;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.activity.ActivityIntents;
import app.message.MessageBundles;
import app.scheduling.ChartConstants;
import app.util.MessageLoop;
import app.util.StringUtils;
import compat.PlatformSupport;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import logging.Logger;
import com.quaveren.eaglelinq.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * PopupWindow flottante, ancrée sur l'activité courante, qui affiche une liste de lignes de trace.
 *
 * <p>Fonctionnalités :
 * <ul>
 *   <li>Déplacement par drag de la barre de titre.</li>
 *   <li>Redimensionnement par drag de la poignée de redimensionnement.</li>
 *   <li>Réduction/expansion via le bouton de basculement.</li>
 *   <li>Changement de taille de texte par geste pinch (ScaleGestureDetector).</li>
 *   <li>Sélection de lignes et copie dans le presse-papiers via le menu de contexte.</li>
 *   <li>Option d'affichage des caractères de contrôle (tabulation, \r, escape).</li>
 *   <li>Persistance de la position, taille, collapsed et taille de texte via SharedPreferences.</li>
 * </ul>
 *
 * <p>Design singleton : accès via {@link #getInstance()}.
 * La fenêtre est recréée ({@code dismiss} + {@code show}) lors d'un changement d'activité afin
 * de rester attachée au bon décor.</p>
 *
 * <p>Toutes les coordonnées {@code position} sont en coordonnées écran absolues ; la méthode
 * {@link #moveWindow(int, int)} convertit en coordonnées relatives avant de les passer à
 * {@link PopupWindow#update}.</p>
 */
public class TraceWindow extends PopupWindow
		implements Overlay, Application.ActivityLifecycleCallbacks {

	/** Clé SharedPreferences : largeur de la fenêtre en pixels. */
	public static final String KEY_WIDTH = "#__wm_trace_window_width__";
	/** Clé SharedPreferences : hauteur de la fenêtre en pixels. */
	public static final String KEY_HEIGHT = "#__wm_trace_window_height__";
	/** Clé SharedPreferences : position X en coordonnées écran absolues. */
	public static final String KEY_X = "#__wm_trace_window_x__";
	/** Clé SharedPreferences : position Y en coordonnées écran absolues. */
	public static final String KEY_Y = "#__wm_trace_window_y__";
	/** Clé SharedPreferences : taille de texte en sp. */
	public static final String KEY_TEXT_SIZE = "#__wm_trace_window_text_size__";
	/** Clé SharedPreferences : état réduit (true = réduite, false = agrandie). */
	public static final String KEY_COLLAPSED = "#__wm_trace_window_collapsed__";
	/** Clé SharedPreferences : affichage des caractères de contrôle. */
	public static final String KEY_SHOW_CONTROL_CHARS = "#__wm_trace_window_show_control_chars__";

	/** Taille minimale de la fenêtre en pixels (largeur et hauteur). */
	public static final int MIN_SIZE = ChartConstants.toPixels(150.0F, ChartConstants.DP);
	/** Singleton de la fenêtre (initialisé en synchronisé dans {@link #getInstance()}). */
	public static TraceWindow instance = null;


	/** Contenu racine de la PopupWindow (vue gonflée depuis wm_trace_popup_window_content). */
	public View contentView = null;
	/** Liste déroulante des lignes de trace. */
	public RecyclerView logList;
	/** Adaptateur gérant les lignes, la sélection et la taille de texte. */
	public TraceAdapter adapter;
	/** Vue ancre de l'activité courante (décor de la fenêtre de l'activité). */
	public View rootView;
	/** Menu contextuel (long appui sur la liste). */
	public TraceContextMenu contextMenu;
	/** Poignée de redimensionnement de la fenêtre. */
	public View resizeHandle;
	/** Barre de titre servant de zone de déplacement. */
	public View titleBar;
	/** Bouton qui vide et masque la fenêtre. */
	public View hideButton;
	/** Bouton de réduction/expansion. */
	public ImageButton expandButton;
	/** Détecteur de gestes de pincement pour le changement de taille de texte. */
	public ScaleGestureDetector scaleDetector;
	/** Détecteur de gestes longs appuis sur la liste. */
	public GestureDetector gestureDetector;
	/** Position courante de la fenêtre en coordonnées écran. */
	public Point position;
	/** Evite d'empiler des runnables de sauvegarde. Reutilise et reposte le meme runnable si deja en attente. */
	public Runnable pendingSave;
	/** Dernière activité sur laquelle la fenêtre a été attachée (null si jamais attachée). */
	public Activity currentActivity;
	/** Indique si la fenêtre est actuellement réduite (corps caché). */
	public boolean collapsed;
	/** Largeur de la fenêtre hors état réduit. */
	public int windowWidth;
	/** Hauteur de la fenêtre hors état réduit. */
	public int windowHeight;
	/**
	 * Si {@code true}, les caractères de contrôle sont conservés tels quels (tabulations remplacées
	 * par des espaces) ; sinon ils sont affichés sous forme de jetons lisibles ({@code <TAB>}, {@code <ESC>}...).
	 */
	public boolean showControlChars;


	public TraceWindow() {
		var oPref = AppContextHolder.instance.getPreferences();
		windowWidth = oPref.getInt(KEY_WIDTH, ChartConstants.applyDimension(200.0F, ChartConstants.DP, ChartConstants.displayMetrics));
		windowHeight = oPref.getInt(KEY_HEIGHT, ChartConstants.applyDimension(200.0F, ChartConstants.DP, ChartConstants.displayMetrics));
		showControlChars = oPref.getBoolean(KEY_SHOW_CONTROL_CHARS, true);
		int iX = oPref.getInt(KEY_X, -1);
		int iY = oPref.getInt(KEY_Y, -1);
		// The bottom-right default applies only when both coordinates are unset. For example, on a
		// 1080 px wide display with a 400 px window and a 30 px margin, x is 650.
		if (iX == -1 && iY == -1) {
			var oPoint = PlatformSupport.getInstance().getDisplaySize(true);
			iX = oPoint.x - windowWidth - ChartConstants.applyDimension(15.0F, ChartConstants.DP, ChartConstants.displayMetrics);
			iY = oPoint.y - windowHeight - ChartConstants.applyDimension(15.0F, ChartConstants.DP, ChartConstants.displayMetrics);
		}
		position = new Point(iX, iY);
		collapsed = oPref.getBoolean(KEY_COLLAPSED, false);

		initViews(ActivityIntents.currentActivity);

		setOutsideTouchable(false);
		setFocusable(false);
		getContentView().setFocusableInTouchMode(true);
		getContentView().setOnKeyListener(new KeyDismissListener());
		setWidth(windowWidth);
		// At this point the title bar has not been laid out, so its height comes from its layout
		// params rather than getHeight().
		setHeight(collapsed ? titleBar.getLayoutParams().height : windowHeight);
		setElevation(10.0F);
		contextMenu = null;
		pendingSave = null;
		currentActivity = null;
		AppContextHolder.instance.getApplication().registerActivityLifecycleCallbacks(this);
	}

	/** The back key is consumed here and is never passed on from the window's view. */
	public static boolean handleKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

	/**
	 * Retourne le singleton, en le créant de façon thread-safe si nécessaire.
	 *
	 * @return instance unique de {@code TraceWindow}
	 */
	public static TraceWindow getInstance() {
		if (instance == null) {
			synchronized (TraceWindow.class) {
				// The second check inside the lock keeps two threads from each constructing a
				// window. Registration of the lifecycle callbacks therefore happens only once.
				if (instance == null) {
					instance = new TraceWindow();
				}
			}
		}
		return instance;
	}

	/** Affiche la fenêtre. */
	public final void display() {
		show();
	}

	@Override
	public final void show() {
		if (!isShowing()) {
			Activity oActivity = ActivityIntents.currentActivity;
			Window oWindow = null;
			if (oActivity != null) {
				oWindow = oActivity.getWindow();
			}

			if (oWindow != null) {
				rootView = oWindow.getDecorView();

				if (rootView != null) {
					// If the decor view is not attached yet (no window token), show() is posted
					// again to the message loop and retried until it is. With no current activity
					// or window, nothing is shown and no retry happens.
					if (rootView.getWindowToken() != null) {
						currentActivity = oActivity;
						int[] aiRootLocation = new int[2];
						rootView.getLocationOnScreen(aiRootLocation);
						// showAtLocation with gravity 0 takes offsets relative to the decor, so
						// the absolute screen position is converted first.
						int iLocalX = position.x - aiRootLocation[0];
						int iLocalY = position.y - aiRootLocation[1];

						showAtLocation(rootView, Gravity.NO_GRAVITY, iLocalX, iLocalY);
					} else {
						MessageLoop.getHandler().post(() -> {
							show();
						});
					}
				}
			}
		}
	}

	@Override
	public final void hide() {
		if (!isShowing()) {
			return;
		}
		dismiss();
	}

	@Override
	public final void setMessage(String sMsg) {
		if (!isShowing()) {
			// Any new message reopens a hidden window, including one hidden by the hide button.
			show();
		}
		int iPos = adapter.addLine(sMsg);
		if (iPos >= 0) {
			logList.scrollToPosition(iPos);
		}
	}

	/**
	 * Vide toutes les lignes et remet la sélection à zéro.
	 */
	@Override
	public void clear() {
		adapter.clearLines();
	}

	/**
	 * Lance l'animation de redimensionnement de la hauteur de la fenêtre.
	 *
	 * <p>Les mises à jour intermédiaires passent par {@link #onHeightAnimated} qui appelle
	 * {@link #resizeWindow}. La largeur est préservée à chaque frame.</p>
	 *
	 * @param iFrom     hauteur de départ en pixels
	 * @param iTo       hauteur d'arrivée en pixels
	 * @param iDuration durée de l'animation en millisecondes
	 * @return l'objet {@link Animator} pour permettre l'ajout de listeners (ex. restauration de
	 *         visibilité de la poignée de redimensionnement à la fin)
	 */

	public Animator animateHeight(final int iFrom, final int iTo, long iDuration) {
		ValueAnimator anim = ValueAnimator.ofInt(iFrom, iTo);
		anim.setDuration(iDuration);
		anim.addUpdateListener((animation) -> {
			onHeightAnimated(animation);
		});
		anim.start();
		return anim;
	}

	public final void onHeightAnimated(ValueAnimator animation) {
		// The cast is valid because the animator is built with ofInt. The current width is kept on
		// every frame.
		resizeWindow(getWidth(), (Integer) animation.getAnimatedValue());
	}

	/**
	 * Construit les vues de la fenêtre depuis le fichier de layout et branche tous les écouteurs.
	 *
	 * <p>La méthode est idempotente : si {@link #contentView} est déjà initialisé, elle retourne
	 * aussitôt.</p>
	 *
	 * <p>Gestion des gestes :
	 * <ul>
	 *   <li>Pinch → change la taille de texte de l'adaptateur et persiste.</li>
	 *   <li>Long-tap → affiche le menu contextuel de la liste.</li>
	 *   <li>Drag de la poignée → redimensionne ; déplacement de la barre de titre.</li>
	 * </ul></p>
	 */

	@SuppressLint("ClickableViewAccessibility")
	public final void initViews(Context context) {
		// The views are built only once, so repeated calls and later reattachments keep the same
		// content view and adapter.
		if (contentView != null) {
			return;
		}
		var oPref = AppContextHolder.instance.getPreferences();
		boolean bCollapsed = oPref.getBoolean("#__wm_trace_window_collapsed__", false);
		contentView = LayoutInflater.from(context).inflate(R.layout.wm_trace_popup_window_content,  (ViewGroup) null);
		logList = (RecyclerView) contentView.findViewById(R.id.recyclerView);
		adapter = adapter = new TraceAdapter();
		logList.setAdapter(adapter);
		logList.setLayoutManager(new LinearLayoutManager(context));
		logList.setVisibility(bCollapsed ? View.GONE : View.VISIBLE);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float iSize = adapter.getTextSize();
						// The text size is clamped to 8–24 sp. For example, 11 sp scaled by 1.5
						// gives 16.5 sp, while 20 sp scaled by 1.5 gives 30 sp, which is capped at
						// 24.
						iSize = Math.max(8.0F, Math.min(iSize * detector.getScaleFactor(), 24.0F));
						adapter.setTextSize(iSize);
						// A deferred save is used because onScale fires on every pinch frame.
						savePreferences(false);
						return true;
					}
				});
		logList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				TraceWindow.this.scaleDetector.onTouchEvent(event);
				TraceWindow.this.gestureDetector.onTouchEvent(event);
				// Returning false lets the RecyclerView keep handling scrolling and item touches
				// after the detectors have seen the event.
				return false;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
					@Override
					public void onLongPress(MotionEvent e) {
						TraceWindow.this.showContextMenu((int) e.getRawX(), (int) e.getRawY());
					}
				});
		resizeHandle = contentView.findViewById(R.id.btnResize);
		int iMargin = ChartConstants.toPixels(16.0F, ChartConstants.DP);
		int iNegMargin = -iMargin;
		resizeHandle.post(() -> {
			Rect extTouchArea = new Rect(resizeHandle.getLeft() + iNegMargin, resizeHandle.getTop() + iNegMargin, resizeHandle.getRight() + iMargin, resizeHandle.getBottom() + iMargin);
			((View) resizeHandle.getParent()).setTouchDelegate(new TouchDelegate(extTouchArea, resizeHandle));
		});
		resizeHandle.setVisibility(bCollapsed ? View.INVISIBLE : View.VISIBLE);
		resizeHandle.setOnTouchListener(new View.OnTouchListener() {
			private float startRawX;
			private float startRawY;
			private float startWidth;
			private float startHeight;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int iAction = event.getAction();
				// ACTION_DOWN records the start state and ACTION_MOVE resizes. Every other action
				// returns false.
				if (iAction != MotionEvent.ACTION_DOWN) {
					if (iAction != MotionEvent.ACTION_MOVE) {
						return false;
					} else {
						// Raw screen coordinates are used because the handle moves with the window
						// while it resizes. View-relative coordinates would shift under the finger
						// on every frame.
						float iDistX = event.getRawX() - this.startRawX;
						float iDistY = event.getRawY() - this.startRawY;
						// Both sides are clamped to MIN_SIZE. For example, a 400 px window dragged
						// 300 px leftward would reach 100 px, which is raised to MIN_SIZE.
						int iNewWidth = Math.max(TraceWindow.MIN_SIZE, (int) (this.startWidth + iDistX));
						int iNewHeight = Math.max(TraceWindow.MIN_SIZE, (int) (this.startHeight + iDistY));
						TraceWindow.this.resizeWindow(iNewWidth, iNewHeight);
						return true;
					}
				} else {
					this.startWidth = (float) TraceWindow.this.getWidth();
					this.startHeight = (float) TraceWindow.this.getHeight();
					this.startRawX = event.getRawX();
					this.startRawY = event.getRawY();
					return true;
				}
			}
		});
		titleBar = contentView.findViewById(R.id.title_bar);
		titleBar.setOnTouchListener(new View.OnTouchListener() {
			private float startRawX;
			private float startRawY;
			private float startX;
			private float startY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int iAction = event.getAction();
				if (iAction != MotionEvent.ACTION_DOWN) {
					if (iAction != MotionEvent.ACTION_MOVE) {
						return false;
					} else {
						// The drag is measured in raw screen coordinates and added to the absolute
						// position captured on ACTION_DOWN, which matches what moveWindow expects.
						float iDistX = event.getRawX() - this.startRawX;
						float iDistY = event.getRawY() - this.startRawY;
						int iNewX = (int) (this.startX + iDistX);
						int iNewY = (int) (this.startY + iDistY);
						TraceWindow.this.moveWindow(iNewX, iNewY);
						return true;
					}
				} else {
					this.startX = (float) TraceWindow.this.position.x;
					this.startY = (float) TraceWindow.this.position.y;
					this.startRawX = event.getRawX();
					this.startRawY = event.getRawY();
					return true;
				}
			}
		});
		expandButton = (ImageButton) contentView.findViewById(R.id.btnExpandOrCollapse);
		expandButton.setImageResource(bCollapsed ? R.drawable.wm_trace_expand : R.drawable.wm_trace_collapse);
		expandButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is flipped before animating. While collapsing, every frame goes through
				// resizeWindow with collapsed true, so windowWidth and windowHeight keep the
				// expanded size. While expanding, each frame overwrites windowHeight, which ends
				// at the target value.
				TraceWindow.this.collapsed = !TraceWindow.this.collapsed;
				if (TraceWindow.this.collapsed) {
					TraceWindow.this.logList.setVisibility(View.GONE);
					TraceWindow.this.resizeHandle.setVisibility(View.INVISIBLE);
					TraceWindow.this.expandButton.setImageResource(R.drawable.wm_trace_expand);
					int height = TraceWindow.this.getHeight();
					// Collapsing shrinks the window down to the title bar's laid-out height. The
					// resize handle is hidden at once and shown again only after the expanding
					// animation ends or is cancelled.
					int newHeight = TraceWindow.this.titleBar.getHeight();
					TraceWindow.this.animateHeight(height, newHeight, 300L);
				} else {
					TraceWindow.this.logList.setVisibility(View.VISIBLE);
					TraceWindow.this.expandButton.setImageResource(R.drawable.wm_trace_collapse);
					int height = TraceWindow.this.getHeight();
					TraceWindow.this.animateHeight(height, TraceWindow.this.windowHeight, 300L)
							.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationCancel(Animator animation) {
							TraceWindow.this.resizeHandle.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							TraceWindow.this.resizeHandle.setVisibility(View.VISIBLE);
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
						}

						@Override
						public void onAnimationStart(Animator animation) {
						}
					});
				}

				// Every toggle is saved immediately. The animation frames that follow only
				// schedule deferred saves.
				TraceWindow.this.savePreferences(true);
			}
		});
		hideButton = contentView.findViewById(R.id.btnHide);
		hideButton.setOnClickListener((v) -> {
			this.onHideClicked(v);
		});
		setContentView(contentView);
	}

	public final void onHideClicked(View v) {
		// Lines are cleared before hiding, so reopening starts with an empty list.
		clear();
		hide();
	}

	/**
	 * Déplace la fenêtre à la position écran ({@code x}, {@code y}) et planifie la sauvegarde.
	 *
	 * <p>Si la largeur mémorisée est égale à la largeur actuelle, la largeur passée à
	 * {@link PopupWindow#update} est réduite d'un pixel.</p>
	 *
	 * @param x coordonnée X cible en pixels écran
	 * @param y coordonnée Y cible en pixels écran
	 */
	public final void moveWindow(int x, int y) {
		if (rootView != null) {
			int[] aiRootLocation = new int[2];
			rootView.getLocationOnScreen(aiRootLocation);
			int iLocalX = x - aiRootLocation[0];
			int iLocalY = y - aiRootLocation[1];
			int iUpdateWidth = windowWidth;
			// Largeur décrémentée d'un pixel si elle est égale à la largeur actuelle
			if (windowWidth == this.getWidth()) {
				iUpdateWidth--;
			}
			// A height of -1 tells PopupWindow.update() to keep the current height, so a move
			// never resizes vertically.
			update(iLocalX, iLocalY, iUpdateWidth, -1);
			int[] aiAfterLocation = new int[2];
			contentView.getLocationOnScreen(aiAfterLocation);
			// The position is read back from the content view rather than taken from x and y. What
			// gets saved is where the window really ended up, even if the system adjusted it.
			position.set(aiAfterLocation[0], aiAfterLocation[1]);
			savePreferences(false);
		}
	}

	/**
	 * Redimensionne la fenêtre en {@code iNewWidth} × {@code iNewHeight} et planifie la sauvegarde.
	 *
	 * <p>En état réduit ({@link #collapsed} = true), {@link #windowWidth} et {@link #windowHeight}
	 * (les tailles "agrandies") ne changent pas pour pouvoir les restaurer ultérieurement.</p>
	 *
	 * @param iNewWidth  nouvelle largeur en pixels
	 * @param iNewHeight nouvelle hauteur en pixels
	 */
	public final void resizeWindow(int iNewWidth, int iNewHeight) {
		// Nothing happens when the window has never been attached or when the size is unchanged.
		if (rootView != null && (iNewWidth != getWidth() || iNewHeight != getHeight())) {
			int[] aiRootLocation = new int[2];
			rootView.getLocationOnScreen(aiRootLocation);
			int iLocalX = position.x - aiRootLocation[0];
			int iLocalY = position.y - aiRootLocation[1];
			update(iLocalX, iLocalY, iNewWidth, iNewHeight);
			int[] aiAfterLocation = new int[2];
			contentView.getLocationOnScreen(aiAfterLocation);
			position.set(aiAfterLocation[0], aiAfterLocation[1]);
			// Both branches save, but only the expanded state updates the stored size. This keeps
			// a collapsed height from replacing the size restored on expand.
			if (!collapsed) {
				windowWidth = iNewWidth;
				windowHeight = iNewHeight;
				savePreferences(false);
			} else {
				savePreferences(false);
			}
		}
	}

	/**
	 * Persiste tous les paramètres de la fenêtre (taille, position, taille de texte, collapsed).
	 *
	 * <p>En mode différé, le runnable de sauvegarde déjà en attente est retiré puis reposté.</p>
	 *
	 * @param bImmediate si {@code true} persiste immédiatement ; si {@code false} poste
	 *                   (ou repousse) la sauvegarde dans la file de messages de la vue
	 */
	public final void savePreferences(boolean bImmediate) {
		if (!bImmediate) {
			if (pendingSave != null) {
				contentView.removeCallbacks(pendingSave);
			} else {
				// The same Runnable is created once and reused. Each deferred call removes it and
				// posts it again, so a burst of calls (a drag, a pinch or an animation) gives one
				// commit after the burst instead of one per event.
				pendingSave = () -> {
					savePreferences(true);
				};
			}
			contentView.post(pendingSave);
		} else {
			SharedPreferences.Editor oPref = AppContextHolder.instance.getPreferences().edit();
			oPref.putInt(KEY_WIDTH, windowWidth);
			oPref.putInt(KEY_HEIGHT, windowHeight);
			oPref.putInt(KEY_X, position.x);
			oPref.putInt(KEY_Y, position.y);
			oPref.putFloat(KEY_TEXT_SIZE, adapter.getTextSize());
			oPref.putBoolean(KEY_COLLAPSED, collapsed);
			oPref.putBoolean(KEY_SHOW_CONTROL_CHARS, showControlChars);
			// commit() writes synchronously. Immediate saves come from the collapse toggle, the
			// control-character toggle and saveNow().
			oPref.commit();
		}
	}

	/** Persiste immédiatement les paramètres de la fenêtre. */
	public final void saveNow() {
		savePreferences(true);
	}

	// ──────────────────────────────────────────────────────────────────────────
	// Callbacks ActivityLifecycle
	// ──────────────────────────────────────────────────────────────────────────

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {
	}

	/**
	 * Réattache la fenêtre si l'activité reprise diffère de celle d'attachement courant.
	 *
	 * @param activity activité venant d'être reprise au premier plan
	 */
	@Override
	public void onActivityResumed(Activity activity) {
		// The window is reattached only if it is currently showing, so a hidden window stays
		// hidden. show() reads ActivityIntents.currentActivity, not the activity parameter.
		if (this.isShowing() && currentActivity != activity) {
			// Dismissing first makes isShowing() false, so show() attaches again to the new decor
			// view.
			this.dismiss();
			this.show();
		}

	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {
	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
	}

	/**
	 * Adaptateur de la liste de lignes de trace.
	 *
	 * <p>Chaque ligne est une ligne brute issue du log ; les caractères de contrôle sont soit
	 * affichés comme du texte lisible (ex. {@code <TAB>}) et colorés, soit affichés bruts selon
	 * {@code showControlChars}. La sélection est gérée par {@link #selected}.</p>
	 */

	public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.ItemViewHolder> {
		/** Liste des lignes de trace. */
		public List<String> lines = new ArrayList();
		/** Ensemble des indices de lignes sélectionnées. */
		public final Set<Integer> selected = new HashSet();
		/** Taille de texte courante en sp. */
		public float textSize;
		/** Si {@code true}, le mode sélection est actif (tap ajoute/retire la ligne). */
		public boolean selectionMode = false;

		/**
		 * Crée l'adaptateur et charge la taille de texte persistée.
		 */

		TraceAdapter() {
			textSize = AppContextHolder.instance.getPreferences().getFloat(KEY_TEXT_SIZE, 11.0F);
		}

		/**
		 * Ajoute une ligne et notifie le RecyclerView.
		 *
		 * @param sLine contenu de la ligne
		 * @return indice d'insertion de la ligne
		 */

		public int addLine(String sLine) {
			lines.add(sLine);
			notifyItemInserted(lines.size() - 1);
			return lines.size() - 1;
		}

		/**
		 * Vide toutes les lignes et la sélection, puis notifie le RecyclerView.
		 */

		public void clearLines() {
			lines.clear();
			selected.clear();
			notifyDataSetChanged();
		}

		/**
		 * Modifie la taille de texte de tous les items et notifie.
		 *
		 * @param iSize nouvelle taille de texte en sp
		 */

		public void setTextSize(float iSize) {
			textSize = iSize;
			notifyDataSetChanged();
		}

		/**
		 * Retourne la taille de texte courante en sp.
		 *
		 * @return taille de texte en sp
		 */

		public float getTextSize() {
			return textSize;
		}

		/**
		 * Formate une ligne brute selon le mode d'affichage des caractères de contrôle.
		 *
		 * <p>Si {@code showControlChars} vaut true, retourne la chaîne telle quelle (sauf tabulations
		 * remplacées par 4 espaces). Sinon, substitue les caractères de contrôle
		 * par des jetons lisibles (ex. {@code \t} → {@code <TAB>}) et colorise les
		 * substitutions en gris ({@code #888888}).</p>
		 *
		 * @param sLine ligne brute à formater
		 * @return {@link CharSequence} formaté (avec spans de couleur si nécessaire)
		 */

		public final CharSequence formatLine(String sLine) {
			if (showControlChars) {
				// When showControlChars is true, the raw text is shown and only tabs become four
				// spaces. Token substitution happens only when it is false.
				return StringUtils.replace(sLine, "\t", "    ", 0);
			} else {
				StringBuilder sb = new StringBuilder();
				boolean bHasChanged = false;

				for (int i = 0; i < sLine.length(); ++i) {
					switch (sLine.charAt(i)) {
						case '\n':
							// With showControlChars false, "a\r\nb\tc" becomes "a<RC>b<TAB>c". A
							// CR followed by LF makes a single <RC> token, and a lone CR gives
							// <\r>.
							sb.append("<\\n>");
							bHasChanged = true;
							break;
						case '\u001b':
							sb.append("<ESC>");
							bHasChanged = true;
							break;
						case '\t':
							sb.append("<TAB>");
							bHasChanged = true;
							break;
						case '\r':
							int iNextChar = i + 1;
							if (iNextChar < sLine.length() && sLine.charAt(iNextChar) == '\n') {
								sb.append("<RC>");
								bHasChanged = true;
								// This skips the LF already folded into <RC>, and the loop's ++i
								// moves past it.
								i = iNextChar;
								break;
							}

							sb.append("<\\r>");
							bHasChanged = true;
							break;
						default:
							sb.append(sLine.charAt(i));
					}
				}

				String sFinal = sb.toString();
				if (!bHasChanged) {
					return sFinal;
				} else {
					SpannableString oSpan = new SpannableString(sFinal);

					// The text is scanned for '<' ... '>' pairs, so a token that was already
					// literally present in the log line is coloured too. Text in angle brackets
					// that is not one of the five tokens is left uncoloured.
					for (int iSpanStart = 0; iSpanStart < sFinal.length(); ++iSpanStart) {
						if (sFinal.charAt(iSpanStart) == '<') {
							int iSpanEnd = sFinal.indexOf('>', iSpanStart);
							if (iSpanEnd > 0) {
								iSpanEnd++;  // Inclure le '>'
								String sEscape = sFinal.substring(iSpanStart, iSpanEnd);
								switch (sEscape) {
									case "<RC>":
									case "<\\n>":
									case "<\\r>":
									case "<ESC>":
									case "<TAB>":
										ForegroundColorSpan oSpanColor = new ForegroundColorSpan(Color.GRAY);
										// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
										// at either edge does not extend the grey span.
										oSpan.setSpan(oSpanColor, iSpanStart, iSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
										// Resume scanning right after the closing '>'.
										iSpanStart = iSpanEnd - 1;
										break;
									default:
										break;
								}
							}
						}
					}

					return oSpan;
				}
			}
		}

		/**
		 * Crée un {@link ItemViewHolder} en gonflant le layout wm_trace_popup_list_item.
		 *
		 * @param parent   vue parente
		 * @param viewType type de vue (non utilisé)
		 * @return nouveau view holder
		 */

		@Override
		@NonNull
		public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wm_trace_popup_list_item, parent, false));
		}

		/**
		 * Lie la ligne à l'indice donné, applique surlignage et gestionnaire de tap.
		 *
		 * <p>Tap en mode sélection actif → toggle de la ligne ; inactif → sélectionne uniquement
		 * cette ligne. Les événements sont transmis au {@link #gestureDetector} de la fenêtre pour
		 * détecter les longs appuis.</p>
		 *
		 * @param holder   view holder à remplir
		 * @param position indice de la ligne à afficher
		 */

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
			String sLine = lines.get(position);
			holder.textView.setText(formatLine(sLine));
			holder.textView.setTextSize(textSize);
			// Unselected rows get black text on a transparent background.
			if (selected.contains(position)) {
				holder.itemView.setBackgroundColor(-16746281);
				holder.textView.setTextColor(Color.WHITE);
			} else {
				holder.itemView.setBackgroundColor(Color.TRANSPARENT);
				holder.textView.setTextColor(Color.BLACK);
			}

			holder.textView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (TraceWindow.this.gestureDetector != null) {
						TraceWindow.this.gestureDetector.onTouchEvent(event);
					}

					// The gesture detector sees every event first so that long presses still open
					// the menu. Selection changes only on ACTION_DOWN, and the method returns
					// false so the touch stream continues.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (TraceAdapter.this.selectionMode) {
							if (!TraceAdapter.this.selected.contains(position)) {
								TraceAdapter.this.selected.add(position);
							} else {
								TraceAdapter.this.selected.remove(position);
							}

							TraceAdapter.this.notifyItemChanged(position);
						} else if (!TraceAdapter.this.selected.contains(position)) {
							if (!TraceAdapter.this.selected.isEmpty()) {
								for (Integer iSelectedPos : TraceAdapter.this.selected) {
									TraceAdapter.this.notifyItemChanged(iSelectedPos);
								}

								TraceAdapter.this.selected.clear();
							}

							TraceAdapter.this.selected.add(position);
							TraceAdapter.this.notifyItemChanged(position);
						}
					}

					return false;
				}
			});
		}

		/**
		 * Retourne le nombre total de lignes dans l'adaptateur.
		 *
		 * @return taille du dataset
		 */

		@Override
		public int getItemCount() {
			return lines.size();
		}

		/**
		 * Conteneur d'un item de la liste : expose le {@link TextView} du layout item.
		 */

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			/** {@link TextView} affichant le contenu de la ligne. */
			public TextView textView;

			/**
			 * Crée le holder et retient la référence du {@link TextView} interne.
			 *
			 * @param itemView vue racine du layout wm_trace_popup_list_item
			 */
			public ItemViewHolder(View itemView) {
				super(itemView);
				textView = (TextView) itemView.findViewById(R.id.textItem);
			}
		}
	}

	// ──────────────────────────────────────────────────────────────────────────
	// Menu contextuel
	// ──────────────────────────────────────────────────────────────────────────

	/**
	 * Menu contextuel affiché sur un appui long dans la liste.
	 *
	 * <p>Options : Copier (lignes sélectionnées), Tout copier, Vider, basculer les caractères de
	 * contrôle. Le clipboard utilise {@link ClipData#newPlainText} avec les lignes brutes.</p>
	 */

	public class TraceContextMenu extends PopupWindow implements View.OnClickListener {
		/** Bascule l'affichage des caractères de contrôle. */
		public TextView controlCharsButton;
		/** Vide les lignes de trace. */
		public TextView clearButton;
		/** Copie toutes les lignes dans le presse-papiers. */
		public TextView copyAllButton;
		/** Copie les lignes sélectionnées (activé uniquement si la sélection n'est pas vide). */
		public TextView copyButton;

		/**
		 * Construit le menu contextuel avec ses 4 options.
		 *
		 * @param context contexte Android
		 */

		public TraceContextMenu(Context context) {
			super(context);
			this.setElevation(10.0F);
			this.setBackgroundDrawable(null);
			this.setOutsideTouchable(true);
			this.setFocusable(false);
			// WRAP_CONTENT sizes the menu to its four options.
			this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout layout = new LinearLayout(context);
			// VERTICAL stacks the options.
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundColor(-723984);

			int iPadding = ChartConstants.padding;
			int iBgDrawable = R.drawable.wm_trace_context_menu_option_background;

			this.copyButton = new TextView(context);
			copyButton.setText(MessageBundles.getUiMessage("COPIER"));
			copyButton.setBackgroundResource(iBgDrawable);
			copyButton.setPadding(iPadding, iPadding, iPadding, iPadding);
			copyButton.setOnClickListener(this);
			layout.addView(copyButton);

			this.copyAllButton = new TextView(context);
			copyAllButton.setBackgroundResource(iBgDrawable);
			copyAllButton.setText(MessageBundles.getUiMessage("TOUT_COPIER"));
			copyAllButton.setPadding(iPadding, iPadding, iPadding, iPadding);
			copyAllButton.setOnClickListener(this);
			layout.addView(copyAllButton);

			this.clearButton = new TextView(context);
			clearButton.setBackgroundResource(iBgDrawable);
			clearButton.setText(MessageBundles.getUiMessage("VIDER_TRACE"));
			clearButton.setPadding(iPadding, iPadding, iPadding, iPadding);
			clearButton.setOnClickListener(this);
			layout.addView(clearButton);

			this.controlCharsButton = new TextView(context);
			controlCharsButton.setBackgroundResource(iBgDrawable);
			controlCharsButton.setText(MessageBundles.getUiMessage("ACCEPTER_CARACT_CONTROL"));
			controlCharsButton.setPadding(iPadding, iPadding, iPadding, iPadding);
			controlCharsButton.setOnClickListener(this);
			layout.addView(controlCharsButton);

			setContentView(layout);
		}

		/**
		 * Rafraîchit l'état des boutons d'après l'état courant de la fenêtre.
		 *
		 * <p>Appelé juste avant l'affichage du menu.</p>
		 */

		public void updateState() {
			// Copy requires a selection, while copy-all and clear require at least one line.
			copyButton.setEnabled(!adapter.selected.isEmpty());
			copyAllButton.setEnabled(!adapter.lines.isEmpty());
			clearButton.setEnabled(!adapter.lines.isEmpty());
			// The check mark is shown when showControlChars is false, that is, when control
			// characters are rendered as grey tokens.
			if (showControlChars) {
				controlCharsButton.setText(MessageBundles.getUiMessage("ACCEPTER_CARACT_CONTROL"));
			} else {
				this.controlCharsButton.setText("\u2713 " + MessageBundles.getUiMessage("ACCEPTER_CARACT_CONTROL"));
			}
		}

		/**
		 * Copie {@code sText} dans le presse-papiers Android (ClipData plain text).
		 *
		 * @param sText texte à copier (ignoré s'il est vide)
		 */

		public final void copyToClipboard(String sText) {
			// Empty text is skipped, so an empty copy never replaces the current clipboard
			// content.
			if (!sText.isEmpty()) {
				ClipboardManager clipboard = (ClipboardManager) AppContextHolder.instance.context.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("label", sText);
				clipboard.setPrimaryClip(clip);
			}
		}

		/**
		 * Dispatchateur central des clics du menu.
		 *
		 * <p>Toute action ferme le menu en fin de gestion.</p>
		 *
		 * @param v vue cliquée
		 */

		@Override
		public void onClick(View v) {
			StringBuilder sb;
			if (v == copyButton) {
				sb = new StringBuilder();

				// Lines follow the HashSet's iteration order, which need not match their order in
				// the list. Lines are joined with CRLF.
				for (Integer iIndex : adapter.selected) {
					if (sb.length() > 0) {
						sb.append("\r\n");
					}

					// The raw line is copied, not the formatted text with tokens.
					sb.append(adapter.lines.get(iIndex.intValue()));
				}

				copyToClipboard(sb.toString());
			} else if (v == copyAllButton) {
				sb = new StringBuilder();

				for (String sLine : adapter.lines) {
					if (sb.length() > 0) {
						sb.append("\r\n");
					}

					sb.append(sLine);
				}

				copyToClipboard(sb.toString());
			} else if (v == clearButton) {
				adapter.clearLines();
			} else if (v == controlCharsButton) {
				// The toggle is saved immediately, and every row is then rebound so formatLine
				// runs again with the new mode.
				showControlChars = !showControlChars;
				savePreferences(true);
				adapter.notifyDataSetChanged();
			}

			// Every option, including a disabled one, ends by closing the menu.
			dismiss();
		}
	}

	/**
	 * Affiche le menu contextuel à la position brute ({@code iRawX}, {@code iRawY}) dans les
	 * coordonnées écran. Initialise le menu à la première utilisation ; si déjà affiché,
	 * ne fait rien (évite les doubles ouvertures).
	 *
	 * @param iRawX abscisse brute du doigt en pixels écran
	 * @param iRawY ordonnée brute du doigt en pixels écran
	 */

	public final void showContextMenu(int iRawX, int iRawY) {
		// The menu is built once, using the activity current at the first long press, and then
		// reused. A second long press while it is open is ignored.
		if (contextMenu == null) {
			Activity context = ActivityIntents.currentActivity;
			if (context == null) {
				Logger.log("Impossible de créer le menu contextuel sans activité");
				return;
			}

			contextMenu = new TraceContextMenu(context);
		} else if (contextMenu.isShowing()) {
			return;
		}

		int[] aiRootLocation = new int[2];
		rootView.getLocationOnScreen(aiRootLocation);
		// Raw touch coordinates are converted to decor-relative offsets in the same way show()
		// converts the window position.
		int iLocalX = iRawX - aiRootLocation[0];
		int iLocalY = iRawY - aiRootLocation[1];
		contextMenu.updateState();
		contextMenu.showAtLocation(rootView, Gravity.NO_GRAVITY, iLocalX, iLocalY);
	}
}
