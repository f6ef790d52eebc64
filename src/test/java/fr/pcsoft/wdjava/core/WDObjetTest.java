/*
 * Exercises the WL value types through their shared WDObjet operations. Covers comparisons under
 * different flags, and conversions between numbers, text, dates and booleans. Also covers
 * one-based substrings, simple and associative arrays, structure members, for-each walks, the
 * error flag and error contexts, the code context, and callbacks found by procedure name. A small
 * structure class and its allocator are reused by the array and for-each tests. Several tests read
 * global state, the error flag and the current call context, so the order of calls within each
 * test matters.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import error.GlobalErrorState;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDNumerique;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WDObjetTest
{
	/** A structure written as the generated ones are: members by index and by folded name. */
	public static class Strat extends WDStructure
	{
		public WDObjet mWD_nNum = new WDEntier4();
		public WDObjet mWD_sAbrev = new WDChaineU(0, 0);

		/**
		 * Indexes past this class's two members go to the parent shifted by 2, so numbering
		 * continues through the class chain. The WL name keeps its accent.
		 */
		@Override
		public boolean getMembreByIndex(int i, WDClasse.Membre m)
		{
			switch (i)
			{
				case 0: m.m_refMembre = mWD_nNum; m.m_strNomMembreWL = "nNum"; return true;
				case 1: m.m_refMembre = mWD_sAbrev; m.m_strNomMembreWL = "sAbrév"; return true;
				default: return super.getMembreByIndex(i - 2, m);
			}
		}

		/**
		 * Only folded names match here, lowercase and without accents. The structure test shows
		 * that "SABRÉV" still reaches sAbrev, so the caller folds the name first.
		 */
		@Override
		public WDObjet getMembreByName(String nom)
		{
			if (nom.equals("nnum")) return mWD_nNum;
			if (nom.equals("sabrev")) return mWD_sAbrev;
			// Unknown names go to the parent. The structure test expects an exception whose
			// message contains the unknown name.
			return super.getMembreByName(nom);
		}
	}

	/**
	 * Allocator used by the associative array and the two-element array to create a Strat for each
	 * new element.
	 */
	static final IWDAllocateur STRAT = new IWDAllocateur()
	{
		public WDObjet creerInstance() { return new Strat(); }
		public Class getClasseWD() { return Strat.class; }
		public int getTypeWL() { return 36; }
		public boolean isDynamique() { return false; }
	};

	@Test
	public void comparisonsFollowTheirFlags()
	{
		WDObjet s = new WDChaineU("  Élan ");
		// Under flag 0 the surrounding spaces and the accent make the texts differ, while
		// COMPARAISON_SOUPLE ignores them and the case.
		assertFalse(s.opEgal("elan", 0));
		assertTrue(s.opEgal("elan", WDObjet.COMPARAISON_SOUPLE));
		// Flag 1 treats an empty text as equal to spaces, and in the prefix check at the end of
		// this test it ignores case.
		assertTrue(new WDChaineU("").opEgal("  ", 1));
		// A number against a text that writes one compares as numbers, two texts as texts.
		assertTrue(new WDEntier4(10).opSup("9"));
		// Two texts compare as text, character by character, so "10" sorts before "9".
		assertTrue(new WDChaineU("10").opInf(new WDChaineU("9")));
		// A boolean compared with 1 gives true, which in turn equals another true.
		assertTrue(new WDBooleen(true).opEgal(new WDBooleen(true).opEgal(1, 0), 0));
		assertTrue(new WDChaineU("abc").opDiff(""));
		// An empty variant is not equal to 0 but is equal to NULL.
		assertFalse(new WDVariant().opEgal(0, 0));
		assertTrue(new WDVariant().opEgal(WDObjet.NULL));
		assertTrue(new WDChaineU("Licence:20250101").opCommencePar("licence", 1));
	}

	@Test
	public void valuesConvertBetweenTypes()
	{
		WDEntier4 n = new WDEntier4();
		n.setValeur("42");
		assertEquals(42, n.Yb);
		// Number plus numeric text adds (2 + 3 gives "5"), while text plus number concatenates
		// ("a" + 1 gives "a1"). In these cases the left operand's type chooses the operation.
		assertEquals("5", new WDEntier4(2).opPlus("3").getString());
		assertEquals("a1", new WDChaineU("a").opPlus(1).getString());
		assertEquals("2.5", new WDReel(2.5).getString());
		// 1.5 + 1.5 makes 3, printed as "3" without a decimal part.
		assertEquals("3", new WDReel(1.5).opPlus(1.5).getString());
		assertFalse(new WDBooleen(new WDChaineU("0")).getBoolean());
		assertEquals("1", new WDBooleen(true).getString());
		// A buffer made from an accented text and wrapped back into a text gives the same
		// characters.
		assertEquals("été", new WDChaineU(new WDBuffer("été", 0), 0).getString());
		WDObjet i = new WDEntier4(1);
		// Post-increment returns the old value 1 and leaves 2 in the variable.
		assertEquals(1, i.opPostIncrement().getInt());
		assertEquals(2, i.getInt());
		WDDate d = new WDDate("20240305");
		// Taking 10 days from the 5th crosses the month boundary backwards and lands on the 24th
		// of the previous month.
		d.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier4(10));
		assertEquals("20240224", d.getString());
		WDDateHeure dh = new WDDateHeure(d);
		// A date-time is set from a date string followed by hhmmss, and it prints with
		// milliseconds added as 000.
		dh.setValeur(d.getString() + "123005");
		assertEquals("20240224123005000", dh.getString());
		assertEquals(2024, dh.Yb);
		// an empty date-time's date is an empty date
		assertEquals("", new WDDateHeure().getProp(EWDPropriete.PROP_DATE).getString());
		assertEquals("13", new WDHeure("1305").b2());
	}

	/** A decimal divided by zero raises the WL error, as a real does. */
	@Test
	public void decimalDividedByZeroRaisesTheWLError()
	{
		try
		{
			// The expected WDException skips fail(); any normal return from opDiv fails the test.
			new WDNumerique("10").opDiv(0);
			fail();
		}
		catch (WDException attendue)
		{
		}
	}

	@Test
	public void substringsCountFromOne()
	{
		WDChaineU s = new WDChaineU("\"abc\"");
		// Positions start at 1: position 1 is the opening quote, positions 2 to 4 hold abc, and a
		// position past the end gives an empty text.
		assertTrue(s.extraireSousElement(1).opEgal("\"", 0));
		assertEquals("abc", s.extraireSousElement(2, 4).getString());
		assertEquals("", s.extraireSousElement(9).getString());
		List<String> lignes = new ArrayList<>();
		WDChaineU ligne = new WDChaineU(0, 0);
		// Splitting on CRLF keeps the empty line between the two entries and gives no entry after
		// the final separator.
		IWDParcours p = WDParcoursSousChaine.pourTout(ligne, null, null, new WDChaineU("QLM=a\r\n\r\nWS=b\r\n"), "\r\n", 2);
		while (p.testParcours()) lignes.add(p.getVariableParcours().getString());
		assertEquals(List.of("QLM=a", "", "WS=b"), lignes);
	}

	@Test
	public void arraysGrowAndCheckTheirIndex()
	{
		WDTableauSimple t = new WDTableauSimple(1, new int[] {0}, 0, 16, 0);
		WDChaineU v = new WDChaineU("x");
		// ajoute returns the new element's one-based index.
		assertEquals(1, t.ajoute(v));
		t.ajoute(new WDEntier4(7));
		// Changing v after adding it leaves the element as "x", so the array holds its own value.
		v.setValeur("changed");
		assertEquals("x", t.get(1).getString());
		// An index can be a WL integer as well as a Java int.
		assertEquals("7", t.get(new WDEntier4(2)).getString());
		assertEquals(2, t.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		try
		{
			// Index 3 is past the 2 elements, so get throws, and catch_GEN returns true for that
			// exception.
			t.get(3);
			fail();
		}
		catch (WDException e)
		{
			assertTrue(e.catch_GEN());
		}
		// Assigning a series replaces the whole content, leaving 1 element.
		t.setValeur(new WDSerie(new WDObjet[] {new WDChaineU("a")}));
		assertEquals(1, t.getNbElementTotal());
	}

	@Test
	public void associativeArrayReachesAndAddsByKey()
	{
		WDTableauAssociatif t = new WDTableauAssociatif(21, new WDChaineU(""), 16, 0, STRAT);
		// Reading a missing key creates the element through STRAT. The series then fills the
		// members in order, 4 into nNum and "Mi" into sAbrev.
		t.get("MS").setValeur(new WDSerie(new WDObjet[] {new WDEntier4(4), new WDChaineU("Mi")}));
		// A Java string key and a WL text key reach the same element object.
		assertSame(t.get("MS"), t.get(new WDChaineU("MS")));
		assertEquals("Mi", t.get("MS").checkType(Strat.class).mWD_sAbrev.getString());
		assertEquals(1, t.getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		// checkType gives null when the element is not of the requested class.
		assertEquals(null, t.get("MS").checkType(WDTableauSimple.class));
		WDChaineU cle = new WDChaineU();
		// On each step the walk's key variable receives the element's key.
		assertTrue(WDParcoursFactory.pourTout(t, null, null, cle, null, null, 0, 2).testParcours());
		assertEquals("MS", cle.getString());
	}

	@Test
	public void structureMembersByIndexAndName()
	{
		Strat s = new Strat();
		// Member names match regardless of case and accents.
		s.get("SABRÉV").setValeur("ST");
		s.get("nNum").setValeur(6);
		assertEquals(2, s.getMembres().size());
		assertEquals("sAbrév", s.getMembres().get(1).m_strNomMembreWL);
		Strat copie = new Strat();
		// Assigning one structure to another copies each member's value.
		copie.setValeur(s);
		assertEquals("ST", copie.mWD_sAbrev.getString());
		assertEquals(6, copie.mWD_nNum.getInt());
		try
		{
			s.get("inconnu");
			fail();
		}
		catch (WDException e)
		{
			assertTrue(e.getMessage().contains("inconnu"));
		}
	}

	@Test
	public void forEachRunsOverArraysAndVariants()
	{
		WDTableauSimple t = new WDTableauSimple(1, new int[] {2}, 0, STRAT, 0);
		IWDParcours p = WDParcoursFactory.pourTout(t, WDParcoursFactory.creerVariableParcours(t), null, null, null, null, 0, 2);
		int n = 0;
		while (p.testParcours()) p.getVariableParcours().checkType(Strat.class).mWD_nNum.setValeur(++n);
		p.finParcours();
		assertEquals(2, t.get(2).checkType(Strat.class).mWD_nNum.getInt());

		WDVariant json = new WDVariant();
		json.get("Status").setValeur(0);
		// Reading a missing member of a variant gives an empty value with an occurrence count of
		// 0.
		assertEquals(0, json.get("Answer").getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		json.get("Answer").setValeur(t);
		assertEquals(2, json.get("Answer").getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		assertFalse(json.get("Status").opDiff(0));
		p = WDParcoursFactory.pourTout(json.get("Answer"), null, null, null, null, null, 0, 2);
		n = 0;
		while (p.testParcours()) n += p.getVariableParcours().get("nNum").getInt();
		assertEquals(3, n);
		// An empty variant gives a walk with no steps.
		assertFalse(WDParcoursFactory.pourTout(new WDVariant(), null, null, null, null, null, 0, 2).testParcours());
	}

	@Test
	public void forEachSetsItsVariableAndIndexAndSkipsWhatFailsItsCondition()
	{
		WDTableauSimple t = new WDTableauSimple(1, new int[] {0}, 0, 16, 0);
		for (String v : new String[] {"a", "bb", "c", "dd"}) t.ajoute(new WDChaineU(v));
		WDEntier4 i = new WDEntier4();
		WDChaineU x = new WDChaineU();
		// The condition reads the candidate through the walk and skips one-letter values. The
		// index variable keeps each element's position in the whole array, so it gives 2 and 4,
		// not 1 and 2.
		IWDParcours p = WDParcoursFactory.pourTout(t, x, i, null, (IWDConditionParcours) q -> q.getVariableParcours().getString().length() > 1, null, 0, 2);
		StringBuilder vus = new StringBuilder();
		while (p.testParcours()) vus.append(i.getInt()).append(x.getString()).append(' ');
		assertEquals("2bb 4dd ", vus.toString());
	}

	@Test
	public void errorsFlowToTheirHandler()
	{
		// raiseError sets the global flag and the current context's message without throwing.
		GlobalErrorState.raiseError("non fatale");
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("non fatale", WDAppelContexte.getContexte().getMessageErreur());
		// Opening a context for a function clears the flag and makes that context current.
		WDContexte f = WDContexteFactory.creerPourFonction("HTTPEnvoie", 0);
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertSame(f, WDAppelContexte.getContexte());
		// traiterErreur records a Java exception as an error in the current context, using the
		// exception's message.
		WDErreurManager.traiterErreur(new IllegalStateException("boom"));
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertEquals("boom", WDAppelContexte.getContexte().getMessageErreur());
		try
		{
			// declencherErreur throws. Either caught type must report itself fatal and return true
			// from catch_GEN.
			WDErreurManager.declencherErreur("fatale");
			fail();
		}
		catch (WDErreurNonFatale | WDException e)
		{
			assertTrue(e.isFatal());
			assertTrue(e.catch_GEN());
		}
		finally
		{
			// Closing the function context in finally leaves a current context whose function name
			// is empty.
			f.fermer();
		}
		assertEquals("", WDAppelContexte.getContexte().getFunctionName());
		WDException e = new WDException("niveau");
		// With a stack level of 1, catch_GEN rethrows the same exception instead of returning
		// true.
		e.setStackLevel(1);
		try
		{
			e.catch_GEN();
			fail();
		}
		catch (WDException relancee)
		{
			assertSame(e, relancee);
		}
		try
		{
			// Reading an unallocated variable reference throws.
			WDVarNonAllouee.ref.getString();
			fail();
		}
		catch (WDException attendue)
		{
		}
	}

	@Test
	public void codeInProgressGivesMoiMemeAndMaFenetre()
	{
		WDObjet champ = new WDChaineU("SAI_Compte"), fenetre = new WDChaineU("FEN_001");
		WDContexte c = WDAppelContexte.getContexte();
		c.D(12, champ, null, fenetre);
		c.D(1115, new Strat());
		// MaFenetre is the window given together with the control, even after the structure's
		// context call.
		assertSame(fenetre, WDContexte.getMaFenetre());
		assertTrue(c.k0(12, champ));
		c.t0();
		// After the first t0, MoiMeme is the control. After the second, k0 no longer matches the
		// control and MoiMeme throws.
		assertSame(champ, WDContexte.getMoiMeme());
		c.t0();
		assertFalse(c.k0(12, champ));
		try
		{
			WDContexte.getMoiMeme();
			fail();
		}
		catch (WDException horsDuCode)
		{
		}
	}

	public static class ColPush
	{
		/**
		 * Last error text received by the callback, read back by the test.
		 */
		static String recu;

		public static WDObjet fWD_desActivationNotifPush(WDObjet erreur)
		{
			recu = erreur.getString();
			return new WDBooleen(true);
		}
	}

	@Test
	public void callbackFindsTheProcedureByItsWLName()
	{
		// The lookup takes the WL name with its accent and finds the Java method spelled without
		// it. An unknown name gives null.
		WDCallback c = WDCallback.lookup(ColPush.class, "fWD_DésActivationNotifPush", 1);
		assertEquals(null, WDCallback.lookup(ColPush.class, "fWD_inconnue", 1));
		assertEquals(1, c.getNbParametres());
		assertTrue(c.execute(new WDChaineU("refus")).getBoolean());
		assertEquals("refus", ColPush.recu);
		// After dispose, any further execute throws a WDException.
		c.dispose();
		try
		{
			c.execute();
			fail();
		}
		catch (WDException libere)
		{
		}
	}
}
