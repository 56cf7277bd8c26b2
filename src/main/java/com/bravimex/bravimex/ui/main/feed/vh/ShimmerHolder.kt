/*
 * Shows a shimmering placeholder row, inflated from its own layout, which starts animating when
 * bound.
 */
package com.bravimex.bravimex.ui.main.feed.vh

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravimex.bravimex.R
import com.bravimex.bravimex.utils.inflateView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.pb_post_shimmer.view.*

class ShimmerHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  companion object {
    fun inflate(parent: ViewGroup) = ShimmerHolder(inflateView(R.layout.pb_post_shimmer, parent, false))
  }

  fun bind() {
    // Starting on every bind means a recycled placeholder shimmers again when it is shown.
    containerView.shimmer_layout.startShimmer()
  }
}
