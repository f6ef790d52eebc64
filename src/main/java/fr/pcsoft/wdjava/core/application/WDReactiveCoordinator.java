package fr.pcsoft.wdjava.core.application;

import android.os.Handler;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.jni.WDJNIException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.resource.ResourceLoader;
import app.ui2.UiThreadHelper;
import app.util.StreamUtils;
import logging.Logger;
import app.platform.ReactiveProcedureHost;
import ui.ChildElement;

/**
 * Le coordinateur d'exécutions de procédures réactives.
 *
 */
public class WDReactiveCoordinator {

	/**
	 * La porte d'entrée interne pour l'implémentation JNI
	 */
	public long nativeHandle;

	/**
	 * Le projet auquel est liée cette instance
	 */
	public ReactiveProcedureHost project;

	/**
	 * Les coordinateurs vers lesquels les exécutions sont routées.
	 */
	public List<WDReactiveCoordinator> routedCoordinators;

	/**
	 * Le Runnable en attente d'exécution
	 */
	public PendingRunnable pendingTask;

	/**
	 * flag indiquant si l'exécution des procédures réactives est planifiée dans le handler
	 */
	public boolean scheduled;

	/**
	 * Runs on the UI handler. It runs the pending procedures, then reschedules itself using the
	 * delay returned by the native side.
	 */
	public final class PendingRunnable implements Runnable {
		@Override
		public void run() {
			// Cleared first: this run is no longer queued, so a later schedule() has nothing to
			// remove.
			scheduled = false;
			if (nativeHandle != 0) {
				try {
					// Procedure ids followed by one trailing delay. For example {12, 15, 200} runs
					// 12 and 15, then reschedules after 200 ms.
					int[] tableaux = getPendingProcedures();
					// An empty array, as returned once released, means nothing runs and nothing is
					// rescheduled.
					if (tableaux.length > 0) {
						// la dernière entrée est le délai avant la prochaine exécution des procédures
						int delay = tableaux[tableaux.length - 1];
						// on exécute les procédures en attente
						for (int i = 0; i < tableaux.length - 1; i++) {
							project.executerProcedureReactive(tableaux[i]);
						}

						// s'il y a une valeur on planifie la prochaine consommation
						// <=0 veut dire qu'il n'y a pas de prochaine exécution à planifier.
						if (delay > 0) {
							schedule(delay);
						}
					}
				} catch (WDJNIException e) {
					// A native failure is only logged, and no rescheduling follows.
					Logger.error(e);
				}
			}
		}

	}

	/**
	 * Construction du WDReactiveCoordinator associé avec le projet indiqué.
	 * <p>
	 * La description est lue depuis la ressource indiquée (aucune si elle vaut 0). En cas d'erreur la porte d'entrée native vaut 0.
	 * </p>
	 *
	 */
	public WDReactiveCoordinator(ReactiveProcedureHost project, int raw_description) {
		// Any failure, such as a missing resource or a native error, leaves nativeHandle at 0.
		// That disables every call guarded by that check.
		byte[] resourceRawContent = null;

		InputStream input = null;
		try {
			pendingTask = null;
			scheduled = false;

			if (raw_description == 0) {
				// Without a resource, the native side is still initialised, with an empty
				// description.
				resourceRawContent = new byte[0];
				nativeHandle = initialise(resourceRawContent);
			} else {
				input = ResourceLoader.openResourceStream(raw_description);
				resourceRawContent = StreamUtils.readAllBytes(input);

				nativeHandle = initialise(resourceRawContent);
			}

			// Registers with the project's coordinator, so its global property changes also
			// schedule this one. addRouting ignores the request if either handle is 0.
			if (project != null) {
				this.project = project;
				WDReactiveCoordinator coordinator = project.getProjet().getReactiveCoordinator();
				if (coordinator != null) {
					coordinator.addRouting(this);
				}
			} else {
				this.project = null;
			}

		} catch (Exception e) {
			Logger.error(e);
			nativeHandle = 0;
		} finally {
			// Closes the stream even when reading or initialisation failed.
			StreamUtils.closeQuietly(input);
		}
	}

	/**
	 * Initialisation des structures internes du coordinateur.
	 */
	public final long initialise(byte[] resourceRawContent) throws WDJNIException {
		try {
			// A missing native library surfaces as WDJNIException rather than as an Error.
			return jniInitialise(resourceRawContent);
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException("jniInitialise", e);
		}
	}

	/**
	 * Keeps at most one queued post: an earlier one is removed and replaced, so repeated changes
	 * coalesce into a single run. A delay of 0 or less posts immediately.
	 */
	public final void schedule(int delay) {
		Handler updateUIHandler = UiThreadHelper.getHandler();
		if (pendingTask == null) {
			pendingTask = new PendingRunnable();
		}
		if (scheduled) {
			updateUIHandler.removeCallbacks(pendingTask);
			scheduled = false;
		}
		if (delay > 0) {
			updateUIHandler.postDelayed(pendingTask, delay);
		} else {
			updateUIHandler.post(pendingTask);
		}
		scheduled = true;
	}

