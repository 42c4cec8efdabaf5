package com.brivolin.insider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.insider.library.CoverGroup;
import com.brivolin.insider.library.EntitlementBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: the README's start command. Starts the launcher in Robolectric, the app's host here,
 * from the manifest, and prints what the library screen shows.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView grid = activity.findViewById(R.id.cover_grid);
        System.out.println("Library screen:");
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (row instanceof EntitlementBannerView) {
                System.out.println("  entitlement banner: " + (row.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            } else if (row instanceof CoverGroup) {
                StringBuilder covers = new StringBuilder("  row:");
                CoverGroup group = (CoverGroup) row;
                for (int c = 0; c < group.getNumColumns(); c++) {
                    LinearLayout cover = group.getCoverView(c);
                    covers.append(cover.getVisibility() == View.VISIBLE ? " [" + ((TextView) cover.getChildAt(1)).getText() + "]" : " [ ]");
                }
                System.out.println(covers);
            }
        }
        System.out.println("  rows of covers: " + (grid.getCount() - grid.getHeaderViewsCount()));
    }
}
