package ui;

/**
 * Interface definissant un objet liberable c'est à dire qui possede une méthode pour liberer les ressources allouées
 */
public interface Releasable
{
   /** @return Le nom du type. */
   public String getNomType();

   /**
    * Libere les resources allouées
    */
   public void release();

   public boolean isNightMode();

   /**
    * Lets a caller check whether release() has already run before it uses the object.
    */
   public boolean isReleased();
}
