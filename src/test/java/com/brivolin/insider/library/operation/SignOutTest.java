/*
 * Tests sign-out: each test stores folios through inherited helpers, runs sign-out either from the
 * settings screen or by calling the operation directly, then reads the persisted folios back by id
 * and checks their entitlement fields. Where a server is needed, serveEntitlements starts a local
 * entitlement server and points the EntitlementServiceUrl setting at it. Offline and
 * failing-server cases check that only integrator entitlements are cleared, and download tests
 * check which in-progress downloads sign-out cancels.
 */
package com.brivolin.insider.library.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.brivolin.insider.AppTestCase;
import com.brivolin.insider.MainApplication;
import com.brivolin.insider.R;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.library.settings.SettingsActivity;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.persistence.PersistenceManager;

import entitlementserver.EntitlementServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SignOutTest extends AppTestCase {

    private EntitlementServer _server;

    @After
    public void stopServer() {
        // Only tests that called serveEntitlements have a server, so the offline and
        // content-viewer tests reach here with null.
        if (_server != null) {
            _server.stop();
        }
    }

    private void serveEntitlements(String... lines) throws Exception {
        Path file = Files.createTempFile("entitlements", ".txt");
        Files.write(file, String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take any free port, which the next line reads back into the
        // service URL.
        _server = EntitlementServer.start(0, file);
        // EntitlementServer registers its handler under /entitlements, so this URL reaches the
        // listed lines.
        setSetting("EntitlementServiceUrl", "http://localhost:" + _server.getPort() + "/entitlements");
    }

    private static Map<String, Folio> stored() throws Exception {
        Map<String, Folio> folios = new HashMap<String, Folio>();
        for (Folio folio : graph().get(PersistenceManager.class).loadFolios()) {
            // Keyed by id, so a later folio with the same id replaces an earlier one.
            folios.put(folio.getId(), folio);
        }
        return folios;
    }

    private static void signOut() throws Throwable {
        SignOut signOut = graph().get(SignOut.class);
        signOut.postConstruct();
        // postConstruct then doWork, both on the calling thread, so sign-out has finished when
        // this returns.
        signOut.doWork();
    }

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so sign-out cannot reach the
        // entitlement service.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void signingOutFromTheSettingsScreenResyncsTheEntitlements() throws Exception {
        // Only product p1 is entitled: a and b (p1) should get subscription, reader-1 and print; c
        // (p2) has no entry; d has no product.
        serveEntitlements("p1,subscription,reader-1,print", "p9,single,reader-1,print");
        storeFolios(folio("a", "p1", false, "purchase"), folio("b", "p1", false, null),
                folio("c", "p2", false, "purchase"), folio("d", null, true, "free"));
        final LibraryModel libraryModel = graph().get(LibraryModel.class);
        libraryModel.setSignedIn(true);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Clicks row 1 of the preference list, which this test treats as the sign-out row; the
        // result is then polled for rather than asserted at once.
        list.performItemClick(null, 1, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Map<String, Folio> stored = stored();
                // Sign-out has finished once c's purchase entitlement is cleared to "" and a and b
                // both carry the served subscriber type.
                return "".equals(stored.get("c").getEntitlementType())
                        && "print".equals(stored.get("a").getSubscriberType()) && "print".equals(stored.get("b").getSubscriberType());
            }
        });

        assertEquals(settings.getString(R.string.sign_out), fragment.findPreference(settings.getString(R.string.key_sign_out)).getTitle());
        assertFalse(libraryModel.isSignedIn());
        Map<String, Folio> stored = stored();
        for (String id : new String[] {"a", "b"}) {
            assertEquals("subscription", stored.get(id).getEntitlementType());
            assertEquals("reader-1", stored.get(id).getSubscriberId());
            assertEquals("print", stored.get(id).getSubscriberType());
        }
        // d's free entitlement survives the resync.
        assertEquals("free", stored.get("d").getEntitlementType());
    }

    private static void assertSignOutClearsOnlyIntegratorEntitlements() throws Throwable {
        storeFolios(folio("e", "p1", false, "integrator"), folio("f", "p2", false, "subscription"));
        signOut();
        // The integrator entitlement is cleared to "", while the subscription one on f is left as
        // it was.
        assertEquals("", stored().get("e").getEntitlementType());
        assertEquals("subscription", stored().get("f").getEntitlementType());
    }

    @Test
    public void offlineOnlyIntegratorEntitlementsAreCleared() throws Throwable {
        goOffline();
        assertSignOutClearsOnlyIntegratorEntitlements();
    }

    @Test
    public void aFailingServerFallsBackToClearingIntegratorEntitlements() throws Throwable {
        serveEntitlements();
        // No handler is registered for /missing, so the request fails and sign-out must fall back.
        setSetting("EntitlementServiceUrl", "http://localhost:" + _server.getPort() + "/missing");
        assertSignOutClearsOnlyIntegratorEntitlements();
    }

    @Test
    public void theContentViewerRemovesTheFoliosThatAreNotInstalled() throws Throwable {
        setSetting("AdobeContentViewer", "true");
        storeFolios(folio("g", "p1", false, "purchase"), folio("h", "p2", false, "purchase"));
        // Only g gets a content folder, so g counts as installed and h does not.
        assertTrue(new File(MainApplication.getAppContext().getFilesDir(), Folio.CONTENT_FOLDER + "/g").mkdirs());
        LibraryModel libraryModel = graph().get(LibraryModel.class);
        libraryModel.setSignedIn(true);
        signOut();
        // h is dropped from both the model and the store, leaving the single key g.
        assertEquals("[g]", libraryModel.getFolios().keySet().toString());
        assertEquals("[g]", stored().keySet().toString());
        assertFalse(libraryModel.isSignedIn());
    }

    static class Download extends BaseFolioDownload {
        final CountDownLatch _release = new CountDownLatch(1);

        @Override
        protected void doWork() throws Throwable {
            // Blocks until the latch is released, keeping the download in progress while sign-out
            // runs.
            _release.await();
        }
    }

    private static Download startDownload(Folio folio) throws Exception {
        Download download = new Download();
        // The executor comes from the graph binding for ScheduledExecutorService.
        download._executor = (ScheduledExecutorService) binding("java.util.concurrent.ScheduledExecutorService");
        download.setOwner(folio);
        download.start();
        return download;
    }

    @Test
    public void aPaidDownloadInProgressIsCancelledAndAFreeOneIsNot() throws Throwable {
        goOffline();
        storeFolios(folio("p", "p5", false, "purchase"), folio("q", "p6", true, "free"));
        Map<String, Folio> folios = graph().get(LibraryModel.class).getFolios();
        Download paid = startDownload(folios.get("p"));
        Download free = startDownload(folios.get("q"));
        // Confirms the download really started before sign-out runs.
        assertTrue(folios.get("p").isDownloading());
        signOut();
        assertTrue(paid.isCancelled());
        assertFalse(folios.get("p").isDownloading());
        assertFalse(free.isCancelled());
        assertTrue(folios.get("q").isDownloading());
        // Releases the free download so its blocked worker can finish after the test.
        free._release.countDown();
    }
}
