/*
 * Feeds a ListView whose rows each hold a fixed number of folio covers, turning a flat folio list
 * into rows of _numColumns. The adapter listens to the view model's changed signal and swaps in
 * the model's displayable folios on the UI thread, refreshing only when the list differs. The
 * filter just asks the model to recompute and publishes nothing itself. destroy must be called to
 * detach the listener from the model.
 */
package com.brivolin.insider.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.brivolin.insider.library.model.LibraryViewModel;
import com.brivolin.insider.library.preview.FolioPreviewProvider;
import com.brivolin.insider.library.preview.PreviewLoadPriority;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.signal.Signal;

import java.util.List;

public class CoverAdapter extends BaseAdapter implements Filterable
{
   FolioPreviewProvider _previewProvider;
   
   private final Activity _activity;
   private LibraryViewModel _libraryViewModel;
   private List<Folio> _folioList = null;
   private CoverFilter _coverFilter = null;
   private int _numColumns = 1;
   private final Signal.Handler<Void> _changeHandler;
   private final PreviewLoadPriority.PreviewLoadPriorityGenerator _loadPriorityGenerator;

   private int _verticalSpacing;
   private int _horizontalSpacing;
   
   public CoverAdapter( final Activity activity, final LibraryViewModel viewModel, final FolioPreviewProvider previewProvider, final List<Folio> folioList )
   {
      _previewProvider = previewProvider;
      _activity = activity;
      _folioList = folioList;
      _libraryViewModel = viewModel;
      _changeHandler = new Signal.Handler<Void>()
      {
         @Override
         public void onDispatch(final Void value)
         {
            /**
             * As changes come from outside of the UI Thread, the wrapping 
             * of DisplayFolios functions happen on the helper method below.
             */
            setFolioList(viewModel.getDisplayableFolios());
         }
      };
      viewModel.getChangedSignal().add( _changeHandler );
      _loadPriorityGenerator = new PreviewLoadPriority.PreviewLoadPriorityGenerator(PreviewLoadPriority.LoadReason.IN_VIEW);
   }
   
   public void setNumColumns( final int numColumns )
   {
      // Zero or negative counts are ignored, which keeps the division in getCount valid, and an
      // unchanged count avoids a needless refresh.
      if ( numColumns > 0 && _numColumns != numColumns )
      {
         _numColumns = numColumns;
         this.notifyDataSetChanged();
      }
   }
   
   /** Removes the handler from the view model, which outlives the adapter's activity. */
   public void destroy()
   {
      _libraryViewModel.getChangedSignal().remove( _changeHandler );
   }

   public void setSpacing( int horizontalSpacing, int verticalSpacing)
   {
	   _verticalSpacing = verticalSpacing;
	   _horizontalSpacing = horizontalSpacing;
   }
   
	@Override
	public int getCount()
	{
		// Rows round up: 7 folios in 3 columns give ceil(7/3) = 3 rows, with the last row holding
		// a single cover.
		return (int) (_folioList == null ? 0 : Math.ceil((double) _folioList.size() / _numColumns));
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public Object getItem( final int position )
	{
		// For row 2 of a 7-folio list with 3 columns, start is 6 and end is min(9, 7) = 7, so the
		// sublist holds one folio.
		int start = _numColumns * position;
		int end = Math.min(start + _numColumns, _folioList.size());
		return _folioList == null ? null : _folioList.subList(start, end);
	}

	@Override
	public long getItemId( final int position )
	{
		return position;
	}

	@Override
	public View getView( final int position, final View convertView, final ViewGroup parent )
	{
	   // A recycled row is reused only when it was built for the current column count; otherwise a
	   // new group is made with the stored spacing and priority generator.
	   final CoverGroup coverGroup = convertView instanceof CoverGroup && ((CoverGroup) convertView).getNumColumns() == _numColumns 
	         ? (CoverGroup) convertView
	         : new CoverGroup(_activity, _numColumns, _horizontalSpacing, _verticalSpacing, _loadPriorityGenerator, _previewProvider);

      for ( int i = 0; i < _numColumns; ++i)
      {
         final int folioIndex = ( _numColumns * position ) + i;
         CoverView coverView = coverGroup.getCoverView(i);
         // Slots beyond the list's end in the last row get a null folio, so a recycled view shows
         // no stale cover.
         if ( folioIndex < _folioList.size() )
         {
            coverView.setFolio(_folioList == null ? null : _folioList.get(folioIndex));
         }
         else
         {
            coverView.setFolio(null);
         }
      }
      
		return coverGroup;
	}
  
	private void setFolioList( final List<Folio> newList )
	{
	   // These changes might be requested from outside of UI Thread
	   // so we need to request a UI Thread execution here.
	   _activity.runOnUiThread( new Runnable()
   	{
   	   @Override
   	   public void run()
   	   {
   	      // A null list is ignored and an equal list skips notifyDataSetChanged, so signals that
   	      // change nothing cause no redraw.
   	      if ( newList != null && !newList.equals( _folioList ) )
      	   {
      	     	_folioList = newList; 
      	      notifyDataSetChanged();   
      	   }
      	} 
   	});
	}

   @Override
   public Filter getFilter()
   {
      if ( _coverFilter == null )
      {
         _coverFilter = new CoverFilter();
      }
      
      return _coverFilter;
   }

   private class CoverFilter extends Filter
   {

      @Override
      protected FilterResults performFiltering( CharSequence constraint )
      {
         // Filter runs this on a worker thread. The constraint is not used, and the filtering is
         // left entirely to the view model.
         _libraryViewModel.updateDisplayableFolios();
         // No results are produced; publishResults does not use any.
         return null;
      }

      @Override
      protected void publishResults( CharSequence constraint, FilterResults results )
      {
         // Nothing to do since our Signals (_changeHandler) call for listener views update.
      }
   }
}
