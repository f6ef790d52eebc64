package ui.swipe;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.activity.ActivityIntents;
import app.animation.Cancellable;
import app.animation.ListItemAnimator;
import app.ui2.UiThreadHelper;
import app.util.DeviceInfo;
import compat.AndroidVersion;
import logging.Logger;
import ui.cache.CacheableView;
import app.scheduling.ChartConstants;

import fr.pcsoft.wdjava.ui.gesture.WDGesture;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Gestionnaire des glissades et du glissé-déposé des lignes d'une liste.
 */
public abstract class SwipeListHandler
    implements ListTouchHandler, Animator.AnimatorListener
{
  /**
   * Si la glissade validée doit lancer l'animation de la ligne
   * ({@link ListItemAnimator}).
   */
  public static final int FLAG_DRAG= 0x1;

  /** Glissade vers la droite activée. */
  public static final int FLAG_RIGHT_SWIPE= 0x2;

  /** Glissade vers la gauche activée. */
  public static final int FLAG_LEFT_SWIPE= 0x4;

  /**
   * Si le fondu doit être appliqué à l'opacité de la ligne pendant la glissade.
   */
  public static final int FLAG_FADE= 0x8;

  /**
   * Si la glissade vers la droite doit déclencher immédiatement une action.
   */
  public static final int FLAG_RIGHT_ACTION= 0x10;

  /** Si la glissade vers la gauche doit déclencher immédiatement une action. */
  public static final int FLAG_LEFT_ACTION= 0x20;

  /** Aucun geste en cours. */
  public static final byte STATE_IDLE= 0;

  /** Drag and drop en cours. */
  public static final byte STATE_DRAGGING= 1;

  /** Glissade en cours. */
  public static final byte STATE_SWIPING= 2;

  /** Le glissé-déposé démarre depuis le bord droit de la ligne. */
  public static final byte MODE_RIGHT= 1;

  /** Le glissé-déposé démarre depuis le bord gauche de la ligne. */
  public static final byte MODE_LEFT= 2;

  /** Le glissé-déposé sans poignée, avec retour haptique. */
  public static final byte MODE_DRAG= 3;

  /** La largeur de la zone d'entrée dans le drag and drop. */
  public static final int EDGE_WIDTH= ChartConstants.edgeSize;

  /**
   * La vitesse de défilement lente.
   */
  public static final int SCROLL_STEP_SLOW=
      ChartConstants.convert(16.0f, ChartConstants.DP, ChartConstants.PIXEL);

  /**
   * La vitesse de défilement rapide.
   */
  public static final int SCROLL_STEP_FAST= ChartConstants.scrollStep;

  /** Direction de glissade vers la droite. */
  private static final int DIRECTION_RIGHT= 1;

  /** Direction de glissade vers la gauche. */
  private static final int DIRECTION_LEFT= 2;

  /** La liste contrôlée. */
  public AbsListView listView= null;

  /** Le pinceau de dessin de la poignée de glissé. */
  public Paint dividerPaint= null;

  /** La position de départ d'une opération de glissé. */
  public int dragFrom= -1;

  /** La dernière position de dépôt possible pour une opération de glissé. */
  public int dragTo= -1;

  /** La hauteur enregistrée de l'élément survolé. */
  public int dragHeight= 0;

  /**
   * La limite de la zone en haut dans laquelle commence le défilement
   * automatique de la liste.
   */
  public int scrollUpBound= 0;

  /**
   * La limite de la zone en bas dans laquelle commence le défilement
   * automatique de la liste.
   */
  public int scrollDownBound= 0;

  /** L'objet chargé du glissé et du survol. */
  public SnapshotView dragSnapshot= null;

  /** Le rappel de la librairie pour le fonctionnement du glissé-déposé. */
  public DragCallback dragCallback= null;

  /**
   * Le mode au sens des axes horizontaux auquel le glissé-déposé fonctionne.
   * Valeurs possibles : MODE_DRAG, MODE_LEFT, MODE_RIGHT.
   */
  public byte mode= MODE_LEFT;

  /** Les drapeaux de la session de glissé en cours. */
  public int flags= 0;

  /** La position éventuellement en cours de glissé horizontal. */
  public int swipePosition= -1;

  /** La méthode de rappel pendant une glissade. */
  public SwipeCallback swipeCallback= null;

  /**
   * L'amplitude maximum du glissé de la fiche pendant une session de glissade.
   */
  public int swipeOffset= 0;

  /** La position en attente de fin de glissade. */
  public int pendingPosition= -1;

  /**
   * L'heure en millisecondes du toucher pendant une session de glissade.
   */
  public long touchTime= 0;

  /**
   * La direction de la glissade en cours de traitement : DIRECTION_RIGHT pour
   * la droite et DIRECTION_LEFT pour la gauche.
   */
  public int swipeDirection= DIRECTION_RIGHT;

  /**
   * Le delta vertical de la session de glissée entre la position du pointeur
   * et dans le coin supérieur de l'élément concerné par la glissade.
   */
  public int touchOffsetY= 0;

  /**
   * Le delta horizontal de la session de glissée entre la position du pointeur
   * et dans le coin supérieur de l'élément concerné par la glissade.
   */
  public int touchOffsetX= 0;

  /** Le décalage Y de la ligne concerné lors de la détection de la glissade. */
  public int rowTopAtTouch= 0;

  /** Le décalage brut en X de la position de l'élément dans la fenêtre. */
  public int rawOffsetX= 0;

  /** Le décalage brut en Y de la position de l'élément dans la fenêtre. */
  public int rawOffsetY= 0;

  /** Rectangle réutilisé pour les tests de position des lignes. */
  public Rect hitRect= new Rect();

  /** L'état en interne de la gestion du toucher. */
  public byte state= STATE_IDLE;

  /** Le sélecteur sauvegardé pour une opération de glissade. */
  public Drawable savedSelector= null;

  /** Le sélecteur transparent utilisé pendant une glissade. */
  public Drawable swipeSelector= null;

  /* Le cache d'introspection de la méthode de calcul du layout de la liste. */
  public Method layoutChildrenMethod= null;

  /** La liste des animations en cours. */
  public List<ValueAnimator> animators= null;

  /** Le drapeau indiquant si une glissade est actuellement annulée. */
  public boolean cancelled= false;

  /**
   * Un pied de page sur la liste, pour assurer un scrolling minimal.
   */
  public View footerView= null;

  //
  // Interfaces de communication avec la ListView
  //
  /** Interface pour le traitement du glissé-déposé. */
  public static interface DragCallback
  {
    /**
     * Méthode appelée par {@link SwipeListHandler} pour lancer le traitement
     * du glissé-déposé, en retour de la méthode. Si la méthode retourne vrai,
     * le traitement par défaut peut se dérouler.
     * @param position     L'indice de la ligne à déplacer.
     * @return             Vrai pour que le contrôle reproduise le traitement
     *                     par défaut d'un glissé-déposé.
     */
    public boolean onDrag(int position);

    /**
     * Méthode appelée par {@link SwipeListHandler} pour lancer le traitement
     * du dépôt de la ligne à la nouvelle position, en réponse au toucher de fin.
     * @param oldPos       L'indice où la ligne était.
     * @param newPos       L'indice où la ligne a été déposée.
     * @return             Vrai si le contrôle doit appliquer le changement
     *                     à sa représentation interne.
     */
    public boolean onDrop(int oldPos, int newPos);
  }

  /** Interface pour le traitement de la glissade. */
  public static interface SwipeCallback
  {
    /**
     * Méthode permettant de valider le démarrage de la glissade dans la prochaine
     * session de glissade du gestionnaire.
     * @param position     L'indice de la ligne visée par la glissade.
     * @return             Vrai si la glissade doit être lancée pour la session.
     */
    public boolean onPrepareSwipe(int position);

    /**
     * Méthode appelée par {@link SwipeListHandler} pour lancer le traitement
     * VISUEL de la glissade. En retour de la méthode, si vrai, le traitement
     * par défaut de la glissade peut se dérouler.<br>
     * Attention ce traitement est dédié au rendu. Le traitement fonctionnel
     * devra être placé dans {@link #onPostSwipe(int, int)}.
     * @param position     L'indice de la ligne où se termine la glissade.
     * @param direction    La direction de la glissade.
     * @return             Vrai pour que le contrôle reproduise le traitement
     *                     par défaut d'une glissade.
     */
    public boolean onSwipe(int position, int direction);

    /**
     * Méthode appelée par {@link SwipeListHandler} pour indiquer qu'il vient
     * de commencer la session de glissade.
     * @param position        L'indice de la ligne concernée.
     * @param direction       La direction de la glissade.
     */
    public void onSwipeStart(int position, int direction);

    /**
     * Méthode appelée par {@link SwipeListHandler} pour indiquer qu'il a
     * fini la session de glissade.
     * @param position     L'indice de la ligne concernée.
     */
    public void onSwipeEnd(int position);

    /**
     * Méthode appelée par {@link SwipeListHandler} pour lancer le traitement
     * FONCTIONNEL de la glissade, qui doit être placé après le traitement visuel.
     * @param position     L'indice de la ligne où se termine la glissade.
     * @param direction    La direction de la glissade.
     */
    public void onPostSwipe(int position, int direction);
  }

  //
  // Membres de classe
  //
  /**
   * Construit le gestionnaire du drag and drop ainsi que du swiping.
   * @param listView The list view to manage.
   */
  public SwipeListHandler(AbsListView listView)
  {
    this.listView= listView;
  }

  public abstract int getSwipeRange(int position, int direction);

  public final void postSwipeEnd(final int position)
  {
    // Cleared synchronously, so a second touch arriving before the posted runnable runs does not
    // post the end of the same row again.
    if (pendingPosition == position)
    {
      pendingPosition= -1;
    }

    UiThreadHelper.postMessage(new Runnable()
    {

      @Override
      public void run()
      {
        // The row may have left the screen before the runnable runs. In that case neither
        // onPostSwipe nor the reset happens.
        if (getRowView(position) != null)
        {
          if (swipeCallback != null)
          {
            swipeCallback.onPostSwipe(position, swipeDirection);
          }
          resetRow(position, true);
        }
      }
    }, false);
  }

  /**
   * Configure la session de glissade avec la méthode de rappel à utiliser et
   * en initialisant les drapeaux.
   * <br>
   * Les drapeaux de configuration possibles sont :
   * <li>FLAG_DRAG la glissade validée lance l'animation de la ligne ;</li>
   * <li>FLAG_RIGHT_SWIPE la glissade vers la droite est autorisée ;</li>
   * <li>FLAG_LEFT_SWIPE la glissade vers la gauche est autorisée ;</li>
   * <li>FLAG_FADE l'opacité de la ligne diminue pendant la glissade ;</li>
   * <li>FLAG_RIGHT_ACTION la glissade vers la droite termine immédiatement
   * la session ;</li>
   * <li>FLAG_LEFT_ACTION la glissade vers la gauche termine immédiatement
   * la session.</li>
   * @param flags           Un ensemble de drapeaux de glissade.
   * @param swipeCallback   L'objet chargé de gérer la glissade.
   */
  public final void setSwipeOptions(int flags, SwipeCallback swipeCallback)
  {
    this.flags= flags;
    this.swipeCallback= swipeCallback;
  }

  /**
   * Configure le mode du glissé-déposé et l'objet de rappel à utiliser.
   * @param mode        MODE_RIGHT, MODE_LEFT ou MODE_DRAG.
   * @param callback    L'objet chargé de gérer le glissé-déposé.
   */
  public final void setDragMode(int mode, DragCallback callback)
  {
    if (mode < 1 && mode > 3)
    {
      return;
    }

    this.mode= (byte) mode;
    this.dragCallback= callback;
  }

  /**
   * Retourne le mode du glissé-déposé.<br>
   * Valeurs possibles : <code>MODE_RIGHT</code>, <code>MODE_LEFT</code> ou
   * <code>MODE_DRAG</code>.
   * @return Le mode du glissé-déposé.
   */
  public final int getMode()
  {
    return this.mode;
  }

  public abstract View getRowView(int position);

  /**
   * Retourne l'objet chargé du glissé-déposé.
   * @return L'objet de rappel du glissé-déposé.
   */
  public final DragCallback getDragCallback()
  {
    return this.dragCallback;
  }

  /**
   * Retourne l'objet chargé de la glissade.
   * @return L'objet de rappel de la glissade.
   */
  public final SwipeCallback getSwipeCallback()
  {
    return this.swipeCallback;
  }

  /**
   * Retourne la position où a commencé le drag d'une ligne.
   * @return La position de la ligne d'origine.
   */
  public final int getDragPosition()
  {
    // Returns -1 when no drag callback is set, whatever dragFrom holds.
    return hasDragCallback() ? this.dragFrom : -1;
  }

  /**
   * Efface l'objet de rappel du drag and drop.
   */
  public final void clearDragCallback()
  {
    this.dragCallback= null;
  }

  /**
   * Retourne la position associée à la glissade courante.
   * @return La position.
   */
  public final int getSwipePosition()
  {
    return this.swipePosition;
  }

  /**
   * Retourne le déplacement en X atteint par le glissé courant.
   * @return Le déplacement en X sur la ligne courante.
   */
  public final int getSwipeOffset()
  {
    return this.swipeOffset;
  }

  /**
   * @return vrai si l'animation est en cours.
   */
  public final boolean isAnimatorRunning()
  {
    if (animators != null && !animators.isEmpty())
    {
      for (Animator animator : animators)
      {
        // Only swipe-out and swipe-back animators count here; a ListItemAnimator does not.
        if (animator instanceof SwipeAnimator)
        {
          if (animator.isStarted() || animator.isRunning())
          {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Retourne si le drapeau FLAG_DRAG est positionné.
   * @return Vrai si le drapeau est positionné.
   */
  public final boolean isDragEnabled()
  {
    return (this.flags & FLAG_DRAG) > 0;
  }

  /**
   * Retourne si le callback nécessaire à l'exécution d'un drag and drop
   * a été affecté.
   * @return Vrai si le callback a été affecté.
   */
  public final boolean hasDragCallback()
  {
    return this.dragCallback != null;
  }

  /**
   * Retourne si la glissade dans la direction donnée déclenche immédiatement
   * l'action (FLAG_RIGHT_ACTION pour la droite, FLAG_LEFT_ACTION pour la
   * gauche).
   * @param direction La direction de la glissade.
   * @return Vrai si l'action immédiate est activée pour cette direction.
   */
  public final boolean hasFlag(int direction)
  {
    // Any value other than DIRECTION_RIGHT is treated as left.
    if (direction == DIRECTION_RIGHT)
    {
      return (this.flags & FLAG_RIGHT_ACTION) > 0;
    }
    else
    {
      return (this.flags & FLAG_LEFT_ACTION) > 0;
    }
  }

  /**
   * Retourne true si la glissade autorise une session de glissade.
   * @return true si la glissade est autorisée.
   */
  public final boolean isSwipeEnabled()
  {
    return (this.flags & FLAG_RIGHT_SWIPE) != 0
        || (this.flags & FLAG_LEFT_SWIPE) != 0;
  }

  /**
   * Retourne la direction de la glissade selon le decalage.
   * @param swipeOffset Le decalage en abscisse (negatif => direction gauche).
   * @return Constante de direction (DIRECTION_RIGHT, DIRECTION_LEFT).
   */
  public final int directionOf(int swipeOffset)
  {
    // Zero counts as left.
    return (swipeOffset > 0) ? DIRECTION_RIGHT : DIRECTION_LEFT;
  }

  public void reset()
  {
    cancelGesture();
  }

  /**
   * Annule la glissade et l'animation éventuellement en cours.
   */
  public final void cancelGesture()
  {
    // decideSwipe resets this flag before calling onSwipe, so only a cancellation raised during
    // that callback changes its outcome.
    cancelled= true;

    // Les animations sont terminées mais pas supprimées ici : la suppression
    // a lieu à la fin de chaque animation ou dans release().
    if (animators != null && !animators.isEmpty())
    {
      // end() calls onAnimationEnd synchronously, and that removes the animator from the list.
      // Walking backwards keeps the remaining lower indexes valid while the list shrinks.
      for (int i= animators.size() - 1; i >= 0; i--)
      {
        ValueAnimator animator= animators.get(i);
        animator.end();
      }
    }
    if (pendingPosition >= 0)
    {
      resetRow(pendingPosition, false);
    }
    if (state == STATE_DRAGGING)
    {
      dragFrom= -1;
      dragTo= -1;
      if (dragSnapshot != null)
      {
        dragSnapshot.recycle();
        dragSnapshot= null;
      }
      state= STATE_IDLE;
    }
  }

  /**
   * Clears all the current configuration options as if the {@link SwipeListHandler}
   * instance had never been configured.
   */
  public final void clearConfig()
  {
    this.flags= 0;
    this.swipeCallback= null;
  }

  /**
   * Retourne l'état interne du gestionnaire.
   * Les valeurs possibles sont :
   * <li>STATE_IDLE - état neutre ;
   * <li>STATE_DRAGGING - glissé-déposé en cours ;
   * <li>STATE_SWIPING - glissade en cours.
   * @return L'identifiant de l'état courant.
   */
  public final int getState()
  {
    return this.state;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    int xRaw= (int) event.getX();
    int yRaw= (int) event.getY();

    // ACTION_MASK strips the pointer index. Secondary pointer events fall through to the default
    // branch and return false.
    switch (event.getAction() & MotionEvent.ACTION_MASK)
    {
      case MotionEvent.ACTION_DOWN:
        return onTouchDown(event);
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        return onTouchUp(event);
      case MotionEvent.ACTION_MOVE:
        return onTouchMove(event);
      case MotionEvent.ACTION_OUTSIDE:
      default:
        break;
    }

    return false;
  }

  /**
   * Gère les toucher enfoncés sur l'écran, durant une glissée-déplacée
   * ou une glissade.<br>
   * @param event L'événement en cours de traitement.
   */
  public final boolean onTouchDown(MotionEvent event)
  {
    int x= (int) event.getX();
    int y= (int) event.getY();
    boolean flow= hasDragCallback() || isSwipeEnabled();
    if (!flow)
    {
      return flow;
    }

    int position= listView.pointToPosition(x, y);
    // Recorded before the pending check. decideSwipe compares it with the dismiss start time to
    // tell whether a new touch came in during the animation.
    touchTime= System.currentTimeMillis();
    if (pendingPosition >= 0)
    {
      // A touch on the pending row is left to the list and starts no session. A touch anywhere
      // else first finishes the pending row.
      if (pendingPosition == position)
      {
        return false;
      }
      postSwipeEnd(pendingPosition);
    }

    if (position == ListView.INVALID_POSITION)
    {
      return false;
    }

    // Le toucher est consommé si la ligne est en cours d'animation.
    if (animators != null && !animators.isEmpty())
    {
      for (ValueAnimator animator : animators)
      {
        // Only a started animator implementing Cancellable on the touched position consumes the
        // touch.
        if (!animator.isStarted() && !animator.isRunning())
        {
          continue;
        }
        if (animator instanceof Cancellable)
        {
          if (((Cancellable) animator).getPosition() == position)
          {
            return true;
          }
        }
      }
    }

    // Récupère la vue de la ligne selon la position et le premier visible
    View stc= listView.getChildAt(position - listView.getFirstVisiblePosition());
    touchOffsetY= y - stc.getTop();
    touchOffsetX= x - stc.getLeft();

    // Screen position minus view position of the touch. It turns list coordinates into the screen
    // coordinates used by the snapshot window.
    rawOffsetX= (int) event.getRawX() - x;
    rawOffsetY= (int) event.getRawY() - y;
    rowTopAtTouch= stc.getTop();

    // Selon le mode de départ, d'abord tester si on peut lancer un drag and
    // drop uniquement à l'endroit de la poignée.
    if (hasDragCallback() && (mode == MODE_LEFT && touchOffsetX <= EDGE_WIDTH
        || mode == MODE_RIGHT && touchOffsetX >= stc.getWidth() - EDGE_WIDTH))
    {
      // The handle test only covers MODE_LEFT and MODE_RIGHT. In MODE_DRAG a drag starts only
      // through a direct call to startDrag.
      return startDrag(x, y, position);
    }
    // Sinon tester si on peut lancer une glissade.
    else if (isSwipeEnabled())
    {
      // The swipe is only armed here. Returning false lets the list still receive the touch, and
      // onTouchMove decides whether the movement is a swipe.
      state= STATE_SWIPING;
      swipePosition= position;
      swipeOffset= 0;
    }

    return false;
  }

  /**
   * Hit rects are in list coordinates. Children are scanned from last to first and the index is
   * turned into an adapter position; -1 means no child contains the point.
   */
  public final int positionAt(int x, int y)
  {
    int count= listView.getChildCount();
    for (int i= count - 1; i >= 0; i--)
    {
      final View child= listView.getChildAt(i);
      child.getHitRect(hitRect);
      if (hitRect.contains(x, y))
      {
        return listView.getFirstVisiblePosition() + i;
      }
    }
    return -1;
  }

  public boolean startDrag(int x, int y, int position)
  {
    // La vue de la position est à l'indice relatif au premier élément visible.
    View stc= listView.getChildAt(position - listView.getFirstVisiblePosition());
    if (stc == null)
    {
      return false;
    }

    // When onDrag refuses, no drag starts and the state is left as it was.
    if (!dragCallback.onDrag(position))
    {
      return false;
    }

    state= STATE_DRAGGING;

    // Enregistre la position de départ
    dragFrom= position;

    // Enregistre la hauteur de la ligne concernée par le drag and drop
    dragHeight= stc.getHeight();

    // The empty 100 px footer is added once, only when the list can scroll and only to a ListView.
    // endDrag and release remove it with a ListView cast that relies on this.
    if (listView.canScrollList(1)
        || listView.canScrollList(-1))
    {
      if (listView instanceof ListView)
      {
        if (footerView == null)
        {
          footerView= new LinearLayout(listView.getContext());
          footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 100));
          ((ListView) listView).addFooterView(footerView);
        }
      }
    }

    dragSnapshot= new SnapshotView(stc);
    dragSnapshot.show(rawOffsetX, stc.getTop() + rawOffsetY);

    // Constitue les ancres supérieures et inférieures pour la détection
    // du défilement automatique
    final float offset= ChartConstants.touchSlop;
    int height= listView.getHeight();
    // A drag that starts near an edge gets a bound just past the touch point, so autoscroll does
    // not fire before the finger moves toward that edge. Example: height 900, y 100, slop 16 gives
    // scrollUpBound 84, otherwise 300.
    scrollUpBound= (int) Math.min(y - offset, height / 3);
    scrollDownBound= (int) Math.max(y + offset, height * 2 / 3);

    // Retour haptique en mode glissé-déposé
    if (mode == MODE_DRAG)
    {
      listView.performHapticFeedback(HapticFeedbackConstants.DRAG_START);
    }

    return true;
  }

  /**
   * Gère les premiers pas de la glissade et du drag and drop.
   * @param event L'événement en cours de traitement.
   */
  @TargetApi(19)
  public final boolean onTouchMove(MotionEvent event)
  {
    int x= (int) event.getX();
    int y= (int) event.getY();

    if (state == STATE_IDLE)
    {
      return false;
    }

    // Gestion du drag and drop
    if (state == STATE_DRAGGING && (dragSnapshot != null))
    {
      updateDrag(x, y);
      return true;
    }

    if (state != STATE_SWIPING)
    {
      return false;
    }

    // Ne traite pas la glissade si aucun indice valide n'est positionné.
    if (swipePosition < 0)
    {
      return false;
    }

    // True if currently swiping.
    boolean swiping= swipeOffset != 0;

    if (!swiping)
    {
      // Récupère la vue de la ligne selon la position et le premier visible
      View row= listView.getChildAt(swipePosition
          - listView.getFirstVisiblePosition());
      if (row == null)
      {
        return false;
      }
      int deltaX= x - row.getLeft() - touchOffsetX;
      int deltaY= y - row.getTop() - touchOffsetY;

      // La glissade ne démarre que si le déplacement est surtout horizontal
      // et que la ligne n'a pas bougé depuis le toucher.
      int swipeLimit= ChartConstants.touchSlop * 2;
      // Example: with a touch slop of 8 px the row must move more than 16 px horizontally and less
      // than 16 px vertically. The row top must also still match the touch-down value, so a list
      // that scrolled meanwhile does not start a swipe.
      swiping= Math.abs(deltaX) > swipeLimit
          && Math.abs(deltaY) < swipeLimit
          && rowTopAtTouch == row.getTop();
      if (swiping)
      {
        if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.KIT_KAT.apiLevel))
        {
          // Cancels the pending click and long press once the gesture is a swipe. The call exists
          // only from API 19.
          listView.cancelPendingInputEvents();
        }

        // Relies on a swipe callback being set whenever swipe flags are set.
        swiping= swipeCallback.onPrepareSwipe(swipePosition);
      }

      if (swiping)
      {
        // Détermine la direction du glissé : gauche ou droite
        swipeDirection= directionOf(x - touchOffsetX);

        if (swipeSelector == null)
        {
          swipeSelector= new ColorDrawable(Color.TRANSPARENT);
        }

        Drawable selector= listView.getSelector();
        // The selector is saved only when it is not already the transparent one, so clearSwipe
        // never restores the transparent selector as the original. The transparent selector keeps
        // the pressed highlight hidden while the row moves.
        if (selector != swipeSelector)
        {
          savedSelector= selector;
          listView.setSelector(swipeSelector);
          listView.invalidate();
        }
        swipeCallback.onSwipeStart(swipePosition, swipeDirection);
      }
    }

    // Change visuellement l'élément selon la direction et l'offset
    // en activant ou non la transparence selon les drapeaux de traitement
    if (swiping)
    {
      View swipeRow= applyTranslation(swipePosition, x - touchOffsetX);

      if (swipeRow != null)
      {
        // Holds the largest amplitude reached and never shrinks. A non-zero value marks a started
        // swipe even if the finger comes back to the start, which is why onTouchUp reads the row's
        // actual translation instead.
        swipeOffset= Math.max(swipeOffset, Math.abs(x - touchOffsetX));
        return true;
      }
    }
    return false;
  }

  /**
   * Déplace vers la position courante l'élément glissé pendant le déplacement,
   * le curseur du toucher ne colle pas à l'élément. Le décalage est constant et
   * correspond à la position du toucher dans l'élément.
   * @param x    La position en X du pointeur.
   * @param y    La position en Y du pointeur.
   */
  public final void updateDrag(int x, int y)
  {
    final WindowManager.LayoutParams params= dragSnapshot.params;
    final int oldX= params.x;
    final int oldY= params.y;

    // Borne la nouvelle position verticale de la capture dans la liste
    int avtop= Math.max(0, y - touchOffsetY) + this.rawOffsetY;
    // Snapshot top in screen coordinates, kept between the list top and the list bottom minus the
    // snapshot height. Example: a list 800 px high at screen y 100 with a 60 px snapshot keeps the
    // top within 100..840.
    int adown= Math.min(avtop, listView.getHeight() + rawOffsetY
        - dragSnapshot.getHeight());
    // The window moves only when its vertical position changes. x stays where show() placed it.
    if (adown != oldY)
    {
      dragSnapshot.moveTo(oldX, adown);
    }

    final int position= findDropPosition(0, y);
    if (position < 0)
    {
      return;
    }

    // S'il n'y a pas de modification de la position relative, on ne change
    // pas l'ensemble de l'arrangement actuel des lignes de la liste.
    if (position != dragTo)
    {
      dragTo= position;

      // S'il y a modification de la position alors modifie l'arrangement,
      // soit la position d'insertion de la liste.
      // On n'a pas besoin de modifier la vue si on se trouve en dernière
      // position.
      if (dragTo < listView.getCount() - 1)
      {
        final int header= listView.getFirstVisiblePosition();
        final int positionAfter= dragTo - listView.getFirstVisiblePosition();
        // Child index of the row that receives the gap. It moves one further down when dragging
        // downwards, because the dragged row above still holds its own slot. Example: first
        // visible 10, dragFrom 12, dragTo 15 gives positionAfter 5 and a gap on child 6.
        final int cpos= (dragTo > dragFrom) ? positionAfter + 1 : positionAfter;
        final View dragRow= listView.getChildAt(dragFrom - listView.getFirstVisiblePosition());
        final int lastVisible= listView.getChildCount();
        for (int i= 0; i < lastVisible; i++)
        {
          final View child= listView.getChildAt(i);
          RowTag tag= (RowTag) child.getTag(RowTag.TAG_KEY);
          // Invalide la relation avec la position de la vue.
          if (tag != null && tag.position != header + i)
          {
            tag= null;
            child.setTag(RowTag.TAG_KEY, null);
          }

          int desiredHeight;
          int visibility;
          if (child.equals(dragRow))
          {
            if (dragTo == dragFrom)
            {
              // Cache l'élément en gardant sa hauteur.
              visibility= View.INVISIBLE;
              // -2 is WRAP_CONTENT. Over its own slot the dragged row keeps its space but is not
              // drawn.
              desiredHeight= -2;
            }
            else
            {
              // Réduit l'élément glissé à son emplacement d'origine.
              visibility= View.VISIBLE;
              // The origin slot collapses while the gap opens at the target, so the total height
              // of the rows changes by only one pixel.
              desiredHeight= 1; // Pixel minimal.
            }
          }
          // Agrandit la ligne au-dessous de celle survolée.
          else if (i == cpos && dragTo < listView.getCount() - 1)
          {
            // Uses the height stored when the tag was first taken, so the gap does not grow each
            // time the hovered row changes. Example: a 60 px row under a 60 px dragged row becomes
            // 120 px, not 180 px on a later pass.
            int bottomHeight= tag != null ? tag.height : child.getMeasuredHeight();
            desiredHeight= bottomHeight + dragHeight;
            visibility= View.VISIBLE;
          }
          else
          {
            desiredHeight= -2;
            visibility= View.VISIBLE;
          }

          // The tag is created before the layout params change below. It therefore records the
          // row's original visibility and heights for endDrag to restore.
          if (tag == null)
          {
            child.setTag(RowTag.TAG_KEY, new RowTag(child, header + i));
          }

          final ViewGroup.LayoutParams childParams= child.getLayoutParams();
          if (childParams.height != desiredHeight)
          {
            childParams.height= desiredHeight;
            child.setLayoutParams(childParams);
          }
          if (visibility != child.getVisibility())
          {
            child.setVisibility(visibility);
          }
        }

        // Relance la disposition des éléments redimensionnés.
        relayoutChildren();
      }
    }

    // Détermine s'il faut changer ou non le scrolling
    final int height= listView.getHeight();
    final int threshold= height / 3;

    // Once the finger has left the top third, the up bound widens to the full third; the bottom
    // third works the same way. Example: a list 900 px high ends with bounds 300 and 600.
    if (y >= threshold)
    {
      scrollUpBound= threshold;
    }

    int bottom= height * 2 / 3;
    if (y <= bottom)
    {
      scrollDownBound= bottom;
    }

    // Permet de scroller dans la liste si l'on a atteint la limite visible
    int scroll= 0;
    if (y > scrollDownBound)
    {
      // Past the midpoint between the bound and the list bottom the step is SCROLL_STEP_SLOW,
      // before it SCROLL_STEP_FAST. Example: bound 600, height 900 means y > 750 uses
      // SCROLL_STEP_SLOW.
      scroll= y > (scrollDownBound + height) / 2 ? SCROLL_STEP_SLOW
          : SCROLL_STEP_FAST;
    }
    else if (y < scrollUpBound)
    {
      // Same rule at the top: below half the bound (150 for a bound of 300) SCROLL_STEP_SLOW is
      // used, otherwise SCROLL_STEP_FAST. The negative sign scrolls up.
      scroll= -(y < (scrollUpBound / 2)
          ? SCROLL_STEP_SLOW : SCROLL_STEP_FAST);
    }

    if (scroll != 0)
    {
      int offsety= height / 2;
      int positionCenter= listView.pointToPosition(0, offsety);
      if (positionCenter != ListView.INVALID_POSITION)
      {
        View movedView= listView.getChildAt(positionCenter
            - listView.getFirstVisiblePosition());
        if (movedView != null)
        {
          int firstVisibleRow= listView.getFirstVisiblePosition();
          int lastVisibleRow= firstVisibleRow
              + listView.getChildCount();
          // lastVisibleRow is one past the last visible position. Scrolling down therefore
          // happens only while rows remain below the visible ones; scrolling up is always tried.
          if (scroll < 0 || lastVisibleRow < listView.getCount())
          {
            if (listView instanceof ListView)
            {
              // Scrolls by re-anchoring the row under the list centre `scroll` pixels higher. Only
              // ListView offers setSelectionFromTop.
              int top= movedView.getTop() - scroll;
              ((ListView) listView).setSelectionFromTop(positionCenter, top);
            }
          }
        }
      }
    }
  }

  /**
   * Dessine la poignée de glissé-déposé sur le bord de la ligne.
   * @param canvas    Le canevas de dessin.
   * @param width     La largeur de la ligne.
   * @param height    La hauteur de la ligne.
   */
  public final void drawDragHandle(Canvas canvas, int width, int height)
  {
    if (mode != MODE_DRAG)
    {
      int edge= EDGE_WIDTH;
      if (width >= edge * 2)
      {
        if (dividerPaint == null)
        {
          dividerPaint= new Paint();
          dividerPaint.setColor(Color.GRAY);
          dividerPaint.setAlpha(96);
        }
        int left;
        if (mode == MODE_RIGHT)
        {
          left= width - edge;
        }
        else
        {
          left= 0;
        }
        // Example with EDGE_WIDTH 40: unit 8, margin 24, step 16. Two columns of 8 px squares sit
        // 8–16 and 24–32 px into the handle, one row every 16 px from 24 px down to height - 24.
        // Nothing is drawn when the row is narrower than two handle widths.
        int unit= edge / 5;
        int margin= unit * 3;
        int step= unit * 2;
        // Deux colonnes de petits carrés espacés verticalement.
        for (int top= margin; top < height - margin; top+= step)
        {
          float rowTop= top;
          float rowBottom= top + unit;
          canvas.drawRect(left + unit, rowTop, left + step, rowBottom, dividerPaint);
          canvas.drawRect(left + margin, rowTop, unit * 4 + left, rowBottom, dividerPaint);
        }
      }
    }
  }

  public static final class RowTag
  {
    public static final int TAG_KEY= 1805672064;

    public int position;

    public int visibility;

    public int height;

    /** La hauteur des paramètres de layout (-2 => WRAP_CONTENT). */
    public int layoutHeight;

    /**
     * Captures the row's state before the drag reshapes it. position ties the capture to the
     * adapter position it was taken for, and layoutHeight falls back to -2 (WRAP_CONTENT) when the
     * view has no layout params.
     */
    public RowTag(View row, int position)
    {
      this.position= position;
      visibility= row.getVisibility();
      height= row.getHeight();
      ViewGroup.LayoutParams params= row.getLayoutParams();
      layoutHeight= (params != null) ? params.height : -2;
    }

    public static int getTagKey()
    {
      return TAG_KEY;
    }
  }

  /**
   * Appelle le layout natif de la liste afin de rétablir l'état des éléments
   * en non modifié.
   * <br>
   * Implémentation introspective de la méthode
   * <code>AbsListView.layoutChildren()</code>.
   */
  public final void relayoutChildren()
  {
    // The protected AbsListView.layoutChildren is looked up once and cached. A failed lookup is
    // logged and tried again on the next call.
    if (layoutChildrenMethod == null)
    {
      try
      {
        layoutChildrenMethod= AbsListView.class.getDeclaredMethod("layoutChildren");

        layoutChildrenMethod.setAccessible(true);
      }
      catch (Exception e)
      {
        Logger.logError("Méthode layoutChildren non trouvée par introspection.", e);
        return;
      }
    }

    if (layoutChildrenMethod != null)
    {
      try
      {
        // Lays the children out right away, so the new heights show during this move.
        layoutChildrenMethod.invoke(listView);
      }
      catch (Exception e)
      {
        Logger.logError("Erreur lors de l'appel de la méthode layoutChildren par introspection.", e);
        return;
      }
    }
  }

  public final int findDropPosition(int x, int y)
  {
    // Centre le point de détection sur la ligne glissée
    y= y - (touchOffsetY + dragHeight / 2);

    // The probe point is moved up by touchOffsetY plus half the dragged row height. Example: touch
    // at y 300, touchOffsetY 20, dragHeight 60 gives a probe at y 250.
    int position= positionAt(x, y);

    if (position >= 0)
    {
      // Au-dessus ou sur la position de départ, on dépose après la ligne
      // survolée.
      if (position <= dragFrom)
      {
        // Positions at or above the origin are shifted by one, so the drop lands after the hovered
        // row. Below the origin the hovered position is used as is.
        position= position + 1;
      }
    }
    else if (y < 0)
    {
      // Au-dessus de la zone de préhension des lignes.
      // On se positionne en première ligne.
      position= 0;
    }
    // -1 means the probe point is below every visible row. updateDrag then leaves the arrangement
    // unchanged.
    return position;
  }

  public final boolean onTouchUp(MotionEvent event)
  {
    boolean dropped= false;

    switch (state)
    {
      case STATE_DRAGGING:
        endDrag();
        dropped= true;
        break;
      case STATE_SWIPING:
      {
        final int position= swipePosition;

        if (position >= 0 && position < listView.getCount()
            && swipeOffset != 0)
        {
          View row= getRowView(position);
          if (row != null)
          {
            // The actual translation decides the outcome: the row is dismissed past half the swipe
            // range in the session direction. Example: a range of 300 needs more than +150 to the
            // right or less than -150 to the left.
            int swipeOffset= getTranslation(row);

            int threshold= getSwipeRange(swipePosition, swipeDirection) / 2;
            if (swipeDirection == DIRECTION_RIGHT && swipeOffset > threshold
                || swipeDirection == DIRECTION_LEFT && swipeOffset < -threshold)
            {
              // Dismiss de la ligne
              animateDismiss(swipePosition);
            }
            else
            {
              resetRow(swipePosition, true);
            }
            dropped= true;
          }
        }
        // Runs whether or not the row was released, so the selector and state are always restored.
        clearSwipe();
        break;
      }
    }

    return dropped;
  }

  public final void clearSwipe()
  {
    // Remise en état à la fin d'une session de glissade
    if (savedSelector != null)
    {
      listView.setSelector(savedSelector);
      savedSelector= null;
    }
    swipePosition= -1;
    swipeOffset= 0;
    state= STATE_IDLE;
  }

  public final View applyTranslation(int position, int swipeOffset)
  {
    View swipeRow= getRowView(position);
    if (swipeRow != null)
    {
      int swipeRange=
          getSwipeRange(position, swipeDirection);

      // Diminue sensiblement le déplacement si le glissé n'est pas autorisé
      // dans le sens donné.
      if ((swipeDirection == DIRECTION_RIGHT
          && (this.flags & FLAG_RIGHT_SWIPE) == 0)
          || (swipeDirection == DIRECTION_LEFT
              && (this.flags & FLAG_LEFT_SWIPE) == 0))
      {
        // In a direction that is not enabled, the row follows with 10% of the movement: 200 px of
        // finger travel moves it 20 px. No fade is applied in that case.
        swipeOffset= (int) Math.round(swipeOffset * 10.0 / 100.0);
      }
      // Change l'aspect visuel selon l'action
      else if ((this.flags & FLAG_FADE) != 0)
      {
        // Applique et borne le calcul de l'opacité entre 0 et 255.
        int limitRange= 2 * swipeRange / 3;
        // The row becomes fully transparent at two thirds of the range. Example: range 300 gives a
        // limit of 200; an offset of 50 gives alpha 191 (about 0.75), and 200 or more gives 0. A
        // range of 0 or 1 leaves the alpha unchanged.
        if (limitRange > 0)
        {
          int alpha= (int) Math.max(0.0, Math.min(255.0,
              (double) (limitRange - Math.abs(swipeOffset)) / limitRange * 255.0));
          swipeRow.setAlpha(alpha / 255.0F);
        }
      }

      // Limite l'amplitude du déplacement à la portée de la glissade.
      if (swipeDirection == DIRECTION_RIGHT
          && swipeOffset > swipeRange)
      {
        // Only the session direction is clamped. A movement to the opposite side keeps its offset.
        swipeOffset= swipeRange;
      }
      else if (swipeDirection == DIRECTION_LEFT
          && swipeOffset < -swipeRange)
      {
        swipeOffset= -swipeRange;
      }

      swipeRow.setTranslationX(swipeOffset);
      swipeRow.invalidate();
    }

    return swipeRow;
  }

  public final void notifySwipeEnd(int position)
  {
    if (swipeCallback != null)
    {
      swipeCallback.onSwipeEnd(position);
    }
    if (pendingPosition == position)
    {
      pendingPosition= -1;
    }
  }

  public void resetRow(final int position, boolean animate)
  {
    if (position == pendingPosition)
    {
      pendingPosition= -1;
    }

    // With animation, the end is notified when the back animation finishes. Without it, the end is
    // notified only when the row is visible.
    if (animate)
    {
      animateReset(position);
    }
    else
    {
      View downView= getRowView(position);
      if (downView != null)
      {
        downView.setTranslationX(0);
        if ((flags & FLAG_FADE) > 0)
        {
          downView.setAlpha(1);
        }
        notifySwipeEnd(position);
      }
    }
  }

  /**
   * Termine la session du drag and drop et rétablit complètement les éléments.
   */
  public final void endDrag()
  {
    // Does nothing unless a drag with a live snapshot is in progress.
    if (state != STATE_DRAGGING || dragSnapshot == null || dragFrom < 0)
    {
      return;
    }

    dragSnapshot.recycle();
    dragSnapshot= null;

    // Appelle le callback si le contrat a été passé
    if (hasDragCallback() && (dragFrom >= 0 && dragFrom < listView.getCount())
        && (dragTo >= 0 && dragTo < listView.getCount()))
    {
      // onDrop runs only when both positions are valid adapter indexes. Its result is ignored
      // here.
      dragCallback.onDrop(dragFrom, dragTo);
    }

    // Réinitialise l'état visuel et l'état de la librairie
    dragTo= -1;
    dragFrom= -1;
    int i= 0;
    state= STATE_IDLE;

    // Rétablit l'encombrement des lignes et la visibilité
    final int first= listView.getFirstVisiblePosition();
    // Walks the children by index until none is left. The first missing child triggers one
    // relayout and a retry; only a second miss ends the loop and removes the footer.
    while (true)
    {
      View child= listView.getChildAt(i);
      if (child == null)
      {
        // Relance la disposition de la liste puis réessaie le même indice.
        relayoutChildren();
        child= listView.getChildAt(i);
        if (child == null)
        {
          // Enlève le footerView
          if (footerView != null)
          {
            ((ListView) listView).removeFooterView(footerView);
            footerView= null;
          }
          return;
        }
      }

      RowTag tag= (RowTag) child.getTag(RowTag.TAG_KEY);
      // Only views still showing the position they were tagged for get their height and visibility
      // back. Every tag is cleared either way.
      if (tag != null && first + i == tag.position)
      {
        ViewGroup.LayoutParams childParams= child.getLayoutParams();
        if (childParams.height != tag.layoutHeight)
        {
          childParams.height= tag.layoutHeight;
          child.setLayoutParams(childParams);
        }
        if (child.getVisibility() != tag.visibility)
        {
          child.setVisibility(tag.visibility);
        }
      }
      child.setTag(RowTag.TAG_KEY, null);
      i++;
    }
  }

  public final boolean isAnimating(int position)
  {
    // For the row being swiped, a recorded amplitude counts as animating even before any animator
    // exists.
    if (position == swipePosition)
    {
      return swipeOffset != 0;
    }

    if (animators != null && !animators.isEmpty())
    {
      for (ValueAnimator animator : animators)
      {
        if (animator instanceof SwipeAnimator)
        {
          if (((SwipeAnimator) animator).getPosition() == position)
          {
            return true;
          }
        }
      }
    }

    View row= getRowView(position);
    return row != null && (getTranslation(row) != 0);
  }

  public final int getTranslation(View row)
  {
    if (row == null)
    {
      return 0;
    }

    return (int) row.getTranslationX();
  }

  public final int getPending()
  {
    return pendingPosition;
  }

  public abstract class SwipeAnimator
      extends ValueAnimator
      implements ValueAnimator.AnimatorUpdateListener, Cancellable
  {
    public boolean cancelled= false;

    public WeakReference<View> viewRef= null;

    public int position;

    /**
     * Each frame of these 300 ms decelerating animations goes through applyTranslation, so
     * direction flags, fade and clamping apply to animated offsets too.
     */
    public SwipeAnimator(int position)
    {
      this.position= position;
      setDuration(300L);
      setInterpolator(new DecelerateInterpolator());
      addUpdateListener(this);
    }

    @Override
    public final int getPosition()
    {
      return position;
    }

    @Override
    public void cancel()
    {
      cancelled= true;
      end();
    }

    @Override
    public boolean isCancelled()
    {
      return cancelled;
    }

    /*
     * (non-Javadoc)
     * @see
     * android.animation.ValueAnimator.AnimatorUpdateListener#onAnimationUpdate(android.
     * animation.ValueAnimator)
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
      int offset= (Integer) animation.getAnimatedValue();
      View movedView= applyTranslation(position, offset);

      View watchedView=
          viewRef != null ? viewRef.get() : null;
      // Suivi de la vue associée à la position animée.
      if (watchedView != movedView)
      {
        // The list recycles views. When another view now shows the animated position, the
        // previously moved view gets its translation and alpha back.
        if (watchedView != null)
        {
          // On garantit le basculement vers un affichage normal sans session
          // de glissade si la vue quitte la collection des vues de l'adapter.
          watchedView.setTranslationX(0);
          // On garantit également la restauration de l'opacité de la vue.
          if ((flags & FLAG_FADE) > 0)
          {
            watchedView.setAlpha(1);
          }
        }
        if (movedView != null)
        {
          // Held weakly so the animator does not keep a detached view alive.
          viewRef= new WeakReference<View>(movedView);
        }
        else
        {
          viewRef= null;
        }
      }
    }
  }

  /**
   * Animation qui ramène la ligne glissée à sa position initiale.
   */
  public final class SwipeBackAnimator
      extends SwipeAnimator
  {
    public SwipeBackAnimator(int position)
    {
      super(position);
    }

    @Override
    public void start()
    {
      View swipeRow= getRowView(position);
      // Animates from the current translation to 0. When the row is not visible the animator is
      // not started.
      if (swipeRow != null)
      {
        setIntValues((int) swipeRow.getTranslationX(), 0);
        super.start();
      }
    }
  }

  /**
   * Animation qui fait sortir la ligne glissée jusqu'au bout de la portée de
   * la glissade, dans la direction courante.
   */
  public final class SwipeOutAnimator
      extends SwipeAnimator
  {
    public long startTime= 0;

    public SwipeOutAnimator(int position)
    {
      super(position);
    }

    public final long getStartTime()
    {
      return this.startTime;
    }

    @Override
    public void start()
    {
      View row= getRowView(position);
      if (row != null)
      {
        // Compared with touchTime in decideSwipe.
        startTime= System.currentTimeMillis();

        // Runs from the current translation to the full swipe range on the session side.
        if (swipeDirection == DIRECTION_RIGHT)
        {
          setIntValues((int) row.getTranslationX(),
              (getSwipeRange(position, swipeDirection)));
        }
        else
        {
          setIntValues((int) row.getTranslationX(),
              -(getSwipeRange(position, swipeDirection)));
        }

        super.start();
      }
    }
  }

  public void animateSlide(int position)
  {
    if (position < 0)
    {
      return;
    }

    if (animators == null)
    {
      animators= new LinkedList<ValueAnimator>();
    }

    // The ListItemAnimator finishes through onAnimationEnd, which calls onPostSwipe and resets the
    // row.
    ListItemAnimator animator= ListItemAnimator.create(listView, position);
    animators.add(animator);
    animator.addListener(this);
    animator.start();
  }

  public void animateDismiss(int position)
  {
    if (position < 0)
    {
      return;
    }

    if (animators == null)
    {
      animators= new LinkedList<ValueAnimator>();
    }

    SwipeOutAnimator animator= new SwipeOutAnimator(position);
    animators.add(animator);
    animator.addListener(this);
    animator.start();
  }

  public void animateReset(int position)
  {
    if (position < 0)
    {
      return;
    }

    if (animators == null)
    {
      animators= new LinkedList<ValueAnimator>();
    }

    SwipeBackAnimator animator= new SwipeBackAnimator(position);
    animators.add(animator);
    animator.addListener(this);
    animator.start();
  }

  public final static class SnapshotView extends
      ImageView
  {
    public WindowManager.LayoutParams params= null;

    /**
     * Crée une instance de SnapshotView servant à prendre un cliché
     * de la ligne, qui suit le toucher pendant le drag and drop.
     * @param row          L'élément de la liste à capturer.
     */
    @TargetApi(16)
    public SnapshotView(View row)
    {
      super(row.getContext());

      Bitmap bitmap= createSnapshot(row);
      Logger.checkNotNull(bitmap, "Le snapshot de la ligne n'a pas été générée.");
      if (bitmap != null)
      {
        setImageBitmap(bitmap);
      }

      // Capture semi-transparente.
      int alpha= 128;
      // 128 of 255 is half opacity. setImageAlpha needs API 16; older versions use ImageView's int
      // setAlpha for the same image alpha.
      if (DeviceInfo.isSdkAtLeast(AndroidVersion.ApiLevel.JELLY_BEAN.apiLevel))
      {
        setImageAlpha(alpha);
        return;
      }
      setAlpha(alpha);
    }

    /**
     * Crée une image bitmap correspondant à la photo de la ligne en cours de
     * glissé (drag).
     * @param row    L'élément de la liste à capturer.
     * @return       La capture prête à l'emploi ou null si la vue n'a pas
     *               de dimensions.
     */
    public final Bitmap createSnapshot(View row)
    {
      if (row instanceof CacheableView)
      {
        // Dessine directement la vue dans une image.
        int width= row.getWidth();
        int height= row.getHeight();
        // A row without size yields null, and the constructor then shows no image.
        if (width > 0 && height > 0)
        {
          Bitmap clone= Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          Canvas canvas= new Canvas(clone);
          row.draw(canvas);
          return clone;
        }
        return null;
      }

      boolean drawingCacheEnabled= row.isDrawingCacheEnabled();
      row.setDrawingCacheEnabled(true);
      try
      {
        // Supprime l'ancien cache
        row.destroyDrawingCache();
        // The bitmap is copied because the cache belongs to the view and is dropped when caching
        // is disabled in the finally block.
        return Bitmap.createBitmap(row.getDrawingCache());
      }
      finally
      {
        // Restores the caller's drawing cache setting even when the copy throws.
        row.setDrawingCacheEnabled(drawingCacheEnabled);
      }
    }

    /**
     * Libère l'image de la capture et retire la vue de la fenêtre.
     */
    public final void recycle()
    {
      Drawable d= getDrawable();
      if (d != null && d instanceof BitmapDrawable)
      {
        d.setCallback(null);
        unscheduleDrawable(d);
        ((BitmapDrawable) d).getBitmap();
      }
      if (getParent() != null)
      {
        WindowManager wm= getWindowManager();
        if (wm != null)
        {
          wm.removeView(this);
        }
      }
    }

    public final WindowManager getWindowManager()
    {
      // "window" is the window service name. The manager comes from the current activity.
      return (WindowManager) (ActivityIntents.currentActivity.getSystemService("window"));
    }

    /** Nettoie l'objet et le rend inopérable. */
    public final void clear()
    {
      this.params= null;
    }

    /**
     * Déplace la capture de la ligne vers la position courante.
     * @param x X absolu
     * @param y Y absolu
     */
    public final void moveTo(int x, int y)
    {
      // Requires show() to have run first, since params is created there.
      params.x= x;
      params.y= y;

      WindowManager wm= getWindowManager();
      if (wm != null)
      {
        wm.updateViewLayout(this, params);
      }
    }

    public final int getWindowX()
    {
      return params.x;
    }

    public final int getWindowY()
    {
      return params.y;
    }

    /**
     * Affiche la capture dans une fenêtre indépendante.
     * @param x               L'abscisse X où placer le coin supérieur gauche
     *                        de l'objet.
     * @param y               L'ordonnée Y où placer le coin supérieur gauche
     *                        de l'objet.
     */
    public final void show(int x, int y)
    {
      if (getParent() != null)
      {
        // La capture est déjà affichée.
        return;
      }

      // On affecte comme position originale les x et y en entrée
      params= new WindowManager.LayoutParams();
      // Top-left gravity makes x and y the window's top-left corner.
      params.gravity= Gravity.TOP | Gravity.LEFT;
      params.x= x;
      params.height= WindowManager.LayoutParams.WRAP_CONTENT;
      params.width= WindowManager.LayoutParams.WRAP_CONTENT;
      params.format= PixelFormat.TRANSLUCENT;
      params.windowAnimations= 0;

      params.y= y;
      // Not focusable and not touchable, so touches keep reaching the list underneath.
      // FLAG_LAYOUT_IN_SCREEN makes x and y screen coordinates.
      params.flags= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
          | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
          | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
          | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
      this.setLayoutParams(params);

      // Affiche l'objet dans une vue indépendante
      WindowManager wm= getWindowManager();
      if (wm != null)
      {
        wm.addView(this, params);
      }
    }
  }

  /*
   * (non-Javadoc)
   * @see android.animation.Animator.AnimatorListener#onAnimationStart(android.animation.
   * Animator)
   */
  @Override
  public void onAnimationStart(android.animation.Animator animator)
  {
    // Non utilisé.
  }

  /*
   * (non-Javadoc)
   * @see
   * android.animation.Animator.AnimatorListener#onAnimationEnd(android.animation.Animator
   * )
   */
  @Override
  public void onAnimationEnd(android.animation.Animator animation)
  {
    if (animation instanceof ValueAnimator)
    {
      // An animator missing from the list has been removed by release() or by an earlier end, so
      // its end logic is skipped. When the list itself is null the end logic still runs.
      if (animators != null && !animators.remove(animation))
      {
        return;
      }

      if (animation instanceof SwipeOutAnimator)
      {
        SwipeOutAnimator dimiss= (SwipeOutAnimator) animation;
        final int position= dimiss.getPosition();
        // A cancelled dismiss puts the row straight back. A completed one goes on to decideSwipe.
        if (!dimiss.isCancelled())
        {
          decideSwipe(position, dimiss.getStartTime());
        }
        else
        {
          resetRow(position, false);
        }
      }
      else if (animation instanceof SwipeBackAnimator)
      {
        // The end is notified only here, because an animated resetRow defers notifySwipeEnd until
        // the back animation finishes.
        notifySwipeEnd(((SwipeBackAnimator) animation).getPosition());
      }
      else if (animation instanceof ListItemAnimator)
      {
        ListItemAnimator slide= (ListItemAnimator) animation;
        int position= slide.position;

        // onPostSwipe runs only for a slide that reached its end. The row is reset either way.
        if (!slide.isCancelled())
        {
          if (swipeCallback != null)
          {
            swipeCallback.onPostSwipe(position, swipeDirection);
          }
        }
        resetRow(position, false);
      }
    }
  }

  public final void decideSwipe(final int position, final long startTime)
  {
    UiThreadHelper.postMessage(new Runnable()
    {
      @Override
      public void run()
      {
        if (getRowView(position) != null)
        {
          boolean flow;
          // Cleared just before onSwipe, so that a cancelGesture() made from inside the callback
          // is seen below and the row is put back instead of finished.
          cancelled= false;
          WDGesture.Direction.setValeur(swipeDirection);
          if (swipeCallback != null)
          {
            flow= swipeCallback.onSwipe(position, swipeDirection);
          }
          else
          {
            flow= true;
          }
          // With FLAG_DRAG, the validated swipe hands over to the row animation, or slides back
          // when onSwipe refuses, and the pending logic below is skipped.
          if ((flags & SwipeListHandler.FLAG_DRAG) != 0)
          {
            if (flow)
            {
              animateSlide(position);
            }
            else
            {
              resetRow(position, true);
            }
            return;
          }

          if (cancelled)
          {
            resetRow(position, false);
          }
          else
          {
            // The row is finished at once when its direction triggers an immediate action, or when
            // a new touch started after the dismiss animation began. Otherwise it stays swiped out
            // as the pending row until the next touch down.
            if (hasFlag(swipeDirection) || startTime < touchTime)
            {
              postSwipeEnd(position);
            }
            else
            {
              pendingPosition= position;
            }
          }
        }
      }
    }, false);
  }

  /*
   * (non-Javadoc)
   * @see
   * android.animation.Animator.AnimatorListener#onAnimationCancel(android.animation.Animator
   * )
   */
  @Override
  public void onAnimationCancel(android.animation.Animator animation)
  {
    // Non utilisé.
  }

  /*
   * (non-Javadoc)
   * @see
   * android.animation.Animator.AnimatorListener#onAnimationRepeat(android.animation.Animator
   * )
   */
  @Override
  public void onAnimationRepeat(android.animation.Animator animation)
  {
    // Non utilisé.
  }

  /**
   * After this call listView is null, so the handler must not be used again.
   */
  @Override
  public final void release()
  {
    dragCallback= null;
    hitRect= null;

    savedSelector= null;
    swipeSelector= null;
    if (animators != null)
    {
      if (!animators.isEmpty())
      {
        // Each animator is removed before it is cancelled. The onAnimationEnd that cancel triggers
        // then does not find it in the list and returns early, so no swipe callback runs during
        // release.
        for (Iterator<ValueAnimator> iterator= animators.iterator(); iterator.hasNext();)
        {
          ValueAnimator animator= iterator.next();
          iterator.remove();
          animator.cancel();
        }
        animators.clear();
      }
      animators= null;
    }

    if (dragSnapshot != null)
    {
      dragSnapshot.recycle();
    }

    if (footerView != null)
    {
      ((ListView) listView).removeFooterView(footerView);
      footerView= null;
    }

    listView= null;
    dividerPaint= null;

    layoutChildrenMethod= null;
  }
}
