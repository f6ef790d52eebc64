package com.quaveren.eaglelinq.wdgen;
import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDivers_Commun;
import fr.pcsoft.wdjava.api.WDAPIFenetre_Commun;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFFEN_001 extends WDFenetre {
  public GWDLIB_TitreMenu1 mWD_LIB_TitreMenu1;
  public GWDONG_Display mWD_ONG_Display;

  /**
   * Stored before the tab branches run, so a value other than 1 to 4 is still remembered even
   * though no tab changes.
   */
  public WDObjet vWD_gnIndDisplay;
  // 1 = News
  // 2 = Strategies
  // 3 = Best Of Trades
  // 4 = Courbes EL

  public WDObjet vWD_gnNbTrades;
  /**
   * Row count of req_notifsliste. It is also appended to the menu title, and when it is 0 the
   * empty label is shown instead of the looper.
   */
  public WDObjet vWD_gnNbNews;
  /**
   * Row count of req_elcourbes after it runs with the date parameter.
   */
  public WDObjet vWD_gnNbActions;

  /**
   * While false, the next Best Of Trades visit binds the query as the looper's browsed file. After
   * that, visits only redisplay the looper.
   */
  public WDObjet vWD_gbFirstTimeREQ_BestOfTrades;
  /**
   * Same one-time binding rule for the curves looper. The toast is shown only on that first
   * binding.
   */
  public WDObjet vWD_gbFirstTimeREQ_ELCourbes;

  // Procédure ModifDisplay
  // paramètre: WDObjet pnIndDisplay (entier)
  public void fWD_modifDisplay(final WDObjet pnIndDisplay) {
    // Paired with finExecProcLocale in the finally block, so the local procedure context is closed
    // even when an exception escapes the handlers.
    initExecProcLocale("ModifDisplay");
    try {
      // Ligne ajoutée dans la ZR des News
      WDEntier4 nLigne = new WDEntier4();
      // Hauteur du message de la News
      WDEntier4 nHauteur = new WDEntier4();
      // Vrai si la hauteur ne retire pas celle du libellé d'info
      WDBooleen bInfo = new WDBooleen();
      try {
        // Titre de la fenêtre
        WDAPIFenetre_Commun.titreSuivant(WDContexte.compact("3FA1D0FEC1F8CCDCCC94F7F872D42C9131587A9D7C92FD6422C440EC34A3C989CF1BC555F0AE01032320E18DAB89C530"));
        // Sablier
        WDAPIDivers_Commun.sablier(new WDBooleen(true).getInt());
        // Mémorise l'affichage courant
        vWD_gnIndDisplay.setValeur(pnIndDisplay);
        {
          // Va dans l'onglet News
          if (pnIndDisplay.opEgal(1, 0)) {
            // Tab 1 holds the news list. The news counter is reset here and then incremented once
            // per record read, so it ends equal to the number of rows added.
            mWD_ONG_Display.setValeur(WDObjetFactory.creerConst_GEN(1));
            // Remet à zéro le nb de News
            GWDPIB_Folio_Mobile.getInstance().vWD_gnNumNews.setValeur(0);
            // Lecture sur le fichier notifications
            WDAPIHF.hExecuteRequete(
              // Alias de la requête
              WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"),
              new WDEntier4(0),
              // Paramètres de la requête
              new WDObjet[] {
                // ID Mobile
                WDAPIHF.getFichierSansCasseNiAccent("mobile")
                  .getRubriqueSansCasseNiAccent("idmobile"),
                WDObjet.NULL,
                WDObjet.NULL
              });
            // Nb notifications
            vWD_gnNbNews.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste")));
            // Concatène le nom du libellé du menu
            mWD_LIB_TitreMenu1.setValeur(new WDChaineU(WDContexte.compact("B793BE5DE8A123ED8845AB671FBE6FEAC67954B74F1B65F463F8D09C3DE14E7CC298001D673AC66CB28ABDBF40891D4F")).opPlus(vWD_gnNbNews));
            // Réinitialise la ZR
            WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ONG_Display.mWD_ZR_REQ_ELNews);
            {
              // Aucune news
              if (vWD_gnNbNews.opEgal(0, 0)) {
                // Affiche libellé zone répétée vide
                mWD_ONG_Display.mWD_LIB_NoNews.setProp(EWDPropriete.PROP_VISIBLE,true);
                // Cache la zone répétée
                mWD_ONG_Display.mWD_ZR_REQ_ELNews.setProp(EWDPropriete.PROP_VISIBLE,false);
              }
              // Ya des news
              else {
                // Cache libellé zone répétée vide
                mWD_ONG_Display.mWD_LIB_NoNews.setProp(EWDPropriete.PROP_VISIBLE,false);
                // Lit le premier enregistrement des News
                WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"));
                // Tant qu'on n'est pas en dehors des news
                while (!WDAPIHF.hEnDehors(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"))
                  .getBoolean()) {
                  // Incrémente le nb de News total
                  GWDPIB_Folio_Mobile.getInstance().vWD_gnNumNews.opPostIncrement();
                  // Reset for each news row. When it stays false, the row height subtracts the
                  // info label's original height, so the label area is dropped for plain short
                  // messages.
                  bInfo.setValeur(false);
                  // Ajoute la News dans la ZR
                  nLigne.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ONG_Display.mWD_ZR_REQ_ELNews,
                    new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste")
                      .getRubriqueSansCasseNiAccent("idel_notification") }));
                  // Hauteur du message
                  nHauteur.setValeur(WDAPINum.max(new WDObjet[] {
                    WDAPIDivers_Commun.texteHauteur(GWDPIB_Folio_Mobile.getInstance().getFenetreInterneNews().mWD_LIB_News,
                      WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste")
                        .getRubriqueSansCasseNiAccent("notif_message").getString(), 1),
                    WDAPIDivers_Commun.texteHauteur(GWDPIB_Folio_Mobile.getInstance().getFenetreInterneNews().mWD_LIB_News,
                      WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste")
                        .getRubriqueSansCasseNiAccent("notif_message").getString()) }));
                  // Hauteur bornée à la hauteur d'origine
                  if (nHauteur.opSup(GWDPIB_Folio_Mobile.getInstance().vWD_gnNewsHauteurOrigine)) {
                    // The message was cut to the original label height, so the info label keeps
                    // its space in the row.
                    bInfo.setValeur(true);
                    nHauteur.setValeur(GWDPIB_Folio_Mobile.getInstance().vWD_gnNewsHauteurOrigine);
                  }
                  // Hauteur minimale
                  if (nHauteur.opInf(20)) {
                    // Floor of 20 editor units, so an empty or one-line message still gets a
                    // visible block.
                    nHauteur.setValeur(20);
                  }
                  // The internal window is sized in editor units and then converted to screen
                  // units: label Y plus text height plus a 30 margin. For example, Y=10 and
                  // nHauteur=20 give 60.
                  mWD_ONG_Display.mWD_ZR_REQ_ELNews.get(nLigne).get("CFI_News").setProp(EWDPropriete.PROP_HAUTEUR,
                    WDAPIDivers.coordonneeEditeurVersEcran(mWD_ONG_Display.mWD_ZR_REQ_ELNews.get(nLigne).get("CFI_News")
                      .get("LIB_News").getProp(EWDPropriete.PROP_Y).opPlus(nHauteur).opPlus(30).getInt()));
                  // Gestion des liens et images associés
                  if (WDAPIHF.getFichierSansCasseNiAccent("req_notifsliste")
                      .getRubriqueSansCasseNiAccent("notif_url").opDiff("")
                    || WDAPIHF.hInfoMemo(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"),
                      WDAPIHF.getRubriqueSansCasseNiAccent("notif_image")).opDiff("")) {
                    // A link or an image also keeps the info label's space. This must be decided
                    // before the row height is set below, because that height reads bInfo. For
                    // example, with Y=10, nHauteur=50 and an info height of 25, the row is 65 when
                    // bInfo is false and 90 when it is true.
                    bInfo.setValeur(true);
                  }
                  // Hauteur de la ligne de la ZR
                  mWD_ONG_Display.mWD_ZR_REQ_ELNews.get(nLigne).setProp(EWDPropriete.PROP_HAUTEUR,
                    WDAPIDivers.coordonneeEditeurVersEcran(mWD_ONG_Display.mWD_ZR_REQ_ELNews.get(nLigne).get("CFI_News")
                      .get("LIB_News").getProp(EWDPropriete.PROP_Y).opPlus(nHauteur)
                      .opMoins(bInfo.getBoolean() ? new WDEntier4(0) : GWDPIB_Folio_Mobile.getInstance().vWD_gnLibInfoHauteurOrigine)
                      .opPlus(30).getInt()));
                  // Enregistrement suivant
                  WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("req_notifsliste"));
                }
                // Rend visible la zone répétée
                mWD_ONG_Display.mWD_ZR_REQ_ELNews.setProp(EWDPropriete.PROP_VISIBLE,true);
                // Force les notifications du mobile à lues
                WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_notifdunmobileforcerlu"),
                  new WDEntier4(0),
                  // Paramètres de la requête
                  new WDObjet[] {
                    WDAPIHF.getFichierSansCasseNiAccent("mobile")
                      .getRubriqueSansCasseNiAccent("idmobile")
                  });
              }
            }
          }
          // Va dans l'onglet Strategies et rafraîchit la liste
          else if (pnIndDisplay.opEgal(2, 0)) {
            // Tab 2. The list contents come from fWD_refreshStrategies, not from a query in this
            // method.
            mWD_ONG_Display.setValeur(WDObjetFactory.creerConst_GEN(2));
            // Concatène le nom du libellé du menu
            mWD_LIB_TitreMenu1.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("B3DA65BA5F57CCA838AAC7C9174500B6713216CD54A1F156EED5EDD960FE505A430CB7A93779CAF5FB727E40A5454954")));
            // Rafraîchit les stratégies
            fWD_refreshStrategies();
          }
          // Va dans l'onglet Best Of Trades
          else if (pnIndDisplay.opEgal(3, 0)) {
            // Tab 3 of the display control.
            mWD_ONG_Display.setValeur(WDObjetFactory.creerConst_GEN(3));
            // Concatène le nom du libellé du menu
            mWD_LIB_TitreMenu1.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("637187132BB54BB763E0E2BC3E8929C1DFBAA7A6CD94091499EAC4954CE7991E45F3834F7F90CC512BDB5FFD14F93087")));
            // The query runs again on every visit, so the trade count and the redisplayed looper
            // reflect current data. Only the binding is done once.
            WDAPIHF.hExecuteRequete(
              // Alias de la requête
              WDAPIHF.getRequeteSansCasseNiAccent("req_bestoftrades"));
            // Mémorise le nombre de trades
            vWD_gnNbTrades.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_bestoftrades")));
            // Première connexion à la zone
            if (!vWD_gbFirstTimeREQ_BestOfTrades.getBoolean()) {
              vWD_gbFirstTimeREQ_BestOfTrades.setValeur(true);
              // Assigne le fichier parcouru à la ZR
              mWD_ONG_Display.mWD_ZR_REQ_BestOfTrades.setProp(EWDPropriete.PROP_FICHIERPARCOURU,WDAPIHF.getRequeteSansCasseNiAccent("req_bestoftrades"));
            }
            // Ce n'est pas la première connexion
            else {
              // Affiche les trades
              WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ONG_Display.mWD_ZR_REQ_BestOfTrades);
            }
          }
          // Va dans l'onglet Courbes EL
          else if (pnIndDisplay.opEgal(4, 0)) {
            // Tab 4 of the display control.
            mWD_ONG_Display.setValeur(WDObjetFactory.creerConst_GEN(4));
            // Concatène le nom du libellé du menu
            mWD_LIB_TitreMenu1.setValeur(WDObjetFactory.creerConst_GEN(WDContexte.compact("4C82C7D7A83CE3C432FF743B60A8DDA351A1CA0125925DB276B502BFD17FD100AC41CD92CFC47045E417FA469F05F34F")));
            // Date du jour ouvré précédant le dernier jour ouvré
            {
              // The date parameter is the working day before the last working day, counted from
              // the system date.
              WDDate dtVhJour_1 = new WDDate();
              dtVhJour_1.setValeur(fWD_jourOuvreDERNIER(WDAPIDate_Commun.dateSys()));
              dtVhJour_1.setValeur(fWD_jourOuvreAVANT(dtVhJour_1));
              // The parameter must be set before the query runs below, or the previous value is
              // used.
              WDAPIHF.getFichierSansCasseNiAccent("req_elcourbes").getRubriqueSansCasseNiAccent("param_date").setValeur(dtVhJour_1);
            }
            WDAPIHF.hExecuteRequete(
              // Alias de la requête
              WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes"));
            // Mémorise le nombre d'actions
            vWD_gnNbActions.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes")));
            // Si c'est la première connexion à la ZR
            if (!vWD_gbFirstTimeREQ_ELCourbes.getBoolean()) {
              vWD_gbFirstTimeREQ_ELCourbes.setValeur(true);
              // Assigne le fichier parcouru à la ZR
              mWD_ONG_Display.mWD_ZR_REQ_ELCourbes.setProp(EWDPropriete.PROP_FICHIERPARCOURU,WDAPIHF.getRequeteSansCasseNiAccent("req_elcourbes"));
              // Lance un toast
              WDAPIToast.toastAffiche(WDContexte.compact("FD064AB24BBF2D51A0608C35C1EBDCB1849E8F7E05581AEB062FB90678E606304885DDB41442B4E81F7BB8A2A0E570E3BF33F8BF525F7E9717CB5EE3E970C36B"),
                1, 1, 1);
            }
            // Ce n'est pas la première connexion
            else {
              // Affiche les courbes
              WDAPIZoneRepetee.zoneRepeteeAffiche(mWD_ONG_Display.mWD_ZR_REQ_ELCourbes);
            }
          }
        }

        // Remet le curseur
        WDAPIDivers_Commun.sablier(new WDBooleen(false).getInt());
      } catch(WDErreurNonFatale e) {
        e.catch_GEN();
      } catch(WDException e) {
        e.catch_GEN();
      }
    } finally {
      finExecProcLocale();
    }
  }


}
