/*
 * Persists kanban edits to an HF file or query opened by name. resetModel opens the file when none
 * is held and executes a query that is not yet initialized. loadCards then walks every record by
 * its best key, builds one card per record and tags the card with that record's saved position.
 * The update, move and delete handlers skip when read-only or when no file is open, save the
 * current file position, restore the card's record with a lock, write, and restore the saved
 * position; insertion adds a record instead. Each handler's file work runs between
 * contexte.D(1159, m_kanban) and contexte.t0(), the latter in a finally block.
 */
package app.kanban.hf;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.champs.kanban.WDChampKanban;
import fr.pcsoft.wdjava.ui.champs.kanban.WDKBCarte;
import fr.pcsoft.wdjava.ui.champs.kanban.KanbanModel.Card;
import fr.pcsoft.wdjava.ui.champs.kanban.KanbanModel.CardList;

import java.util.List;

import db.query.AnalysisField;
import app.binding.BindingTarget;
import logging.Logger;
import hf.query.HfQuery;
import app.util.StringUtils;

public class HfCardBinder extends CardBinder
{
  /**
   * Null until resetModel opens it by name; every write path returns early while it is null.
   */
  public fr.pcsoft.wdjava.database.hf.WDHF_Fichier hfDatabase;

  public HfCardBinder(WDChampKanban kanban, String hfName, boolean readOnly)
  {
    super(kanban, hfName, readOnly);

    this.hfDatabase = null;
  }

  /**
   * Returns -1 when no file is open, which restoreHfPosition treats as nothing to restore.
   */
  public int saveHfPosition(AnalysisField keyField)
  {
    return this.hfDatabase != null ? this.hfDatabase._HSauvePosition(keyField, 0) : -1;
  }

  /**
   * Position 0 is reported through Logger.checkNotEqual, a negative position returns false without
   * touching the file, and withLock selects mode 2 instead of 0. A WDException is logged and
   * turned into false, so callers only act on the boolean.
   */
  public boolean restoreHfPosition(int position, boolean withLock)
  {
    Logger.checkNotEqual(position, 0L, "Restauration d'une position HF invalide");

    if (position < 0) {
      return false;
    }
    try
    {
      return WDHF_Manager.K(position, withLock ? 2 : 0);
    } catch (WDException e) {
      Logger.logException(e);
    }
    return false;
  }

  /**
   * Returns 0 when the card carries no HfCard, and callPCode treats 0 as a card without a record.
   */
  public int getCardHfPosition(Card card)
  {
    Object data = card.fc;
    if ((data instanceof HfCard)) {
      return ((HfCard)data).hfPosition;
    }
    return 0;
  }

  @Override
  public CardBinder.Column createCard(String sColumn, int indice)
  {
    return new HfCard(sColumn, indice);
  }

  @Override
  public void loadCards(List<Card> cards)
  {
    WDContexte contexte = WDAppelContexte.getContexte();
    contexte.D(1159, this.m_kanban);
    try {
      // Relies on hfDatabase having been set, which refresh attempts by calling resetModel before
      // loadCards.
      AnalysisField keyField = this.hfDatabase.getBestRub();
      int savePosition = saveHfPosition(keyField);

      int i = 0;
      while (true)
      {
        // The first pass reads the first record by the key and later passes read the next one,
        // stopping as soon as getHEndehors returns true.
        if (i == 0)
          this.hfDatabase._HLitPremierDernier(keyField, true, true, 0L);
        else {
          this.hfDatabase._HLitSuivantPrecedent(keyField, true, true, 1L, 0L);
        }
        if (this.hfDatabase.getHEndehors()) {
          break;
        }

        i++;

        // The position is captured before buildCard and stored on the HfCard returned by
        // createCard, so updates, moves and deletes can return to this record later.
        int iHfPosition = saveHfPosition(keyField);

        Card card = buildCard();
        Object data = card.fc;
        if (data instanceof HfCard) {
          ((HfCard)data).hfPosition = iHfPosition;
        }

        cards.add(card);
      }
      // The caller's position is restored only when the initial save returned a non-negative
      // position.
      if (savePosition >= 0)
        restoreHfPosition(savePosition, false);
    }
    finally { contexte.t0();
    }
  }

