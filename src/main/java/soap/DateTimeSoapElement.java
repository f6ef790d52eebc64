/*
 * Same pattern as DateSoapElement but with WDDateHeure. A Date is formatted with a null zone
 * argument, an empty CompositeValue gives a default WDDateHeure, and other input is filled from
 * its text. getValue returns formatIsoDateTime's text, or the empty string.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

import java.util.Date;

import app.config.ValueConverter;
import soapmodel.CompositeValue;

public class DateTimeSoapElement
  extends ObjectSoapElement
{
  public DateTimeSoapElement()
  {
  }
  
  public DateTimeSoapElement(int i)
  {
  }
  
  @Override
  public boolean setValue(Object value)
  {
    this.empty = false;
    
    // Null clears the value instead of parsing an empty string, so getValue then returns the empty
    // string.
    if (value == null) {
      this.value = null;
    }
    else if ((value instanceof Date)) {
      this.value = new WDDateHeure(ValueConverter.formatDateTimeWithZone((Date)value, null));
    }
    else if (((value instanceof CompositeValue)) && (((CompositeValue)value).getCount() == 0)) {
      this.value = new WDDateHeure();
    }
    else {
      WDDateHeure date = new WDDateHeure();
      this.value = ValueConverter.fillDateTime(value.toString(), date);
    }
    
    return true;
  }
  

  @Override
  public void setWDValue(WDObjet value)
  {
    this.empty = false;
    

    WDDateHeure date = value.checkType(WDDateHeure.class);
    
    if (date == null) {
      this.value = ValueConverter.toWDDateTime(value, true, true);
    }
    else {
      // A WDDateHeure input is cloned, not shared.
      this.value = date.getClone();
    }
  }
  

  @Override
  public Object getValue()
  {
    if (this.value != null) {
      return ValueConverter.formatIsoDateTime((WDDateHeure)this.value);
    }
    
    return "";
  }
}
