/*
 * Stub RangeState that reports zero for min, max and value index and is never vertical. It ignores
 * the bound, step and orientation setters, and only setValue has an effect, storing the value that
 * getEtatInterne returns.
 */
package app.binding2;

public class DefaultState implements RangeState {
	@Override
	public int getMin() {
		return 0;
	}

	@Override
	public int getMax() {
		return 0;
	}

	@Override
	public void setMinBound(int p_min) {
	}

	@Override
	public void setMaxBound(int p_max) {
	}

	@Override
	public void setStepCount(int p_etapes) {
	}

	public int etatInterne = 0;

	@Override
	public void setValue(int p_value) {
		etatInterne = p_value;
	}

	@Override
	public void setVertical(boolean p_vertical) {
	}

	@Override
	public boolean isVertical() {
		return false;
	}

	@Override
	public int getValueIndex() {
		return 0;
	}

	@Override
	public int getEtatInterne() {
		return etatInterne;
	}
}
