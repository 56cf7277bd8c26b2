/*
 * Shows post categories as filters in a bottom sheet and hands the chosen ones back to the Explore
 * screen. The view model is created in onAttach, and its categories LiveData fills the adapter.
 * onResume asks the view model to load the categories. Done saves the adapter's full list through
 * the view model, passes the selected filters on, and then hides the sheet. A scroll listener sets
 * the app bar's activated state while the list is scrolled away from the top.
 */
package com.bravimex.bravimex.ui.main.explore.filters

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.PostQuery
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment
import com.bravimex.bravimex.ui.custom.RecyclerViewItemDecoration
import com.bravimex.bravimex.ui.main.explore.ExploreFragment
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.observeNonNull
import com.bravimex.bravimex.utils.vertical
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.pb_explore_filters.*
import kotlinx.android.synthetic.main.pb_explore_filters.view.*
import javax.inject.Inject

class FiltersListFragment : PBBottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: FiltersListViewModel
    private lateinit var filtersAdapter: FiltersListAdapter
    /**
     * Held only in memory, so a fragment recreated by the system after a configuration change
     * loses it; Done then reports to the Explore screen that is its target.
     */
    private var queryCallback: ((PostQuery) -> Unit)? = null

    companion object {
        /**
         * The callback is stored on the new instance and is tried first when Done is pressed.
         */
        fun newInstance(callback: (PostQuery) -> Unit): FiltersListFragment {
            val fragment = FiltersListFragment()
            fragment.queryCallback = callback
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // Scoping the view model to this fragment ties it and its loaded categories to this
        // fragment rather than to the activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(FiltersListViewModel::class.java)
        viewModel.categories.observeNonNull(this) { filtersAdapter.setFilters(it) }
        filtersAdapter = FiltersListAdapter(activity as Context)
    }

    override fun layoutRes(): Int = R.layout.pb_explore_filters

    override fun initialize() {
        // Close only sets the sheet state to hidden and saves nothing.
        btnClose.setOnClickListener { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN }
        // The full list is cached first, then only the selected subset is sent, and closing comes
        // last through the Close button's own listener. With no callback and a target that is not
        // an ExploreFragment, the selection is cached but sent nowhere.
        btnDone.setOnClickListener {
            viewModel.updateFilters(filtersAdapter.filters)
            (queryCallback ?: (targetFragment as? ExploreFragment)?.filtersChosen)?.invoke(filtersAdapter.selectedFilters)
            btnClose.performClick()
        }
        filtersList.apply {
            vertical()
            adapter = filtersAdapter
            // appBarElevation is a property set during construction, so it already exists here
            // even though it is declared further down.
            addOnScrollListener(appBarElevation)
            addItemDecoration(RecyclerViewItemDecoration(context, true))
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts another category fetch. The results reach the adapter through the
        // LiveData observed in onAttach.
        viewModel.subscribe()
        context?.let { PBHelper.logEvent(it, TrackScreen.POST_FILTER, null) }
    }

    // Marks the app bar as activated while the list is scrolled away from the top
    private val appBarElevation = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // For example, scrolling down gives dy > 0, so the bar is activated. Scrolling back to
            // the top gives dy < 0 and an offset of 0, so it clears.
            requireView().appBarLayout.isActivated = dy > 0 ||
                recyclerView.computeVerticalScrollOffset() != 0
        }
    }
}
