/*
 * Robolectric tests of the post table: one checks that the DAO's search flowable emits again after
 * an insert, the other that a post stored under the current schema is still readable after the
 * file is set back to version 25 and reopened. The first test uses the in-memory database held in
 * the field. The second uses the on-disk database that PBDatabase.create opens, working on a
 * single background thread.
 */
package com.bravimex.bravimex.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.bravimex.bravimex.db.dao.PBPostDao;
import com.bravimex.bravimex.sdk.models.PBPost;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PBPostDaoTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own empty in-memory
     * database. Main-thread queries are allowed because the first test inserts straight from the
     * test thread.
     */
    private final PBDatabase db = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(), PBDatabase.class)
            .allowMainThreadQueries()
            .build();

    @After
    public void closeDb() {
        db.close();
    }

    @Test
    public void searchEmitsAgainAfterAnInsert() {
        PBPostDao dao = db.postDao();
        // The subscriber is attached before the insert, so its first value is the empty result,
        // and the insert below has to cause a second one.
        TestSubscriber<List<PBPost>> results = dao.search("%budget%").test();
        results.awaitCount(1);

        PBPost post = new PBPost();
        post.setId(1);
        post.setTitle("The budget for next year");
        post.setCategories(Collections.singletonList(3));
        dao.insert(post);

        // A second value shows that the flowable queries again when the table changes. Index 0 is
        // the empty emission from before the insert, and index 1 holds the new post.
        results.awaitCount(2);
        assertEquals(0, results.values().get(0).size());
        assertEquals("The budget for next year", results.values().get(1).get(0).getTitle());
        results.dispose();
    }

    /** A post stored by a version 25 install is still there after the upgrade to version 26. */
    @Test
    public void anUpgradeFromVersion25KeepsTheStoredPosts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExecutorService io = Executors.newSingleThreadExecutor();
        PBPost post = new PBPost();
        post.setId(7);
        post.setTitle("Kept across the upgrade");
        // Each submit is joined with get(), which blocks until the task ends and rethrows its
        // failure wrapped in an ExecutionException. The write and close therefore finish before
        // the file is edited below.
        io.submit(() -> {
            PBDatabase current = PBDatabase.create(context);
            current.postDao().insert(post);
            current.close();
        }).get();
        // Version 25 had no type column.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(
                context.getDatabasePath("pb_database").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Dropping the column and setting the user version to 25 makes the file look like an older
        // install, so the next create has to upgrade it before the post can be read.
        old.execSQL("ALTER TABLE posts DROP COLUMN type");
        old.setVersion(25);
        old.close();

        assertEquals("Kept across the upgrade",
                io.submit(() -> PBDatabase.create(context).postDao().findByIdDirect(7).getTitle()).get());
    }
}
