package app.binding2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.color.ColorValue;
import app.datefield.NumericMask;
import font.FontFactory;
import font.FontSpec;
import font.StaticFont;
import fr.pcsoft.wdjava.api.WDAPIDate_Commun;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.couleur.WDCouleurWL;
import ui.ChildControl;

/**
 * A control shown as an Android view: its caption, value, frame, colours and font, on a plane of
 * its window, at the position and size of the current layout (in the window's units, scaled by
 * the screen's density). Its view goes into its container's view when its description is
 * complete; the controls of the window's other planes are hidden (plane 0: every plane).
 */
public abstract class BorderedView extends ChildControl implements FieldComponent
{
	private int x, y, largeur, hauteur;
	private int[] plans = {0};
	private boolean visible = true;
	private int etat;
	private int opacite = 100;
	private String libelle = "";
	private String masqueSaisie = "";
	private int typeSaisie;
	private boolean miseABlancSiZero;
	private int ellipse;
	private boolean presenceLibelle = true;
	private int[] rectLibelle;
	private int[] rectComp;
	private Integer couleurTexte, couleurFond;
	private Drawable cadre;
	private FontSpec police;
	private int cadrageHorizontal = -1;
	private int cadrageVertical = -1;
	private int lettreAppel;
	private String fichierLie = "", rubriqueLiee = "";
	private float altitude;
	/** A control of a looper's row is not installed: the looper shows it once per row. */
	private boolean dansLigne;
	protected boolean persistant;
	private int flags;

	private View vue;
	private View comp;
	private TextView vueLibelle;

	// ---- the view ----

	/** The main component of the control (an edit, an image, a list...). */
	protected abstract View creerCompPrincipal(Context contexte);

	/** Shows the control's state (value, caption...) on its main component. */
	protected void appliquerEtat(View comp)
	{
		if (comp instanceof TextView && !isLibelleSepare())
		{
			((TextView) comp).setText(getTexteAffiche(libelle));
		}
	}

	/** Whether the caption shows beside the main component (else the component shows it). */
	protected boolean isLibelleSepare()
	{
		return false;
	}

	protected static Context getContexteAndroid()
	{
		AppContextHolder holder = AppContextHolder.instance;
		return holder.activity != null ? holder.activity : holder.context;
	}

	public View getCompPrincipal()
	{
		if (comp == null)
		{
			getCompConteneur();
		}
		return comp;
	}

	/** The view of the control: its main component, with its caption beside it when it has one. */
	public View getCompConteneur()
	{
		if (vue == null)
		{
			creerVue();
		}
		return vue;
	}

	private void creerVue()
	{
		Context contexte = getContexteAndroid();
		comp = creerCompPrincipal(contexte);
		if (isLibelleSepare() && presenceLibelle && rectLibelle != null)
		{
			FrameLayout conteneur = new FrameLayout(contexte);
			vueLibelle = new TextView(contexte);
			conteneur.addView(vueLibelle, parametres(rectLibelle[0], rectLibelle[1], rectLibelle[2], rectLibelle[3]));
			int[] r = rectComp != null ? rectComp : new int[] {0, 0, largeur, hauteur};
			conteneur.addView(comp, parametres(r[0], r[1], r[2], r[3]));
			vue = conteneur;
		}
		else
		{
			vue = comp;
		}
		vue.setTag(this);
		majVue();
	}

	/** A fresh view of the control as it is now (a looper shows one per row). */
	public View creerVueLigne()
	{
		View ancienneVue = vue, ancienComp = comp;
		TextView ancienLibelle = vueLibelle;
		creerVue();
		View ligne = vue;
		ligne.setLayoutParams(parametres(x, y, largeur, hauteur));
		vue = ancienneVue;
		comp = ancienComp;
		vueLibelle = ancienLibelle;
		return ligne;
	}

