package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** A DNS-over-HTTPS answer read as GWDCPCOL_DNSZone reads it. */
public class WDAPIVariantTest
{
	@Test
	public void jsonVersVariant()
	{
		WDVariant v = new WDVariant();
		v.setValeur(WDAPIVariant.jsonVersVariant(new WDChaineU("{\"Status\":0,\"Answer\":[{\"name\":\"z.\",\"data\":\"\\\"WS=https://w\\\"\"},{\"data\":\"QLM=q\"}]}")));
		assertFalse(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(v.get("Status").opDiff(0));
		assertEquals(2, v.get("Answer").getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		StringBuilder lus = new StringBuilder();
		IWDParcours p = WDParcoursFactory.pourTout(v.get("Answer"), WDParcoursFactory.creerVariableParcours(v.get("Answer")), null, null, null, null, 0, 2);
		while (p.testParcours()) lus.append(p.getVariableParcours().get("data").getString()).append('|');
		assertEquals("\"WS=https://w\"|QLM=q|", lus.toString());

		WDAPIVariant.jsonVersVariant(new WDChaineU("{\"Status\":"));
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}

	/** A strategy as the structures of the web-service replies describe their members. */
	public static class Strat extends WDStructure
	{
		final WDChaineU symbol = new WDChaineU();
		final WDEntier4 coef = new WDEntier4();

		@Override
		public boolean getMembreByIndex(int i, Membre m)
		{
			if (i > 1) return false;
			m.m_refMembre = i == 0 ? symbol : coef;
			m.m_strNomMembreWL = i == 0 ? "Symbol" : "CoefX_1";
			return true;
		}
	}

	/** The strategies' buffer of RenvoiNewStrategieMob deserialised into the array of structures (FEN_001). */
	@Test
	public void deserialise()
	{
		WDTableauSimple t = new WDTableauSimple(1, new int[] {0}, 0, new IWDAllocateur()
		{
			public WDObjet creerInstance() { return new Strat(); }
			public Class getClasseWD() { return Strat.class; }
			public int getTypeWL() { return 36; }
			public boolean isDynamique() { return false; }
		}, 0);
		WDAPISerialise.deserialise(t, new WDBuffer("[{\"symbol\":\"MSFT\",\"CoefX_1\":-2},{\"Symbol\":\"AAPL\"}]".getBytes(StandardCharsets.UTF_8)), WDAPISerialise.JSON);
		assertEquals(2, t.getNbElementTotal());
		assertEquals("MSFT", ((Strat) t.get(1)).symbol.getString());
		assertEquals(-2, ((Strat) t.get(1)).coef.getInt());
		assertEquals("AAPL", ((Strat) t.get(2)).symbol.getString());
		assertEquals(0, ((Strat) t.get(2)).coef.getInt());
	}
}
