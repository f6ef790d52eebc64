/*
 * Contract for resolving a class name and a name prefix to a loaded Class.
 */
package app.config;

public interface ClassResolver {
    Class<?> findClass(String className, String prefix);
}
