/*
 * Empty marker interface that declares no members.
 */
package app.config;

public interface Tag {
}
