/*
 * Loads posts page by page from the API service into an androidx Paging PageKeyedDataSource, using
 * page numbers as keys starting at 1. The first load fills the category cache if it is empty and
 * then fetches page 1. Each page that arrives is written to the local DAO on an IO thread and gets
 * category names from the cache before it goes to the paging callback. Progress is reported
 * through the state LiveData. Every subscription is added to the CompositeDisposable passed in.
 */
package com.bravimex.bravimex.repository.posts.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import com.bravimex.bravimex.db.dao.PBPostDao
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.sdk.client.PBApiService
import com.bravimex.bravimex.sdk.client.PBClientData
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PostQuery
import com.bravimex.bravimex.utils.ioThread
import com.bravimex.bravimex.utils.constants.PagingState

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class PostsDataSource(
    val pbApiService: PBApiService,
    private val pbCache: BraviMexCache,
    val postsDao: PBPostDao,
    val disposables: CompositeDisposable,
    private val query: PostQuery? = null
) : PageKeyedDataSource<Int, PBPost>() {

    /**
     * Posted from background threads, so postValue is used. It is LOADING when a load starts, DONE
     * on a successful response even if the body is null, and ERROR on an unsuccessful response or
     * a stream error.
     */
    var state: MutableLiveData<PagingState> = MutableLiveData()

    private fun getPostQuery(): PostQuery {
        // An explicit query wins. Otherwise the global client query is read again on each call, so
        // fetchPage reads it once per field.
        return query ?: PBClientData.getInstance().postQuery
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, PBPost>
    ) {
        state.postValue(PagingState.LOADING)
        // If the category response is unsuccessful, page 1 is still fetched. The cache then stays
        // empty and every post gets a null category name.
        val disposable = if (pbCache.getCategories().isEmpty()) {
            pbApiService.getCategories()
                .flatMap { categoriesDataResponse ->
                    if (categoriesDataResponse.isSuccessful) {
                        categoriesDataResponse.body()?.let {
                            pbCache.cacheCategories(it.categories)
                        }
                    }
                    return@flatMap fetchPage(1, params.requestedLoadSize)
                }
        } else {
            fetchPage(1, params.requestedLoadSize)
        }.subscribe({
            if (it.isSuccessful) {
                state.postValue(PagingState.DONE)
                it.body()?.posts?.let { posts ->
                    cachePosts(posts)
                    val categories = pbCache.getCategories()
                    for (post in posts) {
                        // Only a post's first category id is matched. For example, a post with
                        // categories [7, 3] takes the name of cached category 7, or null if 7 is
                        // not cached.
                        categories.firstOrNull { category -> category.id == post.categories.first() }
                            .let { category -> post.category = category?.name }
                    }
                    // The previous key is null because loadBefore never loads anything, and the
                    // next key 2 points to the second page.
                    callback.onResult(posts, null, 2)
                }
            } else {
                state.postValue(PagingState.ERROR)
            }
        }, { error ->
            Timber.e(error)
            state.postValue(PagingState.ERROR)
        })
        disposables.add(disposable)
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PBPost>
    ) {
        state.postValue(PagingState.LOADING)
        val disposable = fetchPage(params.key, params.requestedLoadSize)
            .subscribe({
                if (it.isSuccessful) {
                    state.postValue(PagingState.DONE)
                    it.body()?.posts?.let { posts ->
                        cachePosts(posts)
                        val categories = pbCache.getCategories()
                        for (post in posts) {
                            categories.firstOrNull { category -> category.id == post.categories.first() }
                                .let { category -> post.category = category?.name }
                        }
                        // A load with key 3 fetches page 3 and hands on 4 as the next key.
                        callback.onResult(posts, params.key + 1)
                    }
                } else {
                    state.postValue(PagingState.ERROR)
                }
            }, {
                Timber.e(it)
                state.postValue(PagingState.ERROR)
            })

        disposables.add(disposable)
    }

    /**
     * The featured filter uses its own endpoint with a fixed page size of 50 and no category
     * filter; any other query asks for the posts in its categories.
     */
    private fun fetchPage(page: Int, loadSize: Int) =
        if (getPostQuery().filters == "featured") {
            pbApiService.getFeaturedPosts(
                page,
                50,
                getPostQuery().sort,
                getPostQuery().filters
            )
        } else {
            pbApiService.getPosts(
                page,
                loadSize,
                getPostQuery().categories,
                getPostQuery().sort,
                getPostQuery().filters
            )
        }

    private fun cachePosts(posts: List<PBPost>) {
        // Runs asynchronously, so the paging callback can receive the posts before this database
        // work has finished.
        ioThread {
            // Keep the local bookmark flags and send those bookmarks to the server again
            val bookmarkedPostIds = mutableListOf<Int>()
            // Any post in this page that matches a stored bookmark is flagged before insertAll, so
            // the insert does not clear the local bookmark state.
            postsDao.listAllBookmarks()
                .forEach { bookmarkedPost ->
                    posts.firstOrNull { post ->
                        post.id == bookmarkedPost.id
                    }?.let { post ->
                        post.isBookmarked = true
                        bookmarkedPostIds.add(post.id)
                    }
                }
            postsDao.insertAll(posts)
            if (bookmarkedPostIds.isNotEmpty()) {
                // Sends one bookmarkPost request per flagged id, merged with flatMap. Results are
                // ignored and errors are only logged.
                val bookmarkDisposables = Observable.fromIterable(bookmarkedPostIds)
                    .flatMap { postId ->
                        pbApiService.bookmarkPost(postId)
                    }.subscribe({
                    }, {
                        Timber.e(it)
                    })
                disposables.add(bookmarkDisposables)
            }
        }
    }

    /**
     * Nothing is ever prepended, which matches the null previous key given in loadInitial.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, PBPost>
    ) {
        // Nothing
    }

    /**
     * Paging calls create on every invalidation. Each new source shares the same dependencies,
     * disposables and query.
     */
    class Factory(
        private val disposables: CompositeDisposable,
        private val postsDao: PBPostDao,
        private val pbApiService: PBApiService,
        private val pbCache: BraviMexCache,
        private val query: PostQuery? = null
    ) : DataSource.Factory<Int, PBPost>() {

        private val postsDataSourceLiveData = MutableLiveData<PostsDataSource>()

        override fun create(): DataSource<Int, PBPost> {
            val source =
                PostsDataSource(pbApiService, pbCache, postsDao, disposables, query = query)
            // postValue lets create be called off the main thread, and the LiveData always holds
            // the newest source.
            postsDataSourceLiveData.postValue(source)
            return source
        }
    }
}
