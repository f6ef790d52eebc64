/*
 * Drives the on-screen feedback of one control for three validation states: empty, invalid and OK.
 * Each state has a bit mask built from FLAG_VALUE, FLAG_LABEL and FLAG_MESSAGE, plus a color
 * style, a ValidatorBinding, a floating label and an error icon. Subclasses supply hasValue,
 * isValid, applyBinding and the default text. computeState classifies the control, setState and
 * applyOkState show the matching indicators, and clearPrimaryStates and clearSecondaryStates hide
 * them again, handing pendingBinding back to applyBinding. InvalidControlCollector walks a group,
 * gathers its EMPTY and INVALID controls in tab order, and can refresh their indicators and focus
 * the first focusable one. ValidatorLabel is a text view added to the control's container and
 * positioned below the control through the UI handler.
 */
package app.binding2;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.activity.ActivityIntents;
import app.color.ColorValue;
import app.color.ColorCache;
import app.color.StandardColor;
import font.StaticFont;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import input.FocusableInput;
import logging.Logger;
import app.message.MessageBundles;
import app.popup.ChampErrorIcon;
import app.style.Frame;
import ui.ChildElement;
import ui.Visitor;
import app.ui2.UiThreadHelper;
import app.scheduling.ChartConstants;
import app.util.StringUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class InputValidator {
	/**
	 * Control being validated; it is the parent of the labels and icons and the subject of the
	 * visibility checks in computeState.
	 */
	public final BorderedView control;

	/** The Constant FLAG_VALUE (valeur). */
	public static final int FLAG_VALUE = 1;
	/** The Constant FLAG_LABEL (label). */
	public static final int FLAG_LABEL = 1 << 1;
	/** The Constant FLAG_MESSAGE (message). */
	public static final int FLAG_MESSAGE = 1 << 2;

	/**
	 * Bit mask of FLAG_* for the invalid state; setInvalidFlags only ORs bits in and nothing in
	 * this class clears them.
	 */
	public int invalidFlags;
	public boolean readOnly;
	/**
	 * When false, computeState returns UNDEF whatever the control holds.
	 */
	public boolean visible;
	/**
	 * Starts false; while false, emptiness is not checked and the OK indicators are never shown,
	 * so an empty control is judged by isValid alone.
	 */
	public boolean active;

	/**
	 * Text for the empty and OK indicators; getText(true) falls back to getDefaultText when it is
	 * null or empty.
	 */
	public String text;
	public int emptyFlags;
	public int okFlags;

	public ColorValue invalidStyle;
	public ColorValue emptyStyle;
	public ColorValue okStyle;

	public ValidatorBinding invalidBinding;
	public ValidatorBinding emptyBinding;
	public ValidatorBinding okBinding;
	/**
	 * Created on demand and shared by all three states. It is passed as the second argument to
	 * applyBinding when a state binding is shown, and the clear methods later pass it as the first
	 * argument (with null) before dropping it.
	 */
	public ValidatorBinding pendingBinding;

	public ValidatorLabel invalidLabel;
	public ValidatorLabel emptyLabel;
	public ValidatorLabel okLabel;

	public ChampErrorIcon invalidHelper;
	public ChampErrorIcon emptyHelper;
	public ChampErrorIcon okHelper;

	public String message;

	/**
	 * Every indicator starts absent and every mask starts at zero, so nothing shows until a
	 * set*Flags call enables it; empty and invalid default to red, OK to silver.
	 */
	public InputValidator(final BorderedView control) {
		this.text = null;
		this.emptyLabel = null;
		this.emptyHelper = null;
		this.emptyFlags = 0;
		this.emptyStyle = StandardColor.RED;
		this.emptyBinding = null;
		this.invalidLabel = null;
		this.invalidHelper = null;
		this.invalidFlags = 0;
		this.invalidStyle = StandardColor.RED;
		this.invalidBinding = null;
		this.okLabel = null;
		this.okHelper = null;
		this.okFlags = 0;
		this.okStyle = StandardColor.SILVER;
		this.okBinding = null;
		this.message = null;
		this.pendingBinding = null;
		this.visible = true;
		this.active = false;
		this.readOnly = false;
		this.control = control;
	}

	public final void setText(final String text) {
		this.text = text;
	}

	/**
	 * Falls back to the subclass default only when setDefault is true and the stored text is null
	 * or empty; with setDefault false the raw value, possibly null, is returned.
	 */
	public final String getText(final boolean setDefault) {
		if (StringUtils.isEmpty(this.text) && setDefault)
			return getDefaultText();
		return this.text;
	}

	/**
	 * The style is always stored, but it only reaches a label that already exists, so
	 * setInvalidFlags must enable FLAG_LABEL first; font must be non-null once the label exists.
	 */
	public final void setInvalidStyle(final ColorValue style, final StaticFont font) {
		this.invalidStyle = style;

		if (invalidLabel != null) {
			invalidLabel.setTextColor(style.getArgb());
			font.applyToView(invalidLabel);
		}
	}

	public final void setInvalidBinding(final ValidatorBinding binding) {
		this.invalidBinding = binding;
	}

	public final ValidatorBinding getInvalidBinding() {
		return invalidBinding;
	}

	/**
	 * Flags accumulate, and a false argument never clears a bit. For example, (true, false, true)
	 * on a zero mask gives 1 | 4 = 5. The label and icon are built once, on first enabling,
	 * against the current activity.
	 */
	public final void setInvalidFlags(final boolean flag1, final boolean flag2, final boolean flag3) {
		if (flag1)
			invalidFlags |= InputValidator.FLAG_VALUE;

		if (flag2) {
			invalidFlags |= InputValidator.FLAG_LABEL;
			if (invalidLabel == null)
				invalidLabel = new ValidatorLabel(ActivityIntents.currentActivity, control);
		}

		if (flag3) {
			invalidFlags |= InputValidator.FLAG_MESSAGE;
			if (invalidHelper == null)
				invalidHelper = new ChampErrorIcon(control);
		}
	}

	public final ChampErrorIcon getInvalidHelper() {
		return invalidHelper;
	}

	/**
	 * Same rule as setInvalidStyle: the color and font are applied only to an empty label that
	 * already exists.
	 */
	public final void setEmptyStyle(final ColorValue style, final StaticFont font) {
		this.emptyStyle = style;

		if (emptyLabel != null) {
			emptyLabel.setTextColor(style.getArgb());
			font.applyToView(emptyLabel);
		}
	}

	public final void setEmptyBinding(final ValidatorBinding binding) {
		this.emptyBinding = binding;
	}

	/**
	 * Same cumulative rule as setInvalidFlags, applied to the empty-state mask and indicators.
	 */
	public final void setEmptyFlags(final boolean flag1, final boolean flag2, final boolean flag3) {
		if (flag1)
			emptyFlags |= InputValidator.FLAG_VALUE;

		if (flag2) {
			emptyFlags |= InputValidator.FLAG_LABEL;
			if (emptyLabel == null)
				emptyLabel = new ValidatorLabel(ActivityIntents.currentActivity, control);
		}
		if (flag3) {
			emptyFlags |= InputValidator.FLAG_MESSAGE;
			if (emptyHelper == null)
				emptyHelper = new ChampErrorIcon(control);
		}
	}

	public final ChampErrorIcon getEmptyHelper() {
		return emptyHelper;
	}

	public final void setOkStyle(final ColorValue style, final StaticFont font) {
		this.okStyle = style;

		if (okLabel != null) {
			okLabel.setTextColor(style.getArgb());
			font.applyToView(okLabel);
		}
	}

	public final void setOkBinding(final ValidatorBinding binding) {
		this.okBinding = binding;
	}

	/**
	 * Same cumulative rule, applied to the OK-state mask and indicators.
	 */
	public final void setOkFlags(final boolean flag1, final boolean flag2, final boolean flag3) {
		if (flag1)
			okFlags |= InputValidator.FLAG_VALUE;

		if (flag2) {
			okFlags |= InputValidator.FLAG_LABEL;
			if (okLabel == null)
				okLabel = new ValidatorLabel(ActivityIntents.currentActivity, control);
		}

		if (flag3) {
			okFlags |= InputValidator.FLAG_MESSAGE;
			if (okHelper == null)
				okHelper = new ChampErrorIcon(control);
		}
	}

	public final ChampErrorIcon getOkHelper() {
		return okHelper;
	}

	public final String getErrorMessage(final boolean setDefault) {
		// Uses the generic invalid-input text from the UI message bundle when no message was set.
		if (StringUtils.isEmpty(message) && setDefault)
			return MessageBundles.getUiMessage("SAISIE_INVALIDE");

		return message;
	}

	public final void setMessage(final String message) {
		this.message = message;
	}

	/**
	 * Shows the OK indicators only when the validator is active, has OK flags and the control has
	 * no value. Unlike revalidate, it hides nothing first.
	 */
	public final void updateOkState() {
		if (active && okFlags > 0 && !hasValue())
			applyOkState();
	}

	/**
	 * Empty and invalid indicators are always hidden first. If the validator is inactive or has no
	 * OK flags, the OK indicators are left as they were.
	 */
	public final void revalidate() {
		clearPrimaryStates();

		if (active && okFlags > 0) {
			if (!hasValue()) {
				applyOkState();
			} else {
				clearSecondaryStates();
			}
		}
	}

	/**
	 * Masque les indicateurs des états vide et invalide.
	 */
	public final void clearPrimaryStates() {
		if ((invalidFlags & InputValidator.FLAG_LABEL) > 0) {
			if (invalidLabel != null)
				invalidLabel.hide();
		}

		if ((invalidFlags & InputValidator.FLAG_MESSAGE) > 0) {
			if (invalidHelper != null)
				invalidHelper.hideIcon();
		}

		if ((emptyFlags & InputValidator.FLAG_LABEL) > 0) {
			if (emptyLabel != null)
				emptyLabel.hide();
		}

		if ((emptyFlags & InputValidator.FLAG_MESSAGE) > 0) {
			if (emptyHelper != null)
				emptyHelper.hideIcon();
		}

		// Empty and invalid share pendingBinding, so the saved binding is handed back if either
		// state uses FLAG_VALUE.
		if ((invalidFlags & InputValidator.FLAG_VALUE) > 0 || (emptyFlags & InputValidator.FLAG_VALUE) > 0) {
			if (pendingBinding != null) {
				applyBinding(pendingBinding, null);
				pendingBinding = null;
			}
		}
	}

	/**
	 * Masque les indicateurs de l'état OK.
	 */
	public final void clearSecondaryStates() {
		if ((okFlags & InputValidator.FLAG_LABEL) > 0) {
			if (okLabel != null)
				okLabel.hide();
		}

		if ((okFlags & InputValidator.FLAG_MESSAGE) > 0) {
			if (okHelper != null)
				okHelper.hideIcon();
		}

		if ((okFlags & InputValidator.FLAG_VALUE) > 0) {
			if (pendingBinding != null) {
				applyBinding(pendingBinding, null);
				pendingBinding = null;
			}
		}
	}

	/**
	 * The icon receives a null message whenever the label is also enabled, so the text is shown
	 * only once. The binding step runs only when FLAG_VALUE is set and okBinding exists, and it
	 * reuses any pendingBinding already present.
	 */
	public void applyOkState() {
		final String displayText = getText(true);
		final boolean showLabel = (okFlags & InputValidator.FLAG_LABEL) > 0;

		if (showLabel) {
			if (okLabel != null)
				okLabel.showText(displayText);
		}

		if ((okFlags & InputValidator.FLAG_MESSAGE) > 0) {
			if (okHelper != null)
				okHelper.setMessage(showLabel ? null : displayText);
		}

		if ((okFlags & InputValidator.FLAG_VALUE) > 0 && okBinding != null) {
			if (pendingBinding == null)
				pendingBinding = new ValidatorBinding();

			applyBinding(okBinding, pendingBinding);
		}
	}

	/**
	 * UNDEF when this validator is hidden, the control is not visible or active, sits in a
	 * looper (WDZoneRepetee) or has a table column. Emptiness is checked only when active; an inactive
	 * empty control goes to isValid.
	 */
	public final ValidationState computeState() {
		if (visible && control.isVisibleExt() && control.isActive()
				&& control.getParentOfType(WDZoneRepetee.class) == null && control.getTableColumn() == null) {
			// Emptiness takes precedence: an active, empty control is EMPTY even if isValid would
			// return true.
			if (active && !hasValue())
				return ValidationState.EMPTY;

			if (isValid())
				return ValidationState.OK;

			return ValidationState.INVALID;
		}

		return ValidationState.UNDEF;
	}

	public final void setVisible(final boolean visible) {
		this.visible = visible;
	}

	public final boolean isVisible() {
		return visible;
	}

	public final void setActive(final boolean on) {
		this.active = on;
	}

	public final boolean isActive() {
		return active;
	}

	public final void setReadOnly(final boolean readOnly) {
		this.readOnly = readOnly;
	}

	public final boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * All indicators are hidden first, so only the requested state shows afterwards. An empty
	 * message falls back to getText(true) for EMPTY and to getErrorMessage(true) otherwise. For
	 * example, EMPTY with "" and the label and message flags set shows the default text on the
	 * label and gives the icon a null message. OK and UNDEF only log, after everything has been
	 * hidden.
	 */
	public void setState(final String message, final ValidationState state) {
		clearSecondaryStates();
		clearPrimaryStates();

		String displayMessage = StringUtils.isEmpty(message)
				? state == InputValidator.ValidationState.EMPTY ? getText(true) : getErrorMessage(true)
				: message;

		if (state == InputValidator.ValidationState.EMPTY) {
			final boolean showLabel = (emptyFlags & InputValidator.FLAG_LABEL) > 0;

			if (showLabel) {
				if (emptyLabel != null)
					emptyLabel.showText(displayMessage);
			}

			if ((emptyFlags & InputValidator.FLAG_MESSAGE) > 0) {
				if (emptyHelper != null)
					emptyHelper.setMessage(showLabel ? null : displayMessage);
			}

			if ((emptyFlags & InputValidator.FLAG_VALUE) > 0) {
				if (emptyBinding != null) {
					if (pendingBinding == null)
						pendingBinding = new ValidatorBinding();

					applyBinding(emptyBinding, pendingBinding);
				}
			}
		} else if (state == InputValidator.ValidationState.INVALID) {
			final boolean showLabel = (invalidFlags & InputValidator.FLAG_LABEL) > 0;
			if (showLabel) {
				if (invalidLabel != null)
					invalidLabel.showText(displayMessage);
			}

			if ((invalidFlags & InputValidator.FLAG_MESSAGE) > 0) {
				if (invalidHelper != null)
					invalidHelper.setMessage(showLabel ? null : displayMessage);
			}

			if ((invalidFlags & InputValidator.FLAG_VALUE) > 0) {
				if (invalidBinding != null) {
					if (pendingBinding == null)
						pendingBinding = new ValidatorBinding();

					applyBinding(invalidBinding, pendingBinding);
				}
			}
		} else {
			Logger.reportError("Etat non valide");
		}
	}

	/**
	 * Each label, binding and icon is released and then nulled, so a second call does nothing
	 * more. pendingBinding is dropped without being passed back to applyBinding.
	 */
	public final void release() {
		text = null;
		invalidStyle = emptyStyle = null;
		message = null;
		pendingBinding = null;

		if (emptyLabel != null) {
			emptyLabel.release();
			emptyLabel = null;
		}
		if (emptyBinding != null) {
			emptyBinding.release();
			emptyBinding = null;
		}
		if (emptyHelper != null) {
			emptyHelper.dispose();
			emptyHelper = null;
		}
		if (invalidLabel != null) {
			invalidLabel.release();
			invalidLabel = null;
		}
		if (invalidBinding != null) {
			invalidBinding.release();
			invalidBinding = null;
		}
		if (invalidHelper != null) {
			invalidHelper.dispose();
			invalidHelper = null;
		}
		if (okLabel != null) {
			okLabel.release();
			okLabel = null;
		}
		if (okBinding != null) {
			okBinding.release();
			okBinding = null;
		}
		if (okHelper != null) {
			okHelper.dispose();
			okHelper = null;
		}
	}

	/**
	 * Each state binding forwards the cache to its frames, and each state style is replaced by
	 * what cache.resolve returns for it.
	 */
	public final void transformStyles(final ColorCache cache) {
		if (invalidBinding != null)
			invalidBinding.visit(cache);
		this.invalidStyle = cache.resolve(this.invalidStyle);

		if (emptyBinding != null)
			emptyBinding.visit(cache);
		this.emptyStyle = cache.resolve(this.emptyStyle);

		if (okBinding != null)
			okBinding.visit(cache);
		this.okStyle = cache.resolve(this.okStyle);
	}

	/**
	 * False marks the control as empty; it is read by computeState (only when active) and by the
	 * OK-state logic.
	 */
	public abstract boolean hasValue();

	/**
	 * Decides between OK and INVALID once the emptiness check has passed.
	 */
	public abstract boolean isValid();

	/**
	 * Called with a state binding and pendingBinding when a state is shown, and with
	 * pendingBinding and null when a state is cleared.
	 */
	public abstract void applyBinding(ValidatorBinding binding, ValidatorBinding previous);

	public abstract boolean canValidate();

	/**
	 * Fallback text for getText(true) and therefore for the empty and OK indicators.
	 */
	public abstract String getDefaultText();

	/**
	 * Etats supportés.
	 */
	public enum ValidationState {
		UNDEF, EMPTY, INVALID, OK;

		public static ValidationState[] allStates() {
			// Returns a fresh array in declaration order on each call, so a caller may modify it
			// without affecting others.
			return new ValidationState[] {
					UNDEF,
					EMPTY,
					INVALID,
					OK
			};
		}
	}

	/**
	 * Gestionnaire du style lié à un état de validation.
	 */
	public static final class ValidatorBinding implements Visitor {
		/**
		 * Two frames and two styles; visit passes the cache to the frames and re-resolves the
		 * styles, while release frees the frames but leaves the styles.
		 */
		public Frame primaryHandle = null;
		public Frame secondaryHandle = null;
		public ColorValue primaryStyle = StandardColor.TRANSPARENT;
		public ColorValue secondaryStyle = StandardColor.TRANSPARENT;

		@Override
		public void visit(final ColorCache cache) {
			if (primaryHandle != null)
				primaryHandle.visit(cache);
			if (secondaryHandle != null)
				secondaryHandle.visit(cache);

			primaryStyle = cache.resolve(primaryStyle);
			secondaryStyle = cache.resolve(secondaryStyle);
		}

		public void release() {
			if (primaryHandle != null) {
				primaryHandle.release();
				primaryHandle = null;
			}

			if (secondaryHandle != null) {
				secondaryHandle.release();
				secondaryHandle = null;
			}
		}
	}

	/**
	 * Visiteur de champs. Plan fonctionnel:
	 *
	 * <ol>
	 *      <li>Collecte des champs vides/invalides</li>
	 *      <li>Réinitialisation des états précédents</li>
	 * </ol>
	 */
	public static final class InvalidControlCollector implements ChampVisitor {
		/**
		 * Reused across calls and cleared at the start of each one. The list returned is a
		 * read-only view of it, so a later call changes what an earlier result shows.
		 */
		public final List<BorderedView> invalidControls = new LinkedList<>();
		public boolean applyChanges = false;

		@Override
		public boolean visitElement(final ChildElement p_comp) {
			return true;
		}

		@Override
		public boolean visitField(final FieldComponent component) {
			// Each visited field must be a BorderedView, otherwise the cast throws
			// ClassCastException.
			final BorderedView control = (BorderedView) component;
			final InputValidator validator = control.getInputValidator();

			if (validator != null) {
				final ValidationState state = validator.computeState();

				switch (state) {
					case EMPTY:
					// With applyChanges, the empty message makes setState fall back to the default
					// text or error message.
					case INVALID:
						// Champ en erreur
						invalidControls.add(control);
						if (applyChanges)
							validator.setState("", state); // Refresh
						break;
					case UNDEF:
					case OK:
					default:
						// Champ réinitialisé
						if (applyChanges)
							validator.revalidate();
						break;
				}
			}

			return true;
		}

		/**
		 * Collecte les champs invalides.
		 *
		 * @param group Le groupe contenant les champs.
		 * @return La liste des champs invalides.
		 */
		public final List<BorderedView> collectInvalidControls(final BorderedView group, final boolean applyChanges) {
			// The flag is stored on the instance because visitField reads it during the traversal
			// below.
			this.applyChanges = applyChanges;

			if (!invalidControls.isEmpty())
				invalidControls.clear();

			// Scan des composants
			group.parcourirChamp(this, true);
			// Prise en compte du groupe lui-même
			visitField(group);

			// Tri des champs invalides
			if (!invalidControls.isEmpty()) {
				// Sorting by tab order makes the focus loop below pick the earliest invalid
				// control a user would reach.
				Collections.sort(invalidControls, new TabOrderComparator(0));

				// Déclenche le focus sur le premier composant invalide pouvant le prendre
				if (applyChanges) {
					BorderedView firstInvalid;
					for (final Iterator<BorderedView> iterator = invalidControls.iterator(); iterator.hasNext();) {
						// Controls that are not FocusableInput are skipped; if none qualify, focus
						// does not move.
						if ((firstInvalid = iterator.next()).checkType(FocusableInput.class) != null) {
							firstInvalid.prendreFocus();
							break;
						}
					}
				}
			}

			return Collections.unmodifiableList(invalidControls);
		}
	}

	/**
	 * Label that is added to the control's container on its first showText and registered as a
	 * listener of the control, so that size changes reposition it through a queued runnable.
	 */
	public static class ValidatorLabel extends AppCompatTextView implements ChampContainer {
		public BorderedView control;
		/**
		 * Non-null while a repositioning runnable exists; it is reused so that at most one is
		 * queued at a time.
		 */
		public Runnable pendingUpdate = null;

		/**
		 * Default class constructor.
		 *
		 * @param p_context Current context.
		 * @param p_control The control associated to this label.
		 */
		public ValidatorLabel(final Context p_context, final BorderedView p_control) {
			super(p_context, null);

			this.control = p_control;
			this.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		}

		private void updatePosition() {
			// Hidden or detached labels keep their old bounds; showText and onSizeChanged queue a
			// new attempt later.
			if (getVisibility() == View.VISIBLE && isAttachedToWindow()) {
				// On positionne; laisser place pour le label
				final ViewGroup parent = (ViewGroup) getParent();
				final int externalLabelPos = control.getExternalLabelPosition();

				int left = 0;
				int top = 0;

				// Positions -2 and 4 place the label under the main component. Any other value
				// scans the siblings for the smallest left and the largest bottom, skipping every
				// validator label.
				switch (externalLabelPos) {
					case -2:
					case 4: {
						// Alignement sous le composant principal
						final View mainComponent = control.getCompPrincipal();

						left = mainComponent.getLeft();
						top = mainComponent.getBottom();
						break;
					}
					default: {
						// Alignement sous le plus bas des composants.
						final int childCount = parent.getChildCount();

						for (int idx = 0; idx < childCount; idx++) {
							final View child = parent.getChildAt(idx);
							if (child == this || child instanceof ValidatorLabel)
								continue;

							if (left == 0 || child.getLeft() < left)
								left = child.getLeft();

							if (child.getBottom() > top)
								top = child.getBottom();
						}

						break;
					}
				}

				// Cumul crée un "gap" entre le champ et le texte libre
				final int gap = ChartConstants.MARGIN;
				// The x position is clamped to the gap and width uses the clamped left. E.g.
				// parent 300x200, left 0, lowest bottom 120, gap 8: bounds (8, 128, 292, 72).
				final int boundsLeft = Math.max(gap, left);
				top += gap;

				// Floored at zero, so a label starting past the parent's edge gets an empty size
				// rather than a negative one.
				final int width = Math.max(0, parent.getWidth() - boundsLeft);
				final int height = Math.max(0, parent.getHeight() - top);

				final ViewGroup.LayoutParams layoutParams = getLayoutParams();
				Logger.checkInstance(layoutParams, MinSizeLayout.PositionedLayoutParams.class, "La vue parente n'est pas un WDAbsoluteLayout");
				// Bounds are applied only with PositionedLayoutParams; other layout params leave
				// the label where it was.
				if (layoutParams instanceof MinSizeLayout.PositionedLayoutParams) {
					(
							(MinSizeLayout.PositionedLayoutParams) layoutParams
					).setBounds(boundsLeft, top, width, height);
					requestLayout();
				}
			}
		}

		private void scheduleUpdate() {
			final Handler handler = UiThreadHelper.getHandler();

			// A queued copy is removed before reposting, so a burst of calls results in a single
			// repositioning.
			if (pendingUpdate == null) {
				pendingUpdate = new Runnable() {
					@Override
					public void run() {
						// Check wether this component has been released or not...
						if (!control.isReleased()) {
							updatePosition();
							pendingUpdate = null;
						}
					}
				};
			} else {
				handler.removeCallbacks(pendingUpdate);
			}

			handler.post(pendingUpdate);
		}

		/**
		 * Shows a text near the main component this label is associated to.</br>
		 * <b>Implementation note</b><br>
		 * This modifies the internal state of the layout to take into account this
		 * new child.
		 *
		 * @param text The text to display.
		 */
		public final void showText(final String text) {
			// Only the first call adds the view and the listener, while later calls just update
			// the text. The position is computed later on the handler, after the visibility set
			// below.
			final View grandParent;

			// Suis-je attaché à mon conteneur ?
			if (getParent() == null) {
				grandParent = control.getCompConteneur();
				Logger.checkInstance(grandParent, ViewGroup.class, "Le conteneur du champ n'est pas un ViewGroup");

				((ViewGroup) grandParent).addView(this);

				// Déclenche la prise en compte du listener sur les tailles du champ
				control.addChampListener(this);
			}

			setText(text);
			scheduleUpdate();

			setVisibility(View.VISIBLE);
		}

		/**
		 * Handles the release of this object.
		 */
		public final void release() {
			// Cancels a queued update and detaches from the control, but does not remove the view
			// from its parent.
			if (pendingUpdate != null) {
				UiThreadHelper.getHandler().removeCallbacks(pendingUpdate);
				pendingUpdate = null;
			}

			if (control != null)
				control.removeChampListener(this);
			control = null;
		}

		public final void hide() {
			// Cancels a queued update so that a hidden label is not repositioned.
			if (pendingUpdate != null) {
				UiThreadHelper.getHandler().removeCallbacks(pendingUpdate);
				pendingUpdate = null;
			}

			// INVISIBLE keeps the view in its parent, so the next showText reuses it without
			// adding it again.
			if (getParent() != null)
				setVisibility(View.INVISIBLE);
		}

		@Override
		public void onModification(final Control comp) {

		}

		@Override
		public boolean onPreferredSizeChanged(final Control component, final int width, final int height) {
			return false;
		}

		@Override
		public void onPositionChanged(final Control component, final int x, final int y, final int z) {

		}

		@Override
		public void onSizeChanged(final Control component, final int width, final int height, final int abs) {
			// A hidden label is not moved here; it is repositioned on its next showText.
			if (getVisibility() == View.VISIBLE)
				scheduleUpdate();
		}

		@Override
		public void onVisibilityChanged(final Control component, final boolean visible) {

		}
	}
}
