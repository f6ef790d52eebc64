/*
 * Holds one strategy record as 27 typed members and exposes them to the runtime in two ways.
 * getMembreByIndex fills a member descriptor for an index, and getMembreByName returns the member
 * object for a name. Both follow the same order: the seven header members, then five members per
 * leg for legs 1 to 4. An index or name this class does not know is passed on to WDStructure.
 * getEnsemble and getProjet both go through the GWDPIB_Folio_Mobile singleton, so the project must
 * be created before either is called.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * A mobile strategy as the web service returns it: symbol, comment, author, time stamp, code and
 * name of the strategy, average cost, then for each of its 4 legs the coefficient, symbol,
 * expiration, strike and type ("S", "P"...). Members are reached by index 0 to 26 or by
 * lower-case name.
 */
public class GWDCSTStrategieMob extends WDStructure
{
	/**
	 * Every member is created together with its field, so a new structure never holds a null
	 * member. The descriptors and name lookups below always return a live object that callers can
	 * read or assign into.
	 */
	public WDObjet  mWD_Symbol       = new WDChaineU(0, 0) ;
	public WDObjet  mWD_Comment      = new WDChaineU(0, 0) ;
	public WDObjet  mWD_Pseudo       = new WDChaineU(0, 0) ;
	/**
	 * The time stamp is the only member that holds both a date and a time. Each leg's expiration
	 * is a plain date.
	 */
	public WDObjet  mWD_TimeStamp    = new WDDateHeure() ;
	public WDObjet  mWD_Code_Strat   = new WDChaineU(0, 0) ;
	public WDObjet  mWD_NomStrat     = new WDChaineU(0, 0) ;
	/**
	 * This is the last header member (index 6). The leg members that follow start at index 7.
	 */
	public WDObjet  mWD_AverageCost  = new WDReel() ;
	/**
	 * Each leg has five members in a fixed order: coefficient (4-byte integer), symbol, expiration
	 * date, strike (real) and type. The first member of leg n is at index 7 + 5 * (n - 1), so leg
	 * 3 starts at 7 + 10 = 17 and leg 4 ends at 22 + 4 = 26.
	 */
	public WDObjet  mWD_CoefX_1      = new WDEntier4() ;
	public WDObjet  mWD_SymbolX_1    = new WDChaineU(0, 0) ;
	public WDObjet  mWD_ExpirationX_1= new WDDate() ;
	public WDObjet  mWD_StrikeX_1    = new WDReel() ;
	public WDObjet  mWD_TypeX_1      = new WDChaineU(0, 0) ;
	public WDObjet  mWD_CoefX_2      = new WDEntier4() ;
	public WDObjet  mWD_SymbolX_2    = new WDChaineU(0, 0) ;
	public WDObjet  mWD_ExpirationX_2= new WDDate() ;
	public WDObjet  mWD_StrikeX_2    = new WDReel() ;
	public WDObjet  mWD_TypeX_2      = new WDChaineU(0, 0) ;
	public WDObjet  mWD_CoefX_3      = new WDEntier4() ;
	public WDObjet  mWD_SymbolX_3    = new WDChaineU(0, 0) ;
	public WDObjet  mWD_ExpirationX_3= new WDDate() ;
	public WDObjet  mWD_StrikeX_3    = new WDReel() ;
	public WDObjet  mWD_TypeX_3      = new WDChaineU(0, 0) ;
	public WDObjet  mWD_CoefX_4      = new WDEntier4() ;
	public WDObjet  mWD_SymbolX_4    = new WDChaineU(0, 0) ;
	public WDObjet  mWD_ExpirationX_4= new WDDate() ;
	public WDObjet  mWD_StrikeX_4    = new WDReel() ;
	public WDObjet  mWD_TypeX_4      = new WDChaineU(0, 0) ;

