/*
 * Shared open-helper delegate for the hand-written Room implementations: each database subclasses
 * it with its version, table names and CREATE statements, then calls open to get the SQLite
 * helper. Room calls createAllTables on first open and dropAllTables on a destructive migration,
 * and onValidateSchema reports the schema valid without reading it. clear empties the given tables
 * in one transaction.
 */
package com.galnotix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The open-helper part of the Room implementations written here by hand (no annotation processor):
 * creates the entities' tables on first open and drops them on a destructive migration.
 */
abstract class TableDelegate extends RoomOpenHelper.Delegate {
    private final String[] tables;
    private final String[] createSql;

    TableDelegate(int version, String[] tables, String... createSql) {
        super(version);
        this.tables = tables;
        this.createSql = createSql;
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : createSql) db.execSQL(sql);
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : tables) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    SupportSQLiteOpenHelper open(DatabaseConfiguration configuration) {
        // The identity hash is the table list plus the version, e.g. [kvlite]2, so changing either
        // changes the hash Room stores and checks on open.
        String hash = java.util.Arrays.toString(tables) + version;
        RoomOpenHelper callback = new RoomOpenHelper(configuration, this, hash, hash);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    static void clear(RoomDatabase database, String... tables) {
        // Throws if called on the main thread; if any DELETE fails, endTransaction runs without
        // success being set, so the earlier deletes roll back.
        database.assertNotMainThread();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        database.beginTransaction();
        try {
            for (String table : tables) db.execSQL("DELETE FROM `" + table + "`");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
