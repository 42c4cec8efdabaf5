/*
 * Reads an optional folio list, stores it through the shared test base, builds the library
 * activity and prints the cover grid row by row, followed by a count of cover rows.
 */
package com.brivolin.insider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.insider.library.CoverGroup;
import com.brivolin.insider.library.EntitlementBannerView;
import com.brivolin.insider.model.Folio;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: the README's start command. Starts the launcher in Robolectric, the app's host here,
 * from the manifest, and prints what the library screen shows. With -Dlibrary=FILE it first stores
 * the folios that FILE lists, one a line: "id,productId,title,isFree,entitlementType" ('#' starts a
 * comment).
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        String library = System.getProperty("library");
        if (library != null) {
            List<Folio> folios = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get(library))) {
                line = line.trim();
                // Lines are trimmed first, so blank lines and indented lines starting with '#' are
                // both skipped.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // The -1 limit keeps trailing empty fields, so "x,p,T,true," still yields five
                // fields with an empty type. A line with fewer than five fields throws
                // ArrayIndexOutOfBoundsException, and a comma inside a title shifts every later
                // field.
                String[] fields = line.split(",", -1);
                // parseBoolean is true only for "true" in any letter case, so "yes" or "1" stores
                // a paid folio.
                folios.add(folio(fields[0].trim(), fields[1].trim(), fields[2].trim(),
                        Boolean.parseBoolean(fields[3].trim()), fields[4].trim()));
            }
            // Stored before the activity is built, so the library model finds these folios when it
            // first loads.
            storeFolios(folios.toArray(new Folio[0]));
        }
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the grid has its rows before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView grid = activity.findViewById(R.id.cover_grid);
        System.out.println("Library screen:");
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            // The grid's children include the banner as a header as well as cover rows, so each
            // child is told apart by its type.
            if (row instanceof EntitlementBannerView) {
                System.out.println("  entitlement banner: " + (row.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            } else if (row instanceof CoverGroup) {
                StringBuilder covers = new StringBuilder("  row:");
                CoverGroup group = (CoverGroup) row;
                for (int c = 0; c < group.getNumColumns(); c++) {
                    LinearLayout cover = group.getCoverView(c);
                    // Child 1 of each cover is read as its title. Covers are hidden in the unused
                    // slots of a short last row, and those print as "[ ]".
                    covers.append(cover.getVisibility() == View.VISIBLE ? " [" + ((TextView) cover.getChildAt(1)).getText() + "]" : " [ ]");
                }
                System.out.println(covers);
            }
        }
        // Counts adapter rows minus header rows. This can exceed the rows printed above, which
        // cover only the children currently laid out.
        System.out.println("  rows of covers: " + (grid.getCount() - grid.getHeaderViewsCount()));
    }
}
