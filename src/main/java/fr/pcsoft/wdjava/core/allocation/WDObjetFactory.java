package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDAbstractInstance;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.poo.WDInstanceDynamique;
import fr.pcsoft.wdjava.core.poo.WDInterface;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineSecrete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier1;
import fr.pcsoft.wdjava.core.types.WDEntier2;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDMotDePasseSecurise;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.core.types.WDPoliceWL;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDRectangle;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDUUID;
import fr.pcsoft.wdjava.core.types.WDUUID256;
import fr.pcsoft.wdjava.core.types.WDVariant;

import creator.Creator;
import creator.ObjectCreator;

import view.WebViewHost;
import view.UnwrappedInstance;

import logging.Logger;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import app.config.ValueConverter;
import app.message.MessageBundles;
import raltatec.ArrayCollection;

/**
 * Classe utilitaire permettant l'allocation d'objet en fonction des types WL.
 */
public class WDObjetFactory {
	
	/**
	 * These values are passed as p_typeAllocationObjet to creerElement, which tests them bitwise.
	 * Bit 0x01 requests allocationAuto on dynamic instances, and bit 0x02 requests creerInstance
	 * from the allocator. For example, 3 sets both bits, 2 sets only 0x02 and 1 sets only 0x01.
	 */
	public final static int TYPE_ENTIER_SIMPLE = 1;

	public final static int TYPE_ENTIER_DEUX = 2;

	public final static int TYPE_ENTIER_TROIS = 3;
	
	/**
	 * Cache des membres CREATOR par classe.
	 */
	public static HashMap<Class<? extends WDObjet>,Creator<WDObjet>> creators;
	
	/**
	 * Création d'un objet par son type.
	 * @param p_type Type WL de l'objet.
	 * @return Objet correspondant au type passé en paramètre.
	 */
	public static WDObjet creerObjet(final int p_type) {
		// With a null allocator, object codes (36, 37, 111) give an empty WDInstanceDynamique
		// here.
		return creerElement( p_type, null, TYPE_ENTIER_DEUX );
	}
	
	/**
	 * Création d'un objet depuis une valeur simple
	 * @param p_type Type WL de la valeur simple
	 * @param p_valeur Valeur (type simple)
	 * @return Objet (type complexe), ou la valeur elle-même si le type n'est pas un type simple
	 */
	public static WDObjet creerValeurSimpleDepuisObjet(final int p_type, final WDObjet p_valeur) {
		// Several codes share one class; for example, 5, 9 and 14 all give a WDEntier8. A created
		// object is marked internal.
		WDObjet res;
		switch (p_type) {
			case 2:
			case 6:
				res = new WDEntier1(p_valeur);
				break;
			case 3:
			case 7:
				res = new WDEntier2(p_valeur);
				break;
			case 4:
			case 8:
				res = new WDEntier4(p_valeur);
				break;
			case 5:
			case 9:
			case 14:
				res = new WDEntier8(p_valeur);
				break;
			case 10:
				res = new WDMonetaire(p_valeur);
				break;
			case 12:
				res = new WDReel(p_valeur);
				break;
			case 13:
				res = new WDNumerique(p_valeur);
				break;
			case 17:
			case 19:
				res = new WDChaineA(p_valeur, -1);
				break;
			case 16:
			case 81:
				res = new WDChaineU(p_valeur, 0);
				break;
			case 1:
				res = new WDBooleen(p_valeur);
				break;
			case 28:
			case 30:
				res = new WDBuffer(p_valeur, 0);
				break;
			case 24:
				res = new WDDate(p_valeur);
				break;
			case 25:
				res = new WDHeure(p_valeur);
				break;
			case 26:
				res = new WDDateHeure(p_valeur);
				break;
			case 27:
				res = new WDDuree(p_valeur);
				break;
			case 61:
				res = new WDProcedure(p_valeur);
				break;
			case 154:
				// These two cases pass the UUID read from p_valeur rather than the object itself.
				res = new WDUUID(p_valeur.getUUID());
				break;
			case 155:
				res = new WDUUID256(p_valeur.getUUID256());
				break;
			case 160:
				res = new WDMotDePasseSecurise(p_valeur);
				break;
			case 166:
				res = new WDChaineSecrete(p_valeur);
				break;
			default:
				// An unsupported code returns the input object itself, not a copy, and it is not
				// marked internal.
				Logger.fail("Le type spécfié n'est pas un type simple.");
				return p_valeur;
		}
		res.setInternal( true );
		return res;
	}

