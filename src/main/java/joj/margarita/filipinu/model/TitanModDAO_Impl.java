/*
 * Implements the mods DAO on a RoomDatabase, turning each TitanModObjectModel into SQL parameters
 * and each result row back into a model. The constructor builds one insertion adapter and one
 * update adapter, each pairing a fixed SQL string with a bind method that fills its placeholders
 * from the model's getters, and the write methods run them inside a transaction. The three read
 * methods share one pattern: acquire a pooled RoomSQLiteQuery, run it, find every column index by
 * name, copy each row into a new model, then close the cursor and release the statement in a
 * finally block. Eleven columns move in a fixed order: ten text fields and the isFav flag stored
 * as an integer.
 */
package joj.margarita.filipinu.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TitanModDAO_Impl implements TitanModDAO {
  // Database that every query and transaction in this class runs against; both adapters are bound
  // to it in the constructor.
  private final RoomDatabase __db;

  // Writes one model with INSERT OR ABORT; created once in the constructor and reused by every
  // insert call.
  private final EntityInsertionAdapter<TitanModObjectModel> __insertionAdapterOfTitanModObjectModel;

  // Rewrites every column of the row whose tf78lgt3 equals the model's tf78lgt3.
  private final EntityDeletionOrUpdateAdapter<TitanModObjectModel> __updateAdapterOfTitanModObjectModel;

  // Both adapters capture __db, so they write through the same database that the query methods
  // read from.
  public TitanModDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTitanModObjectModel = new EntityInsertionAdapter<TitanModObjectModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used by bind: tf78lgt3 is 1,
        // tf78lgd4 is 2, and so on through isFav at 11. OR ABORT makes a conflicting row fail the
        // statement with an exception instead of replacing or skipping it.
        return "INSERT OR ABORT INTO `mods` (`tf78lgt3`,`tf78lgd4`,`tf78lgi1`,`tf78lgf2`,`tf78lg_41e`,`tf78lg_9n`,`tf78lg_hk4u`,`tf78lg_8g`,`tf78lg_litv9`,`tf78lg_x43k`,`isFav`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TitanModObjectModel value) {
        // SQLite placeholders are 1-based, and each text field binds NULL explicitly when its
        // getter returns null instead of passing null to bindString.
        if (value.getTf78lgt3() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTf78lgt3());
        }
        if (value.getTf78lgd4() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTf78lgd4());
        }
        if (value.getTf78lgi1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTf78lgi1());
        }
        if (value.getTf78lgf2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTf78lgf2());
        }
        if (value.getTf78lg_41e() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTf78lg_41e());
        }
        if (value.getTf78lg_9n() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTf78lg_9n());
        }
        if (value.getTf78lg_hk4u() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTf78lg_hk4u());
        }
        if (value.getTf78lg_8g() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTf78lg_8g());
        }
        if (value.getTf78lg_litv9() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTf78lg_litv9());
        }
        if (value.getTf78lg_x43k() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTf78lg_x43k());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // favorite query depends on this by matching isFav = 1.
        _tmp = value.isFav() ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    this.__updateAdapterOfTitanModObjectModel = new EntityDeletionOrUpdateAdapter<TitanModObjectModel>(__db) {
      @Override
      public String createQuery() {
        // Sets all eleven columns, then selects the target row by tf78lgt3 through the twelfth
        // placeholder; if no row has that value the statement changes nothing and throws nothing.
        return "UPDATE OR ABORT `mods` SET `tf78lgt3` = ?,`tf78lgd4` = ?,`tf78lgi1` = ?,`tf78lgf2` = ?,`tf78lg_41e` = ?,`tf78lg_9n` = ?,`tf78lg_hk4u` = ?,`tf78lg_8g` = ?,`tf78lg_litv9` = ?,`tf78lg_x43k` = ?,`isFav` = ? WHERE `tf78lgt3` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TitanModObjectModel value) {
        if (value.getTf78lgt3() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTf78lgt3());
        }
        if (value.getTf78lgd4() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTf78lgd4());
        }
        if (value.getTf78lgi1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTf78lgi1());
        }
        if (value.getTf78lgf2() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTf78lgf2());
        }
        if (value.getTf78lg_41e() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTf78lg_41e());
        }
        if (value.getTf78lg_9n() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTf78lg_9n());
        }
        if (value.getTf78lg_hk4u() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTf78lg_hk4u());
        }
        if (value.getTf78lg_8g() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTf78lg_8g());
        }
        if (value.getTf78lg_litv9() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTf78lg_litv9());
        }
        if (value.getTf78lg_x43k() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTf78lg_x43k());
        }
        final int _tmp;
        _tmp = value.isFav() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Placeholder 12 is the WHERE value and repeats the tf78lgt3 bound at 1, so the row is
        // found by its current tf78lgt3 and that column is rewritten with the same value. A model
        // with a null tf78lgt3 binds NULL here, and tf78lgt3 = NULL matches no row.
        if (value.getTf78lgt3() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTf78lgt3());
        }
      }
    };
  }

  @Override
  public void insertModIntoDatabase(TitanModObjectModel titanModObjectModel) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful is reached only if insert
    // returns, so a conflict that throws leaves the transaction unmarked and endTransaction in the
    // finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTitanModObjectModel.insert(titanModObjectModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateModItemInDatabase(TitanModObjectModel titanModObjectModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and executes the UPDATE; as with insert, an exception skips
      // setTransactionSuccessful and the finally block rolls the change back.
      __updateAdapterOfTitanModObjectModel.handle(titanModObjectModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reads the whole mods table with no ORDER BY, so rows come back in whatever order SQLite
  // returns them.
  @Override
  public List<TitanModObjectModel> getAllItemsFromDatabase() {
    final String _sql = "select * from mods";
    // Acquires a pooled statement with zero arguments; it must be released after use, which the
    // finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without a copy and null passes no cancellation signal, so rows are
    // read straight from this cursor before it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than by position, so the column order of select * does
      // not matter; a missing column throws before any row is read.
      final int _cursorIndexOfTf78lgt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgt3");
      final int _cursorIndexOfTf78lgd4 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgd4");
      final int _cursorIndexOfTf78lgi1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgi1");
      final int _cursorIndexOfTf78lgf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgf2");
      final int _cursorIndexOfTf78lg41e = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_41e");
      final int _cursorIndexOfTf78lg9n = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_9n");
      final int _cursorIndexOfTf78lghk4u = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_hk4u");
      final int _cursorIndexOfTf78lg8g = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_8g");
      final int _cursorIndexOfTf78lglitv9 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_litv9");
      final int _cursorIndexOfTf78lgx43k = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_x43k");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      // Sized to the row count up front; an empty table yields an empty list, not null.
      final List<TitanModObjectModel> _result = new ArrayList<TitanModObjectModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TitanModObjectModel _item;
        // Each row gets a new model filled through its setters, so the returned objects do not
        // depend on the cursor once it is closed.
        _item = new TitanModObjectModel();
        final String _tmpTf78lgt3;
        _tmpTf78lgt3 = _cursor.getString(_cursorIndexOfTf78lgt3);
        _item.setTf78lgt3(_tmpTf78lgt3);
        final String _tmpTf78lgd4;
        _tmpTf78lgd4 = _cursor.getString(_cursorIndexOfTf78lgd4);
        _item.setTf78lgd4(_tmpTf78lgd4);
        final String _tmpTf78lgi1;
        _tmpTf78lgi1 = _cursor.getString(_cursorIndexOfTf78lgi1);
        _item.setTf78lgi1(_tmpTf78lgi1);
        final String _tmpTf78lgf2;
        _tmpTf78lgf2 = _cursor.getString(_cursorIndexOfTf78lgf2);
        _item.setTf78lgf2(_tmpTf78lgf2);
        final String _tmpTf78lg41e;
        _tmpTf78lg41e = _cursor.getString(_cursorIndexOfTf78lg41e);
        _item.setTf78lg_41e(_tmpTf78lg41e);
        final String _tmpTf78lg9n;
        _tmpTf78lg9n = _cursor.getString(_cursorIndexOfTf78lg9n);
        _item.setTf78lg_9n(_tmpTf78lg9n);
        final String _tmpTf78lghk4u;
        _tmpTf78lghk4u = _cursor.getString(_cursorIndexOfTf78lghk4u);
        _item.setTf78lg_hk4u(_tmpTf78lghk4u);
        final String _tmpTf78lg8g;
        _tmpTf78lg8g = _cursor.getString(_cursorIndexOfTf78lg8g);
        _item.setTf78lg_8g(_tmpTf78lg8g);
        final String _tmpTf78lglitv9;
        _tmpTf78lglitv9 = _cursor.getString(_cursorIndexOfTf78lglitv9);
        _item.setTf78lg_litv9(_tmpTf78lglitv9);
        final String _tmpTf78lgx43k;
        _tmpTf78lgx43k = _cursor.getString(_cursorIndexOfTf78lgx43k);
        _item.setTf78lg_x43k(_tmpTf78lgx43k);
        final boolean _tmpIsFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFav);
        // Any non-zero integer reads back as true, though rows written by the adapters above hold
        // only 0 or 1.
        _tmpIsFav = _tmp != 0;
        _item.setFav(_tmpIsFav);
        _result.add(_item);
      }
      // The return happens inside try, so the finally block still closes the cursor once the list
      // is complete.
      return _result;
    } finally {
      // Closing and releasing run even if a column lookup throws, so the pooled statement goes
      // back to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TitanModObjectModel> getAllFavoriteModsFromDatabase() {
    // Only rows whose isFav column is exactly 1 are returned; the row-to-model copy below matches
    // getAllItemsFromDatabase.
    final String _sql = "select * from mods where isFav = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same statement lifecycle as getAllItemsFromDatabase: acquire, query, read, then close and
    // release in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTf78lgt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgt3");
      final int _cursorIndexOfTf78lgd4 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgd4");
      final int _cursorIndexOfTf78lgi1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgi1");
      final int _cursorIndexOfTf78lgf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgf2");
      final int _cursorIndexOfTf78lg41e = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_41e");
      final int _cursorIndexOfTf78lg9n = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_9n");
      final int _cursorIndexOfTf78lghk4u = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_hk4u");
      final int _cursorIndexOfTf78lg8g = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_8g");
      final int _cursorIndexOfTf78lglitv9 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_litv9");
      final int _cursorIndexOfTf78lgx43k = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_x43k");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final List<TitanModObjectModel> _result = new ArrayList<TitanModObjectModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TitanModObjectModel _item;
        _item = new TitanModObjectModel();
        final String _tmpTf78lgt3;
        _tmpTf78lgt3 = _cursor.getString(_cursorIndexOfTf78lgt3);
        _item.setTf78lgt3(_tmpTf78lgt3);
        final String _tmpTf78lgd4;
        _tmpTf78lgd4 = _cursor.getString(_cursorIndexOfTf78lgd4);
        _item.setTf78lgd4(_tmpTf78lgd4);
        final String _tmpTf78lgi1;
        _tmpTf78lgi1 = _cursor.getString(_cursorIndexOfTf78lgi1);
        _item.setTf78lgi1(_tmpTf78lgi1);
        final String _tmpTf78lgf2;
        _tmpTf78lgf2 = _cursor.getString(_cursorIndexOfTf78lgf2);
        _item.setTf78lgf2(_tmpTf78lgf2);
        final String _tmpTf78lg41e;
        _tmpTf78lg41e = _cursor.getString(_cursorIndexOfTf78lg41e);
        _item.setTf78lg_41e(_tmpTf78lg41e);
        final String _tmpTf78lg9n;
        _tmpTf78lg9n = _cursor.getString(_cursorIndexOfTf78lg9n);
        _item.setTf78lg_9n(_tmpTf78lg9n);
        final String _tmpTf78lghk4u;
        _tmpTf78lghk4u = _cursor.getString(_cursorIndexOfTf78lghk4u);
        _item.setTf78lg_hk4u(_tmpTf78lghk4u);
        final String _tmpTf78lg8g;
        _tmpTf78lg8g = _cursor.getString(_cursorIndexOfTf78lg8g);
        _item.setTf78lg_8g(_tmpTf78lg8g);
        final String _tmpTf78lglitv9;
        _tmpTf78lglitv9 = _cursor.getString(_cursorIndexOfTf78lglitv9);
        _item.setTf78lg_litv9(_tmpTf78lglitv9);
        final String _tmpTf78lgx43k;
        _tmpTf78lgx43k = _cursor.getString(_cursorIndexOfTf78lgx43k);
        _item.setTf78lg_x43k(_tmpTf78lgx43k);
        final boolean _tmpIsFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFav);
        _tmpIsFav = _tmp != 0;
        _item.setFav(_tmpIsFav);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TitanModObjectModel> getModByName(String name) {
    final String _sql = "select * from mods where tf78lgt3= ?";
    // One argument slot, filled below with the name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and tf78lgt3 = NULL is never true in SQL, so the result is then
    // an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTf78lgt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgt3");
      final int _cursorIndexOfTf78lgd4 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgd4");
      final int _cursorIndexOfTf78lgi1 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgi1");
      final int _cursorIndexOfTf78lgf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lgf2");
      final int _cursorIndexOfTf78lg41e = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_41e");
      final int _cursorIndexOfTf78lg9n = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_9n");
      final int _cursorIndexOfTf78lghk4u = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_hk4u");
      final int _cursorIndexOfTf78lg8g = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_8g");
      final int _cursorIndexOfTf78lglitv9 = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_litv9");
      final int _cursorIndexOfTf78lgx43k = CursorUtil.getColumnIndexOrThrow(_cursor, "tf78lg_x43k");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      // No match gives an empty list; each matching row becomes a new model in the same way as in
      // the other queries.
      final List<TitanModObjectModel> _result = new ArrayList<TitanModObjectModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TitanModObjectModel _item;
        _item = new TitanModObjectModel();
        final String _tmpTf78lgt3;
        _tmpTf78lgt3 = _cursor.getString(_cursorIndexOfTf78lgt3);
        _item.setTf78lgt3(_tmpTf78lgt3);
        final String _tmpTf78lgd4;
        _tmpTf78lgd4 = _cursor.getString(_cursorIndexOfTf78lgd4);
        _item.setTf78lgd4(_tmpTf78lgd4);
        final String _tmpTf78lgi1;
        _tmpTf78lgi1 = _cursor.getString(_cursorIndexOfTf78lgi1);
        _item.setTf78lgi1(_tmpTf78lgi1);
        final String _tmpTf78lgf2;
        _tmpTf78lgf2 = _cursor.getString(_cursorIndexOfTf78lgf2);
        _item.setTf78lgf2(_tmpTf78lgf2);
        final String _tmpTf78lg41e;
        _tmpTf78lg41e = _cursor.getString(_cursorIndexOfTf78lg41e);
        _item.setTf78lg_41e(_tmpTf78lg41e);
        final String _tmpTf78lg9n;
        _tmpTf78lg9n = _cursor.getString(_cursorIndexOfTf78lg9n);
        _item.setTf78lg_9n(_tmpTf78lg9n);
        final String _tmpTf78lghk4u;
        _tmpTf78lghk4u = _cursor.getString(_cursorIndexOfTf78lghk4u);
        _item.setTf78lg_hk4u(_tmpTf78lghk4u);
        final String _tmpTf78lg8g;
        _tmpTf78lg8g = _cursor.getString(_cursorIndexOfTf78lg8g);
        _item.setTf78lg_8g(_tmpTf78lg8g);
        final String _tmpTf78lglitv9;
        _tmpTf78lglitv9 = _cursor.getString(_cursorIndexOfTf78lglitv9);
        _item.setTf78lg_litv9(_tmpTf78lglitv9);
        final String _tmpTf78lgx43k;
        _tmpTf78lgx43k = _cursor.getString(_cursorIndexOfTf78lgx43k);
        _item.setTf78lg_x43k(_tmpTf78lgx43k);
        final boolean _tmpIsFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFav);
        _tmpIsFav = _tmp != 0;
        _item.setFav(_tmpIsFav);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
