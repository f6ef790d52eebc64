package app.config;

import java.math.BigDecimal;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A value that stands for another one: every read goes to the value getRefProxy answers at that
 * moment, and a write goes to it too unless the subclass says where it goes.
 */
public abstract class BaseValue extends WDObjet {

    public BaseValue(int options) {
    }

    /** The value this one stands for now. */
    public abstract WDObjet getRefProxy();

    @Override
    public String getString() {
        return getRefProxy().getString();
    }

    @Override
    public long getLong() {
        return getRefProxy().getLong();
    }

    @Override
    public int getInt() {
        return getRefProxy().getInt();
    }

    @Override
    public double getDouble() {
        return getRefProxy().getDouble();
    }

    @Override
    public BigDecimal getBigDecimal() {
        return getRefProxy().getBigDecimal();
    }

    @Override
    public boolean getBoolean() {
        return getRefProxy().getBoolean();
    }

    @Override
    public byte[] getDonneeBinaire() {
        return getRefProxy().getDonneeBinaire();
    }

    @Override
    public WDObjet getValeur() {
        return getRefProxy().getValeur();
    }

    @Override
    public boolean isNull() {
        return getRefProxy().isNull();
    }

    @Override
    public WDObjet get(int indice) {
        return getRefProxy().get(indice);
    }

    @Override
    public WDObjet get(String nom) {
        return getRefProxy().get(nom);
    }

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        return getRefProxy().getProp(propriete);
    }

    @Override
    public void setValeur(WDObjet valeur) {
        getRefProxy().setValeur(valeur);
    }

    @Override
    public String toString() {
        return getRefProxy().toString();
    }
}
