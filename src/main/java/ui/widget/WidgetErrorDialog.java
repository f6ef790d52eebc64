/*
 * Error dialog for widget windows: it logs each report and forwards it to the current window when
 * that window is a widget window.
 */
package ui.widget;

import android.util.Log;

import app.report.ErrorReport;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowBase;
import fr.pcsoft.wdjava.ui.dialogue.ErrorDialog;
import fr.pcsoft.wdjava.widget.ui.WDFenetreWidget;

public class WidgetErrorDialog extends ErrorDialog {

    public WidgetErrorDialog() {
        super(0);
    }

    @Override
    public void showError(ErrorReport errorReport) {
        // Logging happens first, so the report is recorded even when no widget window can show it.
        Log.e("", errorReport.describeError());
        Object fenetre = WDAppelContexte.getContexte().getCurrentWindow();
        // Outside a widget window the error is only logged.
        if (fenetre == null || ! (fenetre instanceof WDFenetreWidget)) {
            return;
        }
        final WDFenetreWidget fenetreWidget = (WDFenetreWidget) fenetre;
        fenetreWidget.afficherErreur(errorReport);
    }
}
