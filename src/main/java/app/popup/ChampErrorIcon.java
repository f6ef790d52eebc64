/*
 * Shows an error icon on or beside a form control and, when the icon is touched, a popup with the
 * error message. setMessage stores the text, installs the touch handler, loads the icon frame for
 * the current position and queues a reposition on the UI handler. repositionIcon attaches the icon
 * to the parent of the control's container and places it at the point computeIconPoint derives
 * from the anchor view's bounds. Size, position and visibility callbacks from the control requeue
 * the placement or hide the icon. hideIcon and dispose undo this, and every instance draws from
 * one shared, lazily decoded icon sheet.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;
import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import app.color.ColorValue;
import app.color.StandardColor;
import app.drawable.ScaledBitmapDrawable;
import app.ui2.UiThreadHelper;
import app.util.StringUtils;
import app.binding2.BorderedView;
import app.binding2.ChampContainer;
import app.binding2.Control;
import app.binding2.MinSizeLayout;
import app.resources.ResourceIds;
import app.scheduling.ChartConstants;

/**
 * Registered as the control's listener in the constructor, so the control's size, position and
 * visibility callbacks arrive here.
 */
public class ChampErrorIcon implements ChampContainer {

    /**
     * Sheet of icon frames, decoded once by loadInvalidIcon and shared by every instance; nothing
     * here clears it.
     */
    public static Bitmap invalidIconBitmap;
    /**
     * A position code picks both where computeIconPoint places the icon and, through showIconAt,
     * which frame of the sheet is drawn.
     */
    public static final int POSITION_FIELD 		= 0;
    public static final int POSITION_ABOVE_START 	= 1;
    public static final int POSITION_LEFT_OF 		= 2;
    public static final int POSITION_LEFT_CENTER 	= 3;
    public static final int POSITION_LEFT_BOTTOM 	= 4;
    public static final int POSITION_BELOW_START 	= 5;
    public static final int POSITION_ABOVE_END 	= 6;
    public static final int POSITION_RIGHT_OF 	= 7;
    public static final int POSITION_RIGHT_CENTER = 8;
    public static final int POSITION_RIGHT_BOTTOM = 9;
    public static final int POSITION_BELOW_END 	= 10;
    public static final int POSITION_INSIDE_11 	= 11;
    public static final int POSITION_INSIDE_12 	= 12;
    public static final int POSITION_INSIDE_13		= 13;
    public static final int POSITION_INSIDE_14 	= 14;
    public static final int POSITION_INSIDE_15 	= 15;
    public static final int POSITION_INSIDE_16	= 16;
    public static final int POSITION_ABOVE_CENTER	= 17;
    public static final int POSITION_BELOW_CENTER	= 18;
    public static final int POSITION_INSIDE_19 	= 19;
    public static final int POSITION_INSIDE_20 	= 20;
    public static final int POSITION_INSIDE_21 	= 21;
    public static final int POSITION_INSIDE_22 	= 22;
    public static final int POSITION_INSIDE_23 	= 23;

    /**
     * Converted to pixels in loadIconFrame with the bitmap's own density.
     */
    public static final int ICON_SIZE_DP = 24;

    public static final int iconMargin = ChartConstants.ICON_MARGIN;

    public ImageView iconView;

    /**
     * Frame size in pixels, set by loadIconFrame and read by computeIconPoint.
     */
    public int iconSize;
    public String message;
    public ListPopup popup;
    public ScaledBitmapDrawable iconDrawable;

    /**
     * The default 21 falls in the inside group of computeIconPoint, yet isInsideField returns
     * false for it.
     */
    public int position = POSITION_INSIDE_21;

    // Represents the champ object which have a problem
    public final BorderedView champ;
    // Represents the container component of the champ to which the error icon is anchored
    public View anchorView;

    /**
     * Holds the one reposition task queued on the UI handler, or null when none is waiting.
     */
    public Runnable pendingUpdate = null;
    /**
     * Records that the icon should be visible, so onVisibilityChanged can show it again once the
     * control reappears.
     */
    public boolean pendingShow = false;

    /**
     * The icon view is created here but attached only on the first repositionIcon.
     */
    public ChampErrorIcon(BorderedView champ) {
        this.champ = champ;
        this.anchorView = champ.getCompConteneur();
        this.iconView = new ImageView(this.anchorView.getContext());
        champ.addChampListener(this);
    }

    /**
     * Synchronized so concurrent first calls decode the sheet once; inScaled false keeps the
     * bitmap at its stored pixel size, which loadIconFrame relies on when it scales by the bitmap
     * density.
     */
    public synchronized static Bitmap loadInvalidIcon(Resources resources){
        if(invalidIconBitmap==null){
            final int iconDrawable = ResourceIds.DrawableIds.wm_planche_picto_saisie_invalide;
            final BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inScaled = false;
            invalidIconBitmap = BitmapFactory.decodeResource(resources, iconDrawable,opt);
        }
        return invalidIconBitmap;
    }

