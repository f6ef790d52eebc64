/*
 * Ordered container of the sequence and choice particles of one complex type. The list is created
 * by the first addSequence or addChoice, and each of these returns the new particle for the parser
 * to fill. iterator returns null while the group is empty, and release releases every particle and
 * drops the list.
 */
package xsd.model;

import java.util.Iterator;
import java.util.LinkedList;

public class ParticleGroup implements Releasable {

   public LinkedList<ParticleBase> particles;

   public ParticleGroup() {
      super();
      particles = null;
   }

   public Sequence addSequence() {
      // Appends in call order, which is the order ComplexType.execute reads children in.
      Sequence child = new Sequence();
      if (particles == null) {
         particles = new LinkedList<ParticleBase>();
      }
      particles.add(child);
      return child;
   }

   public Choice addChoice() {
      Choice child = new Choice();
      if (particles == null) {
         particles = new LinkedList<ParticleBase>();
      }
      particles.add(child);
      return child;
   }

   public Iterator<ParticleBase> iterator() {
      return (particles != null
              ? particles.iterator()
              : null);
   }

   @Override
   public void release() {
      if (particles != null) {
         for (ParticleBase particle : particles) {
            particle.release();
         }
         particles.clear();
         particles = null;
      }
   }
}
