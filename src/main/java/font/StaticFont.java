package font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.font.WDPoliceJNI;

import java.util.Locale;
import java.util.Objects;

import app.resource.ResourceLoader;
import app.util.StringUtils;
import compat.AndroidVersion;
import app.resources.ResourceIds;

/**
 * Classe représentant une police Android.
 *
 */
public class StaticFont implements FontSpec
{
   /**
    * getLetterSpacing() is divided by this value before it reaches Paint or TextView, which take
    * spacing in ems. A letter spacing of 11.95516 becomes 1 em.
    */
   public static final float LETTER_SPACING_SCALE = 11.95516F;
   /**
    * Le nom de la police générique (ou personnalisée)
    */
   public final String name;
   /**
    * Le style de la police
    */
   public final int style;
   /**
    * La taille de la police
    */
   public final float sizeF;
   /**
    * L'unité de mesure utilisée pour la taille.
    */
   public final int unit;
   /**
    * La police correspondant.
    */
   public final Typeface typeface;

   /**
    * Le positionnement des lignes du texte.
    */
   public final float lineSpacing;
   /**
    * L'espacement des caractères du texte.
    */
   public final float letterSpacing;

   /**
    * Constructeur.
    */
   public StaticFont(String sFontName, int style, float sizeF, int unit,
     float lineSpacingMultiplier, float letterSpacingMultiplier)
   {
      this.name = sFontName;
      this.style = style;
      this.sizeF = sizeF;
      this.unit = unit;

      // Le typeface dépend des flags
      int typefaceStyle = Typeface.NORMAL;
      if (isBold())
      {
         typefaceStyle |= Typeface.BOLD;
      }
      if (isItalic())
      {
         typefaceStyle |= Typeface.ITALIC;
      }

      Typeface typeface = null;
      if (!StringUtils.isEmpty(sFontName))
      {
         typeface = createTypeface(sFontName, typefaceStyle);
      }
      // An empty name, or a family that cannot be found, falls back to the system default
      // typeface. As a result, typeface is not left null.
      if (typeface == null)
      {
         typeface = Typeface.defaultFromStyle(typefaceStyle);
      }
      this.typeface = typeface;

      this.lineSpacing = lineSpacingMultiplier;
      this.letterSpacing = letterSpacingMultiplier;
   }

   public static Typeface createTypeface(String fontFamily, int style)
   {
      // Lower-casing with a fixed locale keeps the prefix tests independent of the device
      // language.
      String lowerCaseFamily = fontFamily.toLowerCase(Locale.FRENCH);
      boolean isDroid = lowerCaseFamily.startsWith("droid");
      String android4FontFamily = "sans-serif";
      // Famille générique correspondant aux polices "droid"
      String droidFontFamily = isDroid
        ? lowerCaseFamily.startsWith("droid sans mono") ? "monospace"
          : lowerCaseFamily.startsWith("droid serif") ? "serif" : "sans-serif"
        : null;
      if (lowerCaseFamily.startsWith("roboto"))
      {
         int sdk = Build.VERSION.SDK_INT;
         if (sdk >= AndroidVersion.ApiLevel.ICE_CREAM_SANDWICH.apiLevel)
         {
            if (lowerCaseFamily.startsWith("roboto condensed"))
            {
               // Condensed and light families need Jelly Bean, and thin needs Jelly Bean MR1. Any
               // other Roboto name on Ice Cream Sandwich or later keeps "sans-serif".
               if (sdk >= AndroidVersion.ApiLevel.JELLY_BEAN.apiLevel)
               {
                  android4FontFamily = "sans-serif-condensed";
               }
               else
               {
                  android4FontFamily = droidFontFamily;
               }
            }
            else if (lowerCaseFamily.startsWith("roboto light"))
            {
               if (sdk >= AndroidVersion.ApiLevel.JELLY_BEAN.apiLevel)
               {
                  android4FontFamily = "sans-serif-light";
               }
               else
               {
                  android4FontFamily = droidFontFamily;
               }
            }
            else if (lowerCaseFamily.startsWith("roboto thin"))
            {
               if (sdk >= AndroidVersion.ApiLevel.JELLY_BEAN_MR1.apiLevel)
               {
                  android4FontFamily = "sans-serif-thin";
               }
               else
               {
                  android4FontFamily = droidFontFamily;
               }
            }
         }
         else
         {
            android4FontFamily = droidFontFamily;
         }
      }
      else
      {
         android4FontFamily = droidFontFamily;
      }
      if (!StringUtils.isEmpty(android4FontFamily))
      {
         Typeface res = Typeface.create(android4FontFamily, style);
         if (res != null)
         {
            return res;
         }
      }
      // Looks for a font embedded as an application asset. The method returns null when neither a
      // system family nor an asset matches.
      FontFace fontFace = ResourceLoader.findTypeface(fontFamily, style, false);
      if (fontFace != null)
      {
         return fontFace.getTypeface();
      }
      return null;
   }

   public static StaticFont defaultInstance;

