/*
 * Shows the library as a list whose rows are CoverAdapter cover groups, choosing the column count
 * from the measured width in dp and the device orientation. Both constructors inject the view's
 * services, read spacing from XML attributes, add an optional entitlement banner and a spacer as
 * header views, and subscribe to the library model's changes. When sign-in state changes, the
 * banner's visibility is recomputed on the view's thread. destroy detaches the grid, its adapter
 * and its banner from the shared model.
 */
package com.brivolin.insider.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brivolin.insider.MainApplication;
import com.brivolin.insider.R;
import com.brivolin.insider.configuration.SettingsService;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.model.Orientation;
import com.brivolin.insider.model.PropertyChange;
import com.brivolin.insider.signal.Signal;
import com.brivolin.insider.utils.AssetUtils;
import com.brivolin.insider.utils.DeviceUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * A ListView used as the library grid.
 */
public class CoverGridView extends ListView
{
   @Inject
   SettingsService _settingsService;

   @Inject
   DeviceUtils _deviceUtils;

   @Inject
   LibraryModel _libraryModel;

   @Inject
   AssetUtils _assetUtils;

   private CoverAdapter _adapter;
   private EntitlementBannerView _entitlementBanner;

   private float _dpiMultiplier;
   private int _verticalSpacing = 0;
   private int _horizontalSpacing = 0;
   private Boolean _bannerAutoHide;
   private boolean _bannerAvailable = false;
   private Context _context;
   private AttributeSet _attrs;

   public CoverGridView(final Context context, final AttributeSet attrs)
   {
      super(context, attrs);

      ((MainApplication) context.getApplicationContext()).getApplicationGraph().inject(this);
      _context = context;
      _attrs = attrs;

      // processAttributes reads the injected services, so it can only run after the injection call
      // above.
      processAttributes();
      // Dividing xdpi by the default density of 160 converts pixels to dp: an xdpi of 480 gives 3,
      // so a 1080-pixel width measures 360 dp.
      _dpiMultiplier = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;

      // _changeHandler is declared further down, but its initializer has already run, since field
      // initializers run right after super returns.
      _libraryModel.getChangedSignal().add(_changeHandler);
   }

   public CoverGridView(final Context context, final AttributeSet attrs, final int defStyle)
   {
      super(context, attrs, defStyle);

      ((MainApplication) context.getApplicationContext()).getApplicationGraph().inject(this);
      _context = context;
      _attrs = attrs;

      processAttributes();
      _dpiMultiplier = getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;

      _libraryModel.getChangedSignal().add(_changeHandler);
   }

   private void processAttributes()
   {
      _bannerAutoHide = _settingsService.getBoolean("AutoHideEntitlementBanner");
      _bannerAvailable = _assetUtils.evaluateBannerAvailability();

      TypedArray a = _context.obtainStyledAttributes(_attrs, R.styleable.CoverGridView);
      _horizontalSpacing = a.getDimensionPixelOffset(R.styleable.CoverGridView_horizontalSpacing, 0);
      _verticalSpacing = a.getDimensionPixelOffset(R.styleable.CoverGridView_verticalSpacing, 0);

      // Headers are added during construction, so they are in place before any adapter is set.
      addHeaders();

      a.recycle();
   }

   @Override
   public void setAdapter( final ListAdapter adapter )
   {
      // An adapter of any other type is ignored, and the list keeps its previous one.
      if ( adapter instanceof CoverAdapter )
      {
    	  ((CoverAdapter) adapter).setSpacing(_horizontalSpacing, _verticalSpacing);
         // Spacing is handed over before super.setAdapter so that the rows built from then on use
         // it.
         super.setAdapter(adapter);
         _adapter = (CoverAdapter) adapter;
      }
   }

   /**
    * Releases what the shared models and services hold of this grid, its adapter and its banner.
    * The grid's activity calls it when it is destroyed.
    */
   public void destroy()
   {
      // Removing the handler lets the long-lived library model drop its reference to this view.
      _libraryModel.getChangedSignal().remove(_changeHandler);
      if ( _adapter != null )
      {
         _adapter.destroy();
      }
      if ( _entitlementBanner != null )
      {
         _entitlementBanner.destroy();
      }
   }

