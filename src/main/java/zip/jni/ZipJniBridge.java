/*
 * Forwards ZIP archive operations from WDObjet and Tag arguments to native code through static
 * WDJNIHelper calls, and keeps no state of its own. Each archive method first tries to view holder
 * as a WDZipArchive: if that works, the archive's bc field is passed; otherwise holder's text from
 * getString() is passed, and each case uses its own WDJNIHelper overload. An entry selector is
 * sent as an int when it checks as a ValueAccessor and as a String otherwise. Optional Tags choose
 * between no callback, a WDJaugeJNI around a ProgressControl, or a WDCallback.create wrapper.
 * Every native call passes 42 first, then a constant that differs between operations, and the
 * native result or WDJNIException comes back to the caller.
 */
package zip.jni;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.jni.WDJaugeJNI;
import fr.pcsoft.wdjava.zip.WDZipArchive;
import fr.pcsoft.wdjava.zip.WDZipFichierArchive;

import app.message.MessageBundles;

import app.types.ValueAccessor;

import app.config.Tag;

import progress.ProgressControl;

/**
 * JNI bridge routines for the ZIP module.
 */
public class ZipJniBridge {
	// ======================================================================
	public static int locateEntry(WDObjet holder, WDObjet indexOrName)
			throws WDJNIException {
		// holder.checkType runs before any branch, so a null holder fails here with
		// NullPointerException. A non-null result selects the overloads that take the archive's bc
		// field; a null result selects those that take holder's text.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			// A selector that checks as ValueAccessor is sent through getInt(), and any other
			// selector through getString(). For example, a selector yielding 3 reaches f7(42, 22,
			// bc, 3), while a text selector reaches M7 with that text.
			if (indexOrName.checkType(ValueAccessor.class) != null) {
				return WDJNIHelper.f7(42, 22, archive.bc,
						indexOrName.getInt());
			} else {
				return WDJNIHelper.M7(42, 22, archive.bc,
						indexOrName.getString());
			}
		} else {
			// Same int/String split as the handle branch, but keyed on holder.getString() and sent
			// to N7 or r6, still with constant 22.
			if (indexOrName.checkType(ValueAccessor.class) != null) {
				return WDJNIHelper.N7(42, 22, holder.getString(),
						indexOrName.getInt());
			} else {
				return WDJNIHelper.r6(42, 22, holder.getString(),
						indexOrName.getString());
			}
		}
	}

	// ======================================================================
	public static int setEntryFlag(WDObjet holder, String flagId, int flagValue)
			throws WDJNIException {
		// Single-call form with no callback: flagId and flagValue are passed unchanged to h7 or s6
		// with constant 20.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.h7(42, 20, archive.bc, flagId, flagValue);
		} else {
			return WDJNIHelper.s6(42, 20, holder.getString(), flagId,
					flagValue);
		}
	}

	// ======================================================================
	public static int setEntryFlagWithCallbacks(WDObjet holder, String flagId,
			int flagValue, Tag progressCallback, Tag cancelCallback)
			throws WDJNIException {
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			// The branch order matters. Because the both-null case is tested first,
			// progressCallback is known to be non-null in the next branch, where only
			// cancelCallback is null. The single-callback overload o6 therefore always wraps a
			// real Tag.
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.h7(42, 33, archive.bc, flagId, flagValue);
			} else if (cancelCallback == null) {
				return WDJNIHelper.o6(42, 33, archive.bc, flagId, flagValue,
						WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				// Only the second Tag is checked for ProgressControl; the first always goes
				// through WDCallback.create(progressCallback, -1, 1). If progressCallback is null while
				// cancelCallback is set, one of these last two branches still runs and passes
				// progressCallback as is.
				return WDJNIHelper
						.u(42, 33, archive.bc, flagId, flagValue,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				// Any other non-null cancelCallback is wrapped with WDCallback.create, like
				// progressCallback, which gives the two-callback overload t.
				return WDJNIHelper.t(42, 33, archive.bc, flagId, flagValue,
						WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		} else {
			// Mirrors the handle branch with the text-keyed overloads s6, K4, g0 and f0 and the
			// same constant 33, so the native side gets holder.getString() in place of bc.
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.s6(42, 33, holder.getString(), flagId,
						flagValue);
			} else if (cancelCallback == null) {
				return WDJNIHelper.K4(42, 33, holder.getString(), flagId,
						flagValue, WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper
						.g0(42, 33, holder.getString(), flagId, flagValue,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.f0(42, 33, holder.getString(), flagId,
						flagValue, WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		}
	}

	// ======================================================================
	public static int setEntryTextValue(WDObjet holder, String flagId,
			String value, int flagValue, Tag progressCallback,
			Tag cancelCallback) throws WDJNIException {
		// A String value sits between flagId and flagValue, so this method needs its own
		// overloads: E4, B, D and C for a handle, and l0, n0, p0 and o0 for text. The four-way Tag
		// choice stays the same as in setEntryFlagWithCallbacks.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.E4(42, 30, archive.bc, flagId, value,
						flagValue);
			} else if (cancelCallback == null) {
				// Only reached with a non-null progressCallback, because the case where both Tags
				// are null has already returned.
				return WDJNIHelper.B(42, 30, archive.bc, flagId, value,
						flagValue, WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper
						.D(42, 30, archive.bc, flagId, value, flagValue,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.C(42, 30, archive.bc, flagId, value,
						flagValue, WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		} else {
			// Text-holder mirror of the branch above, with constant 30 throughout.
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.l0(42, 30, holder.getString(), flagId,
						value, flagValue);
			} else if (cancelCallback == null) {
				return WDJNIHelper.n0(42, 30, holder.getString(), flagId,
						value, flagValue,
						WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper
						.p0(42, 30, holder.getString(), flagId, value,
								flagValue,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.o0(42, 30, holder.getString(), flagId,
						value, flagValue,
						WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		}
	}

	// ======================================================================
	public static String getEntryComment(WDObjet holder, String entryId)
			throws WDJNIException {
		// Returns the native String as is; entryId is passed as text in both branches.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			// y8 is also called by getEntryName's text-selector path with constant 14 and by
			// getEntryPath with 34. With the same argument types, the constant is the only thing
			// that separates these calls.
			return WDJNIHelper.y8(42, 27, archive.bc, entryId);
		} else {
			return WDJNIHelper.n7(42, 27, holder.getString(), entryId);
		}
	}

	// ======================================================================
	public static boolean isEncrypted(WDObjet holder) throws WDJNIException {
		// Boolean query with no argument besides the holder. isArchiveEmpty uses the same Z2/t3
		// pair with constant 8 instead of 29.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.Z2(42, 29, archive.bc);
		} else {
			return WDJNIHelper.t3(42, 29, holder.getString());
		}
	}

	// ======================================================================
	public static byte[] readEntryBytes(WDObjet holder, WDObjet indexOrName,
			Tag progressCallback) throws WDJNIException {
		// Chooses one of twelve overloads: handle or text holder, times no callback,
		// ProgressControl gauge or WDCallback, times int or String selector. Every variant passes
		// the fixed value 32 right after the selector and returns the native byte array directly.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			// A null Tag selects the overloads with no progress argument (a6 or c6 here, b4 or h6
			// for a text holder).
			if (progressCallback == null) {
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					return WDJNIHelper.a6(42, 10, archive.bc,
							indexOrName.getInt(), 32);
				} else {
					return WDJNIHelper.c6(42, 10, archive.bc,
							indexOrName.getString(), 32);
				}
			} else if (progressCallback instanceof ProgressControl) {
				// A ProgressControl is wrapped in a new WDJaugeJNI on every call; the selector is
				// then split by type as in the other branches.
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					return WDJNIHelper.Z3(42, 10, archive.bc,
							indexOrName.getInt(), 32, new WDJaugeJNI(
									(ProgressControl) progressCallback));
				} else {
					return WDJNIHelper.a4(42, 10, archive.bc,
							indexOrName.getString(), 32, new WDJaugeJNI(
									(ProgressControl) progressCallback));
				}
			} else {
				// Any other Tag is wrapped by WDCallback.create(progressCallback, -1, 1), the same
				// wrapping used for non-ProgressControl Tags throughout this class.
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					return WDJNIHelper.Y3(42, 10, archive.bc,
							indexOrName.getInt(), 32,
							WDCallback.create(progressCallback, -1, 1));
				} else {
					return WDJNIHelper.d6(42, 10, archive.bc,
							indexOrName.getString(), 32,
							WDCallback.create(progressCallback, -1, 1));
				}
			}
		} else {
			// Text-holder branch: the same three-by-two choice with b4, h6, d4, g4, c4 and f4.
			if (progressCallback == null) {
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					return WDJNIHelper.b4(42, 10, holder.getString(),
							indexOrName.getInt(), 32);
				} else {
					return WDJNIHelper.h6(42, 10, holder.getString(),
							indexOrName.getString(), 32);
				}
			} else if (progressCallback instanceof ProgressControl) {
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					return WDJNIHelper.d4(42, 10, holder.getString(),
							indexOrName.getInt(), 32, new WDJaugeJNI(
									(ProgressControl) progressCallback));
				} else {
					return WDJNIHelper.g4(42, 10, holder.getString(),
							indexOrName.getString(), 32, new WDJaugeJNI(
									(ProgressControl) progressCallback));
				}
			} else {
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					return WDJNIHelper.c4(42, 10, holder.getString(),
							indexOrName.getInt(), 32,
							WDCallback.create(progressCallback, -1, 1));
				} else {
					return WDJNIHelper.f4(42, 10, holder.getString(),
							indexOrName.getString(), 32,
							WDCallback.create(progressCallback, -1, 1));
				}
			}
		}
	}

	// ======================================================================
	public static int getEntryStatus(WDObjet holder, String path, int flags)
			throws WDJNIException {
		// Same h7/s6 pair as setEntryFlag, with constant 31 and path/flags in place of
		// flagId/flagValue.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.h7(42, 31, archive.bc, path, flags);
		} else {
			return WDJNIHelper.s6(42, 31, holder.getString(), path, flags);
		}
	}

	// ======================================================================
	public static int getEntryStatusWithCallbacks(WDObjet holder, String path,
			int flags, Tag progressCallback, Tag cancelCallback)
			throws WDJNIException {
		// Same overloads and branch order as setEntryFlagWithCallbacks (h7, o6, u, t for a handle;
		// s6, K4, g0, f0 for text); only the constant 30 differs.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.h7(42, 30, archive.bc, path, flags);
			} else if (cancelCallback == null) {
				return WDJNIHelper.o6(42, 30, archive.bc, path, flags,
						WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper
						.u(42, 30, archive.bc, path, flags,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.t(42, 30, archive.bc, path, flags,
						WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		} else {
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.s6(42, 30, holder.getString(), path, flags);
			} else if (cancelCallback == null) {
				return WDJNIHelper.K4(42, 30, holder.getString(), path, flags,
						WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper
						.g0(42, 30, holder.getString(), path, flags,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.f0(42, 30, holder.getString(), path, flags,
						WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		}
	}

	// ======================================================================
	public static String getArchiveComment(WDObjet holder)
			throws WDJNIException {
		// Archive-level String query through I8 or z8 with constant 13; getArchivePath uses the
		// same pair with constant 15.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.I8(42, 13, archive.bc);
		} else {
			return WDJNIHelper.z8(42, 13, holder.getString());
		}
	}

	// ======================================================================
	public static String getEntryName(WDObjet holder, WDObjet indexOrName)
			throws WDJNIException {
		// Selector split as in locateEntry, but with a String result: S7 or y8 for a handle, o8 or
		// n7 for text, all with constant 14.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (indexOrName.checkType(ValueAccessor.class) != null) {
				return WDJNIHelper.S7(42, 14, archive.bc, indexOrName.getInt());
			} else {
				return WDJNIHelper.y8(42, 14, archive.bc,
						indexOrName.getString());
			}
		} else {
			if (indexOrName.checkType(ValueAccessor.class) != null) {
				return WDJNIHelper.o8(42, 14, holder.getString(),
						indexOrName.getInt());
			} else {
				return WDJNIHelper.n7(42, 14, holder.getString(),
						indexOrName.getString());
			}
		}
	}

	// ======================================================================
	public static int getEntryCount(WDObjet holder) throws WDJNIException {
		// h8 and i8 take only the holder and a constant. getFileCount (18), getDiskCount (36),
		// getVolumeCount (37) and getTotalEntries (24) reuse this pair, and this method uses 17.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.h8(42, 17, archive.bc);
		} else {
			return WDJNIHelper.i8(42, 17, holder.getString());
		}
	}

	// ======================================================================
	public static int getFileCount(WDObjet holder) throws WDJNIException {
		// Same shape as getEntryCount; only the constant 18 differs.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.h8(42, 18, archive.bc);
		} else {
			return WDJNIHelper.i8(42, 18, holder.getString());
		}
	}

	// ======================================================================
	public static boolean isArchiveEmpty(WDObjet holder) throws WDJNIException {
		// Uses the Z2/t3 boolean pair shared with isEncrypted, with constant 8.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.Z2(42, 8, archive.bc);
		} else {
			return WDJNIHelper.t3(42, 8, holder.getString());
		}
	}

	// ======================================================================
	public static String getArchivePath(WDObjet holder) throws WDJNIException {
		// I8 or z8 with constant 15, the same pair getArchiveComment uses with 13.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.I8(42, 15, archive.bc);
		} else {
			return WDJNIHelper.z8(42, 15, holder.getString());
		}
	}

	// ======================================================================
	public static int getDiskCount(WDObjet holder) throws WDJNIException {
		// h8/i8 with constant 36.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.h8(42, 36, archive.bc);
		} else {
			return WDJNIHelper.i8(42, 36, holder.getString());
		}
	}

	// ======================================================================
	public static int getVolumeCount(WDObjet holder) throws WDJNIException {
		// h8/i8 with constant 37.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.h8(42, 37, archive.bc);
		} else {
			return WDJNIHelper.i8(42, 37, holder.getString());
		}
	}

	// ======================================================================
	public static int getTotalEntries(WDObjet holder) throws WDJNIException {
		// h8/i8 with constant 24.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.h8(42, 24, archive.bc);
		} else {
			return WDJNIHelper.i8(42, 24, holder.getString());
		}
	}

	// ======================================================================
	public static int getEntryInfo(WDObjet holder, int infoFlags)
			throws WDJNIException {
		// f7/N7 with one int argument and constant 19. The same pair serves getEntrySize with 28
		// and locateEntry's index path with 22.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.f7(42, 19, archive.bc, infoFlags);
		} else {
			return WDJNIHelper.N7(42, 19, holder.getString(), infoFlags);
		}
	}

	// ======================================================================
	public static int getEntryInfoWithCallbacks(WDObjet holder, int entryIndex,
			Tag flagsCallback, Tag optionCallback) throws WDJNIException {
		// Same four-way Tag choice as the two-Tag setters, but with an int entryIndex, so the
		// overloads are f7, o, q and p for a handle and N7, Y, a0 and Z for text, all with
		// constant 11.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if ((flagsCallback == null) && (optionCallback == null)) {
				return WDJNIHelper.f7(42, 11, archive.bc, entryIndex);
			} else if (optionCallback == null) {
				// Only flagsCallback can be non-null here, because the both-null case returned
				// first.
				return WDJNIHelper.o(42, 11, archive.bc, entryIndex,
						WDCallback.create(flagsCallback, -1, 1));
			} else if (optionCallback instanceof ProgressControl) {
				// The ProgressControl test looks only at optionCallback; flagsCallback always goes
				// through WDCallback.create, whatever its type.
				return WDJNIHelper.q(42, 11, archive.bc, entryIndex,
						WDCallback.create(flagsCallback, -1, 1), new WDJaugeJNI(
								(ProgressControl) optionCallback));
			} else {
				return WDJNIHelper.p(42, 11, archive.bc, entryIndex,
						WDCallback.create(flagsCallback, -1, 1),
						WDCallback.create(optionCallback, -1, 1));
			}
		} else {
			if ((flagsCallback == null) && (optionCallback == null)) {
				return WDJNIHelper.N7(42, 11, holder.getString(), entryIndex);
			} else if (optionCallback == null) {
				return WDJNIHelper.Y(42, 11, holder.getString(), entryIndex,
						WDCallback.create(flagsCallback, -1, 1));
			} else if (optionCallback instanceof ProgressControl) {
				return WDJNIHelper.a0(42, 11, holder.getString(), entryIndex,
						WDCallback.create(flagsCallback, -1, 1), new WDJaugeJNI(
								(ProgressControl) optionCallback));
			} else {
				return WDJNIHelper.Z(42, 11, holder.getString(), entryIndex,
						WDCallback.create(flagsCallback, -1, 1),
						WDCallback.create(optionCallback, -1, 1));
			}
		}
	}

	// ======================================================================
	public static int setProgressGauge(WDObjet holder, WDObjet gauge)
			throws WDJNIException {
		// gauge is a WDObjet, so it goes through WDJaugeJNI.create rather than the WDJaugeJNI
		// constructor used for ProgressControl Tags. A null gauge sends only the holder and
		// constant 12 (h8 or i8).
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (gauge != null) {
				return WDJNIHelper.s(42, 12, archive.bc,
						WDJaugeJNI.create(gauge));
			} else {
				return WDJNIHelper.h8(42, 12, archive.bc);
			}
		} else {
			// Text-holder mirror: e0 with the created gauge, or i8 with none.
			if (gauge != null) {
				return WDJNIHelper.e0(42, 12, holder.getString(),
						WDJaugeJNI.create(gauge));
			} else {
				return WDJNIHelper.i8(42, 12, holder.getString());
			}
		}
	}

	// ======================================================================
	public static int addFilesToArchive(WDObjet holder, WDObjet sources,
			int flags, Tag option) throws WDJNIException {
		// Three paths: an archive holder with a collection of sources, an archive holder with a
		// single source, or a text holder. Only the last two forward the flags argument.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			// When sources is a collection, the handle-array overloads S, U and T are used; when
			// it is not, sources falls back to its toString() text.
			IWDCollection collection = sources
					.checkType(IWDCollection.class);

			if (collection != null) {
				// Collect the native handles of the archive files in the collection
				int count = (int) collection.getNbElementTotal();
				// The count from getNbElementTotal is cast to int and used as the array size. An
				// empty collection gives a zero-length array, and the loop does not run.
				long[] values = new long[count];
				long j;
				WDZipFichierArchive fichierArchive;

				for (int i = 0; i < count; i++) {
					// j widens i to long for getElementByIndice, so indices run from 0 to count -
					// 1 in order.
					j = i;
					fichierArchive = collection
							.getElementByIndice(j).checkType(
									WDZipFichierArchive.class);

					// Element i's bc goes into values[i], so array order matches collection order.
					// For example, three archive files give {bc of 0, bc of 1, bc of 2}.
					if (fichierArchive != null) {
						values[i] = fichierArchive.bc;
					} else {
						// For an element that is not a WDZipFichierArchive, a
						// CONVERSION_IMPOSSIBLE message naming its type and the
						// ZIP_FICHIER_ARCHIVE type goes to WDErreurManager.declencherErreur, and values[i] is not
						// assigned.
						WDErreurManager
								.declencherErreur(MessageBundles
										.getErrorMessage(
												"CONVERSION_IMPOSSIBLE",
												collection
														.getElementByIndice(j)
														.getNomType(),
												MessageBundles
														.getTypeMessage("ZIP_FICHIER_ARCHIVE")));
					}
				}

				// After the loop, the option Tag chooses S (no callback), U (ProgressControl in
				// WDJaugeJNI) or T (WDCallback). A slot skipped in the loop still holds the 0 from
				// array creation.
				if (option == null) {
					return WDJNIHelper.S(42, 1, archive.bc, values);
				} else if (option instanceof ProgressControl) {
					return WDJNIHelper.U(42, 1, archive.bc, values,
							new WDJaugeJNI((ProgressControl) option));
				} else {
					return WDJNIHelper.T(42, 1, archive.bc, values,
							WDCallback.create(option, -1, 1));
				}
			} else {
				// A single non-collection source is sent as sources.toString() with flags, through
				// h7, C4 or o6 under constant 1.
				if (option == null) {
					return WDJNIHelper.h7(42, 1, archive.bc,
							sources.toString(), flags);
				} else if (option instanceof ProgressControl) {
					return WDJNIHelper.C4(42, 1, archive.bc,
							sources.toString(), flags, new WDJaugeJNI(
									(ProgressControl) option));
				} else {
					return WDJNIHelper.o6(42, 1, archive.bc,
							sources.toString(), flags,
							WDCallback.create(option, -1, 1));
				}
			}
		} else {
			// For a text holder, sources is never tested as a collection; sources.toString() and
			// flags go to s6, L4 or K4.
			if (option == null) {
				return WDJNIHelper.s6(42, 1, holder.getString(),
						sources.toString(), flags);
			} else if (option instanceof ProgressControl) {
				return WDJNIHelper.L4(42, 1, holder.getString(),
						sources.toString(), flags, new WDJaugeJNI(
								(ProgressControl) option));
			} else {
				return WDJNIHelper.K4(42, 1, holder.getString(),
						sources.toString(), flags,
						WDCallback.create(option, -1, 1));
			}
		}
	}

	// ======================================================================
	public static int readEntryRange(WDObjet holder, WDObjet indexOrName,
			WDObjet data, Tag callbackData) throws WDJNIException {
		// Covers 24 overloads: two holder forms, three callback forms, and an int or String form
		// for both indexOrName and data. Each of indexOrName and data is tested on its own.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (callbackData == null) {
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					// data is tested after indexOrName. For example, an int selector 2 with text
					// data "out" and no Tag leads to j(42, 10, bc, 2, "out").
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.n6(42, 10, archive.bc,
								indexOrName.getInt(), data.getInt());
					} else {
						return WDJNIHelper.j(42, 10, archive.bc,
								indexOrName.getInt(), data.getString());
					}
				} else {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.h7(42, 10, archive.bc,
								indexOrName.getString(), data.getInt());
					} else {
						return WDJNIHelper.D4(42, 10, archive.bc,
								indexOrName.getString(), data.getString());
					}
				}
			} else if (callbackData instanceof ProgressControl) {
				// A ProgressControl Tag is wrapped in a new WDJaugeJNI, and the same two type
				// tests then choose B4, l, C4 or F.
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper
								.B4(42, 10, archive.bc, indexOrName.getInt(),
										data.getInt(), new WDJaugeJNI(
												(ProgressControl) callbackData));
					} else {
						return WDJNIHelper
								.l(42, 10, archive.bc, indexOrName.getInt(),
										data.getString(), new WDJaugeJNI(
												(ProgressControl) callbackData));
					}
				} else {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper
								.C4(42, 10, archive.bc,
										indexOrName.getString(), data.getInt(),
										new WDJaugeJNI(
												(ProgressControl) callbackData));
					} else {
						return WDJNIHelper
								.F(42, 10, archive.bc, indexOrName.getString(),
										data.getString(), new WDJaugeJNI(
												(ProgressControl) callbackData));
					}
				}
			} else {
				// Any other Tag goes through WDCallback.create and one of A4, k, o6 or E, chosen
				// by the same two tests.
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.A4(42, 10, archive.bc,
								indexOrName.getInt(), data.getInt(),
								WDCallback.create(callbackData, -1, 1));
					} else {
						return WDJNIHelper.k(42, 10, archive.bc,
								indexOrName.getInt(), data.getString(),
								WDCallback.create(callbackData, -1, 1));
					}
				} else {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.o6(42, 10, archive.bc,
								indexOrName.getString(), data.getInt(),
								WDCallback.create(callbackData, -1, 1));
					} else {
						return WDJNIHelper.E(42, 10, archive.bc,
								indexOrName.getString(), data.getString(),
								WDCallback.create(callbackData, -1, 1));
					}
				}
			}
		} else {
			// Text-holder half: H4, q6, s6 and t6 when no Tag is given.
			if (callbackData == null) {
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.H4(42, 10, holder.getString(),
								indexOrName.getInt(), data.getInt());
					} else {
						return WDJNIHelper.q6(42, 10, holder.getString(),
								indexOrName.getInt(), data.getString());
					}
				} else {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.s6(42, 10, holder.getString(),
								indexOrName.getString(), data.getInt());
					} else {
						return WDJNIHelper.t6(42, 10, holder.getString(),
								indexOrName.getString(), data.getString());
					}
				}
			} else if (callbackData instanceof ProgressControl) {
				// ProgressControl on a text holder: J4, c0, L4 or r0.
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.J4(42, 10, holder.getString(),
								indexOrName.getInt(), data.getInt(),
								new WDJaugeJNI((ProgressControl) callbackData));
					} else {
						return WDJNIHelper.c0(42, 10, holder.getString(),
								indexOrName.getInt(), data.getString(),
								new WDJaugeJNI((ProgressControl) callbackData));
					}
				} else {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.L4(42, 10, holder.getString(),
								indexOrName.getString(), data.getInt(),
								new WDJaugeJNI((ProgressControl) callbackData));
					} else {
						return WDJNIHelper.r0(42, 10, holder.getString(),
								indexOrName.getString(), data.getString(),
								new WDJaugeJNI((ProgressControl) callbackData));
					}
				}
			} else {
				// Plain callback on a text holder: I4, b0, K4 or q0.
				if (indexOrName.checkType(ValueAccessor.class) != null) {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.I4(42, 10, holder.getString(),
								indexOrName.getInt(), data.getInt(),
								WDCallback.create(callbackData, -1, 1));
					} else {
						return WDJNIHelper.b0(42, 10, holder.getString(),
								indexOrName.getInt(), data.getString(),
								WDCallback.create(callbackData, -1, 1));
					}
				} else {
					if (data.checkType(ValueAccessor.class) != null) {
						return WDJNIHelper.K4(42, 10, holder.getString(),
								indexOrName.getString(), data.getInt(),
								WDCallback.create(callbackData, -1, 1));
					} else {
						return WDJNIHelper.q0(42, 10, holder.getString(),
								indexOrName.getString(), data.getString(),
								WDCallback.create(callbackData, -1, 1));
					}
				}
			}
		}
	}

	// ======================================================================
	public static int compareEntry(WDObjet holder, WDObjet indexOrName,
			String targetPath) throws WDJNIException {
		// Same selector split as locateEntry, with targetPath added: j or D4 for a handle, q6 or
		// t6 for text, constant 3.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (indexOrName.checkType(ValueAccessor.class) != null) {
				return WDJNIHelper.j(42, 3, archive.bc, indexOrName.getInt(),
						targetPath);
			} else {
				return WDJNIHelper.D4(42, 3, archive.bc,
						indexOrName.getString(), targetPath);
			}
		} else {
			if (indexOrName.checkType(ValueAccessor.class) != null) {
				return WDJNIHelper.q6(42, 3, holder.getString(),
						indexOrName.getInt(), targetPath);
			} else {
				return WDJNIHelper.t6(42, 3, holder.getString(),
						indexOrName.getString(), targetPath);
			}
		}
	}

	// ======================================================================
	public static int addArchive(WDObjet holder, WDObjet sources, Tag option)
			throws WDJNIException {
		// result is final and each branch assigns it exactly once, which the compiler enforces,
		// before the single return at the end.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);
		WDZipFichierArchive fichierArchive;
		final int result;

		if (archive != null) {
			// sources is tried as a WDZipFichierArchive only when holder is a WDZipArchive. Both
			// bc fields then go to g7, r or o with constant 0.
			fichierArchive = sources
					.checkType(WDZipFichierArchive.class);

			if (fichierArchive != null) {
				if (option == null) {
					result = WDJNIHelper
							.g7(42, 0, archive.bc, fichierArchive.bc);
				} else if (option instanceof ProgressControl) {
					result = WDJNIHelper.r(42, 0, archive.bc,
							fichierArchive.bc,
							new WDJaugeJNI((ProgressControl) option));
				} else {
					result = WDJNIHelper.o(42, 0, archive.bc,
							fichierArchive.bc,
							WDCallback.create(option, -1, 1));
				}
			} else {
				// Not an archive file: add it by path, with a numeric mode or a text option
				if ((option instanceof WDObjet)
						&& (((WDObjet) option).checkType(ValueAccessor.class) != null)) {
					// A numeric option becomes addEntry's infoFlags, and the Tag passed on is
					// null, so this path never gets a progress callback.
					result = addEntry(holder, sources.getString(), ((WDObjet)option).getInt(), null);
				} else if (option != null) {
					// Any other non-null option is turned into text with toString() and passed to
					// createEntryFromText as its content.
					result = createEntryFromText(holder, sources.getString(),
							option.toString(), null);
				} else {
					// With no option the value 2 is used. For example, sources "a.txt" on an
					// archive holder ends in h7(42, 0, bc, "a.txt", 2) through addEntry.
					result = addEntry(holder, sources.getString(), 2, null);
				}
			}
		} else {
			// For a text holder, sources is never tested as an archive file; the same three-way
			// option choice applies.
			if ((option instanceof WDObjet)
					&& (((WDObjet) option).checkType(ValueAccessor.class) != null)) {
				result = addEntry(holder, sources.getString(), ((WDObjet)option).getInt(), null);
			} else if (option != null) {
				result = createEntryFromText(holder, sources.getString(),
						option.toString(), null);
			} else {
				result = addEntry(holder, sources.getString(), 2, null);
			}
		}

		return result;
	}

	// ======================================================================
	public static int getEntryAttribute(WDObjet holder, String entryId,
			int infoFlags) throws WDJNIException {
		// h7/s6 with constant 5; entryId and infoFlags are passed unchanged.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.h7(42, 5, archive.bc, entryId, infoFlags);
		} else {
			return WDJNIHelper.s6(42, 5, holder.getString(), entryId,
					infoFlags);
		}
	}

	// ======================================================================
	public static int addEntry(WDObjet holder, String entryId, int infoFlags,
			Tag option) throws WDJNIException {
		// addArchive's fallbacks call this method, always with a null option, so they reach h7 or
		// s6. Constant 0 is also used by createEntryFromText, writeEntryBytes and addArchive.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (option == null) {
				return WDJNIHelper.h7(42, 0, archive.bc, entryId, infoFlags);
			} else if (option instanceof ProgressControl) {
				return WDJNIHelper.C4(42, 0, archive.bc, entryId, infoFlags,
						new WDJaugeJNI((ProgressControl) option));
			} else {
				return WDJNIHelper.o6(42, 0, archive.bc, entryId, infoFlags,
						WDCallback.create(option, -1, 1));
			}
		} else {
			if (option == null) {
				return WDJNIHelper
						.s6(42, 0, holder.getString(), entryId, infoFlags);
			} else if (option instanceof ProgressControl) {
				return WDJNIHelper.L4(42, 0, holder.getString(), entryId,
						infoFlags, new WDJaugeJNI((ProgressControl) option));
			} else {
				return WDJNIHelper.K4(42, 0, holder.getString(), entryId,
						infoFlags, WDCallback.create(option, -1, 1));
			}
		}
	}

	// ======================================================================
	public static int renameEntry(WDObjet holder, String entryId,
			int infoFlags, Tag progressCallback, Tag cancelCallback)
			throws WDJNIException {
		// Same four-way Tag dispatch and overloads as setEntryFlagWithCallbacks, with constant 11,
		// the constant getEntryInfoWithCallbacks passes with an int argument.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.h7(42, 11, archive.bc, entryId, infoFlags);
			} else if (cancelCallback == null) {
				return WDJNIHelper.o6(42, 11, archive.bc, entryId, infoFlags,
						WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper.u(42, 11, archive.bc, entryId, infoFlags,
						WDCallback.create(progressCallback, -1, 1), new WDJaugeJNI(
								(ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.t(42, 11, archive.bc, entryId, infoFlags,
						WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		} else {
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.s6(42, 11, holder.getString(), entryId,
						infoFlags);
			} else if (cancelCallback == null) {
				return WDJNIHelper.K4(42, 11, holder.getString(), entryId,
						infoFlags, WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper
						.g0(42, 11, holder.getString(), entryId, infoFlags,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.f0(42, 11, holder.getString(), entryId,
						infoFlags, WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		}
	}

	// ======================================================================
	public static int createEntry(WDObjet holder, String entryId,
			long fileSize, boolean directoryFlag, int infoFlags, WDObjet gauge)
			throws WDJNIException {
		// fileSize is passed as a long and directoryFlag as a boolean, ahead of infoFlags. For a
		// handle, w is used with a gauge and v without; for text, i0 with a gauge and h0 without.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (gauge != null) {
				return WDJNIHelper.w(42, 7, archive.bc, entryId, fileSize,
						directoryFlag, infoFlags, WDJaugeJNI.create(gauge));
			} else {
				return WDJNIHelper.v(42, 7, archive.bc, entryId, fileSize,
						directoryFlag, infoFlags);
			}
		} else {
			if (gauge != null) {
				return WDJNIHelper.i0(42, 7, holder.getString(), entryId,
						fileSize, directoryFlag, infoFlags,
						WDJaugeJNI.create(gauge));
			} else {
				return WDJNIHelper.h0(42, 7, holder.getString(), entryId,
						fileSize, directoryFlag, infoFlags);
			}
		}
	}

	// ======================================================================
	public static int setEntryPassword(WDObjet holder, String entryId,
			WDObjet password) throws WDJNIException {
		// A non-null password is passed through WDJaugeJNI.create before the call (A or k0). Null
		// sends only entryId (M7 or r6). All calls use constant 21.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (password != null) {
				return WDJNIHelper.A(42, 21, archive.bc, entryId,
						WDJaugeJNI.create(password));
			} else {
				return WDJNIHelper.M7(42, 21, archive.bc, entryId);
			}
		} else {
			if (password != null) {
				return WDJNIHelper.k0(42, 21, holder.getString(), entryId,
						WDJaugeJNI.create(password));
			} else {
				return WDJNIHelper.r6(42, 21, holder.getString(), entryId);
			}
		}
	}

	// ======================================================================
	public static int setEntryStringAttribute(WDObjet holder, String flagId,
			String value, int infoFlags, Tag progressCallback,
			Tag cancelCallback) throws WDJNIException {
		// Same parameter shape and overloads as setEntryTextValue (E4, B, D, C for a handle; l0,
		// n0, p0, o0 for text), but with constant 33.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.E4(42, 33, archive.bc, flagId, value,
						infoFlags);
			} else if (cancelCallback == null) {
				return WDJNIHelper.B(42, 33, archive.bc, flagId, value,
						infoFlags, WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper
						.D(42, 33, archive.bc, flagId, value, infoFlags,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.C(42, 33, archive.bc, flagId, value,
						infoFlags, WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		} else {
			if ((progressCallback == null) && (cancelCallback == null)) {
				return WDJNIHelper.l0(42, 33, holder.getString(), flagId,
						value, infoFlags);
			} else if (cancelCallback == null) {
				return WDJNIHelper.n0(42, 33, holder.getString(), flagId,
						value, infoFlags,
						WDCallback.create(progressCallback, -1, 1));
			} else if (cancelCallback instanceof ProgressControl) {
				return WDJNIHelper
						.p0(42, 33, holder.getString(), flagId, value,
								infoFlags,
								WDCallback.create(progressCallback, -1, 1),
								new WDJaugeJNI((ProgressControl) cancelCallback));
			} else {
				return WDJNIHelper.o0(42, 33, holder.getString(), flagId,
						value, infoFlags,
						WDCallback.create(progressCallback, -1, 1),
						WDCallback.create(cancelCallback, -1, 1));
			}
		}
	}

	// ======================================================================
	public static int createEntryFromText(WDObjet holder, String entryId,
			String content, Tag option) throws WDJNIException {
		// entryId and content are both Strings: D4, F or E for a handle and t6, r0 or q0 for text,
		// with the same Tag choice as addEntry.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (option == null) {
				return WDJNIHelper.D4(42, 0, archive.bc, entryId, content);
			} else if (option instanceof ProgressControl) {
				return WDJNIHelper.F(42, 0, archive.bc, entryId, content,
						new WDJaugeJNI((ProgressControl) option));
			} else {
				return WDJNIHelper.E(42, 0, archive.bc, entryId, content,
						WDCallback.create(option, -1, 1));
			}
		} else {
			if (option == null) {
				return WDJNIHelper.t6(42, 0, holder.getString(), entryId,
						content);
			} else if (option instanceof ProgressControl) {
				return WDJNIHelper.r0(42, 0, holder.getString(), entryId,
						content, new WDJaugeJNI((ProgressControl) option));
			} else {
				return WDJNIHelper.q0(42, 0, holder.getString(), entryId,
						content, WDCallback.create(option, -1, 1));
			}
		}
	}

	// ======================================================================
	public static int deleteEntry(WDObjet holder, String entryId, Tag option)
			throws WDJNIException {
		// Only entryId and the Tag are sent: M7, A or x for a handle, r6, k0 or j0 for text, all
		// with constant 23.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (option == null) {
				return WDJNIHelper.M7(42, 23, archive.bc, entryId);
			} else if (option instanceof ProgressControl) {
				return WDJNIHelper.A(42, 23, archive.bc, entryId,
						new WDJaugeJNI((ProgressControl) option));
			} else {
				return WDJNIHelper.x(42, 23, archive.bc, entryId,
						WDCallback.create(option, -1, 1));
			}
		} else {
			if (option == null) {
				return WDJNIHelper
						.r6(42, 23, holder.getString(), entryId);
			} else if (option instanceof ProgressControl) {
				return WDJNIHelper.k0(42, 23, holder.getString(), entryId,
						new WDJaugeJNI((ProgressControl) option));
			} else {
				return WDJNIHelper.j0(42, 23, holder.getString(), entryId,
						WDCallback.create(option, -1, 1));
			}
		}
	}

	// ======================================================================
	public static int setEntryFlagState(WDObjet holder, String flagId,
			boolean flagValue, int infoFlags) throws WDJNIException {
		// The boolean flagValue sits between flagId and infoFlags in the G/s0 call with constant
		// 4. extractEntry's numeric path uses the same pair with constant 2.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.G(42, 4, archive.bc, flagId, flagValue,
					infoFlags);
		} else {
			return WDJNIHelper.s0(42, 4, holder.getString(), flagId, flagValue,
					infoFlags);
		}
	}

	// ======================================================================
	public static int extractEntry(WDObjet holder, String entryName,
			boolean updateArchive, WDObjet options,
			Tag progressCallback, Tag cancelCallback) throws WDJNIException {
		// options is dereferenced before holder, so a null options fails here before holder is
		// examined. path is set once, and the calls below branch only on whether it is null.
		final String path;

		// A non-numeric option is passed as a path string
		if (options.checkType(ValueAccessor.class) == null) {
			path = options.getString();
		} else {
			// A numeric option leaves path null, and its value is read again with options.getInt()
			// at each call below.
			path = null;
		}

		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		// Sixteen overloads: handle or text holder, path or int option, and four Tag combinations
		// tested in the same order as setEntryFlagWithCallbacks.
		if (archive != null) {
			if (path != null) {
				// For example, options holding the text "out" with no Tags gives K(42, 2, bc,
				// entryName, updateArchive, "out").
				if ((progressCallback == null) && (cancelCallback == null)) {
					return WDJNIHelper.K(42, 2, archive.bc, entryName,
							updateArchive, path);
				} else if (cancelCallback == null) {
					return WDJNIHelper.L(42, 2, archive.bc, entryName,
							updateArchive, path,
							WDCallback.create(progressCallback, -1, 1));
				} else if (cancelCallback instanceof ProgressControl) {
					return WDJNIHelper.N(42, 2, archive.bc, entryName,
							updateArchive, path,
							WDCallback.create(progressCallback, -1, 1),
							new WDJaugeJNI((ProgressControl) cancelCallback));
				} else {
					return WDJNIHelper.M(42, 2, archive.bc, entryName,
							updateArchive, path,
							WDCallback.create(progressCallback, -1, 1),
							WDCallback.create(cancelCallback, -1, 1));
				}
			} else {
				// Integer option with a handle: G, H, J or I. G is the same overload
				// setEntryFlagState uses.
				if ((progressCallback == null) && (cancelCallback == null)) {
					return WDJNIHelper.G(42, 2, archive.bc, entryName,
							updateArchive, options.getInt());
				} else if (cancelCallback == null) {
					return WDJNIHelper.H(42, 2, archive.bc, entryName,
							updateArchive, options.getInt(),
							WDCallback.create(progressCallback, -1, 1));
				} else if (cancelCallback instanceof ProgressControl) {
					return WDJNIHelper.J(42, 2, archive.bc, entryName,
							updateArchive, options.getInt(),
							WDCallback.create(progressCallback, -1, 1),
							new WDJaugeJNI((ProgressControl) cancelCallback));
				} else {
					return WDJNIHelper.I(42, 2, archive.bc, entryName,
							updateArchive, options.getInt(),
							WDCallback.create(progressCallback, -1, 1),
							WDCallback.create(cancelCallback, -1, 1));
				}
			}
		} else {
			// Text holder with a path: w0, x0, z0 or y0.
			if (path != null) {
				if ((progressCallback == null) && (cancelCallback == null)) {
					return WDJNIHelper.w0(42, 2, holder.getString(), entryName,
							updateArchive, path);
				} else if (cancelCallback == null) {
					return WDJNIHelper.x0(42, 2, holder.getString(), entryName,
							updateArchive, path,
							WDCallback.create(progressCallback, -1, 1));
				} else if (cancelCallback instanceof ProgressControl) {
					return WDJNIHelper.z0(42, 2, holder.getString(), entryName,
							updateArchive, path,
							WDCallback.create(progressCallback, -1, 1),
							new WDJaugeJNI((ProgressControl) cancelCallback));
				} else {
					return WDJNIHelper.y0(42, 2, holder.getString(), entryName,
							updateArchive, path,
							WDCallback.create(progressCallback, -1, 1),
							WDCallback.create(cancelCallback, -1, 1));
				}
			} else {
				// Text holder with an int option: s0, t0, v0 or u0.
				if ((progressCallback == null) && (cancelCallback == null)) {
					return WDJNIHelper.s0(42, 2, holder.getString(), entryName,
							updateArchive, options.getInt());
				} else if (cancelCallback == null) {
					return WDJNIHelper.t0(42, 2, holder.getString(), entryName,
							updateArchive, options.getInt(),
							WDCallback.create(progressCallback, -1, 1));
				} else if (cancelCallback instanceof ProgressControl) {
					return WDJNIHelper.v0(42, 2, holder.getString(), entryName,
							updateArchive, options.getInt(),
							WDCallback.create(progressCallback, -1, 1),
							new WDJaugeJNI((ProgressControl) cancelCallback));
				} else {
					return WDJNIHelper.u0(42, 2, holder.getString(), entryName,
							updateArchive, options.getInt(),
							WDCallback.create(progressCallback, -1, 1),
							WDCallback.create(cancelCallback, -1, 1));
				}
			}
		}
	}

	// ======================================================================
	public static int writeEntryBytes(WDObjet holder, byte[] buffer, int length,
			String entryId, Tag progressData) throws WDJNIException {
		// buffer and length are passed unchanged, with entryId after them: P, R or Q for a handle
		// and B0, D0 or C0 for text, constant 0.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (progressData == null) {
				return WDJNIHelper.P(42, 0, archive.bc, buffer, length,
						entryId);
			} else if (progressData instanceof ProgressControl) {
				return WDJNIHelper.R(42, 0, archive.bc, buffer, length,
						entryId, new WDJaugeJNI((ProgressControl) progressData));
			} else {
				return WDJNIHelper.Q(42, 0, archive.bc, buffer, length,
						entryId, WDCallback.create(progressData, -1, 1));
			}
		} else {
			if (progressData == null) {
				return WDJNIHelper.B0(42, 0, holder.getString(), buffer,
						length, entryId);
			} else if (progressData instanceof ProgressControl) {
				return WDJNIHelper.D0(42, 0, holder.getString(), buffer,
						length, entryId,
						new WDJaugeJNI((ProgressControl) progressData));
			} else {
				return WDJNIHelper.C0(42, 0, holder.getString(), buffer,
						length, entryId, WDCallback.create(progressData, -1, 1));
			}
		}
	}

	// ======================================================================
	public static long getEntryTimestamp(WDObjet holder, WDObjet indexOrName,
			boolean timestampType) throws WDJNIException {
		// Returns a long; timestampType follows the selector. S4 or R0 is used for a handle and V0
		// or Z4 for text, with constant 26.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			if (indexOrName.checkType(ValueAccessor.class) != null) {
				return WDJNIHelper.S4(42, 26, archive.bc,
						indexOrName.getInt(), timestampType);
			} else {
				return WDJNIHelper.R0(42, 26, archive.bc,
						indexOrName.getString(), timestampType);
			}
		} else {
			if (indexOrName.checkType(ValueAccessor.class) != null) {
				return WDJNIHelper.V0(42, 26, holder.getString(),
						indexOrName.getInt(), timestampType);
			} else {
				return WDJNIHelper.Z4(42, 26, holder.getString(),
						indexOrName.getString(), timestampType);
			}
		}
	}

	// ======================================================================
	public static long getArchiveSize(WDObjet holder, boolean sizeType)
			throws WDJNIException {
		// Returns a long from U4 or a5 with constant 25; sizeType is the only extra argument.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.U4(42, 25, archive.bc, sizeType);
		} else {
			return WDJNIHelper.a5(42, 25, holder.getString(), sizeType);
		}
	}

	// ======================================================================
	public static String getLibraryVersion() throws WDJNIException {
		// Needs no archive or holder: only 42 and 35 are passed to x8.
		return WDJNIHelper.x8(42, 35);
	}

	// ======================================================================
	public static String getErrorMessage(int errorCode) throws WDJNIException {
		// errorCode is passed to m8 as is, with constant 16.
		return WDJNIHelper.m8(42, 16, errorCode);
	}

	// ======================================================================
	public static String getEntryNameAt(WDObjet holder, int entryIndex,
			int infoFlags) throws WDJNIException {
		// Two ints follow the holder: m7 for a handle, J6 for text, constant 9.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.m7(42, 9, archive.bc, entryIndex, infoFlags);
		} else {
			return WDJNIHelper.J6(42, 9, holder.getString(), entryIndex,
					infoFlags);
		}
	}

	// ======================================================================
	public static String getEntryPath(WDObjet holder, String entryId)
			throws WDJNIException {
		// y8/n7 with constant 34, the same pair as getEntryComment.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.y8(42, 34, archive.bc, entryId);
		} else {
			return WDJNIHelper.n7(42, 34, holder.getString(), entryId);
		}
	}

	// ======================================================================
	public static int getEntrySize(WDObjet holder, int entryIndex)
			throws WDJNIException {
		// Returns the int from f7 or N7 with constant 28.
		WDZipArchive archive = holder
				.checkType(WDZipArchive.class);

		if (archive != null) {
			return WDJNIHelper.f7(42, 28, archive.bc, entryIndex);
		} else {
			return WDJNIHelper.N7(42, 28, holder.getString(), entryIndex);
		}
	}
	// ======================================================================
}
// ------------------------------------------------------------------------
