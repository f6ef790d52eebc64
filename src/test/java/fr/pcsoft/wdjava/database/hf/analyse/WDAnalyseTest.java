package fr.pcsoft.wdjava.database.hf.analyse;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/** The project's analysis is read from the raw resource of its name, when the application has one. */
@RunWith(RobolectricTestRunner.class)
public class WDAnalyseTest
{
	@Test
	public void litLaDescriptionDeLAnalyse()
	{
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		String description = new String(new WDAnalyse("ibsmart", "").getDescription(), StandardCharsets.UTF_8);
		assertTrue(description.contains("<ANALYSE Nom=\"ibsmart\""));
		assertNull(new WDAnalyse("inconnue", "").getDescription());
	}
}
