/*
 * Opens the SQLite database library.db at schema version 1 through ORMLite and creates the folios
 * table when the database is first created. A failure to create the table surfaces as an
 * IllegalStateException, because the onCreate override cannot throw the checked SQLException.
 */
package com.brivolin.insider.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brivolin.insider.model.Folio;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "library.db";
    /**
     * Raising this makes Android call onUpgrade on existing databases, and onUpgrade leaves them
     * as they are.
     */
    private static final int DATABASE_VERSION = 1;

    public ApplicationOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Builds the table from Folio's DatabaseTable and DatabaseField annotations.
            TableUtils.createTable(connectionSource, Folio.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // There is only the first version of the schema.
    }
}
