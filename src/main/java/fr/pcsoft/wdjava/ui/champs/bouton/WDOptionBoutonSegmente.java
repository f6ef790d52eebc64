/*
 * Exposes one segment of a segmented button as a control of its own, mapping property reads and
 * writes onto an OptionItem that the parent button's model also lists. The item held in segment
 * stores label, tooltip, colour, font style bits, selection and visibility, while the image name
 * and state are also kept here to reload the icon. attachBouton must link the parent before name,
 * index or value calls, since those go through the parent and its model. release drops the parent,
 * item and image references.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import app.color.ColorValue;
import app.color.ColorFactory;
import app.config.ValueConverter;
import app.message.MessageBundles;
import app.platform.ProjectContextElement;
import app.util.StringUtils;

import ui.ChildControl;

public class WDOptionBoutonSegmente extends ChildControl
{
	/**
	 * Parent control; null until attachBouton, and while null getElementProjet returns null.
	 */
	public WDBoutonSegmente bouton = null;
	public WDBoutonSegmente.OptionItem segment = new WDBoutonSegmente.OptionItem();
	
	public String image = null;
	/**
	 * State passed when loading the icon; starts at 1 and is capped at 5 only by setImage(String,
	 * int).
	 */
	public int imageState = 1;	
	
	public WDOptionBoutonSegmente()
	{
		super();
	}

	@Override
	public boolean isGroupable()
	{
		return false;
	}

	@Override
	public void applyState(int access)
	{
		// state 4 disables the segment
		segment.setEnabledFlag( access != 4); 
	}
	
	@Override
	public ProjectContextElement getElementProjet()
	{
		return bouton != null ? bouton.getElementProjet() : null;
	}
	
	@Override
	public WDEntier4 getImageEtat()
	{
		return (new WDEntier4( imageState));
	}
	
	@Override
	public final String getName()
	{
		// Puts this segment's position in brackets after the parent's name; getIndex gives the
		// position in the model's item list, converted by toOneBased, so a parent named "BTN" and
		// a converted index of 2 give "BTN[2]".
		return StringUtils.format("%1[%2]",bouton.getName(), String.valueOf( ValueConverter.toOneBased( getIndex())));
	}

	@Override
	public String getNomType()
	{
		return MessageBundles.getTypeMessage("OPTION_BOUTON_SEGMENTE");
	}

	@Override
	public WDBooleen getPoliceBarree() 
	{
		// Font styles are distinct power-of-two flags on the segment (1 bold, 2 italic, 4
		// underlined, 8 struck through), and the matching setters below use the same values.
		return (new WDBooleen(segment.hasStyleFlag( 8)));
	}

	@Override
	public WDBooleen getPoliceGras()
	{
		return (new WDBooleen(segment.hasStyleFlag( 1)));
	}
	
	@Override
	public WDBooleen getPoliceItalique()
	{
		return (new WDBooleen(segment.hasStyleFlag( 2)));
	}

	@Override
	public WDBooleen getPoliceSoulignee()
	{
		return new WDBooleen( segment.hasStyleFlag( 4));
	}

	@Override
	public WDObjet getPropInternal(EWDPropriete propriete)
	{
		// Properties held by the segment or by this wrapper are answered here; every other
		// property falls through to the parent class.
		switch(propriete)
		{
			case PROP_LIBELLE :
				return (new WDChaine( getLabel()));

			case PROP_IMAGE :
				return new WDChaine( image);

			case PROP_IMAGEETAT :
				return (getImageEtat());

			case PROP_BULLE :
				return new WDChaine( getTooltipText());

			case PROP_POLICEGRAS :
				return getPoliceGras();

			case PROP_POLICEITALIQUE :
				return getPoliceItalique();

			case PROP_POLICEBARREE :
				return getPoliceBarree();

			case PROP_POLICESOULIGNEE :
				return getPoliceSoulignee();

			case PROP_COULEUR : 
				return (new WDEntier4( getTextColor().getIndex()));
		}
		return (super.getPropInternal( propriete));
	}

	@Override
	public WDObjet getValeur()
	{
		return (new WDBooleen( segment.selected));
	}

	@Override
	public boolean isVisible()
	{
		return segment.visible;
	}
	
	@Override
	public final void release()
	{
		bouton = null;
		segment = null;
		image = null;
	}
	
	private String getLabel()
	{
		return segment.label;
	}
	
	private ColorValue getTextColor()
	{
		return segment.getColor();
	}
	
	private String getTooltipText()
	{
		return segment.tooltip;
	}

	private void setLabel( String newText)
	{
		segment.setLabel( newText);
	}

	private void setTextColor( ColorValue newColor)
	{
		segment.setStyleColor( newColor);
	}

	private void setTooltipText( String newTooltipText)
	{
		segment.setTooltip( newTooltipText);
	}
	
	public void setBulle( String nouvelleValeur)
	{
		setTooltipText( nouvelleValeur);
	}

	public void setImage( String nom, int etat)
	{
		// The state is capped at 5 and the name is stored even when empty, so later calls to
		// setImageEtat or setImage have both values. The icon is loaded now only for a non-empty
		// name.
		imageState = Math.min( 5, etat);
		image = nom;
		if(!StringUtils.isEmpty( image))
		{
			segment.loadIcon( image, imageState);
		}
	}

	@Override
	public void setImageEtat(int nouvelleImageEtat)
	{
		// Reloads the icon only when the state actually changes, so setting the same value costs
		// nothing.
		if(imageState != nouvelleImageEtat)
		{
			imageState = nouvelleImageEtat;
			segment.loadIcon( image, imageState);
		}
	}

	public void setImage( String nom)
	{
		if(!nom.equals( image))
		{
			image = nom;
			segment.loadIcon( image, imageState);
		}
	}

	public void setLibelle( String nouvelleValeur)
	{
		setLabel( nouvelleValeur);
	}

	@Override
	public void setPoliceBarree( boolean estBarre)
	{
		segment.setStyleFlag( 8, estBarre);
	}

	@Override
	public void setPoliceGras( boolean estGras)
	{
		segment.setStyleFlag( 1, estGras);
	}

	@Override
	public void setPoliceItalique( boolean estItalique)
	{
		segment.setStyleFlag( 2, estItalique);
	}

	@Override
	public void setPoliceSoulignee( boolean estSoulignee)
	{
		segment.setStyleFlag( 4, estSoulignee);
	}

	@Override
	public void setPropInternal( EWDPropriete propriete, WDObjet propValue)
	{
		String tmp = null;
		switch(propriete)
		{
			case PROP_LIBELLE :
				tmp = propValue.getString();
				setLabel( tmp);
				return;

			case PROP_IMAGE :
				tmp = propValue.getString();
				setImage( tmp);
				return;

			case PROP_IMAGEETAT :
				setImageEtat( propValue.getInt());
				return;

			case PROP_BULLE :
				tmp = propValue.getString();
				setTooltipText( tmp);
				return;

			case PROP_POLICEGRAS :
				setPoliceGras( propValue.getBoolean());
				return;

			case PROP_POLICEITALIQUE :
				setPoliceItalique( propValue.getBoolean());
				return;

			case PROP_POLICEBARREE :
				setPoliceBarree( propValue.getBoolean());
				return;

			case PROP_POLICESOULIGNEE :
				setPoliceSoulignee( propValue.getBoolean());
				return;

			case PROP_COULEUR :
				// ColorFactory converts the incoming value to a ColorValue before it is applied to
				// the segment's style.
				setTextColor( ColorFactory.fromObject( propValue));
				return;
		}
		super.setPropInternal( propriete, propValue);
	}
	
	public final void attachBouton( WDBoutonSegmente bouton)
	{
		// Stored before initialiserObjet runs; getName, getIndex and setValeur all dereference
		// bouton.
		this.bouton = bouton;
		initialiserObjet();
	}

	public final int getIndex()
	{
		// Position of this segment's item in the parent model's list, or -1 if the item is not in
		// that list.
		return bouton.getModel().items.indexOf( segment);
	}

	public final WDBoutonSegmente.OptionItem getSegment()
	{
		return segment;
	}

	@Override
	public void setValeur( WDObjet nouvelleValeur)
	{
		// Selection and deselection are routed through the parent model, which receives this
		// segment's item.
		if(nouvelleValeur.getBoolean())
		{
			bouton.getModel().selectItem( segment);
		}else
		{
			bouton.getModel().deselectItem( segment);
		}
	}
	
	@Override
	public void setVisible( boolean nouvelEtat)
	{
		segment.setVisible( nouvelEtat);
	}
}
