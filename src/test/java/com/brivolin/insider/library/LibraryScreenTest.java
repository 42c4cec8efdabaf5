/*
 * Tests the library screen. It checks how LibraryActivity lays stored folios out in rows of covers
 * and how the column count follows width and orientation. It also checks that tapping a cover
 * opens FolioActivity, that the entitlement banner follows sign-in and the auto-hide setting, and
 * that destroying the screen removes its handlers from the shared model signals. Rows are read
 * either from laid-out children or straight from the adapter.
 */
package com.brivolin.insider.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.insider.AppTestCase;
import com.brivolin.insider.LibraryActivity;
import com.brivolin.insider.R;
import com.brivolin.insider.folioview.FolioActivity;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.library.model.LibraryViewModel;
import com.brivolin.insider.signal.Signal;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LibraryScreenTest extends AppTestCase {

    private LibraryActivity startWithFolios(String... ids) throws Exception {
        for (String id : ids) {
            // Each id becomes a free folio titled "Issue " plus the id.
            storeFolios(folio(id, "product-" + id, true, "free"));
        }
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // Runs work posted during setup so the grid's rows exist when the test reads them.
        idleMainLooper();
        return activity;
    }

    /**
     * Returns one entry per column: a visible cover's title from child 1, or null for a hidden
     * slot. For example, a two-column row holding only c gives ["Issue c", null].
     */
    private static List<String> shownTitles(CoverGroup row) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < row.getNumColumns(); i++) {
            CoverView cover = row.getCoverView(i);
            titles.add(cover.getVisibility() == View.VISIBLE ? ((TextView) cover.getChildAt(1)).getText().toString() : null);
        }
        return titles;
    }

    private static CoverGroup row(ListView grid, int position) {
        // Asks the adapter for a fresh row view past the header rows, so any row can be read
        // without laying it out on screen.
        return (CoverGroup) grid.getAdapter().getView(grid.getHeaderViewsCount() + position, null, grid);
    }

    private static int columnsAt(ListView grid, int dpWidth) {
        // Converts dp to pixels as dp × xdpi / 160, so 300 dp at 160 xdpi is 300 px. The grid is
        // measured at exactly that width and 800 px high, then the column count is read from a
        // newly built first row.
        grid.measure(View.MeasureSpec.makeMeasureSpec((int) (dpWidth * grid.getResources().getDisplayMetrics().xdpi / 160f),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        return row(grid, 0).getNumColumns();
    }

    @Test
    public void theLauncherShowsTheStoredFoliosInRowsOfCovers() throws Exception {
        // Stored in the order c, a, b, but expected on screen as a, b, c.
        LibraryActivity activity = startWithFolios("c", "a", "b");
        ListView grid = activity.findViewById(R.id.cover_grid);
        List<List<String>> rows = new ArrayList<List<String>>();
        List<CoverGroup> groups = new ArrayList<CoverGroup>();
        // Only laid-out children are scanned, and the instanceof check skips header rows such as
        // the banner.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof CoverGroup) {
                groups.add((CoverGroup) grid.getChildAt(i));
                rows.add(shownTitles((CoverGroup) grid.getChildAt(i)));
            }
        }
        // the default 320dp-wide portrait screen has two columns
        assertEquals(Arrays.asList(Arrays.asList("Issue a", "Issue b"), Arrays.asList("Issue c", null)), rows);

        // The first cover of the second row is c, so tapping it opens FolioActivity with id c.
        groups.get(1).getCoverView(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FolioActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c", opened.getStringExtra(FolioActivity.EXTRA_FOLIO_ID));
    }

    @Test
    public void theColumnCountFollowsTheWidthAndOrientation() throws Exception {
        ListView grid = startWithFolios("a").findViewById(R.id.cover_grid);
        // Each pair is a width in dp and the expected columns at the edges of each band. Portrait
        // gives 1 column below 300, 2 from 300, 3 from 512 and 4 from 1024.
        int[][] portrait = {{299, 1}, {300, 2}, {511, 2}, {512, 3}, {1023, 3}, {1024, 4}};
        for (int[] widthAndColumns : portrait) {
            assertEquals("portrait " + widthAndColumns[0], widthAndColumns[1], columnsAt(grid, widthAndColumns[0]));
        }
        // The qualifier switch changes the thresholds, and the same grid object is measured again.
        RuntimeEnvironment.setQualifiers("land");
        // Landscape gives 2 columns below 400, 3 from 400, 4 from 500, 5 from 700 and 6 from 1024.
        int[][] landscape = {{399, 2}, {400, 3}, {499, 3}, {500, 4}, {699, 4}, {700, 5}, {1023, 5}, {1024, 6}};
        for (int[] widthAndColumns : landscape) {
            assertEquals("landscape " + widthAndColumns[0], widthAndColumns[1], columnsAt(grid, widthAndColumns[0]));
        }
    }

    @Test
    public void theLastRowIsShortAndItsOtherSlotsStayEmpty() throws Exception {
        ListView grid = startWithFolios("a", "b", "c", "d", "e").findViewById(R.id.cover_grid);
        // At 600 dp in portrait the grid has 3 columns, so five folios fill ceil(5/3) = 2 rows.
        columnsAt(grid, 600);
        assertEquals(2, grid.getAdapter().getCount() - grid.getHeaderViewsCount());
        assertEquals(Arrays.asList("Issue a", "Issue b", "Issue c"), shownTitles(row(grid, 0)));
        // The last row shows d and e and keeps its third slot hidden.
        assertEquals(Arrays.asList("Issue d", "Issue e", null), shownTitles(row(grid, 1)));
    }

    @Test
    public void theBannerHidesWhileSignedInWhenAutoHideIsOn() throws Exception {
        View banner = startWithFolios("a").findViewById(R.id.entitlement_banner);
        LibraryModel libraryModel = graph().get(LibraryModel.class);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is hidden with GONE once the main looper has run the posted change, and shown
        // again on sign-out.
        libraryModel.setSignedIn(true);
        idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
        libraryModel.setSignedIn(false);
        idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void aDestroyedScreenLeavesNoHandlerOnTheSharedModels() throws Exception {
        storeFolios(folio("a", "product-a", true, "free"));
        List<Signal<?>> signals = Arrays.<Signal<?>>asList(graph().get(LibraryModel.class).getChangedSignal(),
                graph().get(LibraryViewModel.class).getChangedSignal());
        // Counted before the activity exists, so any handler the screen adds and keeps would show
        // up as a difference after destroy.
        List<Integer> before = handlerCounts(signals);
        ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        controller.pause().stop().destroy();
        assertEquals(before, handlerCounts(signals));
    }

    private static List<Integer> handlerCounts(List<Signal<?>> signals) throws Exception {
        // Reads Signal's private _handlers list by reflection and records its size for each signal
        // in turn.
        Field field = Signal.class.getDeclaredField("_handlers");
        field.setAccessible(true);
        List<Integer> counts = new ArrayList<Integer>();
        for (Signal<?> signal : signals) {
            counts.add(((List<?>) field.get(signal)).size());
        }
        return counts;
    }

    @Test
    public void theBannerStaysWhenAutoHideIsOff() throws Exception {
        // With auto-hide switched off, signing in leaves the banner visible.
        setSetting("AutoHideEntitlementBanner", "false");
        View banner = startWithFolios("a").findViewById(R.id.entitlement_banner);
        graph().get(LibraryModel.class).setSignedIn(true);
        idleMainLooper();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner view, which the bridge tests cast to a WebView, is also an
        // EntitlementBannerView.
        assertTrue(banner instanceof EntitlementBannerView);
    }
}
