/*
 * Declares access to a range's bounds, value index, orientation, step count and internal state
 * value.
 */
package app.binding2;

public interface RangeState {

    int getMin();

    int getMax();

    int getValueIndex();

    void setVertical(boolean vertical);

    boolean isVertical();

    void setValue(int value);

    void setMinBound(int min);

    int getEtatInterne();

    void setMaxBound(int max);

    void setStepCount(int count);
}