	/**
	 * Création d'un objet par son nom avec un allocateur.
	 * @param p_typeWL Type WL de l'objet à créer
	 * @param p_allocateur Allocateur contenant la classe de l'objet à créer
	 * @return Objet correspondant au type passé en paramètre.
	 */
	public static WDObjet creerObjetAllocable(final int p_typeWL, final IWDAllocateur p_allocateur) {
		return creerElement( p_typeWL, p_allocateur, TYPE_ENTIER_DEUX );
	}

	/**
	 * Création d'un compteur de boucle.
	 * @param p_oc Valeur initiale
	 * @return Entier créé
	 */
	public final static WDObjet creerCompteurBoucle_GEN(int p_oc) {
		return creerEntier4(p_oc);
	}

	/**
	 * Création d'une constante chaîne.
	 * @param p_oc Valeur de la constante
	 * @return Chaîne créée
	 */
	public final static WDObjet creerConst_GEN(String p_oc) {
		return creerChaine(p_oc);
	}

	/**
	 * Creates an empty value for a type code without calling setInternal. Codes loaded by class
	 * name (70, 138, 20, 157, 168, 2024, 31) can return null, because creerInstanceParNom returns
	 * null when creation fails. Unknown codes report an error and return an empty WDChaine
	 * instead.
	 */
	public static WDObjet creerElement( final int p_type, final IWDAllocateur p_allocateur, final int p_typeAllocationObjet ) {
		switch (p_type) {
			case 2:
			case 6:
				return new WDEntier1();
			case 3:
			case 7:
				return new WDEntier2();
			case 4:
			case 8:
				return new WDEntier4();
			case 5:
			case 9:
			case 14:
				return new WDEntier8();
			case 10:
				return new WDMonetaire();
			case 12:
				return new WDReel();
			case 13:
				return new WDNumerique();
			case 17:
			case 19:
				return new WDChaineA();
			case 16:
			case 81:
				return new WDChaineU(0, 0);
			case 1:
				return new WDBooleen();
			case 28:
			case 30:
				return new WDBuffer(0, 0);
			case 24:
				return new WDDate();
			case 25:
				return new WDHeure();
			case 26:
				return new WDDateHeure();
			case 27:
				return new WDDuree();
			case 61:
				return new WDProcedure();
			case 70:
				return creerInstanceParNom( "fr.pcsoft.wdjava.database.hf.WDHF_Connexion" );
			case 138:
				return creerInstanceParNom( "fr.pcsoft.wdjava.ui.champs.WDChampWL" );
			case 20:
			case 157:
				return creerInstanceParNom( "fr.pcsoft.wdjava.core.types.database.WDSourceDonnees" );
			case 168:
				return creerInstanceParNom( "fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetreWL" );
			case 2024:
				return creerInstanceParNom( "fr.pcsoft.wdjava.ui.dessin.WDImage" );
			case 65:
				return new WDPoliceWL();
			case 31:
				return creerInstanceParNom( "fr.pcsoft.wdjava.core.types.WDVariant" );
			case 154:
				return new WDUUID();
			case 155:
				return new WDUUID256();
			case 166:
				return new WDChaineSecrete();
			case 160:
				return new WDMotDePasseSecurise();
			case 150:
				return new WDPoint(0, 0);
			case 151:
				return new WDRectangle(0, 0, 0, 0);
			case 36:
			case 37:
			case 111:
				try {
					// Without an allocator there is no class to instantiate, so an untyped dynamic
					// instance is returned.
					if(p_allocateur == null) {
						return new WDInstanceDynamique();
					}
					// For a dynamic allocator, bit 0x01 decides whether allocationAuto runs before
					// the instance is returned.
					if(p_allocateur.isDynamique()) {
						final WDAbstractInstance objet = new WDInstanceDynamique( p_allocateur.getClasseWD() );
						if((p_typeAllocationObjet&0x01)>0) {
							objet.allocationAuto();
						}
						return objet;
					}
					if ((p_typeAllocationObjet&0x02)>0) {
						// Bit 0x02 lets the allocator build the object itself. A null result falls
						// back to an empty dynamic instance.
						final WDObjet objet = p_allocateur.creerInstance();
						// on s'assure que l'on puisse créer une instance
						if(objet == null) {
							return new WDInstanceDynamique();
						}

						// A WebViewHost result whose allocator class is not an UnwrappedInstance is wrapped
						// in a WDInstance. Anything else is returned as built.
						if( !UnwrappedInstance.class.isAssignableFrom( p_allocateur.getClasseWD() ) && !UnwrappedInstance.class.isAssignableFrom( p_allocateur.getClasseWD() ) && ( objet instanceof WebViewHost ) ) {
							return new WDInstance((WebViewHost)objet);
						}
						return objet;
					}
					// Used when the allocator is static and bit 0x02 is clear.
					return new WDInstance( p_allocateur.getClasseWD() );
				} catch (Exception e) {
					// Any exception in this branch is reported and replaced by an empty WDChaine,
					// so this branch never returns null.
					WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_TYPE_ELEMENT_TABLEAU"));
					return new WDChaine();
				}
			case 153:
				// This case sits outside the try block, so p_allocateur must be non-null here or
				// the exception reaches the caller.
				return new WDInterface(p_allocateur.getClasseWD());
			default:
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERREUR_TYPE_ELEMENT_TABLEAU_2", ValueConverter.getTypeName(p_type)));
				return new WDChaine();
		}
	}

