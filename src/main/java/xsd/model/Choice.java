/*
 * Concrete ParticleBase with no extra state; ParticleGroup.addChoice creates it.
 */
package xsd.model;

public class Choice extends ParticleBase {

   public Choice() {
      super();
   }
}
