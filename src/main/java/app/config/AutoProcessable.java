/*
 * Marker interface that adds no members to those inherited from AutoProcessor.
 */
package app.config;

public interface AutoProcessable extends AutoProcessor {
}
