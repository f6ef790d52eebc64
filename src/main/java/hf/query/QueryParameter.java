package hf.query;

import fr.pcsoft.wdjava.core.WDObjet;

import rubrique.Rubrique;

/**
 * A parameter of a query ({name#n} in its SQL text): the value the code gives it before the query runs,
 * kept as given. Not given, its condition is left out.
 */
public class QueryParameter extends Rubrique {
    private HfQuery owner;

    public QueryParameter(String name, HfQuery owner) {
        super(name, 0);
        this.owner = owner;
        value = null;
    }

    public boolean hasValue() {
        return value != null;
    }

    @Override
    public void setValeur(WDObjet valeur) {
        value = valeur.getValeur();
        if (owner != null) {
            owner.markParamsChanged();
        }
    }

    /** The same parameter, with its value, for a copy of the query. */
    public QueryParameter cloneFor(HfQuery copy) {
        QueryParameter p = new QueryParameter(name, copy);
        p.value = value;
        return p;
    }

    @Override
    public void release() {
        value = null;
        owner = null;
    }
}
