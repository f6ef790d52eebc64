/*
 * Holds one EXIF tag with its value as a WDObjet, keyed by the tag's numeric code, and reports a
 * missing value as empty rather than null.
 */
package app.exif;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

import app.config.BaseValue;
import app.config.KeyValueEntry;

public class ExifTagValue extends BaseValue implements KeyValueEntry<Integer, WDObjet>
{
  public ExifTag tag;
  public WDObjet value;

  public ExifTagValue( ExifTag tag, WDObjet value )
  {
    super( 0 );
    this.tag = tag;
    this.value = value;
  }

  @Override
  public boolean isShared()
  {
    // Counts as shared only while a value is held.
    return value != null;
  }

  @Override
  public Integer getKey()
  {
    return tag.getTag();
  }

  public final String getTagName()
  {
    if ( tag != null )
    {
      return tag.getName();
    }
    return "";
  }

  public final String getValueString()
  {
    if ( value != null )
    {
      return value.getString();
    }
    return "";
  }

  @Override
  public boolean isLocked()
  {
    return true;
  }

  @Override
  public WDObjet getProp( EWDPropriete prop )
  {
    if ( prop == EWDPropriete.PROP_VIDE )
    {
      // PROP_VIDE answers true while no value is stored; every other property goes to BaseValue.
      return new WDBooleen( value == null );
    }
    return super.getProp( prop );
  }

  @Override
  public WDObjet getRefProxy()
  {
    return getValue();
  }

  @Override
  public WDObjet getValue()
  {
    // A fresh empty WDChaine is returned on each call when no value is held.
    return value != null ? value : new WDChaine();
  }

  @Override
  public void release()
  {
    super.release();
    value = null;
    tag = null;
  }

  @Override
  public void setValeur( WDObjet source )
  {
    // Another ExifTagValue hands over its tag and value references; any other source only replaces
    // the value with a clone and keeps the current tag.
    ExifTagValue tagValue = source.checkType( ExifTagValue.class );
    if ( tagValue != null )
    {
      tag = tagValue.tag;
      value = tagValue.value;
    }else
    {
      value = source.getClone();
    }
  }
}