	/**
	 * The set comes from the project singleton, so every instance of this structure reports the
	 * same set.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}


	/**
	 * Points vMembre at the field for vIndex and returns true when the index is one of this
	 * class's 27 members. The result for any other index comes from the parent class.
	 */
	@Override
	public boolean getMembreByIndex(int vIndex, WDClasse.Membre vMembre)
	{
		// Each case sets the same flags: not static, serialisable, no serialisation name, no
		// mapping, copy options 0, not associated and not a unique key. Only the reference and the
		// two names change from case to case, so a new member needs a case with those three values
		// changed.
		switch(vIndex)
		{
			case 0:
				// m_refMembre holds the field object itself, not a copy, so a value written
				// through the descriptor lands in this structure's field.
				vMembre.m_refMembre = mWD_Symbol;
				// m_strNomMembre is the Java field name, and m_strNomMembreWL is the same name
				// without its mWD_ prefix. getMembreByName matches the WL name in lower case, for
				// example "symbol".
				vMembre.m_strNomMembre = "mWD_Symbol";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "Symbol";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 1:
				vMembre.m_refMembre = mWD_Comment;
				vMembre.m_strNomMembre = "mWD_Comment";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "Comment";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 2:
				vMembre.m_refMembre = mWD_Pseudo;
				vMembre.m_strNomMembre = "mWD_Pseudo";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "Pseudo";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 3:
				vMembre.m_refMembre = mWD_TimeStamp;
				vMembre.m_strNomMembre = "mWD_TimeStamp";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "TimeStamp";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 4:
				vMembre.m_refMembre = mWD_Code_Strat;
				vMembre.m_strNomMembre = "mWD_Code_Strat";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "Code_Strat";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 5:
				vMembre.m_refMembre = mWD_NomStrat;
				vMembre.m_strNomMembre = "mWD_NomStrat";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "NomStrat";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			// Index 6, the average cost, is the only real-valued member outside the legs.
			case 6:
				vMembre.m_refMembre = mWD_AverageCost;
				vMembre.m_strNomMembre = "mWD_AverageCost";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "AverageCost";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			// Index 7 opens leg 1 with its coefficient. The leg's symbol, expiration, strike and
			// type follow at indexes 8 to 11.
			case 7:
				vMembre.m_refMembre = mWD_CoefX_1;
				vMembre.m_strNomMembre = "mWD_CoefX_1";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "CoefX_1";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 8:
				vMembre.m_refMembre = mWD_SymbolX_1;
				vMembre.m_strNomMembre = "mWD_SymbolX_1";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "SymbolX_1";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 9:
				vMembre.m_refMembre = mWD_ExpirationX_1;
				vMembre.m_strNomMembre = "mWD_ExpirationX_1";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "ExpirationX_1";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 10:
				vMembre.m_refMembre = mWD_StrikeX_1;
				vMembre.m_strNomMembre = "mWD_StrikeX_1";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "StrikeX_1";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 11:
				vMembre.m_refMembre = mWD_TypeX_1;
				vMembre.m_strNomMembre = "mWD_TypeX_1";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "TypeX_1";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			// Index 12 opens leg 2, five places after leg 1's coefficient at 7.
			case 12:
				vMembre.m_refMembre = mWD_CoefX_2;
				vMembre.m_strNomMembre = "mWD_CoefX_2";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "CoefX_2";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 13:
				vMembre.m_refMembre = mWD_SymbolX_2;
				vMembre.m_strNomMembre = "mWD_SymbolX_2";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "SymbolX_2";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 14:
				vMembre.m_refMembre = mWD_ExpirationX_2;
				vMembre.m_strNomMembre = "mWD_ExpirationX_2";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "ExpirationX_2";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 15:
				vMembre.m_refMembre = mWD_StrikeX_2;
				vMembre.m_strNomMembre = "mWD_StrikeX_2";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "StrikeX_2";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 16:
				vMembre.m_refMembre = mWD_TypeX_2;
				vMembre.m_strNomMembre = "mWD_TypeX_2";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "TypeX_2";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			// Index 17 opens leg 3.
			case 17:
				vMembre.m_refMembre = mWD_CoefX_3;
				vMembre.m_strNomMembre = "mWD_CoefX_3";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "CoefX_3";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 18:
				vMembre.m_refMembre = mWD_SymbolX_3;
				vMembre.m_strNomMembre = "mWD_SymbolX_3";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "SymbolX_3";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 19:
				vMembre.m_refMembre = mWD_ExpirationX_3;
				vMembre.m_strNomMembre = "mWD_ExpirationX_3";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "ExpirationX_3";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 20:
				vMembre.m_refMembre = mWD_StrikeX_3;
				vMembre.m_strNomMembre = "mWD_StrikeX_3";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "StrikeX_3";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 21:
				vMembre.m_refMembre = mWD_TypeX_3;
				vMembre.m_strNomMembre = "mWD_TypeX_3";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "TypeX_3";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			// Index 22 opens leg 4, whose type at 26 is the last member of this class.
			case 22:
				vMembre.m_refMembre = mWD_CoefX_4;
				vMembre.m_strNomMembre = "mWD_CoefX_4";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "CoefX_4";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 23:
				vMembre.m_refMembre = mWD_SymbolX_4;
				vMembre.m_strNomMembre = "mWD_SymbolX_4";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "SymbolX_4";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 24:
				vMembre.m_refMembre = mWD_ExpirationX_4;
				vMembre.m_strNomMembre = "mWD_ExpirationX_4";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "ExpirationX_4";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 25:
				vMembre.m_refMembre = mWD_StrikeX_4;
				vMembre.m_strNomMembre = "mWD_StrikeX_4";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "StrikeX_4";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 26:
				vMembre.m_refMembre = mWD_TypeX_4;
				vMembre.m_strNomMembre = "mWD_TypeX_4";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "TypeX_4";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			// Any other index is shifted down by this class's member count before it is passed to
			// the parent, so index 27 asks WDStructure for its index 0. A negative index is
			// shifted too, so -1 becomes -28. Adding or removing a member here means changing 27
			// as well.
			default:
				return super.getMembreByIndex(vIndex - 27, vMembre);
		}
	}


