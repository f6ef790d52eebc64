/*
 * Holds a time of day as a WDHeure in the inherited value field. It is filled from Dates, empty
 * nodes, text or runtime objects, and getValue returns it as formatted text.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.util.Date;

import app.config.ValueConverter;
import serialization.SoapNode;

public class TimeValue extends ObjectSoapElement
{
  public TimeValue()
  {
    super();
  }

  public TimeValue(int i)
  {
  }
  
  @Override
  public boolean setValue(Object obj)
  {
    empty=false;
    // A Date is first formatted with milliseconds, an empty SoapNode gives a default WDHeure, and
    // anything else is parsed from its text.
    if (obj instanceof Date) 
      value=new WDHeure(ValueConverter.formatTimeMillis((Date) obj));
    else if (obj instanceof SoapNode && ((SoapNode) obj).size()==0)
      value=new WDHeure();
    else 
      value=ValueConverter.fillTime(obj.toString(),new WDHeure());
    return true;
  }

  @Override
  public void setWDValue(WDObjet item)
  {
    empty=false;
    WDHeure time=item.checkType(WDHeure.class);
    // A WDHeure is cloned so the caller's object is not shared; any other object is converted.
    if (time==null) value=ValueConverter.toWDTime(item,true);
    else value=time.getClone();
  }

  @Override
  public Object getValue()
  {
    // Gives an empty string when no value is held.
    return value!=null?ValueConverter.formatTimeWithMillis((WDHeure)value):"";
  }

}
