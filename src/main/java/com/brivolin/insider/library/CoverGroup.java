/*
 * Horizontal row that builds its CoverViews once, in the constructor, and gives each an equal
 * share of the width through layout weight. Every cover in the row gets the same priority
 * generator and preview provider. Callers fill the slots by index through getCoverView.
 */
package com.brivolin.insider.library;

import android.app.Activity;
import android.widget.LinearLayout;

import com.brivolin.insider.library.preview.FolioPreviewProvider;
import com.brivolin.insider.library.preview.PreviewLoadPriority;

/**
 * One row of the library grid: numColumns covers of equal width, the horizontal spacing between
 * them and the vertical spacing below the row.
 */
public class CoverGroup extends LinearLayout
{
   private final CoverView[] _coverViews;

   public CoverGroup( final Activity activity, final int numColumns, final int horizontalSpacing, final int verticalSpacing, final PreviewLoadPriority.PreviewLoadPriorityGenerator loadPriorityGenerator, final FolioPreviewProvider previewProvider )
   {
      super(activity);
      setOrientation(HORIZONTAL);
      // Bottom padding places the vertical spacing below each row instead of between the covers.
      setPadding(0, 0, 0, verticalSpacing);

      _coverViews = new CoverView[numColumns];
      for ( int i = 0; i < numColumns; ++i )
      {
         _coverViews[i] = new CoverView(activity, loadPriorityGenerator, previewProvider);
         // Width 0 with weight 1 splits the width left after margins evenly; for example, 3
         // columns with spacing 10 in 320 px give each cover (320 - 20) / 3 = 100 px.
         final LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
         // Only covers after the first get a left margin, so the row has no gap at its left edge.
         params.leftMargin = i == 0 ? 0 : horizontalSpacing;
         addView(_coverViews[i], params);
      }
   }

   public int getNumColumns()
   {
      return _coverViews.length;
   }

   public CoverView getCoverView( final int index )
   {
      // An index outside 0 to getNumColumns() - 1 throws ArrayIndexOutOfBoundsException.
      return _coverViews[index];
   }
}
