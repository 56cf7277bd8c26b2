/*
 * Shows the team leaderboards in a bottom sheet where the user picks one board and a time range,
 * then hands that choice to the leaderboard screen. The adapter changes the isSelected and
 * isCurrent flags on the same TeamLeaderboard objects this fragment holds. That is why the Done
 * button can read the choice straight from its own list. Done needs at least one board marked
 * selected, which the adapter keeps true once the user taps a row.
 */
package com.bravimex.bravimex.ui.main.leaderboard.multiple

import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.MultipleLeaderboard
import com.bravimex.bravimex.sdk.models.TeamLeaderboard
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment
import com.bravimex.bravimex.ui.main.PBMainActivity
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment
import com.bravimex.bravimex.utils.PBViewUtils

class LeaderboardFilterFragment(private val leaderboards: List<TeamLeaderboard>) : PBBottomSheetDialogFragment(),
        LeaderboardsFilterAdapter.LeaderboardsSelectionRecyclerViewClickListener{

    /**
     * An instance built through this constructor has an empty list and closes itself in
     * initialize.
     */
    constructor() : this(emptyList())

    override fun listItemClicked(list: MultipleLeaderboard) {
        listener?.onListItemClicked(list)
    }

    override fun initialize() {
        // A sheet the system recreates through the no-argument constructor has no leaderboards to
        // offer, so it closes.
        if (leaderboards.isEmpty()) {
            dismiss()
            return
        }
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.leaderboardsRecyclerView)
        if (recyclerView != null) {
            recyclerView.layoutManager = activity?.let { LinearLayoutManager(it) }
        }

        val recyclerView2 = view!!.findViewById<RecyclerView>(R.id.leaderboardsRecyclerView)
        if (recyclerView2 != null) {
            recyclerView2.adapter = LeaderboardsFilterAdapter(leaderboards, this)
        }

        // Tints the Done button with the branding color for the enabled state.
        view!!.findViewById<Button>(R.id.btnFilterDone).setTextColor(context?.let { PBViewUtils.getBrandingTint(it, android.R.attr.state_enabled) })
        view!!.findViewById<Button>(R.id.btnFilterDone).setOnClickListener {
            val layoutManager = activity?.let { LinearLayoutManager(it) }
            // The cast throws if the sheet is hosted by any activity other than PBMainActivity.
            val activity = activity as PBMainActivity
            // The leaderboard screen sits at page 2 of the main pager
            val fragment = activity.pagerAdapter.getItem(2) as LeaderBoardFragment
            // Gives the screen the same objects, so their isCurrent flags carry the chosen time
            // range along with the board.
            fragment.leaderboards = leaderboards
            // first() throws NoSuchElementException if no board is marked selected.
            fragment.updateLeaderboard(leaderboards.filter { it.isSelected }.first())
            dismiss()
        }
    }

    override fun layoutRes(): Int {
        return R.layout.pb_fragment_leaderboard_filter
    }

    interface OnFragmentInteractionListener {
        fun onListItemClicked(list: MultipleLeaderboard)
    }

    private var listener: OnFragmentInteractionListener? = null
}
