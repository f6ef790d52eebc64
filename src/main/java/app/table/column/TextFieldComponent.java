/*
 * Adapts a simple text input field for use as a table column. The column type code is fixed, and
 * the multiline and numeric checks are answered from the wrapped field. Each final setter forwards
 * one flag straight to the wrapped field held in the inherited champ, so champ must be set before
 * any setter is called.
 */
package app.table.column;

import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Composant intégré dans une colonne de table.
 *
 * @param <T> Type de champ intégré dans la colonne.
 */
public abstract class TextFieldComponent<T extends WDChampSaisieSimple>
    extends AbstractTableColumn<T> {
  /**
   * {@inheritDoc}
   */
  @Override
  public int getColumnnType() {
    return 1;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isMultiline() {
    return getChamp().isChampSaisieMultiLigne();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean isWithNumericValues() {
    if (super.isWithNumericValues()) {
      return true;
    }

    // The column counts as numeric when the parent already says so, or otherwise when the input
    // type's signed value is non-zero.
    return champ.getTypeSaisie().signed != 0;
  }

  public final void setClavierEnSaisie(final boolean clavierEnSaisie) {
    champ.setClavierEnSaisie(clavierEnSaisie);
  }

  public final void setDefilementHorizontal(final boolean defilementHorizontal) {
    champ.setDefilementHorizontal(defilementHorizontal);
  }


  public final void setEffacementAutomatique(final boolean effacementAutomatique) {
    champ.setEffacementAutomatique(effacementAutomatique);
  }


  public final void setFinSaisieAutomatique(final boolean finSaisieAutomatique) {
    champ.setFinSaisieAutomatique(finSaisieAutomatique);
  }


  public final void setMiseABlancSiZero(final boolean miseABlancSiZero) {
    champ.setMiseABlancSiZero(miseABlancSiZero);
  }

  public final void setMotDePasse(final boolean motDePasse) {
    champ.setMotDePasse(motDePasse);
  }
}
