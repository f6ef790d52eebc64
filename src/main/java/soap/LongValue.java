/*
 * Holds an 8-byte long for a SOAP element, filled from objects or runtime values and converted to
 * WDEntier8.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier8;

import app.config.ValueConverter;
import serialization.PropertyDescriptor;
import serialization.SoapNode;

/** 
 * <p>
 * Entier 8 octets (long).
 */
public class LongValue extends Value {

    public long longValue=0;
    
    @Override
    public boolean setValue(Object data)
    {
        empty=false;
        if (data instanceof Number) longValue=((Number) data).longValue();
        // An empty SoapNode and null both give 0, and other data is parsed from its text. The
        // empty flag is cleared in every case, so isDefined becomes true.
        if (data instanceof SoapNode && ((SoapNode) data).size()==0) longValue=0;
        else if (data!=null) longValue=ValueConverter.parseLongLoose(data.toString());
        else longValue=0;
        return true;
    }

    @Override
    public Class getValueClass()
    {
        return PropertyDescriptor.LONG_CLASS;
    }

    @Override
    public void setWDValue(WDObjet item)
    {
        empty=false;
        longValue=item.getLong();
    }

    @Override
    public Object getValue()
    {
        return longValue;
    }

    @Override
    public WDObjet toWDObjet()
    {
        return new WDEntier8(longValue);
    }

    @Override
    public void release()
    {
    }

    @Override
    public String toString()
    {
        return String.valueOf(longValue);
    }

    @Override
    public void reset()
    {
        // Only the number is zeroed; the empty flag is left as it was, so isDefined keeps its
        // current answer.
        longValue=0;
    }

}
