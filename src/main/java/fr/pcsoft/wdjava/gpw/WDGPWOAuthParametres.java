package fr.pcsoft.wdjava.gpw;

/**
 * An OAuth provider of the user groupware, as its procedure describes it: its identifier, its type and
 * three texts of its record.
 */
public class WDGPWOAuthParametres
{
	public final long identifiant;
	public final int type;
	public final String[] infos;

	public WDGPWOAuthParametres(long identifiant, int type, String info1, String info2, String info3)
	{
		this.identifiant = identifiant;
		this.type = type;
		this.infos = new String[] {info1, info2, info3};
	}
}