	/**
	 * Création d'une valeur simple depuis une chaine
	 * @param p_type Type WL à créer
	 * @param p_valeur Valeur à intégrer
	 * @return Objet correspondant, sinon null
	 */
	public final static WDObjet creerValeurSimpleDepuisChaine(final int p_type, final String p_valeur) {
		// Uses the same code-to-class mapping as creerValeurSimpleDepuisObjet, but builds from a
		// string and covers fewer codes (27, 154, 155, 160 and 166 are absent). Unknown codes
		// return null rather than the input.
		WDObjet res;
		switch (p_type) {
			case 2:
			case 6:
				res = new WDEntier1(p_valeur);
				break;
			case 3:
			case 7:
				res = new WDEntier2(p_valeur);
				break;
			case 4:
			case 8:
				res = new WDEntier4(p_valeur);
				break;
			case 5:
			case 9:
			case 14:
				res = new WDEntier8(p_valeur);
				break;
			case 10:
				res = new WDMonetaire(p_valeur);
				break;
			case 12:
				res = new WDReel(p_valeur);
				break;
			case 13:
				res = new WDNumerique(p_valeur);
				break;
			case 17:
			case 19:
				res = new WDChaineA(p_valeur, -1);
				break;
			case 16:
			case 81:
				res = new WDChaineU(p_valeur, 0);
				break;
			case 1:
				res = new WDBooleen(p_valeur);
				break;
			case 28:
			case 30:
				res = new WDBuffer(p_valeur, 0);
				break;
			case 24:
				res = new WDDate(p_valeur);
				break;
			case 25:
				res = new WDHeure(p_valeur);
				break;
			case 26:
				res = new WDDateHeure(p_valeur);
				break;
			case 61:
				res = new WDProcedure(p_valeur);
				break;
			default:
				Logger.fail("Le type spécfié n'est pas un type simple.");
				return null;
		}
		res.setInternal( true );
		return res;
	}

