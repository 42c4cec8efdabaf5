/*
 * Signs the user out and then brings the local folio library in line with what the signed-out user
 * may still access. After logging out, one of two paths runs. In viewer mode it cancels running
 * downloads and removes every folio that is not installed. Otherwise it groups folios by product
 * id and cancels paid downloads that are in progress. If the device is online it refetches
 * entitlements, applies them per product, and marks folios with no matching entitlement as
 * unauthorized; if it is offline or the fetch fails, it clears only folios whose entitlement type
 * is "integrator". The library model is persisted only when some folio update reports a change.
 */
package com.brivolin.insider.library.operation;

import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.brivolin.insider.auth.AuthenticationProvider;
import com.brivolin.insider.configuration.SettingsService;
import com.brivolin.insider.debug.log.DpsLog;
import com.brivolin.insider.debug.log.DpsLogCategory;
import com.brivolin.insider.entitlement.Entitlement;
import com.brivolin.insider.entitlement.EntitlementService;
import com.brivolin.insider.entitlement.exceptions.EntitlementException;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.model.vo.FolioDescriptor;
import com.brivolin.insider.persistence.PersistenceManager;
import com.brivolin.insider.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SignOut extends Operation<Void> {

    protected SignOut() {
        super(true);
    }

    @Override
    public void postConstruct() {
        super.postConstruct();
        // Reads the injected library model, so the owner is null unless members injection has
        // already run.
        setOwner(_libraryModel);
    }

    @Inject AuthenticationProvider _authenticationProvider;
    @Inject EntitlementService _entitlementService;
    @Inject LibraryModel _libraryModel;
    @Inject NetworkUtils _networkUtils;
    @Inject PersistenceManager _persistenceManager;
    @Inject SettingsService _settingsService;

    @Override
    protected void doWork() throws Throwable {
        // Collects whether any folio.updateWith call reported a change, so the library is
        // persisted at most once at the end.
        boolean updatedLibraryModel = false;

        // clear out all authentication specific data
        _authenticationProvider.logout();

        if ( _settingsService.isAdobeContentViewer() ) {
            doWorkForAdobeContentViewer();
        } else {
            // A multimap because several folios can share one product id; the hash variant stores
            // a repeated product and folio pair only once.
            Multimap<String, Folio> productToFolioMap = HashMultimap.create();

            for ( Folio folio : _libraryModel.getFolios().values() ) {
                String productId = folio.getProductId();

                // need productId to properly verify entitlements
                if ( !Strings.isNullOrEmpty(productId) ) {
                    // Folios without a product id never enter the map, so no later step touches
                    // their entitlements.
                    productToFolioMap.put(productId, folio);

                    // sign-out causes cancellation of non-free, in-progress downloads.
                    if ( folio.isFree() == false &&
                         folio.isDownloading() &&
                         folio.getEntitlementType() != null ) {

                        Operation operation = folio.getCurrentStateChangingOperation();

                        // Only download operations are cancelled; any other state-changing
                        // operation keeps running.
                        if ( operation != null && operation instanceof BaseFolioDownload ) {
                            operation.cancel();
                        }
                    }
                }
            }

            if ( _networkUtils.isOnline() == true ) {
                try {
                    // A null list skips every update, including the unauthorize pass for
                    // leftovers, and the final persist does not run.
                    List<Entitlement> entitlements = _entitlementService.getEntitlements();

                    if ( entitlements != null ) {
                        for ( Entitlement entitlement : entitlements ) {
                            // Guava returns an empty collection, not null, for a product with no
                            // folios.
                            Collection<Folio> folios = productToFolioMap.get(entitlement.productId);

                            if ( !folios.isEmpty() ) {
                                for ( Folio folio : folios ) {
                                    FolioDescriptor descriptor = new FolioDescriptor();
                                    descriptor.id = folio.getId();
                                    descriptor.entitlementType = Strings.nullToEmpty(entitlement.type);
                                    descriptor.subscriberId = Strings.nullToEmpty(entitlement.subscriberId);
                                    descriptor.subscriberType = Strings.nullToEmpty(entitlement.subscriberType);

                                    // updateWith comes first in the OR so it runs even after an
                                    // earlier change has already set the flag.
                                    updatedLibraryModel = folio.updateWith(_key, descriptor) || updatedLibraryModel;
                                }

                                // Removing the product keeps these folios out of the unauthorize
                                // pass below. It also means a second entitlement with the same
                                // product id finds an empty collection and takes the logging
                                // branch.
                                productToFolioMap.removeAll(entitlement.productId);
                            } else {
                                DpsLog.e(
                                    DpsLogCategory.AUTHENTICATION,
                                    "A pending update for folio with product id %s " +
                                    "could not complete because the folio could not be found.", entitlement.productId
                                );
                            }
                        }

                        // What remains are folios whose product had no entitlement in the fetched
                        // list.
                        for ( Folio folio : productToFolioMap.values() ) {
                            FolioDescriptor descriptor = new FolioDescriptor();
                            descriptor.id = folio.getId();
                            descriptor.entitlementType = ""; // empty == unauthorized

                            updatedLibraryModel = folio.updateWith(_key, descriptor) || updatedLibraryModel;
                        }

                        if ( updatedLibraryModel ) {
                            // Persisting here and clearing the flag skips the persist at the end
                            // of the non-viewer branch.
                            _libraryModel.persist();
                            // already persisted, no need to persist again below
                            updatedLibraryModel = false;
                        }
                    }
                } catch ( EntitlementException ex ) {
                    DpsLog.e(DpsLogCategory.AUTHENTICATION, ex, "exception while trying to get entitlements.");

                    // The clear runs before the OR, so it always runs, and changes applied before
                    // the exception still lead to a persist.
                    if ( clearIntegratorEntitlements(productToFolioMap.values()) || updatedLibraryModel ) {
                        updatedLibraryModel = true;
                    }
                }
            } else {
                // With no network, entitlements cannot be checked, so only integrator entitlements
                // are revoked and the others are kept.
                if ( clearIntegratorEntitlements(productToFolioMap.values()) ) {
                    updatedLibraryModel = true;
                }
            }

            if ( updatedLibraryModel ) {
                _libraryModel.persist();
            }
        }
    }

    private void doWorkForAdobeContentViewer() throws Throwable {
        List<Folio> nonInstalledFolios = new ArrayList<Folio>();

        // cancel running downloads and remove all content that is not installed
        for ( Folio folio : _libraryModel.getFolios().values() ) {
            Operation operation = folio.getCurrentStateChangingOperation();
            // instanceof is false for null, so folios with no current operation need no separate
            // check.
            if ( operation instanceof BaseFolioDownload ) {
                operation.cancel();
            }

            if ( folio.isInstalled() == false ) {
                nonInstalledFolios.add(folio);
            }
        }

        if ( nonInstalledFolios.size() > 0 ) {
            // The model is persisted without the removed folios before each folio's own data is
            // unpersisted.
            _libraryModel.removeFolios(_key, nonInstalledFolios);

            _libraryModel.persist();

            for ( Folio folio : nonInstalledFolios ) {
                folio.unpersist();
            }
        }
    }

    private boolean clearIntegratorEntitlements(Collection<Folio> folios) {
        boolean updated = false;

        for ( Folio folio : folios ) {
            // Calling equals on the constant treats a null entitlement type as a non-match instead
            // of throwing.
            if ( "integrator".equals(folio.getEntitlementType()) ) {
                FolioDescriptor descriptor = new FolioDescriptor();
                descriptor.id = folio.getId();
                descriptor.entitlementType = ""; // empty == unauthorized
                // Returns true if at least one folio reported a change.
                updated = folio.updateWith(_key, descriptor) || updated;
            }
        }

        return updated;
    }
}
