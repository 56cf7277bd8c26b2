/*
 * Pages bookmarked posts. The first page is read from the local database, and its ids are sent to
 * the server as bookmarks. Later pages come from the API with a "bookmark" filter and are saved
 * locally. Every post gets its category name from the cached categories. A state LiveData reports
 * loading, done or error for each load, and all subscriptions go into a CompositeDisposable
 * supplied by the caller.
 */
package com.bravimex.bravimex.repository.posts.source

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.bravimex.bravimex.db.dao.PBPostDao
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.sdk.client.PBApiService
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.utils.ioThread
import com.bravimex.bravimex.utils.constants.PagingState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BookmarksDataSource(
    private val pbApiService: PBApiService,
    private val pbCache: BraviMexCache,
    private val postsDao: PBPostDao,
    private val disposables: CompositeDisposable
) : PageKeyedDataSource<Int, PBPost>() {

    /**
     * Set to LOADING when a load starts and to DONE or ERROR when it ends; postValue lets any
     * thread update it.
     */
    var state: MutableLiveData<PagingState> = MutableLiveData()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PBPost>) {
        state.postValue(PagingState.LOADING)
        val list = postsDao.listAllBookmarks()
        val categories = pbCache.getCategories()
        list.forEach { post ->
            val category = categories.firstOrNull { cat -> post.categories.first() == cat.id }
            post.category = category?.name
        }
        updateApi(list)
        state.postValue(PagingState.DONE)
        // The initial page is the whole local list, whatever size was requested. A null previous
        // key means loadBefore is never needed, and next key 1 makes the first API request ask for
        // page 1.
        callback.onResult(list, null, 1)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PBPost>) {
        state.postValue(PagingState.LOADING)
        val subscribe = pbApiService.getPosts(params.key, params.requestedLoadSize, "", "", "bookmark")
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        state.postValue(PagingState.DONE)
                        // When the body or its posts are null, no result reaches the callback and
                        // the state stays DONE.
                        val posts = response.body()?.posts
                        if (posts != null) {
                            cachePosts(posts)
                            val categories = pbCache.getCategories()
                            posts.forEach { post ->
                                val category =
                                    categories.firstOrNull { cat -> post.categories.first() == cat.id }
                                post.category = category?.name
                            }
                            // Each page hands on the following number; for example, key 1 gives
                            // next key 2.
                            callback.onResult(posts, params.key + 1)
                        }
                    } else {
                        state.postValue(PagingState.ERROR)
                    }
                },
                {
                    Timber.e(it)
                    state.postValue(PagingState.ERROR)
                }
            )
        disposables.add(subscribe)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PBPost>) {
        // ignored, since we only ever append to our initial load
    }

    // Marks every locally stored bookmark as bookmarked on the server as well
    private fun updateApi(posts: List<PBPost>) {
        val disposable = Observable.fromIterable(posts.map { it.id })
            .subscribeOn(Schedulers.io())
            .flatMap { pbApiService.bookmarkPost(it) }
            .subscribe({ }, { Timber.e(it) })
        disposables.add(disposable)
    }

    private fun cachePosts(posts: List<PBPost>) {
        // The insert runs in the background, and the page is delivered without waiting for it.
        ioThread {
            postsDao.insertAll(posts)
        }
    }

    class Factory(
        private val disposables: CompositeDisposable,
        private val postsDao: PBPostDao,
        private val pbApiService: PBApiService,
        private val pbCache: BraviMexCache
    ) : DataSource.Factory<Int, PBPost>() {

        private val bookmarksDataSourceLiveData = MutableLiveData<BookmarksDataSource>()

        override fun create(): DataSource<Int, PBPost> {
            val bookmarkDataSource = BookmarksDataSource(pbApiService, pbCache, postsDao, disposables)
            bookmarksDataSourceLiveData.postValue(bookmarkDataSource)
            return bookmarkDataSource
        }
    }
}
