/*
 * Android ViewGroup that lays children out in rows from left to right. A new row starts when the
 * next visible child would overflow the available width or the previous child asked for a break.
 * onMeasure does all the placement: it measures each child, writes its position into the child's
 * LayoutParams, aligns each finished row with layoutLine and applies any vertical alignment.
 * onLayout only applies those stored positions, so it depends on a prior onMeasure.
 */
package flexbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.scheduling.ChartConstants;

public class FlowLayout extends ViewGroup
{
   public boolean singleLine = false;

   public int horizontalSpacing;
   public int verticalSpacing;
   /**
    * 0 keeps children at the row start, 1 centres the row and 2 pushes it to the end.
    */
   public int horizontalAlignment = 0;
   /**
    * 0 leaves content at the top; 1 moves it down by half the free height, and any other value
    * moves it by the whole free height.
    */
   public int verticalAlignment = 0;

   public FlowLayout(Context context)
   {
      super(context);
      horizontalSpacing = verticalSpacing = ChartConstants.DEFAULT_SPACING;
   }

   @Override
   public LayoutParams generateDefaultLayoutParams()
   {
      return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
   }

   @Override
   public boolean checkLayoutParams(ViewGroup.LayoutParams p)
   {
      // Only this class's LayoutParams are accepted; other params are converted through
      // generateLayoutParams, which keeps only width and height.
      return (p instanceof LayoutParams);
   }

   @Override
   public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
   {
      return new FlowLayout.LayoutParams(p.width, p.height);
   }

   /**
    * Aligne horizontalement (selon horizontalAlignment) et centre verticalement les enfants d'une ligne.
    */
   public final void layoutLine(int beg, int end, int rowWidth, int width, int height)
   {
      // Callers pass the available width as rowWidth and the row's own width as width. With 300
      // available and a 200-wide row, alignment 1 adds 50 to left and alignment 2 adds 100. A
      // 20-high child in a 40-high row moves down 10.
      for (int l = beg; l <= end; l++)
      {
         View v = getChildAt(l);
         LayoutParams p = (LayoutParams)v.getLayoutParams();
         int nleft;
         switch (horizontalAlignment)
         {
            case 1:
               nleft = p.left + Math.max(0, (rowWidth - width) / 2);
               break;
            case 2:
               nleft = p.left + Math.max(0, rowWidth - width);
               break;
            default:
               nleft = p.left;
         }
         p.left = nleft;
         p.top += (height - v.getMeasuredHeight()) / 2;
      }
   }

   @Override
   public void onLayout(boolean ab, int nleft, int lLeft, int lTop, int nTop)
   {
      // The arguments are ignored; positions come only from left and top as set in onMeasure.
      for (int i = 0, c = getChildCount(); i < c; i++)
      {
         View v = getChildAt(i);
         LayoutParams p = (LayoutParams)v.getLayoutParams();
         v.layout(p.left, p.top, p.left + v.getMeasuredWidth(),
               p.top + v.getMeasuredHeight());
      }
   }

