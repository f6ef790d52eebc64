/*
 * Contract for objects that accumulate ElementDecl children; ComplexType and ParticleBase
 * implement it.
 */
package xsd.model;

public interface ChildContainer {
   void addChild(ElementDecl decl);
}