	/**
	 * Création d'une instance d'une classe donnée par un nom qualifié.
	 * @param p_nom Nom qualifié de la classe dont on souhaite créer une instance
	 * @return Instance créée
	 */
	@SuppressWarnings("unchecked")
	public final static WDObjet creerInstanceParNom(final String p_nom) {
		// A missing class or a failed creation is logged and gives null.
		try {
			return creerInstanceDeClasse((Class<WDObjet>)Class.forName(p_nom));
		} catch (final Exception e) {
			Logger.logError("Impossible de créer une instance de la classe "+p_nom, e);
			return null;
		}
	}

	/**
	 * Création d'une instance d'une classe donnée par un nom qualifié, à partir d'un identifiant.
	 * @param p_nom	Nom qualifié de la classe dont on souhaite créer une instance
	 * @param p_id Identifiant de l'objet (0 si aucun).
	 * @return Instance créée
	 */
	@SuppressWarnings("unchecked")
	public static WDObjet creerInstanceJni(final String p_nom, long p_id) {
		// Uses the class's CREATOR when present. Otherwise the class needs a public constructor
		// taking a Long. An id of 0 means none and is passed as a null Long. Any failure is logged
		// and returns null.
		try {
			final Class<WDObjet> classeObjetAallouer = (Class<WDObjet>)Class.forName(p_nom);
			final Creator<WDObjet> creator = getCreator(classeObjetAallouer);
			Logger.checkNotNull(creator, "Le dino JNI ne possède pas de membre CREATOR");
			if(creator==null) {
				final Constructor<?> constructeur = Class.forName(p_nom).getConstructor( Long.class );
				if(p_id!=0) {
					return (WDObjet)constructeur.newInstance(p_id);
				}
				return (WDObjet)constructeur.newInstance((Long)null);				
			}
			if(p_id!=0) {
				// createWithId needs the CREATOR to be an ObjectCreator. If it is not, the cast
				// fails, is caught below, and null is returned.
				return ( (ObjectCreator<WDObjet>)creator ).createWithId(p_id);
			}
			return ( (ObjectCreator<WDObjet>)creator ).create();
		} catch (final Exception e) {
			Logger.logError("Impossible de créer une instance de la classe "+p_nom, e);
			return null;
		}
	}


	/**
	 * Création d'un booléen.
	 * @param p_valeur Valeur de l'initialisation.
	 */
	public static WDBooleen creerBooleen(final boolean p_valeur) {
		final WDBooleen b = new WDBooleen(p_valeur);
		b.setInternal( true );
		return b;
	}

	public static WDBuffer creerBuffer(final byte[] p_valeur) {
		final WDBuffer b = new WDBuffer(p_valeur, 0);
		b.setInternal( true );
		return b;
	}
	/**
	 * Création d'une chaine (la chaine créée est celle qui est la plus compatible par rapport à "p_valeurRef").<br>
	 * Cela signifie que si :<br>
	 * <ul>
	 * <li>"p_valeurRef" est une chaine Unicode, la chaine créée sera issue de la classe WDChaineU</li>
	 * <li>"p_valeurRef" est une chaine ANSI, la chaine créée sera issue de la classe WDChaineA</li>
	 * <li>sinon, la chaine créée dépend du contexte d'exécution</li>
	 * </ul>
	 * @param p_valeurInit Valeur servant à l'initialisation de la chaine.
	 * @param p_valeurRef Valeur servant à déterminer le type de la chaine de sortie.
	 * @return		La chaine de sortie sera la plus compatible (dans le type) avec la variable "p_valeurRef".
	 */
	public final static WDChaine creerChaineCompatible(final String p_valeurInit, final WDObjet p_valeurRef) {
		// p_valeurRef must be non-null because checkType is called on it. The ANSI result keeps
		// the reference's code page.
		WDChaine chaine = null;
		final WDChaineA chA = p_valeurRef.checkType(WDChaineA.class);
		if (chA != null) {
			// Ansi -> Ansi
			final WDChaineA t = new WDChaineA(p_valeurInit, chA.getCodePage());
			t.setInternal( true );
			chaine = t;
		} else {
			final WDChaineU chU = p_valeurRef.checkType(WDChaineU.class);
			if (chU != null) {
				// Uni -> Uni
				final WDChaineU t = new WDChaineU(p_valeurInit, 0);
				t.setInternal( true );
				chaine = t;
			} else {
				//Autre -> selon le contexte
				chaine = creerChaine(p_valeurInit);
			}
		}
		return chaine;
	}