    /**
     * The popup is rebuilt on each call: any open one is dismissed first, and a blank message
     * leaves no popup at all.
     */
    private void showPopup(){
        if(this.popup!=null)
            this.popup.dismiss();
        if(StringUtils.isBlank(this.message))
            return;
        final Context context = this.iconView.getContext();
        final ColorValue backgroundColor;
        final ColorValue borderColor;
        // In night mode the two greys swap, so the background is lighter than in day mode.
        if((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES){
            backgroundColor=StandardColor.GRAY;
            borderColor=StandardColor.DIM_GRAY;
        }
        else{
            backgroundColor=StandardColor.DIM_GRAY;
            borderColor=StandardColor.GRAY;
        }
        final ListPopup.Item item = new ListPopup.Item(0,this.message,null);
        item.setAppearance(Gravity.CENTER_VERTICAL,Color.WHITE);
        final ListPopup.ListBuilder builder = new ListPopup.ListBuilder(context);
        builder.focusable = true;
        builder.backgroundColor = backgroundColor;
        builder.borderColor = borderColor;
        builder.items.add(item);
        builder.arrowEnabled = false;
        this.popup = builder.build();
        // The icon's bounds in window coordinates are passed as the area the popup is shown
        // against, with half the icon width as the offset.
        final int[] location = new int[2];
        this.iconView.getLocationInWindow(location);
        this.popup.showAt(this.anchorView,new WDGraphicObjects.Rect(location[0],location[1],location[0]+this.iconView.getWidth(),location[1]+this.iconView.getHeight()),this.iconView.getWidth()/2,-1);
    }

    /**
     * Must run after loadIconFrame, since computeIconPoint reads iconDrawable.
     */
    private void repositionIcon(){
        // The icon is attached only on first display, to the parent of the champ's container
        // (a MinSizeLayout places it by its layout params, another layout by its translation).
        if(this.iconView.getParent() == null) {
            final ViewGroup root = (ViewGroup) this.champ.getCompConteneur().getParent();
            if(root != null){
                root.addView(this.iconView);
            }
            // Needed because hideIcon leaves the view GONE when it detaches it.
            this.iconView.setVisibility(View.VISIBLE);
        }
        final Point iconPoint = this.computeIconPoint();
        if(this.iconView.getParent() instanceof MinSizeLayout) {
            this.iconView.setLayoutParams(new MinSizeLayout.PositionedLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,iconPoint.x,iconPoint.y,0));
        }
        else {
            this.iconView.setX(iconPoint.x);
            this.iconView.setY(iconPoint.y);
        }
        // Rebuilding an open popup keeps it next to the moved icon.
        if(this.popup!=null && this.popup.isShowing()){
            this.showPopup();
        }
    }

    /**
     * Coalesces repositions: one Runnable is reused, so a burst of size or position callbacks
     * yields a single repositionIcon.
     */
    private void scheduleReposition() {
        final Handler handler = UiThreadHelper.getHandler();
        if (this.pendingUpdate == null) {
            this.pendingUpdate = new Runnable() {
                @Override
                public void run() {
                    // Évite d'agir sur un champ déjà libéré
                    if (champ.isReleased())
                        return;
                    repositionIcon();
                    // Cleared only after a run; when the control is released it stays set, and the
                    // next call removes and re-posts the same task.
                    ChampErrorIcon.this.pendingUpdate = null;
                }
            };
        }
        else {
            // Removing before posting again keeps at most one copy queued.
            handler.removeCallbacks(this.pendingUpdate);
        }
        handler.post(this.pendingUpdate);
    }

    /**
     * Cuts one square frame out of the sheet. Example: density 320 gives scale 2, so size 24 gives
     * iconSize 48; a 480-pixel-wide sheet has 10 columns, and frame 12 is column 2, row 1, with
     * source rect (96,48)-(144,96).
     */
    public void loadIconFrame(int frame,int size){
        final Bitmap bitmap = loadInvalidIcon(this.iconView.getResources());
        // recalcul de la taille de la frame
        final int density = bitmap.getDensity();
        final float scale = (float)density/160.f;
        this.iconSize = (int) (scale*size);
        final int columns = bitmap.getWidth()/this.iconSize;
        final int column = frame%columns;
        final int row = frame/columns;
        this.iconDrawable = new ScaledBitmapDrawable(bitmap);
        this.iconDrawable.setSourceRect(column*this.iconSize,row*this.iconSize,(column+1)*this.iconSize,(row+1)*this.iconSize);
        this.iconDrawable.setBounds(0,0,this.iconSize,this.iconSize);
    }

