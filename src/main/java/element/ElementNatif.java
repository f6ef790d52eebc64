package element;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * A WL object of the runtime's native library whose element type is fixed: the shared part of such objects.
 * A property that holds no elements is reported unsupported.
 */
public abstract class ElementNatif extends ElementBase {

    private final int type;

    protected ElementNatif(int type, long handle) {
        super(handle);
        this.type = type;
    }

    @Override
    public int getElementType() {
        return type;
    }

    /** It has no property that holds elements, unless a subclass names them. */
    @Override
    public int getPropertyIndex(EWDPropriete propriete) {
        WDErreurManager.proprieteNonSupportee(propriete);
        return 0;
    }
}
