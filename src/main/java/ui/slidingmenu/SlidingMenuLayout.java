/*
 * Hosts a window's left and right slide menus as drawers of a DrawerLayout that becomes the
 * activity's root view. The constructor builds an ActionBarDrawerToggle for a standard action bar,
 * attach brings the window content in as the first child, and showMenu adds each menu view as a
 * drawer and sets up the navigation indicator. The MenuManager methods open, close or toggle
 * drawers by menu position, where 0 is left and 1 is right. Touch handling keeps edge swipes for
 * the drawers, and the Back key's down and up events are handled as a pair.
 */
package ui.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import app.actionbar.ActionBar;
import app.activity.ActivityCallbacks;
import app.resource.ResourceLoader;
import app.ui2.UiThreadHelper;
import compat.PlatformSupport;
import app.binding2.BorderedView;
import logging.Logger;
import ui.slidemenu.MenuManager;
import ui.slidemenu.SlideMenu;
import app.scheduling.ChartConstants;

public class SlidingMenuLayout extends DrawerLayout implements MenuManager, ActivityCallbacks {
	/* Resource names of drawables */
	public final static String SHADOW_RESOURCE = "wm_slidingmenu_shadow";
	public final static String INDICATOR_RESOURCE = "wm_slidingmenu_indicator";

	public SlideMenu leftMenu = null;

	public SlideMenu rightMenu = null;

	public ActionBarDrawerToggle drawerToggle;
	/**
	 * True when the left menu's navigation button action is 3; the toggle then shows its indicator
	 * and receives option item selections.
	 */
	public boolean homeAsUp = false;
	
	public boolean interceptDisallowed = false;
	
	/**
	 * Recomputed on each ACTION_DOWN; it is false while a touch that began at the edge of a side
	 * with a menu is in progress.
	 */
	public boolean edgeSwipeAllowed = true;

	/**
	 * Records whether DrawerLayout consumed the last Back key down, so onKeyUp passes only the
	 * matching up to it.
	 */
	public boolean backPending = false;
	
	/**
	 * When true, the layout is inserted into the decor view around the window content, and drawers
	 * get a top margin equal to the system bar height unless that bar is transparent.
	 */
	public boolean useSystemBarInset = true;

	public SlidingMenuLayout(final WDFenetre window) {
		super(window.getActivite(), null);

		ActionBar actionBar = window.getActionBar();

		if(actionBar!=null&&!actionBar.isBarrePersonnalisee()){
			// The toggle is built only for a non-custom action bar, so every later use checks it
			// for null.
			drawerToggle = new ActionBarDrawerToggle(window.getActivite(), this, 0, 0) {
				@Override
				public void syncState() {
					super.syncState();
					// The tint is posted so it runs after syncState returns; it reads the action
					// bar again and does nothing once release has nulled the toggle.
					UiThreadHelper.getHandler().post(new Runnable() {
						@Override
						public void run() {
							if (drawerToggle != null) {
								ActionBar actionBar = window.getActionBar();
								if (actionBar != null && actionBar.isUseTextColorForIcons()) {
									drawerToggle.getDrawerArrowDrawable().setColor(actionBar.getTextColor().getArgb());
								}
							}
						}
					});
				}

			};
			drawerToggle.setDrawerSlideAnimationEnabled(false);

			setDrawerListener(drawerToggle);
		}

		window.ajouterEcouteurActivite(this);

		window.getActivite().setContentView(this);
	}

