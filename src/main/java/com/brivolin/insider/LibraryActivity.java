/*
 * Launcher activity that injects its view model and preview provider from the application's object
 * graph, then fills the cover grid from the library layout with a CoverAdapter over the
 * displayable folios. When the activity is destroyed, it destroys the grid before calling the
 * superclass.
 */
package com.brivolin.insider;

import android.app.Activity;
import android.os.Bundle;

import com.brivolin.insider.library.CoverAdapter;
import com.brivolin.insider.library.CoverGridView;
import com.brivolin.insider.library.model.LibraryViewModel;
import com.brivolin.insider.library.preview.FolioPreviewProvider;

import javax.inject.Inject;

/**
 * The launcher: the library's covers in a CoverGridView.
 */
public class LibraryActivity extends Activity {

    /**
     * Both fields are filled by the inject call in onCreate, not by a constructor, so they are
     * null before that call.
     */
    @Inject LibraryViewModel _libraryViewModel;
    @Inject FolioPreviewProvider _folioPreviewProvider;
    private CoverGridView _coverGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the adapter is built below, because the adapter takes the
        // injected fields.
        MainApplication.getApplication().getApplicationGraph().inject(this);

        setContentView(R.layout.library);
        _coverGridView = findViewById(R.id.cover_grid);
        _coverGridView.setAdapter(new CoverAdapter(this, _libraryViewModel, _folioPreviewProvider,
                _libraryViewModel.getDisplayableFolios()));
    }

    @Override
    protected void onDestroy() {
        // The grid is destroyed before super.onDestroy, while the activity is still being torn
        // down.
        _coverGridView.destroy();
        super.onDestroy();
    }
}
