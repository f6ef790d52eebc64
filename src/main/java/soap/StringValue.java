/*
 * Holds a text value for a SOAP element, filled from objects or runtime values and converted to
 * WDChaine.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import serialization.PropertyDescriptor;
import serialization.SoapNode;

/** 
 * <p>
 * Chaîne de caractères.
 */
public class StringValue extends Value 
{
    
    public String value="";

    @Override
    public boolean setValue(Object data)
    {
        empty=false;
        // Null and an empty SoapNode both store an empty string; any other data is stored as its
        // toString text.
        if (data instanceof SoapNode && ((SoapNode) data).size()==0) value="";
        else value=(data!=null?data.toString():"");
        return true;
    }

    @Override
    public Class getValueClass()
    {
        return PropertyDescriptor.STRING_CLASS;
    }

    @Override
    public void setWDValue(WDObjet item)
    {
        empty=false;
        value=item.getString();
    }

    @Override
    public Object getValue()
    {
        return this.value;
    }

    @Override
    public WDObjet toWDObjet()
    {
        return new WDChaine(value);
    }

    @Override
    public void release()
    {
        // After release, toString returns null until a setter runs again.
        value=null;
    }

    @Override
    public String toString()
    {
        return value;
    }
    
    @Override
    public void reset()
    {
        value="";
    }
    
}
