package fr.pcsoft.wdjava.api;

import filecopy.FileCopyException;

import app.error2.WDBaseException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDContinent;
import fr.pcsoft.wdjava.geo.WDPays;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import result.ErreurResultat;

import compat.ModuleTarget;
import compat.ModuleTarget.ModuleGroup;

import java.util.LinkedList;

import app.types.ValueAccessor;

import app.util.StringUtils;

import app.message.MessageBundles;

/**
 * Static entry points for STD functions. Each function opens a WDContexte named after the function
 * and closes it in finally on every path, including errors. A WDBaseException is passed to
 * traiterErreur, and a value of the success type, built from the exception, is returned.
 */
public class WDAPIDiversSTD extends WDAPIDiversSTD_Commun
{
	public WDAPIDiversSTD()
	{
		super();
	}

	/**
	 * Fonction ALLEMAGNE_VERIFIE_IDNR, permet de vérifier le numéro IdNr d'un
	 * contribuable allemand
	 * 
	 * @param expIdnr
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet allemagne_VerifieIdNr(WDObjet expIdnr)
	{
		// The pattern shared by the VERIFIE functions: the argument is read with getString, so a
		// null WDObjet throws NullPointerException before the native call, and that is not caught
		// here. No zero padding is applied, unlike in FRANCE_VERIFIE_SIREN.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ALLEMAGNE_VERIFIE_IDNR", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							588,
							expIdnr.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			// The fallback comes from getReturnValue_boolean, so a failed call is not forced to
			// false.
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ALLEMAGNE_VERIFIE_NUMERO_FISCAL, permet de vérifier le numéro
	 * fiscal d'un contribuable allemand
	 * 
	 * @param expNumeroFiscal
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet allemagne_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		// Same contract as ALLEMAGNE_VERIFIE_IDNR; only the number passed to appelBooleenChaine
		// differs.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ALLEMAGNE_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									604,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ALLEMAGNE_VERIFIE_USTIDNR, permet de vérifier le numéro USTIDNR
	 * d'un contribuable allemand
	 * 
	 * @param expUstIdnr
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet allemagne_VerifieUStIdNr(WDObjet expUstIdnr)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ALLEMAGNE_VERIFIE_USTIDNR", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							589,
							expUstIdnr.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction BELGIQUE_VERIFIE_BCE, permet de vérifier le numéro BCE d'un
	 * contribuable belge
	 * 
	 * @param expBce
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet belgique_VerifieBCE(WDObjet expBce)
	{
		// Same contract as ALLEMAGNE_VERIFIE_IDNR: text argument, null rejected by getString,
		// fallback taken from the exception.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"BELGIQUE_VERIFIE_BCE", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							576,
							expBce.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction BELGIQUE_VERIFIE_NISS, permet de vérifier le numéro NISS d'un
	 * contribuable belge
	 * 
	 * @param expNiss
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet belgique_VerifieNISS(WDObjet expNiss)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"BELGIQUE_VERIFIE_NISS", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							573,
							expNiss.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction BELGIQUE_VERIFIE_NUMERO_FISCAL, permet de vérifier le numéro
	 * fiscal d'un contribuable belge
	 * 
	 * @param expNumeroFiscal
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet belgique_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"BELGIQUE_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									601,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction BELGIQUE_VERIFIE_UE, permet de vérifier le numéro UE d'un
	 * contribuable belge
	 * 
	 * @param expTvaue
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet belgique_VerifieUE(WDObjet expTvaue)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"BELGIQUE_VERIFIE_UE", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							579,
							expTvaue.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction BITCOIN_ADRESSE_VALIDE
	 * 
	 * @param expChaine <code>String</code>
	 * @return <code>WDBooleen</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet bitcoinAdresseValide(String expChaine)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"BITCOIN_ADRESSE_VALIDE", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									568,
									expChaine));
		}
		catch (WDJNIException e)
		{
			// Only WDJNIException is handled here, as in GENERE_LOREM. expChaine is already a
			// String, so there is no getString call and a null is passed on to the native call as
			// it is.
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction BRESIL_VERIFIE_CNPJ, permet de vérifier le numéro CNPJ d'un
	 * contribuable brésilien
	 * 
	 * @param expCnpj
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet bresil_VerifieCNPJ(WDObjet expCnpj)
	{
		// Same contract as ALLEMAGNE_VERIFIE_IDNR, with the value passed as its getString text.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"BRESIL_VERIFIE_CNPJ", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							591,
							expCnpj.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction BRESIL_VERIFIE_CPF, permet de vérifier le numéro CPF d'un
	 * contribuable brésilien
	 * 
	 * @param expCpf
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet bresil_VerifieCPF(WDObjet expCpf)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"BRESIL_VERIFIE_CPF", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							590,
							expCpf.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction BRESIL_VERIFIE_NUMERO_FISCAL, permet de vérifier le numéro
	 * fiscal d'un contribuable brésilien
	 * 
	 * @param expNumeroFiscal
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet bresil_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"BRESIL_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									605,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction CANADA_VERIFIE_NAS, permet de vérifier le numéro NAS d'un
	 * contribuable canadien
	 * 
	 * @param expNas
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet canada_VerifieNAS(WDObjet expNas)
	{
		// Same contract as ALLEMAGNE_VERIFIE_IDNR, with the value passed as its getString text.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"CANADA_VERIFIE_NAS", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							574,
							expNas.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction CANADA_VERIFIE_NE15
	 * 
	 * @param expNe
	 * @return <code>WDBooleen</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet canada_VerifieNE15(WDObjet expNe)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"CANADA_VERIFIE_NE15", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							580,
							expNe.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}

	}

	/**
	 * Fonction CANADA_VERIFIE_NE9
	 * 
	 * @param expNe9
	 * @return <code>WDBooleen</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet canada_VerifieNE9(WDObjet expNe9)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"CANADA_VERIFIE_NE9", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							577,
							expNe9.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction CANADA_VERIFIE_NUMERO_FISCAL, permet de vérifier le numéro
	 * fiscal d'un contribuable canadien
	 * 
	 * @param expNumeroFiscal
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet canada_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"CANADA_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									599,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction CHANGE_THEME
	 * 
	 * @param expTheme    <code>int</code>
	 * @param expAppliq <code>int</code>
	 */
	public static void changeTheme(int expTheme, int expAppliq)
	{
		WDContexte contexte = WDContexteFactory.creer("CHANGE_THEME"); //$NON-NLS-1$
		int paramsExePourTheme;
		// Maps the theme value to the value handed to appliquerTheme: 1 becomes 3, 2 becomes 4,
		// and every other value, including 0 and negatives, becomes 2.
		switch (expTheme)
		{
			case 1 :
				paramsExePourTheme = 3;
				break;

			case 2 :
				paramsExePourTheme = 4;
				break;

			default :
				paramsExePourTheme = 2;
				break;
		}

		try
		{
			// With expAppliq 0, bit 8 is added to the mapped value: CHANGE_THEME(1, 0) passes 3 |
			// 8 = 11, CHANGE_THEME(2, 0) passes 12 and any other theme passes 10. A non-zero
			// expAppliq leaves the mapped value as it is.
			if (expAppliq == 0)
				paramsExePourTheme |= 8;
			AppContextHolder.instance.appliquerTheme(paramsExePourTheme);

		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction CHANGE_THEME, avec expAppliq à 1
	 * 
	 * @param expTheme    <code>int</code>
	 */
	public static void changeTheme(int expTheme)
	{
		// The short form passes expAppliq 1, so bit 8 is never set from this overload.
		changeTheme(expTheme, 1);
	}

	/**
	 * Fonction CONTINENT_LISTE
	 * 
	 * @return <code>WDTableauSimple</code> contenant la liste des continents
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet continentListe()
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"CONTINENT_LISTE", //$NON-NLS-1$
				16);
		try
		{
			return new WDTableauSimple(
					WDJNIHelper.appelTableauLong(8,
							531),
					new WDContinent.FabriqueContinent(0));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			// On failure an empty array with the same WDContinent factory is returned, so callers
			// can iterate without a null check.
			return new WDTableauSimple(new LinkedList<>(),
					new WDContinent.FabriqueContinent(0));
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction CONTINENT_RECUPERE
	 * 
	 * @param expCodeContinent <code>String</code> (optionnel) - Code du
	 *                         continent à récupérer
	 * @return <code>WDContinent</code> instance de classe WDContinent
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet continentRecupere(String expCodeContinent)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"CONTINENT_RECUPERE", //$NON-NLS-1$
				16);
		try
		{
			long ptrRetour;
			// A null code selects the argument-less native call. A non-null code, even an empty
			// one, is passed as text.
			if (expCodeContinent != null)
			{
				ptrRetour = WDJNIHelper
						.appelLongChaine(8,
								532,
								expCodeContinent);
			}
			else
			{
				ptrRetour = WDJNIHelper.appelLong(
						8,
						532);
			}
			return new WDContinent(ptrRetour, 0);
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			// Failure returns an ErreurResultat that carries both a WDContinent built with 0 and
			// the exception, rather than a bare value.
			return new ErreurResultat(new WDContinent(0), e);
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction DATE_HEURE_VERS_REEL
	 * 
	 * @param expReelJulien            <code>String</code>
	 * @param expInclureMillisecondes <code>boolean</code>
	 * @return <code>WDReel</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet dateHeureVersReel(String expReelJulien,
			boolean expInclureMillisecondes)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"DATE_HEURE_VERS_REEL", //$NON-NLS-1$
				16);
		try
		{
			return new WDReel(
					WDJNIHelper
							.appelReelChaineBooleen(8,
									495,
									expReelJulien, expInclureMillisecondes));

		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDReel(e.getReturnValue_double());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction DATE_HEURE_VERS_REEL
	 * 
	 * @param expReelJulien <code>String</code>
	 * @return <code>WDReel</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet dateHeureVersReel(String expReelJulien)
	{
		// The one-argument form excludes milliseconds.
		return dateHeureVersReel(expReelJulien, false);
	}

	/**
	 * Fonction DERNIER_JOUR_DE_L_ANNEE
	 * 
	 * @return <code>WDChaine</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet dernierJourDeLAnnee(WDObjet expAnnee)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"DERNIER_JOUR_DE_L_ANNEE", //$NON-NLS-1$
				16);
		try
		{
			// All three branches use the same pair of numbers and differ only in the argument
			// form: no year, the year as an int, or the value's text. The ValueAccessor check
			// comes first, so numeric values are passed as int rather than converted to text.
			if (expAnnee == null)
			{
				return new WDChaine(
						WDJNIHelper
								.appelChaine(8,
										536));
			}
			else
			{
				ValueAccessor val = expAnnee
						.checkType(ValueAccessor.class);
				if (val != null)
				{
					return new WDChaine(
							WDJNIHelper
									.appelChaineEntier(8,
											536,
											val.getInt()));
				}
				else
				{
					return new WDChaine(
							WDJNIHelper
									.appelChaineChaine(8,
											536,
											expAnnee.getString()));
				}
			}

		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			// The fallback string comes from the exception, not from a fixed empty value.
			return new WDChaine(e.getReturnValue_String());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction DIFF_APPLIQUE
	 * 
	 * @param expBufferSrc
	 * @param expBufferDif
	 * @return <code>WDBuffer</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet diffApplique(WDObjet expBufferSrc,
			WDObjet expBufferDif)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"DIFF_APPLIQUE", //$NON-NLS-1$
				16);
		try
		{
			// Both buffers are read with getDonneeBinaire. On a WDBaseException the result is
			// WDBuffer(0, 0), not a value taken from the exception.
			return new WDBuffer(
					WDJNIHelper.appelBufferDeuxBuffers(8,
							395,
							expBufferSrc.getDonneeBinaire(),
							expBufferDif.getDonneeBinaire()), 0);
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBuffer(0, 0);
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction DIFF_CREE
	 * 
	 * @param expBufferSrc
	 * @param expBufferDest
	 * @param expAlgo
	 * @param expPourcentageRessource
	 * @return <code>WDBuffer</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet diffCree(WDObjet expBufferSrc,
			WDObjet expBufferDest, int expAlgo, int expPourcentageRessource)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"DIFF_CREE", //$NON-NLS-1$
				16);
		try
		{
			return new WDBuffer(
					WDJNIHelper.appelBufferDeuxBuffersEntiers(8,
							394,
							expBufferSrc.getDonneeBinaire(),
							expBufferDest.getDonneeBinaire(), expAlgo,
							expPourcentageRessource), 0);
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			// As in DIFF_APPLIQUE, the failure result is WDBuffer(0, 0) whatever the exception
			// holds.
			return new WDBuffer(0, 0);
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction DIFF_CREE - Valeur par défaut pour expPourcentageRessource: 50
	 * @param expBufferSrc
	 * @param expBufferDest
	 * @return <code>WDBuffer</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet diffCree(WDObjet expBufferSrc,
			WDObjet expBufferDest)
	{
		// The two-argument form passes algorithm 0 and 50 for expPourcentageRessource.
		return diffCree(expBufferSrc, expBufferDest, 0, 50);
	}

	/**
	 * Fonction DIFF_CREE
	 * 
	 * @param expBufferSrc
	 * @param expBufferDest
	 * @return <code>WDBuffer</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet diffCree(WDObjet expBufferSrc,
			WDObjet expBufferDest, int expAlgo)
	{
		// The three-argument form keeps expAlgo and still passes 50 for expPourcentageRessource.
		return diffCree(expBufferSrc, expBufferDest, expAlgo, 50);
	}

	/**
	 * Fonction ESPAGNE_VERIFIE_DNI, permet de vérifier le numéro DNI d'un
	 * contribuable espagnol
	 * 
	 * @param expDni
	 * @return WDBooleen
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet espagne_VerifieDNI(WDObjet expDni)
	{
		// Same contract as ALLEMAGNE_VERIFIE_IDNR, with the value passed as its getString text.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ESPAGNE_VERIFIE_DNI", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							584,
							expDni.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ESPAGNE_VERIFIE_NIF, permet de vérifier le numéro NIF d'un
	 * contribuable espagnol
	 * 
	 * @param expCif
	 * @return WDBooleen
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet espagne_VerifieNIF(WDObjet expCif)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ESPAGNE_VERIFIE_NIF", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							585,
							expCif.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ESPAGNE_VERIFIE_NUMERO_FISCAL, permet de vérifier le numéro
	 * fiscal d'un contribuable espagnol
	 * 
	 * @param expNumeroFiscal
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet espagne_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ESPAGNE_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									602,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ETATSUNIS_VERIFIE_EIN, permet de vérifier l'EIN d'un
	 * contribuable des Etats-Unis
	 * 
	 * @param expEin
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet etatsUnis_VerifieEIN(WDObjet expEin)
	{
		// Same contract as ALLEMAGNE_VERIFIE_IDNR, with the value passed as its getString text.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ETATSUNIS_VERIFIE_EIN", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							594,
							expEin.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ETATSUNIS_VERIFIE_FEI, permet de vérifier le FEI d'un
	 * contribuable des Etats-Unis
	 * 
	 * @param expFei
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet etatsUnis_VerifieFEI(WDObjet expFei)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ETATSUNIS_VERIFIE_FEI", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							592,
							expFei.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ETATS_UNIS_VERIFIE_NUMERO_FISCAL, permet de vérifier le numéro
	 * fiscal d'un contribuable des Etats Unis
	 * 
	 * @param expNumeroFiscal
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet etatsUnis_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ETATS_UNIS_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									598,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ETATSUNIS_VERIFIE_SSN, permet de vérifier le SSN d'un
	 * contribuable des Etats-Unis
	 * 
	 * @param expSsn
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet etatsUnis_VerifieSSN(WDObjet expSsn)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ETATSUNIS_VERIFIE_SSN", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							593,
							expSsn.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction F_CONTENT_TYPE
	 * 
	 * @param expFichier <code>String</code>
	 * @return <code>WDChaine</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet fContentType(String expFichier)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"F_CONTENT_TYPE", //$NON-NLS-1$
				16);
		try
		{
			return new WDChaine(
					WDJNIHelper
							.appelChaineChaine(8,
									533,
									expFichier));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDChaine(e.getReturnValue_String());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction FRANCE_VERIFIE_INSEE
	 * 
	 * @param expBufferSrc
	 * @return <code>WDBooleen</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet france_VerifieINSEE(WDObjet expBufferSrc)
	{
		// A numeric argument is passed through getString without padding, so it is checked exactly
		// as written.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"FRANCE_VERIFIE_INSEE", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							567,
							expBufferSrc.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction FRANCE_VERIFIE_NUMERO_FISCAL, permet de vérifier le numéro
	 * fiscal d'un contribuable français
	 * 
	 * @param expNumeroFiscal
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet france_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"FRANCE_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									595,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction Vérifie le siren
	 * 
	 * @param expBufferSrc
	 * @return <code>WDBooleen</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet france_VerifieSIREN(WDObjet expBufferSrc)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"FRANCE_VERIFIE_SIREN", //$NON-NLS-1$
				16);
		try
		{
			String siteSirenBuffer;

			ValueAccessor val = expBufferSrc
					.checkType(ValueAccessor.class);
			// Only values for which checkType finds a ValueAccessor are padded, so the number
			// 12345 is checked as "000012345". Any other value is passed unchanged, so its leading
			// zeros must already be present.
			if (val != null)
			{
				// valeur numérique : complétée à gauche par des zéros sur 9 caractères
				siteSirenBuffer = StringUtils
						.padLeft(expBufferSrc.getString(), 9, "0"); //$NON-NLS-1$
			}
			else
			{
				siteSirenBuffer = expBufferSrc.getString();
			}
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							566,
							siteSirenBuffer));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}

	}

	/**
	 * Fonction Vérifie la validité du SIRET
	 * 
	 * @param expBufferSrc
	 * @return <code>WDBooleen</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet france_VerifieSIRET(WDObjet expBufferSrc)
	{
		// Unlike FRANCE_VERIFIE_SIREN, no left padding is applied, so a numeric SIRET that lost
		// its leading zeros is checked as it is.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"FRANCE_VERIFIE_SIRET", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							570,
							expBufferSrc.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction GENERE_LOREM
	 * 
	 * @param expMinimum <code>int</code>
	 * @param expMaximum <code>int</code>
	 * @return <code>WDChaine</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet genereLorem(int expMinimum, int expMaximum)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"GENERE_LOREM", //$NON-NLS-1$
				16);
		try
		{
			// -1 means no maximum. The one-argument GENERE_LOREM passes it, and the native call
			// then receives only expMinimum. An explicit maximum of -1 therefore behaves exactly
			// like the one-argument form.
			if (expMaximum != -1)
			{
				return new WDChaine(
						WDJNIHelper
								.appelChaineDeuxEntiers(8,
										537,
										expMinimum, expMaximum));
			}
			else
			{
				return new WDChaine(
						WDJNIHelper
								.appelChaineEntier(8,
										537,
										expMinimum));
			}
		}
		catch (WDJNIException e)
		{
			// Only WDJNIException is handled here, unlike the functions that catch
			// WDBaseException. Anything else leaves the method, after the finally block has closed
			// the context.
			WDErreurManager.traiterErreur(e);
			return new WDChaine(e.getReturnValue_String());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction GENERE_LOREM
	 * 
	 * @param expNombreParagraphe <code>int</code>
	 * @return <code>WDChaine</code>
	 */
	public static WDObjet genereLorem(int expNombreParagraphe)
	{
		return genereLorem(expNombreParagraphe, -1);
	}

	/**
	 * Fonction IBAN_VALIDE
	 * 
	 * @param expIban <code>WDChaine</code>
	 * @return <code>WDBooleen</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet ibanValide(WDObjet expIban)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"IBAN_VALIDE", //$NON-NLS-1$
				16);
		try
		{
			// The IBAN is passed as getString text, without any reformatting on this side.
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(8,
									571,
									expIban.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ITALIE_VERIFIE_CF, permet de vérifier le Codice Fiscale
	 * (numéro fiscal) d'un contribuable italien
	 * 
	 * @param expCf
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet italie_VerifieCF(WDObjet expCf)
	{
		// Same contract as ALLEMAGNE_VERIFIE_IDNR, with the value passed as its getString text.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ITALIE_VERIFIE_CF", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							586,
							expCf.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ITALIE_VERIFIE_IVA, permet de vérifier la TVA d'un
	 * contribuable italien
	 * 
	 * @param expIva
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet italie_VerifieIVA(WDObjet expIva)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ITALIE_VERIFIE_IVA", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							587,
							expIva.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction ITALIE_VERIFIE_NUMERO_FISCAL, permet de vérifier le numéro
	 * fiscal d'un contribuable italien
	 * 
	 * @param expNumeroFiscal
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet italie_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"ITALIE_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									603,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction LANCE_APPLI
	 * 
	 * @param expPathAppli <code>String</code>
	 * @param expFenType   <code>int</code>
	 * @param expAttenteFin <code>int</code>
	 * @param expParametresLigne <code>String</code>
	 * @return <code>WDBooleen</code>
	 */
	public static final WDObjet lanceAppli(String expPathAppli, 
		int expFenType,
		int expAttenteFin,
		String expParametresLigne)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"LANCE_APPLI", //$NON-NLS-1$
				32);
		try
		{ 
			// Waiting for the launched application (expAttenteFin 1) is reported as an error
			// before lancerApplication is reached. The shorter overloads all pass 0, so only an
			// explicit 1 gets here.
			if (expAttenteFin == 1)
			{
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_LANCEMENT_APPLI_MODE_BLOQUANT")); //$NON-NLS-1$
			}

			// Note : le paramètre "expFenType" n'est pas utilisé.

			fr.pcsoft.wdjava.core.utils.WDAppUtils.lancerApplication(expPathAppli);
			// true only means lancerApplication returned without a WDBaseException. The launched
			// application's own result is not observed.
			return new WDBooleen(true);
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}
	
	/**
	 * Fonction LANCE_APPLI
	 * 
	 * @param expPathAppli <code>String</code>
	 * @param expFenType   <code>int</code>
	 * @param expAttenteFin <code>int</code>
	 * @return <code>WDBooleen</code>
	 */
	public static final WDObjet lanceAppli(String expPathAppli, 
		int expFenType,
		int expAttenteFin)
	{
		return lanceAppli(expPathAppli, expFenType, expAttenteFin, null);
	}

	/**
	 * Fonction LANCE_APPLI
	 * 
	 * @param expPathAppli <code>String</code>
	 * @param expFenType   <code>int</code>
	 * @return <code>WDBooleen</code>
	 */
	public static final WDObjet lanceAppli(String expPathAppli, int expFenType)
	{
		// The two-argument form keeps the caller's expFenType and passes expAttenteFin 0.
		return lanceAppli(expPathAppli, expFenType, 0 , null);
	}

	/**
	 * Fonction LANCE_APPLI
	 * 
	 * @param expPathAppli <code>String</code>
	 * @return <code>WDBooleen</code>
	 */
	public static final WDObjet lanceAppli(String expPathAppli)
	{
		// The one-argument form uses expFenType 1 and expAttenteFin 0.
		return lanceAppli(expPathAppli, 1, 0, null);
	}

		/**
	 * Fonction PARTAGE
	 * 
	 * @param expFichier <code>WDObjet</code>
	 * @return <code>WDBooleen</code>
	 */
	public static WDBooleen lancePartage(WDObjet... expFichier)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction("PARTAGE", 32); //$NON-NLS-1$
		try
		{
			// All files are handed over in one call. A call with no arguments passes an empty
			// array, not null.
			fr.pcsoft.wdjava.core.utils.WDAppUtils.partager(expFichier);
			return new WDBooleen(true);
		}
		catch (FileCopyException e)
		{
			// A copy failure becomes a system error carrying both the message and the system
			// message, and the function returns false. Other exception types are not caught here.
			WDErreurManager.declencherErreurSysteme(contexte, e.getMessage(), e.getMesssageSysteme());
			return new WDBooleen(false);
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction LUHN_CALCULE
	 * 
	 * @param expChaine <code>WDChaine</code>
	 * @return <code>WDChaine</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet luhnCalcule(WDObjet expChaine)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"LUHN_CALCULE", //$NON-NLS-1$
				16);
		try
		{
			// A numeric argument raises the AUCUNE_SYNTAXE error, naming LUHN_CALCULE, before the
			// native call.
			if (expChaine instanceof ValueAccessor)
			{
				WDErreurManager
						.declencherErreur(MessageBundles.getErrorMessage("AUCUNE_SYNTAXE", //$NON-NLS-1$
								MessageBundles.getFunctionMessage("LUHN_CALCULE"))); //$NON-NLS-1$
			}
			return new WDChaine(
					WDJNIHelper
							.appelChaineChaine(8,
									544,
									expChaine.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDChaine(e.getReturnValue_String());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction LUHN_VERIFIE
	 * 
	 * @param expChaine <code>WDChaine</code>
	 * @return <code>WDBooleen</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet luhnVerifie(WDObjet expChaine)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"LUHN_VERIFIE", //$NON-NLS-1$
				16);
		try
		{
			// Same check as LUHN_CALCULE: a numeric argument raises AUCUNE_SYNTAXE, naming
			// LUHN_VERIFIE.
			if (expChaine instanceof ValueAccessor)
			{
				WDErreurManager
						.declencherErreur(MessageBundles.getErrorMessage("AUCUNE_SYNTAXE", //$NON-NLS-1$
								MessageBundles.getFunctionMessage("LUHN_VERIFIE"))); //$NON-NLS-1$
			}
			return new WDBooleen(
					WDJNIHelper
							.appelChaineChaine(8,
									545,
									expChaine.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction NUMERIQUE_VERS_ECRITURE_FINANCIERE_CHINOISE
	 * 
	 * @param expNombreNumerique <code>WDChaine</code>
	 * @return <code>WDChaineU</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet numeriqueVersEcritureFinanciereChinoise(WDObjet expNombreNumerique)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction("NUMERIQUE_VERS_ECRITURE_FINANCIERE_CHINOISE", //$NON-NLS-1$
				16);
		try
		{
			// Success and failure both return WDChaineU, so the caller always gets the same type.
			return new WDChaineU(WDJNIHelper.appelChaineChaine(8,
					491 , expNombreNumerique.getString()), 0);
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDChaineU(e.getReturnValue_String(), 0);
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction PAYS_LISTE
	 * 
	 * @param expContinentCode <code>WDObjet</code>
	 * @return liste des pays <code>WDTableauSimple</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet paysListe(WDObjet expContinentCode)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"PAYS_LISTE", //$NON-NLS-1$
				16);
		try
		{
			long[] adrPays;
			// null lists every country, and the no-argument PAYS_LISTE relies on this. A
			// WDContinent is passed by its adresse, and any other value is passed as text.
			if (expContinentCode == null)
			{
				adrPays = WDJNIHelper.appelTableauLong(
						8,
						529);

			}
			else
			{
				// checkType yields null when the value is not a WDContinent, and that sends it to
				// the text branch below.
				WDContinent val = expContinentCode
						.checkType(WDContinent.class);

				if (val != null)
				{
					adrPays = WDJNIHelper
							.appelTableauLongPointeur(8,
									529,
									val.adresse);
				}
				else
				{
					adrPays = WDJNIHelper
							.appelTableauLongChaine(8,
									529,
									expContinentCode.getString());
				}
			}
			return new WDTableauSimple(adrPays, new WDPays.FabriquePays(0));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			// On failure the caller still gets an array, empty and built with the same WDPays
			// factory, never null.
			return new WDTableauSimple(new LinkedList<>(),
					new WDPays.FabriquePays(0));
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction PAYS_LISTE
	 * @return liste des pays <code>WDTableauSimple</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet paysListe()
	{
		return paysListe(null);
	}
	
	/**
	 * Fonction PAYS_RECUPERE
	 * 
	 * @param expCodePays <code>String</code>
	 * @return <code>WDPays</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet paysRecupere(String expCodePays)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"PAYS_RECUPERE", //$NON-NLS-1$
				16);
		try
		{
			long ptrRetour;
			// Same rule as CONTINENT_RECUPERE: a null code selects the argument-less call, and the
			// no-argument PAYS_RECUPERE passes null.
			if (expCodePays != null)
			{
				ptrRetour = WDJNIHelper
						.appelLongChaine(8,
								530,
								expCodePays);
			}
			else
			{
				ptrRetour = WDJNIHelper.appelLong(
						8,
						530);
			}
			return new WDPays(ptrRetour, 0);
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			// As in CONTINENT_RECUPERE, the error result wraps a WDPays built with 0 together with
			// the exception.
			return new ErreurResultat(new WDPays(0), e);
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction PAYS_RECUPERE
	 * 
	 * @return <code>WDPays</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet paysRecupere()
	{
		return paysRecupere(null);
	}

	/**
	 * Fonction PHONETIQUE
	 * 
	 * @param expChaine <code>String</code>
	 * @return <code>WDChaine</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet phonetique(String expChaine)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"PHONETIQUE", //$NON-NLS-1$
				16);
		try
		{
			// expChaine is a raw String, passed unchanged, with no WDObjet conversion.
			return new WDChaine(
					WDJNIHelper.appelChaineChaine(8,
							77,
							expChaine));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDChaine(e.getReturnValue_String());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction RECUPERE_THEME
	 * 
	 * @return <code>WDEntier4</code>
	 */
	public static WDObjet recupereTheme()
	{
		WDContexte contexte = WDContexteFactory.creer("RECUPERE_THEME"); //$NON-NLS-1$
		try
		{
			// Returns 1 when modeNuit is set and 2 otherwise. No other value comes out of this
			// form.
			return new WDEntier4(
					AppContextHolder.instance.modeNuit ? 1 : 2);
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction RECUPERE_THEME
	 * 
	 * @return <code>WDEntier4</code>
	 */
	public static WDObjet recupereTheme(WDObjet expControle)
	{
		WDContexte contexte = WDContexteFactory.creer("RECUPERE_THEME"); //$NON-NLS-1$
		try
		{
			try
			{
				// Here the found control's own isNightMode decides between 1 and 2, so the result
				// can differ from the application-wide modeNuit.
				return new WDEntier4(
						fr.pcsoft.wdjava.ui.utils.ChampUtils.rechercherChamp(expControle, true, true).isNightMode() ? 1 : 2);
			}
			catch (app.error2.SimpleException e)
			{
				// A failed control lookup is turned into a runtime error. If declencherErreur
				// returns, the caller gets null rather than a WDEntier4.
				WDErreurManager.declencherErreur(e.getMessage());
				return null;
			}
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction REEL_VERS_DATE_HEURE
	 * 
	 * @param expReelJulien            <code>double</code>
	 * @param expInclureMillisecondes <code>boolean</code>
	 * @return <code>WDChaine</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet reelVersDateHeure(double expReelJulien,
			boolean expInclureMillisecondes)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"REEL_VERS_DATE_HEURE", //$NON-NLS-1$
				16);
		try
		{
			return new WDChaine(
					WDJNIHelper
							.appelChaineReelBooleen(8,
									494,
									expReelJulien, expInclureMillisecondes));

		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDChaine(e.getReturnValue_String());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction REEL_VERS_DATE_HEURE
	 * 
	 * @param expReelJulien <code>double</code>
	 * @return <code>WDChaine</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet reelVersDateHeure(double expReelJulien)
	{
		// The one-argument form excludes milliseconds, matching DATE_HEURE_VERS_REEL.
		return reelVersDateHeure(expReelJulien, false);
	}

	/**
	 * Fonction SUISSE_VERIFIE_IDE, permet de vérifier que le numéro IDE d'un
	 * contribuable suisse est valide
	 * 
	 * @param expIde
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet suisse_VerifieIDE(WDObjet expIde)
	{
		// Same contract as ALLEMAGNE_VERIFIE_IDNR, with the value passed as its getString text.
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"SUISSE_VERIFIE_IDE", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							578,
							expIde.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction SUISSE_VERIFIE_NAVS, permet de vérifier que le numéro AVS d'un
	 * contribuable suisse est valide
	 * 
	 * @param expNavs
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet suisse_VerifieNAVS(WDObjet expNavs)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"SUISSE_VERIFIE_NAVS", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							575,
							expNavs.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction SUISSE_VERIFIE_NUMERO_FISCAL
	 * 
	 * @param expNumeroFiscal <code>WDChaine</code> Numéro
	 *                        d'assujettissement pour le contribuable suisse
	 *                        dont l'identité est vérifiée
	 * @return WDBooleen 'vrai booléen' si le numéro
	 *         fiscal de ce contribuable suisse est valide, false (faux)
	 *         booléen si son numéro fiscal n'est pas valide.
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet suisse_VerifieNumeroFiscal(
			WDObjet expNumeroFiscal)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"SUISSE_VERIFIE_NUMERO_FISCAL", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper
							.appelBooleenChaine(
									8,
									600,
									expNumeroFiscal.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction SUISSE_VERIFIE_REE, permet de vérifier que le numéro REE d'un
	 * contribuable suisse est valide
	 * 
	 * @param expRee
	 * @return WDBooleen indiquant le résultat du test
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet suisse_VerifieREE(WDObjet expRee)
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"SUISSE_VERIFIE_REE", //$NON-NLS-1$
				16);
		try
		{
			return new WDBooleen(
					WDJNIHelper.appelBooleenChaine(8,
							581,
							expRee.getString()));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDBooleen(e.getReturnValue_boolean());
		}
		finally
		{
			contexte.fermer();
		}
	}

	/**
	 * Fonction VERSION_WINDOWS
	 * 
	 * @return <code>WDChaine</code>
	 */
	@ModuleTarget(ModuleGroup.STD)
	public static WDObjet versionWindows()
	{
		WDContexte contexte = WDContexteFactory.creerPourFonction(
				"VERSION_WINDOWS", //$NON-NLS-1$
				16);
		try
		{
			return new WDChaine(
					WDJNIHelper
							.appelChaine(8,
									235));
		}
		catch (WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
			return new WDChaine(e.getReturnValue_String());
		}
		finally
		{
			contexte.fermer();
		}
	}
}
