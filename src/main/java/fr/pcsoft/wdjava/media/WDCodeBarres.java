package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDAbstractType;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.nio.charset.StandardCharsets;

/**
 * A WL CodeBarres: the barcode's type (the ids of app.camera.ZxingBarcodeDecoder, 23 = QR code), its content,
 * the raw value read and the type of the content (..TypeContenu, the ids of ZxingBarcodeDecoder.idToTextType:
 * 1 text, 2 phone, 3 SMS, 4 email, 5 contact, 6 location), told from the content's prefix.
 */
public class WDCodeBarres extends WDAbstractType
{
	private static final String[][] PREFIXES_CONTENU = {{"tel:"}, {"smsto:", "sms:"}, {"mailto:"}, {"BEGIN:VCARD", "MECARD:"}, {"geo:"}};
	private int type;
	private String contenu = "";
	private byte[] valeurBrute;

	public WDCodeBarres()
	{
		super(0);
	}

	/** A barcode read; with no raw value, the raw value is the content. */
	public WDCodeBarres(int type, String contenu, byte[] valeurBrute)
	{
		super(0);
		this.type = type;
		this.contenu = contenu != null ? contenu : "";
		this.valeurBrute = valeurBrute;
	}

	@Override
	public EWDPropriete[] getSupportedProperties()
	{
		return new EWDPropriete[] {EWDPropriete.PROP_TYPE, EWDPropriete.PROP_CONTENU, EWDPropriete.PROP_TYPECONTENU, EWDPropriete.PROP_VALEURBRUTE};
	}

	@Override
	public WDObjet getPropInternal(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_TYPE:
				return new WDEntier4(type);
			case PROP_CONTENU:
				return new WDChaineU(contenu);
			case PROP_TYPECONTENU:
				return new WDEntier4(getTypeContenu());
			default:
				return new WDBuffer(valeurBrute != null ? valeurBrute : contenu.getBytes(StandardCharsets.UTF_8));
		}
	}

	private int getTypeContenu()
	{
		for (int i = 0; i < PREFIXES_CONTENU.length; i++)
		{
			for (String prefixe : PREFIXES_CONTENU[i])
			{
				if (contenu.regionMatches(true, 0, prefixe, 0, prefixe.length())) return i + 2;
			}
		}
		return 1;
	}

	@Override
	public void razVariable()
	{
		type = 0;
		contenu = "";
		valeurBrute = null;
	}
}