   /**
    * Created on first use: no name, normal style, size 10 in UNIT_SP, line spacing 1 and letter
    * spacing 0.
    */
   public static StaticFont getDefault() {
     if (defaultInstance ==null) {
       defaultInstance = new StaticFont("", FontSpec.NORMAL, 10, UNIT_SP, 1F, 0F);
     }
     return defaultInstance;
   }

   /**
    * Applique une police à un champ.
    *
    * @param paint
    *           Le champ cible.
    * @param typeface
    *           L'instance du {@link Typeface} correspondant.
    * @param fontParams
    *           Les différentes propriétés de la police.
    */
   public static void applyToPaint(Paint paint, Typeface typeface, FontSpec fontParams)
   {
      // Définition de la police
      paint.setTypeface(typeface);
      int applyStyle = ((fontParams.isBold() ? Typeface.BOLD : Typeface.NORMAL) + (fontParams.isItalic() ? Typeface.ITALIC
        : Typeface.NORMAL));
      // Keeps only the styles the typeface lacks, so they are synthesized. For example, bold
      // italic requested on a bold typeface leaves only italic, giving a skew of -0.25 with no
      // fake bold.
      applyStyle = applyStyle & ~typeface.getStyle();
      // Gras
      paint.setFakeBoldText((applyStyle & Typeface.BOLD) != 0);
      // Italique
      paint.setTextSkewX(((applyStyle & Typeface.ITALIC) != 0) ? -0.25F : 0);
      // Souligné
      paint.setUnderlineText(fontParams.isUnderline());

      // Texte barré
      paint.setStrikeThruText(fontParams.isStrikeThrough());

      // Taille de la police en convertissant la taille de la police en pixels.
      paint.setTextSize(FontFactory.convertSize(fontParams.getSizeF(), fontParams.getUnit(),
        (fontParams instanceof WDPoliceJNI) ? FontSpec.UNIT_SP : FontSpec.UNIT_DP));
      paint.setLetterSpacing(fontParams.getLetterSpacing() / LETTER_SPACING_SCALE);
   }

   /**
    * Calcule la largeur en pixels d'une chaîne de caractères.
    *
    * @param sText
    *           Le texte à mesurer.
    * @param paint
    *           La police à utiliser.
    * @return La largeur du texte
    */
   public final int measureText(String sText, Paint paint)
   {
      if (paint == null)
      {
         paint = new Paint();
      }
      // This font is applied to the given paint, so a TextView's own paint is changed by
      // measuring.
      applyToPaint(paint, this.typeface, this);
      // Rounded up so the width never falls short, e.g. 12.2 px gives 13.
      return (int) Math.ceil(paint.measureText(sText));

   }

   /**
    * Détermine la largeur d'une chaîne de caractères appliquée sur une vue.
    *
    * @param sText
    *           Le texte à mesurer.
    * @param view
    *           La vue servant de référence.
    * @return La largeur du texte.
    */
   public final int measureTextInView(String sText, View view)
   {
      Paint paint = null;
      if (view instanceof TextView)
      {
         paint = ((TextView) view).getPaint();
      }
      return measureText(sText, paint);
   }

   /**
    * Obtient une police de même famille mais avec une taille différente.
    *
    * @param sizeF
    *           La taille de la nouvelle police.
    * @return La nouvelle police.
    */
   public StaticFont withSizeF(float sizeF)
   {
      // Exact float comparison. The same size returns this instance instead of a new font.
      return (sizeF == this.sizeF ? this : FontFactory.getFont(name, sizeF, unit, style,
        lineSpacing, letterSpacing));
   }

   /**
    * Compare la police avec un objet quelconque.<br>
    * <br>
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object o)
   {
      if (this == o)
      {
         return true;
      }
      if (o == null || getClass() != o.getClass())
      {
         return false;
      }

      StaticFont that = (StaticFont) o;

      if (unit != that.unit)
      {
         return false;
      }
      if (Float.compare(that.sizeF, sizeF) != 0)
      {
         return false;
      }
      if (style != that.style)
      {
         return false;
      }
      if (Float.compare(that.lineSpacing, lineSpacing) != 0)
      {
         return false;
      }
      if (Float.compare(that.letterSpacing, letterSpacing) != 0)
      {
         return false;
      }
      // The typeface is left out because it is derived from the name and style.
      return Objects.equals(name, that.name);

   }

   /**
    * Obtient une police de même famille mais avec un style différent.
    *
    * @param style
    *           Le nouveau style.
    * @return La nouvelle police.
    */
   public StaticFont withStyle(int style)
   {
      return (style == this.style ? this : FontFactory.getFont(name, sizeF, unit, style,
        lineSpacing, letterSpacing));
   }

