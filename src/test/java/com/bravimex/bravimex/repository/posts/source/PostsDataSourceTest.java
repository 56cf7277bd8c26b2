/*
 * Unit-tests PostsDataSource.loadAfter with no server or database: the API, cache and post DAO are
 * dynamic proxies whose answers are set per test, and the callback records what the source hands
 * on. It checks that the key from the params reaches the API as its first argument, that the next
 * key reported is one more (2 gives 3), and that a post's category id 3 is turned into the
 * category's name through the cache.
 */
package com.bravimex.bravimex.repository.posts.source;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.bravimex.bravimex.db.dao.PBPostDao;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.sdk.client.PBApiService;
import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostQuery;
import com.bravimex.bravimex.sdk.models.response.PBPostListResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * A plain Application replaces the manifest's, so the app's own start-up code does not run for
 * this unit test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PostsDataSourceTest {

    @Test
    public void loadAfterAsksForTheKeyedPageAndKeysTheNextOne() {
        List<Object> requestedPages = new ArrayList<>();
        PBPostListResponse page = new Gson().fromJson(
                "{\"objects\":[{\"id\":7,\"categories\":[3]}]}", PBPostListResponse.class);
        // Any call to any API method records its first argument and returns the same one-post page
        // wrapped in a successful Retrofit response.
        PBApiService api = fake(PBApiService.class, (method, args) -> {
            requestedPages.add(args[0]);
            return Observable.just(Response.success(page));
        });
        Category category = new Category(3, "News");
        // The cache answers every call with the single category 3, the id the post lists.
        BraviMexCache cache = fake(BraviMexCache.class, (method, args) -> Collections.singletonList(category));
        // Only listAllBookmarks gets a list, an empty one; any other DAO call returns null.
        PBPostDao dao = fake(PBPostDao.class, (method, args) ->
                method.equals("listAllBookmarks") ? Collections.emptyList() : null);

        // The assertions follow loadAfter with no waiting, so the source must deliver its result
        // before returning when the API observable emits at once.
        PostsDataSource source = new PostsDataSource(api, cache, dao, new CompositeDisposable(), new PostQuery());
        List<PBPost> loaded = new ArrayList<>();
        int[] nextKey = new int[1];
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(2, 20), new PageKeyedDataSource.LoadCallback<Integer, PBPost>() {
            @Override
            public void onResult(@NonNull List<PBPost> data, Integer adjacentPageKey) {
                loaded.addAll(data);
                nextKey[0] = adjacentPageKey;
            }
        });

        assertEquals(Collections.singletonList(2), requestedPages);
        assertEquals(3, nextKey[0]);
        assertEquals("News", loaded.get(0).getCategory());
    }

    private interface Answer {
        Object answer(String method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Answer answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer.answer(method.getName(), args));
    }
}
