/*
 * Implements PBUserDao on Room, mapping PBUser objects to rows of the user table and back. The
 * constructor builds an insert adapter, a delete adapter, an update adapter and a shared clear
 * statement, each pairing SQL text with a bind routine, and the write methods run them inside a
 * transaction on the shared database. Reads go the other way: findUser walks a cursor column by
 * column into a new PBUser, rebuilding the company list through PBTypeConverters and the nested
 * Nps object from a single column. The bind routines and the reader must agree on column names and
 * meaning.
 */
package com.bravimex.bravimex.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.Nps;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.sdk.models.converters.PBTypeConverters;

import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PBUserDao_Impl implements PBUserDao {
  /**
   * Owning database; every adapter, shared statement and query below is tied to it, and each write
   * opens its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds every PBUser field into the INSERT OR REPLACE statement; used by insert and both
   * insertAll overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPBUser;

  /**
   * Matches rows by userId only, so the other fields of the passed user play no part in a delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPBUser;

  /**
   * Rewrites all eleven columns of the row whose userId equals the passed user's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPBUser;

  /**
   * Compiled DELETE statement reused across clearAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PBUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPBUser = new EntityInsertionAdapter<PBUser>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique or primary key, SQLite drops the old row and writes this one
        // instead of throwing; the placeholders are bound 1 to 11 in the column order listed here.
        return "INSERT OR REPLACE INTO `user`(`userId`,`companyId`,`username`,`firstName`,`lastName`,`fullName`,`picture`,`companies`,`timezone`,`role`,`user_userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PBUser value) {
        // Indexes follow the column list above; each nullable string is checked first and bound as
        // SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullName());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPicture());
        }
        final String _tmp;
        // The company list is stored as one text column: the converter turns it into a string, and
        // a null result is stored as NULL.
        _tmp = PBTypeConverters.companiesToJson(value.getCompanies());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimezone());
        }
        stmt.bindLong(10, value.getRole());
        // The nested Nps is flattened into the single column user_userId; a missing Nps and an Nps
        // whose userId is null are both stored as NULL, so the read path cannot tell them apart.
        final Nps _tmpNps = value.getNps();
        if (_tmpNps != null) {
          if (_tmpNps.getUserId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpNps.getUserId());
          }
        } else {
          stmt.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfPBUser = new EntityDeletionOrUpdateAdapter<PBUser>(__db) {
      @Override
      public String createQuery() {
        // A user with no matching row deletes nothing and raises no error.
        return "DELETE FROM `user` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PBUser value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPBUser = new EntityDeletionOrUpdateAdapter<PBUser>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 set the new values and 12 picks the row; both 1 and 12 receive
        // getId(), so a user with id 7 rewrites only the row whose userId is 7 and keeps that key.
        return "UPDATE OR REPLACE `user` SET `userId` = ?,`companyId` = ?,`username` = ?,`firstName` = ?,`lastName` = ?,`fullName` = ?,`picture` = ?,`companies` = ?,`timezone` = ?,`role` = ?,`user_userId` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PBUser value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullName());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPicture());
        }
        final String _tmp;
        _tmp = PBTypeConverters.companiesToJson(value.getCompanies());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimezone());
        }
        stmt.bindLong(10, value.getRole());
        final Nps _tmpNps = value.getNps();
        if (_tmpNps != null) {
          if (_tmpNps.getUserId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpNps.getUserId());
          }
        } else {
          stmt.bindNull(11);
        }
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every user row is removed.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insert(PBUser model) {
    // Room's guard against running this blocking call inside a suspending transaction.
    // setTransactionSuccessful is reached only when the insert does not throw, so endTransaction
    // in finally commits on success and rolls back otherwise.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPBUser.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(PBUser... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given users share one transaction, so it is all or nothing: with three users where the
      // third fails, the first two are rolled back too.
      __insertionAdapterOfPBUser.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PBUser> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPBUser.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PBUser model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the user's id into the DELETE and executes it within the transaction opened
      // above.
      __deletionAdapterOfPBUser.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PBUser model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete; a user whose id has no row changes nothing.
      __updateAdapterOfPBUser.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Maybe<PBUser> findUser() {
    // LIMIT 1 with no ORDER BY: if several users are stored, which one comes back is up to SQLite.
    final String _sql = "SELECT * FROM user Limit 1";
    // The statement is acquired now, but the query only runs when the returned Maybe is
    // subscribed, on whatever thread subscribes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<PBUser>() {
      @Override
      public PBUser call() throws Exception {
        // Runs on each subscription; the cursor is closed in finally whether or not mapping
        // succeeds.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfNpsUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_userId");
          final PBUser _result;
          if(_cursor.moveToFirst()) {
            final Nps _tmpNps;
            // Nps is rebuilt only when user_userId is non-NULL: a row holding "abc" there yields
            // an Nps with userId "abc", while NULL leaves the user's Nps null.
            if (! (_cursor.isNull(_cursorIndexOfNpsUserId))) {
              _tmpNps = new Nps();
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfNpsUserId);
              _tmpNps.setUserId(_tmpUserId);
            }  else  {
              _tmpNps = null;
            }
            _result = new PBUser();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setCompanyId(_cursor.getInt(_cursorIndexOfCompanyId));
            _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setFullName(_cursor.getString(_cursorIndexOfFullName));
            _result.setPicture(_cursor.getString(_cursorIndexOfPicture));
            final List<Company> _tmpCompanies;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCompanies);
            // The stored text is turned back into the company list by the converter paired with
            // the one used when binding.
            _tmpCompanies = PBTypeConverters.jsonToCompanies(_tmp);
            _result.setCompanies(_tmpCompanies);
            _result.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
            _result.setRole(_cursor.getInt(_cursorIndexOfRole));
            _result.setNps(_tmpNps);
          } else {
            // An empty table leaves the result null; Maybe.fromCallable treats a null return as
            // completing without a value, so subscribers get onComplete rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once the callable is garbage-collected, since the Maybe
        // may be subscribed more than once and needs it until then.
        _statement.release();
      }
    });
  }
}
