package fr.pcsoft.wdjava.ui.dialogue;

import app.report.ErrorReport;

/** Shows the report of an error to the user: the runtime's error dialog (RuntimeDialogs.q) in the current activity. */
public class ErrorDialog
{
	public ErrorDialog(int options)
	{
	}

	public void showError(ErrorReport errorReport)
	{
		RuntimeDialogs.m().q(errorReport);
	}
}
