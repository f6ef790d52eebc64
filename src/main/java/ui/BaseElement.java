package ui;

import element.ElementSource;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import jni.JniIdentified;
import records.BaseRecordSource;

/**
 * An element with a name whose properties the runtime's native library holds (a report's element):
 * each kind of element says how its properties are read and written, and what its edition allows.
 */
public abstract class BaseElement extends WDObjet implements ChildElement, ElementSource, JniIdentified
{
	private String nom = "";

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	@Override
	public String getName()
	{
		return nom;
	}

	@Override
	public boolean isFenetre()
	{
		return false;
	}

	@Override
	public boolean isVoletOnglet()
	{
		return false;
	}

	/** An element has no event code of its own here. */
	@Override
	public void appelPCode(int evenement)
	{
	}

	/** Whether the element's code for that event is empty: it has none. */
	public boolean isTraitementVide(int traitement)
	{
		return true;
	}

	/** No source of its own: the records it shows come from none. */
	@Override
	public BaseRecordSource getMaSource()
	{
		return null;
	}

	/** Whether the edition allows calling that code (a QUID or library id). */
	public abstract boolean checkAppelPCode_EXPRESS(int iQuidOrIdLib);

	/** Checks the edition's limits. */
	public abstract void checkLimitation_EXPRESS();

	public abstract void setQuid(long quid);

	public abstract void setPropBooleen(EWDPropriete propId, boolean val);

	public abstract void setPropByteArray(EWDPropriete propId, byte[] val);

	public abstract void setPropDouble(EWDPropriete propId, double val);

	public abstract void setPropInt(EWDPropriete propId, int val);

	public abstract void setPropLong(EWDPropriete propId, long val);

	public abstract void setPropString(EWDPropriete propId, String val);
}
