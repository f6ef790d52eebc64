package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDVoid;

import java.util.LinkedList;

import app.util.ResultRunnable;

import app.config.Tag;

import app.binding2.ChildrenContainer;
import display.Container;
import app.binding2.ContainerInterface;
import app.binding2.FieldComponent;

import events.UiListener;

import app.message.MessageBundles;

import ui.ChildElement;

/**
 * Classe utilitaire d'accès au thread graphique
 *
 */
public class UiThreadHelper
{
	/** identifiant étendu des messages */
	public static final int MSG_EXTENDED = 1108;

	// handler attaché au thread principal
	public static class MainHandler extends Handler
	{
		public MainHandler()
		{
			// Bound to the main looper, so posted work runs on the UI thread whatever thread
			// created the handler.
			super(Looper.getMainLooper());
		}
	}

	// fin du runnable avec suppression du pending update
	public static final class PendingUpdate implements Runnable
	{
		public FieldComponent presentation = null;
		public WDObjet[] args = null;

		@Override
		public void run()
		{
			try
			{
				// The component may have been released between posting and running, so the update
				// is skipped.
				if (!presentation.isReleased())
					presentation.updateUI_WL(args);
			}
			finally
			{
				// Removal happens in finally, so an update that throws does not block a later
				// identical update.
				synchronized (UiThreadHelper.class)
				{
					pending.remove(PendingUpdate.this);
				}
				clear();
			}
		}

		public PendingUpdate(FieldComponent presentation, WDObjet... args)
		{
			super();
			this.presentation = presentation;
			WDParametre.traiterParametreTraitementNonBloquant(args);
			this.args = args;
		}

		public void clear()
		{
			presentation = null;
			args = null;
		}
	} // PendingUpdate

	public static LinkedList<PendingUpdate> pending = null;
	public static MainHandler mainHandler = null;
	public static UiListener uiListener = null;

	/** The main (UI) thread. */
	public static final Thread mainThread = Looper.getMainLooper().getThread();

	/**
	 * Définit le "listener" écoutant l'IHM.
	 */
	public static final void setUiListener(UiListener listener)
	{
		uiListener = listener;
	}

	/**
	 * Retourne le "listener" ecoutant l'IHM.
	 * @return le "listener" associé à l'IHM en cours.
	 */
	public static final UiListener getUiListener()
	{
		return uiListener;
	}

	/**
	 * Recupere le gestionnaire de l'IHM principale d'Android.
	 * 
	 * @return Le handleur associé à l'IHM principale.
	 */
	public static final MainHandler getHandler()
	{
		if (mainHandler == null)
			mainHandler = new MainHandler();

		return mainHandler;
	}

	/**
	 * Exécute directement depuis le thread principal, sinon poste sur le gestionnaire de l'IHM.
	 * 
	 * @param r tache à exécuter.
	 */
	public static void runOrPost(Runnable r)
	{
		if (isMainThread())
			r.run();
		else getHandler().post(r);
	}

	/**
	 * Accède à la liste des mises à jour différées en cours.
	 * 
	 * @return Liste des mises à jour différées.
	 */
	public static LinkedList getPending()
	{
		return pending;
	}

	/**
	 * Nettoie une tache en transit dans le gestionnaire des IHM.
	 * 
	 * @param r tache à nettoyer.
	 */
	public static void cancel(Runnable r)
	{
		getHandler().removeCallbacks(r);
	}

	/**
	 * Nettoie toutes les taches postées par message étendu dans le gestionnaire des IHM.
	 */
	public static void cancelPendingUpdates()
	{
		// Only messages sent by postMessage carry this code. Runnables from runOrPost,
		// postDelayed and queueUpdate are not removed here.
		getHandler().removeMessages(MSG_EXTENDED);
	}

	/**
	 * Programme une exécution différée sur le thread principal.
	 * 
	 * @param r tache à exécuter.
	 */
	public static void post(Runnable r)
	{
		postMessage(r, false);
	}

