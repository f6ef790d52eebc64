package serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import soapmodel.CompositeValue;

/**
 * An XML element of a SOAP body with its members in order: the body sent, or an element read from the answer.
 */
public class SoapNode implements PropertyContainer, CompositeValue {
   public String namespace;
   public String name;
   public final List<String> names = new ArrayList<>();
   public final List<Object> values = new ArrayList<>();

   public SoapNode(String namespace, String name) {
      this.namespace = namespace;
      this.name = name;
   }

   public SoapNode addProperty(String name, Object value) {
      names.add(name);
      values.add(value);
      return this;
   }

   /** The first member of that name, or null. */
   public Object getProperty(String name) {
      int index = names.indexOf(name);
      return index >= 0 ? values.get(index) : null;
   }

   @Override
   public int size() {
      return names.size();
   }

   @Override
   public int getCount() {
      return size();
   }

   @Override
   public Object getItem(int index) {
      return values.get(index);
   }

   @Override
   public void setItem(int index, Object value) {
      values.set(index, value);
   }

   @Override
   public void fillInfo(int index, Hashtable properties, PropertyDescriptor info) {
      info.name = names.get(index);
      info.namespace = namespace;
      Object value = values.get(index);
      info.type = value != null ? value.getClass() : null;
   }

}
