package serialization;

import java.util.Vector;

/**
 * Name, namespace, type and flags of one member of a PropertyContainer.
 */
public class PropertyDescriptor {
   public static final Class STRING_CLASS = String.class;
   public static final Class INTEGER_CLASS = Integer.class;
   public static final Class LONG_CLASS = Long.class;
   public static final Class BOOLEAN_CLASS = Boolean.class;
   public static final Class VECTOR_CLASS = Vector.class;

   public String name;
   public String namespace;
   public Object type;
   public int flags;
}
