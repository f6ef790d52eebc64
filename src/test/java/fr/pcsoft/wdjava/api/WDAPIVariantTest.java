/*
 * Parses a JSON text into a variant. Checks that a numeric member compares as a number, that the
 * Answer array reports its occurrence count, and that a for-each reads each element's data member
 * in order. A truncated JSON text must set the global error flag rather than throw.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;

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
		// opDiff returning false means that Status equals 0.
		assertFalse(v.get("Status").opDiff(0));
		assertEquals(2, v.get("Answer").getProp(EWDPropriete.PROP_OCCURRENCE).getInt());
		StringBuilder lus = new StringBuilder();
		IWDParcours p = WDParcoursFactory.pourTout(v.get("Answer"), WDParcoursFactory.creerVariableParcours(v.get("Answer")), null, null, null, null, 0, 2);
		while (p.testParcours()) lus.append(p.getVariableParcours().get("data").getString()).append('|');
		// The escaped quotes inside the first data value survive parsing, so that value reads back
		// with its quotes.
		assertEquals("\"WS=https://w\"|QLM=q|", lus.toString());

		WDAPIVariant.jsonVersVariant(new WDChaineU("{\"Status\":"));
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
	}
}
