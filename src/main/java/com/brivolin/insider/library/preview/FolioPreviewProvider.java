/*
 * Clears an image view and asks the ImageLoader for the folio's preview URL, then sets the bitmap
 * when it arrives. The bitmap is set only if the priority that started the load is still the
 * view's latest request. Because each call records its priority against the view, a view reused
 * for another folio drops the older result.
 */
package com.brivolin.insider.library.preview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.brivolin.insider.model.Folio;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads folios' cover previews through the graph's ImageLoader. An image view shows the preview
 * of its latest request only.
 */
@Singleton
public class FolioPreviewProvider
{
   private final ImageLoader _imageLoader;
   /**
    * Weak keys let a view be collected while a load is pending. Matching is by reference, so two
    * separate priority objects never match, even with equal order.
    */
   private final Map<ImageView, PreviewLoadPriority> _latestRequests = new WeakHashMap<ImageView, PreviewLoadPriority>();

   @Inject
   public FolioPreviewProvider( final ImageLoader imageLoader )
   {
      _imageLoader = imageLoader;
   }

   public void loadPreview( final Folio folio, final ImageView imageView, final PreviewLoadPriority priority )
   {
      _latestRequests.put(imageView, priority);
      // Cleared first so the view does not keep showing the previous folio's cover while this one
      // loads.
      imageView.setImageDrawable(null);
      _imageLoader.loadImage(folio.getPreviewUrl(), new SimpleImageLoadingListener()
      {
         @Override
         public void onLoadingComplete( final String imageUri, final View view, final Bitmap loadedImage )
         {
            // Example: request A, then B, on one view; if A finishes after B, the stored priority
            // is B, so A's bitmap is dropped. A null bitmap also leaves the view empty.
            if ( loadedImage != null && _latestRequests.get(imageView) == priority )
            {
               imageView.setImageBitmap(loadedImage);
            }
         }
      });
   }
}
