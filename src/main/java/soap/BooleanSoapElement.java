/*
 * SOAP element holding a boolean flag. setValue derives it from the input's text, with null and an
 * empty CompositeValue reading as false, and setWDValue takes it from a WD object. toWDObjet and
 * toString give it back. Both setters mark the element non-empty, and setValue always returns
 * true.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import app.config.ValueConverter;
import soapmodel.CompositeValue;
import serialization.PropertyDescriptor;

public class BooleanSoapElement
  extends Value
{
  public boolean flag = false;
  
  @Override
  public boolean setValue(Object value)
  {
    this.empty = false;
    
    if ((value instanceof Boolean)) {
      this.flag = ((Boolean)value).booleanValue();
    }
    
    // An empty composite value reads as false; anything else is parsed from its text.
    this.flag = ((!(value instanceof CompositeValue)) || (((CompositeValue)value).getCount() != 0) ? (value != null ? ValueConverter.parseBoolean(value.toString()) : false) : false);
    
    return true;
  }
  
  @Override
  public Class getValueClass()
  {
    return PropertyDescriptor.BOOLEAN_CLASS;
  }
  
  @Override
  public void setWDValue(WDObjet value)
  {
    this.empty = false;
    this.flag = value.getBoolean();
  }
  
  @Override
  public Object getValue()
  {
    return this.flag;
  }
  
  @Override
  public WDObjet toWDObjet()
  {
    return new WDBooleen(this.flag);
  }
  

  /**
   * Nothing to free here, so the flag keeps its value; reset is what clears it.
   */
  @Override
  public void release()
  {
  }
  
  @Override
  public String toString()
  {
    return String.valueOf(this.flag);
  }
  

  @Override
  public void reset()
  {
    this.flag = false;
  }
}