   @Override
   protected void onMeasure( final int widthMeasureSpec, final int heightMeasureSpec )
   {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      final float dpWidth = getMeasuredWidth() / _dpiMultiplier;
      if ( _adapter != null )
      {
         // Portrait allows 1 to 4 columns with exclusive upper bounds: 360 dp gives 2, and exactly
         // 300 dp also gives 2.
         if ( _deviceUtils.getCurrentOrientation() == Orientation.PORTRAIT )
         {
            if ( dpWidth < 300f )
            {
               _adapter.setNumColumns(1);
            }
            else if ( dpWidth < 512f )
            {
               _adapter.setNumColumns(2);
            }
            else if ( dpWidth < 1024f )
            {
               _adapter.setNumColumns(3);
            }
            else
            {
               _adapter.setNumColumns(4);
            }
         }
         else
         {
            // Landscape allows 2 to 6 columns: 640 dp gives 4, and so does exactly 500 dp.
            if ( dpWidth < 400f )
            {
               _adapter.setNumColumns(2);
            }
            else if ( dpWidth < 500f )
            {
               _adapter.setNumColumns(3);
            }
            else if ( dpWidth < 700f )
            {
               _adapter.setNumColumns(4);
            }
            else if ( dpWidth < 1024f )
            {
               _adapter.setNumColumns(5);
            }
            else
            {
               _adapter.setNumColumns(6);
            }
         }
      }
   }

   private void addHeaders()
   {
      addEntitlementBanner();

      final View spaceAboveFirstRow = new View(getContext());
      // The spacer is as tall as the vertical spacing attribute and is added after the banner, so
      // it sits directly above the first row.
      spaceAboveFirstRow.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, _verticalSpacing));
      addHeaderView(spaceAboveFirstRow);
   }

   /** adds the entitlement banner as a header view when it is configured **/
   private void addEntitlementBanner()
   {
      if ( entitlementBannerConfigured() )
      {
         final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         final View banner = inflater.inflate(R.layout.cover_entitlement_banner, null);
         _entitlementBanner = banner.findViewById(R.id.entitlement_banner);
         // The banner is added hidden and stays in the header list even when it is not shown, so
         // the change handler can reveal it later.
         _entitlementBanner.setVisibility(View.GONE);
         addHeaderView(banner);

         if ( canShowEntitlementBanner() )
         {
            _entitlementBanner.setVisibility(View.VISIBLE);
         }
      }
   }

   /**
    * A missing AutoHideEntitlementBanner value counts as disabled, so a signed-in user still sees
    * the banner.
    */
   private boolean canShowEntitlementBanner()
   {
      // display the entitlement banner in your library when the library is NOT signed in OR
      // when the "auto hide entitlement banner" preference is disabled.
      return entitlementBannerConfigured() && (!_libraryModel.isSignedIn() || _bannerAutoHide == null || !_bannerAutoHide);
   }

   private boolean entitlementBannerConfigured()
   {
     // We don't show the banner to ACV (Adobe content viewer) devices.
      return _bannerAvailable && !_settingsService.isAdobeContentViewer();
   }

   private boolean isShowingEntitlementBanner()
   {
      // The configured check runs first and guards the read of _entitlementBanner, which is
      // created only when the banner was configured at construction.
      return entitlementBannerConfigured() && _entitlementBanner.getVisibility() != View.GONE;
   }

   private final Signal.Handler<List<PropertyChange<LibraryModel>>> _changeHandler = new Signal.Handler<List<PropertyChange<LibraryModel>>>()
      {
         @Override
         public void onDispatch( final List<PropertyChange<LibraryModel>> value )
         {
            for ( final PropertyChange<LibraryModel> change : value )
            {
               // A post is queued only when the wanted and current visibility differ, so other
               // property changes and sign-in changes that alter nothing do no work.
               if ( change.getPropertyName().equals( "isSignedIn" )
                     && canShowEntitlementBanner() != isShowingEntitlementBanner() )
               {
                  // The change is posted to run on the view's thread. It re-reads the wanted
                  // visibility when it runs and sets it.
                  post(new Runnable()
                  {
                     @Override
                     public void run()
                     {
                        if ( !canShowEntitlementBanner() )
                        {
                           _entitlementBanner.setVisibility(View.GONE);
                        }
                        else
                        {
                           _entitlementBanner.setVisibility(View.VISIBLE);
                        }
                     }
                  });
               }
            }
         }
      };

}
