/*
 * Resolves two infrastructure URLs, QLM and WS, held in a GWDCSTConfigInfra structure.
 * fWD_recupererConfigInfraAvecCache first calls fWD_recupererConfigInfraDNS_Android, which queries
 * a list of HTTP servers for JSON answers and takes URL values from the records' data text. It
 * then checks both URLs with fWD_validerURLQLM and fWD_validerURLWS. A fully valid pair is written
 * to a text file in the data directory, and that file is read back when the network lookup does
 * not give a valid pair. Every procedure brackets its body between the shared instance's
 * initExecProcGlobale and WDCollProc.finExecProcGlobale.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD_Commun;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFichier_Commun;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.api.WDAPIVariant;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDAbstractInstance;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.net.http.WDHTTPReponse;
import fr.pcsoft.wdjava.net.http.WDHTTPRequete;

/**
 * Procedure collection registered with the runtime as COL_DNSZone; its procedures are static and
 * use the single instance below for execution bookkeeping.
 */
public class GWDCPCOL_DNSZone
extends WDCollProcAndroid
{
    /**
     * Both constructors pass 0 as options to the base class; the second one's p_nOptions argument
     * is not passed on.
     */
    public GWDCPCOL_DNSZone(long p_lIDCollection)
    {
        super(p_lIDCollection, 0);
    }

    public GWDCPCOL_DNSZone(long p_lIDCollection, int p_nOptions)
    {
        super(p_lIDCollection, 0);
    }

    /**
     * Single shared instance with a fixed collection ID; getInstance, the declaration and
     * termination hooks and every procedure go through it.
     */
    public static final GWDCPCOL_DNSZone instance=new GWDCPCOL_DNSZone(5337307270082574678L, 0);

    public static final GWDCPCOL_DNSZone getInstance() {
        return instance;
    }


    /**
     * initDeclarationCollection on the instance must run before
     * WDCollProc.finDeclarationCollection closes the declaration step.
     */
    public static void declareCollection()
    {
        instance.initDeclarationCollection();

        WDCollProc.finDeclarationCollection();
    }

    /**
     * Same pairing for the termination step: the instance's init call comes first, the static fin
     * call closes it.
     */
    public static void terminateCollection()
    {
        instance.initTerminaisonCollection();

        WDCollProc.finTerminaisonCollection();
    }

    /**
     * Returns a GWDCSTConfigInfra whose QLM and WS URLs are either both valid or both empty. The
     * steps run in order: DNS lookup and validation, then on success a cache write, otherwise a
     * cache read and a second validation. If a non-fatal error or WDException escapes, catch_GEN
     * handles it and the exception's return value is returned instead of the structure.
     */
    public static WDObjet fWD_recupererConfigInfraAvecCache()
    {
        GWDCSTConfigInfra wD_p_stConfigInfraDNS;
        instance.initExecProcGlobale("RécupérerConfigInfraAvecCache");

        try {
            WDChaine wD_sFichier;
            wD_sFichier=new WDChaineU(0, 0);
            WDObjet wD_bValideQLM;
            wD_bValideQLM=new WDBooleen();
            WDObjet wD_bValideWS;
            wD_bValideWS=new WDBooleen();
            WDChaine wD_sContenuFichier;
            WDObjet wD_stConfigInfraDNS;

            try {
                wD_p_stConfigInfraDNS=new GWDCSTConfigInfra();
                // Cache file path: the app data directory, the platform separator and a fixed file
                // name.
                wD_sFichier.setValeur(WDAPIFichier.fRepDonnees().opPlus(WDAPIFichier_Commun.fSep()).opPlus(WDContexte.compact("FAECC5E3F015D0B1E2D58498BD4053ECCF8F7D30C0E6AC15F18B0A68301EEEA22419F1F62BDA1BC1FE32A145CD5014EF")));
                wD_stConfigInfraDNS=fWD_recupererConfigInfraDNS_Android();
                // The lookup result is copied into the local structure, so cache lines read below
                // overwrite fields on top of what the lookup returned.
                wD_p_stConfigInfraDNS.setValeur(wD_stConfigInfraDNS);
                // The empty check runs first and && short-circuits, so a validator is only called
                // with a non-empty URL; an empty URL counts as invalid.
                wD_bValideQLM.setValeur(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM.opDiff("") && fWD_validerURLQLM(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM).getBoolean());
                wD_bValideWS.setValeur(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS.opDiff("") && fWD_validerURLWS(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS).getBoolean());
                if (wD_bValideQLM.getBoolean() && wD_bValideWS.getBoolean())
                {
                    WDChaine wD_sContenu;
                    wD_sContenu=new WDChaineU(0, 0);
                    // Cache content is two lines joined by CRLF, each a fixed prefix followed by
                    // one URL; the read branch below splits on the same CRLF and recognises lines
                    // by prefix.
                    wD_sContenu.setValeur(new WDChaineU(WDContexte.compact("51871EEEB93D4D1B85E78BCB173B366ECA260E3759CECE49A37EF788D32D9D56"), 0).opPlus(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM).opPlus("\r\n").opPlus(WDContexte.compact("8938FF1F52601C3021C7E9E0DEB108312B57C8802B26A0EDA8BD36AF14E56F41")).opPlus(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS));
                    WDAPIFichier_Commun.fSauveTexte(wD_sFichier.getString(), wD_sContenu);
                    return wD_p_stConfigInfraDNS;
                }
                else {
                    // Fallback when the lookup gave no valid pair; without a cache file the lookup
                    // values go straight to the second validation.
                    if (WDAPIFichier_Commun.fFichierExiste(wD_sFichier.getString()).getBoolean())
                    {
                        wD_sContenuFichier=new WDChaineU(0, 0);
                        wD_sContenuFichier.setValeur(WDAPIFichier_Commun.fChargeTexte(wD_sFichier.getString()));
                        IWDParcours wD_gnrparcours;
                        wD_gnrparcours=null;

                        try {
                            // Iterates over the file content split on CRLF; the finally block ends
                            // the iteration even if a call inside throws.
                            wD_gnrparcours=WDParcoursSousChaine.pourTout(new WDChaineU(0, 0), null, null, wD_sContenuFichier, "\r\n", 2);
                            while(wD_gnrparcours.testParcours())
                            {
                                // A line counts only when the prefix sits at position 1, the
                                // start; the URL is the line from its fifth character to the end.
                                // Later matching lines overwrite earlier ones, and lines matching
                                // neither prefix are ignored.
                                if (WDAPIChaine.position(wD_gnrparcours.getVariableParcours(), new WDChaineU(WDContexte.compact("E9483AD911217C0731E00F3D76B4F3442DBAA086B50EFF979AB6C998290D1332"), 0)).opEgal(1, 0))
                                {
                                    wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM.setValeur(WDAPIChaine.milieu(wD_gnrparcours.getVariableParcours(), 5));
                                }
                                else {
                                    if (WDAPIChaine.position(wD_gnrparcours.getVariableParcours(), new WDChaineU(WDContexte.compact("C29BA1F4215C425EA111A4ADCF91EBC7C82E2A44AF8EC4170202559E246D54D4"), 0)).opEgal(1, 0))
                                    {
                                        // WS lines are cut from the fourth character instead of
                                        // the fifth.
                                        wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS.setValeur(WDAPIChaine.milieu(wD_gnrparcours.getVariableParcours(), 4));
                                    }
                                }
                            }
                        }
                        finally {
                            if (wD_gnrparcours!=null)
                            {
                                wD_gnrparcours.finParcours();
                            }
                        }
                    }
                    // The second validation covers both sources: a cache line may have replaced a
                    // lookup value, or nothing may have been found at all.
                    wD_bValideQLM.setValeur(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM.opDiff("") && fWD_validerURLQLM(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM).getBoolean());
                    wD_bValideWS.setValeur(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS.opDiff("") && fWD_validerURLWS(wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS).getBoolean());
                    // Clearing both fields when either is invalid means callers never get half a
                    // configuration; nothing is written to the cache on this path.
                    if ((wD_bValideQLM.getBoolean() && wD_bValideWS.getBoolean())==false)
                    {
                        wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM.setValeur("");
                        wD_p_stConfigInfraDNS.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS.setValeur("");
                    }
                }
            }
            catch(WDErreurNonFatale | WDException __catch_T_) {
                // catch_GEN lets the runtime handle the error, and its return value replaces the
                // structure as the result.
                __catch_T_.catch_GEN();
                return __catch_T_.getValeurRetour();
            }
        }
        finally {
            // Runs on every exit path, including the early return of a valid pair, to close the
            // initExecProcGlobale call.
            WDCollProc.finExecProcGlobale();
        }

        return wD_p_stConfigInfraDNS;
    }

    /**
     * Tries each server in turn and fills the QLM and WS URLs from the first answer that yields at
     * least one of them; with no usable answer the fields stay as a fresh GWDCSTConfigInfra holds
     * them.
     */
    public static WDObjet fWD_recupererConfigInfraDNS_Android()
    {
        GWDCSTConfigInfra wD_configInfra;
        instance.initExecProcGlobale("RécupérerConfigInfraDNS_Android");

        try {
            WDChaine wD_sUrlPrivateCloud;
            wD_sUrlPrivateCloud=new WDChaineU(0, 0);
            WDObjet wD_iDelaiMaxDNS;
            wD_iDelaiMaxDNS=new WDEntier4();

            try {
                wD_configInfra=new GWDCSTConfigInfra();
                // Name to look up; URL-encoded before it is placed in each request URL.
                wD_sUrlPrivateCloud.setValeur(WDContexte.compact("893A1958A61389B95F211C9695C07E595B851FDDCD8BAA680870BE1F381C26E46DD415CF638AA50AFE64123AD5BDFE4D"));
                // Response timeout passed to PROP_DUREENONREPONSE on each request.
                wD_iDelaiMaxDNS.setValeur(3000);
                WDTableauSimple wD_tServers;
                wD_tServers=new WDTableauSimple(1, new int[] { 0}, 0, 16, 0);
                // Servers are tried in the order they are added.
                WDAPICollection.ajoute(wD_tServers, new WDChaineU(WDContexte.compact("3B7053566EDAAF32E7D77435068F8DA17508F28B830EF9CE244665E4E692D1C5A59425A482A9623610420C110E7204A7"), 0));
                WDAPICollection.ajoute(wD_tServers, new WDChaineU(WDContexte.compact("B79C6CCF4B902E5A170FDB29DCB4679E246D440AB517932F5B6727D733BE471E2EF0833D6938468768BA75363FB3BF92B79093988BE37132EF235E23F0846E50"), 0));
                IWDParcours wD_gnrparcours;
                wD_gnrparcours=null;

                try {
                    wD_gnrparcours=WDParcoursFactory.pourTout(wD_tServers, WDParcoursFactory.creerVariableParcours(wD_tServers), null, null, null, null, 0, 2);				///FOREACH

                    while(wD_gnrparcours.testParcours())
                    {
                        WDObjet wD_sUrlDNS;
                        wD_sUrlDNS=new WDChaineU(0, 0);
                        // Request URL: the current server, a fixed part, the encoded name and a
                        // fixed suffix.
                        wD_sUrlDNS.setValeur(wD_gnrparcours.getVariableParcours().opPlus(WDContexte.compact("70C2174BCD6671DE2164855D28A853BB731035E4B5AEDF83CBAF016311725FEE")).opPlus(WDAPIDiversSTD_Commun.urlEncode(wD_sUrlPrivateCloud)).opPlus(WDContexte.compact("2C0E5A35F83B5C4E75EFA7D8474088BDAC661E4F050146B835C852ABB2C3F001")));

                        WDInstance wD_httpRequest;
                        wD_httpRequest=new WDInstance(new WDHTTPRequete());
                        wD_httpRequest.setProp(EWDPropriete.PROP_URL, wD_sUrlDNS);
                        // Method code 1, the response timeout and one fixed header are set on
                        // every request before HTTPEnvoie sends it.
                        wD_httpRequest.setProp(EWDPropriete.PROP_METHODE, 1);
                        wD_httpRequest.setProp(EWDPropriete.PROP_DUREENONREPONSE, wD_iDelaiMaxDNS);
                        wD_httpRequest.getProp(EWDPropriete.PROP_ENTETE).get(WDContexte.compact("9DC9E4407751014A6364FE4EDC0A5D5F92A79BCAB63C914DC9E708DE9C4785CF")).setValeur(WDContexte.compact("C4CF777EAA90917CE79FF5F7A66347AACF2ED4E947F73BF68BB68300994077092C7823755EDE237FAF402FB187FAB31B"));

                        WDAbstractInstance wD_httpResponse;
                        wD_httpResponse=new WDInstance(new WDHTTPReponse());
                        wD_httpResponse.setValeur(WDAPIHttp.HTTPEnvoie(wD_httpRequest));
                        WDVariant wD_v_DNSTXTJson;
                        // A failed send shows an information dialog with erreurInfo and the loop
                        // moves on to the next server, so the user may see one dialog per failing
                        // server.
                        if (WDObjet.ErreurDetectee.getBoolean())
                        {
                            WDAPIDialogue.info(new WDChaineU(WDContexte.compact("40675BB96CFECDBBC57451EF0ECDFD478D9A82EF7E17BD5C3633C568C8A64AB0CEFF2C6AFF5FB50818B47539232E7032"), 0).opPlus(WDAPIVM_Commun.erreurInfo()).getString());
                        }
                        else {
                            WDObjet wD_sContenuDNSTXT;
                            wD_sContenuDNSTXT=new WDChaineU(0, 0);
                            // Body decoded from UTF-8 and then parsed into a variant; a parse
                            // failure sets ErreurDetectee, which the next check tests.
                            wD_sContenuDNSTXT.setValeur(WDAPIChaine.UTF8VersChaine(wD_httpResponse.getProp(EWDPropriete.PROP_CONTENU)));
                            wD_v_DNSTXTJson=new WDVariant();
                            wD_v_DNSTXTJson.setValeur(WDAPIVariant.jsonVersVariant(wD_sContenuDNSTXT));
                            // Skip this server when the answer is invalid or empty
                            if (WDObjet.ErreurDetectee.getBoolean() || (wD_v_DNSTXTJson.get("Status").opDiff(0)) || (wD_v_DNSTXTJson.get("Answer").getProp(EWDPropriete.PROP_OCCURRENCE).opEgal(0, 0)))
                            {
                                // continue moves on to the next server, not to the next record;
                                // Status must be exactly 0 and Answer must have at least one
                                // element.
                                continue;
                            }

                            WDObjet wD_v_DNSTXTElements;
                            IWDParcours wD_gnrparcours2;
                            wD_gnrparcours2=null;

                            try {
                                // Each element of Answer is read through its data member.
                                wD_v_DNSTXTElements=wD_v_DNSTXTJson.get("Answer");					///FOREACH
                                wD_gnrparcours2=WDParcoursFactory.pourTout(wD_v_DNSTXTElements, WDParcoursFactory.creerVariableParcours(wD_v_DNSTXTElements), null, null, null, null, 0, 2);

                                while(wD_gnrparcours2.testParcours())
                                {
                                    WDChaineU wD_sTXT;
                                    wD_sTXT=new WDChaineU(0, 0);
                                    wD_sTXT.setValeur(wD_gnrparcours2.getVariableParcours().get("data"));
                                    // Spaces are trimmed before the quote test, so surrounding
                                    // blanks don't hide the quotes.
                                    wD_sTXT.setValeur(WDAPIChaine.sansEspace(wD_sTXT));
                                    // Strip the surrounding double quotes of the TXT record
                                    if ((WDAPIChaine.taille(wD_sTXT).opSupEgal(2)) && (wD_sTXT.extraireSousElement(1).opEgal("\"", 0)) && (wD_sTXT.extraireSousElement(WDAPIChaine.taille(wD_sTXT).getInt()).opEgal("\"", 0)))
                                    {
                                        // Example: "abc" has length 5; milieu from position 2 for
                                        // 5-2=3 characters gives abc. A single quote of length 1
                                        // fails the length test and is left as is.
                                        wD_sTXT.setValeur(WDAPIChaine.milieu(wD_sTXT, 2, WDAPIChaine.taille(wD_sTXT).opMoins((long) 2).getInt()));
                                    }
                                    WDObjet wD_bInfra;
                                    wD_bInfra=new WDBooleen(true);
                                    // wD_bInfra is always true, so each test reduces to whether
                                    // the prefix is at position 1. QLM takes the text from the
                                    // fifth character, WS from the fourth, and later records
                                    // overwrite earlier ones.
                                    if (wD_bInfra.opEgal(WDAPIChaine.position(wD_sTXT, new WDChaineU(WDContexte.compact("120230E441A6A9E5978A5CB0198B9779A85FF735742FE9E46C237264931B50A6"), 0)).opEgal(1, 0), 0))
                                    {
                                        wD_configInfra.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM.setValeur(WDAPIChaine.milieu(wD_sTXT, 5));
                                    }
                                    else if (wD_bInfra.opEgal(WDAPIChaine.position(wD_sTXT, new WDChaineU(WDContexte.compact("7008205CDA3388BD791DA2EECFF90FAD2A4E4A790CCD5BFF2B46058C796BDDCC"), 0)).opEgal(1, 0), 0))
                                    {
                                        wD_configInfra.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS.setValeur(WDAPIChaine.milieu(wD_sTXT, 4));
                                    }
                                }
                            }
                            finally {			///FOREACH
                                if (wD_gnrparcours2!=null)
                                {
                                    wD_gnrparcours2.finParcours();
                                }
                            }
                            // Stops after the first server whose records gave either URL, even if
                            // only one of the two was found; checking the pair is left to the
                            // caller.
                            if(((wD_configInfra.checkType(GWDCSTConfigInfra.class).mWD_sURL_QLM.opDiff("")) || (wD_configInfra.checkType(GWDCSTConfigInfra.class).mWD_sURL_WS.opDiff("")))) break;
                        }	///FOREACH
                    }
                }
                finally {			///FOREACH
                    if (wD_gnrparcours!=null)
                    {
                        wD_gnrparcours.finParcours();
                    }
                }

            }
            catch(WDErreurNonFatale | WDException __catch_T_) {
                __catch_T_.catch_GEN();
                return __catch_T_.getValeurRetour();
            }
        }
        finally {
            WDCollProc.finExecProcGlobale();
        }

        return wD_configInfra;
    }

    /**
     * Returns true only when the URL starts with a fixed prefix (position 1) and contains two
     * other fixed texts anywhere (position 0 means not found); the first failed check returns
     * false at once.
     */
    public static WDObjet fWD_validerURLQLM(WDObjet wD_sURL)
    {
        WDObjet wD_bValide;
        instance.initExecProcGlobale("ValiderURLQLM");

        try {
            wD_sURL=WDParametre.traiterParametre(wD_sURL, 1, 16, 1);



            try {
                if (WDAPIChaine.position(wD_sURL, new WDChaineU(WDContexte.compact("65AE73099AA43523798A1C317616D1BE433205BAB014E2F6F503F891AF43660E"), 0)).opDiff(1))
                {
                    // The early returns still pass through the outer finally, so
                    // finExecProcGlobale runs.
                    return new WDBooleen(false);
                }
                if (WDAPIChaine.position(wD_sURL, new WDChaineU(WDContexte.compact("1716FB344DC4ACE06D2ED3AF677A745BBF45C4CDFF81F7E36A815FC548141B04"), 0)).opEgal(0, 0))
                {
                    return new WDBooleen(false);
                }
                if (WDAPIChaine.position(wD_sURL, new WDChaineU(WDContexte.compact("F0F4FA9D3BF7349D7AC2058A93321D2786782DFCA2FC5566902D18ADB6897235"), 0)).opEgal(0, 0))
                {
                    return new WDBooleen(false);
                }
                wD_bValide=new WDBooleen(true);
            }
            catch(WDErreurNonFatale | WDException __catch_T_) {
                __catch_T_.catch_GEN();
                // On an error the exception's return value becomes the result instead of true or
                // false.
                wD_bValide=__catch_T_.getValeurRetour();
            }
        }
        finally {
            WDCollProc.finExecProcGlobale();
        }

        return wD_bValide;
    }

    /**
     * Same three-step check as fWD_validerURLQLM, with its own prefix and required texts.
     */
    public static WDObjet fWD_validerURLWS(WDObjet wD_sURL)
    {
        WDObjet wD_bValide;
        instance.initExecProcGlobale("ValiderURLWS");

        try {
            wD_sURL=WDParametre.traiterParametre(wD_sURL, 1, 16, 1);



            try {
                if (WDAPIChaine.position(wD_sURL, new WDChaineU(WDContexte.compact("B1C2EEA0D6FC1D6BFC9728FA8C19F1BEE9230B152A0D8523284A9D58115D00AB"), 0)).opDiff(1))
                {
                    return new WDBooleen(false);
                }
                if (WDAPIChaine.position(wD_sURL, new WDChaineU(WDContexte.compact("9E8D9B1C0226C61649DCD93944BB4FDE1E753B0BDA870D789DF8985EFE291D20"), 0)).opEgal(0, 0))
                {
                    return new WDBooleen(false);
                }
                if (WDAPIChaine.position(wD_sURL, new WDChaineU(WDContexte.compact("170F4F18BFF793E68D97B8F8F982A151A75B2AFA32D87794A89B40FE386BDAC0"), 0)).opEgal(0, 0))
                {
                    return new WDBooleen(false);
                }
                wD_bValide=new WDBooleen(true);
            }
            catch(WDErreurNonFatale | WDException __catch_T_) {
                __catch_T_.catch_GEN();
                wD_bValide=__catch_T_.getValeurRetour();
            }
        }
        finally {
            WDCollProc.finExecProcGlobale();
        }

        return wD_bValide;
    }

    /**
     * getEnsemble and getProjet both return the GWDPIB_Folio_Mobile instance.
     */
    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPIB_Folio_Mobile.getInstance();
    }

    @Override
    public String getNomCollection()
    {
        // Name under which the runtime knows this collection.
        return "COL_DNSZone";
    }

    @Override
    public WDProjet getProjet()
    {
        return GWDPIB_Folio_Mobile.getInstance();
    }
}