	/**
	 * Poste une tache par message étendu sur le thread principal.
	 * 
	 * @param r tache à exécuter.
	 * @param top <code>true</code> pour placer le message en tête de file.
	 */
	public static void postMessage(Runnable r, boolean top)
	{
		final Handler h = getHandler();
		// obtain makes r the message callback; the what code allows bulk removal by
		// cancelPendingUpdates.
		Message m = Message.obtain(h, r);
		m.what = MSG_EXTENDED;
		// A delay of 0 appends the message to the queue, while top puts it ahead of everything
		// already queued.
		if (top) h.sendMessageAtFrontOfQueue(m);
		else h.sendMessageDelayed(m, 0);
	}

	/**
	 * Programme une exécution différée sur le thread principal.
	 * 
	 * @param r tache à exécuter.
	 * @param delay délai en millisecondes.
	 */
	public static void postDelayed(Runnable r, long delay)
	{
		// A delay of 0 or less runs r right away when already on the main thread.
		if (delay <= 0)
			runOrPost(r);
		else
			getHandler().postDelayed(r, delay);
	}

	/**
	 * The target comes from the current object, else from the thread registry, else from the
	 * nearest container of the current element that can handle updates. With namespace set, the
	 * search starts at the target's parent. It returns the first namespace container, or null if
	 * none.
	 */
	public static FieldComponent getCurrentPresentation(boolean namespace)
	{
		WDObjet onElement = null;
		FieldComponent voCible = null;

		// la cible peut venir de l'objet en cours, du gestionnaire du thread ou de l'élément en cours
		final WDContexte ctx = WDAppelContexte.getContexte();
		
		// A current object that is not a WDClasse gives null; the other sources are not tried.
		if ((onElement = ctx.getCurrentObject()) != null)
		{
			final WDClasse wdc = onElement.checkType(WDClasse.class);
			if (wdc != null)
				voCible = wdc.getPresentation();
		}
		else if (Thread.currentThread() instanceof ManagedThread)
		{
			final ManagedThread thread = (ManagedThread)Thread.currentThread();
			
			ThreadRegistry brm = thread.getRegistry();
			
			if (brm instanceof FieldComponent)
			{
				voCible = (FieldComponent)brm;
			}
		}
		else
		{
			final ChildElement ce = ctx.getCurrentElement();
			if (ce != null)
			{
				ContainerInterface vc = ce.getObjOrParentOfType(ContainerInterface.class);
				while (vc != null && (!vc.canHandleUpdateUI() || !(vc instanceof FieldComponent)))
					vc = ((ChildElement)vc).getParentOfType(ContainerInterface.class);
				if (vc != null) voCible = (FieldComponent)vc;
			}
		}

		// remonter jusqu'au premier conteneur espace de noms
		if (voCible != null && namespace)
		{
			Container vc = null;
			ChildrenContainer pere = ((ChildElement)voCible).getPere();
			if (pere instanceof ChildElement)
				vc = ((ChildElement)pere).getObjOrParentOfType(ContainerInterface.class);

			while (vc != null && !vc.isNamespace())
				vc = ((ChildElement)vc).getParentOfType(ContainerInterface.class);
			
			return (FieldComponent)vc;
		}

		return voCible;
	}