    /**
     * Loads the frame at ICON_SIZE_DP and sets the resulting drawable on the icon view.
     */
    public final void showIconAt(int position){
        // Positions count from 1, so position 1 uses frame 0. POSITION_FIELD also uses frame 0.
        loadIconFrame(Math.max(0,position-1),ICON_SIZE_DP);
        this.iconView.setImageDrawable(this.iconDrawable);
    }

    /**
     * A null message always counts as a change; repeating the same non-blank message skips
     * reinstalling the touch handler. The icon is loaded and placed only when it is not already
     * shown and the control is visible; otherwise pendingShow alone records the wish.
     */
    public void setMessage(String message) {
        if(message==null || !message.equals(this.message)){
            this.message=message;
            if(!StringUtils.isBlank(this.message)) {
                installTouchListener();
            }
            else{
                if(this.popup!=null)
                    this.popup.dismiss();
            }
        }

        // Set even when nothing is shown now, so a later visibility change can bring the icon up.
        pendingShow = true;
        if(!isIconShown() && this.champ.isVisibleExt()) {
            // The frame of its position, loaded before it is placed.
            showIconAt(this.position);
            scheduleReposition();
        }
    }

    /**
     * Returns the icon's top-left in the coordinates of the anchor view's parent, from the
     * anchor's x and y. size is the drawn size, iconSize times the drawable's scale, so showIconAt
     * must have run first.
     */
    public final Point computeIconPoint(){
        final Point iconPoint = new Point();
        final int champX=(int)this.anchorView.getX();
        final int champY=(int)this.anchorView.getY();
        final int size = (int) (this.iconSize*this.iconDrawable.getScale());
        // Positions without a case, such as 22 and 23, leave the point at (0,0).
        switch (this.position){
            case POSITION_INSIDE_20:
            case POSITION_INSIDE_21:
            case POSITION_FIELD:
            case POSITION_INSIDE_15:
            case POSITION_INSIDE_19:
            case POSITION_INSIDE_16:
            case POSITION_INSIDE_14:
            case POSITION_INSIDE_13:
            case POSITION_INSIDE_12:
            case POSITION_INSIDE_11:
                // The first of these lookups that is non-null picks the branch; a control of
                // neither kind gets the container's right edge.
                WDChampSaisieSimple textField = this.champ.checkType(WDChampSaisieSimple.class);
                WDCombo ddListField = this.champ.checkType(WDCombo.class);

                if(textField !=null){
                    final View view = textField.getCompPrincipal();
                    final int[] location = new int[2];
                    WDUIUtilsExt.u(view,location,textField.getCompConteneur());
                    int deltaY = location[1]+champY;
                    // Multi-line fields put the icon at the top plus the margin; single-line ones
                    // centre it. Example: champY 100, location[1] 10, view height 40, size 48
                    // gives 100+20+10-24 = 106.
                    final int tempCheckY = textField.isChampSaisieMultiLigne()?deltaY+iconMargin:champY + view.getHeight()/2+location[1]-size/2;
                    iconPoint.set(champX+location[0]+view.getWidth()-size-iconMargin,tempCheckY);
                }
                // Icone positionné sur le bord droit de la combo, avant sa flèche, centré verticalement
                else if(ddListField !=null){
                    final View view = ddListField.getCompPrincipal();
                    final int deltaX = champX+(int)view.getX();
                    // Right edge of the combo's main view, less the icon size, WDCombo.Xf and the
                    // margin.
                    final int checkXe = deltaX+view.getWidth()-size- WDCombo.Xf-iconMargin;
                    final float checkY = champY+view.getHeight()/2+view.getY()-size/2;
                    iconPoint.set(checkXe,(int)checkY);
                }
                // Affichage centré au bord droit du champ concerné
                else{
                    // Centred vertically on the container, then shifted down by the margin.
                    iconPoint.set(champX+anchorView.getWidth()-size-iconMargin,champY+anchorView.getHeight()/2-size/2+iconMargin);
                }
                break;

            case POSITION_ABOVE_START:
                // Above and below positions offset by size plus margin. Example: champY 200 and
                // size 48 give y = 152 minus the margin.
                iconPoint.set(champX, champY - size -iconMargin );
                break;

            case POSITION_LEFT_OF:
                iconPoint.set(champX - size-iconMargin, champY);
                break;

            case POSITION_LEFT_CENTER:
                // Centred on the control's main component, using its height and Y, not on the
                // container.
                iconPoint.set(champX - size-iconMargin, (int)(champY + champ.getCompPrincipal().getHeight()/2-size/2 + champ.getCompPrincipal().getY()));
                break;

            case POSITION_LEFT_BOTTOM:
                iconPoint.set(champX - size-iconMargin, champY + anchorView.getHeight() - size);
                break;

            case POSITION_BELOW_START:
                iconPoint.set(champX, champY + anchorView.getHeight() +iconMargin);
                break;

            case POSITION_ABOVE_END:
                iconPoint.set(champX + anchorView.getWidth() - size, champY - size-iconMargin );
                break;

            case POSITION_RIGHT_OF:
                iconPoint.set(champX + anchorView.getWidth()+iconMargin, champY);
                break;

            case POSITION_RIGHT_CENTER:
                iconPoint.set(champX + anchorView.getWidth()+iconMargin, (int)(champY + champ.getCompPrincipal().getHeight()/2-size/2 + champ.getCompPrincipal().getY()));
                break;

            case POSITION_RIGHT_BOTTOM:
                iconPoint.set(champX + anchorView.getWidth()+iconMargin, champY + anchorView.getHeight() - size);
                break;

            case POSITION_BELOW_END:
                iconPoint.set(champX + anchorView.getWidth() - size, champY + anchorView.getHeight() + iconMargin);
                break;

            case POSITION_ABOVE_CENTER:
                iconPoint.set(champX + anchorView.getWidth()/2 - size/2, champY - size-iconMargin );
                break;

            case POSITION_BELOW_CENTER:
                iconPoint.set(champX + anchorView.getWidth()/2 - size/2, champY + anchorView.getHeight() + iconMargin);
                break;
        }
        return iconPoint;
    }

