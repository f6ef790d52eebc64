/*
 * Final class that declares no members, so nothing is defined through it.
 */
package toggle;

public final class ToggleConstants {
}
