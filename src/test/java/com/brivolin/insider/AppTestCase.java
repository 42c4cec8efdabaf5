/*
 * Base for tests that run inside the application Robolectric starts from the manifest. It reaches
 * the app's Dagger ObjectGraph and offers helpers to read bindings, change settings, seed folios
 * and run the main looper. After each test it releases the ORMLite helper and destroys the
 * ImageLoader singleton. Both are held process-wide, so the next test starts them afresh.
 */
package com.brivolin.insider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivolin.insider.configuration.SettingsService;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.model.vo.FolioDescriptor;
import com.brivolin.insider.persistence.PersistenceManager;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs a test in the app as Robolectric starts it from the manifest, and frees what it keeps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @After
    public void releaseProcessWide() {
        OpenHelperManager.releaseHelper();
        // Destroys the loader only if it was initialised, so tests that never built it skip this
        // step.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    protected static ObjectGraph graph() {
        // Looked up on each call from the running MainApplication, so it is the graph of the
        // application built for the current test.
        return MainApplication.getApplication().getApplicationGraph();
    }

    /** The graph's binding for a key, requested as an injection point would request it. */
    protected static Object binding(String key) throws Exception {
        // Reads Dagger's private linker field from the concrete graph class by reflection. If that
        // field is absent, getDeclaredField throws NoSuchFieldException.
        Field field = graph().getClass().getDeclaredField("linker");
        field.setAccessible(true);
        Linker linker = (Linker) field.get(graph());
        // Holding the linker's lock keeps this request-then-link sequence from interleaving with
        // other users of the same linker.
        synchronized (linker) {
            // The key is requested with this class as the requester. If the binding is missing or
            // not yet linked, linkRequested resolves the pending requests and the key is asked for
            // again.
            Binding<?> binding = linker.requestBinding(key, AppTestCase.class);
            if (binding == null || !binding.isLinked()) {
                linker.linkRequested();
                binding = linker.requestBinding(key, AppTestCase.class);
            }
            // Returns the provided instance, so tests can compare two lookups with assertSame to
            // see whether a binding is shared.
            return binding.get();
        }
    }

    protected static void setSetting(String key, String value) throws Exception {
        // Writes straight into the private Properties of the graph's SettingsService. Tests call
        // it before starting the screen or resolving the binding that reads the key.
        Field field = SettingsService.class.getDeclaredField("_settings");
        field.setAccessible(true);
        ((Properties) field.get(graph().get(SettingsService.class))).setProperty(key, value);
    }

    /** Stores folios before the library model first loads them. */
    protected static void storeFolios(Folio... folios) throws Exception {
        graph().get(PersistenceManager.class).persistFolios(Arrays.asList(folios));
    }

    protected static Folio folio(String id, String productId, boolean free, String entitlementType) {
        // The title defaults to "Issue " plus the id, so id "a" gives "Issue a", the text the
        // screen tests look for.
        return folio(id, productId, "Issue " + id, free, entitlementType);
    }

    protected static Folio folio(String id, String productId, String title, boolean free, String entitlementType) {
        // The descriptor's fields are filled first and then wrapped in a Folio, which is the form
        // persistFolios accepts.
        FolioDescriptor descriptor = new FolioDescriptor();
        descriptor.id = id;
        descriptor.productId = productId;
        descriptor.title = title;
        descriptor.isFree = free;
        descriptor.entitlementType = entitlementType;
        return new Folio(descriptor);
    }

    protected static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to ten seconds for work on other threads, running the main looper meanwhile. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds from the first call.
        long deadline = System.currentTimeMillis() + 10000;
        // The condition is checked before any sleep, so one already true returns at once.
        // Otherwise the loop sleeps 20 ms and idles the main looper, so results that other threads
        // post back to it get to run.
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                // The error is thrown only after a failed check past the deadline, so a condition
                // that turns true during the last sleep still passes.
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idleMainLooper();
        }
    }
}
