/*
 * Caches the title text view and checkbox for a filter row; each cast throws if the inflated
 * layout holds another view type.
 */
package com.bravimex.bravimex.ui.main.leaderboard.multiple

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.bravimex.bravimex.R

class LeaderboardsFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val listTitle: TextView = itemView.findViewById<View>(R.id.leaderboard_filter_item_textView) as TextView
    val checkBox: AppCompatCheckBox = itemView.findViewById<View>(R.id.leaderboard_filter_check) as AppCompatCheckBox
}
