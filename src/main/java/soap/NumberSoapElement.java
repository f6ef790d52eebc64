/*
 * SOAP element holding a double. setValue reads it from the input's text through
 * ValueConverter.parseDoubleLoose, with null and an empty CompositeValue giving 0.0, and
 * setWDValue takes it from a WD object. toWDObjet wraps it in a WDReel. Both setters mark the
 * element non-empty.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDReel;

import app.config.ValueConverter;
import soapmodel.CompositeValue;

public class NumberSoapElement
        extends Value
{
    public double number = 0.0D;

    @Override
    public boolean setValue(Object value)
    {
        this.empty = false;

        if ((value instanceof Number)) {
            this.number = ((Number)value).doubleValue();
        }

        // An empty composite value reads as zero; anything else is parsed from its text.
        this.number = ((!(value instanceof CompositeValue)) || (((CompositeValue)value).getCount() != 0) ? (value != null ? ValueConverter.parseDoubleLoose(value.toString()) : 0.0D) : 0.0D);


        return true;
    }

    @Override
    public Class getValueClass()
    {
        return Double.class;
    }

    @Override
    public void setWDValue(WDObjet value)
    {
        this.empty = false;

        this.number = value.getDouble();
    }

    @Override
    public Object getValue() {
        return this.number;
    }

    @Override
    public WDObjet toWDObjet()
    {
        return new WDReel(this.number);
    }


    /**
     * Nothing to free, so the number keeps its value; reset is what sets it back to 0.0.
     */
    @Override
    public void release()
    {
    }

    @Override
    public String toString()
    {
        // Uses Double's text form, so two is written "2.0".
        return String.valueOf(this.number);
    }


    @Override
    public void reset()
    {
        this.number = 0.0D;
    }
}
