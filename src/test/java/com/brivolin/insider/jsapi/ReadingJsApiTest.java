/*
 * Checks that the reading page in FolioActivity follows the folio named in its launch intent. It
 * gets that folio on initialize, receives its later changes, and stops receiving them once the
 * activity is destroyed, including when a new activity opens another folio.
 */
package com.brivolin.insider.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivolin.insider.AppTestCase;
import com.brivolin.insider.folioview.FolioActivity;
import com.brivolin.insider.folioview.model.FolioViewModel;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.model.vo.FolioDescriptor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ReadingJsApiTest extends AppTestCase {

    @Test
    public void theReadingPageFollowsTheFolioItWasOpenedWith() throws Exception {
        storeFolios(folio("a", "product-a", true, "free"), folio("b", "product-b", true, "free"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FolioActivity.class)
                .putExtra(FolioActivity.EXTRA_FOLIO_ID, "a");
        ActivityController<FolioActivity> controller = Robolectric.buildActivity(FolioActivity.class, intent).setup();
        // The page's WebView is taken as the first child of the activity's content view.
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        BridgePage page = new BridgePage((WebView) content.getChildAt(0));
        // The reading page is loaded from the bundled reading/index.html asset.
        assertEquals("file:///android_asset/reading/index.html", page.lastUrl());
        // Opening the asset throws an IOException if it is not packaged, so the URL above names a
        // real file.
        controller.get().getAssets().open("reading/index.html").close();

        page.initialize("ReadingAPIReady");
        assertEquals("a", page.lastInputAt("_initialize", "readingService")
                .getJSONObject("update").getJSONObject("currentFolio").getString("id"));

        // The Folio object is taken from the shared LibraryModel, so changing it reaches whatever
        // watches that folio.
        Folio folio = graph().get(LibraryModel.class).getFolios().get("a");
        FolioDescriptor change = new FolioDescriptor();
        change.title = "Spring issue";
        folio.updateWith(null, change);
        // The title change arrives at readingService.currentFolio.
        assertEquals("Spring issue", page.lastInputAt("_update", "readingService.currentFolio")
                .getJSONObject("update").getString("title"));

        controller.pause().stop().destroy();
        // Destroying the activity clears the shared FolioViewModel's current folio.
        assertNull(graph().get(FolioViewModel.class).getCurrentFolio());
        String lastUrl = page.lastUrl();
        change.title = "Summer issue";
        folio.updateWith(null, change);
        // A change made after destroy loads nothing into the old page.
        assertEquals(lastUrl, page.lastUrl());

        // the next folio opened is sent to its own page, not to the destroyed one
        Robolectric.buildActivity(FolioActivity.class, intent.putExtra(FolioActivity.EXTRA_FOLIO_ID, "b")).setup();
        assertEquals(lastUrl, page.lastUrl());
    }
}
