/*
 * Stores post objects in a SQLite table named posts through Room and turns rows back into post
 * objects with their nested parts. One RoomDatabase backs every operation. Writes bind a PBPost
 * into a reusable prepared statement and run it inside a transaction; reads build a
 * RoomSQLiteQuery and copy each cursor row into a new PBPost, matching columns by name. Nested
 * parts are flattened into prefixed columns on write: the media image, the properties with their
 * image size and suggester, the attachment, the reactions, the comments and the shares. On read,
 * each part is rebuilt only when at least one of its columns is non-null. List and structured
 * fields go through PBTypeConverters in both directions.
 */
package com.bravimex.bravimex.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravimex.bravimex.sdk.models.Comments;
import com.bravimex.bravimex.sdk.models.ImageProperties;
import com.bravimex.bravimex.sdk.models.MediaImage;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostAttachment;
import com.bravimex.bravimex.sdk.models.PostProperties;
import com.bravimex.bravimex.sdk.models.PostSuggester;
import com.bravimex.bravimex.sdk.models.Reactions;
import com.bravimex.bravimex.sdk.models.Shares;
import com.bravimex.bravimex.sdk.models.converters.PBTypeConverters;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below are declared without type arguments, so passing a PBPost to their
 * insert and handle calls raises unchecked warnings; this annotation silences them for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public final class PBPostDao_Impl implements PBPostDao {
  /**
   * Database shared by every adapter, statement and query in this class. The transactions begun on
   * it in the write methods wrap the adapter calls, so a failure part-way through a call rolls
   * back everything that call wrote.
   */
  private final RoomDatabase __db;

  /**
   * Writes one PBPost as one row of the 45-column INSERT OR REPLACE. It is shared by insert and
   * both insertAll overloads, so a change to its bind order affects all three.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPBPost;

  /**
   * Deletes by postId alone. The other fields of the post passed in play no part in choosing which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPBPost;

  /**
   * Rewrites all 45 columns of the row whose postId equals the post's id. It is used by update and
   * binds one extra placeholder for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPBPost;

  /**
   * Reusable form of the unconditional delete used by clearAll. It is acquired and released around
   * each call so the same compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Wires every adapter and shared statement to the given database. Their SQL is supplied on
   * demand through createQuery, which the shared-statement base class calls when it needs a
   * compiled statement, so the SQL text and the bind code sit side by side in each anonymous
   * class.
   */
  public PBPostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. createQuery supplies the SQL, and bind fills its 45 placeholders from one
    // PBPost in the order the column list names them.
    this.__insertionAdapterOfPBPost = new EntityInsertionAdapter<PBPost>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and the new
        // row takes its place. Inserting a post whose id is already stored therefore overwrites it
        // instead of failing. Column n in this list is filled by bind position n; for example,
        // post_thumb is the 27th column and is bound at 27.
        return "INSERT OR REPLACE INTO `posts`(`postId`,`categories`,`companyId`,`title`,`content`,`editable`,`facebook`,`linkedin`,`twitter`,`faceBookShares`,`linkedInShares`,`twitterShares`,`media`,`featured`,`isSubscribed`,`readerEnabled`,`commentsEnabled`,`reactionsEnabled`,`bookmarked`,`postDeferred`,`articles`,`groups`,`creator`,`created`,`additionalContent`,`type`,`post_thumb`,`post_medium`,`post_original`,`post__properties_width`,`post__properties_height`,`post__suggester_id`,`post__suggester_name`,`post_type`,`post__attachment_timeToRead`,`post__attachment_id`,`post__attachment_title`,`post__attachment_url`,`post__attachment_domain`,`post_reactions_number`,`post_reactions_reacted`,`post_reactions_users`,`post_comments_hasCommented`,`post_comments_number`,`post_shares_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PBPost value) {
        // postId at position 1; this is the value the delete and update statements match on in
        // their WHERE clauses.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Categories are stored in one text column. Whatever string intListToString returns is
        // stored as is, and a null result becomes SQL NULL.
        _tmp = PBTypeConverters.intListToString(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // companyId is a primitive number, so it is bound directly with no null check.
        stmt.bindLong(3, value.getCompanyId());
        // Title at 4 and content at 5 take NULL when absent. These are the two columns the search
        // query matches against.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        final int _tmp_1;
        // Booleans are stored as integers: true binds 1 and false binds 0. The read side treats
        // any non-zero value as true, and the featured and bookmark queries compare against 1,
        // which is exactly what this code writes for true.
        _tmp_1 = value.isEditable() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFacebook() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLinkedin() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isTwitter() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        // The three share flags come from getters named get…, but they return booleans and are
        // stored the same 1-or-0 way as the other flags.
        _tmp_5 = value.getFaceBookShares() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getLinkedInShares() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getTwitterShares() ? 1 : 0;
        stmt.bindLong(12, _tmp_7);
        // media is a plain text column at 13. It is separate from the three MediaImage columns
        // bound further down at 27 to 29.
        if (value.getMedia() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMedia());
        }
        final int _tmp_8;
        // featured at 14. listFeatured selects rows where this column equals 1.
        _tmp_8 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(14, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSubscribed() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isReaderEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCommentsEnabled() ? 1 : 0;
        stmt.bindLong(17, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isReactionsEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmp_12);
        final int _tmp_13;
        // bookmarked at 19. listBookmarks, listAllBookmarks and listAllBookmarksPaged select rows
        // where this column equals 1.
        _tmp_13 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(19, _tmp_13);
        final String _tmp_14;
        // postDeferred is turned into JSON text by the converter. The read side hands the stored
        // text back to jsonToPostDeferred.
        _tmp_14 = PBTypeConverters.postDeferredToJson(value.getPostDeferred());
        if (_tmp_14 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_14);
        }
        final String _tmp_15;
        // articles uses the same int-list converter as categories, so both columns share one text
        // format and one decoder.
        _tmp_15 = PBTypeConverters.intListToString(value.getArticles());
        if (_tmp_15 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_15);
        }
        final String _tmp_16;
        // groups at 22 and creator at 23 are stored as JSON text through their converters. They
        // are decoded again with jsonToGroups and jsonToUser on read.
        _tmp_16 = PBTypeConverters.groupsToJson(value.getGroups());
        if (_tmp_16 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = PBTypeConverters.userToJson(value.getCreator());
        if (_tmp_17 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_17);
        }
        // created is kept as whatever string the post holds; no date parsing or formatting happens
        // on the way in or out.
        if (value.getCreated() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreated());
        }
        if (value.getAdditionalContent() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAdditionalContent());
        }
        // type at 26 is the post's own numeric type. It is distinct from the post_type text column
        // at 34, which belongs to the attachment.
        stmt.bindLong(26, value.getType());
        // The MediaImage is flattened into post_thumb, post_medium and post_original at 27 to 29.
        // When the post has no MediaImage, all three are bound NULL, and that is also how the read
        // side recognises the image is absent.
        final MediaImage _tmpMediaImage = value.getMediaImage();
        if (_tmpMediaImage != null) {
          if (_tmpMediaImage.getThumb() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpMediaImage.getThumb());
          }
          if (_tmpMediaImage.getMedium() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpMediaImage.getMedium());
          }
          if (_tmpMediaImage.getOriginal() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpMediaImage.getOriginal());
          }
        } else {
          // Binding NULL to all three columns makes the row indistinguishable from a MediaImage
          // whose three strings are all null; both cases read back as a null MediaImage.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // PostProperties is nested two levels: image width and height go to 30 and 31, and
        // suggester id and name go to 32 and 33. Each inner object that is missing contributes
        // NULLs for its own columns only.
        final PostProperties _tmpProperties = value.getProperties();
        if (_tmpProperties != null) {
          final ImageProperties _tmpImageProperties = _tmpProperties.getImageProperties();
          if (_tmpImageProperties != null) {
            // Width and height are primitives, so a present ImageProperties always writes two
            // non-null values, and the read side is then sure to rebuild it. For example, a 0 by 0
            // size is stored as 0 and 0 and comes back as a 0 by 0 ImageProperties, not as null.
            stmt.bindLong(30, _tmpImageProperties.getWidth());
            stmt.bindLong(31, _tmpImageProperties.getHeight());
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
          // A present suggester always writes its numeric id at 32, so it survives a save and load
          // even when its name is null.
          final PostSuggester _tmpSuggester = _tmpProperties.getSuggester();
          if (_tmpSuggester != null) {
            stmt.bindLong(32, _tmpSuggester.getId());
            if (_tmpSuggester.getName() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpSuggester.getName());
            }
          } else {
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          // With no properties at all, four NULLs are written. A PostProperties that exists but
          // holds neither image properties nor a suggester writes the same four NULLs, so it is
          // read back as null properties.
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // The attachment spans 34 to 39. The outer type string goes to 34, and the inner
        // Attachment's time-to-read, id, title, url and domain go to 35 to 39.
        final PostAttachment _tmpPostAttachment = value.getPostAttachment();
        if (_tmpPostAttachment != null) {
          if (_tmpPostAttachment.getType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpPostAttachment.getType());
          }
          // When the inner Attachment is present, its two numeric fields at 35 and 36 are
          // non-null. The read side therefore rebuilds it even if title, url and domain are all
          // null.
          final PostAttachment.Attachment _tmpAttachment = _tmpPostAttachment.getAttachment();
          if (_tmpAttachment != null) {
            stmt.bindLong(35, _tmpAttachment.getTimeToRead());
            stmt.bindLong(36, _tmpAttachment.getId());
            if (_tmpAttachment.getTitle() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpAttachment.getTitle());
            }
            if (_tmpAttachment.getUrl() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpAttachment.getUrl());
            }
            if (_tmpAttachment.getDomain() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpAttachment.getDomain());
            }
          } else {
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
        } else {
          // With no attachment wrapper, 34 to 39 are all NULL, and the read side sets the post's
          // attachment to null.
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // Reactions use 40 to 42: the count, the reacted flag as 1 or 0, and the users list as
        // JSON. A present Reactions always writes a count and a flag, so it is rebuilt on read.
        final Reactions _tmpReactions = value.getReactions();
        if (_tmpReactions != null) {
          stmt.bindLong(40, _tmpReactions.getNumber());
          final int _tmp_18;
          _tmp_18 = _tmpReactions.isReacted() ? 1 : 0;
          stmt.bindLong(41, _tmp_18);
          final String _tmp_19;
          // The users list goes through usersToJson. A null result is stored as NULL, while the
          // count and flag beside it are still written.
          _tmp_19 = PBTypeConverters.usersToJson(_tmpReactions.getUsers());
          if (_tmp_19 == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmp_19);
          }
        } else {
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
        // Comments use 43 and 44. The hasCommented flag is bound first and the count second,
        // matching the column order post_comments_hasCommented, post_comments_number.
        final Comments _tmpComments = value.getComments();
        if (_tmpComments != null) {
          final int _tmp_20;
          _tmp_20 = _tmpComments.hasCommented() ? 1 : 0;
          stmt.bindLong(43, _tmp_20);
          stmt.bindLong(44, _tmpComments.getNumber());
        } else {
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // Shares occupy the last column, 45, and their count is the only value. A null Shares and
        // a stored NULL therefore map to each other one to one.
        final Shares _tmpShares = value.getShares();
        if (_tmpShares != null) {
          stmt.bindLong(45, _tmpShares.getNumber());
        } else {
          stmt.bindNull(45);
        }
      }
    };
    // Delete adapter. Only the post's id is bound, so a caller can pass a PBPost that holds
    // nothing but the id.
    this.__deletionAdapterOfPBPost = new EntityDeletionOrUpdateAdapter<PBPost>(__db) {
      @Override
      public String createQuery() {
        // If no row has the id, zero rows are affected and no error is raised.
        return "DELETE FROM `posts` WHERE `postId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PBPost value) {
        // The single placeholder receives the id. This mirrors position 1 of the insert and
        // position 46 of the update.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter. It binds the 45 column values and then the id again for the WHERE clause, 46
    // placeholders in total.
    this.__updateAdapterOfPBPost = new EntityDeletionOrUpdateAdapter<PBPost>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies the REPLACE conflict rule: if the new values clash with a uniqueness
        // constraint held by another row, that other row is removed so the update can go ahead. If
        // no row matches the id, nothing changes and no row is created, unlike with the insert
        // adapter.
        return "UPDATE OR REPLACE `posts` SET `postId` = ?,`categories` = ?,`companyId` = ?,`title` = ?,`content` = ?,`editable` = ?,`facebook` = ?,`linkedin` = ?,`twitter` = ?,`faceBookShares` = ?,`linkedInShares` = ?,`twitterShares` = ?,`media` = ?,`featured` = ?,`isSubscribed` = ?,`readerEnabled` = ?,`commentsEnabled` = ?,`reactionsEnabled` = ?,`bookmarked` = ?,`postDeferred` = ?,`articles` = ?,`groups` = ?,`creator` = ?,`created` = ?,`additionalContent` = ?,`type` = ?,`post_thumb` = ?,`post_medium` = ?,`post_original` = ?,`post__properties_width` = ?,`post__properties_height` = ?,`post__suggester_id` = ?,`post__suggester_name` = ?,`post_type` = ?,`post__attachment_timeToRead` = ?,`post__attachment_id` = ?,`post__attachment_title` = ?,`post__attachment_url` = ?,`post__attachment_domain` = ?,`post_reactions_number` = ?,`post_reactions_reacted` = ?,`post_reactions_users` = ?,`post_comments_hasCommented` = ?,`post_comments_number` = ?,`post_shares_number` = ? WHERE `postId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PBPost value) {
        // Positions 1 to 45 are bound exactly as in the insert adapter's bind. The two methods
        // must be changed together whenever a column is added, removed or reordered, or values
        // would land in the wrong columns of one statement.
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = PBTypeConverters.intListToString(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getCompanyId());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        final int _tmp_1;
        _tmp_1 = value.isEditable() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFacebook() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isLinkedin() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isTwitter() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        // Same 1-or-0 storage for the share flags as on insert, so an update that switches a flag
        // off writes 0 rather than leaving the old value.
        _tmp_5 = value.getFaceBookShares() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getLinkedInShares() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getTwitterShares() ? 1 : 0;
        stmt.bindLong(12, _tmp_7);
        if (value.getMedia() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMedia());
        }
        final int _tmp_8;
        _tmp_8 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(14, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.isSubscribed() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isReaderEnabled() ? 1 : 0;
        stmt.bindLong(16, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isCommentsEnabled() ? 1 : 0;
        stmt.bindLong(17, _tmp_11);
        final int _tmp_12;
        _tmp_12 = value.isReactionsEnabled() ? 1 : 0;
        stmt.bindLong(18, _tmp_12);
        final int _tmp_13;
        _tmp_13 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(19, _tmp_13);
        final String _tmp_14;
        // The deferred data is re-serialised on every update. If the converter returns null, the
        // stored JSON is replaced with NULL instead of being kept.
        _tmp_14 = PBTypeConverters.postDeferredToJson(value.getPostDeferred());
        if (_tmp_14 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = PBTypeConverters.intListToString(value.getArticles());
        if (_tmp_15 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = PBTypeConverters.groupsToJson(value.getGroups());
        if (_tmp_16 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = PBTypeConverters.userToJson(value.getCreator());
        if (_tmp_17 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_17);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreated());
        }
        if (value.getAdditionalContent() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAdditionalContent());
        }
        stmt.bindLong(26, value.getType());
        // Same rule as insert: an absent MediaImage writes NULL to all three columns. Updating a
        // post whose image was removed therefore clears the stored thumb, medium and original
        // values.
        final MediaImage _tmpMediaImage = value.getMediaImage();
        if (_tmpMediaImage != null) {
          if (_tmpMediaImage.getThumb() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpMediaImage.getThumb());
          }
          if (_tmpMediaImage.getMedium() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpMediaImage.getMedium());
          }
          if (_tmpMediaImage.getOriginal() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpMediaImage.getOriginal());
          }
        } else {
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // An update with null properties clears the image size and suggester columns, and a later
        // read then yields null properties for this post.
        final PostProperties _tmpProperties = value.getProperties();
        if (_tmpProperties != null) {
          final ImageProperties _tmpImageProperties = _tmpProperties.getImageProperties();
          if (_tmpImageProperties != null) {
            stmt.bindLong(30, _tmpImageProperties.getWidth());
            stmt.bindLong(31, _tmpImageProperties.getHeight());
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
          }
          final PostSuggester _tmpSuggester = _tmpProperties.getSuggester();
          if (_tmpSuggester != null) {
            stmt.bindLong(32, _tmpSuggester.getId());
            if (_tmpSuggester.getName() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpSuggester.getName());
            }
          } else {
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Clearing the attachment on the object and updating writes NULL to 34 to 39, so the next
        // read sets the post's attachment to null.
        final PostAttachment _tmpPostAttachment = value.getPostAttachment();
        if (_tmpPostAttachment != null) {
          if (_tmpPostAttachment.getType() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpPostAttachment.getType());
          }
          final PostAttachment.Attachment _tmpAttachment = _tmpPostAttachment.getAttachment();
          if (_tmpAttachment != null) {
            stmt.bindLong(35, _tmpAttachment.getTimeToRead());
            stmt.bindLong(36, _tmpAttachment.getId());
            if (_tmpAttachment.getTitle() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpAttachment.getTitle());
            }
            if (_tmpAttachment.getUrl() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpAttachment.getUrl());
            }
            if (_tmpAttachment.getDomain() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpAttachment.getDomain());
            }
          } else {
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
        } else {
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // Removing reactions on the object and updating writes NULL to all three reaction columns.
        // The next read then sets reactions to null instead of keeping the old count.
        final Reactions _tmpReactions = value.getReactions();
        if (_tmpReactions != null) {
          stmt.bindLong(40, _tmpReactions.getNumber());
          final int _tmp_18;
          _tmp_18 = _tmpReactions.isReacted() ? 1 : 0;
          stmt.bindLong(41, _tmp_18);
          final String _tmp_19;
          _tmp_19 = PBTypeConverters.usersToJson(_tmpReactions.getUsers());
          if (_tmp_19 == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmp_19);
          }
        } else {
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
        // As on insert, a missing Comments writes two NULLs, and the next read returns null
        // comments for this post.
        final Comments _tmpComments = value.getComments();
        if (_tmpComments != null) {
          final int _tmp_20;
          _tmp_20 = _tmpComments.hasCommented() ? 1 : 0;
          stmt.bindLong(43, _tmp_20);
          stmt.bindLong(44, _tmpComments.getNumber());
        } else {
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // Position 45 is the last column value; position 46, bound next, belongs to the WHERE
        // clause.
        final Shares _tmpShares = value.getShares();
        if (_tmpShares != null) {
          stmt.bindLong(45, _tmpShares.getNumber());
        } else {
          stmt.bindNull(45);
        }
        // Placeholder 46 is the WHERE postId. Because position 1 writes the same id, the key is
        // set to its current value: for a post with id 7, both 1 and 46 receive 7 and row 7 is
        // updated in place.
        stmt.bindLong(46, value.getId());
      }
    };
    // Shared statement behind clearAll; its SQL comes from createQuery below.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of posts is removed.
        return "DELETE FROM posts";
      }
    };
  }

  /**
   * Inserts or overwrites one post inside its own transaction.
   */
  @Override
  public void insert(final PBPost post) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Room also checks here that the call is not on the main thread, unless the database was built
    // to allow main-thread queries.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the post, runs the insert and then
      // releases the statement for the next caller.
      __insertionAdapterOfPBPost.insert(post);
      // Marks the transaction as successful. Without this line, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so an exception thrown while binding or inserting still ends the
      // transaction, and the unmarked transaction rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the posts of the array in one transaction: if one insert throws, the earlier ones from
   * this call are rolled back too. An empty array commits an empty transaction and changes
   * nothing.
   */
  @Override
  public void insertAll(final PBPost... posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Posts are written in array order. With OR REPLACE, a later post with the same id replaces
      // an earlier one from the same call; for example, if two posts both have id 3, the second
      // one is what ends up stored.
      __insertionAdapterOfPBPost.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List overload, with the same single-transaction rollback and the same last-one-wins result for
   * duplicate ids.
   */
  @Override
  public void insertAll(final List<PBPost> posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Posts are written in the list's iteration order, which decides which of two posts sharing
      // an id is kept.
      __insertionAdapterOfPBPost.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the post's id inside a transaction. Passing a post that is not stored
   * leaves the table unchanged.
   */
  @Override
  public void delete(final PBPost post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, runs the delete and returns the number of affected rows; this method
      // discards that count.
      __deletionAdapterOfPBPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id. Unlike insert, an id that is not stored leads
   * to no change at all.
   */
  @Override
  public void update(final PBPost post) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and returns the affected-row count; the count is not passed back to
      // the caller, so a missing row goes unnoticed here.
      __updateAdapterOfPBPost.handle(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the posts table inside a transaction.
   */
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete removes the rows and returns how many were removed; the count is
      // ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next clearAll call can reuse the same compiled
      // statement.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Reads every post once per subscription. Nothing runs until a subscriber arrives. An empty
   * table yields an empty list as the single value, not an empty Maybe, because the callable
   * always returns a non-null list.
   */
  @Override
  public Maybe<List<PBPost>> listAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM posts";
    // Zero bind arguments are reserved because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query to subscription time and runs it again on each subscription,
    // reusing the same statement object. That reuse is why the statement is not released inside
    // call.
    return Maybe.fromCallable(new Callable<List<PBPost>>() {
      @Override
      public List<PBPost> call() throws Exception {
        // Runs on the subscribing thread. Room's query path asserts it is off the main thread
        // unless main-thread queries were allowed, so subscribers should run this on a background
        // scheduler.
        Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query instead of being assumed from
          // SELECT *. The mapping therefore holds even if the table's physical column order
          // differs, and a missing column throws instead of silently reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
          final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
          final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
          final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
          final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Nested parts carry column prefixes. post_ is used for the image, attachment type,
          // reactions, comments and shares; post__properties_ and post__suggester_ for the
          // properties; and post__attachment_ for the inner attachment.
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
          // The _1 and _2 suffixes keep the suggester id and the attachment id apart from the
          // post's own postId index. The same applies to type versus post_type and title versus
          // the attachment title.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
          final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
          final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
          final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
          final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
          final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
          // Pre-sized to the cursor's row count so the list does not need to grow while it is
          // filled.
          final List<PBPost> _result = new ArrayList<PBPost>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits each row once and
          // returns false after the last one, ending the loop.
          while(_cursor.moveToNext()) {
            final PBPost _item;
            _item = new PBPost();
            final int _tmpId;
            // postId is read with getInt, matching the int id that findById binds when looking a
            // post up.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final List<Integer> _tmpCategories;
            // stringToIntList reverses intListToString from the write side, turning the stored
            // text back into the category list.
            _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
            _item.setCategories(_tmpCategories);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final boolean _tmpEditable;
            // Flags stored as 1 or 0 become booleans by comparing with 0: 1 gives true and 0 gives
            // false.
            _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
            _item.setEditable(_tmpEditable);
            final boolean _tmpFacebook;
            _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
            _item.setFacebook(_tmpFacebook);
            final boolean _tmpLinkedin;
            _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
            _item.setLinkedin(_tmpLinkedin);
            final boolean _tmpTwitter;
            _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
            _item.setTwitter(_tmpTwitter);
            final boolean _tmpFaceBookShares;
            _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
            _item.setFaceBookShares(_tmpFaceBookShares);
            final boolean _tmpLinkedInShares;
            _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
            _item.setLinkedInShares(_tmpLinkedInShares);
            final boolean _tmpTwitterShares;
            _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
            _item.setTwitterShares(_tmpTwitterShares);
            final String _tmpMedia;
            _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
            _item.setMedia(_tmpMedia);
            final boolean _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
            _item.setFeatured(_tmpFeatured);
            final boolean _tmpIsSubscribed;
            _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
            _item.setSubscribed(_tmpIsSubscribed);
            final boolean _tmpReaderEnabled;
            _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
            _item.setReaderEnabled(_tmpReaderEnabled);
            final boolean _tmpCommentsEnabled;
            _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
            _item.setCommentsEnabled(_tmpCommentsEnabled);
            final boolean _tmpReactionsEnabled;
            _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
            _item.setReactionsEnabled(_tmpReactionsEnabled);
            final boolean _tmpBookmarked;
            _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
            _item.setBookmarked(_tmpBookmarked);
            // The stored JSON text goes straight into the converter, and whatever it returns is
            // set on the post.
            _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
            final List<Integer> _tmpArticles;
            _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
            _item.setArticles(_tmpArticles);
            _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
            // groups and creator are decoded with the JSON converters that match the ones used
            // when they were written.
            _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpAdditionalContent;
            _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
            _item.setAdditionalContent(_tmpAdditionalContent);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final MediaImage _tmpMediaImage;
            // A MediaImage is created unless all three image columns are NULL. For example, thumb
            // NULL, medium "m" and original NULL give a MediaImage with only medium set. All three
            // NULL give null, the same result as a post saved without a MediaImage.
            if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
              _tmpMediaImage = new MediaImage();
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              _tmpMediaImage.setThumb(_tmpThumb);
              final String _tmpMedium;
              _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
              _tmpMediaImage.setMedium(_tmpMedium);
              final String _tmpOriginal;
              _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
              _tmpMediaImage.setOriginal(_tmpOriginal);
            }  else  {
              _tmpMediaImage = null;
            }
            _item.setMediaImage(_tmpMediaImage);
            final PostProperties _tmpProperties;
            // The outer PostProperties is created if any of its four columns is non-null. Each
            // inner object is then decided by its own columns, so properties can come back with a
            // null ImageProperties and a non-null suggester.
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProperties = new PostProperties();
              final ImageProperties _tmpImageProperties;
              // Width and height are read only when at least one of them is non-null.
              // ImageProperties is built through its two-argument constructor, width first, rather
              // than through setters.
              if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
              }  else  {
                _tmpImageProperties = null;
              }
              _tmpProperties.setImageProperties(_tmpImageProperties);
              final PostSuggester _tmpSuggester;
              // A suggester needs a non-null id or name. A suggester that was saved always stored
              // its id, so this condition holds for each saved suggester.
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpSuggester = new PostSuggester();
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                _tmpSuggester.setId(_tmpId_1);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpSuggester.setName(_tmpName);
              }  else  {
                _tmpSuggester = null;
              }
              _tmpProperties.setSuggester(_tmpSuggester);
            }  else  {
              _tmpProperties = null;
            }
            _item.setProperties(_tmpProperties);
            final PostAttachment _tmpPostAttachment;
            // The attachment wrapper is rebuilt if any of the six attachment columns, including
            // post_type, is non-null.
            if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
              _tmpPostAttachment = new PostAttachment();
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              _tmpPostAttachment.setType(_tmpType_1);
              final PostAttachment.Attachment _tmpAttachment;
              // The inner attachment depends only on columns 35 to 39. A wrapper saved with a type
              // but no inner attachment therefore comes back with its type set and its attachment
              // null.
              if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                _tmpAttachment = new PostAttachment.Attachment();
                final int _tmpTimeToRead;
                _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
                _tmpAttachment.setTimeToRead(_tmpTimeToRead);
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                _tmpAttachment.setId(_tmpId_2);
                final String _tmpTitle_1;
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                _tmpAttachment.setTitle(_tmpTitle_1);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _tmpAttachment.setUrl(_tmpUrl);
                final String _tmpDomain;
                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                _tmpAttachment.setDomain(_tmpDomain);
              }  else  {
                _tmpAttachment = null;
              }
              _tmpPostAttachment.setAttachment(_tmpAttachment);
            }  else  {
              _tmpPostAttachment = null;
            }
            _item.setPostAttachment(_tmpPostAttachment);
            final Reactions _tmpReactions;
            // Reactions are rebuilt when the count, flag or users column is non-null; the users
            // list is decoded with jsonToUsers.
            if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
              _tmpReactions = new Reactions();
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              _tmpReactions.setNumber(_tmpNumber);
              final boolean _tmpReacted;
              _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
              _tmpReactions.setReacted(_tmpReacted);
              _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
            }  else  {
              _tmpReactions = null;
            }
            _item.setReactions(_tmpReactions);
            final Comments _tmpComments;
            // Comments are rebuilt when the flag or count column is non-null, and a saved Comments
            // always stored both.
            if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
              _tmpComments = new Comments();
              final boolean _tmpHasCommented;
              _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
              _tmpComments.setHasCommented(_tmpHasCommented);
              final int _tmpNumber_1;
              _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
              _tmpComments.setNumber(_tmpNumber_1);
            }  else  {
              _tmpComments = null;
            }
            _item.setComments(_tmpComments);
            final Shares _tmpShares;
            // Shares depend on a single column. NULL gives null shares, and any stored number,
            // including 0, gives a Shares holding that number.
            if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
              _tmpShares = new Shares();
              final int _tmpNumber_2;
              _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
              _tmpShares.setNumber(_tmpNumber_2);
            }  else  {
              _tmpShares = null;
            }
            _item.setShares(_tmpShares);
            _result.add(_item);
          }
          // The finished list becomes the Maybe's single value.
          return _result;
        } finally {
          // Runs in finally, so the cursor is closed whether mapping finished or threw, for
          // example on a missing column or a converter exception.
          _cursor.close();
        }
      }

      // The statement cannot be released after one call, because the Maybe may call again on a
      // later subscription. Handing it back to Room's query pool is tied to garbage collection of
      // this callable instead.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paged access to every post for the Paging library. The factory hands out a new data source
   * each time the paging layer asks for one, for example after the previous source was
   * invalidated.
   */
  @Override
  public DataSource.Factory<Integer, PBPost> listAllPaged() {
    final String _sql = "SELECT * FROM posts";
    // Acquired once and shared by each data source this factory creates; the page queries are
    // built from its SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, PBPost>() {
      @Override
      public LimitOffsetDataSource<PBPost> create() {
        // LimitOffsetDataSource adds LIMIT and OFFSET to load each page and runs a count query for
        // the total. The table name "posts" tells it which changes invalidate the source, and
        // false keeps the count and page queries outside a transaction.
        return new LimitOffsetDataSource<PBPost>(__db, _statement, false, "posts") {
          @Override
          protected List<PBPost> convertRows(Cursor _cursor) {
            // Column positions are looked up again for each page's cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
            final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
            final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
            final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
            final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
            final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
            final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
            final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
            final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
            final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
            final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
            final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
            final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
            final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
            final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
            final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
            // Capacity equals the number of rows in this page; for a page size of 20, that is 20
            // except on a shorter final page.
            final List<PBPost> _result = new ArrayList<PBPost>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PBPost _item;
              _item = new PBPost();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final List<Integer> _tmpCategories;
              _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
              _item.setCategories(_tmpCategories);
              final int _tmpCompanyId;
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
              _item.setCompanyId(_tmpCompanyId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent);
              final boolean _tmpEditable;
              _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
              _item.setEditable(_tmpEditable);
              final boolean _tmpFacebook;
              _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
              _item.setFacebook(_tmpFacebook);
              final boolean _tmpLinkedin;
              _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
              _item.setLinkedin(_tmpLinkedin);
              final boolean _tmpTwitter;
              _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
              _item.setTwitter(_tmpTwitter);
              final boolean _tmpFaceBookShares;
              _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
              _item.setFaceBookShares(_tmpFaceBookShares);
              final boolean _tmpLinkedInShares;
              _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
              _item.setLinkedInShares(_tmpLinkedInShares);
              final boolean _tmpTwitterShares;
              _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
              _item.setTwitterShares(_tmpTwitterShares);
              final String _tmpMedia;
              _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
              _item.setMedia(_tmpMedia);
              final boolean _tmpFeatured;
              _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
              _item.setFeatured(_tmpFeatured);
              final boolean _tmpIsSubscribed;
              _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
              _item.setSubscribed(_tmpIsSubscribed);
              final boolean _tmpReaderEnabled;
              _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
              _item.setReaderEnabled(_tmpReaderEnabled);
              final boolean _tmpCommentsEnabled;
              _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
              _item.setCommentsEnabled(_tmpCommentsEnabled);
              final boolean _tmpReactionsEnabled;
              _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
              _item.setReactionsEnabled(_tmpReactionsEnabled);
              final boolean _tmpBookmarked;
              _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
              _item.setBookmarked(_tmpBookmarked);
              // Same JSON decoding as in listAll, so a post reads back the same way whether it
              // arrives through a page or a one-off query.
              _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
              final List<Integer> _tmpArticles;
              _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
              _item.setArticles(_tmpArticles);
              _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
              _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
              final String _tmpCreated;
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
              _item.setCreated(_tmpCreated);
              final String _tmpAdditionalContent;
              _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
              _item.setAdditionalContent(_tmpAdditionalContent);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _item.setType(_tmpType);
              final MediaImage _tmpMediaImage;
              if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
                _tmpMediaImage = new MediaImage();
                final String _tmpThumb;
                _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                _tmpMediaImage.setThumb(_tmpThumb);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                _tmpMediaImage.setMedium(_tmpMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                _tmpMediaImage.setOriginal(_tmpOriginal);
              }  else  {
                _tmpMediaImage = null;
              }
              _item.setMediaImage(_tmpMediaImage);
              final PostProperties _tmpProperties;
              if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpProperties = new PostProperties();
                final ImageProperties _tmpImageProperties;
                if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                  final int _tmpWidth;
                  _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                  final int _tmpHeight;
                  _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                  // Width is passed first and height second, matching the two-argument
                  // ImageProperties constructor; swapping the reads would swap the dimensions.
                  _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
                }  else  {
                  _tmpImageProperties = null;
                }
                _tmpProperties.setImageProperties(_tmpImageProperties);
                final PostSuggester _tmpSuggester;
                if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                  _tmpSuggester = new PostSuggester();
                  final int _tmpId_1;
                  _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                  _tmpSuggester.setId(_tmpId_1);
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  _tmpSuggester.setName(_tmpName);
                }  else  {
                  _tmpSuggester = null;
                }
                _tmpProperties.setSuggester(_tmpSuggester);
              }  else  {
                _tmpProperties = null;
              }
              _item.setProperties(_tmpProperties);
              final PostAttachment _tmpPostAttachment;
              if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                _tmpPostAttachment = new PostAttachment();
                final String _tmpType_1;
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                _tmpPostAttachment.setType(_tmpType_1);
                final PostAttachment.Attachment _tmpAttachment;
                if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                  _tmpAttachment = new PostAttachment.Attachment();
                  final int _tmpTimeToRead;
                  _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
                  _tmpAttachment.setTimeToRead(_tmpTimeToRead);
                  final int _tmpId_2;
                  _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                  _tmpAttachment.setId(_tmpId_2);
                  final String _tmpTitle_1;
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                  _tmpAttachment.setTitle(_tmpTitle_1);
                  final String _tmpUrl;
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  _tmpAttachment.setUrl(_tmpUrl);
                  final String _tmpDomain;
                  _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                  _tmpAttachment.setDomain(_tmpDomain);
                }  else  {
                  _tmpAttachment = null;
                }
                _tmpPostAttachment.setAttachment(_tmpAttachment);
              }  else  {
                _tmpPostAttachment = null;
              }
              _item.setPostAttachment(_tmpPostAttachment);
              final Reactions _tmpReactions;
              if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
                _tmpReactions = new Reactions();
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                _tmpReactions.setNumber(_tmpNumber);
                final boolean _tmpReacted;
                _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
                _tmpReactions.setReacted(_tmpReacted);
                _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
              }  else  {
                _tmpReactions = null;
              }
              _item.setReactions(_tmpReactions);
              final Comments _tmpComments;
              if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
                _tmpComments = new Comments();
                final boolean _tmpHasCommented;
                _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
                _tmpComments.setHasCommented(_tmpHasCommented);
                final int _tmpNumber_1;
                _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
                _tmpComments.setNumber(_tmpNumber_1);
              }  else  {
                _tmpComments = null;
              }
              _item.setComments(_tmpComments);
              final Shares _tmpShares;
              if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
                _tmpShares = new Shares();
                final int _tmpNumber_2;
                _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
                _tmpShares.setNumber(_tmpNumber_2);
              }  else  {
                _tmpShares = null;
              }
              _item.setShares(_tmpShares);
              _result.add(_item);
            }
            // One page of posts, in the order the paged query returned them.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Reads the posts whose featured flag is set, once per subscription.
   */
  @Override
  public Maybe<List<PBPost>> listFeatured() {
    // Matches rows whose featured column holds exactly 1, the value insert and update write for
    // true.
    final String _sql = "SELECT * FROM posts WHERE featured = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Deferred like listAll; each subscription reruns the query with the same statement object.
    return Maybe.fromCallable(new Callable<List<PBPost>>() {
      @Override
      public List<PBPost> call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
          final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
          final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
          final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
          final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
          final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
          final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
          final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
          final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
          final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
          // An empty list, not an empty Maybe, when no post is featured.
          final List<PBPost> _result = new ArrayList<PBPost>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PBPost _item;
            _item = new PBPost();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final List<Integer> _tmpCategories;
            _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
            _item.setCategories(_tmpCategories);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final boolean _tmpEditable;
            _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
            _item.setEditable(_tmpEditable);
            final boolean _tmpFacebook;
            _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
            _item.setFacebook(_tmpFacebook);
            final boolean _tmpLinkedin;
            _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
            _item.setLinkedin(_tmpLinkedin);
            final boolean _tmpTwitter;
            _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
            _item.setTwitter(_tmpTwitter);
            final boolean _tmpFaceBookShares;
            _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
            _item.setFaceBookShares(_tmpFaceBookShares);
            final boolean _tmpLinkedInShares;
            _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
            _item.setLinkedInShares(_tmpLinkedInShares);
            final boolean _tmpTwitterShares;
            _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
            _item.setTwitterShares(_tmpTwitterShares);
            final String _tmpMedia;
            _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
            _item.setMedia(_tmpMedia);
            final boolean _tmpFeatured;
            // For this query the flag read here is true for each returned row, since only rows
            // holding 1 are selected.
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
            _item.setFeatured(_tmpFeatured);
            final boolean _tmpIsSubscribed;
            _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
            _item.setSubscribed(_tmpIsSubscribed);
            final boolean _tmpReaderEnabled;
            _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
            _item.setReaderEnabled(_tmpReaderEnabled);
            final boolean _tmpCommentsEnabled;
            _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
            _item.setCommentsEnabled(_tmpCommentsEnabled);
            final boolean _tmpReactionsEnabled;
            _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
            _item.setReactionsEnabled(_tmpReactionsEnabled);
            final boolean _tmpBookmarked;
            _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
            _item.setBookmarked(_tmpBookmarked);
            _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
            final List<Integer> _tmpArticles;
            _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
            _item.setArticles(_tmpArticles);
            _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
            _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpAdditionalContent;
            _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
            _item.setAdditionalContent(_tmpAdditionalContent);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final MediaImage _tmpMediaImage;
            if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
              _tmpMediaImage = new MediaImage();
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              _tmpMediaImage.setThumb(_tmpThumb);
              final String _tmpMedium;
              _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
              _tmpMediaImage.setMedium(_tmpMedium);
              final String _tmpOriginal;
              _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
              _tmpMediaImage.setOriginal(_tmpOriginal);
            }  else  {
              _tmpMediaImage = null;
            }
            _item.setMediaImage(_tmpMediaImage);
            final PostProperties _tmpProperties;
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProperties = new PostProperties();
              final ImageProperties _tmpImageProperties;
              if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
              }  else  {
                _tmpImageProperties = null;
              }
              _tmpProperties.setImageProperties(_tmpImageProperties);
              final PostSuggester _tmpSuggester;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpSuggester = new PostSuggester();
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                _tmpSuggester.setId(_tmpId_1);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpSuggester.setName(_tmpName);
              }  else  {
                _tmpSuggester = null;
              }
              _tmpProperties.setSuggester(_tmpSuggester);
            }  else  {
              _tmpProperties = null;
            }
            _item.setProperties(_tmpProperties);
            final PostAttachment _tmpPostAttachment;
            if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
              _tmpPostAttachment = new PostAttachment();
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              _tmpPostAttachment.setType(_tmpType_1);
              final PostAttachment.Attachment _tmpAttachment;
              if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                _tmpAttachment = new PostAttachment.Attachment();
                final int _tmpTimeToRead;
                _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
                _tmpAttachment.setTimeToRead(_tmpTimeToRead);
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                _tmpAttachment.setId(_tmpId_2);
                final String _tmpTitle_1;
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                _tmpAttachment.setTitle(_tmpTitle_1);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _tmpAttachment.setUrl(_tmpUrl);
                final String _tmpDomain;
                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                _tmpAttachment.setDomain(_tmpDomain);
              }  else  {
                _tmpAttachment = null;
              }
              _tmpPostAttachment.setAttachment(_tmpAttachment);
            }  else  {
              _tmpPostAttachment = null;
            }
            _item.setPostAttachment(_tmpPostAttachment);
            final Reactions _tmpReactions;
            if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
              _tmpReactions = new Reactions();
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              _tmpReactions.setNumber(_tmpNumber);
              final boolean _tmpReacted;
              _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
              _tmpReactions.setReacted(_tmpReacted);
              // Reactions users decoded the same way as in the other reads; a NULL users column
              // with a stored count still gives non-null Reactions.
              _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
            }  else  {
              _tmpReactions = null;
            }
            _item.setReactions(_tmpReactions);
            final Comments _tmpComments;
            if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
              _tmpComments = new Comments();
              final boolean _tmpHasCommented;
              _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
              _tmpComments.setHasCommented(_tmpHasCommented);
              final int _tmpNumber_1;
              _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
              _tmpComments.setNumber(_tmpNumber_1);
            }  else  {
              _tmpComments = null;
            }
            _item.setComments(_tmpComments);
            final Shares _tmpShares;
            if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
              _tmpShares = new Shares();
              final int _tmpNumber_2;
              _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
              _tmpShares.setNumber(_tmpNumber_2);
            }  else  {
              _tmpShares = null;
            }
            _item.setShares(_tmpShares);
            _result.add(_item);
          }
          // The list of featured posts becomes the Maybe's single value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection for the same reason as in listAll: the callable may run
        // again on resubscription.
        _statement.release();
      }
    });
  }

  /**
   * Looks up one post by id. The Maybe emits the post, or completes with no value when no row has
   * that id.
   */
  @Override
  public Maybe<PBPost> findById(final int ID) {
    // LIMIT 1 stops the query after the first matching row.
    final String _sql = "SELECT * FROM posts WHERE postId = ? LIMIT 1";
    // One bind argument is reserved for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound here, outside the callable, so each subscription looks up the same id.
    _statement.bindLong(_argIndex, ID);
    return Maybe.fromCallable(new Callable<PBPost>() {
      @Override
      public PBPost call() throws Exception {
        Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
          final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
          final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
          final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
          final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
          final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
          final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
          final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
          final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
          final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
          final PBPost _result;
          // moveToFirst returns false on an empty cursor, which is the no-match case; otherwise it
          // positions on the single row.
          if(_cursor.moveToFirst()) {
            final PBPost _item;
            _item = new PBPost();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final List<Integer> _tmpCategories;
            _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
            _item.setCategories(_tmpCategories);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final boolean _tmpEditable;
            _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
            _item.setEditable(_tmpEditable);
            final boolean _tmpFacebook;
            _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
            _item.setFacebook(_tmpFacebook);
            final boolean _tmpLinkedin;
            _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
            _item.setLinkedin(_tmpLinkedin);
            final boolean _tmpTwitter;
            _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
            _item.setTwitter(_tmpTwitter);
            final boolean _tmpFaceBookShares;
            _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
            _item.setFaceBookShares(_tmpFaceBookShares);
            final boolean _tmpLinkedInShares;
            _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
            _item.setLinkedInShares(_tmpLinkedInShares);
            final boolean _tmpTwitterShares;
            _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
            _item.setTwitterShares(_tmpTwitterShares);
            final String _tmpMedia;
            _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
            _item.setMedia(_tmpMedia);
            final boolean _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
            _item.setFeatured(_tmpFeatured);
            final boolean _tmpIsSubscribed;
            _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
            _item.setSubscribed(_tmpIsSubscribed);
            final boolean _tmpReaderEnabled;
            _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
            _item.setReaderEnabled(_tmpReaderEnabled);
            final boolean _tmpCommentsEnabled;
            _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
            _item.setCommentsEnabled(_tmpCommentsEnabled);
            final boolean _tmpReactionsEnabled;
            _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
            _item.setReactionsEnabled(_tmpReactionsEnabled);
            final boolean _tmpBookmarked;
            _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
            _item.setBookmarked(_tmpBookmarked);
            _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
            final List<Integer> _tmpArticles;
            _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
            _item.setArticles(_tmpArticles);
            _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
            _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpAdditionalContent;
            _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
            _item.setAdditionalContent(_tmpAdditionalContent);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final MediaImage _tmpMediaImage;
            if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
              _tmpMediaImage = new MediaImage();
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              _tmpMediaImage.setThumb(_tmpThumb);
              final String _tmpMedium;
              _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
              _tmpMediaImage.setMedium(_tmpMedium);
              final String _tmpOriginal;
              _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
              _tmpMediaImage.setOriginal(_tmpOriginal);
            }  else  {
              _tmpMediaImage = null;
            }
            _item.setMediaImage(_tmpMediaImage);
            final PostProperties _tmpProperties;
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProperties = new PostProperties();
              final ImageProperties _tmpImageProperties;
              if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
              }  else  {
                _tmpImageProperties = null;
              }
              _tmpProperties.setImageProperties(_tmpImageProperties);
              final PostSuggester _tmpSuggester;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpSuggester = new PostSuggester();
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                _tmpSuggester.setId(_tmpId_1);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpSuggester.setName(_tmpName);
              }  else  {
                _tmpSuggester = null;
              }
              _tmpProperties.setSuggester(_tmpSuggester);
            }  else  {
              _tmpProperties = null;
            }
            _item.setProperties(_tmpProperties);
            final PostAttachment _tmpPostAttachment;
            if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
              _tmpPostAttachment = new PostAttachment();
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              _tmpPostAttachment.setType(_tmpType_1);
              final PostAttachment.Attachment _tmpAttachment;
              if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                _tmpAttachment = new PostAttachment.Attachment();
                final int _tmpTimeToRead;
                _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
                _tmpAttachment.setTimeToRead(_tmpTimeToRead);
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                _tmpAttachment.setId(_tmpId_2);
                final String _tmpTitle_1;
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                _tmpAttachment.setTitle(_tmpTitle_1);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _tmpAttachment.setUrl(_tmpUrl);
                final String _tmpDomain;
                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                _tmpAttachment.setDomain(_tmpDomain);
              }  else  {
                _tmpAttachment = null;
              }
              _tmpPostAttachment.setAttachment(_tmpAttachment);
            }  else  {
              _tmpPostAttachment = null;
            }
            _item.setPostAttachment(_tmpPostAttachment);
            final Reactions _tmpReactions;
            if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
              _tmpReactions = new Reactions();
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              _tmpReactions.setNumber(_tmpNumber);
              final boolean _tmpReacted;
              _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
              _tmpReactions.setReacted(_tmpReacted);
              _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
            }  else  {
              _tmpReactions = null;
            }
            _item.setReactions(_tmpReactions);
            final Comments _tmpComments;
            if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
              _tmpComments = new Comments();
              final boolean _tmpHasCommented;
              _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
              _tmpComments.setHasCommented(_tmpHasCommented);
              final int _tmpNumber_1;
              _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
              _tmpComments.setNumber(_tmpNumber_1);
            }  else  {
              _tmpComments = null;
            }
            _item.setComments(_tmpComments);
            final Shares _tmpShares;
            if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
              _tmpShares = new Shares();
              final int _tmpNumber_2;
              _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
              _tmpShares.setNumber(_tmpNumber_2);
            }  else  {
              _tmpShares = null;
            }
            _item.setShares(_tmpShares);
            // The one mapped post becomes the result.
            _result = _item;
          } else {
            // Returning null makes the Maybe complete without a value instead of signalling an
            // error, so callers handle a missing post in onComplete.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally whether or not a row was found.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection; the bound id stays in the statement for any later
        // subscription.
        _statement.release();
      }
    });
  }

  /**
   * Synchronous lookup: runs on the caller's thread and returns the post, or null when the id is
   * not stored.
   */
  @Override
  public PBPost findByIdDirect(final int ID) {
    final String _sql = "SELECT * FROM posts WHERE postId = ? LIMIT 1";
    // One argument, the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    // Room's check that this blocking read is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately. Room's main-thread check applies here unless the database allows
    // main-thread queries.
    Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
      final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
      final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
      final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
      final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
      final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
      final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
      final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
      final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
      final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
      final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
      final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
      final PBPost _result;
      if(_cursor.moveToFirst()) {
        final PBPost _item;
        _item = new PBPost();
        final int _tmpId;
        // The id read back equals the ID argument, since the WHERE clause matched on it.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final List<Integer> _tmpCategories;
        _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
        _item.setCategories(_tmpCategories);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final boolean _tmpEditable;
        _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
        _item.setEditable(_tmpEditable);
        final boolean _tmpFacebook;
        _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
        _item.setFacebook(_tmpFacebook);
        final boolean _tmpLinkedin;
        _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
        _item.setLinkedin(_tmpLinkedin);
        final boolean _tmpTwitter;
        _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
        _item.setTwitter(_tmpTwitter);
        final boolean _tmpFaceBookShares;
        _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
        _item.setFaceBookShares(_tmpFaceBookShares);
        final boolean _tmpLinkedInShares;
        _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
        _item.setLinkedInShares(_tmpLinkedInShares);
        final boolean _tmpTwitterShares;
        _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
        _item.setTwitterShares(_tmpTwitterShares);
        final String _tmpMedia;
        _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
        _item.setMedia(_tmpMedia);
        final boolean _tmpFeatured;
        _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsSubscribed;
        _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
        _item.setSubscribed(_tmpIsSubscribed);
        final boolean _tmpReaderEnabled;
        _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
        _item.setReaderEnabled(_tmpReaderEnabled);
        final boolean _tmpCommentsEnabled;
        _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
        _item.setCommentsEnabled(_tmpCommentsEnabled);
        final boolean _tmpReactionsEnabled;
        _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
        _item.setReactionsEnabled(_tmpReactionsEnabled);
        final boolean _tmpBookmarked;
        _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
        _item.setBookmarked(_tmpBookmarked);
        _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
        final List<Integer> _tmpArticles;
        _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
        _item.setArticles(_tmpArticles);
        _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
        _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(_tmpCreated);
        final String _tmpAdditionalContent;
        _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
        _item.setAdditionalContent(_tmpAdditionalContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final MediaImage _tmpMediaImage;
        if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
          _tmpMediaImage = new MediaImage();
          final String _tmpThumb;
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
          _tmpMediaImage.setThumb(_tmpThumb);
          final String _tmpMedium;
          _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
          _tmpMediaImage.setMedium(_tmpMedium);
          final String _tmpOriginal;
          _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
          _tmpMediaImage.setOriginal(_tmpOriginal);
        }  else  {
          _tmpMediaImage = null;
        }
        _item.setMediaImage(_tmpMediaImage);
        final PostProperties _tmpProperties;
        if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
          _tmpProperties = new PostProperties();
          final ImageProperties _tmpImageProperties;
          if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
          }  else  {
            _tmpImageProperties = null;
          }
          _tmpProperties.setImageProperties(_tmpImageProperties);
          final PostSuggester _tmpSuggester;
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
            _tmpSuggester = new PostSuggester();
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            _tmpSuggester.setId(_tmpId_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpSuggester.setName(_tmpName);
          }  else  {
            _tmpSuggester = null;
          }
          _tmpProperties.setSuggester(_tmpSuggester);
        }  else  {
          _tmpProperties = null;
        }
        _item.setProperties(_tmpProperties);
        final PostAttachment _tmpPostAttachment;
        if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
          _tmpPostAttachment = new PostAttachment();
          final String _tmpType_1;
          _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
          _tmpPostAttachment.setType(_tmpType_1);
          final PostAttachment.Attachment _tmpAttachment;
          if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
            _tmpAttachment = new PostAttachment.Attachment();
            final int _tmpTimeToRead;
            _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
            _tmpAttachment.setTimeToRead(_tmpTimeToRead);
            final int _tmpId_2;
            _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
            _tmpAttachment.setId(_tmpId_2);
            final String _tmpTitle_1;
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            _tmpAttachment.setTitle(_tmpTitle_1);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _tmpAttachment.setUrl(_tmpUrl);
            final String _tmpDomain;
            _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            _tmpAttachment.setDomain(_tmpDomain);
          }  else  {
            _tmpAttachment = null;
          }
          _tmpPostAttachment.setAttachment(_tmpAttachment);
        }  else  {
          _tmpPostAttachment = null;
        }
        _item.setPostAttachment(_tmpPostAttachment);
        final Reactions _tmpReactions;
        if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
          _tmpReactions = new Reactions();
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          _tmpReactions.setNumber(_tmpNumber);
          final boolean _tmpReacted;
          _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
          _tmpReactions.setReacted(_tmpReacted);
          _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
        }  else  {
          _tmpReactions = null;
        }
        _item.setReactions(_tmpReactions);
        final Comments _tmpComments;
        if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
          _tmpComments = new Comments();
          final boolean _tmpHasCommented;
          _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
          _tmpComments.setHasCommented(_tmpHasCommented);
          final int _tmpNumber_1;
          _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
          _tmpComments.setNumber(_tmpNumber_1);
        }  else  {
          _tmpComments = null;
        }
        _item.setComments(_tmpComments);
        final Shares _tmpShares;
        if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
          _tmpShares = new Shares();
          final int _tmpNumber_2;
          _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
          _tmpShares.setNumber(_tmpNumber_2);
        }  else  {
          _tmpShares = null;
        }
        _item.setShares(_tmpShares);
        // The mapped row becomes the return value.
        _result = _item;
      } else {
        // No row with that id gives null, which callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement both happen in finally, so they also run
      // when mapping throws.
      _cursor.close();
      // Safe to release at once, because this statement is used for exactly one query here.
      _statement.release();
    }
  }

  /**
   * Streams the posts whose title or content matches the pattern and emits a fresh list whenever
   * the posts table changes.
   */
  @Override
  public Flowable<List<PBPost>> search(final String query) {
    // The pattern is used as given; no wildcards are added. "news" matches only a title or content
    // equal to "news", ignoring ASCII case as SQLite's LIKE does by default, while "%news%"
    // matches it anywhere in the text.
    final String _sql = "SELECT * FROM posts WHERE title LIKE ? OR content LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null query is bound as NULL. LIKE NULL is never true, so the result is an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The same value goes to the second placeholder, so title and content are tested against one
    // pattern.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // createFlowable runs the callable on subscription and again each time Room reports a change
    // to posts, for example after an insert or clearAll. false keeps each run outside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"posts"}, new Callable<List<PBPost>>() {
      @Override
      public List<PBPost> call() throws Exception {
        // Each rerun queries with the same bound statement, so the pattern stays fixed for the
        // life of the Flowable.
        Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
          final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
          final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
          final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
          final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
          final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
          final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
          final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
          final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
          final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
          // A new list is built for each emission, so earlier emissions are not modified by later
          // ones.
          final List<PBPost> _result = new ArrayList<PBPost>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PBPost _item;
            _item = new PBPost();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final List<Integer> _tmpCategories;
            _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
            _item.setCategories(_tmpCategories);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpTitle;
            // Title and content come back as stored, the same values the LIKE pattern was tested
            // against.
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final boolean _tmpEditable;
            _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
            _item.setEditable(_tmpEditable);
            final boolean _tmpFacebook;
            _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
            _item.setFacebook(_tmpFacebook);
            final boolean _tmpLinkedin;
            _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
            _item.setLinkedin(_tmpLinkedin);
            final boolean _tmpTwitter;
            _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
            _item.setTwitter(_tmpTwitter);
            final boolean _tmpFaceBookShares;
            _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
            _item.setFaceBookShares(_tmpFaceBookShares);
            final boolean _tmpLinkedInShares;
            _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
            _item.setLinkedInShares(_tmpLinkedInShares);
            final boolean _tmpTwitterShares;
            _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
            _item.setTwitterShares(_tmpTwitterShares);
            final String _tmpMedia;
            _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
            _item.setMedia(_tmpMedia);
            final boolean _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
            _item.setFeatured(_tmpFeatured);
            final boolean _tmpIsSubscribed;
            _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
            _item.setSubscribed(_tmpIsSubscribed);
            final boolean _tmpReaderEnabled;
            _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
            _item.setReaderEnabled(_tmpReaderEnabled);
            final boolean _tmpCommentsEnabled;
            _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
            _item.setCommentsEnabled(_tmpCommentsEnabled);
            final boolean _tmpReactionsEnabled;
            _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
            _item.setReactionsEnabled(_tmpReactionsEnabled);
            final boolean _tmpBookmarked;
            _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
            _item.setBookmarked(_tmpBookmarked);
            _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
            final List<Integer> _tmpArticles;
            _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
            _item.setArticles(_tmpArticles);
            _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
            _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpAdditionalContent;
            _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
            _item.setAdditionalContent(_tmpAdditionalContent);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final MediaImage _tmpMediaImage;
            if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
              _tmpMediaImage = new MediaImage();
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              _tmpMediaImage.setThumb(_tmpThumb);
              final String _tmpMedium;
              _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
              _tmpMediaImage.setMedium(_tmpMedium);
              final String _tmpOriginal;
              _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
              _tmpMediaImage.setOriginal(_tmpOriginal);
            }  else  {
              _tmpMediaImage = null;
            }
            _item.setMediaImage(_tmpMediaImage);
            final PostProperties _tmpProperties;
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProperties = new PostProperties();
              final ImageProperties _tmpImageProperties;
              if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
              }  else  {
                _tmpImageProperties = null;
              }
              _tmpProperties.setImageProperties(_tmpImageProperties);
              final PostSuggester _tmpSuggester;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpSuggester = new PostSuggester();
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                _tmpSuggester.setId(_tmpId_1);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpSuggester.setName(_tmpName);
              }  else  {
                _tmpSuggester = null;
              }
              _tmpProperties.setSuggester(_tmpSuggester);
            }  else  {
              _tmpProperties = null;
            }
            _item.setProperties(_tmpProperties);
            final PostAttachment _tmpPostAttachment;
            if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
              _tmpPostAttachment = new PostAttachment();
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              _tmpPostAttachment.setType(_tmpType_1);
              final PostAttachment.Attachment _tmpAttachment;
              if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                _tmpAttachment = new PostAttachment.Attachment();
                final int _tmpTimeToRead;
                _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
                _tmpAttachment.setTimeToRead(_tmpTimeToRead);
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                _tmpAttachment.setId(_tmpId_2);
                final String _tmpTitle_1;
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                _tmpAttachment.setTitle(_tmpTitle_1);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _tmpAttachment.setUrl(_tmpUrl);
                final String _tmpDomain;
                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                _tmpAttachment.setDomain(_tmpDomain);
              }  else  {
                _tmpAttachment = null;
              }
              _tmpPostAttachment.setAttachment(_tmpAttachment);
            }  else  {
              _tmpPostAttachment = null;
            }
            _item.setPostAttachment(_tmpPostAttachment);
            final Reactions _tmpReactions;
            if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
              _tmpReactions = new Reactions();
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              _tmpReactions.setNumber(_tmpNumber);
              final boolean _tmpReacted;
              _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
              _tmpReactions.setReacted(_tmpReacted);
              _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
            }  else  {
              _tmpReactions = null;
            }
            _item.setReactions(_tmpReactions);
            final Comments _tmpComments;
            if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
              _tmpComments = new Comments();
              final boolean _tmpHasCommented;
              _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
              _tmpComments.setHasCommented(_tmpHasCommented);
              final int _tmpNumber_1;
              _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
              _tmpComments.setNumber(_tmpNumber_1);
            }  else  {
              _tmpComments = null;
            }
            _item.setComments(_tmpComments);
            final Shares _tmpShares;
            if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
              _tmpShares = new Shares();
              final int _tmpNumber_2;
              _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
              _tmpShares.setNumber(_tmpNumber_2);
            }  else  {
              _tmpShares = null;
            }
            _item.setShares(_tmpShares);
            _result.add(_item);
          }
          // Emitted as the Flowable's next item.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection of the callable, which may run many times while the
        // Flowable is subscribed.
        _statement.release();
      }
    });
  }

  /**
   * Reads bookmarked posts once per subscription; an empty list is emitted when there are none.
   */
  @Override
  public Maybe<List<PBPost>> listBookmarks() {
    // Selects rows whose bookmarked column holds 1, the value written for true.
    final String _sql = "SELECT * FROM posts WHERE bookmarked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<PBPost>>() {
      @Override
      public List<PBPost> call() throws Exception {
        // Same deferred query path as the other Maybe reads; it runs on the subscribing thread.
        Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
          final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
          final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
          final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
          final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
          final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
          final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
          final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
          final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
          final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
          final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
          final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
          final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
          final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
          final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
          final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
          final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
          final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
          // Pre-sized to the number of bookmarked rows the cursor reports.
          final List<PBPost> _result = new ArrayList<PBPost>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PBPost _item;
            _item = new PBPost();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final List<Integer> _tmpCategories;
            _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
            _item.setCategories(_tmpCategories);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final boolean _tmpEditable;
            _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
            _item.setEditable(_tmpEditable);
            final boolean _tmpFacebook;
            _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
            _item.setFacebook(_tmpFacebook);
            final boolean _tmpLinkedin;
            _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
            _item.setLinkedin(_tmpLinkedin);
            final boolean _tmpTwitter;
            _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
            _item.setTwitter(_tmpTwitter);
            final boolean _tmpFaceBookShares;
            _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
            _item.setFaceBookShares(_tmpFaceBookShares);
            final boolean _tmpLinkedInShares;
            _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
            _item.setLinkedInShares(_tmpLinkedInShares);
            final boolean _tmpTwitterShares;
            _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
            _item.setTwitterShares(_tmpTwitterShares);
            final String _tmpMedia;
            _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
            _item.setMedia(_tmpMedia);
            final boolean _tmpFeatured;
            _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
            _item.setFeatured(_tmpFeatured);
            final boolean _tmpIsSubscribed;
            _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
            _item.setSubscribed(_tmpIsSubscribed);
            final boolean _tmpReaderEnabled;
            _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
            _item.setReaderEnabled(_tmpReaderEnabled);
            final boolean _tmpCommentsEnabled;
            _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
            _item.setCommentsEnabled(_tmpCommentsEnabled);
            final boolean _tmpReactionsEnabled;
            _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
            _item.setReactionsEnabled(_tmpReactionsEnabled);
            final boolean _tmpBookmarked;
            // Always true for rows returned here, since the WHERE clause keeps only rows holding
            // 1.
            _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
            _item.setBookmarked(_tmpBookmarked);
            _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
            final List<Integer> _tmpArticles;
            _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
            _item.setArticles(_tmpArticles);
            _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
            _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpAdditionalContent;
            _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
            _item.setAdditionalContent(_tmpAdditionalContent);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final MediaImage _tmpMediaImage;
            if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
              _tmpMediaImage = new MediaImage();
              final String _tmpThumb;
              _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
              _tmpMediaImage.setThumb(_tmpThumb);
              final String _tmpMedium;
              _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
              _tmpMediaImage.setMedium(_tmpMedium);
              final String _tmpOriginal;
              _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
              _tmpMediaImage.setOriginal(_tmpOriginal);
            }  else  {
              _tmpMediaImage = null;
            }
            _item.setMediaImage(_tmpMediaImage);
            final PostProperties _tmpProperties;
            if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
              _tmpProperties = new PostProperties();
              final ImageProperties _tmpImageProperties;
              if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
              }  else  {
                _tmpImageProperties = null;
              }
              _tmpProperties.setImageProperties(_tmpImageProperties);
              final PostSuggester _tmpSuggester;
              if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpSuggester = new PostSuggester();
                final int _tmpId_1;
                _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                _tmpSuggester.setId(_tmpId_1);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _tmpSuggester.setName(_tmpName);
              }  else  {
                _tmpSuggester = null;
              }
              _tmpProperties.setSuggester(_tmpSuggester);
            }  else  {
              _tmpProperties = null;
            }
            _item.setProperties(_tmpProperties);
            final PostAttachment _tmpPostAttachment;
            if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
              _tmpPostAttachment = new PostAttachment();
              final String _tmpType_1;
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
              _tmpPostAttachment.setType(_tmpType_1);
              final PostAttachment.Attachment _tmpAttachment;
              if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                _tmpAttachment = new PostAttachment.Attachment();
                final int _tmpTimeToRead;
                _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
                _tmpAttachment.setTimeToRead(_tmpTimeToRead);
                final int _tmpId_2;
                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                _tmpAttachment.setId(_tmpId_2);
                final String _tmpTitle_1;
                _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                _tmpAttachment.setTitle(_tmpTitle_1);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _tmpAttachment.setUrl(_tmpUrl);
                final String _tmpDomain;
                _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                _tmpAttachment.setDomain(_tmpDomain);
              }  else  {
                _tmpAttachment = null;
              }
              _tmpPostAttachment.setAttachment(_tmpAttachment);
            }  else  {
              _tmpPostAttachment = null;
            }
            _item.setPostAttachment(_tmpPostAttachment);
            final Reactions _tmpReactions;
            if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
              _tmpReactions = new Reactions();
              final int _tmpNumber;
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
              _tmpReactions.setNumber(_tmpNumber);
              final boolean _tmpReacted;
              _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
              _tmpReactions.setReacted(_tmpReacted);
              _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
            }  else  {
              _tmpReactions = null;
            }
            _item.setReactions(_tmpReactions);
            final Comments _tmpComments;
            if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
              _tmpComments = new Comments();
              final boolean _tmpHasCommented;
              _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
              _tmpComments.setHasCommented(_tmpHasCommented);
              final int _tmpNumber_1;
              _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
              _tmpComments.setNumber(_tmpNumber_1);
            }  else  {
              _tmpComments = null;
            }
            _item.setComments(_tmpComments);
            final Shares _tmpShares;
            if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
              _tmpShares = new Shares();
              final int _tmpNumber_2;
              _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
              _tmpShares.setNumber(_tmpNumber_2);
            }  else  {
              _tmpShares = null;
            }
            _item.setShares(_tmpShares);
            _result.add(_item);
          }
          // The bookmarked posts become the Maybe's single value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection, as the callable may run again on resubscription.
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of the bookmark read. It returns the list directly on the caller's thread,
   * and the list is empty when nothing is bookmarked.
   */
  @Override
  public List<PBPost> listAllBookmarks() {
    final String _sql = "SELECT * FROM posts WHERE bookmarked = 1";
    // Zero bind arguments; the bookmark filter is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs at once, under Room's main-thread check unless main-thread queries are allowed.
    Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
      final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
      final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
      final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
      final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
      final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
      final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
      final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
      final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
      final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
      final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
      final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
      final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
      final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
      final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
      final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
      final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
      // Capacity taken from the cursor's row count.
      final List<PBPost> _result = new ArrayList<PBPost>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PBPost _item;
        _item = new PBPost();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final List<Integer> _tmpCategories;
        _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
        _item.setCategories(_tmpCategories);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        _item.setCompanyId(_tmpCompanyId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final boolean _tmpEditable;
        _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
        _item.setEditable(_tmpEditable);
        final boolean _tmpFacebook;
        _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
        _item.setFacebook(_tmpFacebook);
        final boolean _tmpLinkedin;
        _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
        _item.setLinkedin(_tmpLinkedin);
        final boolean _tmpTwitter;
        _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
        _item.setTwitter(_tmpTwitter);
        final boolean _tmpFaceBookShares;
        _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
        _item.setFaceBookShares(_tmpFaceBookShares);
        final boolean _tmpLinkedInShares;
        _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
        _item.setLinkedInShares(_tmpLinkedInShares);
        final boolean _tmpTwitterShares;
        _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
        _item.setTwitterShares(_tmpTwitterShares);
        final String _tmpMedia;
        _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
        _item.setMedia(_tmpMedia);
        final boolean _tmpFeatured;
        _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
        _item.setFeatured(_tmpFeatured);
        final boolean _tmpIsSubscribed;
        _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
        _item.setSubscribed(_tmpIsSubscribed);
        final boolean _tmpReaderEnabled;
        _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
        _item.setReaderEnabled(_tmpReaderEnabled);
        final boolean _tmpCommentsEnabled;
        _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
        _item.setCommentsEnabled(_tmpCommentsEnabled);
        final boolean _tmpReactionsEnabled;
        _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
        _item.setReactionsEnabled(_tmpReactionsEnabled);
        final boolean _tmpBookmarked;
        _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
        _item.setBookmarked(_tmpBookmarked);
        _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
        final List<Integer> _tmpArticles;
        _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
        _item.setArticles(_tmpArticles);
        _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
        _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
        final String _tmpCreated;
        _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        _item.setCreated(_tmpCreated);
        final String _tmpAdditionalContent;
        _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
        _item.setAdditionalContent(_tmpAdditionalContent);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final MediaImage _tmpMediaImage;
        if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
          _tmpMediaImage = new MediaImage();
          final String _tmpThumb;
          _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
          _tmpMediaImage.setThumb(_tmpThumb);
          final String _tmpMedium;
          _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
          _tmpMediaImage.setMedium(_tmpMedium);
          final String _tmpOriginal;
          _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
          _tmpMediaImage.setOriginal(_tmpOriginal);
        }  else  {
          _tmpMediaImage = null;
        }
        _item.setMediaImage(_tmpMediaImage);
        final PostProperties _tmpProperties;
        if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
          _tmpProperties = new PostProperties();
          final ImageProperties _tmpImageProperties;
          if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
          }  else  {
            _tmpImageProperties = null;
          }
          _tmpProperties.setImageProperties(_tmpImageProperties);
          final PostSuggester _tmpSuggester;
          if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
            _tmpSuggester = new PostSuggester();
            final int _tmpId_1;
            _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
            _tmpSuggester.setId(_tmpId_1);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpSuggester.setName(_tmpName);
          }  else  {
            _tmpSuggester = null;
          }
          _tmpProperties.setSuggester(_tmpSuggester);
        }  else  {
          _tmpProperties = null;
        }
        _item.setProperties(_tmpProperties);
        final PostAttachment _tmpPostAttachment;
        if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
          _tmpPostAttachment = new PostAttachment();
          final String _tmpType_1;
          _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
          _tmpPostAttachment.setType(_tmpType_1);
          final PostAttachment.Attachment _tmpAttachment;
          if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
            _tmpAttachment = new PostAttachment.Attachment();
            final int _tmpTimeToRead;
            _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
            _tmpAttachment.setTimeToRead(_tmpTimeToRead);
            final int _tmpId_2;
            _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
            _tmpAttachment.setId(_tmpId_2);
            final String _tmpTitle_1;
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            _tmpAttachment.setTitle(_tmpTitle_1);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _tmpAttachment.setUrl(_tmpUrl);
            final String _tmpDomain;
            _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
            _tmpAttachment.setDomain(_tmpDomain);
          }  else  {
            _tmpAttachment = null;
          }
          _tmpPostAttachment.setAttachment(_tmpAttachment);
        }  else  {
          _tmpPostAttachment = null;
        }
        _item.setPostAttachment(_tmpPostAttachment);
        final Reactions _tmpReactions;
        if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
          _tmpReactions = new Reactions();
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          _tmpReactions.setNumber(_tmpNumber);
          final boolean _tmpReacted;
          _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
          _tmpReactions.setReacted(_tmpReacted);
          _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
        }  else  {
          _tmpReactions = null;
        }
        _item.setReactions(_tmpReactions);
        final Comments _tmpComments;
        if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
          _tmpComments = new Comments();
          final boolean _tmpHasCommented;
          _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
          _tmpComments.setHasCommented(_tmpHasCommented);
          final int _tmpNumber_1;
          _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
          _tmpComments.setNumber(_tmpNumber_1);
        }  else  {
          _tmpComments = null;
        }
        _item.setComments(_tmpComments);
        final Shares _tmpShares;
        if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
          _tmpShares = new Shares();
          final int _tmpNumber_2;
          _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
          _tmpShares.setNumber(_tmpNumber_2);
        }  else  {
          _tmpShares = null;
        }
        _item.setShares(_tmpShares);
        _result.add(_item);
      }
      // The finished list is returned after the finally block closes the cursor and releases the
      // statement.
      return _result;
    } finally {
      // The cursor is closed even if mapping a row throws.
      _cursor.close();
      // The statement is used once, so it goes back to Room's pool right after the query.
      _statement.release();
    }
  }

  /**
   * Paged access to bookmarked posts. After an update changes a bookmark flag, the table change
   * invalidates the current source and the paging layer requests a new one from this factory.
   */
  @Override
  public DataSource.Factory<Integer, PBPost> listAllBookmarksPaged() {
    final String _sql = "SELECT * FROM posts WHERE bookmarked = 1";
    // Acquired once and shared by each data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, PBPost>() {
      @Override
      public LimitOffsetDataSource<PBPost> create() {
        // Pages are loaded with LIMIT and OFFSET over the bookmark query. Changes to posts
        // invalidate the source, and false keeps the page and count queries outside a transaction.
        return new LimitOffsetDataSource<PBPost>(__db, _statement, false, "posts") {
          @Override
          protected List<PBPost> convertRows(Cursor _cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
            final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
            final int _cursorIndexOfFaceBookShares = CursorUtil.getColumnIndexOrThrow(_cursor, "faceBookShares");
            final int _cursorIndexOfLinkedInShares = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedInShares");
            final int _cursorIndexOfTwitterShares = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterShares");
            final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
            final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
            final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
            final int _cursorIndexOfReaderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "readerEnabled");
            final int _cursorIndexOfCommentsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsEnabled");
            final int _cursorIndexOfReactionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionsEnabled");
            final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
            final int _cursorIndexOfPostDeferred = CursorUtil.getColumnIndexOrThrow(_cursor, "postDeferred");
            final int _cursorIndexOfArticles = CursorUtil.getColumnIndexOrThrow(_cursor, "articles");
            final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
            final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfAdditionalContent = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalContent");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "post_thumb");
            final int _cursorIndexOfMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "post_medium");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "post_original");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "post__properties_height");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "post__suggester_name");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
            final int _cursorIndexOfTimeToRead = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_timeToRead");
            final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_id");
            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_title");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_url");
            final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "post__attachment_domain");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_number");
            final int _cursorIndexOfReacted = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_reacted");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "post_reactions_users");
            final int _cursorIndexOfHasCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_hasCommented");
            final int _cursorIndexOfNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_comments_number");
            final int _cursorIndexOfNumber_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "post_shares_number");
            // Sized to the rows in this page of bookmarks.
            final List<PBPost> _result = new ArrayList<PBPost>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PBPost _item;
              _item = new PBPost();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final List<Integer> _tmpCategories;
              _tmpCategories = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfCategories));
              _item.setCategories(_tmpCategories);
              final int _tmpCompanyId;
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
              _item.setCompanyId(_tmpCompanyId);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              _item.setTitle(_tmpTitle);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              _item.setContent(_tmpContent);
              final boolean _tmpEditable;
              _tmpEditable = _cursor.getInt(_cursorIndexOfEditable) != 0;
              _item.setEditable(_tmpEditable);
              final boolean _tmpFacebook;
              _tmpFacebook = _cursor.getInt(_cursorIndexOfFacebook) != 0;
              _item.setFacebook(_tmpFacebook);
              final boolean _tmpLinkedin;
              _tmpLinkedin = _cursor.getInt(_cursorIndexOfLinkedin) != 0;
              _item.setLinkedin(_tmpLinkedin);
              final boolean _tmpTwitter;
              _tmpTwitter = _cursor.getInt(_cursorIndexOfTwitter) != 0;
              _item.setTwitter(_tmpTwitter);
              final boolean _tmpFaceBookShares;
              _tmpFaceBookShares = _cursor.getInt(_cursorIndexOfFaceBookShares) != 0;
              _item.setFaceBookShares(_tmpFaceBookShares);
              final boolean _tmpLinkedInShares;
              _tmpLinkedInShares = _cursor.getInt(_cursorIndexOfLinkedInShares) != 0;
              _item.setLinkedInShares(_tmpLinkedInShares);
              final boolean _tmpTwitterShares;
              _tmpTwitterShares = _cursor.getInt(_cursorIndexOfTwitterShares) != 0;
              _item.setTwitterShares(_tmpTwitterShares);
              final String _tmpMedia;
              _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
              _item.setMedia(_tmpMedia);
              final boolean _tmpFeatured;
              _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
              _item.setFeatured(_tmpFeatured);
              final boolean _tmpIsSubscribed;
              _tmpIsSubscribed = _cursor.getInt(_cursorIndexOfSubscribed) != 0;
              _item.setSubscribed(_tmpIsSubscribed);
              final boolean _tmpReaderEnabled;
              _tmpReaderEnabled = _cursor.getInt(_cursorIndexOfReaderEnabled) != 0;
              _item.setReaderEnabled(_tmpReaderEnabled);
              final boolean _tmpCommentsEnabled;
              _tmpCommentsEnabled = _cursor.getInt(_cursorIndexOfCommentsEnabled) != 0;
              _item.setCommentsEnabled(_tmpCommentsEnabled);
              final boolean _tmpReactionsEnabled;
              _tmpReactionsEnabled = _cursor.getInt(_cursorIndexOfReactionsEnabled) != 0;
              _item.setReactionsEnabled(_tmpReactionsEnabled);
              final boolean _tmpBookmarked;
              _tmpBookmarked = _cursor.getInt(_cursorIndexOfBookmarked) != 0;
              // True for each row on these pages, because the query keeps only bookmarked rows.
              _item.setBookmarked(_tmpBookmarked);
              _item.setPostDeferred(PBTypeConverters.jsonToPostDeferred(_cursor.getString(_cursorIndexOfPostDeferred)));
              final List<Integer> _tmpArticles;
              _tmpArticles = PBTypeConverters.stringToIntList(_cursor.getString(_cursorIndexOfArticles));
              _item.setArticles(_tmpArticles);
              _item.setGroups(PBTypeConverters.jsonToGroups(_cursor.getString(_cursorIndexOfGroups)));
              _item.setCreator(PBTypeConverters.jsonToUser(_cursor.getString(_cursorIndexOfCreator)));
              final String _tmpCreated;
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
              _item.setCreated(_tmpCreated);
              final String _tmpAdditionalContent;
              _tmpAdditionalContent = _cursor.getString(_cursorIndexOfAdditionalContent);
              _item.setAdditionalContent(_tmpAdditionalContent);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              _item.setType(_tmpType);
              final MediaImage _tmpMediaImage;
              if (! (_cursor.isNull(_cursorIndexOfThumb) && _cursor.isNull(_cursorIndexOfMedium) && _cursor.isNull(_cursorIndexOfOriginal))) {
                _tmpMediaImage = new MediaImage();
                final String _tmpThumb;
                _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                _tmpMediaImage.setThumb(_tmpThumb);
                final String _tmpMedium;
                _tmpMedium = _cursor.getString(_cursorIndexOfMedium);
                _tmpMediaImage.setMedium(_tmpMedium);
                final String _tmpOriginal;
                _tmpOriginal = _cursor.getString(_cursorIndexOfOriginal);
                _tmpMediaImage.setOriginal(_tmpOriginal);
              }  else  {
                _tmpMediaImage = null;
              }
              _item.setMediaImage(_tmpMediaImage);
              final PostProperties _tmpProperties;
              if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                _tmpProperties = new PostProperties();
                final ImageProperties _tmpImageProperties;
                if (! (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight))) {
                  final int _tmpWidth;
                  _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                  final int _tmpHeight;
                  _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                  _tmpImageProperties = new ImageProperties(_tmpWidth, _tmpHeight);
                }  else  {
                  _tmpImageProperties = null;
                }
                _tmpProperties.setImageProperties(_tmpImageProperties);
                final PostSuggester _tmpSuggester;
                if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName))) {
                  _tmpSuggester = new PostSuggester();
                  final int _tmpId_1;
                  _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                  _tmpSuggester.setId(_tmpId_1);
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  _tmpSuggester.setName(_tmpName);
                }  else  {
                  _tmpSuggester = null;
                }
                _tmpProperties.setSuggester(_tmpSuggester);
              }  else  {
                _tmpProperties = null;
              }
              _item.setProperties(_tmpProperties);
              final PostAttachment _tmpPostAttachment;
              if (! (_cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                _tmpPostAttachment = new PostAttachment();
                final String _tmpType_1;
                _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
                _tmpPostAttachment.setType(_tmpType_1);
                final PostAttachment.Attachment _tmpAttachment;
                if (! (_cursor.isNull(_cursorIndexOfTimeToRead) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfDomain))) {
                  _tmpAttachment = new PostAttachment.Attachment();
                  final int _tmpTimeToRead;
                  _tmpTimeToRead = _cursor.getInt(_cursorIndexOfTimeToRead);
                  _tmpAttachment.setTimeToRead(_tmpTimeToRead);
                  final int _tmpId_2;
                  _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                  _tmpAttachment.setId(_tmpId_2);
                  final String _tmpTitle_1;
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                  _tmpAttachment.setTitle(_tmpTitle_1);
                  final String _tmpUrl;
                  _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  _tmpAttachment.setUrl(_tmpUrl);
                  final String _tmpDomain;
                  _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
                  _tmpAttachment.setDomain(_tmpDomain);
                }  else  {
                  _tmpAttachment = null;
                }
                _tmpPostAttachment.setAttachment(_tmpAttachment);
              }  else  {
                _tmpPostAttachment = null;
              }
              _item.setPostAttachment(_tmpPostAttachment);
              final Reactions _tmpReactions;
              if (! (_cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfReacted) && _cursor.isNull(_cursorIndexOfUsers))) {
                _tmpReactions = new Reactions();
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                _tmpReactions.setNumber(_tmpNumber);
                final boolean _tmpReacted;
                _tmpReacted = _cursor.getInt(_cursorIndexOfReacted) != 0;
                _tmpReactions.setReacted(_tmpReacted);
                _tmpReactions.setUsers(PBTypeConverters.jsonToUsers(_cursor.getString(_cursorIndexOfUsers)));
              }  else  {
                _tmpReactions = null;
              }
              _item.setReactions(_tmpReactions);
              final Comments _tmpComments;
              if (! (_cursor.isNull(_cursorIndexOfHasCommented) && _cursor.isNull(_cursorIndexOfNumber_1))) {
                _tmpComments = new Comments();
                final boolean _tmpHasCommented;
                _tmpHasCommented = _cursor.getInt(_cursorIndexOfHasCommented) != 0;
                _tmpComments.setHasCommented(_tmpHasCommented);
                final int _tmpNumber_1;
                _tmpNumber_1 = _cursor.getInt(_cursorIndexOfNumber_1);
                _tmpComments.setNumber(_tmpNumber_1);
              }  else  {
                _tmpComments = null;
              }
              _item.setComments(_tmpComments);
              final Shares _tmpShares;
              if (! (_cursor.isNull(_cursorIndexOfNumber_2))) {
                _tmpShares = new Shares();
                final int _tmpNumber_2;
                _tmpNumber_2 = _cursor.getInt(_cursorIndexOfNumber_2);
                _tmpShares.setNumber(_tmpNumber_2);
              }  else  {
                _tmpShares = null;
              }
              _item.setShares(_tmpShares);
              _result.add(_item);
            }
            // One page of bookmarked posts, handed back to the paging layer.
            return _result;
          }
        };
      }
    };
  }
}
