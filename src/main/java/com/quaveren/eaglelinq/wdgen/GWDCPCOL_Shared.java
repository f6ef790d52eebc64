/*
 * Declares a shared procedure collection on the WDJava runtime, exposed through one static
 * instance that holds two global variables: a string-keyed associative array of GWDCSTStratInfos
 * elements and an integer language number. Both globals read as WDVarNonAllouee.ref until
 * declare() runs. declare() opens the collection declaration and loads the language number from
 * persisted parameters. It applies that number through WDAPIVM_Commun.nation, fills the array with
 * one three-value WDSerie per key, and closes the declaration in a finally block. terminate()
 * brackets the teardown, and the overridden getters tie the collection to the GWDPIB_Folio_Mobile
 * project instance and its mWD_Shared set.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/**
 * Procedure collection registered with the runtime through the WDCollProcAndroid base; all state
 * lives in static fields reached through INSTANCE.
 */
public class GWDCPCOL_Shared extends WDCollProcAndroid {
  /**
   * Built once at class load with a fixed identifier, so every caller of getInstance() and every
   * static method works on this same object.
   */
  public static final GWDCPCOL_Shared INSTANCE = new GWDCPCOL_Shared(5658123172424032530l, 0);

  public static final GWDCPCOL_Shared getInstance() {
    return INSTANCE;
  }

  /**
   * Both constructors hand the identifier to the base class with 0 as the second argument.
   */
  public GWDCPCOL_Shared(long _lId) {
    super(_lId, 0);
  }

  public GWDCPCOL_Shared(long _lId, int _nIgnored) {
    super(_lId, 0);
  }

  /**
   * Holds the placeholder WDVarNonAllouee.ref until declare() replaces it with the registered
   * associative array, so reads made before declare() see the placeholder, not the table.
   */
  public static WDObjet vWD_StratDetails = WDVarNonAllouee.ref;

  /**
   * Opens the global-procedure frame named Dummy and closes it right away; any body placed here
   * has to sit between the two calls so it runs inside that frame.
   */
  public static void fWD_dummy() {
    INSTANCE.initExecProcGlobale("Dummy");

      WDCollProc.finExecProcGlobale();
  }

  
  /**
   * Language number chosen for the session; like StratDetails it stays the unallocated placeholder
   * until declare() assigns and registers it.
   */
  public static WDObjet vWD_gnLangueUtilisee = WDVarNonAllouee.ref;

