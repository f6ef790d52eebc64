/*
 * Groups the operations of a WSDL port type in a map keyed by operation name, and each operation
 * points back here to reach its document. createOperation builds and registers an operation.
 * findOperation picks one by name, and optionally by the names of its input and output elements.
 * The lazy flag is only stored and returned.
 */
package soap.wsdl;

import xml.QName;
import java.util.HashMap;
import java.util.Map;

public class PortType extends WsdlComponent
{
	/**
	 * Operations, keyed by name.
	 */
	public Map<String, PortTypeOperation> operations = null;
    public boolean	lazy = false;

	public PortType(QName name)
	{
		super(name);
	}

    /**
     * A second operation with the same name is kept in the map under a distinct key.
     */
    private final void register(PortTypeOperation op)
    {
    	if (operations == null)
    		operations = new HashMap<String, PortTypeOperation> ();
    	String key = op.getName();
    	// The key gets a counter suffix: a second operation named "get" is stored as "get#1" and a
    	// third as "get#2".
    	for (int i = 1; operations.containsKey(key); i++)
    		key = op.getName() + "#" + i;
    	operations.put(key, op);
    }
	
    public final PortTypeOperation createOperation(String name)
	{
		PortTypeOperation operation = new PortTypeOperation(name);
		operation.setBinding(this);
        register(operation);
        return operation;
	}
	
	public PortTypeOperation findOperation(String name, NamedElement input, Labeled output)
	{
		if (operations == null)
			return null;
		// The match uses the operation's own name, not the map key, so suffixed duplicates are
		// still found. HashMap order is unspecified, so when several operations match, which one
		// is returned is not fixed.
		for (PortTypeOperation o : operations.values())
		{
			if (o.getName().equals(name))
			{
				if (input != null)
				{	// Specific request was called for.
					NamedElementRef in = o.getInput();
					// An input matches its ref name, or, when that ref name is empty, the
					// style-derived request name; for example, "get" in REQUEST_RESPONSE style
					// expects "getRequest".
					if (in == null || !(input.getName().equals(in.name) ||
						(in.name.equals("") && input.getName().equals(o.getRequestName()))))
						continue;
				}
				if (output != null)
				{	// Specific response was called for.
					OutputElementRef out = o.getOutput();
					// Same rule for output: an empty ref name means "get" expects "getResponse".
					if (out == null || !(output.getName().equals(out.name) ||
						(out.name.equals("") && output.getName().equals(o.getResponseName()))))
						continue;
				}
				
				return o;
			}
		}
		return null;
	}
	
	public final void setLazy(boolean lazy)
	{
		this.lazy = lazy;
	}

	public final boolean isLazy()
	{
		return lazy;
	}

	@Override
	public void release()
	{
		super.release();
		if (operations != null)
		{
			for (PortTypeOperation o : operations.values())
				o.release();
			operations.clear();
			operations = null;
		}
	}
}
