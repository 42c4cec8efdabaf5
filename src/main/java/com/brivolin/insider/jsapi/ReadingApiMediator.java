/*
 * Exposes native API services to JavaScript running in a WebView. The constructor registers each
 * injected API in the inherited _services map under the name that API reports, and the two
 * overrides supply the event type strings used for readiness and for actions.
 */
package com.brivolin.insider.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

public class ReadingApiMediator extends JsApiMediator
{
   @Inject TransactionApi _transactionApi;
   @Inject DialogApi _dialogApi;
   @Inject DeviceApi _deviceApi;
   @Inject ConfigurationApi _configurationApi;
   @Inject AnalyticsApi _analyticsApi;
   @Inject ReadingApi _readingApi;
   @Inject FolioDataApi _folioDataApi;
   
   public ReadingApiMediator(final WebView webView)
   {
      super(webView);

      // Keys come from getName(), so two services reporting the same name would leave only the
      // later one in the map.
      _services.put(_readingApi.getName(), _readingApi);
      _services.put(_transactionApi.getName(), _transactionApi);
      _services.put(_dialogApi.getName(), _dialogApi);
      _services.put(_deviceApi.getName(), _deviceApi);
      _services.put(_configurationApi.getName(), _configurationApi);
      _services.put(_analyticsApi.getName(), _analyticsApi);
      _services.put(_folioDataApi.getName(), _folioDataApi);
   }
   
   @Override
   protected String getJsApiReadyEventType()
   {
      return "ReadingAPIReady";
   }
   
   @Override
   protected String getJsApiActionsEventType()
   {
      return "ReadingAPIActions";
   }
}