	/** The view shows the control's state again. */
	public void majVue()
	{
		if (vue == null)
		{
			return;
		}
		appliquerEtat(comp);
		TextView texte = vueLibelle != null ? vueLibelle : comp instanceof TextView ? (TextView) comp : null;
		if (vueLibelle != null)
		{
			vueLibelle.setText(libelle);
		}
		if (texte != null)
		{
			if (couleurTexte != null)
			{
				texte.setTextColor(couleurTexte);
			}
			appliquerPolice(texte, police);
			if (ellipse == 32768 && texte == comp)
			{
				texte.setEllipsize(android.text.TextUtils.TruncateAt.END);
				texte.setMaxLines(Math.max(1, Math.round(hauteur * texte.getResources().getDisplayMetrics().density) / Math.max(1, texte.getLineHeight())));
			}
			if (cadrageHorizontal >= 0 && texte == comp)
			{
				texte.setGravity(gravite(cadrageHorizontal) | (texte.getGravity() & android.view.Gravity.VERTICAL_GRAVITY_MASK));
			}
			if (cadrageVertical >= 0 && texte == comp)
			{
				int v = cadrageVertical == 1 ? android.view.Gravity.CENTER_VERTICAL : cadrageVertical == 2 ? android.view.Gravity.BOTTOM : android.view.Gravity.TOP;
				texte.setGravity(v | (texte.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK));
			}
		}
		if (cadre != null)
		{
			Drawable fondCadre = cadre.getConstantState() != null ? cadre.getConstantState().newDrawable().mutate() : cadre;
			comp.setBackground(couleurFond != null ? new LayerDrawable(new Drawable[] {new ColorDrawable(couleurFond), fondCadre}) : fondCadre);
		}
		else if (couleurFond != null)
		{
			comp.setBackgroundColor(couleurFond);
		}
		vue.setAlpha(opacite / 100f);
		// The altitude orders the controls that overlap; it casts no shadow.
		vue.setElevation(altitude);
		vue.setOutlineProvider(null);
		comp.setEnabled(isActif());
		majPlan();
	}

	protected static int gravite(int cadrage)
	{
		return cadrage == 1 ? android.view.Gravity.CENTER_HORIZONTAL : cadrage == 2 ? android.view.Gravity.END : android.view.Gravity.START;
	}

	protected static void appliquerPolice(TextView texte, FontSpec police)
	{
		if (police == null)
		{
			return;
		}
		texte.setTypeface(police instanceof StaticFont ? ((StaticFont) police).getTypeface() : Typeface.create(police.getName(), (police.isBold() ? Typeface.BOLD : 0) | (police.isItalic() ? Typeface.ITALIC : 0)));
		int unite = police.getUnit() == FontSpec.UNIT_SP ? TypedValue.COMPLEX_UNIT_SP : police.getUnit() == FontSpec.UNIT_PT ? TypedValue.COMPLEX_UNIT_PT : TypedValue.COMPLEX_UNIT_DIP;
		texte.setTextSize(unite, Math.abs(police.getSizeF()));
	}

	private static FrameLayout.LayoutParams parametres(int x, int y, int largeur, int hauteur)
	{
		float d = getContexteAndroid().getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(Math.round(largeur * d), Math.round(hauteur * d));
		p.leftMargin = Math.round(x * d);
		p.topMargin = Math.round(y * d);
		return p;
	}

