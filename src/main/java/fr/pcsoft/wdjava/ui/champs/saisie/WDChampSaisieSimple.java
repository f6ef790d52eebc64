package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.binding2.BorderedView;
import app.color.Color2;
import font.FontSpec;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * An edit control: its value is the text typed (or given by the code), shown under its caption;
 * a password edit hides it, an indication shows while it is empty.
 */
public class WDChampSaisieSimple extends BorderedView
{
	private String texte = "";
	private String indication = "";
	private boolean motDePasse;
	private Integer couleurSaisie;
	private FontSpec policeSaisie;

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		EditText edition = new EditText(contexte);
		edition.setSingleLine(true);
		edition.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int nb, int apres)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int nb)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				texte = s.toString();
			}
		});
		return edition;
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
			String valeur = texte;
			edition.setText(affiche);
			texte = valeur;
		}
		edition.setHint(indication);
		edition.setInputType(motDePasse ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
		if (couleurSaisie != null)
		{
			edition.setTextColor(couleurSaisie);
		}
		appliquerPolice(edition, policeSaisie);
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
	public void setStyleSaisie(Color2 couleur, FontSpec police)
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

	public void setCadreInterne(Drawable cadre, int gauche, int haut, int droite, int bas)
	{
	}

	// ---- the designer's description: no effect here ----

	public void setBoutonSuppression(int mode)
	{
	}

	public void setClavierEnSaisie(boolean clavier)
	{
	}

	public void setEffacementAutomatique(boolean effacement)
	{
	}

	public void setFinSaisieAutomatique(boolean fin)
	{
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

	public void setParamErreurSaisieInvalide(String message, boolean a, boolean b, boolean c)
	{
	}

	public void setParamErreurSaisieObligatoire(String message, boolean a, boolean b, boolean c)
	{
	}

	public void setParamIndicationSaisieObligatoire(boolean a, boolean b, boolean c)
	{
	}

	public void setParamSaisieObligatoire(boolean obligatoire, boolean a)
	{
	}

	public void setRemplissageAuto(int mode)
	{
	}

	public void setSelectionEnAffichage(boolean selection)
	{
	}

	public void setStyleChampErreurSaisieInvalide(Object a, Object b, Color2 c, Color2 d)
	{
	}

	public void setStyleChampErreurSaisieObligatoire(Object a, Object b, Color2 c, Color2 d)
	{
	}

	public void setStyleChampIndicationSaisieObligatoire(Object a, Object b, Color2 c, Color2 d)
	{
	}

	public void setStyleJeton(Drawable cadre, Color2 a, Color2 b, String c, int d)
	{
	}

	public void setStyleLibelleErreurSaisieInvalide(Color2 couleur, FontSpec police)
	{
	}

	public void setStyleLibelleErreurSaisieObligatoire(Color2 couleur, FontSpec police)
	{
	}

	public void setStyleLibelleIndicationSaisieObligatoire(Color2 couleur, FontSpec police)
	{
	}

	public void setStylePictoErreurSaisieInvalide(int a, int b)
	{
	}

	public void setStylePictoErreurSaisieObligatoire(int a, int b)
	{
	}

	public void setStylePictoIndicationSaisieObligatoire(int a, int b)
	{
	}

	public void setStyleTexteIndication(Color2 couleur, FontSpec police, int a)
	{
	}

	public void setTaille(int taille)
	{
	}

	public void setVerifieOrthographe(boolean verifie)
	{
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
