/*
 * Turns a path string into a weak reference to a root variable, an ordered list of steps and a
 * bound property. The nested parser runs once in the constructor. It resolves names through
 * WDIndirection until a variable is found, then records each later name, property or index as a
 * step. resolve, writeValue and pushTo all start from the weakly held target and run the steps in
 * order, so they do nothing once that variable is gone.
 */
package app.binding;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import app.config.BaseValue;
import app.graphics.BufferData;
import app.message.MessageBundles;
import app.util.StringUtils;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.LinkedList;

/**
 * Complete path for seeking a variable 
 */
public final class VariablePath {
	
	/**
	 * Each step maps one object to the next along the path; release drops what the step holds.
	 */
	public abstract interface PathStep {
		public abstract WDObjet apply(WDObjet source);

		public abstract void release();
	}

	public static final class NamedStep implements VariablePath.PathStep {
		public String name;

		public NamedStep(String name) {
			this.name = name;
		}

		@Override
		public WDObjet apply(WDObjet source) {
			return source.getElement(this.name);
		}

		@Override
		public void release() {
			this.name = null;
		}
	}

	public static class PropertyStep implements VariablePath.PathStep {
		public EWDPropriete property;

		public PropertyStep(EWDPropriete property) {
			this.property = property;
		}

		@Override
		public WDObjet apply(final WDObjet source) {
			// Returns a proxy instead of the property's value, so reads go through getProp and
			// writes through setProp on the source at the time they happen.
			return new BaseValue(0) {
				@Override
				public WDObjet getRefProxy() {
					return source.getProp(VariablePath.PropertyStep.this.property);
				}

				@Override
				public void setValeur(WDObjet value) {
					source.setProp(VariablePath.PropertyStep.this.property, value);
				}
			};
		}

		@Override
		public void release() {
			this.property = null;
		}
	}

	public static final class IndexStep implements VariablePath.PathStep {
		public int index;

		public IndexStep(int index) {
			this.index = index;
		}

		@Override
		public WDObjet apply(WDObjet source) {
			return source.get(this.index);
		}

		/**
		 * Holds only an int, so there is nothing to drop.
		 */
		@Override
		public void release() {
		}
	}

	/**
	 * Property taken from the incoming value in writeValue and set on the destination in pushTo; a
	 * tab followed by a property name in the path replaces the default.
	 */
	public EWDPropriete property = EWDPropriete.PROP_VALEUR;
	
	public LinkedList<VariablePath.PathStep> steps = null;
	
	/**
	 * Held weakly so that the binding does not keep the root variable alive.
	 */
	public WeakReference<WDObjet> targetRef;

	/**
	 * Inner class for parsing path
	 */
	public final class PathParser {
		/**
		 * Scope found so far while no variable has been resolved; the next name is searched inside
		 * it.
		 */
		public WDObjet current = null;

		/**
		 * Set after ".." so that the next name is read as a property rather than an element.
		 */
		public boolean pendingProperty = false;

		/**
		 * "[3]" adds IndexStep(3); non-numeric text returns false so that parse can raise its own
		 * error.
		 */
		public final boolean addIndex(String indexText) throws ParseException {
			try {
				int index = Integer.parseInt(indexText);
				VariablePath.IndexStep indexStep = new VariablePath.IndexStep(index);
				if (VariablePath.this.steps == null)
					VariablePath.this.steps = new LinkedList();
				VariablePath.this.steps.add(indexStep);
			} catch (NumberFormatException e) {
				return false;
			}
			return true;
		}

