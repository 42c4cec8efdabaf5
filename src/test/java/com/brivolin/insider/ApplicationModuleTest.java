/*
 * Checks that the Dagger graph is wired as the app expects. The app starts as MainApplication,
 * each listed key resolves to the expected instance or type, the AdobeContentViewer setting
 * switches the authentication provider, and the image loader's disc cache names files without
 * their query string.
 */
package com.brivolin.insider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.brivolin.insider.auth.AuthenticationProvider;
import com.brivolin.insider.content.overlays.AnimatorSetFactory;
import com.brivolin.insider.distribution.DistributionService;
import com.brivolin.insider.entitlement.EntitlementService;
import com.brivolin.insider.library.operation.StackDownloadManager;
import com.brivolin.insider.persistence.ApplicationOpenHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;

import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ApplicationModuleTest extends AppTestCase {

    @Test
    public void appStartsFromTheManifestAndItsGraphHandsOutEveryBinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // The static app context is the same object Robolectric created, so code that reads it
        // sees the running application.
        assertSame(app, MainApplication.getAppContext());

        // Three keys resolve to the one application object, and the graph provides itself under
        // its own type.
        assertSame(app, binding("android.app.Application"));
        assertSame(app, binding("com.brivolin.insider.MainApplication"));
        assertSame(app, binding("android.content.Context"));
        assertSame(graph(), binding("dagger.ObjectGraph"));
        assertTrue(binding("android.content.res.Resources") instanceof Resources);
        assertTrue(binding("android.net.ConnectivityManager") instanceof ConnectivityManager);
        assertTrue(binding("com.brivolin.insider.content.overlays.AnimatorSetFactory") instanceof AnimatorSetFactory);
        // The DownloadManager key is checked to be served by a StackDownloadManager.
        assertTrue(binding("com.brivolin.insider.library.operation.DownloadManager") instanceof StackDownloadManager);
        assertTrue(binding("java.util.concurrent.ScheduledExecutorService") instanceof ScheduledExecutorService);
        assertTrue(binding("com.nostra13.universalimageloader.core.ImageLoader") instanceof ImageLoader);
        // Requested twice to show the open helper is one shared object. getWritableDatabase then
        // opens or creates the database, which must succeed.
        ApplicationOpenHelper helper = (ApplicationOpenHelper) binding("com.brivolin.insider.persistence.ApplicationOpenHelper");
        assertSame(helper, binding("com.brivolin.insider.persistence.ApplicationOpenHelper"));
        assertNotNull(helper.getWritableDatabase());
        // With default settings the authentication provider is the graph's EntitlementService.
        assertSame(graph().get(EntitlementService.class), binding("com.brivolin.insider.auth.AuthenticationProvider"));
    }

    @Test
    public void theContentViewerAuthenticatesThroughTheDistributionService() throws Exception {
        // Set before the provider is resolved in this test. With AdobeContentViewer "true", the
        // provider becomes the DistributionService instead.
        setSetting("AdobeContentViewer", "true");
        AuthenticationProvider provider = (AuthenticationProvider) binding("com.brivolin.insider.auth.AuthenticationProvider");
        assertSame(graph().get(DistributionService.class), provider);
    }

    @Test
    public void discCacheFileNamesIgnoreTheQueryString() throws Exception {
        ImageLoader loader = (ImageLoader) binding("com.nostra13.universalimageloader.core.ImageLoader");
        // The same path with different query strings maps to one cache file, and a bare path
        // matches its queried form. A different path still maps to a different file.
        assertEquals(loader.getDiscCache().get("http://cdn/cover.jpg?w=200"),
                loader.getDiscCache().get("http://cdn/cover.jpg?w=400"));
        assertEquals(loader.getDiscCache().get("http://cdn/cover.jpg"),
                loader.getDiscCache().get("http://cdn/cover.jpg?w=400"));
        assertNotEquals(loader.getDiscCache().get("http://cdn/cover.jpg"),
                loader.getDiscCache().get("http://cdn/back.jpg"));
    }
}
