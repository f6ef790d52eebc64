/*
 * Describes a font whose name, size with its unit, and four style flags may each be left unset.
 * setMask records which properties were given, and styleBits holds bold, italic, underline and
 * strike-through at bit positions 0 to 3. resolve turns the descriptor into a StaticFont by
 * walking the parent chain of a StyleInfo. Each unset property is filled from the nearest font
 * that has it, stopping at the first static font, or at the default font when the chain ends. Each
 * setter marks its property as set, and equals and hashCode compare the same five fields.
 */
package font;

import java.util.Objects;

import app.config.BitUtils;
import app.style.StyleInfo;

/**
 * Classe représentant une police dynamique.
 *
 */
public class FontDescriptor implements FontSpec {

 /**
  * Les pixels
  */
 public static final int UNIT_PX = 0;
 /**
  * L'unité densité-indépendante.
  */
 public static final int UNIT_DIP = 1;
 /**
  * L'unité SP.
  */
 public static final int UNIT_SP_ALT = 2;
 /**
  * L'unité point
  */
 public static final int UNIT_PT_ALT = 3;

 /**
  * Le nom de la police générique (ou personnalisée)
  */
 public String fontName;
 /**
  * La taille de la police
  */
 public float sizeF;
 /**
  * L'unité de mesure utilisée pour la taille.
  */
 public final int unit;

 /**
  * Bit 0 is bold, bit 1 italic, bit 2 underline and bit 3 strike-through, read and written by
  * index through BitUtils.
  */
 public int styleBits;

 /**
  * One MASK_ bit per property given explicitly; resolve inherits only properties whose bit is
  * clear, and all six bits set means nothing needs inheriting.
  */
 public int setMask;
 private static final int MASK_NAME = 0x01;
 private static final int MASK_BOLD = 0x02;
 private static final int MASK_ITALIC = 0x04;
 private static final int MASK_UNDERLINED = 0x08;
 private static final int MASK_STRIKE = 0x10;
 private static final int MASK_SIZE = 0x20;

 /**
  * Constructeur par défaut.
  */
 public FontDescriptor() {
  // With a set mask of 0 every property is inherited on resolve, so the empty name, zero size and
  // false flags passed here are never used by it.
  this("", 0F, UNIT_SP, false, false, false, false, 0);
 }

 public FontDescriptor(String sFontName, float sizeF, int unit, boolean bold,
   boolean italic, boolean underline, boolean strikethrough, int setMaskFlags) {
  this.fontName = sFontName;
  this.sizeF = sizeF;
  this.unit = unit;
  setBold(bold);
  setItalic(italic);
  setUnderline(underline);
  setStrikethrough(strikethrough);
  // Must stay after the setters: each of them adds its bit to setMask, and this assignment
  // replaces that result, so only setMaskFlags decides which properties count as set.
  setMask = setMaskFlags;
 }

