/*
 * Base for SOAP elements that keeps the element name and clones through Object.clone. When cloning
 * is refused it logs the failure and returns null.
 */
package soap;

import logging.Logger;

public abstract class AbstractSoapElement
  implements SoapElement
{
  public String name = "";
  
  @Override
  public final String getName() {
    return this.name;
  }
  
  @Override
  public SoapElement getClone() {
    SoapElement element = null;
    
    try {
      // The copy is shallow and shares the objects its fields refer to.
      element = (SoapElement)clone();
    } catch (CloneNotSupportedException e) {
      Logger.error("Impossible de cloner l'élément SOAP.", e);
    }
    
    return element;
  }
  
  @Override
  public void release() {
    this.name = null;
  }
  
  @Override
  public final void setNom(String nom) {
    this.name = nom;
  }
}
