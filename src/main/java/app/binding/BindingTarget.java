/*
 * Names the side of a binding that receives, exposes and pushes a WDObjet value, can be switched
 * on or off, and can say whether a given name refers to it.
 */
package app.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.types.WDChaine;

public interface BindingTarget {
	/**
	 * Shared fallback value that implementations such as ExpressionBinding.getValue return when
	 * nothing can be resolved.
	 */
	static final WDChaine EMPTY = WDObjetFactory.creerChaine("###");

	void assignValue(WDObjet value);

	void setEnabled(boolean enabled);

	boolean isEnabled();

	WDObjet getValue();

	String getName();

	boolean matches(String name);

	void applyValue(WDObjet destination);

	void release();
}
