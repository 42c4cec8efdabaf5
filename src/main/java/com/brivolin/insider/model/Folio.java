/*
 * Maps a folio to a row of the folios table through ORMLite, with the id as primary key; ORMLite
 * uses the no-argument constructor when it loads rows. updateWith merges a FolioDescriptor field
 * by field and dispatches one changed signal that lists every property that changed. The
 * statically injected PersistenceManager deletes the row in unpersist. An Operation registers
 * itself as the folio's current state-changing operation, which isDownloading reads. isInstalled
 * looks on disk for a folder named by the id.
 */
package com.brivolin.insider.model;

import com.brivolin.insider.MainApplication;
import com.brivolin.insider.library.operation.BaseFolioDownload;
import com.brivolin.insider.library.operation.Operation;
import com.brivolin.insider.model.vo.FolioDescriptor;
import com.brivolin.insider.persistence.PersistenceManager;
import com.brivolin.insider.signal.Signal;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One issue in the library, stored with ORMLite.
 */
@DatabaseTable(tableName = "folios")
public class Folio {

    /** The folder under the app's files that holds each installed folio's content, by id. */
    public static final String CONTENT_FOLDER = "folios";

    /**
     * Static, so static injection must have filled it before unpersist runs; until then it is
     * null.
     */
    @Inject static PersistenceManager _persistenceManager;

    @DatabaseField(id = true) String _id;
    @DatabaseField String _productId;
    @DatabaseField String _title;
    @DatabaseField String _previewUrl;
    @DatabaseField boolean _free;
    @DatabaseField String _entitlementType;
    @DatabaseField String _subscriberId;
    @DatabaseField String _subscriberType;

    /**
     * Not annotated, so not stored; a folio loaded from the database starts with no listeners.
     */
    private final Signal<List<PropertyChange<Folio>>> _changedSignal = new Signal<List<PropertyChange<Folio>>>();
    /**
     * Volatile because Operation sets it on the caller's thread and clears it on the executor's
     * thread.
     */
    private volatile Operation<?> _currentStateChangingOperation;

    /**
     * Used by ORMLite, which fills the annotated fields from a row.
     */
    Folio() {
    }

    public Folio(FolioDescriptor descriptor) {
        _id = descriptor.id;
        // The id is set directly, so it never appears among the changes. The signal dispatched
        // here has no handlers yet, because the object is new.
        updateWith(null, descriptor);
    }

    /**
     * Applies the descriptor's non-null values and dispatches the changed signal with those that
     * differ. Returns whether any did.
     */
    public boolean updateWith(Object key, FolioDescriptor descriptor) {
        // Example: title "A", and a descriptor whose title is "B" and whose other fields are null.
        // Only the title changes, the list holds one entry and the method returns true. Calling
        // again with the same descriptor returns false and dispatches nothing. The key argument is
        // not read.
        List<PropertyChange<Folio>> changes = new ArrayList<PropertyChange<Folio>>();
        _productId = change(_productId, descriptor.productId, "productId", changes);
        _title = change(_title, descriptor.title, "title", changes);
        _previewUrl = change(_previewUrl, descriptor.previewUrl, "previewUrl", changes);
        // isFree is a Boolean, so null leaves _free as it is. Otherwise the value is compared
        // boxed and unboxed on return.
        _free = change(_free, descriptor.isFree, "isFree", changes);
        _entitlementType = change(_entitlementType, descriptor.entitlementType, "entitlementType", changes);
        _subscriberId = change(_subscriberId, descriptor.subscriberId, "subscriberId", changes);
        _subscriberType = change(_subscriberType, descriptor.subscriberType, "subscriberType", changes);
        if (changes.isEmpty()) {
            return false;
        }
        _changedSignal.dispatch(changes);
        return true;
    }

    private <V> V change(V current, V value, String propertyName, List<PropertyChange<Folio>> changes) {
        // A null value never clears a field, so a descriptor cannot reset a value to null.
        if (value == null || value.equals(current)) {
            return current;
        }
        changes.add(new PropertyChange<Folio>(this, propertyName));
        return value;
    }

    public boolean isDownloading() {
        // True only while a BaseFolioDownload subclass is registered; any other operation reads as
        // not downloading.
        return _currentStateChangingOperation instanceof BaseFolioDownload;
    }

    public boolean isInstalled() {
        // Checks for the folder <files dir>/folios/<id> on every call; installation is not stored
        // on the folio.
        return new File(new File(MainApplication.getAppContext().getFilesDir(), CONTENT_FOLDER), _id).isDirectory();
    }

    public void unpersist() throws SQLException {
        // Deletes the row by id only; this object and any LibraryModel map entry for it are left
        // as they are.
        _persistenceManager.removeFolio(this);
    }

    public Signal<List<PropertyChange<Folio>>> getChangedSignal() {
        return _changedSignal;
    }

    public Operation<?> getCurrentStateChangingOperation() {
        return _currentStateChangingOperation;
    }

    public void setCurrentStateChangingOperation(Operation<?> operation) {
        _currentStateChangingOperation = operation;
    }

    public String getId() {
        return _id;
    }

    public String getProductId() {
        return _productId;
    }

    public String getTitle() {
        return _title;
    }

    public String getPreviewUrl() {
        return _previewUrl;
    }

    public boolean isFree() {
        return _free;
    }

    public String getEntitlementType() {
        return _entitlementType;
    }

    public String getSubscriberId() {
        return _subscriberId;
    }

    public String getSubscriberType() {
        return _subscriberType;
    }
}