		public final boolean addName(String name) {
			// Once the root variable is known, every further name becomes a step.
			if (VariablePath.this.targetRef != null) {
				VariablePath.PathStep step;
				if (this.pendingProperty) {
					EWDPropriete stepProperty = EWDPropriete.c(name, null);
					if (stepProperty == null)
						return false;
					step = new VariablePath.PropertyStep(stepProperty);
					this.pendingProperty = false;
				} else {
					step = new VariablePath.NamedStep(name);
				}
				if (VariablePath.this.steps == null)
					VariablePath.this.steps = new LinkedList();
				VariablePath.this.steps.add(step);

				return true;
			}
			if (this.pendingProperty)
				return false;
			
			WDObjet variable = null;
			if (this.current == null) {
				// With no scope yet, the name is first looked up as a variable and otherwise as a
				// scope, which then becomes current.
				variable = WDIndirection.get2(name, 5);
				if (variable == null) {
					this.current = WDIndirection.get2(name, 4);
					if (this.current == null)
						return false;
				}
			} else {
				variable = WDIndirection.rechercherVariableDans(name, this.current, 5);
				if (variable == null) {
					WDObjet scope = WDIndirection.rechercherVariableDans(name, this.current, 4);
					if (scope == null) {
						return false;
					}
					this.current = scope;
				}
			}
			if (variable != null) {
				// After this, later names take the step branch above.
				VariablePath.this.targetRef = new WeakReference<>(variable);
			}
			return true;
		}

		/**
		 * Scans one char at a time and collects a name in builder until a separator. For "x.y[2]",
		 * "x" is resolved as the root at '.', "y" becomes a NamedStep at '[', and then
		 * IndexStep(2) is added.
		 */
		public void parse(String path) throws ParseException {
			StringBuilder builder = new StringBuilder();

			String trimmed = path.trim();
			int length = trimmed.length();
			for (int j = 0; j < length; j++) {
				char c = trimmed.charAt(j);
				boolean nextPending;
				switch (c) {
				case '\t':  
					// a tab separates the path from the name of the bound property
					String element = builder.toString();
					if (!addName(element)) {
						throw new ParseException(StringUtils.concat("L'\u00e9l\u00e9ment ",element," n'existe pas."), 0);
					}
					builder.setLength(0);

					// Everything after the tab is taken as the property name.
					String propertyName = trimmed.substring(j + 1);
					property = EWDPropriete.c(propertyName, null);
					if (property == null) {
						throw new ParseException(StringUtils.concat("La propri\u00e9t\u00e9 ",propertyName," n'existe pas."), j);
					}
					return;
				case '.':
				case ':':
					nextPending = pendingProperty;
					if (c == ':') {
						// A leading ':' is dropped so that the name after it is read normally.
						if (j == 0) {
							break;
						}
					} else if ((c == '.') && (j < length - 1) && (trimmed.charAt(j + 1) == '.')
							&& (!pendingProperty)) {
						// ".." introduces a property access
						j++;
						nextPending = true;
					}
					String segment = builder.toString();
					// Empty segments occur after a bracket, as in "a[1].b", and are skipped.
					if (!segment.equals("")) {
						if (addName(segment)) {
							builder.setLength(0);
						} else {
							// While no root is known, a name that fails keeps its dot, so "a.b" is
							// retried later as one dotted name.
							if ((c == '.') && (VariablePath.this.targetRef == null)) {
								builder.append('.');
							} else {
								throw new ParseException(StringUtils.concat("L'\u00e9l\u00e9ment ",segment," n'existe pas."), 0);
							}
						}
					}
					// A pending property applies only to the name that comes next.
					pendingProperty = nextPending;

					break;

				case '[':
					int start = j + 1;
					int endBrackets = trimmed.indexOf(']', start);
					if (endBrackets < 0) {
						throw new ParseException("Crochet fermant non trouv\u00e9", j);
					}
					String prefix = builder.toString();
					// A prefix that cannot be resolved stays in builder and is retried joined with
					// later text.
					if ((!prefix.isEmpty()) && (addName(prefix))) {
						builder.setLength(0);
					}
					String indexText = trimmed.substring(start, endBrackets);
					if (!addIndex(indexText)) {
						throw new ParseException("Acc\u00e8s indic\u00e9 invalide.", j);
					}
					// j moves to ']', so the loop's increment resumes just after it.
					j = endBrackets;
					break;
				default:
					builder.append(c);
				}
			}
			String rest = builder.toString();
			if ((!rest.equals("")) && (!addName(rest))) {
				throw new ParseException(StringUtils.concat("L'\u00e9l\u00e9ment ",rest," n'existe pas"), trimmed.length());
			}
			// A path that names only scopes and never reaches a variable fails here.
			if (VariablePath.this.targetRef == null)
				throw new ParseException("Variable non trouv\u00e9e.", trimmed.length());
		}
	}

