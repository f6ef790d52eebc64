/*
 * Builds an in-memory WSDL model from a WSDL file: parseWsdl loads the XML, then parseDefinitions
 * walks the top-level children in document order and hands each types, message, portType, binding,
 * service and import section to its own parser, which descends into XML Schema declarations,
 * operations and ports. Because a section may reference one that appears later or in an imported
 * file, a lookup that misses creates a placeholder message, port type or binding carrying a marker
 * flag that the real declaration clears when it is parsed. Every complex type parsed is queued in
 * postParseActions and executed only after the whole tree is read. The static SCHEMAS_BY_LOCATION
 * map, cleared at the start of each parseWsdl call, keeps a schema location from being loaded
 * twice.
 */
package soap.wsdl;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import app.config.ValueConverter;
import app.message.MessageBundles;
import app.platform.PlatformType;
import app.util.DeviceInfo;
import compat.AndroidVersion;
import filecopy.FileUtils;
import logging.Logger;
import soap.SoapRequest.SoapVersion;
import soap.error.WsdlLoadException;
import xml.QName;
import soap.xml.XmlException;
import soap.xml.XmlNodes;
import xsd.model.ChildContainer;
import xsd.model.ComplexType;
import xsd.model.ElementDecl;
import xsd.model.ParticleBase;
import xsd.model.ParticleGroup;
import xsd.model.SimpleType;
import xsd.model.TypeBase;
import xsd.model.XsdSchema;

public class WsdlParser{
   
