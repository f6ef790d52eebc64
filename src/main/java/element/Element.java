/*
 * Abstract base for the elements of a report (etat); it reads and writes their properties through
 * WDJNIHelper, keyed by a native identifier that is fetched on first use and cached. getProp and
 * setProp sort each property by the kind of value it carries (variant, integer, real, string,
 * boolean, image) and call the matching WDJNIHelper method, wrapping or unwrapping WD types on the
 * way. release frees the identifier and detaches the parent report set by setEtatParent.
 * getMaSource finds the record source from the parent report's source name, with a fallback
 * through an alias on the report's query. JNI failures go to WDErreurManager and are not rethrown.
 */
package element;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

import app.util.StringUtils;
import hf.query.HfQuery;
import logging.Logger;
import records.BaseRecordSource;
import ui.BaseElement;

/**
 * Classe de base des elements d'un etat.
 */
public abstract class Element
        extends BaseElement
        implements ElementSource {

    /**
     * Owning report, set by setEtatParent and cleared by release; getMaSource reads its typeSource
     * without a null check, so it must be set before that call.
     */
    public WDEtat etatParent = null;
    /**
     * Zero means the identifier has not been obtained yet or was freed by release;
     * getIdentifiantJNI fills it lazily.
     */
    public long identifiantJNI = 0L;
    /**
     * Kept and returned as is by setQuid and getQUID; this class does not interpret it.
     */
    public long quid = 0L;

    @Override
    public boolean checkAppelPCode_EXPRESS(int iQuidOrIdLib) {
        return true;
    }

    @Override
    public void checkLimitation_EXPRESS() {
    }

    public WDEtat getEtatParent() {
        return etatParent;
    }

    /**
     * Retourne l'identifiant JNI de l'element, obtenu a partir de son nom.
     *
     * @return l'identifiant JNI de l'element.
     */
    @Override
    public final long getIdentifiantJNI() {
        // Zero doubles as the "not fetched" marker, so the WDJNIHelper lookup runs once per
        // element until release resets the field.
        if (identifiantJNI == 0L) {
            try {
                identifiantJNI = WDJNIHelper.d1(getName());
            } catch (WDJNIException e) {
                // On failure the field stays zero, so the next call tries the lookup again.
                WDErreurManager.traiterErreur(e);
                // Every getProp and setProp path passes this zero on to WDJNIHelper as the
                // identifier after a failed lookup.
                return 0L;
            }
        }
        return identifiantJNI;
    }

    @Override
    public BaseRecordSource getMaSource() {
        WDEtat _etatParent = getEtatParent();
        // Only source types 1 and 5 are resolved by name; case 5 falls through into case 1. Any
        // other type, an empty name, or a lookup that does not give a BaseRecordSource ends at
        // super.getMaSource().
        switch (_etatParent.typeSource) {
            case 5:
            case 1: {
                String nomSource = _etatParent.getProp(EWDPropriete.PROP_NOMSOURCE).getString();
                if (!StringUtils.isEmpty(nomSource)) {
                    WDObjet obj = WDIndirection.get2(nomSource, 3);
                    // Fallback for a name made of the report name plus "$$". For example, with
                    // report ETAT_X and source name ETAT_X$$Client, the object under ETAT_X plus
                    // "$Requête" is fetched, and if it is an HfQuery the source name is resolved
                    // on it.
                    if (obj == null && nomSource.startsWith(_etatParent.getName() + "$$")) {
                        // alias de fichier sur la requete de l'etat
                        obj = WDIndirection.get2(_etatParent.getName() + "$Requ\u00eate", 3);
                        if (obj instanceof HfQuery) {
                            // The object returned by v2 becomes the candidate source, and its
                            // description is refreshed with updateDescription before the type
                            // check below.
                            HfQuery alias = (HfQuery) ((HfQuery) obj).v2(nomSource);
                            obj = alias;
                            alias.updateDescription();
                        }
                    }
                    // The alias path also has to produce a BaseRecordSource; any other object
                    // falls back to the superclass source.
                    if (obj instanceof BaseRecordSource) {
                        return (BaseRecordSource) obj;
                    }
                }
            }
        }
        return super.getMaSource();
    }

    @Override
    public WDObjet getProp(EWDPropriete propId) {
        WDObjet res;
        try {
            // Each group of cases matches one WDJNIHelper read: integers come back wrapped in
            // WDEntier4, reals in WDReel, strings in WDChaine, booleans in WDBooleen. The same
            // property lists appear in setProp, so a property added here needs the matching case
            // there.
            switch (propId) {
                // traitement user
                case PROP_TRAITEMENT:
                    // PROP_TRAITEMENT is the only property that goes to the superclass and not to
                    // a native call.
                    res = super.getProp(propId);
                    break;
                // variant
                case PROP_VALEUR:
                case PROP_BORNEMIN:
                case PROP_BORNEMAX:
                case PROP_PROFONDEURHIERARCHIQUE:
                case PROP_VALEURRENVOYEE:
                    // Variant properties return the WDObjet from WDJNIHelper directly, without
                    // wrapping, and skip the res assignment.
                    return WDJNIHelper.E9(getIdentifiantJNI(), propId.id);
                // entier
                case PROP_COULEURFOND:
                case PROP_COULEUR:
                case PROP_ETAT:
                case PROP_TAILLE:
                case PROP_NBENRTOTAL:
                case PROP_NBENRIMPRIME:
                case PROP_NBENRLU:
                case PROP_NBETIQUETTE:
                case PROP_TAILLETEXTE:
                case PROP_DEVISEAFFICHAGE:
                case PROP_DEVISEMEMOIRE:
                case PROP_NBCOPIE:
                case PROP_NBEXEMPLAIREETIQUETTE:
                case PROP_NUMETIQUETTEDEDEPART:
                case PROP_NUMEROPAGE:
                case PROP_NBCOLONNE:
                case PROP_SENSECRITURE:
                case PROP_PLAN:
                case PROP_TAUXANCRAGEDROITE:
                case PROP_TAUXANCRAGELARGEUR:
                case PROP_NBPAGESENLARGEUR:
                case PROP_TAUXANCRAGEBAS:
                case PROP_TAUXANCRAGEHAUTEUR:
                case PROP_ENROULE:
                case PROP_OPTION:
                case PROP_ELLIPSE:
                case PROP_CADRAGEHORIZONTAL:
                case PROP_CADRAGEVERTICAL:
                case PROP_ANCRAGE:
                case PROP_OCCULTE:
                    return new WDEntier4(WDJNIHelper.B9(getIdentifiantJNI(), propId.id));
                // reel
                case PROP_HAUTEUR:
                case PROP_LARGEUR:
                case PROP_X:
                case PROP_Y:
                case PROP_XINITIAL:
                case PROP_YINITIAL:
                case PROP_LARGEURINITIALE:
                case PROP_HAUTEURINITIALE:
                case PROP_MARGEHAUTE:
                case PROP_MARGEBASSE:
                case PROP_MARGEGAUCHE:
                case PROP_MARGEDROITE:
                case PROP_HAUTEURETIQUETTE:
                case PROP_LARGEURETIQUETTE:
                case PROP_ESPACEV:
                case PROP_ESPACEH:
                case PROP_HAUTEURFUTURE:
                case PROP_HAUTEUR_PIXEL:
                case PROP_LARGEUR_PIXEL:
                    return new WDReel(WDJNIHelper.A9(getIdentifiantJNI(), propId.id));
                // chaine
                case PROP_IMAGE:
                case PROP_MASQUESAISIE:
                case PROP_LIBELLE:
                case PROP_NOM:
                case PROP_NOMPOLICE:
                case PROP_NOMSOURCE:
                case PROP_RUBRIQUEPARCOURUE:
                case PROP_MSGTRISEL:
                case PROP_NOMETATINTERNE:
                case PROP_RUBRIQUEAFFICHEE:
                case PROP_GROUPE:
                case PROP_URL:
                case PROP_POLICEALPHABET:
                case PROP_TITRE:
                case PROP_IMAGEENROULEE:
                case PROP_IMAGEDEROULEE:
                case PROP_IMAGEFOND:
                case PROP_IMAGEFONDIMPRIMEE:
                case PROP_NOTE:
                case PROP_TITRENOTE:
                    return new WDChaine(WDJNIHelper.D9(getIdentifiantJNI(), propId.id));
                // booleen
                case PROP_MULTILIGNE:
                case PROP_VISIBLE:
                case PROP_VIDE:
                case PROP_BASPAGECOLLE:
                case PROP_GRAS:
                case PROP_ITALIQUE:
                case PROP_SOULIGNE:
                case PROP_BARRE:
                case PROP_SELECTIONSEULE:
                case PROP_POLICEETENDUE:
                case PROP_POLICECONDENSEE:
                case PROP_POLICELARGE:
                case PROP_BARREE:
                case PROP_SOULIGNEE:
                case PROP_IMPRESSIONACHAQUEPAGE:
                case PROP_MODIFIABLESOUSETATSETREQUETES:
                case PROP_TOUTMODIFIABLEAVECETATSETREQUETES:
                case PROP_DROITEAGAUCHE:
                case PROP_CONSERVERHIERARCHIEVISIBLE:
                case PROP_POLICEBARREE:
                case PROP_POLICEGRAS:
                case PROP_POLICEITALIQUE:
                case PROP_POLICESOULIGNEE:
                    return new WDBooleen(WDJNIHelper.v9(getIdentifiantJNI(), propId.id));
                default:
                    // An unlisted property is reported to WDErreurManager and the read gives null.
                    // Callers get null in this case and also after any WDJNIException.
                    WDErreurManager.proprieteNonSupportee(propId);
                    res = null;
                    break;
            }
        } catch (WDJNIException e) {
            // A native failure is handed to the error manager and turned into a null result
            // instead of an exception.
            WDErreurManager.traiterErreur(e);
            res = null;
        }
        return res;
    }

    @Override
    public long getQUID() {
        return quid;
    }

    @Override
    public WDObjet getValeur() {
        // Read of PROP_VALEUR through getProp, so it returns the unwrapped variant and follows the
        // same error handling.
        return getProp(EWDPropriete.PROP_VALEUR);
    }

    @Override
    public boolean isTraitementVide(final int traitement) {
        return super.isTraitementVide(traitement);
    }

    @Override
    public void release() {
        // The superclass is released first; then the parent link is dropped and the native
        // identifier freed.
        super.release();

        etatParent = null;
        // Freeing is skipped when no identifier was ever obtained, and after an earlier release,
        // so s9 is not called twice for one identifier.
        if (identifiantJNI != 0L) {
            try {
                WDJNIHelper.s9(identifiantJNI);
            } catch (WDJNIException e) {
                // A failure while freeing is only logged, not sent to WDErreurManager, so release
                // itself never throws a WDJNIException.
                Logger.error("Erreur durant la lib\u00e9ration de l'identifiant JNI d'un objet de l'\u00e9tat.", e);
            } finally {
                // Zeroed even when freeing fails. A later property access after release makes
                // getIdentifiantJNI fetch a new identifier instead of reusing the old one.
                identifiantJNI = 0L;
            }
        }
    }

    /**
     * Permet de definir l'etat auquel appartient l'element.
     */
    public final void setEtatParent(WDEtat etatParent) {
        this.etatParent = etatParent;
    }

    @Override
    public void setProp(EWDPropriete propId, WDObjet val) {
        // Mirrors getProp's grouping. Each group converts val with getDouble, getInt, getString or
        // getBoolean and hands the result to the typed setter. Variant properties pass val itself
        // to Q6. val is dereferenced in every typed group.
        switch (propId) {
            // traitement user
            case PROP_TRAITEMENT:
                super.setProp(propId, val);
                break;
            // variant
            case PROP_VALEUR:
            case PROP_BORNEMIN:
            case PROP_BORNEMAX:
            case PROP_PROFONDEURHIERARCHIQUE:
            case PROP_VALEURRENVOYEE:
                try {
                    // A WDJNIException here is reported to WDErreurManager, as the typed setters
                    // do, so a failed variant write does not reach the caller.
                    WDJNIHelper.Q6(getIdentifiantJNI(), propId.id, val);
                } catch (WDJNIException e) {
                    WDErreurManager.traiterErreur(e);
                }
                break;
            // reel
            case PROP_HAUTEUR:
            case PROP_LARGEUR:
            case PROP_X:
            case PROP_Y:
            case PROP_XINITIAL:
            case PROP_YINITIAL:
            case PROP_LARGEURINITIALE:
            case PROP_HAUTEURINITIALE:
            case PROP_MARGEHAUTE:
            case PROP_MARGEBASSE:
            case PROP_MARGEGAUCHE:
            case PROP_MARGEDROITE:
            case PROP_HAUTEURETIQUETTE:
            case PROP_LARGEURETIQUETTE:
            case PROP_ESPACEV:
            case PROP_ESPACEH:
            case PROP_HAUTEURFUTURE:
            case PROP_HAUTEUR_PIXEL:
            case PROP_LARGEUR_PIXEL:
                setPropDouble(propId, val.getDouble());
                break;
            // entier
            case PROP_COULEURFOND:
            case PROP_COULEUR:
            case PROP_ETAT:
            case PROP_TAILLE:
            case PROP_NBENRTOTAL:
            case PROP_NBENRIMPRIME:
            case PROP_NBENRLU:
            case PROP_NBETIQUETTE:
            case PROP_TAILLETEXTE:
            case PROP_DEVISEAFFICHAGE:
            case PROP_DEVISEMEMOIRE:
            case PROP_NBCOPIE:
            case PROP_NBEXEMPLAIREETIQUETTE:
            case PROP_NUMETIQUETTEDEDEPART:
            case PROP_NUMEROPAGE:
            case PROP_NBCOLONNE:
            case PROP_SENSECRITURE:
            case PROP_PLAN:
            case PROP_TAUXANCRAGEDROITE:
            case PROP_TAUXANCRAGELARGEUR:
            case PROP_NBPAGESENLARGEUR:
            case PROP_TAUXANCRAGEBAS:
            case PROP_TAUXANCRAGEHAUTEUR:
            case PROP_ENROULE:
            case PROP_OPTION:
            case PROP_ELLIPSE:
            case PROP_CADRAGEHORIZONTAL:
            case PROP_CADRAGEVERTICAL:
            case PROP_ANCRAGE:
            case PROP_OCCULTE:
                setPropInt(propId, val.getInt());
                break;
            // image (binaire) ou chaine
            case PROP_IMAGE:
            case PROP_IMAGEENROULEE:
            case PROP_IMAGEDEROULEE:
            case PROP_IMAGEFOND:
            case PROP_IMAGEFONDIMPRIMEE:
                // A WDImage is sent as its binary data through setPropByteArray. When checkType
                // gives no image, the value is sent as its string form.
                WDImage image = val.checkType(WDImage.class);
                if (image != null) {
                    setPropByteArray(propId, image.getDonneeBinaire());
                } else {
                    setPropString(propId, val.getString());
                }
                break;
            // chaine
            case PROP_MASQUESAISIE:
            case PROP_LIBELLE:
            case PROP_NOM:
            case PROP_NOMPOLICE:
            case PROP_NOMSOURCE:
            case PROP_RUBRIQUEPARCOURUE:
            case PROP_MSGTRISEL:
            case PROP_NOMETATINTERNE:
            case PROP_RUBRIQUEAFFICHEE:
            case PROP_GROUPE:
            case PROP_URL:
            case PROP_POLICEALPHABET:
            case PROP_TITRE:
            case PROP_NOTE:
            case PROP_TITRENOTE:
                setPropString(propId, val.getString());
                break;
            // booleen
            case PROP_MULTILIGNE:
            case PROP_VISIBLE:
            case PROP_VIDE:
            case PROP_BASPAGECOLLE:
            case PROP_GRAS:
            case PROP_ITALIQUE:
            case PROP_SOULIGNE:
            case PROP_BARRE:
            case PROP_SELECTIONSEULE:
            case PROP_POLICEETENDUE:
            case PROP_POLICECONDENSEE:
            case PROP_POLICELARGE:
            case PROP_BARREE:
            case PROP_SOULIGNEE:
            case PROP_IMPRESSIONACHAQUEPAGE:
            case PROP_MODIFIABLESOUSETATSETREQUETES:
            case PROP_TOUTMODIFIABLEAVECETATSETREQUETES:
            case PROP_DROITEAGAUCHE:
            case PROP_CONSERVERHIERARCHIEVISIBLE:
            case PROP_POLICEBARREE:
            case PROP_POLICEGRAS:
            case PROP_POLICEITALIQUE:
            case PROP_POLICESOULIGNEE:
                setPropBooleen(propId, val.getBoolean());
                break;
            default:
                // Unlisted properties are reported and nothing is written.
                WDErreurManager.proprieteNonSupportee(propId);
                break;
        }
    }

    @Override
    public void setPropBooleen(EWDPropriete propId, boolean val) {
        // Each typed setter below sends one value through its own WDJNIHelper call using the
        // cached identifier. A WDJNIException is reported to WDErreurManager and not rethrown, so
        // the caller cannot tell that the write failed.
        try {
            WDJNIHelper.a8(getIdentifiantJNI(), propId.id, val);
        } catch (WDJNIException e) {
            WDErreurManager.traiterErreur(e);
        }
    }

    @Override
    public void setPropByteArray(EWDPropriete propId, byte[] val) {
        try {
            WDJNIHelper.W6(getIdentifiantJNI(), propId.id, val);
        } catch (WDJNIException e) {
            WDErreurManager.traiterErreur(e);
        }
    }

    @Override
    public void setPropDouble(EWDPropriete propId, double val) {
        try {
            WDJNIHelper.z5(getIdentifiantJNI(), propId.id, val);
        } catch (WDJNIException e) {
            WDErreurManager.traiterErreur(e);
        }
    }

    @Override
    public void setPropInt(EWDPropriete propId, int val) {
        try {
            WDJNIHelper.Z7(getIdentifiantJNI(), propId.id, val);
        } catch (WDJNIException e) {
            WDErreurManager.traiterErreur(e);
        }
    }

    @Override
    public void setPropLong(EWDPropriete propId, long val) {
        try {
            WDJNIHelper.w7(getIdentifiantJNI(), propId.id, val);
        } catch (WDJNIException e) {
            WDErreurManager.traiterErreur(e);
        }
    }

    @Override
    public void setPropString(EWDPropriete propId, String val) {
        try {
            WDJNIHelper.C5(getIdentifiantJNI(), propId.id, val);
        } catch (WDJNIException e) {
            WDErreurManager.traiterErreur(e);
        }
    }

    @Override
    public void setQuid(long quid) {
        this.quid = quid;
    }

    @Override
    public void setValeur(WDObjet valeur) {
        // Write of PROP_VALEUR through setProp, so the value goes to the variant path as a
        // WDObjet.
        setProp(EWDPropriete.PROP_VALEUR, valeur);
    }

}