   @Override
   public void onMeasure(int widthspec, int heightspec)
   {
      int rowStart = 0;
      int rowHeight = 0;
      int rowWidth = 0;

      int left = getPaddingLeft();
      int maxwidth = MeasureSpec.getSize(widthspec) - getPaddingRight() - left;

      // This local is true when wrapping may happen: the field is false and the width mode is not
      // UNSPECIFIED.
      boolean singleLine = !isSingleLine() && (MeasureSpec.getMode(widthspec) != MeasureSpec.UNSPECIFIED);
      int top = getPaddingTop();
      int measuredSize = 0;

      int maxRowWidth = 0;
      int maxhorizontalSpacing = 0;

      int i = 0;
      boolean b = false;

      boolean isFilled = false;
      boolean lastBreakAfter = false;

      for (int c = getChildCount(); i < c; i++)
      {
         View ch = getChildAt(i);

         if (ch.getVisibility() == View.GONE)
         {
            continue;
         }

         FlowLayout.LayoutParams p = (FlowLayout.LayoutParams)ch.getLayoutParams();

         // A fill-width child gets a minimum width equal to what is left on the row, using the gap
         // kept from the previous child, but never less than its own minimumWidth.
         isFilled = p.fillWidth;
         if (isFilled)
         {
            final int lp = Math.max(p.minimumWidth, maxwidth - rowWidth - maxhorizontalSpacing);
            ch.setMinimumWidth(lp);
         }
         measureChild(ch, widthspec, heightspec);
         int childmeasured = ch.getMeasuredWidth();

         maxhorizontalSpacing = (p.horizontalGap == LayoutParams.UNSET) ? horizontalSpacing
               : p.horizontalGap;

         // nouvelle ligne si l'enfant précédent l'impose ou si celui-ci déborde
         b = (singleLine && (lastBreakAfter
               || (rowWidth + (i != rowStart ? maxhorizontalSpacing : 0) + childmeasured) > maxwidth));

         // The first child of a row adds no gap. With 300 available, a 250-wide row, a gap of 10
         // and a 50-wide child, 250 + 10 + 50 = 310 exceeds 300, so a new row starts.
         if (b)
         {
            layoutLine(rowStart, i - 1, maxwidth, rowWidth, rowHeight);
            // measuredSize sums the row heights and the gaps between rows, and the vertical
            // alignment below uses it as the content height.
            measuredSize += rowHeight + verticalSpacing;
            top += verticalSpacing + rowHeight;
            maxRowWidth = Math.max(maxRowWidth, rowWidth);

            rowHeight = 0;
            rowStart = i;
            rowWidth = 0;
            // On the fresh row, a fill-width child is measured again so it can take the whole
            // width less one gap.
            if (isFilled)
            {
               final int lp = Math.max(p.minimumWidth, maxwidth - maxhorizontalSpacing);
               ch.setMinimumWidth(lp);
               measureChild(ch, widthspec, heightspec);
               childmeasured = ch.getMeasuredWidth();
            }
         }
         if (i != rowStart)
         {
            rowWidth += maxhorizontalSpacing;
         }
         p.left = rowWidth + left;
         p.top = top;
         rowWidth += childmeasured;
         rowHeight = Math.max(rowHeight, ch.getMeasuredHeight());
         lastBreakAfter = p.breakAfter;
      }

      maxRowWidth = Math.max(maxRowWidth, rowWidth);

      // The last row is aligned here; with no children the range is empty and nothing moves.
      layoutLine(rowStart, getChildCount() - 1, maxwidth, rowWidth, rowHeight);
      measuredSize += rowHeight;
      int measuredWidth = left + maxRowWidth + getPaddingRight();
      int measuredHeight = top + rowHeight + getPaddingBottom();

      setMeasuredDimension(View.resolveSize(measuredWidth, widthspec),
            View.resolveSize(measuredHeight, heightspec));
      // Shifts happen after setMeasuredDimension, so they move children inside the measured box.
      // With 500 of height, no padding and 300 of content, centring moves every child down 100 and
      // other values move it down 200; nothing moves when content is taller.
      if (verticalAlignment != 0)
      {
         int freeSpace = MeasureSpec.getSize(heightspec) - getPaddingTop() - getPaddingBottom()
               - measuredSize;
         if (verticalAlignment == 1)
         {
            freeSpace /= 2;
         }

         if (freeSpace > 0)
         {
            for (int k = 0, l = getChildCount(); k < l; k++)
            {
               ((LayoutParams)getChildAt(k).getLayoutParams()).top += freeSpace;
            }
         }
      }
   }

   public static class LayoutParams extends ViewGroup.LayoutParams
   {
      public boolean fillWidth = false;
      public int minimumWidth = 0;
      public int top = 0;
      public int left = 0;

      public static final int UNSET = -1;
      /**
       * UNSET makes onMeasure use the container's horizontalSpacing for this child.
       */
      public int horizontalGap = UNSET;
      public boolean breakAfter = false;

      public LayoutParams(int width, int height)
      {
         super(width, height);
      }
   }

   public final boolean isSingleLine()
   {
      return singleLine;
   }

   public void setSingleLine(boolean pSingleLine)
   {
      this.singleLine = pSingleLine;
   }

   public final void setHorizonalAlignement(int alignment)
   {
      if (horizontalAlignment != alignment)
      {
         this.horizontalAlignment = alignment;
         requestLayout();
      }
   }

   public final void setVerticalAlignement(int alignment)
   {
      if (verticalAlignment != alignment)
      {
         this.verticalAlignment = alignment;
         requestLayout();
      }
   }

   public final void setHorizontalSpacing(int pSpacing)
   {
      if (horizontalSpacing != pSpacing)
      {
         this.horizontalSpacing = Math.max(0, pSpacing);
         requestLayout();
      }
   }

   public final void setVerticalSpacing(int pSpacing)
   {
      if (verticalSpacing != pSpacing)
      {
         this.verticalSpacing = Math.max(0, pSpacing);
         requestLayout();
      }
   }
}
