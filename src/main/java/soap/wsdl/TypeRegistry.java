/*
 * Holds the XSD schemas of a WSDL document and searches them in insertion order for components or
 * types. addSchema registers each new schema with this registry as its resolver. Both lookups
 * iterate _schemas directly, so addSchema must run before any lookup.
 */
package soap.wsdl;

import xml.QName;
import java.util.LinkedList;
import xsd.model.TypeBase;
import xsd.model.XsdSchema;
import xsd.model.XsdType;

public class TypeRegistry extends WsdlComponent
{
	// Members
	public LinkedList<XsdSchema> _schemas = null;
	
	public TypeRegistry()
	{
		super(new QName(""));
	}

	public final xsd.model.SchemaComponent lookupEntry(Object enclosingSchema)
	{
		for (XsdSchema schema : _schemas)
		{
			// A QName is used as given. Any other key is turned into a name in each schema's own
			// namespace, so "Foo" is tried as {ns1}Foo and then as {ns2}Foo, and the first hit
			// wins.
			QName name = enclosingSchema instanceof QName ?
				(QName)enclosingSchema : new QName(schema.getTargetNamespace(), enclosingSchema.toString());
			
			xsd.model.SchemaComponent comp = schema.findComponent(name);
			if (comp != null)
				return comp;
		}
		return null;
	}

	/**
	 * Add a schema.
	 * 
	 * @param targetNS	target namespace of the schema.
	 * 
	 * @return	new schema object, registered by this type repository.
	 */
	public XsdSchema addSchema(String targetNS)
	{
		XsdSchema schema = new XsdSchema(targetNS);
		schema.resolver = this;
		
		if (_schemas == null)
			_schemas = new LinkedList<XsdSchema> ();
		_schemas.add(schema);

		return schema;
	}

	public final XsdType lookupType(Object enclosingSchema)
	{
		for (XsdSchema schema : _schemas)
		{
			QName name = enclosingSchema instanceof QName ?
							(QName)enclosingSchema : new QName(schema.getTargetNamespace(), enclosingSchema.toString());
			// Same search as lookupEntry, but only through each schema's types.
			TypeBase type = schema.getTypeByName(name);
			if (type != null)
				return type;
		}
		return null;
	}

	@Override
	public void release()
	{
		super.release();
		if (_schemas != null)
		{
			// Each schema is released before the list is dropped.
			for (XsdSchema s : _schemas)
				s.release();
			_schemas.clear();
			_schemas = null;
		}
	}
}
