/*
 * Contract for SOAP elements covering name, namespace, emptiness and modification state, value
 * exchange with plain Java objects and WD objects, cloning, reset and release.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;

public interface SoapElement
{
  String getNamespace();
  
  boolean isEmpty();
  
  boolean setValue(Object value);
  
  Class getValueClass();
  
  SoapElement getClone();
  
  void reset();
  
  void release();
  
  void setWDValue(WDObjet value);
  
  WDObjet toWDObjet();
  
  Object getValue();
  
  void setNom(String name);
  
  boolean isModified();
  
  boolean isDefined();
  
  String getName();
}
