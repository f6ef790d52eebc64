/*
 * Date element keeping a WDDate in the inherited value field. setValue reformats a java.util.Date
 * through ValueConverter, gives a default WDDate for an empty CompositeValue, and otherwise fills
 * a new WDDate from the text, using the empty string for null. getValue gives the date back as
 * text via formatDateIso, or the empty string when none is held.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Date;

import app.config.ValueConverter;
import soapmodel.CompositeValue;

public class DateSoapElement
  extends ObjectSoapElement
{
  public DateSoapElement()
  {
  }
  
  public DateSoapElement(int i)
  {
  }
  
  @Override
  public boolean setValue(Object value)
  {
    this.empty = false;
    

    if ((value instanceof Date)) {
      this.value = new WDDate(ValueConverter.formatCompactDate((Date)value));
    }
    else if (((value instanceof CompositeValue)) && (((CompositeValue)value).getCount() == 0)) {
      this.value = new WDDate();
    }
    else {
      WDDate date = new WDDate();
      this.value = ValueConverter.fillDate(value != null ? value.toString() : "", date);
    }
    
    return true;
  }
  

  @Override
  public void setWDValue(WDObjet value)
  {
    this.empty = false;
    

    WDDate date = value.checkType(WDDate.class);
    
    if (date == null) {
      this.value = ValueConverter.toWDDate(value, true, true);
    }
    else {
      // Cloned so the element does not share the caller's WDDate.
      this.value = date.getClone();
    }
  }
  

  @Override
  public Object getValue()
  {
    if (this.value != null) {
      return ValueConverter.formatDateIso((WDDate)this.value);
    }
    
    return "";
  }
}
