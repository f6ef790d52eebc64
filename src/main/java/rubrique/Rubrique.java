package rubrique;

import db.query.AnalysisField;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;

/**
 * An item of an HF file or query (or a parameter of a query) as the code reads and assigns it:
 * its description is the analysis' (AnalysisField), its value the one of the current record,
 * kept in the item's type.
 */
public class Rubrique extends AnalysisField {

    public Rubrique(String name, int type) {
        super(name, type);
        value = WDObjet.NULL;
    }

    /** The item of the analysis, with its description. */
    public Rubrique(AnalysisField rub) {
        this(rub.name, rub.type);
        label = rub.label;
        sourceName = rub.sourceName;
        keyType = rub.keyType;
        size = rub.size;
        specialType = rub.specialType;
        calculationType = rub.calculationType;
        nullable = rub.nullable;
        defaultNull = rub.defaultNull;
        defaultValue = rub.defaultValue;
        indexed = rub.indexed;
        ascending = rub.ascending;
        components = rub.components;
    }

    private WDObjet v() {
        return value == null ? WDObjet.NULL : value;
    }

    /** A value as the item keeps it: a text, an integer, a real, a boolean or a buffer by its type. */
    public WDObjet convertir(WDObjet valeur) {
        if (valeur == null || valeur.isNull()) {
            return WDObjet.NULL;
        }
        switch (type) {
            case 3: case 4: case 5: case 9: case 24: case 25: case 26: case 27: case 35: case 36: case 38:
                return new WDEntier8(valeur.getLong());
            case 6: case 7: case 17: case 41:
                return new WDReel(valeur.getDouble());
            case 37:
                return new WDBooleen(valeur.getBoolean());
            case 28: case 30:
                return new WDBuffer(valeur.getDonneeBinaire());
            default:
                return new WDChaineU(valeur.getString());
        }
    }

    /** Sets the value read from the server (a JDBC value). */
    public void setValeurBase(Object valeur) {
        value = convertir(valeur instanceof BigDecimal ? new WDReel(((BigDecimal) valeur).doubleValue()) : WDObjet.versWD(valeur));
    }

    /** The value of an empty record: the analysis' default value, else 0, "", false or empty. */
    public void raz() {
        value = defaultValue != null && !defaultValue.isEmpty() ? convertir(new WDChaineU(defaultValue))
                : convertir(isNumeric() ? new WDEntier8(0) : type == 37 ? new WDBooleen(false) : new WDChaineU(""));
    }

    @Override
    public void setValeur(WDObjet valeur) {
        value = convertir(valeur.getValeur());
    }

    @Override
    public boolean isNull() {
        return v().isNull();
    }

    @Override
    public boolean isNumerique() {
        return v().isNumerique();
    }

    @Override
    public long getLong() {
        return v().getLong();
    }

    @Override
    public double getDouble() {
        return v().getDouble();
    }

    @Override
    public BigDecimal getBigDecimal() {
        return v().getBigDecimal();
    }

    @Override
    public boolean getBoolean() {
        return v().getBoolean();
    }

    @Override
    public byte[] getDonneeBinaire() {
        return v().getDonneeBinaire();
    }
}
