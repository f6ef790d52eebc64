/*
 * Base for simple SOAP values. The empty flag records whether a setter has run, and create picks
 * the concrete value class for an XSD primitive type.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import xsd.model.XsdPrimitive;

/** 
 * <p>
 * Classe de base abstraite représentant une valeur.
 */
public abstract class Value extends AbstractSoapElement implements Cloneable
{
  public boolean empty=true;

  @Override
  public boolean isEmpty()
  {
    // Always true, whatever the empty flag says. ElementList.setWDValue relies on this to tell a
    // simple value apart from a nested list, which returns false.
    return true;
  }

  @Override
  public boolean setValue(Object obj)
  {
    empty = false;
    return true;
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  @Override
  public String getNamespace()
  {
    return "";
  }

  @Override
  public boolean isDefined()
  {
    // Returns the negated empty flag: false until setValue or setWDValue has run on this value.
    return !empty;
  }

  @Override
  public boolean isModified()
  {
    return false;
  }

  public static final Value create(XsdPrimitive stype)
  {
    // DOUBLE and DECIMAL share one class, as do the two base-64 kinds; any primitive with no case
    // gets a StringValue.
    switch (stype)
    {
      case DOUBLE:
      case DECIMAL:return new NumberSoapElement();
      case DATE:return new DateSoapElement(0);
      case DATE_TIME:return new DateTimeSoapElement(0);
      case DURATION:return new DurationSoapElement();
      case TIME:return new TimeValue(0);
      case BOOLEAN:return new BooleanSoapElement();
      case BASE_64:
      case BASE_64_2:return new BinarySoapElement();
      case LONG:return new LongValue();
      case INTEGER:return new IntegerValue();
      default:return new StringValue();
    }
  }


  @Override
  public void setWDValue(WDObjet value)
  {
    empty=false;
  }

}
