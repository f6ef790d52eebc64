/*
 * Keeps Part objects in insertion order under a qualified name, and creates the list on the first
 * add. Both lookups return null while the list is unset or empty.
 */
package soap.wsdl;

import xml.QName;
import java.util.LinkedList;

public class PartList extends WsdlComponent
{
	public LinkedList<Part> parts = null;

	public PartList(QName name)
	{
		super(name);
	}

	public final Part createPart(String name)
	{
		Part part = new Part(name);
		addPart(part);
		return part;
	}

	public final void addPart(Part part)
	{
		if (parts == null)
			parts = new LinkedList<Part> ();
		parts.add(part);
	}

	public final Part findPart(String sName)
	{
		if (parts != null && parts.size() > 0)
		{
			// This is a linear scan, so when two parts share a name, the one added first wins.
			for (Part p : parts)
				if (p.getName().equals(sName))
					return p;
		}
		
		return null;
	}

	public final Part firstPart()
	{
		return parts != null && parts.size() > 0 ? parts.get(0) : null;
	}

	@Override
	public void release()
	{
		super.release();
		// Every part is released too, including any that are still referenced elsewhere.
		if (parts != null)
		{
			for (Part p : parts)
				p.release();
			parts.clear();
			parts = null;
		}
	}
}
