/*
 * Binds a kanban control to a collection variable resolved by name, one element per card.
 * resetModel makes every bound expression read the element at currentIndex, so selectCard,
 * loadCards and m set currentIndex before properties or indices are read or written. l, m and
 * onCardMovedByDND mirror card edits into the collection and renumber columns through
 * updateIndices. They do nothing when read-only or when no collection was resolved.
 */
package app.kanban.hf;

import app.binding.BindingTarget;
import app.binding.ExpressionBinding;
import app.binding.VariablePath;
import app.config.ValueConverter;
import app.message.MessageBundles;
import app.util.CollectionUtils;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;
import app.wd.collection.EditableCollection;
import fr.pcsoft.wdjava.ui.champs.kanban.WDChampKanban;
import fr.pcsoft.wdjava.ui.champs.kanban.KanbanModel;

import java.util.List;

import logging.Logger;

public class KanbanCollectionField extends CardBinder {
    public EditableCollection collection;
    public int currentIndex = 0;

    public KanbanCollectionField(WDChampKanban kanban, String hfName, boolean readOnly) {
        super(kanban, hfName, readOnly);
    }

    /**
     * Returns -1 when there is no collection, when fc is not a KanbanCard, when its item is null,
     * or when CollectionUtils.indexOf misses it.
     */
    public int findCardIndex(KanbanModel.Card card) {
        if (null != collection) {
            Object obj = card.fc;
            WDObjet item = null;
            if (obj instanceof KanbanCard) {
                item = ((KanbanCard)obj).item;
            }

            if (null != item) {
                int index = CollectionUtils.indexOf(collection, item);
                if (index >= 0) {
                    return index;
                }
            }
        }

        return -1;
    }

