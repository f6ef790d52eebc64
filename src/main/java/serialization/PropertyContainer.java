package serialization;

import java.util.Hashtable;

/**
 * A value made of named members, written and read member by member.
 */
public interface PropertyContainer {
   int size();

   Object getItem(int index);

   void setItem(int index, Object value);

   /** Fills info with the name, namespace and type of the member at index. */
   void fillInfo(int index, Hashtable properties, PropertyDescriptor info);
}
