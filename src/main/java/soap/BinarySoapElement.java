/*
 * SOAP element holding raw bytes. setValue keeps a byte array as given, converts any other object
 * through its text and ValueConverter, and turns null into an empty array, while setWDValue takes
 * the binary data of a WD object.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;

import app.config.ValueConverter;
import app.util.StringUtils;
import app.solvimex.Base64BinaryAdapter;

public class BinarySoapElement
  extends Value
{
  public byte[] bytes = null;
  

  @Override
  public boolean setValue(Object value)
  {
    this.empty = false;
    
    if ((value instanceof byte[])) {
      // The array is stored without a copy, so later writes by the caller show through.
      this.bytes = ((byte[])value);
    }
    else if (value != null) {
      this.bytes = StringUtils.toBytes(ValueConverter.stringToBytesContext(value.toString()));
    }
    else {
      this.bytes = new byte[0];
    }
    
    return true;
  }
  

  @Override
  public Class getValueClass()
  {
    return Base64BinaryAdapter.byteArrayClass;
  }
  
  @Override
  public void setWDValue(WDObjet value)
  {
    this.empty = false;
    
    this.bytes = value.getDonneeBinaire();
  }
  
  @Override
  public Object getValue()
  {
    return this.bytes;
  }
  
  @Override
  public WDObjet toWDObjet()
  {
    return new WDBuffer(this.bytes, 0);
  }
  
  @Override
  public void release()
  {
    this.bytes = null;
  }
  
  @Override
  public String toString()
  {
    return "";
  }
  

  @Override
  public void reset()
  {
    this.bytes = null;
  }
}
