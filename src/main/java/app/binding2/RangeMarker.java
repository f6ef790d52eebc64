/*
 * Declares no members; implementing it only marks a type.
 */
package app.binding2;

public interface RangeMarker {
}
