/*
 * Base for elements whose value is a WDObjet. toWDObjet hands that object out uncopied, release
 * frees and drops it, and reset only drops the reference. toString uses the subclass's getValue.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class ObjectSoapElement
  extends Value
{
  public WDObjet value = null;
  
  @Override
  public Class getValueClass() {
    return getClass();
  }
  

  @Override
  public WDObjet toWDObjet()
  {
    return this.value;
  }
  

  @Override
  public void release()
  {
    if (this.value != null) {
      this.value.release();
      this.value = null;
    }
  }
  

  @Override
  public String toString()
  {
    return getValue().toString();
  }
  

  @Override
  public void reset()
  {
    this.value = null;
  }
}