   /**
    * Local names of WSDL and XML Schema elements and attributes. The schema-related ones are
    * combined at parse time with the namespace of the node being read, so they match whichever XML
    * Schema namespace the document uses.
    */
   public static final String FAULT_TAG = "fault";
   public static final String MAX_OCCURS_ATTR = "maxOccurs";
   public static final String MIN_OCCURS_ATTR = "minOccurs";
   public static final String ELEMENT_FORM_DEFAULT_ATTR = "elementFormDefault";
   public static final String PORT_TAG = "port";
   public static final String UNBOUNDED_VALUE = "unbounded";
   public static final String SOAP_ARRAY_TYPE_NAME = "arrayType";
   public static final String SCHEMA_TAG = "schema";
   public static final String ARRAY_TYPE_TAG = "arrayType";
   public static final String ADDRESS_TAG = "address";
   public static final String BODY_TAG = "body";
   public static final String HEADER_TAG = "header";
   public static final String IMPORT_NAME = "import";
   public static final String INCLUDE_TAG = "include";
   public static final String REDEFINE_TAG = "redefine";
   public static final String COMPLEX_TYPE_TAG = "complexType";
   public static final String SIMPLE_TYPE_TAG = "simpleType";
   /**
    * Binding namespaces for SOAP 1.1 and SOAP 1.2; parseBinding compares against the 1.2 one to
    * choose the SOAP version.
    */
   public static final String SOAP11_BINDING_NS = "http://schemas.xmlsoap.org/wsdl/soap/";
   public static final String COMPLEX_CONTENT_TAG = "complexContent";
   public static final String SOAP12_BINDING_NS = "http://schemas.xmlsoap.org/wsdl/soap12/";
   public static final String SEQUENCE_TAG = "sequence";
   public static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";
   public static final String ALL_TAG = "all";
   public static final String SOAP_ENCODING_NS = "http://schemas.xmlsoap.org/soap/encoding/";
   public static final String RESTRICTION_TAG = "restriction";
   public static final String DEFINITIONS_TAG = "definitions";
   public static final String EXTENSION_TAG = "extension";
   public static final String ELEMENT_TAG = "element";
   public static final String TYPES_TAG = "types";
   public static final String ATTRIBUTE_TAG = "attribute";
   public static final String SOAP_ARRAY_NAME = "Array";
   public static final String MESSAGE_TAG = "message";
   public static final String PORT_TYPE_TAG = "portType";
   public static final String NAME_ATTR = "name";
   public static final String BINDING_TAG = "binding";
   public static final String TYPE_ATTR = "type";
   public static final String LOCATION_ATTR = "location";
   public static final String SERVICE_TAG = "service";
   public static final String ELEMENT_ATTR = "element";
   public static final String TARGET_NAMESPACE_ATTR = "targetNamespace";
   public static final String IMPORT_TAG = "import";
   public static final String MESSAGE_ATTR = "message";
   public static final String PARAMETER_ORDER_ATTR = "parameterOrder";
   public static final String PART_TAG = "part";
   public static final String BINDING_ATTR = "binding";
   public static final String SCHEMA_LOCATION_ATTR = "schemaLocation";
   public static final String OPERATION_TAG = "operation";
   public static final String BASE_ATTR = "base";
   public static final String NILLABLE_ATTR = "nillable";
   public static final String INPUT_TAG = "input";
   public static final String REF_ATTR = "ref";
   public static final String SOAP_ACTION_ATTR = "soapAction";
   public static final String OUTPUT_TAG = "output";
   public static final String STYLE_ATTR = "style";
   /**
    * Fully qualified WSDL names, compared with equals against the QName that XmlNodes.getQName
    * builds for each child, so a child matches only when both namespace and local name agree.
    */
   public static final QName ELEMENT_DEFINITIONS = new QName( WSDL_NS, DEFINITIONS_TAG );
   public static final QName ELEMENT_TYPES = new QName( WSDL_NS, TYPES_TAG );
   public static final QName ELEMENT_MESSAGE = new QName( WSDL_NS, MESSAGE_TAG );
   public static final QName ELEMENT_PORT_TYPE = new QName( WSDL_NS, PORT_TYPE_TAG );
   public static final QName ELEMENT_BINDING = new QName( WSDL_NS, BINDING_TAG );
   public static final QName ELEMENT_SERVICE = new QName( WSDL_NS, SERVICE_TAG );
   public static final QName ELEMENT_IMPORT = new QName( WSDL_NS, IMPORT_TAG );
   public static final QName ELEMENT_PART = new QName( WSDL_NS, PART_TAG );
   public static final QName ELEMENT_OPERATION = new QName( WSDL_NS, OPERATION_TAG );
   public static final QName ELEMENT_INPUT = new QName( WSDL_NS, INPUT_TAG );
   public static final QName ELEMENT_OUTPUT = new QName( WSDL_NS, OUTPUT_TAG );
   public static final QName ELEMENT_FAULT = new QName( WSDL_NS, FAULT_TAG );
   public static final QName ELEMENT_PORT = new QName( WSDL_NS, PORT_TAG );
   /**
    * The three XML Schema namespaces accepted by isSchemaNode; a schema root in any of them is
    * parsed the same way.
    */
   public static final QName ELEMENT_SCHEMA_1 = new QName( "http://www.w3.org/1999/XMLSchema", SCHEMA_TAG );
   public static final QName ELEMENT_SCHEMA_2 = new QName( "http://www.w3.org/2000/10/XMLSchema", SCHEMA_TAG );
   public static final QName ELEMENT_SCHEMA_3 = new QName( "http://www.w3.org/2001/XMLSchema", SCHEMA_TAG );
   public static final QName ELEMENT_ARRAY_TYPE = new QName( WSDL_NS, ARRAY_TYPE_TAG );
   /**
    * Each SOAP extension element has a 1.1 and a 1.2 variant, and the parsers test both so either
    * binding flavour is read.
    */
   public static final QName ELEMENT_SOAP_BINDING_1 = new QName( SOAP11_BINDING_NS, BINDING_TAG );
   public static final QName ELEMENT_SOAP_BINDING_2 = new QName( SOAP12_BINDING_NS, BINDING_TAG );
   public static final QName ELEMENT_SOAP_OPERATION_1 = new QName( SOAP11_BINDING_NS, OPERATION_TAG );
   public static final QName ELEMENT_SOAP_OPERATION_2 = new QName( SOAP12_BINDING_NS, OPERATION_TAG );
   public static final QName ELEMENT_SOAP_HEADER_1 = new QName( SOAP11_BINDING_NS, HEADER_TAG );
   public static final QName ELEMENT_SOAP_HEADER_2 = new QName( SOAP12_BINDING_NS, HEADER_TAG );
   public static final QName ELEMENT_SOAP_BODY_1 = new QName( SOAP11_BINDING_NS, BODY_TAG );
   public static final QName ELEMENT_SOAP_BODY_2 = new QName( SOAP12_BINDING_NS, BODY_TAG );
   public static final QName ELEMENT_SOAP_ENC_ARRAY = new QName( SOAP_ENCODING_NS, SOAP_ARRAY_NAME );
   public static final QName ELEMENT_SOAP_ENC_ARRAY_TYPE = new QName( SOAP_ENCODING_NS, SOAP_ARRAY_TYPE_NAME );
   /**
    * Static and shared by every parser instance. Keys are schema locations (or the WSDL name for
    * inline schemas), so every inline schema of one WSDL overwrites the same key. parseSchema
    * fills it before reading children, which stops an import cycle from reloading a file;
    * parseWsdl clears it so a previous parse does not suppress loading.
    */
   public static Map<String, XsdSchema> SCHEMAS_BY_LOCATION = new HashMap<String, XsdSchema>();
   /**
    * Created on the first parseComplexType call and filled with each ComplexType; parseWsdl runs
    * the queue after all definitions and imports are read, then empties it so a reused parser does
    * not run them again.
    */
   public LinkedList<PostParseAction> postParseActions = null;
   
   /**
    * Maps each XML attribute of the node to a QName: the key is the attribute's own qualified name
    * and the value is its text resolved as a QName, with the schema's target namespace passed to
    * the resolver. Plain values such as minOccurs="0" are also stored as QNames. The map is sized
    * to the attribute count.
    */
   public static final Map<QName, QName> attributesToMap( Element node, XsdSchema schema ){
      NamedNodeMap attributes = node.getAttributes();
      if( attributes != null ){
         int length = attributes.getLength();
         Map<QName, QName> attrs = new HashMap<QName, QName>( length );
         for( int i = 0; i < length; i++ ){
            Node attr = attributes.item( i );
            QName key = XmlNodes.getQName( attr );               
            QName value = XmlNodes.getQNameAttribute( node, attr.getLocalName(), schema.getTargetNamespace(), attr.getNamespaceURI() );
            attrs.put( key, value );
         }
         return attrs;
      }
      return null;
   }
   
