/*
 * Runs two checks on Element-based code. The first registers a WDIndirection resolver that maps
 * the name Client to a file and points a report's source at that name. It then checks that an
 * element attached to the report gets that file as its source only while the report's typeSource
 * is 1. The second walks a table of object, property and expected descriptor class, and checks
 * that getProp returns an instance of each class. It also checks that asking a document for a
 * property outside its type throws WDException.
 */
package element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;
import fr.pcsoft.wdjava.etat.WDEtat;
import fr.pcsoft.wdjava.ia.chat.wl.*;
import fr.pcsoft.wdjava.ia.speech.SegmentDescriptor;
import fr.pcsoft.wdjava.ia.speech.WDIATranscriptionAudio;
import fr.pcsoft.wdjava.pdf.OptionDescriptor;
import fr.pcsoft.wdjava.pdf.WDPDFChamp;
import fr.pcsoft.wdjava.ws.openapi.*;
import fr.pcsoft.wdjava.xls.*;

/** A report's element takes its records from the report's source, found by its name. */
public class ElementTest
{
	/**
	 * An empty subclass, so the test can create an Element.
	 */
	static class Rubrique extends Element
	{
	}

	@Test
	public void sourceIsTheReportsDataFile()
	{
		WDHF_Fichier client = new WDHF_Fichier("Client");
		// Resolves only the name Client; any other name gives null.
		WDIndirection.Resolveur fichiers = (nom, options) -> nom.equals("Client") ? client : null;
		// The resolver is registered globally, so the finally block removes it and it cannot
		// affect later tests.
		WDIndirection.ajouterResolveur(fichiers);
		try
		{
			WDEtat etat = new WDEtat();
			etat.setNom("ETAT_Clients");
			etat.setProp(EWDPropriete.PROP_NOMSOURCE, new WDChaine("Client"));
			Rubrique rubrique = new Rubrique();
			rubrique.setEtatParent(etat);
			// With source type 1 the element resolves the source name; with 0 it gets null.
			etat.typeSource = 1;
			assertSame(client, rubrique.getMaSource());
			etat.typeSource = 0;
			assertNull(rubrique.getMaSource());
		}
		finally
		{
			WDIndirection.retirerResolveur(fichiers);
		}
	}

	/** An object's element properties, as getPropertyIndex names them, are handed out as their descriptors; another isn't the type's. */
	@Test
	public void elementPropertiesAreTheirDescriptors()
	{
		WDXLSDocument document = new WDXLSDocument(0);
		WDIAElementConversation element = new WDIAElementConversation(0);
		// Each row holds the object, the property asked for and the descriptor class expected.
		Object[][] proprietes = {
				{document, EWDPropriete.PROP_LIGNE, RowCollectionDescriptor.class}, {document, EWDPropriete.PROP_COLONNE, ColumnCollectionDescriptor.class},
				{document, EWDPropriete.PROP_COLONNEPARNOM, ColumnByNameCollectionDescriptor.class}, {document, EWDPropriete.PROP_CELLULE, CellCollectionDescriptor.class},
				{document, EWDPropriete.PROP_COMMENTAIRE, CommentCollectionDescriptor.class}, {new WDXLSLigne(0), EWDPropriete.PROP_CELLULE, RowCellDescriptor.class},
				{new WDXLSColonne(0), EWDPropriete.PROP_CELLULE, ColumnCellDescriptor.class},
				{new WDWSOpenAPIRequete(0), EWDPropriete.PROP_ENTETEHTTP, RequestHeaderDescriptor.class},
				{new WDWSOpenAPIReponse(0), EWDPropriete.PROP_ENTETE, ResponseHeaderDescriptor.class}, {new WDPDFChamp(0), EWDPropriete.PROP_OPTION, OptionDescriptor.class},
				{new WDIAAgent(0), EWDPropriete.PROP_SOUSAGENT, SubAgentDescriptor.class}, {new WDIACollectionTools(0), EWDPropriete.PROP_TOOLS, ToolDescriptor.class},
				{new WDIAConversation(0), EWDPropriete.PROP_ELEMENTS, ElementDescriptor.class}, {element, EWDPropriete.PROP_DOCUMENTS, DocumentDescriptor.class},
				{element, EWDPropriete.PROP_IMAGES, ImageDescriptor.class}, {element, EWDPropriete.PROP_TOOLS, ToolCallDescriptor.class},
				{new WDIATranscriptionAudio(0), EWDPropriete.PROP_SEGMENT, SegmentDescriptor.class}};
		for (Object[] p : proprietes)
		{
			// Compares the exact class, so an instance of a subclass of the descriptor would fail.
			assertEquals(p[2], ((ElementBase) p[0]).getProp((EWDPropriete) p[1]).getClass());
		}
		// PROP_OPTION is expected from WDPDFChamp in the table above; a spreadsheet document asked
		// for it throws.
		assertThrows(WDException.class, () -> document.getProp(EWDPropriete.PROP_OPTION));
	}
}
