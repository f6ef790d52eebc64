/*
 * Builds a popup holding a row or column of selectable entries, each an optional icon and an
 * optional text. ListBuilder collects the orientation and items, then build creates the popup,
 * applies the orientation and calls addItem for each item in order. addItem wraps each item in a
 * clickable view tagged with that item, so onClick can pass the item to the listener before
 * dismissing the popup. items and the child views of layout are kept in the same order, which
 * findItem and findItemView rely on.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.color.ColorValue;
import app.scheduling.ChartConstants;

/**
 * La classe {@link ListPopup} permet d'afficher une liste de commande permettant à l'utilisateur de
 * selectionner une des options.
 * <p>
 *     A la place de {@link Builder} on peut utiliser {@link ListBuilder} qui permet d'aditionner les
 * appels à {@link ListBuilder#addItem(Item)} pour ajouter plusieurs options et
 * {@link ListBuilder#setOrientation(Orientation)} pour spécifier une orientation particulière
 * (horizontale ou verticale).
 * </p>
 */
public class ListPopup extends BasePopup implements View.OnClickListener{

    /**
     * Orientation de la liste.
     */
    public enum Orientation{
        /**
         * Selects how entries are arranged and which padding setOrientation applies.
         */
        VERTICAL,
        HORIZONTAL,
        ;
        /**
         * Returns a new array on each call, in declaration order.
         */
        public static Orientation[] all() {
            return new Orientation[]{
                Orientation.VERTICAL,
                Orientation.HORIZONTAL,
            };
        }
    }

    /**
     * Holds one child view per entry, in the order of items.
     */
    public LinearLayout layout;
    public Orientation orientation;
    public List<Item> items;

    public ItemClickListener itemClickListener = null;

    public ListPopup(Context context) {
        super(context);
    }

