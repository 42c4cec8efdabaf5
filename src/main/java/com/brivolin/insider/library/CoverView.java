/*
 * Vertical cell that shows a folio's preview image above its title. When tapped, it starts
 * FolioActivity with the bound folio's id. setFolio binds or clears the cell. Each binding of a
 * folio asks FolioPreviewProvider to load the preview into the image view, with a fresh priority
 * drawn from the generator the row shares.
 */
package com.brivolin.insider.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.insider.R;
import com.brivolin.insider.folioview.FolioActivity;
import com.brivolin.insider.library.preview.FolioPreviewProvider;
import com.brivolin.insider.library.preview.PreviewLoadPriority;
import com.brivolin.insider.model.Folio;

/**
 * One cover in a CoverGroup: the folio's preview above its title. A tap opens the folio.
 */
public class CoverView extends LinearLayout
{
   private final PreviewLoadPriority.PreviewLoadPriorityGenerator _loadPriorityGenerator;
   private final FolioPreviewProvider _previewProvider;
   private final ImageView _previewView;
   private final TextView _titleView;
   /**
    * This field is null while the cell is empty, and the click handler reads it.
    */
   private Folio _folio;

   public CoverView( final Activity activity, final PreviewLoadPriority.PreviewLoadPriorityGenerator loadPriorityGenerator, final FolioPreviewProvider previewProvider )
   {
      super(activity);
      _loadPriorityGenerator = loadPriorityGenerator;
      _previewProvider = previewProvider;

      setOrientation(VERTICAL);
      _previewView = new ImageView(activity);
      // adjustViewBounds lets the image's height follow the bitmap's aspect ratio, while the
      // minimum height and placeholder colour hold the slot's size until a preview is shown.
      _previewView.setAdjustViewBounds(true);
      _previewView.setBackgroundResource(R.color.cover_placeholder);
      _previewView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.cover_preview_height));
      addView(_previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      _titleView = new TextView(activity);
      addView(_titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

      setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick( final View view )
         {
            final Intent intent = new Intent(getContext(), FolioActivity.class);
            // The folio is read at click time, so the intent carries whichever folio is bound at
            // that moment.
            intent.putExtra(FolioActivity.EXTRA_FOLIO_ID, _folio.getId());
            getContext().startActivity(intent);
         }
      });
   }

   /** Shows the folio's title and preview; null leaves the slot empty. */
   public void setFolio( final Folio folio )
   {
      _folio = folio;
      if ( folio == null )
      {
         // INVISIBLE, not GONE, keeps the empty slot's share of the row, so the other covers keep
         // their width.
         setVisibility(INVISIBLE);
         _titleView.setText(null);
         // Clearing the drawable stops a reused cell from showing the previous folio's preview.
         _previewView.setImageDrawable(null);
      }
      else
      {
         setVisibility(VISIBLE);
         _titleView.setText(folio.getTitle());
         // Every bind draws one priority, including a rebind of the same folio.
         _previewProvider.loadPreview(folio, _previewView, _loadPriorityGenerator.next());
      }
   }
}
