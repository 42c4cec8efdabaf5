/*
 * Implements DownloadManager and keeps the MainApplication passed to its constructor; no method
 * reads it.
 */
package com.brivolin.insider.library.operation;

import com.brivolin.insider.MainApplication;

public class StackDownloadManager implements DownloadManager {

    private final MainApplication _application;

    public StackDownloadManager(MainApplication application) {
        _application = application;
    }
}