	/**
	 * Returns the member whose WL name, in lower case, equals vsNom. Names are compared with
	 * String.equals, so the match is exact and case-sensitive: "Symbol" does not match here and
	 * goes to the parent class. vsNom must not be null, because the first comparison calls equals
	 * on it.
	 */
	@Override
	public WDObjet getMembreByName(String vsNom)
	{
		// The names are tested in member order, and the first match returns at once. No two names
		// are equal, so the order does not change the result.
		if(vsNom.equals("symbol"))
		{
			return mWD_Symbol;
		}
		if(vsNom.equals("comment"))
		{
			return mWD_Comment;
		}
		if(vsNom.equals("pseudo"))
		{
			return mWD_Pseudo;
		}
		if(vsNom.equals("timestamp"))
		{
			return mWD_TimeStamp;
		}
		if(vsNom.equals("code_strat"))
		{
			return mWD_Code_Strat;
		}
		if(vsNom.equals("nomstrat"))
		{
			return mWD_NomStrat;
		}
		if(vsNom.equals("averagecost"))
		{
			return mWD_AverageCost;
		}
		// The leg names end in _1 to _4 after the lower-cased field name, so "strikex_3" gives leg
		// 3's strike.
		if(vsNom.equals("coefx_1"))
		{
			return mWD_CoefX_1;
		}
		if(vsNom.equals("symbolx_1"))
		{
			return mWD_SymbolX_1;
		}
		if(vsNom.equals("expirationx_1"))
		{
			return mWD_ExpirationX_1;
		}
		if(vsNom.equals("strikex_1"))
		{
			return mWD_StrikeX_1;
		}
		if(vsNom.equals("typex_1"))
		{
			return mWD_TypeX_1;
		}
		if(vsNom.equals("coefx_2"))
		{
			return mWD_CoefX_2;
		}
		if(vsNom.equals("symbolx_2"))
		{
			return mWD_SymbolX_2;
		}
		if(vsNom.equals("expirationx_2"))
		{
			return mWD_ExpirationX_2;
		}
		if(vsNom.equals("strikex_2"))
		{
			return mWD_StrikeX_2;
		}
		if(vsNom.equals("typex_2"))
		{
			return mWD_TypeX_2;
		}
		if(vsNom.equals("coefx_3"))
		{
			return mWD_CoefX_3;
		}
		if(vsNom.equals("symbolx_3"))
		{
			return mWD_SymbolX_3;
		}
		if(vsNom.equals("expirationx_3"))
		{
			return mWD_ExpirationX_3;
		}
		if(vsNom.equals("strikex_3"))
		{
			return mWD_StrikeX_3;
		}
		if(vsNom.equals("typex_3"))
		{
			return mWD_TypeX_3;
		}
		if(vsNom.equals("coefx_4"))
		{
			return mWD_CoefX_4;
		}
		if(vsNom.equals("symbolx_4"))
		{
			return mWD_SymbolX_4;
		}
		if(vsNom.equals("expirationx_4"))
		{
			return mWD_ExpirationX_4;
		}
		if(vsNom.equals("strikex_4"))
		{
			return mWD_StrikeX_4;
		}
		if(vsNom.equals("typex_4"))
		{
			return mWD_TypeX_4;
		}
		// A name not matched above goes to the parent class, in the same way that an unknown index
		// is handed on in getMembreByIndex.
		return super.getMembreByName(vsNom);
	}


	@Override
	public WDProjet getProjet()
	{
		// Returns the same project singleton that getEnsemble reads its shared set from.
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public int getModeContexteHF()
	{
		// Returns 1, the same value that the other structures in this package return.
		return 1;
	}
}
// Fin de classe
