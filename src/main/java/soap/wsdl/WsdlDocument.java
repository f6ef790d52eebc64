/*
 * Top of the WSDL model: load parses a URL into a document, which owns a list of Definitions, one
 * per namespace. Each find method walks the definitions in insertion order and returns the first
 * match, or null when none matches. The name-based finds build a qualified name from each
 * definitions' own namespace in turn, and release cascades into every definitions object.
 */
package soap.wsdl;

import xml.QName;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import app.message.MessageBundles;
import soap.error.WsdlLoadException;
import xsd.model.PrimitiveType;
import xsd.model.SchemaComponent;
import xsd.model.XsdType;

import java.util.LinkedList;

public class WsdlDocument {
  public String name = "";
  public LinkedList<Definitions> schemas = new LinkedList<Definitions>();

  public static final WsdlDocument load(final String p_wsdlURL) {
    WsdlDocument document = null;
    final WsdlParser parser = new WsdlParser();

    // Parsing du WSDL
    try {
      // A WsdlLoadException is reported through the error manager with the URL and the exception
      // text, and load then returns null.
      document = parser.parseWsdl(p_wsdlURL);

    } catch (WsdlLoadException exception) {
      WDErreurManager.signalerErreur(exception.getMesssageSysteme(),
                                 new String[] {
                                   MessageBundles.getErrorMessage("#ECHEC_CHARGEMENT_WSDL", p_wsdlURL),
                                   exception.getMessage()
                                 });
    }

    return document;
  }

  public final Binding findBinding(final Object p_object) {
    for (Definitions schema : this.schemas) {
      // A QName is used unchanged for every schema; any other object is turned into a local name
      // in each schema's namespace, so p_object must not be null. Example: "Svc" is looked up as
      // (ns1, Svc), then as (ns2, Svc).
      final QName qName = p_object instanceof QName
                            ? (QName) p_object
                            : new QName(schema.getNamespace(), p_object.toString());

      // Recherche le binding
      final Binding binding = schema.findBinding(qName);
      if (binding != null) {
        return binding;
      }
    }

    return null;
  }

  public final Definitions createSchema() {
    final Definitions schema = new Definitions();
    // setDocument runs before the schema is added to the list, so the schema is already linked to
    // this document when a search first reaches it.
    schema.setDocument(this);

    this.addSchema(schema);

    return schema;
  }

  public final Message findElement(final QName p_qname) {
    for (Definitions schema : this.schemas) {
      final Message element = schema.findElement(p_qname);
      if (element != null) {
        return element;
      }
    }

    return null;
  }

  public final void addSchema(final Definitions p_schema) {
    this.schemas.add(p_schema);
  }

  public final XsdType findTypeDefinition(final QName p_qName) {
    XsdType WDTypeDefinition = null;

    // XSD built-in names are answered without searching the schemas.
    if (PrimitiveType.isXsdNamespace(p_qName)) {
      return PrimitiveType.forXsdName(p_qName.localPart);
    }

    for (Definitions schema : this.schemas) {
      // Every schema must have a type registry here, because getTypes is dereferenced without a
      // null check.
      WDTypeDefinition = schema.getTypes().lookupType(p_qName);
      if (WDTypeDefinition != null) {
        return WDTypeDefinition;
      }
    }

    return null;
  }

  public final SchemaComponent findDeclaration(final Object p_object) {
    for (Definitions schema : this.schemas) {
      final SchemaComponent component = schema.getTypes().lookupEntry(p_object);
      if (component != null) {
        return component;
      }
    }

    return null;
  }

  public final String getName() {
    return this.name;
  }

  public final Message findElementByName(final String p_name) {
    for (Definitions schema : this.schemas) {
      // The plain name is qualified with each schema's namespace in turn, as in findBinding.
      final Message element = schema.findElement(new QName(schema.getNamespace(), p_name));
      if (element != null) {
        return element;
      }
    }

    return null;
  }

  public final PortType findPortType(final Object p_name) {
    for (Definitions schema : this.schemas) {
      final QName qName = p_name instanceof QName
                            ? (QName) p_name
                            : new QName(schema.getNamespace(), p_name.toString());

      final PortType portType = schema.findPortType(qName);
      if (portType != null) {
        return portType;
      }
    }

    return null;
  }

  public final PartList findMessage(final String p_messageName) {
    for (Definitions schema : this.schemas) {
      // Returns a PartList, looked up among messages, not elements.
      final PartList message = schema.findMessage(new QName(schema.getNamespace(), p_messageName));
      if (message != null) {
        return message;
      }
    }

    return null;
  }

  public void release() {
    this.name = null;

    // schemas is null after release, so a second release skips this block.
    if (this.schemas != null) {
      for (Definitions schema : this.schemas) {
        schema.release();
      }

      this.schemas.clear();
      this.schemas = null;
    }
  }

  public final void setName(final String p_name) {
    this.name = p_name;
  }

  @Override
  public String toString() {
    return this.name;
  }
}
