package com.brivolin.insider.library.operation;

/**
 * The operations that download a folio's content; this build has none of its own.
 */
public abstract class BaseFolioDownload extends Operation<Void> {

    protected BaseFolioDownload() {
        super(true);
    }
}