	/**
	 * Création d'une chaine (la chaine créée est celle qui est la plus compatible par rapport à "p_valeurRef")<br>
	 * Cela signifie que si :<br>
	 * <ul>
	 * <li>"p_valeurRef" est une chaine Unicode, la chaine créée sera issue de la classe WDChaineU</li>
	 * <li>"p_valeurRef" est une chaine ANSI, la chaine créée sera issue de la classe WDChaineA</li>
	 * <li>sinon, un buffer est créé</li>
	 * </ul>
	 * @param p_valeurInit Valeur servant à l'initialisation de la chaine.
	 * @param p_valeurRef Valeur servant à déterminer le type de la chaine de sortie.
	 * @return		La chaine de sortie sera la plus compatible (dans le type) avec la variable "p_valeurRef".
	 */
	public final static WDChaine creerChaineCompatibleOctets(final byte[] p_valeurInit, final WDObjet p_valeurRef) {
		WDChaine chaine = null;
		final WDChaineA chA = p_valeurRef.checkType(WDChaineA.class);
		if (chA != null) {
			// Ansi -> Ansi
			final WDChaineA t = new WDChaineA(p_valeurInit, -1);
			t.setInternal( true );
			chaine = t;
		} else {
			final WDChaineU chU = p_valeurRef.checkType(WDChaineU.class);
			if (chU != null) {
				// Uni -> Uni
				final WDChaineU t = new WDChaineU(p_valeurInit, 0);
				t.setInternal( true );
				chaine = t;
			} else {
				//Autre -> Buffer
				chaine = creerBuffer(p_valeurInit);
			}
		}
		return chaine;
	}

	/**
	 * Création d'une variable à partir d'une valeur.
	 * @param p_valeur Valeur de l'initialisation.
	 */
	public static WDEntier8 creerEntier8(final long p_valeur) {
		final WDEntier8 r = new WDEntier8(p_valeur);
		r.setInternal( true );
		return r;
	}

	public static WDReel creerReel(final double p_valeur) {
		final WDReel r = new WDReel(p_valeur);
		r.setInternal( true );
		return r;
	}

	/**
	 * Récupération (avec mise en cache) du membre CREATOR d'une classe donnée.
	 * @param p_classeWD Classe dont on souhaite récupérer le créateur
	 * @return Créateur de la classe donnée (sinon null)
	 */
	public static Creator<WDObjet> getCreator(final Class<? extends WDObjet> p_classeWD) {
		// The cache is created on first use. A class without a public static CREATOR field, or any
		// reflection error, gives null and caches nothing, so the lookup runs again on the next
		// call. A CREATOR field holding null is stored but read back as a miss.
		try {
			if(creators==null) {
				creators = new HashMap<Class<? extends WDObjet>, Creator<WDObjet>>();
			}
			Creator<WDObjet> CREATOR = creators.get( p_classeWD );
			if(CREATOR==null) {
				@SuppressWarnings("unchecked")
				final Creator<WDObjet> fieldCreator = (Creator<WDObjet>)p_classeWD.getField("CREATOR").get(null);
				CREATOR=fieldCreator;
				creators.put( p_classeWD, fieldCreator );
			}
			return CREATOR;
		} catch (final Exception e) {
			return null;
		}
	}

