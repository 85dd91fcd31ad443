/*
 * Builds the Room setup for a database holding one table, mods. createOpenHelper hands a
 * RoomOpenHelper delegate to the configured SQLite helper factory, and that delegate creates,
 * drops, validates and opens the schema. createInvalidationTracker watches mods for changes,
 * clearAllTables empties it, and getDAO lazily supplies one shared TitanModDAO_Impl bound to this
 * database. The delegate's onOpen must run before the tracker can report changes, since it stores
 * the opened connection in mDatabase and initializes the tracker with it.
 */
package joj.margarita.filipinu.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of TitanModModelDatabase for the single `mods` table. The schema version 1, the
 * one that TitanModModelDatabase declares, is passed to the open helper below.
 */
@SuppressWarnings("all")
public final class TitanModModelDatabase_Impl extends TitanModModelDatabase {
  /**
   * Written once, under the lock in getDAO; volatile so that a thread reading it outside the lock
   * sees a fully built DAO.
   */
  private volatile TitanModDAO _titanModDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // On open, Room compares the version 1 and the two hash strings passed at the end with what
    // the database file stores. A mismatch sends it to migration, or to validation failure.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This column list must match onValidateSchema exactly: tf78lgt3 is the non-null primary
        // key, isFav is a non-null INTEGER holding the boolean, and the other nine TEXT columns
        // accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mods` (`tf78lgt3` TEXT NOT NULL, `tf78lgd4` TEXT, `tf78lgi1` TEXT, `tf78lgf2` TEXT, `tf78lg_41e` TEXT, `tf78lg_9n` TEXT, `tf78lg_hk4u` TEXT, `tf78lg_8g` TEXT, `tf78lg_litv9` TEXT, `tf78lg_x43k` TEXT, `isFav` INTEGER NOT NULL, PRIMARY KEY(`tf78lgt3`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed first to RoomOpenHelper, so a later open of
        // this file recognizes the schema; INSERT OR REPLACE keeps it to one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '349d17239187147d1a4e86c2b0be9fe0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only mods is dropped, and the callbacks hear of the destructive migration after the
        // table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `mods`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker initialized before any user callback sees
        // onOpen.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of mods. The 1 given to tf78lgt3 is its position in the primary key, 0
        // marks every other column as outside the key, and the true or false flags repeat the NOT
        // NULL settings from createAllTables.
        final HashMap<String, TableInfo.Column> _columnsMods = new HashMap<String, TableInfo.Column>(11);
        _columnsMods.put("tf78lgt3", new TableInfo.Column("tf78lgt3", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lgd4", new TableInfo.Column("tf78lgd4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lgi1", new TableInfo.Column("tf78lgi1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lgf2", new TableInfo.Column("tf78lgf2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lg_41e", new TableInfo.Column("tf78lg_41e", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lg_9n", new TableInfo.Column("tf78lg_9n", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lg_hk4u", new TableInfo.Column("tf78lg_hk4u", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lg_8g", new TableInfo.Column("tf78lg_8g", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lg_litv9", new TableInfo.Column("tf78lg_litv9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("tf78lg_x43k", new TableInfo.Column("tf78lg_x43k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMods.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMods = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMods = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMods = new TableInfo("mods", _columnsMods, _foreignKeysMods, _indicesMods);
        // Reads the live table's columns, foreign keys and indices. Any difference, such as a
        // missing isFav or a nullable tf78lgt3, fails validation with both layouts in the message.
        final TableInfo _existingMods = TableInfo.read(_db, "mods");
        if (! _infoMods.equals(_existingMods)) {
          return new RoomOpenHelper.ValidationResult(false, "mods(joj.margarita.filipinu.model.TitanModObjectModel).\n"
                  + " Expected:\n" + _infoMods + "\n"
                  + " Found:\n" + _existingMods);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "349d17239187147d1a4e86c2b0be9fe0", "e7a24604285adda0d59813a87913963e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no FTS shadow tables and no views, so the tracker watches only
    // mods itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mods");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, and endTransaction in finally closes it even if
      // execSQL throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mods`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint then flushes the write-ahead log. VACUUM, which SQLite refuses inside a
      // transaction, runs only when no outer transaction is still open, and it reclaims the freed
      // pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public TitanModDAO getDAO() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check inside
    // synchronized stops two threads that both saw null from building two DAOs.
    if (_titanModDAO != null) {
      return _titanModDAO;
    } else {
      synchronized(this) {
        if(_titanModDAO == null) {
          _titanModDAO = new TitanModDAO_Impl(this);
        }
        return _titanModDAO;
      }
    }
  }
}
