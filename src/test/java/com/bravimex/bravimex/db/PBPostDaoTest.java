package com.bravimex.bravimex.db;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PBPostDaoTest {

    /**
     * In memory, so each test starts with an empty database. Main-thread queries are allowed
     * because the test inserts on its own thread.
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
        TestSubscriber<List<PBPost>> results = dao.search("%budget%").test();
        // The first emission is the empty table, before any insert.
        results.awaitCount(1);

        PBPost post = new PBPost();
        post.setId(1);
        post.setTitle("The budget for next year");
        post.setCategories(Collections.singletonList(3));
        dao.insert(post);

        // Room re-runs the query when the posts table changes, which gives the second list.
        results.awaitCount(2);
        assertEquals(0, results.values().get(0).size());
        assertEquals("The budget for next year", results.values().get(1).get(0).getTitle());
        // Disposed before closeDb, so no re-query runs against a closed database.
        results.dispose();
    }
}
