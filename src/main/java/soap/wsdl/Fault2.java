package soap.wsdl;

public class Fault2 extends ElementReference implements Labeled
{
	public Fault2()
	{
		super("");
	}
	
	public Fault2(String sName)
	{
		super(sName);
	}

	/**
	 * The integer argument is ignored; only the name is used.
	 */
	public Fault2(String sName, int i)
	{
		super(sName);
	}
}
