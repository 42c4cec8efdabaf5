/*
 * Specializes JsApiMediator for the library page. It supplies the LibraryAPIReady and
 * LibraryAPIActions event names that processJson matches against. It also fills the inherited
 * _services map with eight injected services keyed by their getName values, and those keys are
 * what action destinations are routed by.
 */
package com.brivolin.insider.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 Mediator for the library's JavaScript API, registering the library-specific services.
 */
public class LibraryApiMediator extends JsApiMediator
{
    /**
     * These fields are filled during super(webView), whose inject(this) call reaches them. They
     * must stay without initializers, because subclass initializers run after super() returns and
     * would overwrite the injected values.
     */
    @Inject AnalyticsApi _analyticsApi;
    @Inject AuthenticationApi _authenticationApi;
    @Inject ConfigurationApi _configurationApi;
    @Inject LibraryApi _libraryApi;
    @Inject TransactionApi _transactionApi;
    @Inject DialogApi _dialogApi;
    @Inject DeviceApi _deviceApi;
    @Inject SettingsApi _settingsApi;

    /**
     ---------------------------------------------------------------------------------------------
     Constructor.  Sets up APIs.
     ---------------------------------------------------------------------------------------------
     */
    public LibraryApiMediator(WebView webView)
    {
        super(webView);

        // services are activated in registration order
        _services.put(_authenticationApi.getName(), _authenticationApi);
        // LinkedHashMap keeps this order for initializeServices, and a duplicate name would
        // replace the earlier entry under the same key.
        _services.put(_libraryApi.getName(), _libraryApi);
        _services.put(_transactionApi.getName(), _transactionApi);
        _services.put(_dialogApi.getName(), _dialogApi);
        _services.put(_deviceApi.getName(), _deviceApi);
        _services.put(_configurationApi.getName(), _configurationApi);
        _services.put(_analyticsApi.getName(), _analyticsApi);
        _services.put(_settingsApi.getName(), _settingsApi);
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    protected String getJsApiReadyEventType()
    {
        return "LibraryAPIReady";
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    protected String getJsApiActionsEventType()
    {
        return "LibraryAPIActions";
    }
}
