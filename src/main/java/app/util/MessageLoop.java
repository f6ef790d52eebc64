/*
 * Runs nested message loops on the current thread: runMessageLoop takes messages straight from the
 * thread's MessageQueue through the reflected next method and dispatches them itself until a
 * message with the awaited what reaches this thread's handler. The static pendingCounts map,
 * shared by all loops, counts how many loops wait for each what. A loop registers its what before
 * pumping and drops it in finally. Awaited messages meant for another loop are re-posted.
 * postAndPump uses a fresh id from nextId, so its loop returns once the messages queued ahead of
 * its own have been dispatched.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.SparseArray;

import compat.AndroidVersion;
import app.error2.ExecutionInterrupt;
import app.message.MessageBundles;
import app.ui2.UiThreadHelper;
import logging.Logger;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import java.lang.reflect.Method;
import java.util.LinkedList;

public class MessageLoop {
	/**
	 * Number of loops currently waiting for one what value; acquire and release are not
	 * synchronized.
	 */
	public static class PendingCounter {
		public int count;

		public PendingCounter(final int count) {
			this.count = count;
		}

		public final int getCount() {
			return count;
		}

		public final void acquire() {
			count++;
		}

		public final void release() {
			count--;
		}
	}

	/**
	 * Holds one Handler per thread, created lazily by getHandler; the loop tells its own wake-up
	 * messages apart by comparing message targets with it.
	 */
	public static final ThreadLocal handlerHolder = new ThreadLocal();
	/**
	 * runMessageLoop adds a key before pumping and removes it when the last loop waiting for that
	 * what leaves; messages on the loop's handler whose what is a key here are treated as
	 * wake-ups, not dispatched.
	 */
	public static final SparseArray<PendingCounter> pendingCounts = new SparseArray<>();
	public final static int QUEUED_WHAT = 1108;
	public final static int PRIORITY_WHAT = 3183;
	public static final int START_ID = 5500;
	public static int currentId = START_ID;
	/**
	 * Blocks touch events on the window while pumping, and only when the loop runs on the main
	 * thread.
	 */
	public static final int FLAG_BLOCK = 0x1;

	public static Method recycleUnchecked = null;
	
	static {
		// Looks up Message.recycleUnchecked on API 21 and above; if it is absent an error is
		// raised through WDErreurManager and recycleMessage keeps using recycle.
		if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.LOLLIPOP.apiLevel)) {
			try {
				recycleUnchecked = Message.class
						.getDeclaredMethod("recycleUnchecked");
				recycleUnchecked.setAccessible(true);
			}
			catch (final NoSuchMethodException ne) {
				WDErreurManager
						.declencherErreur(MessageBundles.getErrorMessage("#VERSION_SDK_ANDROID_INCOMPATIBLE"));
			}
		}
	}
	

	/**
	 * Makes the loop hold back messages whose what is QUEUED_WHAT and re-send them, in arrival
	 * order, after it ends.
	 */
	public static final int FLAG_WAIT = 0x2;

	/**
	 * Uses the reflected method when it was found; a failing invocation is only logged.
	 */
	public static final void recycleMessage(final Message m) {
		if (recycleUnchecked == null) {
			m.recycle();
		}
		else {
			try {
				recycleUnchecked.invoke(m);
			}
			catch (final Exception e) {
				Logger.logError("Impossible de recycler le message", e);
			}
		}
	}

	/**
	 * prepareLooper has to run before new Handler(), because a Handler binds to the calling
	 * thread's Looper.
	 */
	public static final synchronized Handler getHandler() {
		final Handler h = (Handler) handlerHolder.get();
		if (h == null) {
			prepareLooper();
			final Handler newHandler = new Handler();
			handlerHolder.set(newHandler);
			return newHandler;
		}
		return h;
	}

	// Pumps the current thread's message queue until the awaited message arrives.
	public static void runMessageLoop(final long timeout, final int waitingwhat,
			final int flags, WDAbstractFenetre win) {
		// When win is null it is taken from the current WDAppelContexte; its previous blocking
		// state is saved so finally can restore it.
		final boolean blocked = ((flags & FLAG_BLOCK) > 0) && UiThreadHelper.isMainThread();
		boolean wasBlocked = false;
		if (blocked) {
			if (win == null) {
				win = WDAppelContexte.getContexte().z0();
			}
			if (win != null) {
				wasBlocked = win.isBloqueTouchEvent();
				win.setBloqueTouchEvent(true);
			}
		}

		final Handler h = getHandler();
		LinkedList<Message> queuedMessages = null;
		boolean pendingReleased = false;
		try {
			// Registering first lets the wake-up be recognised even if it is already queued;
			// nested loops waiting for the same what share one counter.
			final PendingCounter c = pendingCounts.get(waitingwhat);
			if (c != null) {
				c.acquire();
			}
			else {
				pendingCounts.put(waitingwhat, new PendingCounter(1));
			}
			final MessageQueue mq = Looper.myQueue();
			Method method_next = null;
			try {
				method_next = MessageQueue.class.getDeclaredMethod("next");
				method_next.setAccessible(true);
			}
			catch (final NoSuchMethodException ne) {
				WDErreurManager
						.declencherErreur(MessageBundles.getErrorMessage("#VERSION_SDK_ANDROID_INCOMPATIBLE"));
			}
			// A non-zero timeout schedules the awaited message itself after Math.abs(timeout) ms,
			// so 500 and -500 both wait at most 500 ms; with 0 someone else must send it, as
			// postAndPump does.
			if (timeout != 0) {
				Message msg = Message.obtain(h, waitingwhat);
				if ((pendingCounts.size() > 0)
						&& DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.LOLLIPOP_MR1.apiLevel)) {
					// Asynchronous messages are not held back by synchronization barriers in the
					// queue.
					msg.setAsynchronous(true);
				}
				h.sendMessageDelayed(msg, Math.abs(timeout));
			}
			while (true) {
				Message m;
				try {
					m = (Message) method_next.invoke(mq);
					if (m == null) {
						break;
					}
				}
				catch (final Exception e) {
					WDErreurManager.traiterErreur(e);
					break;
				}

				int index = -1;
				if (m.getTarget() != null) {
					// Messages for other handlers, or for this one with a what no loop awaits, are
					// dispatched here as a Looper would, then recycled.
					if ((m.getTarget() != h)
							|| ((index = pendingCounts.indexOfKey(m.what)) < 0)) {
						try {
							if ((m.what == QUEUED_WHAT) && ((flags & FLAG_WAIT) > 0)) {
								if (queuedMessages == null) {
									queuedMessages = new LinkedList<>();
								}
								// A copy is kept because the original is recycled right away.
								queuedMessages.add(Message.obtain(m));
								recycleMessage(m);
								continue;
							}
							// StackOverflowError and ExecutionInterrupt from a handler are only
							// logged, so pumping continues.
							m.getTarget().dispatchMessage(m);
						}
						catch (final StackOverflowError se) {
							Logger.logError(
									"Dépassement de la pile dans le traitement manuel de la boucle de message",
									null);
						}
						catch (final ExecutionInterrupt ta) {
							Logger.logError(
									"Interruption du flot d'execution durant le traitement manuel de la boucle de message",
									null);
						}
						recycleMessage(m);
						continue;
					}
				}
				// index stays -1 only for a message with no target, which ends the loop without
				// its awaited message.
				if (index < 0) {
					break;
				}
				// Drops one waiter and sets pendingReleased so finally does not release a second
				// time.
				if (m.what == waitingwhat) {
					final PendingCounter pc = pendingCounts.get(m.what);
					if ((pc != null) && (pc.count > 1)) {
						pc.release();
					}
					else {
						pendingCounts.remove(m.what);
					}
					pendingReleased = true;
					break;
				}
				// another awaited message: put it back for its own loop
				h.sendMessage(Message.obtain(m));
				recycleMessage(m);
			}
		}
		finally {
			// Covers exits without the awaited message: a null message, a failed next or a message
			// without target.
			if (!pendingReleased) {
				final PendingCounter pc = pendingCounts.get(waitingwhat);
				if ((pc != null) && (pc.count > 1)) {
					pc.release();
				}
				else {
					pendingCounts.remove(waitingwhat);
				}
			}
			if ((queuedMessages != null) && (!queuedMessages.isEmpty())) {
				Message request;
				while (queuedMessages.size() > 0) {
					request = queuedMessages.poll();
					if (request != null) {
						request.sendToTarget();
					}
				}
			}
			if (blocked && (win != null)) {
				win.setBloqueTouchEvent(wasBlocked);
			}
		}
	}

	/**
	 * The first call returns 5501 because currentId starts at START_ID; after Integer.MAX_VALUE
	 * the next id is START_ID itself.
	 */
	public static final int nextId() {
		if (currentId == Integer.MAX_VALUE) {
			currentId = START_ID;
		}
		else {
			currentId++;
		}
		return currentId;
	}

	/**
	 * The main thread already has a Looper; only a background thread without one gets a new
	 * Looper.
	 */
	public static final void prepareLooper() {
		if (!UiThreadHelper.isMainThread() && (Looper.myLooper() == null)) {
			Looper.prepare();
		}
	}

	public static final void postAndPump() {
		final int id = nextId();
		Message.obtain(getHandler(), id).sendToTarget();
		runMessageLoop(0, id, FLAG_BLOCK | FLAG_WAIT, null);
	}
}
