/*
 * Implements the app's Room database over three tables, `posts`, `user` and `impressions`, at
 * schema version 26. `createOpenHelper` hands SQLite a `RoomOpenHelper` whose delegate creates and
 * drops the tables, checks the schema after a migration and records the opened database.
 * `createInvalidationTracker` registers the same three tables so observers hear of writes to them.
 * `clearAllTables` empties them in one transaction. The three DAO getters each build their DAO
 * once, passing this database, and share it across threads.
 */
package com.bravimex.bravimex.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravimex.bravimex.db.dao.PBPostDao;
import com.bravimex.bravimex.db.dao.PBPostDao_Impl;
import com.bravimex.bravimex.db.dao.PBUserDao;
import com.bravimex.bravimex.db.dao.PBUserDao_Impl;
import com.bravimex.bravimex.db.dao.PostImpressionsDao;
import com.bravimex.bravimex.db.dao.PostImpressionsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PBDatabase_Impl extends PBDatabase {
  /**
   * Cached post DAO; volatile so a thread that sees it non-null also sees the fully built object,
   * which the unlocked first check in `postDao` relies on.
   */
  private volatile PBPostDao _pBPostDao;

  private volatile PBUserDao _pBUserDao;

  private volatile PostImpressionsDao _postImpressionsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number passed to the delegate is the schema version; `RoomOpenHelper` compares it with
    // the version stored in the file to choose between create, migrate or plain open. The two
    // strings after the delegate are identity hashes it checks against `room_master_table`; the
    // first equals the value written in `createAllTables`.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column declared NOT NULL here must also be marked non-null in `validateMigration`,
        // or a migrated database fails the check. `postId` alone is the primary key, so inserting
        // a second row with the same `postId` conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `posts` (`postId` INTEGER NOT NULL, `categories` TEXT, `companyId` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `editable` INTEGER NOT NULL, `facebook` INTEGER NOT NULL, `linkedin` INTEGER NOT NULL, `twitter` INTEGER NOT NULL, `faceBookShares` INTEGER NOT NULL, `linkedInShares` INTEGER NOT NULL, `twitterShares` INTEGER NOT NULL, `media` TEXT, `featured` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `readerEnabled` INTEGER NOT NULL, `commentsEnabled` INTEGER NOT NULL, `reactionsEnabled` INTEGER NOT NULL, `bookmarked` INTEGER NOT NULL, `postDeferred` TEXT, `articles` TEXT, `groups` TEXT, `creator` TEXT, `created` TEXT, `additionalContent` TEXT, `type` INTEGER NOT NULL, `post_thumb` TEXT, `post_medium` TEXT, `post_original` TEXT, `post__properties_width` INTEGER, `post__properties_height` INTEGER, `post__suggester_id` INTEGER, `post__suggester_name` TEXT, `post_type` TEXT, `post__attachment_timeToRead` INTEGER, `post__attachment_id` INTEGER, `post__attachment_title` TEXT, `post__attachment_url` TEXT, `post__attachment_domain` TEXT, `post_reactions_number` INTEGER, `post_reactions_reacted` INTEGER, `post_reactions_users` TEXT, `post_comments_hasCommented` INTEGER, `post_comments_number` INTEGER, `post_shares_number` INTEGER, PRIMARY KEY(`postId`))");
        // Plain (non-unique) indexes on `title` and `content`, matching the two `TableInfo.Index`
        // entries expected in `validateMigration`.
        _db.execSQL("CREATE  INDEX `index_posts_title` ON `posts` (`title`)");
        _db.execSQL("CREATE  INDEX `index_posts_content` ON `posts` (`content`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `fullName` TEXT, `picture` TEXT, `companies` TEXT, `timezone` TEXT, `role` INTEGER NOT NULL, `user_userId` TEXT, PRIMARY KEY(`userId`))");
        // The primary key is the `timestamp` text alone, so two impressions recorded with the same
        // timestamp string cannot be stored as separate rows, even for different posts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `impressions` (`timestamp` TEXT NOT NULL, `postId` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // `room_master_table` holds the identity hash that `RoomOpenHelper` reads on later opens;
        // it is kept out of `dropAllTables` and out of the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one hash row even if this runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88688fb5f793753f1d43521d81d07d2b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; this runs when the database is rebuilt instead
        // of migrated.
        _db.execSQL("DROP TABLE IF EXISTS `posts`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `impressions`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // `mCallbacks` may be null when no callbacks were added to the database builder, hence the
        // guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored and the invalidation tracker set up before user
        // callbacks run, so a callback that queries or writes through this database finds it
        // ready.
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
        // Removes full-text-search sync triggers before migrations run; these tables declare no
        // FTS shadow tables, matching the empty map in `createInvalidationTracker`.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // After migrations, rebuilds the expected schema table by table and compares it with what
        // `TableInfo.read` finds in the file. In each `Column`, the boolean is NOT NULL and the
        // last number is the position in the primary key, 1 for the key column and 0 otherwise.
        // The map is sized to the 45 columns listed.
        final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(45);
        _columnsPosts.put("postId", new TableInfo.Column("postId", "INTEGER", true, 1));
        _columnsPosts.put("categories", new TableInfo.Column("categories", "TEXT", false, 0));
        _columnsPosts.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0));
        _columnsPosts.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPosts.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsPosts.put("editable", new TableInfo.Column("editable", "INTEGER", true, 0));
        _columnsPosts.put("facebook", new TableInfo.Column("facebook", "INTEGER", true, 0));
        _columnsPosts.put("linkedin", new TableInfo.Column("linkedin", "INTEGER", true, 0));
        _columnsPosts.put("twitter", new TableInfo.Column("twitter", "INTEGER", true, 0));
        _columnsPosts.put("faceBookShares", new TableInfo.Column("faceBookShares", "INTEGER", true, 0));
        _columnsPosts.put("linkedInShares", new TableInfo.Column("linkedInShares", "INTEGER", true, 0));
        _columnsPosts.put("twitterShares", new TableInfo.Column("twitterShares", "INTEGER", true, 0));
        _columnsPosts.put("media", new TableInfo.Column("media", "TEXT", false, 0));
        _columnsPosts.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0));
        _columnsPosts.put("isSubscribed", new TableInfo.Column("isSubscribed", "INTEGER", true, 0));
        _columnsPosts.put("readerEnabled", new TableInfo.Column("readerEnabled", "INTEGER", true, 0));
        _columnsPosts.put("commentsEnabled", new TableInfo.Column("commentsEnabled", "INTEGER", true, 0));
        _columnsPosts.put("reactionsEnabled", new TableInfo.Column("reactionsEnabled", "INTEGER", true, 0));
        _columnsPosts.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0));
        _columnsPosts.put("postDeferred", new TableInfo.Column("postDeferred", "TEXT", false, 0));
        _columnsPosts.put("articles", new TableInfo.Column("articles", "TEXT", false, 0));
        _columnsPosts.put("groups", new TableInfo.Column("groups", "TEXT", false, 0));
        _columnsPosts.put("creator", new TableInfo.Column("creator", "TEXT", false, 0));
        _columnsPosts.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsPosts.put("additionalContent", new TableInfo.Column("additionalContent", "TEXT", false, 0));
        _columnsPosts.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsPosts.put("post_thumb", new TableInfo.Column("post_thumb", "TEXT", false, 0));
        _columnsPosts.put("post_medium", new TableInfo.Column("post_medium", "TEXT", false, 0));
        _columnsPosts.put("post_original", new TableInfo.Column("post_original", "TEXT", false, 0));
        _columnsPosts.put("post__properties_width", new TableInfo.Column("post__properties_width", "INTEGER", false, 0));
        _columnsPosts.put("post__properties_height", new TableInfo.Column("post__properties_height", "INTEGER", false, 0));
        _columnsPosts.put("post__suggester_id", new TableInfo.Column("post__suggester_id", "INTEGER", false, 0));
        _columnsPosts.put("post__suggester_name", new TableInfo.Column("post__suggester_name", "TEXT", false, 0));
        _columnsPosts.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0));
        _columnsPosts.put("post__attachment_timeToRead", new TableInfo.Column("post__attachment_timeToRead", "INTEGER", false, 0));
        _columnsPosts.put("post__attachment_id", new TableInfo.Column("post__attachment_id", "INTEGER", false, 0));
        _columnsPosts.put("post__attachment_title", new TableInfo.Column("post__attachment_title", "TEXT", false, 0));
        _columnsPosts.put("post__attachment_url", new TableInfo.Column("post__attachment_url", "TEXT", false, 0));
        _columnsPosts.put("post__attachment_domain", new TableInfo.Column("post__attachment_domain", "TEXT", false, 0));
        _columnsPosts.put("post_reactions_number", new TableInfo.Column("post_reactions_number", "INTEGER", false, 0));
        _columnsPosts.put("post_reactions_reacted", new TableInfo.Column("post_reactions_reacted", "INTEGER", false, 0));
        _columnsPosts.put("post_reactions_users", new TableInfo.Column("post_reactions_users", "TEXT", false, 0));
        _columnsPosts.put("post_comments_hasCommented", new TableInfo.Column("post_comments_hasCommented", "INTEGER", false, 0));
        _columnsPosts.put("post_comments_number", new TableInfo.Column("post_comments_number", "INTEGER", false, 0));
        _columnsPosts.put("post_shares_number", new TableInfo.Column("post_shares_number", "INTEGER", false, 0));
        // No foreign keys are expected, so an existing table that declares one would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosts = new HashSet<TableInfo.Index>(2);
        _indicesPosts.add(new TableInfo.Index("index_posts_title", false, Arrays.asList("title")));
        _indicesPosts.add(new TableInfo.Index("index_posts_content", false, Arrays.asList("content")));
        final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        // If a migration left out, for example, `post_shares_number`, the read table has 44
        // columns, `equals` fails and the exception below prints both schemas for comparison.
        final TableInfo _existingPosts = TableInfo.read(_db, "posts");
        if (! _infoPosts.equals(_existingPosts)) {
          // Throwing here stops the database from opening rather than letting queries run against
          // a mismatched table.
          throw new IllegalStateException("Migration didn't properly handle posts(com.bravimex.bravimex.sdk.models.PBPost).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        // Eleven expected `user` columns; `userId` is the single primary-key column, and
        // `companyId` and `role` are the only other NOT NULL ones.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1));
        _columnsUser.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0));
        _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUser.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0));
        _columnsUser.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
        _columnsUser.put("companies", new TableInfo.Column("companies", "TEXT", false, 0));
        _columnsUser.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0));
        _columnsUser.put("user_userId", new TableInfo.Column("user_userId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(com.bravimex.bravimex.sdk.models.PBUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Both `impressions` columns are NOT NULL; `timestamp` is key position 1.
        final HashMap<String, TableInfo.Column> _columnsImpressions = new HashMap<String, TableInfo.Column>(2);
        _columnsImpressions.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 1));
        _columnsImpressions.put("postId", new TableInfo.Column("postId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImpressions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImpressions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImpressions = new TableInfo("impressions", _columnsImpressions, _foreignKeysImpressions, _indicesImpressions);
        final TableInfo _existingImpressions = TableInfo.read(_db, "impressions");
        if (! _infoImpressions.equals(_existingImpressions)) {
          throw new IllegalStateException("Migration didn't properly handle impressions(com.bravimex.bravimex.sdk.models.PostImpression).\n"
                  + " Expected:\n" + _infoImpressions + "\n"
                  + " Found:\n" + _existingImpressions);
        }
      }

      // Nothing is restored after migration; any FTS triggers removed in `onPreMigrate` would not
      // be recreated here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "88688fb5f793753f1d43521d81d07d2b", "8597f3104a1e69a7d9d51044dc70fcc9");
    // The database file name comes from the builder configuration; with a null name Android's
    // helper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper; the callback above then drives creation, upgrade
    // and opening when the database is first accessed.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; change notifications
    // therefore cover only the three listed table names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "posts","user","impressions");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, since deleting rows, checkpointing and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all tables are emptied or, if one
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `posts`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `impressions`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in `finally` so a failed delete still releases it; without
      // `setTransactionSuccessful` having run, the deletes roll back.
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main file; the cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection; it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PBPostDao postDao() {
    // Unlocked fast path; once set, the field is never reassigned, so later calls return the same
    // DAO without locking.
    if (_pBPostDao != null) {
      return _pBPostDao;
    } else {
      // Double-checked locking: a second check inside the lock keeps two threads that both saw
      // null from building two DAOs.
      synchronized(this) {
        if(_pBPostDao == null) {
          _pBPostDao = new PBPostDao_Impl(this);
        }
        return _pBPostDao;
      }
    }
  }

  @Override
  public PBUserDao userDao() {
    // Same lazy, lock-guarded single-instance pattern as `postDao`, for the user DAO.
    if (_pBUserDao != null) {
      return _pBUserDao;
    } else {
      synchronized(this) {
        if(_pBUserDao == null) {
          _pBUserDao = new PBUserDao_Impl(this);
        }
        return _pBUserDao;
      }
    }
  }

  @Override
  public PostImpressionsDao postImpressionsDao() {
    // Same lazy, lock-guarded single-instance pattern as `postDao`, for the impressions DAO; all
    // three getters lock on this database object.
    if (_postImpressionsDao != null) {
      return _postImpressionsDao;
    } else {
      synchronized(this) {
        if(_postImpressionsDao == null) {
          _postImpressionsDao = new PostImpressionsDao_Impl(this);
        }
        return _postImpressionsDao;
      }
    }
  }
}
