/*
 * Binds an expression string that StringUtils.split cuts into parts, one VariablePath per part.
 * The list of paths is built lazily by parse on first use and reused afterwards. Writes go to
 * every path, while getValue reads only the first path and falls back to EMPTY.
 */
package app.binding;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.LinkedList;

import app.util.StringUtils;

public class ExpressionBinding implements BindingTarget {
	public String expression;
	
	public boolean enabled = true;
	
	public LinkedList<VariablePath> paths;

	public ExpressionBinding(String expression) {
		this.expression = expression;
	}

	@Override
	public void assignValue(WDObjet value) {
		// Parsing happens here rather than in the constructor, so a binding costs nothing until it
		// is first used.
		parse();
		for (VariablePath path : this.paths)
			path.writeValue(value);
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	@Override
	public boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public WDObjet getValue() {
		WDObjet value;
		parse();
		// An expression that split into no parts, or a first path whose target has gone, yields
		// EMPTY instead of null.
		if ((this.paths != null) && (!this.paths.isEmpty())) {
			value = paths.get(0).resolve();
			if (value != null) {
				return value;
			}
		}
		return EMPTY;
	}
	
	@Override
	public String getName() {
		return this.expression;
	}

	/**
	 * Runs only while paths is null, so repeated calls keep the list already built; an expression
	 * that yields no parts disables the binding.
	 */
	public void parse() {
		if (this.paths == null) {
			this.paths = new LinkedList();
			for (String part : StringUtils.split(this.expression)) {
				this.paths.add(new VariablePath(part));
			}
			setEnabled(!this.paths.isEmpty());
		}
	}

	@Override
	public void applyValue(WDObjet destination) {
		parse();
		for (VariablePath path : this.paths)
			path.pushTo(destination);
	}

	@Override
	public boolean matches(String name) {
		// A blank name matches every binding.
		if (StringUtils.isBlank(name))
			return true;

		name = StringUtils.truncate(name, 20, 0);

		String truncatedExpression = StringUtils.truncate(this.expression, 20, 0);
		
		// A colon is added to the name when the expression starts with one, so "x" is compared as
		// ":x".
		if ((name.charAt(0) != ':') && (truncatedExpression.startsWith(":"))) {
			name = StringUtils.truncate(':' + name, 20, 0);
		}
		
		if (truncatedExpression.equals(name))
			return true;
		
		// A prefix counts only at a path boundary: for expression "a.b", name "a" matches because
		// the next char is '.', but for expression "abc", name "ab" does not. The two strings
		// differ here, so the name is the shorter one and charAt(name.length()) stays in range.
		if (truncatedExpression.startsWith(name)) {
			char c = truncatedExpression.charAt(name.length());
			if ((c == '.') || (c == ':')) {
				return true;
			}
		}
		return false;
		
	}

	@Override
	public void release() {
		this.expression = null;
		// Each path drops its target, steps and property before the list is cleared.
		if (this.paths != null) {
			for (VariablePath path : this.paths)
				path.reset();
			this.paths.clear();
			this.paths = null;
		}
	}

	public VariablePath getPath(int index) {
		parse();
		// An index past the end gives null instead of throwing.
		if ((this.paths != null) && (this.paths.size() > index)) {
			return this.paths.get(index);
		}
		return null;
	}
}
