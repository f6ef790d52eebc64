package font;

import android.graphics.Typeface;

import java.util.Objects;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import logging.Logger;

/**
 * Class representing the required data to create a font.
 * 
 */
public final class FontFace {
  /**
   * Flag indiquant que le fichier est associé au flag scalable de la famille de police.
   */
  public static final int FLAG_SCALABLE = 1;
  /**
   * Le nom.
   */
  public String name;
  /**
   * La police correspondante.
   */
  public Typeface typeface = null;
  /**
   * Le chemin vers l'asset.
   */
  public String assetPath;

  /**
   * Les flags.
   */
  public int flags;

  /**
   * Construit une instance de l'objet.
   * 
   * @param name
   *          Le nom de la police.
   * @param assetPath
   *          Le chemin vers la ressource.
   * @param flags
   *          Les flags de la police.
   */
  public FontFace(String name, String assetPath, int flags) {
    this.name = name;
    this.assetPath = assetPath;
    this.flags = flags;
  }

  /**
   * Retourne le nom de la police.
   * 
   * @return Le nom de la police.
   */
  public final String getName() {
    return name; 
  }

  /**
   * Retourne le chemin vers la ressource.
   * 
   * @return Le chemin vers la ressource.
   */
  public final String getAssetPath() {
    return assetPath;
  }

  /**
   * Retourne le typeface correspondant.
   * 
   * @return Le typeface correspondant.
   */
  public final Typeface getTypeface() {
    // The asset is loaded on the first call and then cached. Later calls return the same Typeface.
    if (this.typeface == null) {
      typeface = Typeface.createFromAsset(AppContextHolder.instance.context.getAssets(), assetPath);
      // Logs when the asset cannot be loaded. The null is still returned, and the next call tries
      // again.
      Logger.checkNotNull(typeface, "Impossible de charger la police");
    }
    return this.typeface;
  }

  /**
   * Indique si la police est scalable.
   * 
   * @return {@code true} si la police est scalable.
   */
  public final boolean isScalable() {
    // Tests the FLAG_SCALABLE bit only; other flag bits are ignored.
    return (flags & FLAG_SCALABLE) > 0;
  }

  /**
   * Comparaison
   * 
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }

    // The cached typeface does not take part in equality or hashing, so loading it does not change
    // either.
    FontFace fontFace = (FontFace) obj;

    if (flags != fontFace.flags) {
      return false;
    }
    if (!Objects.equals(name, fontFace.name)) {
      return false;
    }

    return Objects.equals(assetPath, fontFace.assetPath);
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (assetPath != null ? assetPath.hashCode() : 0);
    result = 31 * result + flags;
    return result;
  }
}
