/*
 * The base for the application's checked exceptions, holding a user message and an optional system
 * message. The one-argument constructor turns a null message into an empty one. It also provides
 * overridable defaults: error code 0, zero or empty return values, a null object and not fatal.
 * Subclasses override these to shape what a failing call yields.
 */
package app.error2;

import fr.pcsoft.wdjava.core.WDObjet;

public abstract class WDBaseException
	extends Exception
{
	private String	m_strMessageSysteme	= null;
	
	public WDBaseException(String pStrMessage)
	{
		super(pStrMessage!=null?pStrMessage:"");
		
	}
	
	public WDBaseException(String pStrMessage,String pStrMesssageSysteme)
	{
		super(pStrMessage);
		m_strMessageSysteme = pStrMesssageSysteme;
	}
	
	public String	getMesssageSysteme()
	{
		return (m_strMessageSysteme!=null)?m_strMessageSysteme:"";
	}
	
	public String	getMessageDebug()
	{
		return "";
	}
	
		
	public int	getCodeErreur()
	{
		return 0;
	}
	public boolean	getReturnValue_boolean()
	{
		return false;
	}
	public int	getReturnValue_int()
	{
		return 0;
	}
	public long	getReturnValue_long()
	{
		return 0;
	}
	public double getReturnValue_double()
	{
		return 0d;
	}
	public String	getReturnValue_String()
	{
		return "";
	}
	public WDObjet	getReturnValue()
	{
		return null;
	}
	public boolean	isFatalError()
	{
		return false;
	}
	/**
	 * Returns only the message, without the class name that Throwable.toString would add.
	 */
	public String toString()
	{
		return getMessage();
	}
}