    /**
     * The list layout is created here, so setOrientation and addItem work only after init.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        this.layout = new LinearLayout(this.container.getContext());
        this.layout.setWeightSum(1.f);
        this.frame.addView(this.layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The colour is multiplied into the layout's background, and only when the layout has a
     * background drawable.
     */
    @Override
    public final void setBackgroundColor(ColorValue backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        Drawable backgroundDrawable = this.layout.getBackground();
        if(backgroundDrawable!=null){
            backgroundDrawable.setColorFilter(backgroundColor.getArgb(), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Interface indiquant la methode qui sera appelé lorsqu'une commande sera selectionné
     */
    public interface ItemClickListener{
        void onItemClick(Item item);
    }

    @Override
    public void onClick(View sender) {
        if(this.itemClickListener!=null){
            final Item item = (Item)sender.getTag();
            if(item!=null)
                this.itemClickListener.onItemClick(item);
        }
        this.dismiss();
    }

    @Override
    public void release() {
        // Items are cleared before the list is dropped, so they no longer hold text or icons.
        this.layout=null;
        if(this.items!=null){
            for(Item item:this.items){
                item.clear();
            }
            this.items.clear();
            this.items=null;
        }
        this.itemClickListener=null;
        super.release();
    }

    /**
     * Une commande elementaire
     */
    public static final class Item{
        public int id;
        public String text;
        public Drawable icon;
        public int textColor;
        public int gravity;

        /**
         * Defaults to vertically centred white text; setAppearance changes both.
         */
        public Item(int id, String text, Drawable icon){
            super();
            this.text=text;
            this.id=id;
            this.icon=icon;
            this.gravity = Gravity.CENTER_VERTICAL;
            this.textColor=Color.WHITE;
        }
        public Drawable getIcon(){
            return icon;
        }
        public void setAppearance(int gravity,int textColor){
            this.gravity = gravity;
            this.textColor=textColor;
        }
        public int getId(){
            return id;
        }
        public String getText(){
            return text;
        }
        public int getTextColor(){
            return textColor;
        }
        public int getGravity(){
            return gravity;
        }
        /**
         * Drops text and icon, which is how release empties each entry.
         */
        public void clear(){
            this.text=null;
            this.icon=null;
        }
    }

    /**
     * {@link Builder} heritant de la classe {@link BasePopup.Builder} permettant de configurer
     * un objet {@link ListPopup}.
     */
    public static final class ListBuilder extends Builder{
        /**
         * Orientation defaults to HORIZONTAL unless setOrientation is called.
         */
        public List<Item> items = new ArrayList<>();
        public Orientation orientation = Orientation.HORIZONTAL;

        public ListBuilder(Context context) {
            super(context);
        }

        @Override
        public BasePopup.Builder self() {
            return this;
        }

        /**
         * Spécifie l'orientation des commandes (horizontale ou verticale).
         * @param orientation Orientation des commandes (horizontale ou verticale)
         * @return L'objet en cours de construction
         */
        public ListBuilder setOrientation(Orientation orientation){
            this.orientation=orientation;
            return this;
        }

        /**
         * Ajoute une commande.
         * @param item Commande à ajouter
         * @return L'objet en cours de construction
         */
        public ListBuilder addItem(Item item){
            this.items.add(item);
            return this;
        }

        @Override
        public ListPopup build() {
            // Orientation is applied before any item is added, since addItem reads it to choose
            // each entry's layout.
            final ListPopup popup = (ListPopup) super.build();
            popup.setOrientation(this.orientation);
            for(Item item:this.items){
                popup.addItem(item);
            }
            return popup;
        }

        @Override
        public ListPopup create() {
            return new ListPopup(this.context);
        }

        public ListBuilder typedSelf() {
            return this;
        }
    }

    /**
     * Affects only entries added afterwards; existing entries keep their layout. Horizontal lists
     * get PADDING and vertical ones PADDING_LARGE.
     */
    public final void setOrientation(Orientation orientation){
        this.orientation = orientation;
        final int padding;
        if(this.orientation==Orientation.HORIZONTAL) {
            this.layout.setOrientation(LinearLayout.HORIZONTAL);
            padding = ChartConstants.PADDING;
        }
        else {
            this.layout.setOrientation(LinearLayout.VERTICAL);
            padding = ChartConstants.PADDING_LARGE;
        }
        this.layout.setPadding(padding,padding,padding,padding);
    }

    public final void setListener(ItemClickListener listener){
        this.itemClickListener=listener;
    }

    public final void addItem(Item item){
        // The list is created on first use, so a popup built with no items keeps items null.
        if(this.items==null){
            this.items = new ArrayList<>();
        }
        this.items.add(item);
        final Context context = this.layout.getContext();
        final int padding = ChartConstants.PADDING;
        final String text = (item.text!=null)?item.text:"";
        ImageView iconView = null;
        // Icon and text views are each made only when present, so an entry may have either one,
        // both or neither.
        if(item.icon!=null){
            iconView = new ImageView(context);
            iconView.setImageDrawable(item.icon);
        }
        TextView textView = null;
        if(item.text!=null){
            textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(item.textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ChartConstants.scaleTextSize(item.gravity, ChartConstants.DP, ChartConstants.TEXT_SIZE));
        }
        final LinearLayout linearLayout = new LinearLayout(context);
        // A null orientation falls to the vertical branch.
        if(this.orientation==Orientation.HORIZONTAL) {
            // In a horizontal list each entry is a column, with the icon centred above its text,
            // appended at the end.
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            if(iconView!=null) {
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity=Gravity.CENTER_HORIZONTAL;
                linearLayout.addView(iconView,params);
            }
            if(textView!=null){
                textView.setPadding(padding,0,padding,0);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                linearLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            this.layout.addView(linearLayout,params);
        }
        else{
            // In a vertical list each entry is a row, with the icon to the left of its vertically
            // centred text.
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            if(iconView!=null) {
                linearLayout.addView(iconView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if(textView!=null){
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(padding,0,padding,0);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                params.leftMargin=padding;
                linearLayout.addView(textView,params);
            }
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin=params.topMargin=padding;
            // items.size()-1 is the count before this item, so the third item goes in at index 2,
            // the end of the layout while child count matches items.
            this.layout.addView(linearLayout,this.items.size()-1,params);
        }

        linearLayout.setClickable(true);
        linearLayout.setFocusable(true);
        linearLayout.setPadding(padding,padding,padding,padding);
        // The tag links the view to its item for onClick and findItemView.
        linearLayout.setTag(item);
        linearLayout.setOnClickListener(this);
    }

    /**
     * Returns null for an unknown id. findViewWithTag matches by equals, which Item does not
     * override, so only the same object's view is found.
     */
    public final View findItemView(int itemId){
        View v = null;
        Item item = findItem(itemId);
        if(item!=null){
            v = this.layout.findViewWithTag(item);
        }
        return v;
    }

    /**
     * Returns the first item with the id, so with duplicates the earliest one wins; null when
     * there is no match or no item list.
     */
    public final Item findItem(int itemId){
        Item item = null;
        final List<Item> items = this.items;
        if(items!=null){
            for(Item currentItem:items){
                if(currentItem.id==itemId){
                    item=currentItem;
                    break;
                }
            }
        }
        return item;
    }


}
