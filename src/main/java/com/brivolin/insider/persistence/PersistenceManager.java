/*
 * Wraps the Folio DAO from ApplicationOpenHelper for three uses: reading every row, writing a
 * collection one row at a time, and deleting by id.
 */
package com.brivolin.insider.persistence;

import com.brivolin.insider.model.Folio;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stores and removes folios through ApplicationOpenHelper.
 */
@Singleton
public class PersistenceManager {

    private final ApplicationOpenHelper _openHelper;

    @Inject
    public PersistenceManager(ApplicationOpenHelper openHelper) {
        _openHelper = openHelper;
    }

    public List<Folio> loadFolios() throws SQLException {
        return getFolioDao().queryForAll();
    }

    public void persistFolios(Collection<Folio> folios) throws SQLException {
        Dao<Folio, String> dao = getFolioDao();
        for (Folio folio : folios) {
            // Inserts when no row has this id and updates otherwise. Each folio is a separate
            // statement, so a failure midway leaves the earlier ones written.
            dao.createOrUpdate(folio);
        }
    }

    public void removeFolio(Folio folio) throws SQLException {
        // An id with no row deletes nothing.
        getFolioDao().deleteById(folio.getId());
    }

    private Dao<Folio, String> getFolioDao() throws SQLException {
        // Fetched from the helper on every call rather than kept in a field.
        return _openHelper.getDao(Folio.class);
    }
}
