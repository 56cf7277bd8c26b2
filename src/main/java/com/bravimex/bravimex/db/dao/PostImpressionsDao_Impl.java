/*
 * Implements PostImpressionsDao on Room, storing PostImpression objects in the impressions table
 * as a timestamp string and a post id. The constructor builds insert, delete and update adapters,
 * and the write methods run them inside a transaction on the shared database. Deletes and updates
 * locate rows by timestamp alone. listAll returns a Flowable that re-reads the whole table and
 * emits a fresh list whenever Room reports a change to impressions.
 */
package com.bravimex.bravimex.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravimex.bravimex.sdk.models.PostImpression;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PostImpressionsDao_Impl implements PostImpressionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPostImpression;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPostImpression;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPostImpression;

  public PostImpressionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostImpression = new EntityInsertionAdapter<PostImpression>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a unique-key conflict into an overwrite of the old row instead of an
        // error.
        return "INSERT OR REPLACE INTO `impressions`(`timestamp`,`postId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostImpression value) {
        // A null timestamp is stored as NULL; postId needs no null check.
        if (value.getTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestamp());
        }
        stmt.bindLong(2, value.getPostId());
      }
    };
    this.__deletionAdapterOfPostImpression = new EntityDeletionOrUpdateAdapter<PostImpression>(__db) {
      @Override
      public String createQuery() {
        // The postId of the passed impression is not used to find the row.
        return "DELETE FROM `impressions` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostImpression value) {
        if (value.getTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestamp());
        }
      }
    };
    this.__updateAdapterOfPostImpression = new EntityDeletionOrUpdateAdapter<PostImpression>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 3 repeats the timestamp, so an update can change postId for that timestamp
        // but never the timestamp itself.
        return "UPDATE OR REPLACE `impressions` SET `timestamp` = ?,`postId` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostImpression value) {
        if (value.getTimestamp() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestamp());
        }
        stmt.bindLong(2, value.getPostId());
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestamp());
        }
      }
    };
  }

  @Override
  public void insert(PostImpression model) {
    // endTransaction commits only if setTransactionSuccessful ran, so a failed insert is rolled
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostImpression.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(PostImpression... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every impression in the batch shares one transaction; one failing row rolls back the whole
      // batch.
      __insertionAdapterOfPostImpression.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PostImpression> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostImpression.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PostImpression model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPostImpression.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PostImpression model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPostImpression.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<PostImpression>> listAll() {
    final String _sql = "SELECT * FROM impressions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the tables named in this array and re-runs the callable to emit a new list
    // whenever impressions changes; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"impressions"}, new Callable<List<PostImpression>>() {
      @Override
      public List<PostImpression> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<PostImpression> _result = new ArrayList<PostImpression>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpPostId;
            _tmpPostId = _cursor.getInt(_cursorIndexOfPostId);
            // postId is passed to the constructor and timestamp set afterwards; a NULL timestamp
            // column becomes a null timestamp.
            final PostImpression _item = new PostImpression(_tmpPostId);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once the callable is collected, as the Flowable re-runs it
        // on every change until then.
        _statement.release();
      }
    });
  }
}
