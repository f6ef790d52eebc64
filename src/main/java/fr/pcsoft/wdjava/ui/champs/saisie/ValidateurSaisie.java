package fr.pcsoft.wdjava.ui.champs.saisie;

import app.binding2.InputValidator;
import app.color.ColorValue;
import app.color.ColorFactory;
import app.color.StandardColor;

/**
 * The input validator of an edit field (setParamSaisieObligatoire, setParamErreurSaisie*): its text
 * is empty or not, valid or not for its input type; its bindings colour the text typed.
 */
class ValidateurSaisie extends InputValidator
{
	private final WDChampSaisieSimple champ;
	/** What an empty mandatory field shows (setParamErreurSaisieObligatoire). */
	String messageObligatoire;

	ValidateurSaisie(WDChampSaisieSimple champ)
	{
		super(champ);
		this.champ = champ;
	}

	@Override
	public boolean hasValue()
	{
		return !champ.getValeurChamp().getString().isEmpty();
	}

	@Override
	public boolean isValid()
	{
		return champ.isSaisieValide();
	}

	/** The first colour of the binding is the colour of the text typed; previous keeps the one it replaces. */
	@Override
	public void applyBinding(ValidatorBinding binding, ValidatorBinding previous)
	{
		if (previous != null)
		{
			Integer couleur = champ.getCouleurSaisie();
			previous.primaryStyle = couleur == null ? StandardColor.TRANSPARENT : ColorFactory.fromArgb(couleur);
		}
		champ.setCouleurSaisie(binding.primaryStyle);
	}

	@Override
	public boolean canValidate()
	{
		return isActive() || invalidFlags != 0;
	}

	@Override
	public String getDefaultText()
	{
		return messageObligatoire;
	}

	static ValidatorBinding binding(ColorValue couleur, ColorValue fond)
	{
		ValidatorBinding binding = new ValidatorBinding();
		binding.primaryStyle = couleur;
		binding.secondaryStyle = fond;
		return binding;
	}
}