    /**
     * A miss returns false and leaves currentIndex on the previous element.
     */
    public boolean selectCard(KanbanModel.Card card) {
        int index = findCardIndex(card);
        if (index >= 0) {
            currentIndex = index;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void l(KanbanModel.CardList column, KanbanModel.Card card) {
        if (!m_bLoading && !m_readOnly && null != collection) {
            int index = findCardIndex(card);
            if (index >= 0) {
                // The zero-based index is converted with ValueConverter.toOneBased before
                // collection.l receives it.
                collection.l(new WDEntier4(ValueConverter.toOneBased(index)));
                // Renumbering runs only when the card is not last in column.b, e.g. index 2 of 5
                // triggers it and index 4 does not.
                if (column.b.indexOf(card) < column.b.size() - 1) {
                    updateIndices(column);
                }
            }
        }
    }

    @Override
    public void m(KanbanModel.CardList column, KanbanModel.Card card, int insertIndex) {
        if (!m_bLoading && !m_readOnly && null != collection) {
            try {
                WDObjet newItem = collection.h();
                // The reported index is converted to zero-based; a negative result leaves the card
                // without an item.
                int newIndex = collection.F(newItem, 1).getInt();
                newIndex = ValueConverter.toZeroBased(newIndex);
                if (newIndex >= 0) {
                    // currentIndex must point at the new element before updateProperties, because
                    // the bound expressions read that element.
                    currentIndex = newIndex;
                    card.fc = new KanbanCard("", 0, newItem);
                    updateProperties(card);
                    if (insertIndex < column.b.size() - 1) {
                        updateIndices(column);
                    }
                }
            } catch (UnsupportedOperationException ex) {
                Logger.logException(ex);
            }
        }
    }

    @Override
    public void onCardMovedByDND(KanbanModel.Card card, KanbanModel.CardList source, KanbanModel.CardList target) {
        // Unlike l and m, this does not check m_bLoading; the target column is always renumbered,
        // the source only when it differs.
        if (!m_readOnly && null != collection) {
            updateIndices(target);
            if (source != target) {
                updateIndices(source);
                if (selectCard(card)) {
                    BindingTarget binding = m_map.get(EWDPropriete.PROP_NOMLISTE);
                    if (null != binding) {
                        binding.assignValue(new WDChaine(target.a));
                    }
                }
            }
        }
    }

    @Override
    public CardBinder.Column createCard(String columnName, int index) {
        return new KanbanCard(columnName, index);
    }

    @Override
    public void loadCards(List<KanbanModel.Card> cards) {
        int count;
        if (null != collection) {
            // The count is read once, and buildCard runs while currentIndex points at the element
            // the card will hold. currentIndex ends equal to the count; an empty collection adds
            // no cards.
            for(count = (int)collection.getNbElementTotal(), currentIndex = 0; currentIndex < count; ++currentIndex) {
                KanbanModel.Card card = buildCard();
                Object obj = card.fc;
                if (obj instanceof KanbanCard) {
                    ((KanbanCard)obj).item = collection.getElementByIndice(currentIndex);
                }

                cards.add(card);
            }

        }
    }

    @Override
    public void updateIndices(KanbanModel.CardList column) {
        if (!m_readOnly && null != collection) {
            // Each card is selected in column order and its element receives its one-based
            // position, e.g. the third card gets 3; cards not found are skipped.
            BindingTarget binding = m_map.get(EWDPropriete.PROP_INDICE);
            if (null != binding) {
                int index = 0;
                for(int cards = column.b.size(); index < cards; ++index) {
                    KanbanModel.Card card = column.e(index);
                    if (null != card && selectCard(card)) {
                        binding.assignValue(new WDEntier4(index + 1));
                    }
                }
            }
        }
    }

    @Override
    public void resetModel() {
        super.resetModel();
        // The variable is resolved only once; later calls keep the existing collection and the
        // rewritten paths.
        if (null == collection) {
            String vn = m_hfName.trim();
            if (vn.startsWith(":")) {
                vn = vn.substring(1);
            }

            WDObjet varValue = WDIndirection.get2(vn, 5);
            if (null != varValue) {
                collection = varValue.checkType(EditableCollection.class);
                if (null == collection) {
                    WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("OBJET_INVALIDE_BINDING_VARIABLE", vn, m_kanban.getName()));
                }

                // Redirect each bound expression from the collection to its current element
                for (BindingTarget binding : m_map.values()) {
                    // Every value in m_map must be an ExpressionBinding, or this cast throws
                    // ClassCastException.
                    ExpressionBinding expression = (ExpressionBinding)binding;
                    int i = 0;
                    VariablePath path = expression.getPath(0);
                    if (null != path) {
                        WDObjet value;
                        // Steps are applied from the path's target until the value is the
                        // collection, with i counting the steps taken; a null value means the
                        // collection is not on this path.
                        for(value = path.getTarget(); null != value && value.checkType(IWDCollection.class) != collection; ++i) {
                            value = path.applyStepAt(value, i);
                        }

                        if (null != value && value.checkType(IWDCollection.class) == collection) {
                            // The inserted step swaps the collection for its element at
                            // currentIndex, so later steps read that element.
                            path.insertStep(i, new VariablePath.PathStep() {
                                @Override
                                public WDObjet apply(WDObjet target) {
                                    return KanbanCollectionField.this.collection.getElementByIndice(KanbanCollectionField.this.currentIndex);
                                }

                                @Override
                                public void release() {
                                }
                            });
                        }
                    }
                }

            }
        }
    }

    @Override
    public void updateCard(KanbanModel.Card card) {
        if (selectCard(card)) {
            updateProperties(card);
        }
    }

    /**
     * A column holder that also carries the collection element its card stands for;
     * clearColumnName drops both.
     */
    public static class KanbanCard extends CardBinder.Column {
        public WDObjet item = null;

        public KanbanCard(String columnName, int index) {
            super(columnName, index);
        }

        public KanbanCard(String columnName, int index, WDObjet item) {
            super(columnName, index);
            this.item = item;
        }

        @Override
        public void clearColumnName() {
            this.columnName = null;
            this.item = null;
        }

        public final WDObjet getItem() {
            return this.item;
        }
    }
}