  /**
   * The card in slot i gets index i + 1, so a three-card list stores 1, 2 and 3. Null slots and
   * cards whose record cannot be restored are skipped, and nothing happens without an index
   * binding.
   */
  @Override
  public void updateIndices(CardList panel)
  {
    if ((this.m_readOnly) || (this.hfDatabase == null)) {
      return;
    }
    BindingTarget prop = this.m_map.get(EWDPropriete.PROP_INDICE);
    if (prop == null) {
      return;
    }
    int nl = panel.b.size();
    for (int i = 0; i < nl; i++) {
      Card card = panel.e(i);
      if (card == null) continue;
      int hfPosition = getCardHfPosition(card);
      if (restoreHfPosition(hfPosition, true)) {
        prop.assignValue(new WDEntier4(i + 1));
        this.hfDatabase._HModifie(0L, 0L);
      }
    }
  }

  /**
   * Saves the current record before the base class renumbers both lists and restores it
   * afterwards.
   */
  @Override
  public void e(Card card, CardList oldPanel, CardList newPanel)
  {
    if ((this.m_readOnly) || (this.hfDatabase == null)) {
      return;
    }

    WDContexte contexte = WDAppelContexte.getContexte();
    contexte.D(1159, this.m_kanban);
    try {
      int iCurrentPosition = saveHfPosition(null);
      super.e(card, oldPanel, newPanel);
      restoreHfPosition(iCurrentPosition, false);
    }
    finally
    {
      contexte.t0();
    }
  }

  @Override
  public void resetModel()
  {
    super.resetModel();

    // The file is looked up by name only while hfDatabase is null, so later resets reuse it until
    // release.
    if ((this.hfDatabase == null) && (!StringUtils.isEmpty(this.m_hfName))) {
      this.hfDatabase = WDHF_Manager.e2(this.m_hfName);
    }
    // A query that is not yet initialized is executed here; failure raises an error built from two
    // hErreurInfo messages.
    if ((this.hfDatabase != null) && (this.hfDatabase.isRequete()) && 
      (!((HfQuery)this.hfDatabase).isInit()))
      if (!((HfQuery)this.hfDatabase).executer("", 0, null, false))
        WDErreurManager.declencherErreur(
          WDAPIHF.hErreurInfo(1089).getString(), 
          WDAPIHF.hErreurInfo(1070).getString());
  }

  /**
   * Applies the same save and restore as e around renumbering within one list.
   */
  @Override
  public void n(Card card, int oldIndice, int newIndice)
  {
    if ((this.m_readOnly) || (this.hfDatabase == null)) {
      return;
    }

    WDContexte contexte = WDAppelContexte.getContexte();
    contexte.D(1159, this.m_kanban);
    try {
      int iCurrentHfPosition = saveHfPosition(null);
      super.n(card, oldIndice, newIndice);

      restoreHfPosition(iCurrentHfPosition, false);
    }
    finally
    {
      contexte.t0();
    }
  }

  @Override
  public void onCardMovedByDND(Card card, CardList oldPanel, CardList newPanel)
  {
    if ((this.m_readOnly) || (this.hfDatabase == null)) {
      return;
    }

    WDContexte contexte = WDAppelContexte.getContexte();
    contexte.D(1159, this.m_kanban);
    try {
      // The target list is always renumbered. For a move across lists, the source list is
      // renumbered too, and the moved card's record receives newPanel.a, the value refresh matches
      // card column names against, as its list name.
      int iCurrentHfPosition = saveHfPosition(null);

      updateIndices(newPanel);

      if (oldPanel != newPanel)
      {
        updateIndices(oldPanel);

        int hfPosition = getCardHfPosition(card);
        if (restoreHfPosition(hfPosition, true)) {
          BindingTarget prop = this.m_map.get(EWDPropriete.PROP_NOMLISTE);
          if (prop != null) {
            prop.assignValue(new WDChaine(newPanel.a));
            this.hfDatabase._HModifie(0L, 0L);
          }

        }

      }

      restoreHfPosition(iCurrentHfPosition, false);
    }
    finally
    {
      contexte.t0();
    }
  }