	@Override
	public final void attach(Activity window, View contentView, int orientation) {
		if(useSystemBarInset){
			window.setContentView(contentView);
			ViewGroup decorView = (ViewGroup)window.getWindow().getDecorView();
			// The parent check stops a repeated attach from moving the content again; index 0 puts
			// the window content first, where DrawerLayout expects its main content.
			if(getParent() != decorView) {
				View wdcontentView = decorView.getChildAt(0);
				decorView.removeView(wdcontentView);
				addView(wdcontentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				decorView.addView(this);
			}
		}else{
			addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public final void addMenu(SlideMenu menu) {
		int position = menu.getPosition();

		// Opens the drawer for position 0 or 1; any other position does nothing.
		switch (position) {
			case 0:
				openDrawer(Gravity.LEFT);
				break;
			case 1:
				openDrawer(Gravity.RIGHT);
				break;
		}
	}

	@Override
	public void closeMenu() {
		// Toggles the left drawer, and only when a left menu has been shown; reset does the same
		// for the right drawer.
		if(leftMenu != null) {
			if(isDrawerOpen(Gravity.LEFT)) {
				closeDrawer(Gravity.LEFT);
			} else {
				openDrawer(Gravity.LEFT);
			}
		}
	}

	@Override
	public void reset() {
		if(rightMenu != null) {
			if(isDrawerOpen(Gravity.RIGHT)) {
				closeDrawer(Gravity.RIGHT);
			} else {
				openDrawer(Gravity.RIGHT);
			}
		}

	}

	@Override
	public boolean isOpen() {
		return false;
	}

	@Override
	public final void removeMenu(SlideMenu menu) {
		int position = menu.getPosition();

		switch (position) {
			case 0:
				closeDrawer(Gravity.LEFT);
				break;
			case 1:
				closeDrawer(Gravity.RIGHT);
				break;
		}
	}

	@Override
	public boolean containsMenu(SlideMenu menu) {
		int position = menu.getPosition();
		boolean contains = false;
		switch (position) {
			case 0:
				contains = isDrawerOpen(Gravity.LEFT);
				break;
			case 1:
				contains = isDrawerOpen(Gravity.RIGHT);
				break;
		}
		return contains;
	}

	@Override
	public SlideMenu getMenu(int position) {
		SlideMenu editor = null;

		switch (position) {
			case 0:
				editor = leftMenu;
				break;
			case 1:
				editor = rightMenu;
				break;
		}

		return editor;
	}

	@Override
	public final void showMenu(SlideMenu menu) {
		ActionBar actionBar = null;

		int pos_finale;

		// Any position other than 1 is treated as left, and a menu already on that side is
		// replaced.
		if (menu.getPosition() != 1) {
			Logger.r(leftMenu, "Un sliding menu gauche a déjà été associé.");
			leftMenu = menu;
			pos_finale = Gravity.LEFT;
		} else {
			Logger.r(rightMenu, "Un sliding menu droite a déjà été associé.");
			rightMenu = menu;
			pos_finale = Gravity.RIGHT;
		}

		WDFenetre owner = (WDFenetre) ((ui.ChildControl) menu).getFenetreMere();

		// The same params object is handed to addView, so setting topMargin afterwards still
		// applies at the next layout.
		DrawerLayout.LayoutParams drawerLayoutParams = new DrawerLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, pos_finale);
		addView((View) menu.getUIComp(), drawerLayoutParams);
		if(useSystemBarInset && !owner.isSystemBarTransparent()) {
			drawerLayoutParams.topMargin = owner.getHauteurBarreSysteme();
		}
		// Without gesture display, the drawer is locked closed, so swipes cannot open it but
		// openDrawer still can.
		setDrawerLockMode(menu.isDisplayedWithGesture()?LOCK_MODE_UNLOCKED:LOCK_MODE_LOCKED_CLOSED, pos_finale);
		if (pos_finale == Gravity.LEFT) {
			setDrawerShadow(ResourceLoader.getDrawableId(SHADOW_RESOURCE), pos_finale);
		}

		if(leftMenu == menu) {
			actionBar = owner.getActionBar();
			if (actionBar != null) {
				int navigationButtonAction = actionBar.getNavigationButtonAction();

				homeAsUp = navigationButtonAction == 3;

				if(drawerToggle!=null) {
					// With Material Design and navigation action 0 or 2, the toolbar's navigation
					// icon is saved before home-as-up and the drawer indicator are turned off and
					// is set back afterwards.
					if (owner.isMaterialDesign() && (navigationButtonAction==0 || navigationButtonAction==2)){
						Toolbar toolbar = actionBar.getToolbar();
						Drawable homeDrawable = toolbar.getNavigationIcon();
						actionBar.setDisplayHomeAsUpEnabled(false);
						drawerToggle.setDrawerIndicatorEnabled(false);
						if (homeDrawable != null) {
							toolbar.setNavigationIcon(homeDrawable);
						}
					} else {
						actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
						drawerToggle.setDrawerIndicatorEnabled(homeAsUp);
						if(homeAsUp){
							actionBar.setDisplayShowHomeEnabled(false);
						}
					}
				}
			}

		}
		if(drawerToggle != null) {
			drawerToggle.syncState();

		}
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		if (drawerToggle != null) {
			drawerToggle.onConfigurationChanged(newConfig);
		}
	}
	
	@Override
	public void setWindow(WDFenetre window) {

		/* Definit la taille de la zone du contenu de la fereetre utilisable pour
		 * affichage (contient la hauteur  du menu de la barre de navigation). Les
		 * sliding menu doivent etre positionne a partir de cette taille. */
		Rect rect = new Rect();
		Activity parent = window.getActivite();

		if(parent != null)
			parent.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

		int maxHeight = rect.height();
		int maxWidth = rect.width();

		if(maxHeight > 0  && maxWidth > 0) {
			// The system bar height is added back when that bar is transparent: a 1800-pixel frame
			// with a 60-pixel bar gives 1860.
			if (window.isSystemBarTransparent())
				maxHeight += window.getHauteurBarreSysteme();

			if (leftMenu != null) {
				leftMenu.onLayout(maxWidth, maxHeight);
			}

			if (rightMenu != null) {
				rightMenu.onLayout(maxWidth, maxHeight);
			}
		}
	}

	@Override
	public void release() {
		drawerToggle = null;

		if (leftMenu != null) {
			leftMenu.release();
			leftMenu = null;
		}

		if (rightMenu != null) {
			rightMenu.release();
			rightMenu = null;
		}
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// While a touch that began at a menu's edge is in progress, children's requests are
		// dropped so DrawerLayout keeps intercepting and can take the edge swipe.
		if (!edgeSwipeAllowed){
			return;
		}

		interceptDisallowed = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// These calls change anything only while edge swipes are allowed: the first clears
		// interceptDisallowed and the second sets it again, so the flag is the same after the
		// event.
		if (interceptDisallowed && PlatformSupport.getInstance().getPointerCount(ev) > 1){
			// Temporarily re-allow interception for multi-touch events.
			requestDisallowInterceptTouchEvent(false);
			boolean toReturn = super.dispatchTouchEvent(ev);
			requestDisallowInterceptTouchEvent(true);
			return toReturn;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN){
			edgeSwipeAllowed = true;
			int topX = (int) ev.getRawX();
			int activationDistancePixels = ChartConstants.v(20.f, ChartConstants.DP);
			// A down within the activation distance of a screen edge on a side that has a menu
			// clears edgeSwipeAllowed; with a 40-pixel distance on a 1080-pixel display, a
			// right-menu touch at raw x=1050 gives 1050 > 1040.
			if (leftMenu !=null && topX< activationDistancePixels){
				edgeSwipeAllowed = false;
			} else if (rightMenu!=null && topX>PlatformSupport.getInstance().getDisplaySize(false).x-activationDistancePixels){
				edgeSwipeAllowed = false;
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// When there is only a right menu, the drawer indicator is hidden unless the navigation
		// button action is 4.
		if (rightMenu != null && leftMenu == null) {
			ActionBar actionBar = ((WDFenetre) ((ui.ChildControl) rightMenu).getFenetreMere()).getActionBar();
			if (actionBar != null && actionBar.getNavigationButtonAction() != 4) {
				if (drawerToggle != null) {
					drawerToggle.setDrawerIndicatorEnabled(false);
				}
			}
		}
	}

	@Override
    public void onSelectOption(Activity activity, MenuItem item) {
        // Option items reach the toggle only in home-as-up mode, where its indicator is enabled.
        if (homeAsUp && drawerToggle != null) {
            drawerToggle.onOptionsItemSelected(item);
        }
    }

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public void onLowMemory(Activity activity) {

	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}

	@Override
	public void onFinish(Activity activity) {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
			// Whether DrawerLayout took the Back down is both stored for the matching up and
			// returned.
			return backPending = super.onKeyDown(keyCode, event);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// A Back up whose down was not consumed returns false; a consumed one goes to DrawerLayout
		// once, and the flag is reset.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if (backPending){
				backPending = false;
				return super.onKeyUp(keyCode, event);
			}
			return false;
		}
		return super.onKeyUp(keyCode, event);
	}
}
