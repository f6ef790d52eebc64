/*
 * Compares each public constant of ResourceIds' drawable and string classes, and six named raw
 * constants, with the id the packaged resources return for the same name and type. It then checks
 * that one long-named drawable loads as a state list.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest
{
	/** The packaged resources carry each id of ResourceIds under its name and number. */
	@Test
	public void packagedResourcesKeepTheIdsNumbers() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Resources r = app.getResources();
		// getInt(null) requires each field to be static and of type int; the field name is used as
		// the failure message, naming the id that drifted.
		for (Field f : ResourceIds.DrawableIds.class.getFields())
			assertEquals(f.getName(), f.getInt(null), r.getIdentifier(f.getName(), "drawable", app.getPackageName()));
		for (Field f : ResourceIds.StringIds.class.getFields())
			assertEquals(f.getName(), f.getInt(null), r.getIdentifier(f.getName(), "string", app.getPackageName()));
		// getField throws if any of these names is missing from RawIds, and getIdentifier returns
		// 0 for an unknown resource, which fails the comparison.
		for (String name : new String[] {"question_1423839331450554118_1_85", "question_1767134585676548491_1_86", "son_notif_5",
			"options_compilation_4b1eb9c217974cde97e0d284aa3dc0bc", "options_compilation_5e0d826b919a41478ad8f0bf6f890e87", "wm_app_options"})
			assertEquals(name, ResourceIds.RawIds.class.getField(name).getInt(null), r.getIdentifier(name, "raw", app.getPackageName()));
		// A control's base image selects its state images, also under a name too long for a file.
		assertTrue(r.getDrawable(ResourceIds.DrawableIds.activandroid_2_cbox_19_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150, null) instanceof StateListDrawable);
	}
}
