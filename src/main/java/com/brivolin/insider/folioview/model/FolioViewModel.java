/*
 * Singleton that holds the folio being read and announces each change through a signal carrying
 * the old and the new folio.
 */
package com.brivolin.insider.folioview.model;

import com.brivolin.insider.model.Folio;
import com.brivolin.insider.signal.ChangeSignalMessage;
import com.brivolin.insider.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folio being read.
 */
@Singleton
public class FolioViewModel {

    private final Signal<ChangeSignalMessage<Folio>> _currentFolioChangedSignal = new Signal<ChangeSignalMessage<Folio>>();
    private Folio _currentFolio;

    @Inject
    public FolioViewModel() {
    }

    public Folio getCurrentFolio() {
        return _currentFolio;
    }

    public void setCurrentFolio(Folio folio) {
        Folio oldFolio = _currentFolio;
        // The check compares references, so setting the same folio again, or null twice,
        // dispatches nothing.
        if (oldFolio != folio) {
            _currentFolio = folio;
            // The field is updated before the dispatch, so handlers that call getCurrentFolio see
            // the new folio.
            _currentFolioChangedSignal.dispatch(new ChangeSignalMessage<Folio>(oldFolio, folio));
        }
    }

    public Signal<ChangeSignalMessage<Folio>> getCurrentFolioChangedSignal() {
        return _currentFolioChangedSignal;
    }
}
