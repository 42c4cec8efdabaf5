/*
 * Reading activity that takes a folio id from its intent and makes that folio the current folio of
 * the shared FolioViewModel. It shows the bundled reading page in a JavaScript-enabled WebView
 * bridged through a ReadingApiMediator. On destroy it deactivates the mediator's services and
 * clears the current folio.
 */
package com.brivolin.insider.folioview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.brivolin.insider.MainApplication;
import com.brivolin.insider.folioview.model.FolioViewModel;
import com.brivolin.insider.jsapi.JsApiMediator;
import com.brivolin.insider.jsapi.ReadingApiMediator;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.utils.AssetUtils;

import javax.inject.Inject;

/**
 * The reading view: makes the folio it is opened with the current folio and shows the shipped
 * reading page, bridged to the reading JS API.
 */
public class FolioActivity extends Activity {

    /**
     * This is the intent extra key that CoverView fills with the tapped folio's id.
     */
    public static final String EXTRA_FOLIO_ID = "folioId";

    @Inject FolioViewModel _folioViewModel;
    @Inject LibraryModel _libraryModel;
    private ReadingApiMediator _mediator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the injected models are used on the next line.
        MainApplication.getApplication().getApplicationGraph().inject(this);

        _folioViewModel.setCurrentFolio(_libraryModel.getFolios().get(getIntent().getStringExtra(EXTRA_FOLIO_ID)));

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        _mediator = new ReadingApiMediator(webView);
        // The interface is added before loadUrl so that it is present when the page's scripts run.
        webView.addJavascriptInterface(_mediator, JsApiMediator.JAVASCRIPT_INTERFACE_NAME);
        setContentView(webView);
        webView.loadUrl(AssetUtils.ASSET_URL + AssetUtils.READING_PAGE);
    }

    @Override
    protected void onDestroy() {
        // The mediator is deactivated before the current folio is cleared below.
        _mediator.deactivateServices();
        // Clearing the folio fires the view model's change signal with the old folio and null.
        _folioViewModel.setCurrentFolio(null);
        super.onDestroy();
    }
}