	/**
	 * Signale au coordinateur le changement de valeur d'une propriété globale.
	 * 
	 * @param id
	 *            L'identifiant de l'élément dont la propriété a changé.
	 * @param propriete
	 *            Le code de la propriété pour laquelle une valeur a changé et qui peut avoir une incidence sur l'exécution d'une procédure réactive.
	 */
	public final void onGlobalPropertyValueChanged(long id, int propriete) throws WDJNIException {
		try {
			// uniquement si la porte d'entrée est encore valide
			if (nativeHandle != 0) {
				jniOnGlobalPropertyValueChanged(nativeHandle, id, propriete, -1);

				// on planifie un appel différé vers l'Ihm si le coordinateur est lié à un projet.
				if (project != null) {
					// on planifie l'exécution des procédures réactives en attente.
					schedule(0);
				}

				// Routed coordinators are only scheduled here; the property change itself goes to
				// the native side once, for this handle.
				if (routedCoordinators != null && !routedCoordinators.isEmpty()) {
					// on propage vers les coordinateurs routés
					for (Iterator<WDReactiveCoordinator> iterator = routedCoordinators.iterator(); iterator.hasNext();) {
						WDReactiveCoordinator wdReactiveCoordinator = iterator.next();
						wdReactiveCoordinator.schedule(0);
					}
				}
			}

		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException("jniOnGlobalPropertyValueChanged", e);
		}

	}

	/**
	 * Demande au coordinateur de déclencher l'exécution des procédures réactives associées avec le champ indiqué <code>element</code> et la propriété
	 * indiquée <code>propriete</code>.
	 * 
	 * @param element
	 *            Le champ pour lequel une valeur a changé et qui peut avoir une incidence sur l'exécution d'une procédure réactive.
	 * @param propriete
	 *            La propriété du champ pour laquelle une valeur a changé et qui peut avoir une incidence sur l'exécution d'une procédure réactive.
	 */
	public final void onFieldPropertyValueChanged(ChildElement element, EWDPropriete propriete) throws WDJNIException {
		try {
			// uniquement si la porte d'entrée est encore valide
			if (nativeHandle != 0) {
				// Unlike the global case, this does not schedule routed coordinators.
				jniOnFieldPropertyValueChanged(nativeHandle, element.getQUID(), propriete.code);

				// on planifie l'exécution des procédures réactives en attente si le coordinateur est lié à un projet.
				if (project != null) {
					schedule(0);
				}
			}

		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException("jniOnFieldPropertyValueChanged", e);
		}

	}

	/**
	 * Retourne le tableau des procédures à exécuter, suivi du délai avant la prochaine exécution.
	 * <p>
	 * Si la porte d'entrée n'est plus valide alors un tableau vide est retourné.
	 * </p>
	 * 
	 * @return Le tableau des procédures à exécuter, suivi du délai avant la prochaine exécution.
	 */
	public final int[] getPendingProcedures() throws WDJNIException {
		try {
			// uniquement si la porte d'entrée est encore valide
			if (nativeHandle != 0) {
				return jniGetPendingProceduresAndDelayAndDelayBeforeNextExecution(nativeHandle);
			}
		} catch (UnsatisfiedLinkError e) {
			throw new WDJNIException("jniGetPendingProceduresAndDelayAndDelayBeforeNextExecution", e);
		}

		return new int[0];
	}

	/**
	 * Libère les ressources associées avec le coordinateur de procédures réactives.<br/>
	 * Annule aussi l'exécution planifiée.
	 */
	public final void release() {
		// The native part is skipped on a second call, because the handle is zeroed below.
		if (nativeHandle != 0) {
			try {
				if (project != null) {
					WDReactiveCoordinator coordinator = project.getProjet().getReactiveCoordinator();
					if (coordinator != null) {
						coordinator.removeRouting(project.getReactiveCoordinator());
					}
				}
				jniRelease(nativeHandle);
			} catch (WDJNIException e) {
				Logger.error(e);
			}
			// Zeroed even if jniRelease threw WDJNIException.
			nativeHandle = 0;
		}

		// Drops the queued run; the next schedule() creates a new pendingTask.
		if (scheduled) {
			Handler updateUIHandler = UiThreadHelper.getHandler();
			updateUIHandler.removeCallbacks(pendingTask);
			scheduled = false;
			pendingTask = null;
		}

		project = null;

		if (routedCoordinators != null) {
			routedCoordinators.clear();
			routedCoordinators = null;
		}
	}

	// met en place un routage des exécutions de ce coordinateur vers le coordinateur indiqué
	public final void addRouting(WDReactiveCoordinator coor) throws WDJNIException {
		try {
			// Both handles must be non-zero; otherwise the routing is not recorded at all.
			if (nativeHandle != 0 && coor.nativeHandle != 0) {
				jniSetupRouting(nativeHandle, coor.nativeHandle);
				if (routedCoordinators == null) {
					routedCoordinators = new ArrayList<>();
				}
				routedCoordinators.add(coor);
			}

		} catch (UnsatisfiedLinkError e) {
			// A missing native library is logged here, not rethrown.
			Logger.error(e);
		}

	}

	public final void removeRouting(WDReactiveCoordinator coor) throws WDJNIException {
		try {
			// A null coordinator is ignored here, unlike in addRouting.
			if (nativeHandle != 0 && coor != null && coor.nativeHandle != 0) {
				jniInvalidateRouting(nativeHandle, coor.nativeHandle);
				if (routedCoordinators != null) {
					routedCoordinators.remove(coor);
				}
			}
		} catch (UnsatisfiedLinkError e) {
			Logger.error(e);
		}

	}

	private static native long jniInitialise(byte[] resourceRawContent) throws WDJNIException;

	public static native int[] jniGetPendingProceduresAndDelayAndDelayBeforeNextExecution(long handle) throws WDJNIException;

	public static native void jniOnGlobalPropertyValueChanged(long handle, long id, int p, int delayProcedure) throws WDJNIException;

	public static native void jniOnFieldPropertyValueChanged(long handle, long qElement, int p) throws WDJNIException;

	private static native void jniRelease(long handle) throws WDJNIException;

	public static native void jniSetupRouting(long handle, long coordinator) throws WDJNIException;

	public static native void jniInvalidateRouting(long handle, long coordinator) throws WDJNIException;
}
