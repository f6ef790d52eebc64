/*
 * Concrete ParticleBase with no extra state; ParticleGroup.addSequence creates it.
 */
package xsd.model;

public class Sequence extends ParticleBase {

   public Sequence() {
      super();
   }
}