   /**
    * Applique la police au champ passé en paramètre.
    *
    * @param paint
    *           Le champ cible.
    */
   public final void applyTo(Paint paint)
   {
      applyToPaint(paint, this.typeface, this);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final float getLetterSpacing()
   {
      return letterSpacing;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final float getLineSpacing()
   {
      return lineSpacing;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final String getName()
   {
      return name;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final float getSizeF()
   {
      return sizeF;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public final int getStyle()
   {
      return style;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int getUnit()
   {
      return unit;
   }

   /**
    * Le code de hachage se base les champs suivants :
    * <ul>
    * <li>The font name {@link #getName()}
    * <li>The unit {@link #getUnit()}
    * <li>The size {@link #getSizeF()}
    * <li>The style {@link #getStyle()}
    * <li>The line spacing factor {@link #getLineSpacing()}
    * <li>The letter spacing factor {@link #getLetterSpacing()}
    * </ul>
    * {@inheritDoc}
    */
   @Override
   public int hashCode()
   {
      int result = name != null ? name.hashCode() : 0;
      result = 31 * result + unit;
      result = 31 * result + (sizeF != +0.0f ? Float.floatToIntBits(sizeF) : 0);
      result = 31 * result + style;
      result = 31 * result + (lineSpacing != +0.0f ? Float.floatToIntBits(lineSpacing) : 0);
      result = 31 * result + (letterSpacing != +0.0f ? Float.floatToIntBits(letterSpacing) : 0);
      return result;
   }

   public final void applyToRemoteViews(RemoteViews rv, int viewId)
   {
      // The size is converted to pixels and passed with COMPLEX_UNIT_PX, so no further scaling is
      // applied.
      float size = FontFactory.convertSize(sizeF, getUnit(), UNIT_DP);
      rv.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_PX, size);
      int paintFlags = new Paint(Paint.ANTI_ALIAS_FLAG).getFlags();
      if (isStrikeThrough())
      {
         paintFlags |= Paint.STRIKE_THRU_TEXT_FLAG;
      }
      if (isUnderline())
      {
         paintFlags |= Paint.UNDERLINE_TEXT_FLAG;
      }
      // Calls setPaintFlags by name on the remote view. The default text paint flags, such as
      // anti-aliasing, are set along with the strike-through and underline flags.
      rv.setInt(viewId, "setPaintFlags", paintFlags);
   }

   /**
    * Indique si la police est grasse.
    *
    * @return {@code true} si la police est grasse.
    */
   @Override
   public final boolean isBold()
   {
      return (style & BOLD) == BOLD;
   }

   /**
    * Indique si la police est dynamique.
    *
    * @return
    *    {@code true} si la police est dynamique;
    *    {@code false} sinon.
    */
   @Override
   public final boolean isDynamic()
   {
      return false;
   }

   /**
    * Indique si le texte s'affiche en italique.
    *
    * @return {@code true} si le texte est affiché en italique.
    */
   @Override
   public final boolean isItalic()
   {
      return (style & ITALIC) == ITALIC;
   }

   /**
    * Indique si le texte s'affiche en texte barré.
    *
    * @return {@code true} si le texte est affiché en texte barré.
    */
   @Override
   public final boolean isStrikeThrough()
   {
      return (style & STRIKE_THROUGH) == STRIKE_THROUGH;
   }

   /**
    * Indique si le texte s'affiche en souligné.
    *
    * @return {@code true} si le texte est affiché en texte souligné.
    */
   @Override
   public final boolean isUnderline()
   {
      return (style & UNDERLINE) == UNDERLINE;
   }

   /**
    * Applique la police à un champ.
    *
    * @param field
    *           Le champ cible.
    */
   public final void applyToView(TextView field)
   {
      int applyStyle = ((isBold() ? Typeface.BOLD : Typeface.NORMAL) + (isItalic() ? Typeface.ITALIC
        : Typeface.NORMAL));
      // TextView synthesizes the bold or italic parts that this.typeface does not provide.
      field.setTypeface(this.typeface, applyStyle);
      // Taille de la police
      field.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        FontFactory.convertSize(sizeF, getUnit(), UNIT_DP));
      // Other paint flags are kept. The flags are written back only when strike-through or
      // underline actually changed.
      int flags = field.getPaintFlags();
      if (isStrikeThrough())
      {
         flags |= Paint.STRIKE_THRU_TEXT_FLAG;
      }
      else
      {
         flags &= ~Paint.STRIKE_THRU_TEXT_FLAG;
      }
      if (isUnderline())
      {
         flags |= Paint.UNDERLINE_TEXT_FLAG;
      }
      else
      {
         flags &= ~Paint.UNDERLINE_TEXT_FLAG;
      }
      if (flags != field.getPaintFlags())
      {
         field.setPaintFlags(flags);
      }

      // Positionnement des lignes du texte
      field.setLineSpacing(0, lineSpacing);
      field.setLetterSpacing(letterSpacing / LETTER_SPACING_SCALE);

      // Stores the name and unit on the view so they can be read back from it later.
      field.setTag(ResourceIds.id.view_font_name, name);
      field.setTag(ResourceIds.id.view_font_size_unit, Integer.valueOf(unit));
   }

   /**
    * Retourne le typeface correspondant à cette instance.
    *
    * @return Le typeface.
    */
   public final Typeface getTypeface()
   {
      return typeface;
   }

}
