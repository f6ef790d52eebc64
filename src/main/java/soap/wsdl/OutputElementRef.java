/*
 * An element reference built from a name, empty when none is given.
 */
package soap.wsdl;

public class OutputElementRef extends ElementReference implements Labeled
{
	public OutputElementRef()
	{
		super("");
	}
	
	public OutputElementRef(String sName)
	{
		super(sName);
	}

	public OutputElementRef(String sName, int i)
	{
		super(sName);
	}
}
