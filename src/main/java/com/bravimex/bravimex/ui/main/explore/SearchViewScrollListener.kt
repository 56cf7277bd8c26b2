/*
 * Slides a search view out of sight upward while a list is scrolled down, and back to its resting
 * place while it is scrolled up. A shared `animating` flag, set when a slide starts and cleared
 * when it ends or is cancelled, stops a new slide from starting while one is running. Being at the
 * very top or bottom of the list takes priority over scroll direction.
 */
package com.bravimex.bravimex.ui.main.explore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.bravimex.bravimex.R

class SearchViewScrollListener(
    private val searchView: View
) : RecyclerView.OnScrollListener() {
    private var animating = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Edge checks come first, so any scroll that reaches the top or bottom moves nothing. A
        // `dy` of zero also moves nothing.
        when {
            !recyclerView.canScrollVertically(-1) -> onScrolledToTop()
            !recyclerView.canScrollVertically(1) -> onScrolledToBottom()
            dy < 0 -> onScrolledUp()
            dy > 0 -> onScrolledDown()
        }
    }

    private fun onScrolledUp() {
        if (animating) return
        val animator = searchView.animate()
            .translationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                }

            })
        // Decelerating eases the view in as it comes back, while the slide out at 216 accelerates
        // away.
        animator.interpolator = DecelerateInterpolator(2f)
    }

    private fun onScrolledDown() {
        if (animating) return
        // The offset is the view height plus `spacing_normal`, so the view clears its spacing as
        // well. For example, a height of 140 px and spacing of 16 px give a `translationY` of
        // -156.
        val animator = searchView.animate()
            .translationY(
                -(searchView.height + searchView.resources.getDimension(R.dimen.spacing_normal))
            )
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    animating = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    animating = false
                }

            })
        animator.interpolator = AccelerateInterpolator(2f)
    }

    /**
     * Both edge handlers do nothing, so the search view keeps whatever position it had when an
     * edge was reached.
     */
    private fun onScrolledToTop() = Unit
    private fun onScrolledToBottom() = Unit
}
