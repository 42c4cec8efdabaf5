/*
 * Singleton that downloads the entitlement document over HTTP from the URL in SettingsService,
 * passes the response stream to EntitlementXmlParser and returns the parsed list. A network or
 * parse failure is rethrown as an EntitlementException that names the address. It is also an
 * authentication provider whose logout marks the LibraryModel as signed out.
 */
package com.brivolin.insider.entitlement;

import com.brivolin.insider.auth.AuthenticationProvider;
import com.brivolin.insider.configuration.SettingsService;
import com.brivolin.insider.entitlement.exceptions.EntitlementException;
import com.brivolin.insider.library.model.LibraryModel;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fetches the library's entitlements from the entitlement server that SettingsService names.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {

    private final SettingsService _settingsService;
    private final LibraryModel _libraryModel;
    private final EntitlementXmlParser _parser;

    @Inject
    public EntitlementService(SettingsService settingsService, LibraryModel libraryModel, EntitlementXmlParser parser) {
        _settingsService = settingsService;
        _libraryModel = libraryModel;
        _parser = parser;
    }

    public List<Entitlement> getEntitlements() throws EntitlementException {
        // If the setting is absent, the address is null and new URL throws MalformedURLException,
        // which is an IOException and so ends in the first catch.
        String address = _settingsService.getEntitlementServiceUrl();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                // Reading the response code sends the request, so a status other than 200, such as
                // 404, throws before any body is read.
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    // EntitlementException is not an IOException, so it passes the catches below
                    // unchanged.
                    throw new EntitlementException("The entitlement server answered " + status);
                }
                InputStream stream = connection.getInputStream();
                try {
                    return _parser.parse(stream);
                } finally {
                    stream.close();
                }
            } finally {
                // The connection is disconnected after the stream is closed, on success and on
                // failure alike.
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new EntitlementException("Can't reach the entitlement server at " + address, e);
        } catch (XmlPullParserException e) {
            throw new EntitlementException("Can't read the entitlements from " + address, e);
        }
    }

    @Override
    public void logout() {
        _libraryModel.setSignedIn(false);
    }
}
