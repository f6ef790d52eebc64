package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import app.activity.ActivityIntents;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** A zone of the window captured, then faded to its new look. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTransitionsTest
{
	/**
	 * The prepared capture covers the control in its own window over the activity; playing the fade (25
	 * hundredths) fades the new capture in to full opacity while the old one fades out, and once the fade ends
	 * its window is gone and another transition may be prepared.
	 */
	@Test
	public void fadeShowsTheNewLookThenLeaves()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().visible().get();
		ActivityIntents.currentActivity = activite;
		AppContextHolder.instance.context = activite;
		WDChampSaisieSimple champ = new WDChampSaisieSimple();
		activite.setContentView(champ.getCompConteneur());
		shadowOf(Looper.getMainLooper()).idle();

		Thread horloge = avancerHorloge();
		ActivityTransitions.TransitionOverlay calque;
		try {
			ActivityTransitions.prepareAnimation(champ, -1, -1, -1, -1);
			calque = ActivityTransitions.currentOverlay;
			assertNotNull(calque.getParent());
			assertTrue(calque.bounds.width() > 0);
			assertEquals(champ.getCompPrincipal().getWidth(), calque.bounds.width());
			ActivityTransitions.playAnimation(ActivityTransitions.FADE, 25);
		} finally {
			horloge.interrupt();
		}
		assertNull(ActivityTransitions.currentOverlay);
		assertNull(calque.getParent());
		assertEquals(250, calque.getInAnimation().getDuration());
		assertTrue(calque.getInAnimation().hasEnded() && calque.getOutAnimation().hasEnded());
		Transformation fin = new Transformation();
		calque.getInAnimation().getTransformation(Long.MAX_VALUE, fin);
		assertEquals(1f, fin.getAlpha(), 0f);
	}

	/** Each type but the fade plays the app's pair of animations named after it (slide_left_in, slide_left_out...). */
	@Test
	public void eachTypeHasItsAnimations()
	{
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		android.content.res.Resources resources = org.robolectric.RuntimeEnvironment.getApplication().getResources();
		for (int type : new int[] {2, 3, 4, 5, 6, 7, 8, 9, 15, 16}) {
			assertTrue(ActivityTransitions.resolveAnimationId(resources, type, true) > 0);
			assertTrue(ActivityTransitions.resolveAnimationId(resources, type, false) > 0);
		}
	}

	/**
	 * The host's clock stands still while the UI thread waits, and it draws no frame: another thread moves the clock
	 * on and has the overlay's animations drawn on the UI thread at each step, as a device's frames would.
	 */
	private static Thread avancerHorloge()
	{
		Thread horloge = new Thread(() -> {
			try {
				while (true) {
					Thread.sleep(50);
					ShadowSystemClock.advanceBy(Duration.ofMillis(100));
					new Handler(Looper.getMainLooper()).post(() -> {
						ActivityTransitions.TransitionOverlay calque = ActivityTransitions.currentOverlay;
						for (Animation animation : calque == null ? new Animation[0] : new Animation[] { calque.getInAnimation(), calque.getOutAnimation() }) {
							if (animation != null && !animation.hasEnded()) {
								animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
							}
						}
					});
				}
			} catch (InterruptedException e) {
				// the test has ended
			}
		});
		horloge.setDaemon(true);
		horloge.start();
		return horloge;
	}
}