  @Override
  public void updateCard(Card card)
  {
    if ((this.m_readOnly) || (this.hfDatabase == null)) {
      return;
    }
    WDContexte contexte = WDAppelContexte.getContexte();
    contexte.D(1159, this.m_kanban);
    try {
      int iCurrentPosition = saveHfPosition(null);
      // Copies the card's values into the bound targets while its record is current and saves
      // them; a record that cannot be restored is left unchanged.
      if (restoreHfPosition(getCardHfPosition(card), true)) {
        updateProperties(card);
        this.hfDatabase._HModifie(0L, 0L);
      }
      restoreHfPosition(iCurrentPosition, false);
    }
    finally
    {
      contexte.t0();
    }
  }

  @Override
  public void l(CardList panel, Card card)
  {
    // Does nothing while refresh is resetting and refilling the model.
    if ((this.m_bLoading) || (this.m_readOnly) || (this.hfDatabase == null)) {
      return;
    }

    WDContexte contexte = WDAppelContexte.getContexte();
    contexte.D(1159, this.m_kanban);
    try {
      int hfPosition = getCardHfPosition(card);

      int iCurrentHfPosition = saveHfPosition(null);
      if (restoreHfPosition(hfPosition, true)) {
        WDHF_Manager.y1(hfPosition);
        this.hfDatabase._HSupprime(0L, 0L);

        // Renumbering runs only when the card's index is below the last slot. For three cards,
        // index 1 renumbers and index 2 does not, and an indexOf result of -1 also renumbers. The
        // saved position is restored only when the card's record was found.
        int indice = panel.b.indexOf(card);
        if (indice < panel.b.size() - 1) {
          updateIndices(panel);
        }
        restoreHfPosition(iCurrentHfPosition, false);
      }
    }
    finally
    {
      contexte.t0();
    }
  }

  @Override
  public void m(CardList panel, Card card, int newIndice)
  {
    if ((this.m_bLoading) || (this.m_readOnly) || (this.hfDatabase == null)) {
      return;
    }

    WDContexte contexte = WDAppelContexte.getContexte();
    contexte.D(1159, this.m_kanban);
    try {
      int iCurrentHfPosition = saveHfPosition(null);

      this.hfDatabase._HRaz(null);

      updateProperties(card);
      if (this.hfDatabase._HAjoute(0L))
      {
        // The new HfCard keeps an empty list name and position 0; only the record position taken
        // right after the add is used later. Renumbering follows the same last-slot rule as
        // deletion.
        card.fc = new HfCard("", 0, saveHfPosition(null));

        if (newIndice < panel.b.size() - 1) {
          updateIndices(panel);
        }
      }
      restoreHfPosition(iCurrentHfPosition, false);
    }
    finally
    {
      contexte.t0();
    }
  }

  @Override
  public WDObjet callPCode(int index, WDObjet... params)
  {
    // The first WDKBCarte argument with a nonzero record position makes that record current,
    // locked, for the call, and the previous position is restored in finally. Arguments without a
    // record are passed over, and with none the call goes straight to the base class.
    for (WDObjet param : params) {
      if ((param instanceof WDKBCarte)) {
        int wdPosition = getCardHfPosition(((WDKBCarte)param).bc);
        if (wdPosition != 0) {
          WDContexte contexte = WDAppelContexte.getContexte();
          contexte.D(1159, this.m_kanban);
          int iCurrentHfPosition = saveHfPosition(null);
          try {
            // Position the file on the card's record during the call
            restoreHfPosition(wdPosition, true);
            return super.callPCode(index, params);
          }
          finally {
            restoreHfPosition(iCurrentHfPosition, false);
            contexte.t0();
          }
        }
      }
    }
    return super.callPCode(index, params);
  }

  @Override
  public void release()
  {
    // Releases the bindings through the base class, then drops the file reference.
    super.release();
    this.hfDatabase = null;
  }

  public static class HfCard extends CardBinder.Column
  {
    /**
     * Set at load or insert; 0, the default, means the card has no record.
     */
    public int hfPosition;

    public HfCard(String sColumn, int indice)
    {
      super(sColumn, indice);
      this.hfPosition = 0;
    }

    public HfCard(String sColumn, int indice, int hfPosition) {
      super(sColumn, indice);
      this.hfPosition = hfPosition;
    }

    public static int getHfPosition(HfCard card) {
      return card.hfPosition;
    }

    /**
     * Returns the value it stores.
     */
    public static int setHfPosition(HfCard card, int hfPosition) {
      card.hfPosition = hfPosition;
      return hfPosition;
    }
  }
}