 public StaticFont resolve(StyleInfo style) {
  // With every property set there is no parent lookup, and the font is built from this
  // descriptor's own values.
  if (setMask == (MASK_ITALIC | MASK_BOLD | MASK_UNDERLINED | MASK_STRIKE | MASK_SIZE | MASK_NAME)) {
   // Fonte non dynamique, puisque tout est défini
   return FontFactory.getFont(fontName, sizeF, getUnit(), getStyle(), 1F, 0F);
  }

  // Local copies keep resolve from changing this descriptor; the local setMask grows as properties
  // are inherited.
  String fontName = this.fontName;
  float sizeF = this.sizeF;
  int unit = this.unit;
  int styleBits = this.styleBits;
  int setMask = this.setMask;

  // Remonte les styles parents ; sans parent, la police par défaut est utilisée.
  StyleInfo curStyle = style.getParent();
  // Each pass looks at one ancestor; a null curStyle means the chain is exhausted and the default
  // font is used, which always ends the loop because StaticFont.isDynamic returns false.
  while (true) {
     FontSpec spec;
     if (curStyle != null) {
        // Police définie par le style
        spec = (FontSpec) curStyle.getProperty(StyleInfo.PROP_FONT, false);
     } else {
        spec = StaticFont.getDefault();
     }

     // A style without a font property yields null and is skipped by moving to its parent at the
     // bottom of the loop.
     if (spec != null) {
        if (spec.isDynamic()) {
           FontDescriptor fd = (FontDescriptor) spec;
           // The nearest ancestor that set a property wins; example: this descriptor sets only
           // bold (mask 0x02), the parent sets name and bold, so the name is copied, the mask
           // becomes 0x03 and this descriptor's bold value is kept.
           if (!BitUtils.hasAnyBits(setMask, MASK_NAME) && fd.isNameSet()) {
              fontName = fd.fontName;
              setMask |= MASK_NAME;
           }

           if (!BitUtils.hasAnyBits(setMask, MASK_SIZE) && fd.isSizeSet()) {
              sizeF = fd.sizeF;
              // Size and unit are inherited together so the size is read in its own unit.
              unit = fd.getUnit();
              setMask |= MASK_SIZE;
           }
           if (!BitUtils.hasAnyBits(setMask, MASK_BOLD ) && fd.isBoldSet()) {
              styleBits = BitUtils.updateBit(styleBits, 0, fd.isBold());
              setMask |= MASK_BOLD;
           }

           if (!BitUtils.hasAnyBits(setMask, MASK_ITALIC) && fd.isItalicSet()) {
              styleBits = BitUtils.updateBit(styleBits, 1, fd.isItalic());
              setMask |= MASK_ITALIC;
           }

           if (!BitUtils.hasAnyBits(setMask, MASK_UNDERLINED) && fd.isUnderlineSet()) {
              styleBits = BitUtils.updateBit(styleBits, 2, fd.isUnderline());
              setMask |= MASK_UNDERLINED;
           }

           if (!BitUtils.hasAnyBits(setMask, MASK_STRIKE) && fd.isStrikeThroughSet()) {
              styleBits = BitUtils.updateBit(styleBits, 3, fd.isStrikeThrough());
              setMask |= MASK_STRIKE;
           }

           // Stops as soon as all six bits are set instead of walking the rest of the chain.
           if (setMask == (MASK_ITALIC | MASK_BOLD | MASK_UNDERLINED | MASK_STRIKE | MASK_SIZE | MASK_NAME)) {
              return FontFactory.getFont(fontName, sizeF, unit, styleBits, 1F, 0F);
           }

           curStyle = curStyle.getParent();
           continue;
        }
        // Dès que l'on trouve un statique on sort
        if (setMask==0) {
           // Nothing was set along the way, so the static font is returned as it is, keeping its
           // own line and letter spacing.
           return (StaticFont) spec;
        } else {
           // A static font has every property, so it supplies each one still unset and the walk
           // ends here.
           if (!BitUtils.hasAnyBits(setMask, MASK_NAME)) {
              fontName = spec.getName();
           }
           if (!BitUtils.hasAnyBits(setMask, MASK_SIZE)) {
              sizeF = spec.getSizeF();
              unit = spec.getUnit();
           }
           if (!BitUtils.hasAnyBits(setMask, MASK_BOLD)) {
              styleBits = BitUtils.updateBit(styleBits, 0, spec.isBold());
           }
           if (!BitUtils.hasAnyBits(setMask, MASK_ITALIC)) {
              styleBits = BitUtils.updateBit(styleBits, 1, spec.isItalic());
           }

           if (!BitUtils.hasAnyBits(setMask, MASK_UNDERLINED)) {
              styleBits = BitUtils.updateBit(styleBits, 2, spec.isUnderline());
           }

           if (!BitUtils.hasAnyBits(setMask, MASK_STRIKE)) {
              styleBits = BitUtils.updateBit(styleBits, 3, spec.isStrikeThrough());
           }

           // The built font uses line spacing 1 and letter spacing 0 whatever the static font had.
           return FontFactory.getFont(fontName, sizeF, unit, styleBits, 1F, 0F);
        }
     }
     curStyle = curStyle.getParent();
  }
 }