    public final void setPosition(int position) {
        this.position=position;
    }

    /**
     * True only for 11 to 16, 19 and 20.
     */
    public boolean isInsideField(){
        return (this.position == POSITION_INSIDE_11
                || this.position == POSITION_INSIDE_12
                || this.position == POSITION_INSIDE_13
                || this.position == POSITION_INSIDE_14
                || this.position == POSITION_INSIDE_15
                || this.position == POSITION_INSIDE_16
                || this.position == POSITION_INSIDE_19
                || this.position == POSITION_INSIDE_20);
    }

    /**
     * Cancelling the queued task matters: repositionIcon attaches the icon whenever it has no
     * parent, so a late run would bring back a hidden icon.
     */
    public void hideIcon(){

        if(this.pendingUpdate!=null){
            UiThreadHelper.getHandler().removeCallbacks(this.pendingUpdate);
            this.pendingUpdate = null;
        }

        iconView.setVisibility(View.GONE);
        final ViewGroup parentGroup = (ViewGroup) iconView.getParent();
        if(parentGroup!=null){
            parentGroup.removeView(iconView);
        }
        if(this.popup!=null) {
            this.popup.dismiss();
            this.popup=null;
        }
        // Cleared so a later visibility change does not show the icon again; onVisibilityChanged
        // sets it back when it hides the icon.
        this.pendingShow=false;
    }

    public final boolean isIconShown(){
        // Requires both being attached and being VISIBLE.
        return this.iconView.getParent()!=null && this.iconView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onSizeChanged(Control control, int top, int w, int h) {
        // Placement is requeued only while the icon is shown.
        if(this.isIconShown()){
            this.scheduleReposition();
        }
    }

    @Override
    public void onPositionChanged(Control control, int top, int w, int h) {
        if(this.isIconShown()){
            this.scheduleReposition();
        }
    }

    @Override
    public void onModification(Control source) {

    }

    @Override
    public boolean onPreferredSizeChanged(Control source, int oldPrefHeight, int oldPrefWidth) {
        return false;
    }

    @Override
    public void onVisibilityChanged(Control source, boolean vis) {
        // Hiding for invisibility keeps pendingShow true after hideIcon clears it.
        if(!vis){
            if(isIconShown()){
                hideIcon();
                this.pendingShow=true;
            }
        }
        else if(this.pendingShow && !isIconShown()){
            // Running setMessage again with the stored message shows the icon again at its
            // position.
            this.setMessage(this.message);
        }
    }

    /**
     * hideIcon runs before iconView is nulled because it needs the view; removing the listener
     * stops further control callbacks.
     */
    public void dispose(){
        if(this.iconView!=null){
            this.hideIcon();
            this.iconView=null;
        }
        this.iconDrawable=null;
        this.anchorView = null;
        if(this.champ !=null)
            this.champ.removeChampListener(this);

    }

    @SuppressLint("ClickableViewAccessibility")
    public void installTouchListener(){
        // Each call replaces the previous handler. ACTION_DOWN opens the popup, and returning
        // false leaves the event unconsumed.
        this.iconView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        showPopup();
                        break;
                }
                return false;
            }
        });
    }
}
