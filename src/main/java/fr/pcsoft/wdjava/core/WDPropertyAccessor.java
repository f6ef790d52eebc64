/*
 * Exposes one property of a WDObjet as a value in its own right. Reads go through getRefProxy to
 * objet.getProp(propriete), and each setValeur overload sends the assignment to objet.setProp with
 * the same property. Nothing is stored locally, so the accessor always reflects the object's
 * current state.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.application.WDProcedureInterne;

import app.config.BaseValue;

public class WDPropertyAccessor extends BaseValue {

	/**
	 * Both fields are public and mutable, so reassigning either one redirects all later reads and
	 * writes.
	 */
	public WDObjet objet;
	public EWDPropriete propriete;

	public WDPropertyAccessor( WDObjet p_objet, final EWDPropriete p_propriete ) {
		super(0);
		objet = p_objet;
		propriete = p_propriete;
	}

	@Override
	public WDObjet getRefProxy() {
		// The property is fetched again on every call, so a value set earlier through setValeur is
		// seen here.
		return objet.getProp( propriete );
	}

	@Override
	public void setValeur( final WDObjet p_val ) {
		// Each overload keeps its argument's static Java type, so Java picks the matching setProp
		// overload on the object.
		objet.setProp( propriete, p_val );
	}

	@Override
	public void setValeur( final int p_val ) {
		objet.setProp( propriete, p_val );
	}

	@Override
	public void setValeur( final long p_val ) {
		objet.setProp( propriete, p_val );
	}

	@Override
	public void setValeur( final String p_val ) {
		objet.setProp( propriete, p_val );
	}

	@Override
	public void setValeur( final boolean p_val ) {
		objet.setProp( propriete, p_val );
	}

	@Override
	public void setValeur( final double p_val ) {
		objet.setProp( propriete, p_val );
	}

	@Override
	public void setValeur( final byte p_val ) {
		objet.setProp( propriete, p_val );
	}
	
	@Override
	public void setValeur( final short p_val ) {
		objet.setProp( propriete, p_val );
	}
	
	@Override
	public void setValeur( final byte[] p_val ) {
		objet.setProp( propriete, p_val );
	}
	
	@Override
	public void setValeur( final WDProcedureInterne p_val ) {
		objet.setProp( propriete, p_val );
	}
}