  /**
   * The begin call must come before any ajouterVariableGlobale call, and the finally block
   * guarantees finDeclarationCollection runs even when a step in between throws.
   */
  public static void declare() {
      INSTANCE.initDeclarationCollection();
          // The array is created and registered in one expression: the allocator below tells it
          // how to build its elements, and the object returned by ajouterVariableGlobale under the
          // name StratDetails becomes the field's value.
          try {
      
    // Variables globales de la collection
    vWD_StratDetails = INSTANCE.ajouterVariableGlobale("StratDetails", vWD_StratDetails = new WDTableauAssociatif(21, new WDChaineU(""), 16, 0, new IWDAllocateur() {
      // Each element the array allocates is a new GWDCSTStratInfos; the fill below relies on
      // get(key) yielding a writable element for keys it has not seen yet.
      @Override
      public WDObjet creerInstance() {
        return new GWDCSTStratInfos();
      }

      // Reported element class; it must match the type returned by creerInstance or the runtime
      // sees two different element types.
      @Override
      public Class getClasseWD() {
        return GWDCSTStratInfos.class;
      }

      // Fixed type code handed to the runtime together with the element class.
      @Override
      public int getTypeWL() {
        return 36;
      }

      // Elements are declared non-dynamic, so they are created by this allocator rather than left
      // for later allocation.
      @Override
      public boolean isDynamique() {
        return false;
      }
    }), 0, 0);
    // A fresh integer is created first so the persisted value can be written into it before the
    // variable is registered.
    vWD_gnLangueUtilisee = new WDEntier4();
    // Langue relue depuis les paramètres persistants (0 par défaut)
    vWD_gnLangueUtilisee.setValeur(WDAPIPersist.chargeParametre(WDContexte.compact("A385E1B63376B780F118D203212BE674C7A0E083C2EE89D91D1D67205FFF3228"), new WDEntier4(0).getString()));
    // Registration happens only after the value is loaded, and the object returned by
    // ajouterVariableGlobale replaces the local reference, so later reads use the registered
    // variable.
    vWD_gnLangueUtilisee = INSTANCE.ajouterVariableGlobale("gnLangueUtilisée", vWD_gnLangueUtilisee,1,0);
    // Sans langue enregistrée, la nation 5 est utilisée
    if (vWD_gnLangueUtilisee.opEgal(0, 0)) {
      WDAPIVM_Commun.nation(5);
    } else {
      // Any stored non-zero number goes straight to nation, e.g. a stored 3 calls nation(3); the
      // language is set before the StratDetails strings below are built, so any language-dependent
      // choice inside WDChaineMultilangue.getString sees it.
      WDAPIVM_Commun.nation(vWD_gnLangueUtilisee.getInt());
    }
    
    // Remplissage du tableau associatif StratDetails
    vWD_StratDetails.get("MS").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(4), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("97C4037701C71F6D88622E0338771D3F1F5A44956253F323D98F596D821C064E"), WDContexte.compact("BC5FF6A50A1D906C85FCCE88916C1AE99964B54E6964313B08E454E51E79330E"), WDContexte.compact("F10B7BD774D0439967A9F936765BE3B4D07230FB3CFA7B850C53E75027AFEFA0"))), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("B5F16F4A944F8E7D8A77341BA7578AE647EEDC35946022CAF2D304EFFD012036"), WDContexte.compact("F65E055F92798B644A80FD260A4C8295396A5C09E7DAB8BEEE5991242204CA64"), WDContexte.compact("92288386799475F87B97BDC069E7D1049DBAB7AEF0073D6D67AE387A088F7C76"))), 
    }));
    
    // Each entry is a three-element WDSerie: an integer followed by two strings. For the first
    // five keys (MS, ST, LO, NP, NC) each string comes from WDChaineMultilangue.getString over
    // three compact texts.
    vWD_StratDetails.get("ST").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(6), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("59895585662882B73FA5596805D2FF0D2171FD43C2312489CDB9658B9BE9CEE7"), WDContexte.compact("3C79C6614FC76EBE67C2270A846E531D85D58E052005920AB7F4012707DA4A3A"), WDContexte.compact("3049D2C1D48956C27E5FE07DADF1090046CD5318CA10BEDC4974669DEB24BF26"))), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("9C2AB9CE73B48E9AFBC2E9F58F95DB73D1420017F876D9C156E67114E8EC3209"), WDContexte.compact("BB1951F217D8724663BB8173E21D6CFEC01AB24F62D5BB3794F0CDD6B41C2B19"), WDContexte.compact("E6997EC324E26E52DA6648740953A414E0EC0930099C8397C0A3011AC928639E"))), 
    }));
    
    vWD_StratDetails.get("LO").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(7), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("C7FDDD61EDC3966B039B2E089760F9BEC96A7F343B0A01795D862AD648292B0A"), WDContexte.compact("307D0DFF1854D2EB18CF292657D6B58CBC84166FB61C1B2455701B9A8884B8E5"), WDContexte.compact("CAC7E748DD54CA7239B23DFA4760EADBC5A98E2EFB18E9264E3586F02211F93F"))), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("75E761E991E19446417B52AD9BFF055D17302E4E9DB8B5793B791F570C720C78"), WDContexte.compact("C07CEF36C1E60646DBD005F2306BC27E1BDB2C287493D5640BA12A893AF14466"), WDContexte.compact("34FB8203C1227453693977D2C7E58C373914B3D1C957EE750D2F7E81D9D34E4C"))), 
    }));
    
    vWD_StratDetails.get("NP").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(8), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("CA766B14F8678E0BA1B809E1B133184D3F7A41AD9447619DC7E57CEAFDFFE63E"), WDContexte.compact("5127723BA7E77DE6A10B3B842B2A743D1A730DC10CFDE14554BAE8D2D48C3721"), WDContexte.compact("EC336E484362079F75CABFEE03083F999257C322912275C516E5932A7BFC5E17"))), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("D2423EF9EBEF1DEDB4D394CFD79F578FE8716AF9C921D9EDDF5597597398F091"), WDContexte.compact("A0038513C9FB77AA1D86330F2FDD37F8D8B9013DF4C187BA8E5F11F08673FBA8"), WDContexte.compact("07337AE9A54895AF170E0C7559248FAA130A9D4ECEF1AC71FE2C63B51FB4C2CF"))), 
    }));
    
    vWD_StratDetails.get("NC").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(9), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("480BF7E815E4D9A5D14880BCCDBB2AE1695FC54F6A6F3EC35CFE771E952C0187"), WDContexte.compact("16FD47841C367B3A94D2A7861087C638E90CD28A9E0236A4C8BF9A5097281A61"), WDContexte.compact("69285CDD3DFFD358183BA6322500455B9D2E446278C85D16CC6EC8A5C3944CBA"))), 
      new WDChaineU(WDChaineMultilangue.getString(WDContexte.compact("93BC102BF738AA8C93ED27109E46ACB55E703B607125D9E1AD0BC512235041DC"), WDContexte.compact("03F665A83B7B457AE04963FF7DCC5768FBDC9E4EFA04884BC664FF6C1D5F5847"), WDContexte.compact("F24FE48D7FDF8870A9CFD9352D4D55D8D69882FE7290D01D311E8A4B4A3BE75F"))), 
    }));
    
    // From MP onward both strings are single compact texts passed straight to WDChaineU, with no
    // multilingual lookup.
    vWD_StratDetails.get("MP").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(10), 
      new WDChaineU(WDContexte.compact("E56DFFF74748F2D6AF08EA20AE48B79C75EA9A1F02AD18D9127D6A366BF20331")), 
      new WDChaineU(WDContexte.compact("4442B953F7B07E9E342AED36F108C3D28FA3D6F8EB95A1673D9C8FFF95EFFB03")), 
    }));
    
    vWD_StratDetails.get("CP").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(11), 
      new WDChaineU(WDContexte.compact("FF4B8BC807BBD8FE30801B4C06ED59CBFD98FC4ED9AA088FC17DE0B8D56C9FD2")), 
      new WDChaineU(WDContexte.compact("FF726F5F6B865899F8A2279662B84286A5C2ADA0B2A1C6A06C7F839D0D18B569")), 
    }));
    
    vWD_StratDetails.get("CC").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(12), 
      new WDChaineU(WDContexte.compact("628E07F157BFC466D4EDBACB490148A7646FF3B4A5D0931764671D049AC83851")), 
      new WDChaineU(WDContexte.compact("4F4E1ABE1EA15C1545F687B34D7815E56C7984EE885971B9E6371607E65DAD94")), 
    }));
    
    // This key, like several below, is obtained from WDContexte.compact rather than written as a
    // literal, so its text is not visible and a search for it by name will not find it here.
    vWD_StratDetails.get(WDContexte.compact("15926E441AB929227326EBD50A57B0CE9DAC1C8DC3A532A2E03F7DE43AE0158A")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(13), 
      new WDChaineU(WDContexte.compact("26B2EBC60D3639D5BAA2206473DB42063EFCC350A5790EE4109284C82469CD68")), 
      new WDChaineU(WDContexte.compact("EF68BBF8C98E788881F2666D44B15E2742D57B84A9105EBE8D971A12AFFA47A0")), 
    }));
    
    // The leading integers rise by one per entry, from 6 for ST up to 37 for CS, with MS at 4; an
    // added entry needs its own value in this sequence.
    vWD_StratDetails.get("ZR").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(14), 
      new WDChaineU(WDContexte.compact("FE0658ED2A1E7152662400FB92486DE18FE383FD4A1D6804BF1D20759EDA40DE")), 
      new WDChaineU(WDContexte.compact("5BC3AF593B583F25A9933B0ABD473E9C83519B77AB3ED5C9073704F18B908885")), 
    }));
    
    // Same three-value layout as the literal-keyed entries; only the key is computed.
    vWD_StratDetails.get(WDContexte.compact("D75A54B6552952AD711F549531BD3FF5BF584728891603525714DB0ADF9F6320")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(15), 
      new WDChaineU(WDContexte.compact("8330765221140654ECEFC115F85A946266741DBC81C81D91A8F7972166F48A5B967DE0137F9CACC42670BD10BB4EC774")), 
      new WDChaineU(WDContexte.compact("C17095AE21D50DA2B9E26A2B48FCFD0C0B4CEDD28E482FDFE97C342568BD43D3")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("9BEB087FF5F525FF68FBEBED96BFEAED3612B8C60D7CAF06F355622E6B6D5E7C")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(16), 
      new WDChaineU(WDContexte.compact("B1A506C6D3DFC5E898F37B9E34B0CA2BE82E494E2D9CCB7E9E9E5B4B0D845255540544719D6F6CCB588039ED24D2C930")), 
      new WDChaineU(WDContexte.compact("C88FE43735F85577DF9E0F6695CE42B729EA261BC764F5A10726D9A2C6291D24")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("1FEC5212C1335408D5D36ABE04040E3DB57EC5B98D422D5B31D89DFB8C68D054")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(17), 
      new WDChaineU(WDContexte.compact("0B505C161BBACEE3CA962AD50F07C4474302EDAAD8645EC6FDA6E180AE6A8F8B77436E5339080990E628BFA27505B6B3")), 
      new WDChaineU(WDContexte.compact("99C08427922B5778D6FEB294714BB9DED7E408DCDCEB35516176F812FE91C0CC")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("183D2E84AAACEF209016AD86CB61463041D8E225E0BA920B61DE190AD051D2FC")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(18), 
      new WDChaineU(WDContexte.compact("B8988DB287C6857D5B8F87CC5F03457BF3ABA303F0353820C4F4AE15A17FED33459B9C1018B5A6837C1FBD02DFC765A8")), 
      new WDChaineU(WDContexte.compact("56C8838F6DD2AE14E4650464092E590FD2ABE4117D972C668AFFF48975320F52")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("F2696D426E2E63D9BCA41D70F36B1C216ED8B036BBB67ABD91175CD44694D7A8")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(19), 
      new WDChaineU(WDContexte.compact("0D4945812A6A8323D89781182CFE2907C2C019B2B14B87CBB90602D691591086")), 
      new WDChaineU(WDContexte.compact("ED7D2D730D4EBF991151498B3C2D895C65CF9FD964159E45DEDD8220034F2C3B")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("09D68F35DF754657D36F4E40669408F30EEC1FD1C9D41BB8EC10977A9F902808")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(20), 
      new WDChaineU(WDContexte.compact("F17AD5C6CFC83716F58CE6AA1F0B32BA9B06AB02807A8D586B5228BC67FB59BE")), 
      new WDChaineU(WDContexte.compact("20E356A60CD970A5A8E4F2416AC1944A7A8934FCA4FFE3B3A5CC8AA0E8C54ED8")), 
    }));
    
    vWD_StratDetails.get("DP").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(21), 
      new WDChaineU(WDContexte.compact("66A843517864A46465541DA14D320502F789F611EA6D5C494175DA29C2B0ED7B")), 
      new WDChaineU(WDContexte.compact("9F02680FB2750D58E5BBCF4708D90F0C41E80BFD1353C628F83D95C12699BDAD")), 
    }));
    
    vWD_StratDetails.get("DC").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(22), 
      new WDChaineU(WDContexte.compact("1E46B4713A1F3344E53B1C065DA8C97409A283A8608D63B805599C37C177F47E")), 
      new WDChaineU(WDContexte.compact("932BA9EEC2C5C5191CF9EAEB554F236EF782698C324539B125CD5F290C519859")), 
    }));
    
    vWD_StratDetails.get("LD").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(23), 
      new WDChaineU(WDContexte.compact("670CA55989B73CCF20CD1A73580845ED42EF0717B40F92EE1820E68E6F283BD8")), 
      new WDChaineU(WDContexte.compact("46AF100B90B77F7BAC8B371C87BD39299BC86A70AA90F7FFF07E7157623BE719")), 
    }));
    
    vWD_StratDetails.get("SD").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(24), 
      new WDChaineU(WDContexte.compact("375A381A8E85EAF9F9BED4F09E024D20D547808F28F547352CACFDF4FEEA20DE")), 
      new WDChaineU(WDContexte.compact("EBDF9F8CD4677E42AB94A9FDB41FC957AC28FEBBBCF5F610AB93971B8B02F09A")), 
    }));
    
    vWD_StratDetails.get("LG").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(25), 
      new WDChaineU(WDContexte.compact("1A2A6C40BFE2F2022A8CF46B48B7088DCEF9360ED1437C900820B6C075BABF9F")), 
      new WDChaineU(WDContexte.compact("0F16B5FD43058B32D222D616346735FB8EBD3D01C453A5DACD740BF3C8075866")), 
    }));
    
    vWD_StratDetails.get("SG").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(26), 
      new WDChaineU(WDContexte.compact("0921647CB818B164D9BEF3B1B957C03F194567B8A31757AE1996F86432053728")), 
      new WDChaineU(WDContexte.compact("B09DFE897A41A1DB93FF7CED1D1D588436E4D3E8DC1C789D2F6254C9DE3E649E")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("1475FE37AEBB8943D017560C1ABDC2F774CBAB1FC403C0012220E5C4A517ED4A")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(27), 
      new WDChaineU(WDContexte.compact("960F90A34A085981A290BC581D0006B225F6EADFBCA181531277F285C99032250E91DCCB3A7B4CAA0744A9E82215983C")), 
      new WDChaineU(WDContexte.compact("902C38E2C24EBFB89BC791E6D18A242EA5911A1EBC9AE3D4DDA11FFCE666BBBE")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("FE02CA29D495AE27BD159345048330EA49CB5771F55299D0DE8F054CF0B098A7")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(28), 
      new WDChaineU(WDContexte.compact("553E7D331D9C7F3BF5507D248DEA7F4C89673C97A57F391F54EE03B3A83F588C74E4EF7932DF50F3791DFF834FDE8BF3")), 
      new WDChaineU(WDContexte.compact("6FC26D4102B25D28090058D74B49B23B14BE70432C49F06F3C3B81630ACAD230")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("E59C03CC3AF5CB9423B78804AFF1B09B5321AA8051674B101DE6F52862AF413F")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(29), 
      new WDChaineU(WDContexte.compact("2FCF0AA95C59B2EADE02159C584BD02536DA37872DF02CEB4C44B8B4ADA7432C7B7B03472FCCB0193AA78853BC332E23")), 
      new WDChaineU(WDContexte.compact("D5EC4E89146B770FC9F3470DC5C64F860DED76BD69F9C5E5394E33A6AA64399E")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("5C58BBA5DF1E1933EA48C73BF09CBA3D555907670928DCA2512425F3B8A07EB8")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(30), 
      new WDChaineU(WDContexte.compact("4374075737C53D6B18B0892359D436C248551AA08D2412196564652356E7E51ED1AEE418054FBF2087D58441DF32ADBA")), 
      new WDChaineU(WDContexte.compact("17EE124E08FF6A766DC659501495CD781A3CA201398C016FB3C737B16BBCCAFC")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("74E0582845E99EF04B89843251EB3C0C50BDF31C9DEFE700C58331A87DA3870B")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(31), 
      new WDChaineU(WDContexte.compact("BD5D046929850F008174766CA17EF2C912BD44A3DEDBE2ED0B949C95EA47891A7A123F0D4F110C5170BCE6A7EC8A093A")), 
      new WDChaineU(WDContexte.compact("BF685EBEA8ACC3794937DC5A318356C68C74CE0687880D7C9E4DF4F8A3D56843")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("D3FBEAC455934F43D29F1DA2C6449FB723927F3342769FCC564D4F1666D47520")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(32), 
      new WDChaineU(WDContexte.compact("C5B64F6249F2679066274FB939C6142B932412B814462718CED2ED66953A282756ECC276DD9C295ADEE1F487F4CF4894")), 
      new WDChaineU(WDContexte.compact("F4877FB0160305B69DC1386E0E0E4A63FADE8A7E4D339C731FE98F797FE7586E")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("4951E264A51C4FF4DA994D06D9873A35F895F8427BD7F41BF528BCDFEBD5E9E8")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(33), 
      new WDChaineU(WDContexte.compact("024A274BF3920F08CC2401825A8A2BB9435AE086C2FC217B214EFE23F2E820A0")), 
      new WDChaineU(WDContexte.compact("922092DADDE212AA0224A0F516B2246A366DB52239ED305F4EB2EC563AAC44D8")), 
    }));
    
    vWD_StratDetails.get(WDContexte.compact("817881D799C7A65E8A5EFFCE2FCF9F19001D59FEC2ED8C8D025FA4D5DAB52DB8")).setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(34), 
      new WDChaineU(WDContexte.compact("CD5EB70A39BBB3808D25C93815CC434A98F7516087CD591FD264BF760F786BDCC1F207128200350BE3D35D69DADEB0FD")), 
      new WDChaineU(WDContexte.compact("D023141E08533BD05E0521142255E534C89FB72DDE0FBA7810738F3B9502414C")), 
    }));
    
    // IB, IC and CS close the fill with plain literal keys again.
    vWD_StratDetails.get("IB").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(35), 
      new WDChaineU(WDContexte.compact("BA4A8253D624B5C7735723993B03866228C2F15A1D74EF85E2C846520EBC0CAF")), 
      new WDChaineU(WDContexte.compact("20C33749C56EDB748531EA65C7F697AD0B8A1A554DFD04CD957191C1760DEA51")), 
    }));
    
    vWD_StratDetails.get("IC").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(36), 
      new WDChaineU(WDContexte.compact("DD0D01E71B26E1FBDD2E4E493163FAEF231335F939A515F33FC5204E447D6567")), 
      new WDChaineU(WDContexte.compact("F7DE105A0933CE161EE3A15C5E3236FC87B59FB164D88857E79F8FDB4A3127B1")), 
    }));
    
    vWD_StratDetails.get("CS").setValeur(new WDSerie(new WDObjet[]{
      new WDEntier4(37), 
      new WDChaineU(WDContexte.compact("0D8F6EB45C899FFF7FB395B6083F6FE7909253B3A0B5B111B751C320C94D243A925871E6429C7E97F5943F24BF51CBCF")), 
      new WDChaineU(WDContexte.compact("FB527261C3115A37537207D7231A3A3ABD94CCF63125E50B8DF38757EF2DA831")), 
    }));
    
          } catch (WDErreurNonFatale exception) {
            
            // Any exception stops the fill at the failing entry, so later keys stay absent from
            // StratDetails; catch_GEN handles it, and the finally block still closes the
            // declaration.
            exception.catch_GEN();
      
          } catch (WDException exception) {
            
            // Same handling for the broader WDException; the more specific WDErreurNonFatale
            // clause above is tested first.
            exception.catch_GEN();
      
          } finally {
            
      // FIN DE LA DECLARATION DE LA COLLECTION
      WDCollProc.finDeclarationCollection();
      
          }
  }

  /**
   * Teardown is a begin/end pair with nothing between, so the globals keep whatever values
   * declare() left in them.
   */
  public static void terminate() {
    INSTANCE.initTerminaisonCollection();
    WDCollProc.finTerminaisonCollection();
  }


  /**
   * Binds the collection to the single GWDPIB_Folio_Mobile project instance.
   */
  @Override
  public WDProjet getProjet()
  {
    return GWDPIB_Folio_Mobile.getInstance();
  }


  /**
   * The owning element set is that project's mWD_Shared field, so the collection and the project
   * reach each other through the same singletons.
   */
  @Override
  public IWDEnsembleElement getEnsemble()
  {
    return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
  }


  /**
   * Name the collection reports to the runtime; it is a constant, independent of the identifier
   * passed to the constructor.
   */
  @Override
  public String getNomCollection()
  {
    return "COL_Shared";
  }
}
