package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.binding2.BorderedView;
import app.binding2.EditContext;
import app.binding2.InputValidator;
import app.datefield.DateMaskField;
import app.datefield.MaskedInput;
import app.datefield.NumericMask;
import app.color.ColorValue;
import font.FontSpec;
import font.StaticFont;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * An edit control: its value is the text typed (or given by the code), shown under its caption;
 * a password edit hides it, an indication shows while it is empty. A number or a date is typed
 * through its input mask, which sets the value behind it (the field is the mask's EditContext).
 */
public class WDChampSaisieSimple extends BorderedView implements EditContext
{
	private String texte = "";
	private String indication = "";
	private boolean motDePasse;
	private Integer couleurSaisie;
	private Integer couleurIndication;
	private boolean clavier = true, verifieOrthographe = true, effacementAutomatique;
	private FontSpec policeSaisie;
	private ColorStateList couleursEdition;
	/** The control's frame and its edit zone's, drawn under it. */
	private Drawable cadreExterieur, cadreInterne;
	/** The most characters that can be typed (0: no limit). */
	private int taille;
	/** The mask its input type and input mask call for (null: the text typed is the value). */
	private MaskedInput masque;
	private String formatMemorise = "";
	/** The field shows a text of its own (not typed); the text before the change, where it changed, what was typed. */
	private boolean affichage, finSaisieAutomatique;
	private String texteAvant = "", saisie = "";
	private int debutSaisie, nbRemplaces;

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		EditText edition = new EditText(contexte);
		couleursEdition = edition.getTextColors();
		edition.setSingleLine(true);
		edition.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int nb, int apres)
			{
				texteAvant = s.toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int nb)
			{
				debutSaisie = debut;
				nbRemplaces = avant;
				saisie = s.subSequence(debut, debut + nb).toString();
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				if (!affichage)
				{
					saisir(s);
				}
				// Its validator shows the state of the new text, as a check of its group does.
				if (validateur != null && validateur.canValidate())
				{
					InputValidator.InvalidControlCollector verification = new InputValidator.InvalidControlCollector();
					verification.applyChanges = true;
					verification.visitField(WDChampSaisieSimple.this);
				}
			}
		});
		// Being typed, it shows its text to edit (selected, when what is typed replaces it); the entry ended, its value through its mask.
		edition.setOnFocusChangeListener((v, focus) -> {
			majVue();
			if (focus && effacementAutomatique)
			{
				edition.selectAll();
			}
		});
		return edition;
	}

	/** What was typed goes through its mask, which sets the value; the field shows the mask's text. */
	private void saisir(Editable s)
	{
		if (masque == null)
		{
			texte = s.toString();
			return;
		}
		String texteMasque = texteAvant;
		int debut = debutSaisie, fin = debutSaisie;
		if (masque instanceof DateMaskField)
		{
			// One character at a time where the mask puts the cursor; a deletion clears its places.
			DateMaskField date = (DateMaskField) masque;
			if (saisie.isEmpty())
			{
				date.formatValue(this, "", debutSaisie, nbRemplaces, null);
			}
			int position = debutSaisie;
			for (char c : saisie.toCharArray())
			{
				date.formatValue(this, String.valueOf(c), position, 0, null);
				position = date.getPosition();
			}
			texteMasque = date.getMaskedValue();
			debut = date.getPosition();
			fin = date.getMaxLength();
		}
		else
		{
			// A number takes the text typed unless its mask refuses it (then the text stays as it was).
			masque.format(this, saisie, debutSaisie, nbRemplaces, false, false, null);
			if (((NumericMask) masque).isInputValid())
			{
				return;
			}
		}
		affichage = true;
		s.replace(0, s.length(), texteMasque);
		affichage = false;
		Selection.setSelection(s, Math.min(debut, s.length()), Math.min(fin, s.length()));
	}

	@Override
	protected String getTexteAffiche(String valeur)
	{
		if (masque instanceof DateMaskField)
		{
			String affiche = ((DateMaskField) masque).parseIntoFields(valeur, true, null);
			return getCompPrincipal().isFocused() ? ((DateMaskField) masque).getMaskedValue() : affiche;
		}
		if (masque instanceof NumericMask)
		{
			String affiche = ((NumericMask) masque).formatValue(valeur);
			return getCompPrincipal().isFocused() ? ((NumericMask) masque).toEditText(affiche) : affiche;
		}
		return super.getTexteAffiche(valeur);
	}

	// ---- the mask's edit field (EditContext) ----

	@Override
	public void modifValeurInterne(String valeur)
	{
		texte = valeur;
	}

	/** The selection the input replaced. */
	@Override
	public int getDebutSelection()
	{
		return debutSaisie;
	}

	@Override
	public int getFinSelection()
	{
		return debutSaisie + nbRemplaces;
	}

	/** The text shown before the input. */
	@Override
	public String getTexteAffiche()
	{
		return texteAvant;
	}

	@Override
	public void selectionnerTout()
	{
		((EditText) getCompPrincipal()).selectAll();
	}

	@Override
	public boolean isFinSaisieAutomatique()
	{
		return finSaisieAutomatique;
	}

	/** Its input mask; a number (input type 1; 4: currency) or a date (2, its value kept in its stored format) is typed through the matching mask. */
	@Override
	public void setMasqueSaisie(WDObjet masqueSaisie)
	{
		super.setMasqueSaisie(masqueSaisie);
		if (typeSaisie == 1 || typeSaisie == 4)
		{
			masque = new NumericMask(this, typeSaisie == 4);
		}
		else if (typeSaisie == 2)
		{
			masque = new DateMaskField(this, true);
			if (!formatMemorise.isEmpty())
			{
				((DateMaskField) masque).setMask(formatMemorise);
			}
		}
		if (masque != null)
		{
			masque.setText(masqueSaisie.getString());
		}
	}

	@Override
	public void setFormatMemorise(String format)
	{
		formatMemorise = format;
	}

	@Override
	protected boolean isLibelleSepare()
	{
		return true;
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		EditText edition = (EditText) comp;
		String affiche = getTexteAffiche(texte);
		if (!edition.getText().toString().equals(affiche))
		{
			// The text shown through the mask leaves the value as it is.
			affichage = true;
			edition.setText(affiche);
			affichage = false;
		}
		edition.setHint(indication);
		if (couleurIndication != null)
		{
			edition.setHintTextColor(couleurIndication);
		}
		edition.setInputType((motDePasse ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT) | (verifieOrthographe ? 0 : InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS));
		edition.setShowSoftInputOnFocus(clavier);
		edition.setSelectAllOnFocus(effacementAutomatique);
		if (couleurSaisie != null)
		{
			edition.setTextColor(couleurSaisie);
		}
		appliquerPolice(edition, policeSaisie);
		edition.setFilters(taille > 0 ? new InputFilter[] {new InputFilter.LengthFilter(taille)} : new InputFilter[0]);
	}

	@Override
	public WDObjet getValeurChamp()
	{
		return new WDChaineU(texte);
	}

	@Override
	public void setValeurChamp(WDObjet valeur)
	{
		texte = valeur.getString();
		majVue();
	}

	public void setIndication(String indication)
	{
		this.indication = indication;
	}

	public void setMotDePasse(boolean motDePasse)
	{
		this.motDePasse = motDePasse;
	}

	/** The colour and font of the text typed. */
	public void setStyleSaisie(ColorValue couleur, FontSpec police)
	{
		if (couleur != null && !couleur.isTransparent())
		{
			couleurSaisie = couleur.getArgb();
		}
		policeSaisie = police;
	}

	/** The frame of the edit zone (by state: the first is the one at rest). */
	public void setCadreInterne(Drawable repos, Drawable survol, Drawable focus, Drawable grise, Drawable erreur, int gauche, int haut, int droite, int bas)
	{
		setCadreInterne(repos, gauche, haut, droite, bas);
	}

	/** The frame of the edit zone, drawn under the control's frame (the margins: no effect here). */
	public void setCadreInterne(Drawable cadre, int gauche, int haut, int droite, int bas)
	{
		cadreInterne = cadre;
		super.setCadreExterieur(cadres());
	}

	@Override
	public void setCadreExterieur(Drawable cadre)
	{
		cadreExterieur = cadre;
		super.setCadreExterieur(cadres());
	}

	private Drawable cadres()
	{
		return cadreInterne == null ? cadreExterieur : cadreExterieur == null ? cadreInterne : new LayerDrawable(new Drawable[] {cadreInterne, cadreExterieur});
	}

	/** Whether the keyboard shows when the edit takes the focus. */
	public void setClavierEnSaisie(boolean clavier)
	{
		this.clavier = clavier;
	}

	/** Whether its text is selected when it takes the focus, so that what is typed replaces it. */
	public void setEffacementAutomatique(boolean effacement)
	{
		effacementAutomatique = effacement;
	}

	// ---- the designer's description: no effect here ----

	public void setBoutonSuppression(int mode)
	{
	}

	public void setFinSaisieAutomatique(boolean fin)
	{
		finSaisieAutomatique = fin;
	}

	public void setMargeBoutonActionDroit(int a, int b, int c, int d)
	{
	}

	public void setMargeBoutonActionGauche(int a, int b, int c, int d)
	{
	}

	public void setMasqueAffichage(WDObjet masque)
	{
	}

	public void setModeAscenseur(int vertical, int horizontal)
	{
	}

	public void setNullSiVide(boolean nullSiVide)
	{
	}

	public void setParamBoutonActionDroit(String image, int a, int b, int c, int d)
	{
	}

	public void setParamBoutonActionGauche(String image, int a, int b, int c, int d)
	{
	}

	public void setParamBtnActionClavier(int action, String libelle)
	{
	}

	// ---- its input validation: what the flags show (the colour, a text under it, an icon) as InputValidator's set*Flags read them ----

	private ValidateurSaisie validateur;

	private ValidateurSaisie getValidateur()
	{
		if (validateur == null)
		{
			validateur = new ValidateurSaisie(this);
			inputValidator = validateur;
		}
		return validateur;
	}

	public void setParamErreurSaisieInvalide(String message, boolean couleur, boolean libelle, boolean picto)
	{
		getValidateur().setMessage(message);
		validateur.setInvalidFlags(couleur, libelle, picto);
	}

	public void setParamErreurSaisieObligatoire(String message, boolean couleur, boolean libelle, boolean picto)
	{
		getValidateur().messageObligatoire = message;
		validateur.setEmptyFlags(couleur, libelle, picto);
	}

	/** The indication shown while a mandatory field is empty (the validator's OK state). */
	public void setParamIndicationSaisieObligatoire(boolean couleur, boolean libelle, boolean picto)
	{
		getValidateur().setOkFlags(couleur, libelle, picto);
	}

	/** The second flag is the designer's: no effect here. */
	public void setParamSaisieObligatoire(boolean obligatoire, boolean a)
	{
		getValidateur().setActive(obligatoire);
	}

	/** The input is valid for its type: a number (types 1 and 4) reads as one, its mask's spaces and signs aside. */
	boolean isSaisieValide()
	{
		return (typeSaisie != 1 && typeSaisie != 4) || texte.isEmpty() || texte.replaceAll("[\\s\u00A0\u20AC%$]", "").replace(',', '.').matches("[-+]?\\d*\\.?\\d*") && texte.matches(".*\\d.*");
	}

	Integer getCouleurSaisie()
	{
		return couleurSaisie;
	}

	/** The colour of the text typed that a validation state gives (transparent: the edit's own). */
	void setCouleurSaisie(ColorValue couleur)
	{
		couleurSaisie = couleur == null || couleur.isTransparent() ? null : couleur.getArgb();
		// Only the colour changes: the text being typed is not shown again through its mask.
		EditText edition = (EditText) getCompPrincipal();
		if (couleurSaisie != null)
		{
			edition.setTextColor(couleurSaisie);
		}
		else
		{
			edition.setTextColor(couleursEdition);
		}
	}

	public void setRemplissageAuto(int mode)
	{
	}

	public void setSelectionEnAffichage(boolean selection)
	{
	}

	/** The colours of the field in this state (the two frames: none here). */
	public void setStyleChampErreurSaisieInvalide(Object a, Object b, ColorValue couleur, ColorValue fond)
	{
		getValidateur().setInvalidBinding(ValidateurSaisie.binding(couleur, fond));
	}

	/** The colours of the field in this state (the two frames: none here). */
	public void setStyleChampErreurSaisieObligatoire(Object a, Object b, ColorValue couleur, ColorValue fond)
	{
		getValidateur().setEmptyBinding(ValidateurSaisie.binding(couleur, fond));
	}

	/** The colours of the field in this state (the two frames: none here). */
	public void setStyleChampIndicationSaisieObligatoire(Object a, Object b, ColorValue couleur, ColorValue fond)
	{
		getValidateur().setOkBinding(ValidateurSaisie.binding(couleur, fond));
	}

	public void setStyleJeton(Drawable cadre, ColorValue a, ColorValue b, String c, int d)
	{
	}

	public void setStyleLibelleErreurSaisieInvalide(ColorValue couleur, FontSpec police)
	{
		getValidateur().setInvalidStyle(couleur, police instanceof StaticFont ? (StaticFont) police : StaticFont.getDefault());
	}

	public void setStyleLibelleErreurSaisieObligatoire(ColorValue couleur, FontSpec police)
	{
		getValidateur().setEmptyStyle(couleur, police instanceof StaticFont ? (StaticFont) police : StaticFont.getDefault());
	}

	public void setStyleLibelleIndicationSaisieObligatoire(ColorValue couleur, FontSpec police)
	{
		getValidateur().setOkStyle(couleur, police instanceof StaticFont ? (StaticFont) police : StaticFont.getDefault());
	}

	/** Where its icon stands (ChampErrorIcon.POSITION_*); the second value is the designer's: no effect here. */
	public void setStylePictoErreurSaisieInvalide(int position, int b)
	{
		if (getValidateur().getInvalidHelper() != null)
		{
			validateur.getInvalidHelper().setPosition(position);
		}
	}

	/** Where its icon stands (ChampErrorIcon.POSITION_*); the second value is the designer's: no effect here. */
	public void setStylePictoErreurSaisieObligatoire(int position, int b)
	{
		if (getValidateur().getEmptyHelper() != null)
		{
			validateur.getEmptyHelper().setPosition(position);
		}
	}

	/** Where its icon stands (ChampErrorIcon.POSITION_*); the second value is the designer's: no effect here. */
	public void setStylePictoIndicationSaisieObligatoire(int position, int b)
	{
		if (getValidateur().getOkHelper() != null)
		{
			validateur.getOkHelper().setPosition(position);
		}
	}

	/** The colour of the indication (its font and the third value are the designer's: no effect here). */
	public void setStyleTexteIndication(ColorValue couleur, FontSpec police, int a)
	{
		if (couleur != null && !couleur.isTransparent())
		{
			couleurIndication = couleur.getArgb();
		}
	}

	public void setTaille(int taille)
	{
		this.taille = taille;
	}

	/** Whether the keyboard checks the spelling of the text typed (and suggests words). */
	public void setVerifieOrthographe(boolean verifie)
	{
		verifieOrthographe = verifie;
	}

	public void setVisualisationMarkdown(boolean markdown)
	{
	}

	/** Whether its text runs over several lines. */
	public boolean isChampSaisieMultiLigne()
	{
		View vue = getCompPrincipal();
		return vue instanceof EditText && (((EditText) vue).getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
	}

	private int typeSaisie;

	@Override
	public void setTypeSaisie(int type)
	{
		super.setTypeSaisie(type);
		typeSaisie = type;
	}

	/** Its input type; a numeric one (1: number, 4: currency) takes a sign. */
	public TypeSaisie getTypeSaisie()
	{
		return new TypeSaisie(typeSaisie);
	}

	public static final class TypeSaisie
	{
		public final int type;
		public final int signed;

		TypeSaisie(int type)
		{
			this.type = type;
			this.signed = type == 1 || type == 4 ? 1 : 0;
		}
	}

	public void setDefilementHorizontal(boolean defilement)
	{
	}
}
