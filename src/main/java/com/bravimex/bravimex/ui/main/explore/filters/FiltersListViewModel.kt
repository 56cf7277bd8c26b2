/*
 * Loads post categories for the filter sheet and writes the user's edited category list to the
 * cache.
 */
package com.bravimex.bravimex.ui.main.explore.filters

import androidx.lifecycle.MutableLiveData
import com.bravimex.bravimex.repository.cache.BraviMexCache
import com.bravimex.bravimex.repository.posts.PBPostsRepository
import com.bravimex.bravimex.sdk.models.Category
import com.bravimex.bravimex.ui.base.RxAwareViewModel
import com.bravimex.bravimex.utils.rx.RxSchedulers
import timber.log.Timber
import javax.inject.Inject

class FiltersListViewModel @Inject constructor(
    private val postsRepository: PBPostsRepository,
    private val rxSchedulers: RxSchedulers,
    private val pbCache: BraviMexCache
) : RxAwareViewModel() {
    /**
     * Gets a new value on each successful load and keeps its last value when a load fails.
     */
    var categories: MutableLiveData<List<Category>> = MutableLiveData()

    /**
     * Fetches on the network scheduler and delivers on main. Errors are only logged. The
     * disposable is added to the base class's disposables collection.
     */
    override fun subscribe() {
        val categoriesDisposable = postsRepository.getCategories()
            .subscribeOn(rxSchedulers.network)
            .observeOn(rxSchedulers.main)
            .subscribe({ categories.postValue(it) }, { Timber.e(it) })
        disposables.add(categoriesDisposable)
    }

    /**
     * Passes the list exactly as the adapter holds it, selected and unselected, straight to the
     * cache, with no filtering here.
     */
    fun updateFilters(filters: List<Category>) {
        pbCache.cacheCategories(filters)
    }
}
