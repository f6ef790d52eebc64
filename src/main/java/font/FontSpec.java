package font;

/**
 * Interface représentant une police
 *
 */
public interface FontSpec {
  /**
   * Style "normal" indiquant que le texte n'a pas de caractéristiques
   * spéciale, pas de gras ni d'italique.
   */
  public static final int NORMAL = 0;

  /**
   * Style "gras", indique que le texte est affiché en caractères gras.
   */
  public static final int BOLD = 0x1;

  /**
   * Style "italique", indique que le texte est affiché en caractères italique.
   */
  public static final int ITALIC = 0x2;

  /**
   * Style "souligné", indique que le texte est souligné.
   */
  public static final int UNDERLINE = 0x4;

  /**
   * Style "barré", indique que le texte est rayé.
   */
  public static final int STRIKE_THROUGH = 0x8;

  /**
   * Size unit codes returned by getUnit(). These are single values, not bits, so only one applies
   * at a time.
   */
  public static final int UNIT_DP = 2;
  public static final int UNIT_SP = 3;
  public static final int UNIT_PT = 4;

  public static final int UNSET = -1;

  float getLetterSpacing();

  float getLineSpacing();

  String getName();

  float getSizeF();

  /**
   * Combination of the style flags above, OR'ed together. For example, bold and underline give 0x1
   * | 0x4 = 5.
   */
  int getStyle();

  /**
   * One of the UNIT_* codes. The size from getSizeF() is expressed in it.
   */
  int getUnit();

  /**
   * Indique si la police est grasse.
   * @return
   *    {@code true} si la police est grasse;
   *    {@code false} sinon.
   */
  boolean isBold();

  /**
   * Indique si la police est dynamique.
   * @return
   *    {@code true} si la police est dynamique;
   *    {@code false} sinon.
   */
  boolean isDynamic();

  /**
   * Indique si le texte s'affiche en italique.
   * @return {@code true} si le texte est affiché en italique.
   *          {@code false} sinon.
   */
  boolean isItalic();

  /**
   * Indique si le texte s'affiche en texte barré.
   * @return {@code true} si le texte est affiché en texte barré.
   *          {@code false} sinon.
   */
  boolean isStrikeThrough();

  /**
   * Indique si le texte s'affiche en souligné.
   * @return {@code true} si le texte est affiché en texte souligné.
   *          {@code false} sinon.
   */
  boolean isUnderline();

}