	/**
	 * The description is complete: the view goes into its container's view, or its window's.
	 */
	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		if (dansLigne)
		{
			return;
		}
		ContainerInterface conteneur = getPere() != null ? getPere() : getFenetreMere() instanceof ContainerInterface ? (ContainerInterface) getFenetreMere() : null;
		ViewGroup parent = conteneur != null ? conteneur.getVue() : null;
		if (parent != null)
		{
			installer(parent);
		}
	}

	/** Puts the control's view into the view of its container. */
	public void installer(ViewGroup parent)
	{
		View v = getCompConteneur();
		ViewParent ancien = v.getParent();
		if (ancien instanceof ViewGroup)
		{
			((ViewGroup) ancien).removeView(v);
		}
		parent.addView(v, parametres(x, y, largeur, hauteur));
		suivrePlans(parent.getRootView());
	}

	private static final Set<View> RACINES = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

	/** The window's plane can change at any time: its controls follow it before each drawing. */
	private static void suivrePlans(final View racine)
	{
		if (!RACINES.add(racine))
		{
			return;
		}
		racine.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
		{
			@Override
			public boolean onPreDraw()
			{
				majPlans(racine);
				return true;
			}
		});
	}

	/** Every control under the view shows or hides by its plane and visibility. */
	public static void majPlans(View vue)
	{
		if (vue.getTag() instanceof BorderedView)
		{
			((BorderedView) vue.getTag()).majPlan();
		}
		if (vue instanceof ViewGroup)
		{
			ViewGroup groupe = (ViewGroup) vue;
			for (int i = 0; i < groupe.getChildCount(); i++)
			{
				majPlans(groupe.getChildAt(i));
			}
		}
	}

	public void majPlan()
	{
		if (vue != null && !dansLigne)
		{
			int v = isAffiche() ? View.VISIBLE : View.GONE;
			if (vue.getVisibility() != v)
			{
				vue.setVisibility(v);
			}
		}
	}

	/** Visible, on the plane its window shows (plane 0: on every plane). */
	public boolean isAffiche()
	{
		if (!visible)
		{
			return false;
		}
		WDObjet fenetre = getFenetreMere();
		if (fenetre == null || (plans.length == 1 && plans[0] == 0))
		{
			return true;
		}
		int actif = fenetre.getProp(EWDPropriete.PROP_PLAN).getInt();
		for (int p : plans)
		{
			if (p == 0 || p == actif)
			{
				return true;
			}
		}
		return false;
	}

	public boolean isActif()
	{
		return etat == 0 || etat == 1;
	}

	// ---- description ----

	public void setDansLigne(boolean dansLigne)
	{
		this.dansLigne = dansLigne;
	}

	public boolean isDansLigne()
	{
		return dansLigne;
	}

	/**
	 * A control may ask its scrolling parent not to scroll to it when it takes the focus; none of
	 * the tree's controls asks it.
	 */
	public boolean isParentDoNotScrollOnFocusGained()
	{
		return false;
	}

	public void setPlan(int plan)
	{
		plans = new int[] {plan};
		majPlan();
	}

	/** Shown on each of these planes. */
	public void setPlans(int[] plans)
	{
		this.plans = plans.length == 0 ? new int[] {0} : plans.clone();
		majPlan();
	}

	@Override
	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	@Override
	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
		majPlan();
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
		majGeometrie();
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
		majGeometrie();
	}

	private void majGeometrie()
	{
		if (vue != null && vue.getParent() != null && !dansLigne)
		{
			vue.setLayoutParams(parametres(x, y, largeur, hauteur));
		}
	}

	public int getLargeur()
	{
		return largeur;
	}

	public int getHauteur()
	{
		return hauteur;
	}

	public void setEtatInitial(int etat)
	{
		this.etat = etat;
	}

	public void setOpacite(int opacite)
	{
		this.opacite = opacite;
		majVue();
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle == null ? "" : libelle;
		majVue();
	}

	public String getLibelle()
	{
		return libelle;
	}

	public void setPresenceLibelle(boolean presence)
	{
		presenceLibelle = presence;
	}

	/** Where the caption shows in the control (x, y, width, height). */
	public void setRectLibelle(int x, int y, int largeur, int hauteur)
	{
		rectLibelle = new int[] {x, y, largeur, hauteur};
	}

	/** Where the main component shows in the control. */
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur)
	{
		rectComp = new int[] {x, y, largeur, hauteur};
	}

	public void setCadrageHorizontal(int cadrage)
	{
		cadrageHorizontal = cadrage;
	}

	public void setAltitude(int altitude)
	{
		this.altitude = altitude;
	}

	/** The frame around the control (a drawable made by WDCadreFactory), with its margins. */
	public void setCadreExterieur(Drawable cadre)
	{
		this.cadre = cadre;
	}

	public void setCadreExterieur(Drawable cadre, int gauche, int haut, int droite, int bas)
	{
		setCadreExterieur(cadre);
	}

	/** The frame of the control's body that a style gives; the view shows it at once. */
	public void setCadreInterne(app.style.Frame cadre)
	{
		setCadreExterieur(cadre.getDrawable());
		majVue();
	}

	/** The text colour that a style gives; the view shows it at once. */
	public void setTextColor(ColorValue couleur)
	{
		couleurTexte = couleur.getArgb();
		majVue();
	}

	/** The background colour that a style gives; the view shows it at once. */
	public void setBackgroundColor(ColorValue couleur)
	{
		couleurFond = couleur.getArgb();
		majVue();
	}

	/** The caption's colours and font (and designer options without effect here). */
	public void setStyleLibelle(ColorValue couleur, ColorValue fond, FontSpec police, int a, int b, ColorValue ombre, int c)
	{
		setStyleLibelle(couleur, police, a, b, ombre);
		if (fond != null && !fond.isTransparent())
		{
			couleurFond = fond.getArgb();
		}
	}

	public void setStyleLibelle(ColorValue couleur, FontSpec police, int a, int b, ColorValue ombre)
	{
		positionLibelle = a;
		if (couleur != null && !couleur.isTransparent())
		{
			couleurTexte = couleur.getArgb();
		}
		this.police = police;
	}

	public void setGroupe(WDGroupe groupe)
	{
		groupe.ajouterChamp(this);
	}

	/** A font of the control (see Police). */
	public FontSpec creerPolice_GEN(String nom, float taille, int unite, int style, float interligne, float espacement)
	{
		return creerPolice(nom, taille, unite, style, interligne, espacement);
	}

	public FontSpec creerPolice_GEN(String nom, int taille, int unite, int style, int interligne, int espacement)
	{
		return creerPolice(nom, taille, unite, style, interligne, espacement);
	}

	/** A font: name, size in its unit, style flags, line and letter spacings (the windows' too). */
	public static FontSpec creerPolice(String nom, float taille, int unite, int style, float interligne, float espacement)
	{
		return FontFactory.getFont(nom, taille, unite, style, interligne, espacement);
	}

	// ---- value ----

	/** The value of the control: its caption, unless the control has a value of its own. */
	public WDObjet getValeurChamp()
	{
		return new WDChaineU(libelle);
	}

	public void setValeurChamp(WDObjet valeur)
	{
		setLibelle(valeur.getString());
	}

	/** The resource that declares the AI tools of its code; 0 when it declares none. */
	public int getIdFichierDescriptionTools()
	{
		return 0;
	}

	@Override
	public WDObjet getValeur()
	{
		return getValeurChamp();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValeurChamp(valeur.getValeur() != null ? valeur.getValeur() : WDObjet.NULL);
	}

	@Override
	public String getString()
	{
		return getValeurChamp().getString();
	}

	@Override
	public boolean isNumerique()
	{
		return getValeurChamp().isNumerique();
	}

	@Override
	public java.math.BigDecimal getBigDecimal()
	{
		return getValeurChamp().getBigDecimal();
	}

	@Override
	public boolean getBoolean()
	{
		return getValeurChamp().getBoolean();
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return getValeurChamp().getDonneeBinaire();
	}

	/** A WL colour (a WDCouleurWL, or an RGB code as RVB gives it) as ARGB. */
	public static int versArgb(WDObjet couleur)
	{
		WDObjet valeur = couleur.getValeur();
		WDCouleurWL wl = valeur.checkType(WDCouleurWL.class);
		return wl != null ? wl.bc : WDCouleurWL.versArgb(valeur.getInt());
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_VISIBLE:
				return new WDBooleen(visible);
			case PROP_LIBELLE:
				return new WDChaineU(libelle);
			case PROP_VALEUR:
				return getValeurChamp();
			case PROP_X:
				return new WDEntier4(x);
			case PROP_Y:
				return new WDEntier4(y);
			case PROP_LARGEUR:
				return new WDEntier4(largeur);
			case PROP_HAUTEUR:
				return new WDEntier4(hauteur);
			case PROP_PLAN:
				return new WDEntier4(plans[0]);
			case PROP_ETAT:
				return new WDEntier4(etat);
			case PROP_COULEUR:
				return couleur(couleurTexte);
			case PROP_COULEURFOND:
				return couleur(couleurFond);
			default:
				return super.getProp(propriete);
		}
	}

	private static WDObjet couleur(Integer argb)
	{
		WDCouleurWL c = new WDCouleurWL();
		c.bc = argb == null ? 0 : argb;
		return c;
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			case PROP_VISIBLE:
				setVisible(valeur.getBoolean());
				break;
			case PROP_LIBELLE:
				setLibelle(valeur.getString());
				break;
			case PROP_VALEUR:
				setValeur(valeur);
				break;
			case PROP_X:
				setPositionInitiale(valeur.getInt(), y);
				break;
			case PROP_Y:
				setPositionInitiale(x, valeur.getInt());
				break;
			case PROP_LARGEUR:
				setTailleInitiale(valeur.getInt(), hauteur);
				break;
			case PROP_HAUTEUR:
				setTailleInitiale(largeur, valeur.getInt());
				break;
			case PROP_PLAN:
				setPlan(valeur.getInt());
				break;
			case PROP_ETAT:
				etat = valeur.getInt();
				majVue();
				break;
			case PROP_COULEUR:
				couleurTexte = versArgb(valeur);
				majVue();
				break;
			case PROP_COULEURFOND:
				couleurFond = versArgb(valeur);
				majVue();
				break;
			default:
				super.setProp(propriete, valeur);
		}
	}

	/** The file item the control shows (FichierVersEcran, a looper's rows). */
	public void setLiaisonFichier(String fichier, String rubrique)
	{
		fichierLie = fichier;
		rubriqueLiee = rubrique;
	}

	public String getFichierLie()
	{
		return fichierLie;
	}

	public String getRubriqueLiee()
	{
		return rubriqueLiee;
	}

	public void setCadrageVertical(int cadrage)
	{
		cadrageVertical = cadrage;
	}

	/** 32768: a text longer than the control ends with an ellipsis on its last line. */
	public void setEllipse(int ellipse)
	{
		this.ellipse = ellipse;
	}

	public void setDefilementAutomatique(boolean defilement)
	{
	}

	public void setFormatMemorise(String format)
	{
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		masqueSaisie = masque.getString();
	}

	/** A number (input type 1 or 4) that is zero shows blank. */
	public void setMiseABlancSiZero(boolean miseABlanc)
	{
		miseABlancSiZero = miseABlanc;
	}

	public boolean isMiseABlancSiZero()
	{
		return miseABlancSiZero;
	}

	public void setTypeSaisie(int type)
	{
		typeSaisie = type;
	}

	/** The text its value shows through its display mask: a date (input type 2, written AAAAMMJJ[HHmmSSCCC]) or a number (1; 4: currency). */
	protected String getTexteAffiche(String valeur)
	{
		if (miseABlancSiZero && (typeSaisie == 1 || typeSaisie == 4) && valeur.matches("-?0+(\\.0+)?"))
		{
			return "";
		}
		if ((typeSaisie == 1 || typeSaisie == 4) && !masqueSaisie.isEmpty() && valeur.matches("-?\\d+(\\.\\d+)?"))
		{
			NumericMask masque = new NumericMask(null, typeSaisie == 4);
			masque.setText(masqueSaisie);
			// A percent mask's value is the fraction, as the mask's own formatValue reads it.
			return masque.formatDisplay(masque.percent ? String.valueOf(Double.parseDouble(valeur) * 100) : valeur);
		}
		if (typeSaisie != 2 || masqueSaisie.isEmpty() || !valeur.matches("\\d{8,17}") || !WDAPIDate_Commun.dateValide(new WDChaineU(valeur.substring(0, 8))).getBoolean())
		{
			return valeur;
		}
		// "UseSystemMask" is the project's date format, as the date mask reads it.
		String masque = masqueSaisie.equals("UseSystemMask") ? AppContextHolder.instance.<WDProjet>getProject().getOptionLinguistique(0, 0).toString() : masqueSaisie;
		String texte = WDAPIDate_Commun.dateVersChaine(new WDDateHeure(valeur), masque).getString();
		return texte.isEmpty() ? valeur : texte;
	}

	public void setCouleurFond(ColorValue couleur)
	{
		Integer ancienFond = couleurFond;
		couleurFond = couleur == null || couleur.isTransparent() ? null : couleur.getArgb();
		if (ancienFond != null && couleurFond == null && comp != null)
		{
			comp.setBackground(null);
		}
		majVue();
	}

	/** The text colour the style gives on a background: the designer's, no effect here. */
	public void setCouleurTexteAutomatique(ColorValue couleur)
	{
	}

	public void setValeurInitiale(String valeur)
	{
		setValeurChamp(new WDChaineU(valeur));
	}

	public void setValeurInitiale(int valeur)
	{
		setValeurChamp(new WDEntier4(valeur));
	}

	// ---- the designer's description: kept by the designer, no effect here ----

	public void setBulle(String bulle)
	{
	}

	public void setCurseurSouris(int curseur)
	{
	}

	public void setParamAccessibilite(boolean actif, String libelle, String description)
	{
	}

	public void setTauxParallaxe(int x, int y, boolean actif)
	{
	}

	public void setParamAnimationChamp(int type, int sens, int duree)
	{
	}

	public void setMenuContextuel(WDObjet menu)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	/** Its call letter: the virtual key (KeyCodeMapper) that clicks it. */
	public void setLettreAppel(int lettre)
	{
		lettreAppel = lettre;
	}

	public int getLettreAppel()
	{
		return lettreAppel;
	}

	public void setNavigable(boolean navigable)
	{
	}

	/** A persistent control keeps its value from one opening of its window to the next. */
	public void setPersistant(boolean persistant)
	{
		this.persistant = persistant;
	}

	public boolean isPersistant()
	{
		return persistant;
	}

	public void setTailleMin(int largeur, int hauteur)
	{
	}

	public void setTailleMax(int largeur, int hauteur)
	{
	}

	public void setAncrageInitial(int ancrage, int tauxLargeur, int tauxHauteur, int tauxX, int tauxY, int options, boolean a)
	{
	}

	public void setStyleMonochrome(ColorValue couleur)
	{
	}

	// ---- what a container (a super-control) asks of its controls ----

	/** The super-control that holds it (its parent, which getSuperChamp finds). */
	public void setSuperChamp(fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp superChamp)
	{
		setPere(superChamp);
	}

	/** Its place in the tab order. */
	public int getOrdreNavigation()
	{
		return _getNumTab();
	}

	/** Whether it hides while its container scrolls: none here. */
	public boolean isHideOnScrollEnabled()
	{
		return false;
	}

	/** Shows or hides its view for a while (a scroll), its visibility unchanged. */
	public void appliquerVisibilite(boolean visible, boolean temporaire)
	{
		getCompConteneur().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean canBecomeVisible()
	{
		return true;
	}

	public boolean isSplitter()
	{
		return false;
	}

	/** Whether its container's resizing moves its controls: no anchoring here. */
	public boolean isAncrageActif()
	{
		return false;
	}

	public void ancrer(int x, int y, int largeur, int hauteur, int options)
	{
	}

	/** Parallax on scroll: none here (setTauxParallaxe keeps no rate). */
	public void doParallax(int x, int y)
	{
	}

	/** Back to its initial value (RAZ): its value is its initial one here. */
	public void raz(boolean traiterAttribut)
	{
	}

	/** The window shows another plane: it shows or hides for it. */
	public void majPlan(int plan)
	{
		majPlan();
	}

	/** Bound values (FichierVersEcran / EcranVersFichier): bound by no code here. */
	public void sourceToScreen(String source)
	{
	}

	public void screenToSource(String source)
	{
	}

	// ---- a field of its window (FieldComponent): the rest is unused here ----

	/** The unit of its sizes (ChartConstants): the window's. */
	public int getDisplayUnit()
	{
		return getDisplayUnitWL();
	}

	/** Moves or resizes it (ChampModifiePosition/Taille); the view keeps its described geometry. */
	public boolean setPositionChamp(int x, int y, int options)
	{
		return true;
	}

	public boolean setTailleChamp(int largeur, int hauteur, int options)
	{
		return true;
	}

	public Object getUIComp()
	{
		return getCompConteneur();
	}

	public void addFlag(int flag)
	{
		flags |= flag;
	}

	public void removeFlag(int flag)
	{
		flags &= ~flag;
	}

	public void setFlags(int flags)
	{
		this.flags = flags;
	}

	public int getFlags()
	{
		return flags;
	}

	public void onCreateWindow()
	{
	}

	public void updateUI_WL(WDObjet... valeurs)
	{
	}

	public void updateLabelTextColor()
	{
	}

	public boolean isExecPCodeInit()
	{
		return false;
	}

	public WDObjet findGlobalVar(String nom)
	{
		return null;
	}

	public long getVariableOwnerId()
	{
		return 0;
	}

	public void runAutoProc()
	{
	}

	/** Whether the control answers the user (its state is active). */
	public boolean isActive()
	{
		return isActif();
	}

	/** The frame of the control as a style gives it (a control drawn by itself draws it). */
	protected app.style.Frame frame;

	public void appliquerCadreExterieur(app.style.Frame cadre)
	{
		frame = cadre;
	}

	// ---- input validation (app.binding2.InputValidator) and the views that follow the control ----

	/** Where its caption stands (setStyleLibelle): -2 and 4 put a validation text under its main view. */
	private int positionLibelle;

	public int getExternalLabelPosition()
	{
		return positionLibelle;
	}

	/** What shows whether its input is valid (null: none). */
	protected app.binding2.InputValidator inputValidator;

	public app.binding2.InputValidator getInputValidator()
	{
		return inputValidator;
	}

	/** The table column it edits the cells of: none for a control placed in its window. */
	public app.table.column.ComponentContext getTableColumn()
	{
		return null;
	}

	/** Visible, on the plane its window shows. */
	public boolean isVisibleExt()
	{
		return isAffiche();
	}

	private java.util.List<ChampContainer> ecouteursChamp;

	/** Told when its container view moves or is resized, and when it is shown or hidden (majPlan). */
	public void addChampListener(ChampContainer ecouteur)
	{
		if (ecouteursChamp == null)
		{
			ecouteursChamp = new java.util.ArrayList<>();
			getCompConteneur().addOnLayoutChangeListener((v, l, t, r, b, al, at, ar, ab) -> {
				for (ChampContainer e : new java.util.ArrayList<>(ecouteursChamp))
				{
					if (r - l != ar - al || b - t != ab - at)
					{
						e.onSizeChanged(this, r - l, b - t, 0);
					}
					if (l != al || t != at)
					{
						e.onPositionChanged(this, l, t, 0);
					}
				}
			});
		}
		ecouteursChamp.add(ecouteur);
	}

	public void removeChampListener(ChampContainer ecouteur)
	{
		if (ecouteursChamp != null)
		{
			ecouteursChamp.remove(ecouteur);
		}
	}

	/** In the tab order (it has a tab number); when asked, also shown and active. */
	public boolean estNavigable(boolean affichageVerifie)
	{
		return _getNumTab() > 0 && (!affichageVerifie || (isAffiche() && isActive()));
	}

	/** Its altitude, which orders the controls that overlap. */
	public int _getAltitude()
	{
		return Math.round(altitude);
	}

	/** Its outer frame as a style gives it (null: none). */
	public app.style.Frame getCadreExterieur()
	{
		return frame;
	}

	/** The text and background colours a style or the code gives the control. */
	public void appliquerCouleur(ColorValue couleur)
	{
		setTextColor(couleur);
	}

	public void appliquerCouleurFond(ColorValue couleur)
	{
		setBackgroundColor(couleur);
	}

	public void appliquerCouleurFondTransparent()
	{
		appliquerCouleurFond(app.color.StandardColor.TRANSPARENT);
	}

	public void appliquerTransparent()
	{
		appliquerCouleurFondTransparent();
	}

	/** The palette of colours changed: the control resolves its colours against it. */
	public void onPaletteChange(app.color.ColorCache palette)
	{
	}

	/** The control takes the size of its content: its view is measured again. */
	public void wrapSizeToContent()
	{
		if (vue != null)
		{
			vue.requestLayout();
		}
	}

	/** The baseline of its text from the top of its view (-1: none). */
	public int getBaselineOffset()
	{
		return getCompPrincipal().getBaseline();
	}

	/** The frame around the control, as a WL frame value gives it. */
	public void setCadreExterieur(app.style.Frame cadre)
	{
		appliquerCadreExterieur(cadre);
	}

	// ---- what a table's column reads and writes through the control of its cells ----

	private String bulle = "";
	private String propLiaisonFichier = "";
	private int curseur, finCurseur;

	/** Its background colour (transparent: none given). */
	public ColorValue getBackgroundColor()
	{
		return couleurFond != null ? app.color.ColorFactory.fromArgb(couleurFond) : app.color.StandardColor.TRANSPARENT;
	}

	/** The attribute that gives the property its value (a looper's): none for a control alone. */
	public FieldAttribute getAttribut(EWDPropriete propriete)
	{
		return null;
	}

	public String getTooltipText()
	{
		return bulle;
	}

	public void setTooltipText(String bulle)
	{
		this.bulle = bulle;
		setBulle(bulle);
	}

	/** The position of the input cursor (and of the end of the selection), from 1. */
	public WDEntier4 getCurseur()
	{
		return new WDEntier4(curseur);
	}

	public void setCurseur(int curseur)
	{
		this.curseur = curseur;
	}

	public WDEntier4 getFinCurseur()
	{
		return new WDEntier4(finCurseur);
	}

	public void setFinCurseur(int finCurseur)
	{
		this.finCurseur = finCurseur;
	}

	/** The mouse cursor: none on a touch screen. */
	public fr.pcsoft.wdjava.core.types.WDChaine getCurseurSouris()
	{
		return new fr.pcsoft.wdjava.core.types.WDChaine("");
	}

	public void setCurseurSouris(String curseur)
	{
	}

	public void setLiaisonVariable(String variable)
	{
	}

	public fr.pcsoft.wdjava.core.types.WDChaine getPropLiaisonFichier()
	{
		return new fr.pcsoft.wdjava.core.types.WDChaine(propLiaisonFichier);
	}

	public void setPropLiaisonFichier(String propriete)
	{
		propLiaisonFichier = propriete;
	}

	/** Bound to a file's item, with the linked file's key and shown item. */
	public void setLiaisonFichier(String fichier, String rubrique, String a, String b, String c)
	{
		setLiaisonFichier(fichier, rubrique);
	}

	public void setLiaisonFichier(String fichier, String rubrique, String a, String b, String c, String d, String e, String f)
	{
		setLiaisonFichier(fichier, rubrique);
	}

	public void setMasqueAffichage(WDObjet masque)
	{
	}

	public void setVerifieOrthographe(boolean verifie)
	{
	}

	/** A control in a multiline zone's row fits the height the row gives: nothing of its own here. */
	public void adapterHauteurPourZML(zml.ZoneMultiligne zone, int hauteur)
	{
	}
}