	/**
	 * Création d'un tableau associatif par introspection.
	 * @param p_capacite Premier paramètre entier du constructeur.
	 * @param p_typeWD Deuxième paramètre entier du constructeur.
	 * @param p_typeWLContenu Type WL du contenu.
	 * @param p_allocateurContenu Allocateur du contenu.
	 * @return L'instance du tableau associatif créé, sinon null.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public final static ArrayCollection creerTableauAssociatif(final int p_capacite, final int p_typeWD, final int p_typeWLContenu, final IWDAllocateur p_allocateurContenu) {
		// The constructor is not public, so setAccessible must precede newInstance. The arguments
		// are the capacity, a null WDObjet, p_typeWD, a fixed 16, the content type and the
		// allocator. Any failure is logged and gives null.
		try {
			final Class classeTab = Class.forName( "fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif" );
			java.lang.reflect.Constructor constr = classeTab.getDeclaredConstructor( int.class, WDObjet.class, int.class, int.class, int.class, IWDAllocateur.class );
			constr.setAccessible( true );
			// Appel du constructeur non public par introspection.
			return (ArrayCollection)constr.newInstance( p_capacite, null, p_typeWD, 16, p_typeWLContenu, p_allocateurContenu );
		} catch (final Exception e) {
			Logger.logError("Impossible de créer l'instance de WDTableauAssociatif par introspection.", e);
		}		
		return null;
	}

	/**
	 * Création d'un tableau simple par introspection.
	 * @param p_contenu Dimensions du tableau simple.
	 * @param p_typeWLContenu Type WL du contenu.
	 * @param p_allocateurElements Allocateur des éléments (sinon null).
	 * @return L'instance du tableau simple créé, sinon null.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public final static ArrayCollection creerTableauSimple(final int[] p_contenu, final int p_typeWLContenu, final IWDAllocateur p_allocateurElements) {
		// The first argument is the dimension count taken from p_contenu; for example, {3, 4}
		// passes 2 followed by the array. A null p_contenu throws inside the try and so gives
		// null.
		try {
			final Class classeTab = Class.forName( "fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple" );
			java.lang.reflect.Constructor constr = classeTab.getDeclaredConstructor( int.class, int[].class, int.class, int.class, IWDAllocateur.class );
			constr.setAccessible( true );
			// Appel du constructeur non public par introspection.
			return (ArrayCollection)constr.newInstance( p_contenu.length, p_contenu, 0, p_typeWLContenu, p_allocateurElements );
		} catch (final Exception e) {
			Logger.logError("Impossible de créer l'instance de WDTableauSimple par introspection.", e);
		}
		return null;
	}

	public static final boolean sontAllocateursEquivalents( final IWDAllocateur p_alloc1, final IWDAllocateur p_alloc2 ) {
		// Two null allocators are equivalent, but one null and one non-null are not.
		if( p_alloc1 == null || p_alloc2 == null ) {
			return p_alloc1 == null && p_alloc2 == null;
		}
		if( p_alloc1.getTypeWL() == p_alloc2.getTypeWL() ) {
			if( p_alloc1.isDynamique() == p_alloc2.isDynamique() ) {
				// The type, the dynamic flag and the class must all match. The first allocator's
				// getClasseWD() must not be null, because equals is called on it.
				if( p_alloc1.getClasseWD().equals( p_alloc2.getClasseWD() ) ) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Création d'une instance d'une classe donnée.
	 * @param p_classeInstance Classe dont on souhaite l'instance
	 * @return Instance créée
	 */
	public static WDObjet creerInstanceDeClasse(final Class<? extends WDObjet> p_classeInstance) {
		// Prefers the CREATOR member and otherwise falls back to the no-argument constructor. A
		// failure in that fallback is logged and gives null.
		final Creator<WDObjet> creator = getCreator(p_classeInstance);
		Logger.checkNotNull(creator, "La classe ne possède pas de membre CREATOR.");
		if(creator==null) {
			try {
				return p_classeInstance.newInstance();
			} catch (final Exception e) {
				Logger.logError("Impossible de créer une instance de la classe "+p_classeInstance.getName(), e);
				return null;
			}
		}
		return creator.create();
	}
	
