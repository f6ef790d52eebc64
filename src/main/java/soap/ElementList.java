/*
 * Holds an ordered list of named SOAP child elements and fills them by name. setValue and
 * setWDValue match incoming items to children through indexOf. When a name repeats more often than
 * the list holds, they clone an existing child; when a name has no child, they build one from the
 * schema. initialCount keeps the starting child count, so reset can drop children appended later
 * and reset the others. The required flag, cleared by the setters and by addChild and insertChild,
 * is what isModified reports.
 */
package soap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import logging.Logger;
import serialization.PropertyContainer;
import serialization.PropertyDescriptor;
import xsd.model.ComplexType;
import xsd.model.ElementDecl;
import xsd.model.XsdType;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class ElementList extends AbstractSoapElement implements PropertyContainer, Cloneable
{
  public static final Class ELEMENT_CLASS=ElementList.class;
  public ArrayList<SoapElement> children=null;
  public String namespace=null;
  public int initialCount=0;
  public ComplexType schema=null;
  public boolean required=false;

  public ElementList(int capacity)
  {
    if (capacity==0) children=new ArrayList<SoapElement>();
    else children=new ArrayList<SoapElement>(capacity);
    initialCount=capacity;
  }

  public int countMatches(String name,boolean excludeModified)
  {
    int count=0;
    // Each search restarts just after the previous match. With children a, b, a and name a, the
    // searches return 0, 2 and then -1, so the count is 2.
    int idx=indexOf(name,0,excludeModified);
    while(idx>=0)
    {
      count++;
      idx=indexOf(name,idx+1,excludeModified);
    }
    return count;
  }

  @Override
  public int size()
  {
    return children!=null?children.size():0;
  }

  public SoapElement getChild(int i)
  {
    boolean require = children!=null && i>=0 && i<children.size();
    // A missing list or an index out of range is reported through Logger.require and gives null
    // rather than throwing.
    Logger.require(require, "Sous élément invalide.");
    return require?children.get(i):null;
  }

  public void addChild(SoapElement child)
  {
    required=false;
    Logger.requireNotEmpty(child.getName(), "Le sous élément ajouté n'a pas de nom.");
    children.add(child);
  }

  public void removeChildren(String name)
  {
    // Walking from the end keeps the indices still to be visited valid after a removal.
    for(int i=children.size()-1;i>=0;i--)
    {
      SoapElement child=children.get(i);
      if (child.getName().equals(name)) children.remove(i);
    }
  }

  public void insertChild(SoapElement child,int index)
  {
    required=false;
    Logger.requireNotEmpty(child.getName(), "Le sous élément ajouté n'a pas de nom.");
    // The index is clamped: with 4 children, -3 inserts at 0 and 10 appends at 4.
    children.add(Math.max(0,Math.min(index,children.size())),child);
  }

  public void setChild(SoapElement child,int i)
  {
    boolean require=children!=null && i>=0 && i<children.size();
    Logger.require(require, "Sous élément invalide.");
    if (require)
    {
      // A child with an empty name takes the name of the child it replaces, so lookups by name
      // still find that slot.
      if (child.getName().equals("")) child.setNom(children.get(i).getName());
      children.set(i,child);
    }
  }

  @Override
  public boolean isEmpty()
  {
    return false;
  }

  @Override
  public boolean setValue(Object obj)
  {
    setRequired(false);
    if (obj instanceof ElementList)
    {
      // The list object itself is shared with the other ElementList, so a later change through
      // either one shows in both.
      children=((ElementList)obj).children;
      return true;
    }

    if (obj instanceof PropertyContainer)
    {
      boolean modified=false;
      PropertyContainer container=(PropertyContainer)obj;
      // usedElements covers only the children present before the loop. Children appended during
      // the loop have higher indices and are never reused for a later item.
      boolean[] usedElements=new boolean[children.size()];
      PropertyDescriptor info = new PropertyDescriptor();
      for(int i=0,n=container.size();i<n;i++)
      {
        SoapElement child=null;
        container.fillInfo(i,null,info);
        int index=indexOf(info.name,0,false);
        if (index>=0)
        {
          // premier élément de ce nom qui n'a pas encore été affecté
          int idx;
          // Steps through same-named children until one not yet assigned is found, ending at -1
          // when all are used. Example: with children a, b and items a, a, the first a takes index
          // 0. The second a finds 0 used and the next search returns -1, so child 0 is cloned,
          // reset and appended as index 2.
          for(idx=index;idx>=0 && (idx>=usedElements.length||usedElements[idx]);idx=indexOf(info.name,idx+1,false)) {}
          if (idx>=0)
          {
            child=getChild(idx);
            if (idx<usedElements.length) usedElements[idx]=true;
          }
          else
          {
            child=getChild(index).getClone();
            child.reset();
            addChild(child);
          }
        }
        if (child!=null)
        {
          if (!child.setValue(container.getItem(i))) continue;
        }
        else
        {
          // With no child of that name, a one-item container is unwrapped and its only item is
          // assigned to this list directly.
          if (n==1) return setValue(container.getItem(0));
          else if (schema!=null)
          {
            // Otherwise the schema declaration for the name gives the type used to build a new
            // child. Names with no declaration, or with a void type, are skipped.
            ElementDecl parentDecl=schema.getChildByName(info.name);
            if (parentDecl==null) continue;
            XsdType elementType=parentDecl.resolveType();
            if (elementType==null || elementType.isVoid()) continue;
            child=elementType.createElement();
            child.setNom(parentDecl.qname.localPart);
            child.setValue(container.getItem(i));
            addChild(child);
          }
          else continue;
        }
        modified=true;
      }
      return modified;
    }
    if (obj instanceof Vector)
    {
      Vector vector=(Vector)obj;
      // Only the first element of a Vector is assigned; an empty Vector gives false.
      return !vector.isEmpty()?setValue(vector.get(0)):false;
    }
    Logger.warn("Affectation invalide.");
    return false;
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    ElementList elem=(ElementList)super.clone();
    if (children!=null)
    {
      elem.children=(ArrayList<SoapElement>)children.clone();
      // Each child is replaced by its getClone copy, so the copy does not share child elements
      // with this list.
      for(int i=0,n=children.size();i<n;i++) elem.children.set(i,children.get(i).getClone());
    }
    return elem;
  }

  @Override
  public void fillInfo(int place,Hashtable defElements,PropertyDescriptor info)
  {
    SoapElement child;
    if (children!= null && place>=0 && place<children.size())
    {
      child=children.get(place);
      info.name=child.getName();
      info.type =child.getValueClass();
      if (namespace!=null) info.namespace=namespace;
      // bit 1 : valeur définie
      if (child.isDefined()) info.flags|=1;
      else info.flags&=~1;
    }
  }

  @Override
  public final String getNamespace()
  {
    return this.namespace;
  }

  @Override
  public Class getValueClass()
  {
    return ELEMENT_CLASS;
  }

  @Override
  public Object getItem(int index)
  {
    return children!=null?children.get(index).getValue():null;
  }

  @Override
  public boolean isDefined()
  {
    // True only if there is at least one child and every child is defined; an empty list counts as
    // undefined.
    if(children!= null && !children.isEmpty())
    {
      for (int i = 0,n=children.size(); i < n; i++)
        if(!children.get(i).isDefined()) return false;
      return true;
    }
    return false;
  }

  @Override
  public boolean isModified()
  {
    return required;
  }

  public SoapElement findChild(String name,boolean modifiedFirst)
  {
    int idx=indexOf(name,0,modifiedFirst);
    if (idx>=0) return getChild(idx);
    
    if (!children.isEmpty())
    {
      SoapElement elem=children.get(0);
      // On a miss at this level, only the first child is searched, and only when that child is
      // itself a list, recursing downward.
      if (elem instanceof ElementList) return ((ElementList)elem).findChild(name,modifiedFirst);
    }
    return null;
  }


  @Override
  public Object getValue()
  {
    return this;
  }

  @Override
  public WDObjet toWDObjet()
  {
    // A list with exactly one child converts to that child's value; any other size gives an empty
    // string object.
    return children.size()==1?children.get(0).toWDObjet():new WDChaine();
  }

  @Override
  public void release()
  {
    name=null;
    if (children!=null)
    {
      for(SoapElement elem : children) elem.release();
      children.clear();
      children=null;
    }
    schema=null;
  }

  public final void setSchema(ComplexType t)
  {
    schema=t;
  }

  public void setNamespace(String ns)
  {
    this.namespace=ns;
  }

  @Override
  public void reset()
  {
    if (children!=null)
    {
      int i=0;
      // Children past the first initialCount are removed through the iterator and the kept ones
      // are reset. Example: initialCount 1 with three children leaves only the first child, reset.
      for(Iterator<SoapElement> it=children.iterator();it.hasNext();i++)
      {
        SoapElement child=it.next();
        if (i<initialCount) child.reset();
        else it.remove();
      }
    }
  }
  
  public final void setRequired(boolean value)
  {
    required=value;
  }
  
  @Override
  public void setItem(int index,Object value)
  {
    if (children!=null && index>=0 && index<children.size()) children.set(index,(SoapElement)value);
  }

  public int indexOf(String elemName,int start,boolean excludeModified)
  {
    SoapElement child;
    for(int i=start,n=children.size();i<n;i++)
    {
      child=children.get(i);
      // With excludeModified set, children whose isModified is true are skipped.
      if (child.getName().equals(elemName)) 
        if (!excludeModified || !child.isModified()) return i;
    }
    return -1;
  }


  @Override
  public void setWDValue(WDObjet value)
  {
    setRequired(false);
    IWDCollection col=value.checkType(IWDCollection.class);
    if (col==null)
    {
      // A non-collection value goes whole to a single child whose isEmpty is true, as every Value
      // returns. With several children, each child gets the member of the value that carries its
      // name, if there is one.
      if (size()==1)
      {
        SoapElement child=getChild(0);
        if (child!=null && child.isEmpty()) child.setWDValue(value);
      }
      else 
      {
        for(int i=0,n=size();i<n;i++)
        {
          SoapElement child=getChild(i);
          if (child!=null)
          {
            WDObjet element=value.getElement(child.getName());
            if (element!=null) child.setWDValue(element);
          }
        }
      }
    }
    else
    {
      if (size()==1 && col.getNbElementTotal()>0)
      {
        SoapElement child=getChild(0);
        child.setWDValue(col.getElementByIndice(0));
        // A collection is spread only over a single simple child. Element 0 fills that child, and
        // each further element fills a clone of the previous child, which is then appended; a
        // 3-element collection leaves 3 children.
        if (child.isEmpty()) for (long i=1;i<col.getNbElementTotal();i++)
        {
          child=child.getClone();
          child.setWDValue(col.getElementByIndice(i));
          addChild(child);
        }
      }
    }
  }

  
}
