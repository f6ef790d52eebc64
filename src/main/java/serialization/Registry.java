package serialization;

import java.util.HashMap;
import java.util.Map;

/**
 * The XSD types that adapters handle: by qualified type name for reading, by class for writing.
 */
public class Registry {
   public static final String XSD = "http://www.w3.org/2001/XMLSchema";

   /** Namespace of the types the adapters register. */
   public String namespace = XSD;
   public final Map<String, TypeAdapter> adaptersByType = new HashMap<>();
   public final Map<Class, Object[]> typesByClass = new HashMap<>();

   public void addType(String namespace, String name, Class type, TypeAdapter adapter) {
      adaptersByType.put(namespace + " " + name, adapter);
      typesByClass.put(type, new Object[] {namespace, name, type, adapter});
   }

   /**
    * {namespace, name, class, adapter} of the instance's class, each null when it is not registered.
    */
   public Object[] getInfo(Object type, Object instance) {
      Object[] info = typesByClass.get(instance != null ? instance.getClass() : type);
      return info != null ? info : new Object[4];
   }
}
