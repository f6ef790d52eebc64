/*
 * Binds kanban cards to properties, each held as a BindingTarget, in both directions.
 * updateProperties pushes a card's values out to the bound targets, and buildCard reads them back
 * into a new Card. refresh drives loading: it resets the model, lets the subclass fill a list
 * through loadCards, sorts the cards by column name and then position, and adds each card to the
 * kanban list of that name. Subclasses supply storage through createCard, loadCards, updateCard
 * and updateIndices. Most listener callbacks here are empty. m_bLoading is true only while refresh
 * runs, and the add and delete handlers in HfCardBinder check it.
 */
package app.kanban.hf;

import android.view.View;

import app.binding.BindingTarget;
import app.color.ColorValue;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.kanban.WDChampKanban;
import fr.pcsoft.wdjava.ui.champs.kanban.WDListeCarteKanban;
import fr.pcsoft.wdjava.ui.champs.kanban.KanbanModel.Card;
import fr.pcsoft.wdjava.ui.champs.kanban.KanbanModel.CardList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class CardBinder
  implements fr.pcsoft.wdjava.ui.champs.kanban.KanbanModel.Listener, fr.pcsoft.wdjava.ui.champs.kanban.KanbanView.Listener
{
  /**
   * A property absent from this map is skipped whenever cards are read or written.
   */
  public Map<EWDPropriete, BindingTarget> m_map;
  public String m_hfName;
  public WDChampKanban m_kanban;
  /**
   * When true, the renumbering in e and n does nothing.
   */
  public boolean m_readOnly;
  public boolean m_bLoading;

  public CardBinder(WDChampKanban kanban, String hfName, boolean readOnly)
  {
    this.m_bLoading = false;
    this.m_kanban = kanban;
    this.m_hfName = hfName;
    this.m_readOnly = readOnly;
    this.m_map = new HashMap();
    // All fields are assigned before this object is handed to the model's i and the view's x.
    this.m_kanban.getModel().i(this);
    this.m_kanban.getView().x(this);
  }

  /**
   * Writes the card's values into every bound target. The extra value is written only when it is
   * not null, and the index target receives card.F() + 1, the same one-based numbering that
   * HfCardBinder.updateIndices writes as i + 1.
   */
  public void updateProperties(Card card)
  {
    BindingTarget binding = this.m_map.get(EWDPropriete.PROP_TITRE);
    if (binding != null) {
      binding.assignValue(new WDChaine(card.X));
    }
    binding = this.m_map.get(EWDPropriete.PROP_TEXTE);
    if (binding != null) {
      binding.assignValue(new WDChaine(card.Y));
    }
    binding = this.m_map.get(EWDPropriete.PROP_INTERVENANT);
    if (binding != null) {
      binding.assignValue(new WDChaine(card.Z));
    }
    binding = this.m_map.get(EWDPropriete.PROP_DATE);
    if (binding != null) {
      binding.assignValue(card.Xb);
    }
    binding = this.m_map.get(EWDPropriete.PROP_EXTRA);
    if ((binding != null) && (!card.Yb.isNull())) {
      binding.assignValue(card.Yb);
    }
    binding = this.m_map.get(EWDPropriete.PROP_NOMLISTE);
    if (binding != null) {
      binding.assignValue(new WDChaine(card.P()));
    }
    binding = this.m_map.get(EWDPropriete.PROP_INDICE);
    if (binding != null)
      binding.assignValue(new WDEntier4(card.F() + 1));
  }

  public WDObjet callPCode(int index, WDObjet... params)
  {
    return this.m_kanban.appelPCode(index, params);
  }

  /**
   * An unbound property or a null value leaves the Card's default untouched. The list name and
   * index are not set on the Card directly; they go to createCard, whose result is stored in
   * card.fc and later read by getColumnName and getColumnIndex.
   */
  public Card buildCard()
  {
    Card card = new Card();

    BindingTarget binding = this.m_map.get(EWDPropriete.PROP_TITRE);
    WDObjet objet = null;
    if ((binding != null) && ((objet = binding.getValue()) != null)) {
      card.B(objet.getString());
    }
    binding = this.m_map.get(EWDPropriete.PROP_TEXTE);
    if ((binding != null) && ((objet = binding.getValue()) != null)) {
      card.z(objet.getString());
    }
    binding = this.m_map.get(EWDPropriete.PROP_INTERVENANT);
    if ((binding != null) && ((objet = binding.getValue()) != null)) {
      card.m(objet.getString());
    }
    binding = this.m_map.get(EWDPropriete.PROP_DATE);
    if ((binding != null) && ((objet = binding.getValue()) != null)) {
      card.b(objet);
    }
    binding = this.m_map.get(EWDPropriete.PROP_EXTRA);
    if ((binding != null) && ((objet = binding.getValue()) != null)) {
      card.Yb.setValeur(objet);
    }
    binding = this.m_map.get(EWDPropriete.PROP_NOMLISTE);

    // Stays null when the list-name property is unbound or its value is null; indice likewise
    // stays 0 without an index value.
    String sColumn = null;
    if ((binding != null) && ((objet = binding.getValue()) != null)) {
      sColumn = objet.getString();
    }

    int indice = 0;
    binding = this.m_map.get(EWDPropriete.PROP_INDICE);
    if ((binding != null) && ((objet = binding.getValue()) != null)) {
      indice = objet.getInt();
    }

    card.fc = createCard(sColumn, indice);

    return card;
  }

  /**
   * A second call for the same property replaces the earlier target.
   */
  public void setProperty(EWDPropriete property, BindingTarget binding)
  {
    this.m_map.put(property, binding);
  }

  @Override
  public void a(CardList panel, boolean withTags)
  {
  }

  @Override
  public void b(CardList panel, int indice)
  {
  }

  /**
   * Receives the list name and position read by buildCard and returns the Column stored on the
   * card; a subclass may return a Column subclass carrying more data.
   */
  public abstract CardBinder.Column createCard(String paramString, int paramInt);

  /**
   * Must append one Card per source item to the given list; refresh sorts and distributes them
   * afterwards.
   */
  public abstract void loadCards(List<Card> paramList);

  @Override
  public void c(CardList panel, int indice)
  {
  }

  @Override
  public void d(CardList panel)
  {
  }

  /**
   * A card moved between lists leaves both lists' stored positions stale, so both are renumbered,
   * the old list first.
   */
  @Override
  public void e(Card card, CardList oldPanel, CardList newPanel)
  {
    if (!this.m_readOnly) {
      updateIndices(oldPanel);
      updateIndices(newPanel);
    }
  }

  @Override
  public void f(CardList panel, ColorValue color)
  {
  }

  @Override
  public void onBindCardList(View view, CardList panel)
  {
  }

  public abstract void updateCard(Card paramCard);

  @Override
  public void g(CardList panel, Card card)
  {
  }

  @Override
  public void h(Card card, boolean down)
  {
  }

  @Override
  public void i(CardList panel, boolean down)
  {
  }

  @Override
  public void j(CardList panel, boolean down)
  {
  }

  @Override
  public void k(int panelIndice, int cardIndice)
  {
  }

  @Override
  public void l(CardList panel, Card card)
  {
  }

  /**
   * A move within one list renumbers only the list held in card.ec.
   */
  @Override
  public void n(Card card, int oldIndice, int newIndice)
  {
    if (!this.m_readOnly)
      updateIndices(card.ec);
  }

  @Override
  public void onCardMovedByDND(Card card, CardList oldPanel, CardList newPanel)
  {
  }

  public abstract void updateIndices(CardList paramCardList);

  /**
   * Falls back to 0 when card.fc holds no Column, just as getColumnName falls back to "".
   */
  public int getColumnIndex(Card card)
  {
    Object data = card.fc;
    if ((data instanceof Column)) {
      return ((Column)data).position;
    }
    return 0;
  }

  public String getColumnName(Card card)
  {
    Object data = card.fc;
    if ((data instanceof Column)) {
      return ((Column)data).columnName;
    }
    return "";
  }

  /**
   * m_bLoading is cleared in the finally block, so it is not left set when loadCards throws;
   * resetModel runs before the try.
   */
  public void refresh()
  {
    this.m_bLoading = true;
    resetModel();
    try {
      List<Card> cards = new ArrayList<Card>();
      loadCards(cards);

      // Group the cards by list name, then order them by position
      Collections.sort(cards, new Comparator<Card>() {
        @Override
        public int compare(Card card1, Card card2) {
          int cmp = getColumnName(card1).compareTo(getColumnName(card2));
          if (cmp == 0) {
            cmp = getColumnIndex(card1) - getColumnIndex(card2);
          }
          return cmp;
        }
      });
      CardList panel = null;
      for (Card card : cards) {
        String cn = getColumnName(card);
        // The list is looked up only when the name differs from the previous card's, so a run of
        // same-named cards costs one lookup. After a skipped card, panel is null and the next card
        // triggers a fresh lookup.
        if ((panel == null) || (!cn.equals(panel.a)))
        {
          WDListeCarteKanban cl = this.m_kanban.getCardListByName(cn, false);
          if (cl == null) {
            // Unknown list: skip the card
            panel = null;
            continue;
          }
          panel = cl.getCardList();
        }
        panel.b(card);
      }
    }
    finally
    {
      this.m_bLoading = false;
    }
  }

  public void resetModel()
  {
    this.m_kanban.getModel().q();
  }

  /**
   * Drops the kanban reference, releases each non-null bound target and discards the map. A second
   * call finds m_map null and only clears m_kanban again.
   */
  public void release()
  {
    this.m_kanban = null;
    if (this.m_map != null) {
      Iterator iterator = this.m_map.values().iterator(); while (iterator.hasNext()) { BindingTarget binding1 = (BindingTarget)iterator.next();
        if (binding1 != null) {
          binding1.release();
        }
      }
      this.m_map.clear();
      this.m_map = null;
    }
  }

  /**
   * Holds the list name and position a card was built with; refresh groups and orders cards by
   * these two values.
   */
  public static abstract class Column
  {
    public String columnName;
    public int position;

    public Column(String sColumn, int indice)
    {
      this.columnName = sColumn;
      this.position = indice;
    }

    public static String getName(Column col) {
      return col.columnName;
    }

    public static int getPosition(Column col) {
      return col.position;
    }

    public void clearColumnName() {
      this.columnName = null;
    }
  }
}
