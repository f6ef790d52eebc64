package fr.pcsoft.wdjava.ui.dialogue;

/**
 * The runtime's dialogs. v: the dialog that offers to resolve a Google Play services error
 * (DeviceInfo.checkGooglePlayServices): no resolution is offered on this host, v answers false.
 * e: a confirmation that a factory describes (its message as the title, so that its choices show), shown in the current activity; it waits for the
 * choice (on the UI thread in a nested message loop, as WDAPIDialogue does) and gives its value.
 */
public class RuntimeDialogs
{
	private static final RuntimeDialogs instance = new RuntimeDialogs();

	public static RuntimeDialogs m()
	{
		return instance;
	}

	public boolean v(int code, String message)
	{
		return false;
	}

	public int e(MsgBoxFactory factory, java.io.File source, java.io.File destination)
	{
		android.app.Activity activite = fr.pcsoft.wdjava.core.application.AppContextHolder.instance.activity;
		if (activite == null)
			return 1;
		boolean surUI = app.ui2.UiThreadHelper.isMainThread();
		int attendu = surUI ? app.util.MessageLoop.nextId() : 0;
		android.os.Handler boucle = surUI ? app.util.MessageLoop.getHandler() : null;
		java.util.concurrent.CountDownLatch fin = new java.util.concurrent.CountDownLatch(1);
		int[] reponse = {2};
		int[] valeurs = factory.getValeurs();
		Runnable montrer = () -> new android.app.AlertDialog.Builder(activite)
				.setTitle(factory.getMessage(source, destination)).setCancelable(false)
				.setItems(factory.getChoix(), (d, i) -> {
					reponse[0] = valeurs[i];
					fin.countDown();
					if (boucle != null)
						boucle.sendEmptyMessage(attendu);
				}).show();
		if (surUI)
		{
			montrer.run();
			app.util.MessageLoop.runMessageLoop(0, attendu, 0, null);
			return reponse[0];
		}
		new android.os.Handler(android.os.Looper.getMainLooper()).post(montrer);
		try
		{
			fin.await();
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
		return reponse[0];
	}

	/**
	 * q: the report of an error that nothing caught (error.UncaughtExceptionReporter), shown in the current
	 * activity with the error's description; closing it ends the application.
	 */
	public void q(app.report.ErrorReport report)
	{
		android.app.Activity activite = fr.pcsoft.wdjava.core.application.AppContextHolder.instance.activity;
		if (activite == null)
			return;
		new android.app.AlertDialog.Builder(activite).setMessage(report.describeError()).setCancelable(false)
				.setPositiveButton(android.R.string.ok, (d, i) -> fr.pcsoft.wdjava.core.application.AppContextHolder.instance.quit(false))
				.show();
	}
}