   /**
    * Parses the named resource into a DOM Document; an XmlException is rethrown as
    * WsdlLoadException whose text is the localized read-error message, a CRLF, then the parser's
    * message, with the parser's system message passed along.
    */
   public static final Document loadDocument( String name )throws WsdlLoadException{
      try{
         return XmlNodes.parse( XmlNodes.getDocumentBuilder(), name );
      }catch( XmlException ex ){
         throw new WsdlLoadException( MessageBundles.getErrorMessage( "#ERREUR_LECTURE_WSDL" ) + "\r\n" + ex.getMessage(), ex.getMesssageSysteme(), 0 );
      }
   }
   
   /**
    * Builds the particle group of a complexContent node. Each restriction child is read into a new
    * choice of the group and each extension child into a new sequence, both through
    * parseSimpleContentBody, which records the base type and the nested attributes and sequences.
    * The group is created even when no child matches.
    */
   public final ParticleGroup parseComplexContent( ComplexType declaration, Element node )throws WsdlLoadException{
      ParticleGroup group = declaration.createParticleGroup();
      QName restrictionName = new QName( node.getNamespaceURI(), RESTRICTION_TAG );
      QName extensionName = new QName( node.getNamespaceURI(), EXTENSION_TAG );
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName name = XmlNodes.getQName( current );
         if( name.equals( restrictionName ) ){
            parseSimpleContentBody( declaration.schema, group.addChoice(), current );
         }else if( name.equals( extensionName ) ){
            parseSimpleContentBody( declaration.schema, group.addSequence(), current );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
      return group;
   }
   
   /**
    * Creates the type in the schema first, then fills it from its children. Only complexContent,
    * sequence and all children are read; a sequence or all has its element declarations added
    * directly to the type. Other children are skipped.
    */
   public final ComplexType parseComplexType( XsdSchema schema, Element node, boolean optional )throws WsdlLoadException{
      ComplexType declaration = schema.createComplexType( XmlNodes.getAttributeValue( NAME_ATTR, null, node ), optional );
      QName complexContentName = new QName( node.getNamespaceURI(), COMPLEX_CONTENT_TAG );
      QName sequenceName = new QName( node.getNamespaceURI(), SEQUENCE_TAG );
      QName allName = new QName( node.getNamespaceURI(), ALL_TAG );
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName name = XmlNodes.getQName( current );
         if( name.equals( complexContentName ) ){
            parseComplexContent( declaration, current );
         }else if( name.equals( sequenceName ) || name.equals( allName ) ){
            parseElements( schema, declaration, current );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
      // The type is queued for execution after the full parse, when every type it may name has
      // been declared.
      if( postParseActions == null ){
         postParseActions = new LinkedList<PostParseAction>();
      }
      postParseActions.add( declaration );
      return declaration;
   }   
   
   /**
    * Instantiates the requested subclass through its no-argument constructor; on any reflection
    * failure it logs and returns null, which the caller then stores as the input, output or fault.
    * The message element comes from SOAP header children only: each header with a message
    * attribute is looked up in the document reachable from the operation's binding, so when
    * several headers are present the last one wins, and soap body children are ignored.
    */
   public final <T extends MessageReference> T createOperationMessage( Operation binding, Element element, Class<T> cls )throws WsdlLoadException{
      String name = XmlNodes.getAttributeValue( NAME_ATTR, null, element );
      T message;
      try{
         message = cls.newInstance();
      }catch( Exception ex ){
         Logger.error( "Erreur durant la création de l'élément par introspection.", ex );
         return null;
      }
      message.setName( name );
      Element next = XmlNodes.getFirstChild( element, Element.class );
      while( next != null ){
         QName node = XmlNodes.getQName( next );
         if( ELEMENT_SOAP_HEADER_1.equals( node ) || ELEMENT_SOAP_HEADER_2.equals( node ) ){
            QName messageRef = XmlNodes.getQNameAttribute( next, MESSAGE_ATTR, null, null );
            if( messageRef != null ){
               Definitions definitions = binding.binding.getSchema();
               Message elementByName = definitions.document.findElement( messageRef );
               // The referenced message may be declared later in the file or in an import, so a
               // placeholder is created and flagged nillable; parseMessage clears the flag when it
               // finds the real declaration under the same name.
               if( elementByName == null ){
                  elementByName = definitions.createElement( messageRef );
                  elementByName.nillable = true;
               }
               message.element = elementByName;
            }
         }
         next = XmlNodes.getNextSibling( next, Element.class );
      }
      return message;
   }
   
   /**
    * Same reflective construction and null-on-failure rule as createOperationMessage, but the
    * message reference is read from the node's own message attribute, as port-type input, output
    * and fault elements carry it. A missing attribute leaves the part without an element.
    */
   public final <T extends ElementReference> T createNamedMessagePart( Definitions definitions, Element element, Class<T> cls )throws WsdlLoadException{
      String name = XmlNodes.getAttributeValue( NAME_ATTR, null, element );
      T part;
      try{
         part = cls.newInstance();
      }catch( Exception ex ){
         Logger.error( "Erreur durant la création de l'élément par introspection.", ex );
         return null;
      }
      part.setName( name );
      QName messageRef = XmlNodes.getQNameAttribute( element, MESSAGE_ATTR, null, null );
      if( messageRef != null ){
         Message message = definitions.document.findElement( messageRef );
         if( message == null ){
            message = definitions.createElement( messageRef );
            message.nillable = true;
         }
         part.element = message;
      }
      return part;
   }
   
   /**
    * Adds every element declaration found under the node to the parent, recursing into nested
    * sequence and all groups so their elements are flattened into the same parent in document
    * order. Each nested element is created with optional set to false; other child kinds are
    * skipped.
    */
   public final void parseElements( XsdSchema schema, ChildContainer parent, Element node )throws WsdlLoadException{
      QName elementName = new QName( node.getNamespaceURI(), ELEMENT_TAG );
      QName sequenceName = new QName( node.getNamespaceURI(), SEQUENCE_TAG );
      QName allName = new QName( node.getNamespaceURI(), ALL_TAG );
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName name = XmlNodes.getQName( current );
         if( name.equals( elementName ) ){
            parent.addChild( parseElement( schema, current, false ) );
         }else if( name.equals( sequenceName ) || name.equals( allName ) ){
            parseElements( schema, parent, current );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
   }
   
   /**
    * Creates one attribute particle on the parent holding all XML attributes of the attribute node
    * as a QName map.
    */
   public final void parseAttributes( XsdSchema schema, ParticleBase parent, Element node )throws WsdlLoadException{
      parent.createAttribute().setAttributes( attributesToMap( node, schema ) );
   }
   
   /**
    * Builds a binding operation from its input, output, fault and SOAP operation children, then
    * links it to the matching port-type operation. Children may appear in any order because
    * results are only assigned after the loop.
    */
   public final void parseOperation( Binding binding, Element node )throws WsdlLoadException{
      String name = XmlNodes.getAttributeValue(NAME_ATTR, null, node );
      Operation operation = binding.createOperation( name );
      Input input = null;
      Output output = null;
      LinkedList<Fault> faults = null;
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName childName = XmlNodes.getQName( current );         
         if( ELEMENT_INPUT.equals( childName ) ){
            Logger.assertNull( input, "L'opération a déjà un élément input");
            input = createOperationMessage( operation, current, Input.class );
            
         }else if( ELEMENT_OUTPUT.equals( childName ) ){
            Logger.assertNull( output, "L'opération a déjà un élément output");
            output = createOperationMessage( operation, current, Output.class );
            
         }else if( ELEMENT_FAULT.equals( childName ) ){
            if( faults == null) {
               faults = new LinkedList<Fault>();
            }
            faults.add( createOperationMessage( operation, current, Fault.class ) );
            
         }else if( ELEMENT_SOAP_OPERATION_1.equals( childName ) || ELEMENT_SOAP_OPERATION_2.equals( childName ) ){
            // A SOAP 1.1 or 1.2 operation element supplies the soapAction and style; if both are
            // present the later one overrides.
            operation.soapAction = XmlNodes.getAttributeValue( SOAP_ACTION_ATTR, null, current );
            operation.setStyle( XmlNodes.getAttributeValue( STYLE_ATTR, null, current ) );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
      operation.input = input;
      operation.output = output;
      // An empty fault list is never handed to the operation, so operations without faults keep
      // whatever default the operation holds.
      if( faults != null && faults.size() > 0 ){
         operation.setFaults( faults );
      }
      PortType portType = binding.portType;
      if( portType != null ){
         // The first lookup uses the input and output as read. If it misses, unnamed messages are
         // retried as null so they act as wildcards: for example input named "" and output named
         // "GetResponse" retries with (name, null, output), and both unnamed retries with (name,
         // null, null).
         PortTypeOperation foundOperation = portType.findOperation( name, input, output );
         if( foundOperation == null ){
            if( input != null && input.name.equals( "" ) && output != null && output.name.equals( "" ) ){
               foundOperation = portType.findOperation( name, null, null );
            }else if( input != null && input.name.equals( "" ) ){
               foundOperation = portType.findOperation( name, null, output );
            }else if( output != null && output.name.equals( "" ) ){
               foundOperation = portType.findOperation( name, input, null );
            }
         }
         // No port-type operation matched, so one is created from the binding's message names and
         // the port type is flagged lazy as a synthesized entry; the output reference is created
         // with 0 as its second argument.
         if( foundOperation == null ){
            foundOperation = portType.createOperation( name );
            foundOperation.inputMessage = input != null ? new NamedElementRef( input.name ) : null;
            foundOperation.outputMessage = output != null ? new OutputElementRef( output.name, 0 ) : null;
            portType.lazy = true;
         }
         operation.portTypeOperation = foundOperation;
      }
   }
   
   /**
    * Finds an already referenced binding by name and reuses it, clearing the enabled flag that
    * parseServicePort sets on placeholders it creates; otherwise a new binding is created. An
    * unnamed binding gets the empty name and is never looked up.
    */
   public final void parseBinding( Definitions definitions, Element node )throws WsdlLoadException{
      Binding binding;
      String name = XmlNodes.getAttributeValue( NAME_ATTR, null, node );
      if( name != null ){
         binding = definitions.document.findBinding( name );
         if( binding == null ){
            binding = definitions.createBindingByName( name );
         }else{
            binding.enabled = false;
         }
      }else{
         binding = definitions.createBindingByName("" );
      }
      // The port type may not be parsed yet, so a missing one is created as a lazy placeholder
      // that parsePortType later finds by name and completes.
      QName portTypeName = XmlNodes.getQNameAttribute( node, TYPE_ATTR, null, null );
      if( portTypeName != null ){
         PortType portType = definitions.document.findPortType( portTypeName );
         if( portType == null ){
            portType = definitions.createPortType( portTypeName );
            portType.lazy = true;
         }
         binding.portType = portType;
      }
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName currentName = XmlNodes.getQName( current );
         if( ELEMENT_OPERATION.equals( currentName ) ){
            parseOperation( binding, current );
            
         }else if( ELEMENT_SOAP_BINDING_2.equals( currentName ) || ELEMENT_SOAP_BINDING_1.equals( currentName )){
            // The version follows the namespace of the SOAP binding element, compared
            // case-insensitively: the 1.2 namespace gives VERSION_12 and the 1.1 one VERSION_11.
            // If both elements appear, the later one decides.
            binding.version = currentName.namespaceUri.equalsIgnoreCase( SOAP12_BINDING_NS ) ? SoapVersion.VERSION_12 : SoapVersion.VERSION_11;
            binding.setStyle( XmlNodes.getAttributeValue( STYLE_ATTR, null, current ) );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
   }
   
   /**
    * The root must be a WSDL definitions element, otherwise a WsdlLoadException is thrown before
    * anything is added. Each call creates a fresh Definitions in the shared document, so an
    * imported WSDL gets its own Definitions while lookups still go through the one document.
    */
   public final void parseDefinitions( WsdlDocument document, Element element )throws WsdlLoadException{
      QName elementName = XmlNodes.getQName( element );
      if( !ELEMENT_DEFINITIONS.equals( elementName ) ){
         throw new WsdlLoadException( MessageBundles.getErrorMessage( "#FORMAT_WSDL_INVALIDE" ), 0 );
      }
      Definitions schema = document.createSchema();
      schema.setNamespace( XmlNodes.getAttributeValue( TARGET_NAMESPACE_ATTR, null, element ) );
      Element current = XmlNodes.getFirstChild( element, Element.class );
      // Sections are handled in document order; references to sections further down are covered by
      // the placeholders the individual parsers create.
      while( current != null ){
         QName subElementName = XmlNodes.getQName( current );
         if( ELEMENT_TYPES.equals( subElementName ) ){
            parseSchemas( schema, current );
         }else if( ELEMENT_MESSAGE.equals( subElementName ) ){
            parseMessage( schema, current );
         }else if( ELEMENT_PORT_TYPE.equals( subElementName ) ){
            parsePortType( schema, current );
         }else if( ELEMENT_BINDING.equals( subElementName ) ){
            parseBinding( schema, current );
         }else if( ELEMENT_SERVICE.equals( subElementName ) ){
            parseService( schema, current );
         }else if( ELEMENT_IMPORT.equals( subElementName ) ){
            parseImport( schema, current );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
   }
   
   /**
    * A part names its type through the type attribute or, failing that, the element attribute;
    * with neither the WSDL is rejected as invalid. The part is created on the message before
    * validation, so a rejected part is already attached when the exception propagates.
    */
   public final void parsePartDefinition( Message element, Element node )throws WsdlLoadException{
      MessagePart part = element.createAttribute( XmlNodes.getAttributeValue( NAME_ATTR, null, node ) );
      QName typeName = XmlNodes.getQNameAttribute( node, TYPE_ATTR, null, null );
      if( typeName == null ){
         typeName = XmlNodes.getQNameAttribute( node, ELEMENT_TAG, null, null );
         if( typeName == null ){
            throw new WsdlLoadException( MessageBundles.getErrorMessage( "#FORMAT_WSDL_INVALIDE" ), 0 );
         }
      }
      part.setType( typeName );
   }

   /**
    * Builds a port-type operation. The style depends on child order: input alone gives ONE_WAY and
    * output alone NOTIFICATION; input then output turns ONE_WAY into REQUEST_RESPONSE, and output
    * then input turns NOTIFICATION into SOLICIT_RESPONSE.
    */
   public final void parsePortTypeOperation( PortType portType, Element node )throws WsdlLoadException{
      PortTypeOperation.Style style = PortTypeOperation.Style.NONE;
      NamedElementRef input = null;
      OutputElementRef output = null;
      LinkedList<SimpleElementRef> faults = null;
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName subElementName = XmlNodes.getQName( current );
         if( ELEMENT_INPUT.equals( subElementName ) ){
            Logger.assertNull( input, "L'opération a déjà un élément input");
            input = createNamedMessagePart( portType.getSchema(), current, NamedElementRef.class );
            style = style == PortTypeOperation.Style.NOTIFICATION ? PortTypeOperation.Style.SOLICIT_RESPONSE : PortTypeOperation.Style.ONE_WAY;
         }else if( ELEMENT_OUTPUT.equals( subElementName ) ){
            Logger.assertNull( output, "L'opération a déjà un élément output");
            output = createNamedMessagePart( portType.getSchema(), current, OutputElementRef.class );
            style = style == PortTypeOperation.Style.ONE_WAY ? PortTypeOperation.Style.REQUEST_RESPONSE : PortTypeOperation.Style.NOTIFICATION;
         }else if( ELEMENT_FAULT.equals( subElementName ) ){
            if( faults == null ){
               faults = new LinkedList<SimpleElementRef>();
            }
            faults.add( createNamedMessagePart( portType.getSchema(), current, SimpleElementRef.class ) );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
      String name = XmlNodes.getAttributeValue( NAME_ATTR, null, node );
      PortTypeOperation operation;
      // An operation already created for this name and messages, for instance by parseOperation
      // when the binding came first, is reused and has wrapped cleared; otherwise a new one is
      // made. Its messages and style are overwritten below either way.
      if( name != null ){
         operation = portType.findOperation( name, input, output );
         if( operation == null ){
            operation = portType.createOperation( name );
         }else{
            operation.wrapped = false;
         }
      }else{
         operation = portType.createOperation( "" );
      }
      operation.style = style;
      operation.soapAction = XmlNodes.getAttributeValue( PARAMETER_ORDER_ATTR, null, node );
      operation.inputMessage = input;
      operation.outputMessage = output;
      if( faults != null && faults.size() > 0 ){
         operation.setFaults( faults );
      }
   }
   
   /**
    * Creates a port on the service and resolves its binding by qualified name. A binding not yet
    * parsed is created as a placeholder with enabled set, which parseBinding clears when the real
    * binding appears.
    */
   public final void parseServicePort( PartList service, Element port )throws WsdlLoadException{
      Part servicePort = service.createPart( XmlNodes.getAttributeValue( NAME_ATTR, null, port ) );
      QName bindingName = XmlNodes.getQNameAttribute( port, BINDING_ATTR, null, null );
      if( bindingName != null ){
         Binding binding = service.getDocument().findBinding( bindingName );
         if( binding == null ){
            binding = service.getSchema().createBinding( bindingName );
            binding.enabled = true;
         }
         servicePort.type = binding;
      }
      Element current = XmlNodes.getFirstChild( port, Element.class );
      // Address children are matched by local name only, so SOAP 1.1, SOAP 1.2 or any other
      // address element supplies the endpoint; with several, the last one wins.
      while( current != null ){
         String currentName = current.getLocalName();
         if( currentName.equals( ADDRESS_TAG )){
            servicePort.action = XmlNodes.getAttributeValue( LOCATION_ATTR, null, current );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
   }
      
   /**
    * Reads one XML Schema element into a new schema of the registry, registering it under
    * documentName before its children so that an import cycle back to the same location is
    * skipped.
    */
   public final void parseSchema( TypeRegistry types, Element schemaNode, String documentName )throws WsdlLoadException{
      XsdSchema schema = types.addSchema( documentName );
      schema.setTargetNamespace( XmlNodes.getAttributeValue( TARGET_NAMESPACE_ATTR, null, schemaNode ) );
      schema.setElementFormQualified( XmlNodes.getAttributeValue( ELEMENT_FORM_DEFAULT_ATTR, null, schemaNode ) );
      SCHEMAS_BY_LOCATION.put( documentName, schema );
      QName importElementName = new QName( schemaNode.getNamespaceURI(), IMPORT_NAME );
      QName includeElementName = new QName( schemaNode.getNamespaceURI(), INCLUDE_TAG );
      QName redefineElementName = new QName( schemaNode.getNamespaceURI(), REDEFINE_TAG );
      QName complexTypeElementName = new QName( schemaNode.getNamespaceURI(), COMPLEX_TYPE_TAG );
      QName simpleTypeElementName = new QName( schemaNode.getNamespaceURI(), SIMPLE_TYPE_TAG );
      QName elementElementName = new QName( schemaNode.getNamespaceURI(), ELEMENT_TAG );
      Element current = XmlNodes.getFirstChild( schemaNode, Element.class );
      while( current != null ){
         QName name = XmlNodes.getQName( current );
         // Import, include and redefine are all handled alike: only schemaLocation is used, and a
         // child without it is ignored.
         if( name.equals( importElementName ) || name.equals( includeElementName ) || name.equals( redefineElementName ) ){
            String location = XmlNodes.getAttributeValue( SCHEMA_LOCATION_ATTR, null, current );
            // A location containing neither '/' nor '\' is a bare file name. For example
            // "types.xsd" has no separator, so the prefix from FileUtils.extractPath is added to
            // it. The map is checked again because the resolved key may differ from the raw one.
            if( location != null && SCHEMAS_BY_LOCATION.get( location ) == null ){
               int index = location.indexOf( '/' );
               if( index == -1 ){
                  index = location.indexOf( '\\' );
               }
               // Relative location: resolved against the WSDL document's location
               if( index == -1 ){
                  location = FileUtils.extractPath( types.getDocument().name, 3 ) + location;
               }
               if( SCHEMAS_BY_LOCATION.get( location ) == null ){
                  Document document = loadDocument( location );
                  Node schemaElement = document.getDocumentElement();
                  // The loaded file is parsed only when its root is a schema element, into the
                  // type registry of a new Definitions; any other root is skipped without error.
                  if( isSchemaNode( schemaElement ) ){
                     parseSchema( types.getDocument().createSchema().createTypes(), (Element)schemaElement, location );
                  }
               }
            }
         }else if( name.equals( complexTypeElementName ) ){
            parseComplexType( schema, current, false );
         }else if( name.equals( simpleTypeElementName ) ){
            parseSimpleType( schema, current, false );
         }else if( name.equals( elementElementName ) ){
            parseElement( schema, current, true );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }      
   }
   
   /**
    * True when the node's qualified name is schema in any of the three accepted XML Schema
    * namespaces.
    */
   public final boolean isSchemaNode( Node node ){
      QName name = XmlNodes.getQName( node );
      return name.equals( ELEMENT_SCHEMA_1 ) || name.equals( ELEMENT_SCHEMA_2 ) || name.equals( ELEMENT_SCHEMA_3 );
   }
   
   /**
    * Reads the name, type, nillable and occurrence bounds of an element declaration. nillable is
    * true only for the text "true" in any letter case; any other value or a missing attribute
    * gives false.
    */
   public final ElementDecl parseElement( XsdSchema schema, Element node, boolean optional )throws WsdlLoadException{
      ElementDecl declaration = schema.createElementDecl( XmlNodes.getAttributeValue( NAME_ATTR, null, node ), optional );
      declaration.typeName = XmlNodes.getQNameAttribute( node, TYPE_ATTR, node.getNamespaceURI(), null );
      String nillable = XmlNodes.getAttributeValue( NILLABLE_ATTR, null, node );
      declaration.nillable = nillable != null ? nillable.equalsIgnoreCase( "true" ) : false;
      // Both bounds default to 1 when the attribute is absent and map "unbounded" to -1; other
      // text goes through ValueConverter.parseIntLoose. For example maxOccurs="unbounded" gives -1
      // and maxOccurs="5" gives 5.
      String max = XmlNodes.getAttributeValue( MIN_OCCURS_ATTR, null, node );
      declaration.minOccurs = max != null ? ( max.equals( UNBOUNDED_VALUE ) ? -1 : ValueConverter.parseIntLoose( max ) ) : 1;
      max = XmlNodes.getAttributeValue( MAX_OCCURS_ATTR, null, node );
      declaration.maxOccurs = max != null ? ( max.equals( UNBOUNDED_VALUE ) ? -1 : ValueConverter.parseIntLoose( max ) ) : 1;
      // Without a type attribute, the first anonymous complexType or simpleType child becomes the
      // element's type and the loop stops there; with a type attribute, inline type children are
      // not read.
      if( declaration.typeName == null ){
         QName complexTypeName = new QName( node.getNamespaceURI(), COMPLEX_TYPE_TAG );
         QName simpleTypeName = new QName( node.getNamespaceURI(), SIMPLE_TYPE_TAG );
         Element current = XmlNodes.getFirstChild( node, Element.class );
         while( current != null ){
            QName name = XmlNodes.getQName( current );
            TypeBase type = null;
            if( name.equals( complexTypeName ) ){
               type = parseComplexType( schema, current, true );
            }else if( name.equals( simpleTypeName ) ){
               type = parseSimpleType( schema, current, true );
            }
            if( type != null ){
               declaration.setType( type );
               break;
            }
            current = XmlNodes.getNextSibling( current, Element.class );
         }
      }
      // All XML attributes of the element are also kept as a QName map, including those already
      // read into fields above.
      declaration.setAttributes( attributesToMap( node, schema ) );
      return declaration;
   }   
   
   /**
    * Entry point: loads the document at location, parses its definitions (and any imports they
    * pull in) into a new WsdlDocument, then runs the queued post-parse actions.
    */
   public final WsdlDocument parseWsdl( String location )throws WsdlLoadException{
      PlatformType platformCode = PlatformType.ANDROID;
      // platformCode is fixed to ANDROID, so the check depends only on whether the device SDK
      // level is at least FROYO's API level.
      if(( platformCode == PlatformType.ANDROID ) && ( !DeviceInfo.isSdkAtLeast( AndroidVersion.ApiLevel.FROYO.apiLevel ) )){
         WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#VERSION_INCOMPATIBLE_ANDROID_WS" ) );
      }
      final WsdlDocument document = new WsdlDocument();
      // The schema cache is static, so it is reset before each parse; otherwise schemas from an
      // earlier document would stop this one from loading the same locations.
      SCHEMAS_BY_LOCATION.clear();
      document.name = location;
      Document doc = loadDocument( location );
      parseDefinitions( document, doc.getDocumentElement() );   
      // Post-parse actions run only after every definition and import has been read, and in the
      // order their complex types were parsed.
      if( postParseActions != null ){
         for( PostParseAction action : postParseActions ){
            action.execute();
         }
         postParseActions.clear();
      }
      return document;
   }
   
   /**
    * Fills a restriction or extension particle: the base attribute becomes its qname, attribute
    * children become attribute particles and sequence children add their element declarations.
    * Other children are skipped.
    */
   public final void parseSimpleContentBody( XsdSchema schema, ParticleBase particle, Element node )throws WsdlLoadException{
      particle.qname = XmlNodes.getQNameAttribute( node, BASE_ATTR, null, null );
      QName attributeName = new QName( node.getNamespaceURI(), ATTRIBUTE_TAG );
      QName sequenceName = new QName( node.getNamespaceURI(), SEQUENCE_TAG );
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName name = XmlNodes.getQName( current );
         if( name.equals( attributeName ) ){
            parseAttributes( schema, particle, current );
         }else if( name.equals( sequenceName ) ){
            parseElements( schema, particle, current );
         }          
         current = XmlNodes.getNextSibling( current, Element.class );
      }
   }
   
   /**
    * An absent or empty location makes the import a no-op. The location is loaded as written,
    * without the relative-path handling parseSchema applies.
    */
   public final void parseImport( Definitions definitions, Element node )throws WsdlLoadException{
      String location = XmlNodes.getAttributeValue( LOCATION_ATTR, null, node );
      if( location != null && !location.equals( "" )  ){
         WsdlDocument document = definitions.document;
         Logger.assertNotNull( document, "Aucun document WSDL courant");
         if( document != null ){
             Document importedDocument = loadDocument( location );
             Element documentElement = importedDocument.getDocumentElement();
             // An imported WSDL is parsed into the same document so its sections are visible to
             // lookups here; an imported schema gets a new Definitions holding its types. Any
             // other root is ignored.
             if( ELEMENT_DEFINITIONS.equals( XmlNodes.getQName( documentElement ) ) ){
                parseDefinitions( document, documentElement );
             }else{
                if( isSchemaNode( documentElement ) ){
                   parseSchema( document.createSchema().createTypes(), documentElement, location );
                }
             }
         }
      }      
   }
   
   /**
    * Only the name and the type attribute (stored as baseName) are read; child elements of the
    * simple type are not parsed.
    */
   public final SimpleType parseSimpleType( XsdSchema schema, Element node, boolean optional )throws WsdlLoadException{
      SimpleType declaration = schema.createSimpleType( XmlNodes.getAttributeValue( NAME_ATTR, null, node ), optional );
      declaration.baseName = XmlNodes.getQNameAttribute( node, TYPE_ATTR, node.getNamespaceURI(), null );
      return declaration;
   }   
   
   /**
    * A message already created as a placeholder by an operation lookup is reused and its nillable
    * flag cleared, marking it as declared; unknown names create a new message. An unnamed message
    * gets the empty name.
    */
   public final void parseMessage( Definitions definitions, Element node )throws WsdlLoadException{
      String name = XmlNodes.getAttributeValue( NAME_ATTR, null, node );
      Message element;
      if( name != null ){
         element = definitions.document.findElementByName( name );
         if( element == null ){
            element = definitions.createElementByName( name );
         }else{
            element.nillable = false;
         }
      }else{
         element = definitions.createElementByName( "" );
      }
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName subElementName = XmlNodes.getQName( current );
         if( ELEMENT_PART.equals( subElementName ) ){
            parsePartDefinition( element, current );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }      
   }
   
   /**
    * A port type already created as a lazy placeholder by parseBinding is reused and has lazy
    * cleared; otherwise it is created. Each operation child is then parsed into it.
    */
   public final void parsePortType( Definitions definitions, Element node )throws WsdlLoadException{
      String name = XmlNodes.getAttributeValue( NAME_ATTR, null, node );
      PortType portType;
      if( name != null ){
         portType = definitions.document.findPortType( name );
         if( portType == null ){
            portType = definitions.createPortTypeByName( name ); 
         }else{
            portType.lazy = false;
         }
      }else{
         portType = definitions.createPortTypeByName( "" );
      }
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName subElementName = XmlNodes.getQName( current );
         if( ELEMENT_OPERATION.equals( subElementName ) ){
            parsePortTypeOperation( portType, current );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }      
   }
   
   /**
    * Each service becomes a new PartList named after the service; each port child adds a part to
    * it.
    */
   public final void parseService( Definitions definitions, Element node )throws WsdlLoadException{
      PartList service = definitions.createMessage( XmlNodes.getAttributeValue( NAME_ATTR, null, node ) );
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         QName subElementName = XmlNodes.getQName( current );
         if( ELEMENT_PORT.equals( subElementName ) ){
            parseServicePort( service, current );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }      
   }

   /**
    * Each types section gets one new registry, and every schema child of it is parsed into that
    * registry under the WSDL document's name as its location key.
    */
   public final void parseSchemas( Definitions definitions, Element node )throws WsdlLoadException{
      TypeRegistry types = definitions.createTypes();
      Element current = XmlNodes.getFirstChild( node, Element.class );
      while( current != null ){
         if( isSchemaNode( current ) ){
            Element schema = current;
            parseSchema( types, schema, definitions.document.name );
         }
         current = XmlNodes.getNextSibling( current, Element.class );
      }
   }
   
   /**
    * Deferred work run by parseWsdl once parsing is complete; parseComplexType queues each
    * ComplexType it creates as one of these.
    */
   public interface PostParseAction{
      
      void execute();
      
   }
}
