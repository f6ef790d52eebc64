/*
 * Declares an empty final type with no fields or methods.
 */
package app.platform;

public final class ReservedTypeK {
}