	public VariablePath(String path) {
		try {
			new PathParser().parse(path);
		} catch (ParseException e) {
			// Parse errors go to the error manager with the path in the message and are not
			// rethrown.
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_LIAISON_VARIABLE", path));
		}
	}

	public WDObjet applySteps(WDObjet value) {
		if (this.steps != null) {
			for (PathStep step : this.steps)
				value = step.apply(value);
		}
		return value;
	}

	/**
	 * Starts at step index from: with three steps and from = 1, steps 1 and 2 are applied.
	 */
	public WDObjet applyStepsFrom(WDObjet value, int from) {
		if (from == 0)
			return applySteps(value);
		if (this.steps != null) {
			int size = this.steps.size();
			for (int j = from; j < size; j++)
				value = this.steps.get(j).apply(value);
		}
		return value;
	}

	/**
	 * Does nothing when the root is gone or the steps lead to null.
	 */
	public void writeValue(WDObjet value) {
		WDObjet resolved = null;
		WDObjet target = getTarget();
		if (target != null) {
			resolved = applySteps(getTarget());
		}
		if (resolved != null) {
			BufferData bufferData = null;
			// A buffer bound to the value or image property receives the raw bytes. Other targets
			// receive the source's bound property; a value bound to its value property is taken as it is.
			if ((resolved instanceof WDBuffer)) {
				bufferData = value.checkType(BufferData.class);
			}
			if ((bufferData != null)
					&& ((this.property == EWDPropriete.PROP_VALEUR) || (this.property == EWDPropriete.PROP_IMAGE))) {
				resolved.setValeur(bufferData.getData());
				return;
			}
			resolved.setValeur(this.property == EWDPropriete.PROP_VALEUR ? value : value.getProp(this.property));
		}
	}

	/**
	 * Null when the root variable has been collected or released.
	 */
	public WDObjet resolve() {
		WDObjet target = getTarget();
		if (target != null) {
			return applySteps(target);
		}
		return null;
	}

	public void insertStep(int position, PathStep step) {
		if (this.steps == null) {
			this.steps = new LinkedList();
		}
		// The position is clamped to [0, size]: with two steps, 5 appends at 2 and -1 inserts at
		// 0.
		position = Math.max(0, Math.min(this.steps.size(), position));
		this.steps.add(position, step);
	}

	public WDObjet applyStepAt(WDObjet value, int position) {
		// An out-of-range position gives null instead of throwing.
		if ((this.steps != null) && (position >= 0) && (position < this.steps.size())) {
			return this.steps.get(position).apply(value);
		}
		return null;
	}

	public WDObjet getTarget() {
		WDObjet target = null;
		if (this.targetRef != null) {
			target = this.targetRef.get();
		}
		// Clearing the reference here sends later calls straight to null.
		if ((target == null) || (target.isReleased())) {
			this.targetRef = null;
			return null;
		}
		return target;
	}

	/**
	 * Called from ExpressionBinding.release; afterwards the path resolves nothing because
	 * targetRef is null.
	 */
	public void reset() {
		if (this.targetRef != null) {
			this.targetRef.clear();
			this.targetRef = null;
		}
		this.property = null;
		if (this.steps != null) {
			for (VariablePath.PathStep step : this.steps)
				step.release();
			this.steps.clear();
			this.steps = null;
		}
	}

	public void pushTo(WDObjet destination) {
		WDObjet resolved = null;
		WDObjet target = getTarget();
		if (target != null) {
			resolved = applySteps(getTarget());
		}
		// The destination's property receives the resolved object itself, not a property read from
		// it.
		if (resolved != null)
			destination.setProp(this.property, resolved);
	}


}
