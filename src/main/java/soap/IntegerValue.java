/*
 * Holds a 4-byte int for a SOAP element, filled from objects or runtime values and converted to
 * WDEntier4.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import app.config.ValueConverter;
import serialization.PropertyDescriptor;
import serialization.SoapNode;

/** 
 * <p>
 * Entier 4 octets (int).
 */
public class IntegerValue extends Value {

    public int intValue=0;
    
    @Override
    public boolean setValue(Object data)
    {
        empty=false;
        if (data instanceof Number) intValue=((Number) data).intValue();
        // An empty SoapNode and null both give 0, and other data is parsed from its text. The
        // empty flag is cleared in every case, so isDefined becomes true.
        if (data instanceof SoapNode && ((SoapNode) data).size()==0) intValue=0;
        else if (data!=null) intValue=ValueConverter.parseIntLoose(data.toString());
        else intValue=0;
        return true;
    }

    @Override
    public Class getValueClass()
    {
        return PropertyDescriptor.INTEGER_CLASS;
    }

    @Override
    public void setWDValue(WDObjet item)
    {
        empty=false;
        intValue=item.getInt();
    }

    @Override
    public Object getValue()
    {
        return intValue;
    }

    @Override
    public WDObjet toWDObjet()
    {
        return new WDEntier4(intValue);
    }

    @Override
    public void release()
    {
    }

    @Override
    public String toString()
    {
        return String.valueOf(intValue);
    }

    @Override
    public void reset()
    {
        // Only the number is zeroed; the empty flag is left as it was, so isDefined keeps its
        // current answer.
        intValue=0;
    }

}