 @Override
 public boolean equals(Object obj) {
  if (this == obj) {
   return true;
  }

  // Comparing getClass means an instance of a subclass never equals a FontDescriptor.
  if (obj == null || getClass() != obj.getClass()) {
   return false;
  }

  FontDescriptor that = (FontDescriptor) obj;

  if (Float.compare(that.sizeF, sizeF) != 0) {
   return false;
  }

  if (unit != that.unit) {
   return false;
  }

  if (styleBits != that.styleBits) {
   return false;
  }

  if (setMask != that.setMask) {
   return false;
  }

  return Objects.equals(fontName, that.fontName);
 }

 @Override
 public float getLetterSpacing() {
  return 0F;
 }

 @Override
 public float getLineSpacing() {
  return 1F;
 }

 @Override
 public final String getName() {
  return fontName;
 }

 @Override
 public final float getSizeF() {
  return sizeF;
 }

 @Override
 public final int getStyle() {
  int style = NORMAL;
  if (isBold()) {
   style += BOLD;
  }
  if (isItalic()) {
   style += ITALIC;
  }
  if (isUnderline()) {
   style += UNDERLINE;
  }
  if (isStrikeThrough()) {
   style += STRIKE_THROUGH;
  }
  return style;
 }

 @Override
 public int getUnit() {
  return unit;
 }

 public final boolean isNameSet() {
  return BitUtils.hasAnyBits(setMask, MASK_NAME);
 }

 public final boolean isSizeSet() {
  return BitUtils.hasAnyBits(setMask, MASK_SIZE);
 }

 public final boolean isBoldSet() {
  return BitUtils.hasAnyBits(setMask, MASK_BOLD);
 }

 public final boolean isItalicSet() {
  return BitUtils.hasAnyBits(setMask, MASK_ITALIC);
 }

 public final boolean isUnderlineSet() {
  return BitUtils.hasAnyBits(setMask, MASK_UNDERLINED);
 }

 public final boolean isStrikeThroughSet() {
  return BitUtils.hasAnyBits(setMask, MASK_STRIKE);
 }

 @Override
 public final boolean isBold() {
  return BitUtils.isBitSet(styleBits, 0);
 }

 @Override
 public boolean isDynamic() {
  return true;
 }

 @Override
 public final boolean isItalic() {
  return BitUtils.isBitSet(styleBits, 1);
 }

 @Override
 public final boolean isStrikeThrough() {
  return BitUtils.isBitSet(styleBits, 3);
 }

 @Override
 public final boolean isUnderline() {
  return BitUtils.isBitSet(styleBits, 2);
 }

 @Override
 public int hashCode() {
  int result = fontName != null ? fontName.hashCode() : 0;
  // Only +0.0f maps to 0; -0.0f still hashes by its bits, matching equals, where Float.compare
  // tells the two zeros apart.
  result = 31 * result + (sizeF != +0.0f ? Float.floatToIntBits(sizeF) : 0);
  result = 31 * result + unit;
  result = 31 * result + styleBits;
  result = 31 * result + setMask;
  return result;
 }

 /**
  * Each setter stores the value and marks the property as explicitly set, so resolve no longer
  * inherits it.
  */
 public final void setBold(boolean bold) {
  styleBits = BitUtils.updateBit(styleBits, 0, bold);
  if (!isBoldSet()) {
   setMask |= MASK_BOLD;
  }
 }

 public final void setItalic(boolean italic) {
  styleBits = BitUtils.updateBit(styleBits, 1, italic);
  if (!isItalicSet()) {
   setMask |= MASK_ITALIC;
  }
 }

 public final void setName(String fontName) {
  this.fontName = fontName;
  if (!isNameSet()) {
   setMask |= MASK_NAME;
  }
 }

 /**
  * The unit is final, so a new size keeps the unit given at construction.
  */
 public final void setSizeF(float sizeF) {
  this.sizeF = sizeF;
  if (!isSizeSet()) {
   setMask |= MASK_SIZE;
  }
 }

 public final void setStrikethrough(boolean strikethrough) {
  styleBits = BitUtils.updateBit(styleBits, 3, strikethrough);
  if (!isStrikeThroughSet()) {
   setMask |= MASK_STRIKE;
  }
 }

 public final void setUnderline(boolean underlined) {
  styleBits = BitUtils.updateBit(styleBits, 2, underlined);
  if (!isUnderlineSet()) {
   setMask |= MASK_UNDERLINED;
  }
 }
}
