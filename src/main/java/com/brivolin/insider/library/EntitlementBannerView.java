/*
 * WebView, built with layout attributes, that enables JavaScript, exposes a LibraryApiMediator
 * under the shared interface name and loads the bundled banner page. Destroying the view
 * deactivates the mediator's services before the WebView is destroyed.
 */
package com.brivolin.insider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.brivolin.insider.jsapi.JsApiMediator;
import com.brivolin.insider.jsapi.LibraryApiMediator;
import com.brivolin.insider.utils.AssetUtils;

/**
 * The library's entitlement banner: the shipped banner page, bridged to the library's JS API.
 */
public class EntitlementBannerView extends WebView
{
   private final LibraryApiMediator _mediator;

   public EntitlementBannerView( final Context context, final AttributeSet attrs )
   {
      super(context, attrs);

      getSettings().setJavaScriptEnabled(true);
      _mediator = new LibraryApiMediator(this);
      // The interface is registered before loadUrl so the banner page's scripts find it when they
      // run.
      addJavascriptInterface(_mediator, JsApiMediator.JAVASCRIPT_INTERFACE_NAME);
      loadUrl(AssetUtils.ASSET_URL + AssetUtils.BANNER_PAGE);
   }

   @Override
   public void destroy()
   {
      // The services are deactivated while the WebView is still intact, before super.destroy.
      _mediator.deactivateServices();
      super.destroy();
   }
}
