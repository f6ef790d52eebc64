/*
 * Runs two predefined actions directly and returns true for them; every other code returns false
 * without doing anything.
 */
package app.wd.constants;

import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.core.WDObjet;

import app.activity.ActivityIntents;
import app.scheduling.ChartConstants;
import app.share.HtmlText;

public class PredefinedActionHandler extends WDActionPredefinie {
	public PredefinedActionHandler() {
		super(0);
	}

	public static boolean executeActionPredefinie(int param, WDObjet[] paramArrayOfObjet) {
		switch (param) {
		case ActionCodes.ACTION_CODE_29:
			ChartConstants.show(ActivityIntents.currentActivity);
			return true;
		case ActionCodes.ACTION_CODE_21:
			a(1, paramArrayOfObjet);
			// The action's argument array must hold at least one element, whose string form is
			// opened.
			HtmlText.open((paramArrayOfObjet[0]).toString());
			return true;
		}
		return false;
	}
}