	/**
	 * Teste si le thread courant est le thread principal de l'IHM.
	 * 
	 * @return <code>true</code> si le thread Android courant est le thread principal de l'IHM de l'application, <code>false</code> sinon.
	 */
	public final static boolean isMainThread()
	{
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	/**
	 * Effectue une mise à jour différée associée à une zone décrite par les arguments de mise à jour.
	 * Une mise à jour identique déjà en attente n'est pas ajoutée une seconde fois.
	 * 
	 * @param vo cible de la mise à jour.
	 * @param args arguments associés.
	 */
	public static synchronized void queueUpdate(final FieldComponent vo, final WDObjet... args)
	{
		// A null vo falls back to the current presentation; with no target, nothing is queued.
		FieldComponent voCible = (vo != null ? vo : getCurrentPresentation(false));
		if (voCible != null && !voCible.isReleased())
		{
			if (pending == null)
				pending = new LinkedList<PendingUpdate>();
			else
			{
				// An update counts as a duplicate only for the same component, the same number of
				// args, and args that are all non-null, evaluable and equal by opEgal. With zero
				// args, any pending update for that component matches.
				if (pending.isEmpty() == false)
				{
					for (PendingUpdate pu : pending)
					{
						if (pu.presentation == voCible && pu.args.length == args.length)
						{
							int i = 0;
							int len = args.length;
							for (; i < len; i++)
							{
								final WDObjet o1 = args[i];
								final WDObjet o2 = pu.args[i];

								if (o1 == null || o2 == null)
									break;
								else if (!o1.isEvaluable() || !o2.isEvaluable())
									break;
								else if (!o1.opEgal(o2))
									break;
							}

							if (i >= len) 
								return;
						}
					}
				}
			}			
			
			PendingUpdate pu = new PendingUpdate(voCible, args); 
			
			// The update is added before posting, so its run always finds itself in the list to
			// remove.
			pending.add(pu);
			getHandler().post(pu);
		}
	}

	/**
	 * Effectue une mise à jour immédiate de l'interface utilisateur.
	 * Une erreur est signalée si l'appel ne provient pas du thread principal.
	 * 
	 * @param vo composant ciblé associées avec la mise à jour.
	 * @param args arguments liés à la mise à jour.
	 */
	public static void updateUI(final FieldComponent vo, final WDObjet... args)
	{
		// The error is reported, but the update still runs on the calling thread.
		if (!isMainThread())
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#MISE_A_JOUR_IHM_DEPUIS_THREAD_SECONDAIRE"));

		final FieldComponent voCible = (vo != null ? vo : getCurrentPresentation(false));
		if (voCible != null && !voCible.isReleased())
		{
			voCible.updateUI_WL(args);
		}
	}

	/**
	 * Appel une callback depuis le thread graphique
	 * 
	 * @param callback callback à appeler.
	 * @param async <code>true</code> pour poster l'appel sans attendre son résultat.
	 * @param args arguments de l'appel.
	 * @return le résultat de l'appel, ou une valeur vide.
	 */
	public static WDObjet invokeCallback(final Tag callback, boolean async, final WDObjet... args)
	{
		// Depuis le thread principal, appel direct
		if (isMainThread())
			return WDCallback.executeProcedure(callback, 1, 0, args);
		
		final WDCallback cb = WDCallback.create(callback, args.length, 1);

		WDObjet value = null;
		if (async)
		{
			runOrPost(new Runnable()
			{
				@Override
				public void run()
				{
					cb.execute(args);
				}
			});
		}
		else
		{
			value = postAndWait(new ResultRunnable.NotifyingResultRunnable<WDObjet>(0)
			{
				@Override
				public WDObjet call() throws Exception
				{
					return cb.execute(args);
				}
			});
		}

		// Async calls, interrupted waits and failed calls all yield a WDVoid named after the
		// callback instead of null.
		if (value == null)
			value = new WDVoid(callback.toString());
		
		return value;
	}
	
	/**
	 * Permet de poster un runnable sur le thread principal et d'attendre son résultat.
	 * 
	 * @param runnable Le runnable à exécuter dans le thread principal.
	 * @return Le résultat du Runnable
	 */
	public static <T> T postAndWait(ResultRunnable.NotifyingResultRunnable<T> runnable)
	{
		if (isMainThread())
			runnable.run();
		else try
		{
			// Posting while holding the runnable's lock means a notification that locks on it can
			// only happen after wait() has released the lock.
			synchronized (runnable)
			{
				UiThreadHelper.getHandler().postDelayed(runnable, 50);
				runnable.wait();
			}
		}
		catch (final InterruptedException t)
		{
			// When interrupted, the result is dropped and null is returned.
			return null;
		}

		try
		{
			// A failure thrown by call comes out here. A WDException is marked not to be rethrown,
			// then handled, and null is returned.
			return runnable.getResult();
		}
		catch (final Exception t)
		{
			if (t instanceof WDException)
				((WDException)t).setRethrowOnCatch(false);
			
			WDErreurManager.traiterErreur(t);
		}

		return null;
	}
	
}
