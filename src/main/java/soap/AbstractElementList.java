/*
 * Base for list elements whose children all come from the subclass factory createChild. setValue
 * first releases and drops the current children through clearChildren. It then rebuilds the list
 * from an ElementList, a PropertyContainer or a Vector, keeping only the children whose own
 * setValue accepts the data.
 */
package soap;

import java.util.ArrayList;
import java.util.Vector;

import logging.Logger;
import serialization.PropertyContainer;
import serialization.PropertyDescriptor;

/**
 * Classe de base abstraite d'une liste d'éléments de même type,
 * créés par {@link #createChild()}.
 */
public abstract class AbstractElementList extends ElementList implements PropertyContainer,Cloneable
{
    
    public AbstractElementList() 
    { 
        // Capacity 0 gives a default-sized list and an initialCount of 0, so a later reset removes
        // every child.
        super(0);
    }
    
    public AbstractElementList(int capacity)
    {
      super(capacity);
    }

    public final void clearChildren()
    {
        if (children!=null)
        {
            // Each child is released before the list is dropped; children stays null until
            // setValue allocates a new list.
            for(SoapElement child : children) child.release();
            children.clear();
            children=null;
        }
    }

    @Override
    public boolean setValue(Object value)
    {
        clearChildren();
        if (value instanceof ElementList) return super.setValue(value);
        if (value instanceof PropertyContainer)
        {
            PropertyContainer container = (PropertyContainer) value;
            int contSize = container.size();
            // A container holding a single Vector is unwrapped, so each element of that Vector
            // becomes its own child.
            if (contSize==1 && container.getItem(0) instanceof Vector)
                return setValue(container.getItem(0));
            if (children==null) children=new ArrayList<SoapElement>();
            SoapElement child=createChild();
            // The whole container is offered to one child first. Only if that child refuses is a
            // separate child made for each item, and any item a child refuses is left out.
            if (!child.setValue(value))
            {
                for (int i = 0; i < contSize; i++)
                {
                    child=createChild();
                    if (child.setValue(container.getItem(i)))
                        children.add(child);
                }
            }
            else 
                children.add(child);
            return true;
        }
        else if (value instanceof Vector)
        {
            if (children==null) 
                children=new ArrayList<SoapElement>();
            for(Object subval:((Vector)value))
            {
                SoapElement child=createChild();
                if (child.setValue(subval)) 
                    children.add(child);
            }
            return true;
        }
        Logger.warn("Affectation invalide.");
        return false;
    }

  @Override
  public Class getValueClass() 
  {
    return PropertyDescriptor.VECTOR_CLASS;
  }

  public abstract SoapElement createChild();

}
