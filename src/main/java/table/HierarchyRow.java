/*
 * Row of a hierarchical table that keeps its own tree links: a parent, a child list made on first
 * use, an expanded flag and a depth one more than its parent's. addChild and setParent keep parent
 * and depth together, Y1 climbs the parent chain to decide whether the row shows, and
 * collapseIfPossible and expandAncestors change the flag. The collapsed property goes to
 * collpaseItem or expandItem on tc cast to WDTableHierarchique.
 */
package table;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.table.WDTableHierarchique;
import fr.pcsoft.wdjava.ui.champs.zr.IWDConteneurLignes;
import fr.pcsoft.wdjava.ui.champs.zr.WDInfoLigneZR;

import java.util.ArrayList;
import java.util.List;

import app.message.MessageBundles;
import app.util.StringUtils;
import cache.ImageLoader;

public class HierarchyRow
        extends WDInfoLigneZR {
    /**
     * Each image property is kept twice under a matching pair of these keys: once as its path and
     * once as the Drawable loaded from it.
     */
    public static final String COLLAPSED_IMAGE_PATH_KEY = "EXTRA_COLLAPSED_ITEM_IMAGE_PATH";

    public static final String COLLAPSED_DRAWABLE_KEY = "EXTRA_COLLAPSED_ITEM_DRAWABLE";

    public static final String EXPANDED_IMAGE_PATH_KEY = "EXTRA_EXPANDED_ITEM_IMAGE_PATH";

    public static final String EXPANDED_DRAWABLE_KEY = "EXTRA_EXPANDED_ITEM_DRAWABLE";

    /**
     * Null until the first addChild, and set back to null by clearChildren and release, so
     * getChildren can return null.
     */
    public List<HierarchyRow> children = null;

    public HierarchyRow parent;

    public boolean expanded;
    /**
     * Set only by setParent from the parent's depth at that moment; the depths of this row's
     * descendants are not updated then.
     */
    public int depth;

    /**
     * enroule true starts the row collapsed; the row stays a root at depth 0 until addChild
     * attaches it.
     */
    public HierarchyRow(IWDConteneurLignes zoneSource, WDObjet[] zoneCible, WDObjet fenetre, boolean enroule) {
        super(zoneSource, zoneCible, fenetre);
        this.expanded = (!enroule);

        this.parent = null;
        this.depth = 0;
    }

    public final List<HierarchyRow> getChildren() {
        return this.children;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final HierarchyRow getParent() {
        return this.parent;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isLastChild() {
        // Compared by identity with the parent's last child; a root row is never reported as last.
        return (this.parent != null) && (this.parent.getChildAt(this.parent.getChildCount() - 1) == this);
    }

    public final boolean hasNoChildren() {
        return (this.children == null) || (this.children.isEmpty());
    }

    public final void clearChildren() {
        if (this.children != null) {
            this.children.clear();
        }
        this.children = null;
    }

    /**
     * The child's parent and depth are set first, but the child is not removed from any earlier
     * parent's list. An index outside 0..size appends, so with 3 children an index of 5 or -1
     * lands at position 3, and 3 is returned.
     */
    public final int addChild(int index, HierarchyRow child) {
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        child.setParent(this);
        int indiceAjoute = 0;
        if ((index >= 0) && (index <= this.children.size())) {
            this.children.add(index, child);
            indiceAjoute = index;
        } else {
            this.children.add(child);
            indiceAjoute = this.children.size() - 1;
        }
        return indiceAjoute;
    }

    public final int indexOfChild(HierarchyRow child) {
        return this.children != null ? this.children.indexOf(child) : -1;
    }

    /**
     * Removes the first equal entry only; the child's parent link is left as it is.
     */
    public final void removeChild(HierarchyRow child) {
        if (this.children != null) {
            this.children.remove(child);
        }
    }

    public final void setParent(HierarchyRow parent) {
        this.parent = parent;
        this.depth = (parent != null ? parent.depth + 1 : 0);
    }


    public final int getChildCount() {
        return this.children != null ? this.children.size() : 0;
    }

    /**
     * Out-of-range indexes and a missing child list give null rather than an exception.
     */
    public final HierarchyRow getChildAt(int indice) {
        HierarchyRow element = null;
        if ((indice >= 0) && (indice < getChildCount())) {
            element = this.children.get(indice);
        }
        return element;
    }

    // A row is shown only if it is visible and every ancestor is visible and expanded.
    @Override
    public boolean Y1() {
        // The recursion visits every ancestor, so at depth 3 the check calls Y1 on four rows.
        boolean visible = (isVisible()) && ((this.parent == null) || ((this.parent.Y1()) && (this.parent.expanded)));


        return visible;
    }

    @Override
    public String getNomType() {
        return MessageBundles.getTypeMessage("LIGNE_TABLE_HIERARCHIQUE");
    }

    @Override
    public WDObjet getPropInternal(EWDPropriete propriete) {
        WDObjet result = null;
        switch (propriete) {
            case PROP_IMAGEENROULEE:
                result = new WDChaine(b2(COLLAPSED_IMAGE_PATH_KEY, "").toString());
                break;
            case PROP_IMAGEDEROULEE:
                result = new WDChaine(b2(EXPANDED_IMAGE_PATH_KEY, "").toString());
                break;
            // The property means collapsed, hence the negation of expanded.
            case PROP_ENROULE:
                result = new WDBooleen(!this.expanded);
                break;
            default:
                result = super.getPropInternal(propriete);
        }
        return result;
    }

    @Override
    public void release() {
        // The children are not released here; they lose this row's list but keep their parent link
        // to it.
        super.release();
        if (this.parent != null) {
            this.parent.removeChild(this);
            this.parent = null;
        }
        if (this.children != null) {
            this.children.clear();
            this.children = null;
        }
    }

    @Override
    public void setPropInternal(EWDPropriete propriete, WDObjet value) {
        Drawable img = null;
        switch (propriete) {
            case PROP_IMAGEENROULEE:
                // The path is stored even when empty, and in that case the drawable stored is null
                // instead of a loaded image; updateContenu on tc follows each change.
                h2(COLLAPSED_IMAGE_PATH_KEY, value.getString());
                img = !StringUtils.isEmpty(value.getString()) ? ImageLoader.loadDrawable(value.getString()) : null;
                h2(COLLAPSED_DRAWABLE_KEY, img);
                this.tc.updateContenu();
                break;
            case PROP_IMAGEDEROULEE:
                h2(EXPANDED_IMAGE_PATH_KEY, value.getString());
                img = !StringUtils.isEmpty(value.getString()) ? ImageLoader.loadDrawable(value.getString()) : null;
                h2(EXPANDED_DRAWABLE_KEY, img);
                this.tc.updateContenu();
                break;
            case PROP_ENROULE:
                // tc must be a WDTableHierarchique here or the cast throws ClassCastException;
                // this method does not set expanded itself.
                if (value.getBoolean()) {
                    ((WDTableHierarchique) this.tc).collpaseItem(this);
                } else {
                    ((WDTableHierarchique) this.tc).expandItem(this);
                }
                break;
            default:
                super.setPropInternal(propriete, value);
        }
    }

    /**
     * A row without children is never collapsed; the result reports whether the flag changed.
     */
    public final boolean collapseIfPossible() {
        boolean etatModifie = false;

        if ((this.expanded) && (!hasNoChildren())) {
            this.expanded = false;
            etatModifie = true;
        }
        return etatModifie;
    }

    // Expands this row and its ancestors; returns true if any row changed state.
    public final boolean expandAncestors() {
        boolean etatModifie = false;

        // A childless row returns false at once without touching its ancestors. Otherwise each
        // ancestor that has children expands through its own recursive call.
        if (!hasNoChildren()) {
            HierarchyRow ligne = this.parent;
            while (ligne != null) {
                if (ligne.expandAncestors()) {
                    etatModifie = true;
                }
                ligne = ligne.parent;
            }
            if (!this.expanded) {
                this.expanded = true;
                etatModifie = true;
            }
        }
        return etatModifie;
    }
}
