/*
 * Abstract container component that keeps its child elements in a FieldContainer and forwards most
 * container work to it: lookup by quid or path, traversal, saving and restoring values, anchoring,
 * navigation order, layer changes, and the open, close and refresh steps of the lifecycle.
 * Children added through ajouter get this box registered as their listener. A preferred-size
 * change on an axis enabled in optionFlags makes the box wrap its size to its content. The box has
 * no value of its own, so reading or assigning one reports an error. release clears childManager,
 * so the delegating methods expect to run before release.
 */
package flexbox;

import android.view.View;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadreWL;
import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import java.util.ArrayList;
import java.util.Iterator;

import app.color.ColorValue;
import app.config.BitUtils;
import app.message.MessageBundles;
import app.platform.ErrorReporter;
import app.style.Frame;
import app.style.FrameDrawable;
import app.table.column.ComponentContext;

import app.binding2.BorderedView;
import app.binding2.ChampContainer;
import app.binding2.ChampVisitor;
import app.binding2.ComponentBase;
import app.binding2.ContainerInterface;
import app.binding2.Control;
import app.binding2.FieldComponent;
import app.binding2.RangeMarker;

import ui.ChildElement;
import ui.FieldContainer;

public abstract class FlexBox extends ComponentBase
      implements ContainerInterface,
      ChampContainer
{
   /**
    * When true, majPlan keeps a new layer to this box and does not pass it on to the children.
    */
   public boolean planeManagement = false;
   /**
    * Created in both constructors and set to null by release.
    */
   public FieldContainer childManager;

   @Override
   public boolean canHandleHeightAnchoredToContentChildren()
   {
      // Bit 7 of optionFlags lets the height follow content children, and bit 8 below does the
      // same for the width; onPreferredSizeChanged reads both.
      return BitUtils.isBitSet(optionFlags, 7);
   }

   @Override
   public boolean canHandleWidthAnchoredToContentChildren()
   {
      return BitUtils.isBitSet(optionFlags, 8);
   }

   public FlexBox()
   {
      super(null, 0);
      initChildManager();
   }

   public FlexBox(ComponentContext context)
   {
      super(context, 0);
      initChildManager();
   }

   private void initChildManager()
   {
      // The anonymous subclass reports this box as the parent node of every child it holds.
      this.childManager = new FieldContainer()
      {
         @Override
         public BorderedView getParentNode()
         {
            return FlexBox.this;
         }
      };
   }

   public abstract boolean isIncludeBorderPadding();

   public final boolean hasPlaneManagement()
   {
      return planeManagement;
   }

   public int getActivePlane()
   {
      return 0;
   }

   @Override
   public boolean isNamespace()
   {
      return true;
   }

   @Override
   public RangeMarker getConteneurManager()
   {
      return childManager;
   }

   @Override
   public String getNomType()
   {
      return MessageBundles.getTypeMessage("FLEXBOX");
   }

   @Override
   public void appliquerCouleur(ColorValue pCouleur)
   {
   }

   @Override
   public void appliquerTransparent()
   {
   }

   @Override
   public void setValeur(WDObjet valeur)
   {
      StringBuilder sbError = new StringBuilder();
      sbError.append(MessageBundles
            .getErrorMessage("DEMANDE_VALEUR_3", getNomType()))
            .append("\n")
            .append(MessageBundles
                  .getErrorMessage("TYPE", getName(), getNomType()))
            .append(" ");
      ErrorReporter.appendError(sbError,
            MessageBundles.getErrorMessage("AFFECTATION_INTERDITE_2"));
   }

   @Override
   public WDObjet getValeur()
   {
      StringBuilder sbError = new StringBuilder();
      sbError.append(MessageBundles.getErrorMessage("DEMANDE_VALEUR_2", getNomType()))
            .append("\n");
      ErrorReporter.appendError(sbError,
            MessageBundles.getErrorMessage("NO_VALEUR", getNomType()));
      // After the error is appended, callers get null instead of a value.
      return null;
   }

   @Override
   public ChildElement getFils(long quid)
   {
      // Same lookup as getFilsDirect but with the flag set to true; getElement goes through this
      // form.
      return childManager.findByQuid(quid, true);
   }

   @Override
   public ChildElement getFils(String chemin)
   {
      return childManager.findByPath(chemin, true);
   }

   @Override
   public ChildElement getFilsDirect(String chemin)
   {
      return childManager.findByPath(chemin, false);
   }

   @Override
   public Iterator getLstFils()
   {
      return childManager.getIterator();
   }

   @Override
   public View getCompConteneur()
   {
      return getCompPrincipal();
   }

   @Override
   public boolean isChampFocusable()
   {
      return false;
   }

   @Override
   public void onModification(Control control)
   {
   }

   @Override
   public boolean onPreferredSizeChanged(Control control, int deltaWidth, int deltaHeight)
   {
      // Wraps only when a nonzero change falls on an axis whose flag is set: deltaHeight 5 with
      // bit 7 set wraps and returns true, while deltaWidth 5 with bit 8 clear and deltaHeight 0
      // returns false.
      if ((deltaHeight != 0 && canHandleHeightAnchoredToContentChildren())
            || (deltaWidth != 0 && canHandleWidthAnchoredToContentChildren()))
      {
         wrapSizeToContent();
         return true;
      }
      return false;
   }

   @Override
   public void onPositionChanged(Control control, int newLeft, int newTop, int priority)
   {
   }

   @Override
   public void onSizeChanged(Control control, int newWidth, int newHeight, int priority)
   {
   }

   @Override
   public void onVisibilityChanged(Control control, boolean visible)
   {
   }

   @Override
   public void init()
   {
      // Children are notified before the base init runs; finInit and postInit keep the same order
      // for close and refresh.
      childManager.notifyOpen();
      super.init();
   }

   @Override
   public void release()
   {
      // The null check lets release run a second time without touching the cleared manager.
      super.release();
      if (this.childManager != null)
      {
         this.childManager.releaseAll();
         this.childManager = null;
      }
   }

   @Override
   public WDObjet getPropInternal(EWDPropriete getterProprityCode)
   {
      WDObjet wdObjet;

      switch (getterProprityCode)
      {
         case PROP_CADRE:
            // Without a frame, a default WDCadreWL is returned rather than null.
            if (frame != null)
            {
               wdObjet = new WDCadreWL(frame, getDisplayUnit());
            }
            else
            {
               wdObjet = new WDCadreWL();
            }
            break;
         default:
            wdObjet = super.getPropInternal(getterProprityCode);
            break;
      }

      return wdObjet;
   }

   @Override
   public void setPropInternal(EWDPropriete setterPropertyCode, WDObjet valeur)
   {
      switch (setterPropertyCode)
      {
         case PROP_CADRE:
            WDCadreWL wdCadrePF = valeur.checkType(WDCadreWL.class);
            // A value that does not check as WDCadreWL leaves the frame unchanged.
            if (wdCadrePF != null)
            {
               setCadreExterieur(wdCadrePF.w2(getDisplayUnit()));
            }
            break;
         default:
            super.setPropInternal(setterPropertyCode, valeur);
            break;
      }

   }

   @Override
   public void appliquerAncrage(int largeur, int hauteur, int parentLargeur, int parentHauteur,
         int ancrage)
   {
      childManager.anchorChildren(largeur, hauteur, parentLargeur, parentHauteur, ancrage);
   }

   @Override
   public boolean setTailleChamp(int largeur, int hauteur, int dernierAncrage)
   {
      // le bit 2 fait partir du contenu de base plutôt que de la taille courante
      int baseFlag = dernierAncrage & 2;
      int parentLargeur = baseFlag > 0 ? contentBaseWidth : _getLargeur();
      int parentHauteur = baseFlag > 0 ? contentBaseHeight : _getHauteur();

      // Children are anchored by the size difference before the base class resizes, so _getLargeur
      // and _getHauteur still return the old size: with bit 2 clear, a width going from 200 to 250
      // moves the children by 50.
      childManager.anchorWithFlags(largeur - parentLargeur, hauteur - parentHauteur, dernierAncrage);
      return super.setTailleChamp(largeur, hauteur, dernierAncrage);
   }

   @Override
   public void appliquerCadreExterieur(Frame cadre)
   {
      super.appliquerCadreExterieur(cadre);
      // The background is rebuilt from each new frame, and whether it includes border padding is
      // left to the subclass.
      getCompConteneur().setBackground(new FrameDrawable(cadre, isIncludeBorderPadding()));
   }

   @Override
   public void parcourirChamp(ChampVisitor eParcourChamp, boolean decendre)
   {
      childManager.visitFields(eParcourChamp, decendre);
   }

   @Override
   public void parcourirObjetAPCode(ChampVisitor eParcourChamp, boolean decendre)
   {
      childManager.traverse(eParcourChamp, decendre);
   }

   @Override
   public void removeObjAPCode(ChildElement champ)
   {
      childManager.removeChild(champ);
   }

   @Override
   public void sauverValeur()
   {
      childManager.saveValues();
   }

   @Override
   public boolean restaurerValeur()
   {
      // Reports success whatever the children restored.
      childManager.restoreValues();
      return true;
   }

   @Override
   public void sourceToScreen(String code_execution)
   {
      super.sourceToScreen(code_execution);
      // In both directions the box itself is processed before its children.
      childManager.applySourceToScreen(code_execution);
   }

   @Override
   public void screenToSource(String code_execution)
   {
      super.screenToSource(code_execution);
      childManager.applyScreenToSource(code_execution);
   }

   @Override
   public void ajouter(String nomChamp, ChildElement control)
   {
      childManager.addChild(nomChamp, control);
      // Only BorderedView children get this box registered as a listener; other children are
      // stored without one.
      if (control instanceof BorderedView)
      {
         ((BorderedView)control).addChampListener(this);
      }
   }

   @Override
   public WDObjet getElement(String nomMembre, boolean isut)
   {
      ChildElement elt = getFils(nomMembre);
      // A child of that name takes priority over any member of the same name in the base class.
      return elt != null ? (WDObjet) elt : super.getElement(nomMembre, isut);
   }

   @Override
   public boolean isEvaluable()
   {
      return false;
   }

   @Override
   public void finInit()
   {
      childManager.notifyClose();
      super.finInit();
   }

   @Override
   public void postInit()
   {
      childManager.notifyRefresh();
      super.postInit();
   }

   @Override
   public void majOrdreNavigation(ArrayList<ChildElement> listeChamp)
   {
      childManager.sortChildren(listeChamp);
   }

   @Override
   public void majPlan(int nNouveauPlan)
   {
      super.majPlan(nNouveauPlan);
      // With planeManagement set, children keep their current layer.
      if (!planeManagement)
      {
         childManager.updateLayer(nNouveauPlan);
      }
   }

   @Override
   public int measureContentWidth()
   {
      // The value from WDUIUtilsExt.Q is adjusted and then added to the base content width.
      int maxContentChildWidth = WDUIUtilsExt.Q(this, childManager.getElements(),
            true);
      int adjustedChildWidth = adjustChildWidthChange(null, maxContentChildWidth);
      // The maximum clamp runs first and the minimum last, so a minimum above the maximum wins.
      // For example, base 10 plus 90 gives 100, a maximum of 80 cuts it to 80, and a minimum of
      // 120 raises it to 120.
      int contentWidth = contentBaseWidth + adjustedChildWidth;

      int maxWidth = getMaximumWidth();
      if (contentWidth > maxWidth)
      {
         contentWidth = maxWidth;
      }

      int minWidth = getMinimumWidth();
      if (contentWidth < minWidth)
      {
         contentWidth = minWidth;
      }

      return contentWidth;
   }

   @Override
   public int measureContentHeight()
   {
      int maxContentChildHeight = WDUIUtilsExt.j(this, childManager.getElements(),
            true);
      int adjustedChildHeight = adjustChildHeightChange(null, maxContentChildHeight);
      // Same order as for the width: base height plus adjusted child height, cut to the maximum,
      // then raised to the minimum.
      int contentHeight = contentBaseHeight + adjustedChildHeight;

      int maxHeight = getMaximumHeight();
      if (contentHeight > maxHeight)
      {
         contentHeight = maxHeight;
      }

      int minHeight = getMinimumHeight();
      if (contentHeight < minHeight)
      {
         contentHeight = minHeight;
      }

      return contentHeight;
   }

   @Override
   public boolean contains(ChildElement champ)
   {
      return childManager.containsDescendant(champ);
   }

   @Override
   public void onCloneChamp(FieldComponent field, FieldComponent editableChild)
   {
      // The cast requires editableChild to be a BorderedView, otherwise a ClassCastException is
      // thrown; going through ajouter also registers this box as its listener.
      ajouter(editableChild.getName(), (BorderedView)editableChild);
   }
}
