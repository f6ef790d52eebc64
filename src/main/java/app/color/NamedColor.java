/*
 * Adds a name to a StandardColor. Two NamedColor objects are equal only when they are the same
 * class, pass StandardColor.equals and have equal names. hashCode mixes argb with the name's hash.
 */
package app.color;

import java.util.Objects;

public class NamedColor extends StandardColor {
	public String name;

	/**
	 * Constructor.
	 * 
	 * @param colorName The color name.
	 * @param argb      The 32-bit color.
	 */
	public NamedColor(String colorName, int argb) {
		super(argb, 0);
		name = colorName;
	}

	/**
	 * @return The color's name.
	 */
	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		if (!super.equals(obj)) {
			return false;
		}
		NamedColor that = (NamedColor)obj;
		return Objects.equals(name, that.name);
	}

	@Override
	public int hashCode() {
		int result = argb * 31;
		result = result + (name != null ? name.hashCode() : 0);
		return result;
	}

	@Override
	public void release() {
		// This clears only the name and leaves argb intact.
		name = null;
	}
}
