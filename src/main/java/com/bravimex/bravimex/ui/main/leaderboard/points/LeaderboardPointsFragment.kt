/*
 * Shows a bottom sheet that lists the points each scoring category earns, per social network.
 * `initialize` injects dependencies, gets the view model and hands it any leaderboard passed in.
 * It then starts a fetch and observes two streams. View-state updates switch the progress bar and
 * error view, and category lists rebuild the rows in the container. The retry button runs the same
 * fetch again.
 */
package com.bravimex.bravimex.ui.main.leaderboard.points

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.google.android.material.button.MaterialButton
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.TeamLeaderboard
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.display
import com.bravimex.bravimex.utils.inflateView
import com.bravimex.bravimex.utils.observeNonNull

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * The leaderboard comes in through the constructor; a fragment the system recreates through the
 * no-argument constructor gets null and keeps the leaderboard already held by the view model.
 */
class LeaderboardPointsFragment(val leaderboard: TeamLeaderboard?) : PBBottomSheetDialogFragment() {

    constructor() : this(null)

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: LeaderboardPointsViewModel

    override fun layoutRes() = R.layout.pb_fragment_leaderboard_points

    override fun initialize() {
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LeaderboardPointsViewModel::class.java)
        with(viewModel) {
            // This must run before `retry()`, because the multiple-leaderboards path reads
            // `viewModel.leaderboard` at once. A null constructor value leaves the view model's
            // current leaderboard in place.
            this@LeaderboardPointsFragment.leaderboard?.let { this.leaderboard = it }
            retry()
            // Only LOADING, SUCCESS and ERROR change the views; any other value leaves them as they are.
            observeNonNull(viewState, lifecycleOwner = this@LeaderboardPointsFragment) { viewState ->
                when (viewState.state) {
                    ViewState.LOADING -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.errorView).visibility = View.GONE
                    }

                    ViewState.SUCCESS -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.errorView).visibility = View.GONE
                    }

                    ViewState.ERROR -> {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.errorView).visibility = View.VISIBLE
                    }
                }
            }
            // The progress bar is hidden here as well, because the multiple-leaderboards path
            // posts categories without posting any view state.
            observeNonNull(pointsCategories, lifecycleOwner = this@LeaderboardPointsFragment) { categories ->
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                inflateCategories(categories)
            }
        }

        requireView().findViewById<MaterialButton>(R.id.btnRetry).setOnClickListener {
            viewModel.retry()
        }
    }

    private fun inflateCategories(categories: List<PointsCategory>) {
        // Rows are cleared first so that a retry or a repeated delivery replaces the list instead
        // of adding to it.
        requireView().findViewById<LinearLayout>(R.id.container).removeAllViews()

        categories.forEach { category ->
            val view = inflateView(R.layout.pb_leaderboard_label_item, requireView().findViewById<LinearLayout>(R.id.container), false)

            view.findViewById<TextView>(R.id.labelText).text = getString(category.titleRes)

            // A category with no `all` value shows three per-network columns. One with `all` set,
            // such as content suggestion, shows that single total. The total goes in the facebook
            // column, and the twitter and linkedIn columns are hidden.
            if (category.all == null) {
                view.findViewById<TextView>(R.id.twitter).text = display(category.twitter)
                view.findViewById<TextView>(R.id.facebook).text = display(category.facebook)
                view.findViewById<TextView>(R.id.linkedIn).text = display(category.linkedIn)
            } else {
                view.findViewById<TextView>(R.id.facebook).text = display(category.all)
                view.findViewById<TextView>(R.id.twitter).visibility = View.GONE
                view.findViewById<TextView>(R.id.linkedIn).visibility = View.GONE
            }

            // Each row is added in list order, so the on-screen order follows the view model's
            // category order.
            requireView().findViewById<LinearLayout>(R.id.container).addView(view)
        }
    }
}