	/**
	 * Création d'une chaine dont le type dépend du contexte d'exécution :<br>
	 * une WDChaineA en mode ANSI, sinon une WDChaineU.
	 * @param p_valeurInit Valeur servant à l'initialisation de la chaine.
	 * @return La chaine créée.
	 */
	public static WDChaine creerChaine(final String p_valeurInit) {
		// The mode is read from the current call context on each call, so the same input can give
		// different classes in different contexts.
		if (WDAppelContexte.getContexte().isModeAnsi()) {
			final WDChaineA chaine = new WDChaineA(p_valeurInit, -1);
			chaine.setInternal( true );
			return chaine;
		}
		final WDChaineU chaine = new WDChaineU(p_valeurInit, 0);
		chaine.setInternal( true );
		return chaine;
	}

	/**
	 * Création d'un entier 4 octets.
	 * @param p_valeurInit Valeur servant à l'initialisation de l'objet.
	 */
	public static WDEntier4 creerEntier4(final int p_valeurInit) {
		final WDEntier4 entier = new WDEntier4(p_valeurInit);
		entier.setInternal( true );
		return entier;
	}

	/**
	 * Création d'un objet WLangage par son type avec sa valeur par défaut.
	 * @param p_typeWl	Type WLangage de la valeur à créer
	 * @return			valeur correspondant au type donné, sinon null
	 */
	public static WDObjet creerValeurParDefaut(final int p_typeWl) {
		// Only value types are covered: 31 builds a WDVariant directly rather than by name, and
		// object codes are absent. Unknown codes return null. The result is marked internal.
		WDObjet res;
		switch(p_typeWl){
			case 2:
			case 6:
				res = new WDEntier1();
				break;
			case 3:
			case 7:
				res = new WDEntier2();
				break;
			case 4:
			case 8:
				res = new WDEntier4();
				break;
			case 5:
			case 9:
			case 14:
				res = new WDEntier8();
				break;
			case 10:
				res = new WDMonetaire();
				break;
			case 12:
				res = new WDReel();
				break;
			case 13:
				res = new WDNumerique();
				break;
			case 17:
			case 19:
				res = new WDChaineA();
				break;
			case 16:
			case 81:
				res = new WDChaineU(0, 0);
				break;
			case 1:
				res = new WDBooleen();
				break;
			case 28:
			case 30:
				res = new WDBuffer(0, 0);
				break;
			case 24:
				res = new WDDate();
				break;
			case 25:
				res = new WDHeure();
				break;
			case 26:
				res = new WDDateHeure();
				break;
			case 61:
				res = new WDProcedure();
				break;
			case 154:
				res = new WDUUID();
				break;
			case 155:
				res = new WDUUID256();
				break;
			case 150:
				res = new WDPoint(0, 0);
				break;
			case 151:
				res = new WDRectangle(0, 0, 0, 0);
				break;
			case 31:
				res = new WDVariant();
				break;
			case 166:
				res = new WDChaineSecrete();
				break;
			case 160:
				res = new WDMotDePasseSecurise();
				break;
			default:
				Logger.fail("Le type spécfié n'est pas un type simple.");
				return null;
		}
		res.setInternal( true );
		return res;
	}

	/**
	 * Long counters and constants become 8-byte integers, while int ones go through creerEntier4.
	 */
	public final static WDObjet creerCompteurBoucle_GEN(long p_oc) {
		return creerEntier8(p_oc);
	}

	public final static WDObjet creerConst_GEN(int p_oc) {
		return creerEntier4(p_oc);
	}

	public final static WDObjet creerConst_GEN(long p_oc) {
		return creerEntier8(p_oc);
	}

	public final static WDObjet creerConst_GEN(double p_oc) {
		return creerReel(p_oc);
	}

	public final static WDObjet creerConst_GEN(boolean p_oc) {
		return creerBooleen(p_oc);
	}
}
