/*
 * Builds the filter list from four fixed rows followed by one row per leaderboard. The header rows
 * are at positions 0 and 3, and the time-range rows are at 1 and 2. Each checkbox tap writes
 * straight into the shared TeamLeaderboard flags and then redraws every row. Because of that, the
 * boxes always mirror the flags and behave like radio buttons.
 */
package com.bravimex.bravimex.ui.main.leaderboard.multiple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.models.MultipleLeaderboard
import com.bravimex.bravimex.sdk.models.TeamLeaderboard
import com.bravimex.bravimex.utils.PBDateHelper

class LeaderboardsFilterAdapter(private val leaderboards: List<TeamLeaderboard>,
                                val clickListener : LeaderboardsSelectionRecyclerViewClickListener) :
        RecyclerView.Adapter<LeaderboardsFilterViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardsFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pb_leaderboard_filter_item, parent, false)

        return LeaderboardsFilterViewHolder(view)

    }

    // Four fixed header rows precede the leaderboard rows
    override fun getItemCount() = leaderboards.size + 4

    /**
     * Rows 1 and 2 read the selected board through first(), so binding throws if no leaderboard
     * has isSelected set.
     */
    override fun onBindViewHolder(holder: LeaderboardsFilterViewHolder, position: Int) {
        // A recycled holder still has the listener from its previous row, so it is cleared first;
        // otherwise setting isChecked below would fire it and change the flags.
        holder.checkBox.setOnCheckedChangeListener(null)
        when (position) {
            0 -> {
                holder.listTitle.setText(R.string.pb_leaderboard_since)
                holder.checkBox.visibility = View.INVISIBLE
            }
            1 -> {
                holder.listTitle.text = holder.itemView.resources.getString(R.string.pb_leaderboard_from,
                        leaderboards.first { it.isSelected }.leaderboard.startDate.let { PBDateHelper.getPostQueueDate(it) })
                holder.checkBox.isChecked = leaderboards.first { it.isSelected }.isCurrent == 1
                holder.checkBox.visibility = View.VISIBLE

                // isChecked is ignored, so even unchecking sets isCurrent to 1; the redraw then
                // shows the box checked again.
                holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    leaderboards.forEachIndexed { index, _ ->
                        if (leaderboards[index].isSelected) {
                            leaderboards[index].isCurrent = 1
                        }
                    }
                    notifyDataSetChanged()
                }
            }
            2 -> {
                holder.listTitle.setText(R.string.pb_leaderboard_all_time)
                // isCurrent 0 means all time, so exactly one of rows 1 and 2 shows checked.
                holder.checkBox.isChecked = leaderboards.first { it.isSelected }.isCurrent == 0
                holder.checkBox.visibility = View.VISIBLE

                holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    leaderboards.forEachIndexed { index, _ ->
                        if (leaderboards[index].isSelected) {
                            leaderboards[index].isCurrent = 0
                        }
                    }
                    notifyDataSetChanged()

                }
            }
            3 -> {
                holder.listTitle.setText(R.string.pb_menu_leaderboard)
                holder.checkBox.visibility = View.INVISIBLE
            }
            else -> {
                holder.checkBox.visibility = View.VISIBLE

                // Leaderboard rows are shifted by the four header rows; for example, position 5
                // shows leaderboards[1].
                val currentItem = leaderboards[position - 4]
                holder.listTitle.text = currentItem.leaderboard.name
                holder.checkBox.isChecked = currentItem.isSelected

                // Clears every board and selects only this one, so a single board stays selected
                // even when its box is unchecked.
                holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    leaderboards.forEachIndexed { index, _ ->
                        leaderboards[index].isSelected = false
                    }
                    leaderboards[position - 4].isSelected = true
                    // Redraws the whole list so that rows 1 and 2 show the newly selected board's
                    // date and isCurrent value.
                    notifyDataSetChanged()
                }
            }
        }
    }

    interface LeaderboardsSelectionRecyclerViewClickListener{
        fun listItemClicked(list: MultipleLeaderboard)
    }

}
