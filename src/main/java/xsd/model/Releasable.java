/*
 * Single-method contract for dropping references; implementations here clear their collections and
 * null their fields.
 */
package xsd.model;

public interface Releasable {
   void release();
}
