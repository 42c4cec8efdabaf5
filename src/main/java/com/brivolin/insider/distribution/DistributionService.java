/*
 * Singleton authentication provider. Its only behavior is that logout marks the shared
 * LibraryModel as signed out.
 */
package com.brivolin.insider.distribution;

import com.brivolin.insider.auth.AuthenticationProvider;
import com.brivolin.insider.library.model.LibraryModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The content viewer's authentication provider.
 */
@Singleton
public class DistributionService implements AuthenticationProvider {

    private final LibraryModel _libraryModel;

    @Inject
    public DistributionService(LibraryModel libraryModel) {
        _libraryModel = libraryModel;
    }

    @Override
    public void logout() {
        // Only the model's signed-in flag changes here; nothing else is cleared.
        _libraryModel.setSignedIn(false);
    }
}
