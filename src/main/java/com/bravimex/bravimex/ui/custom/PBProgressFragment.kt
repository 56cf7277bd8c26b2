/*
 * Shows a Lottie progress animation inside a Material dialog, or a one-shot success animation that
 * notifies the callback and dismisses the dialog when it ends. newInstance sets the success flag
 * and the callback before the fragment is shown. onCreateDialog builds an empty dialog with a
 * custom background, and onCreateView inflates the layout and binds both animation views.
 * onActivityCreated then tints both views, picks which one plays, and attaches the inflated layout
 * to the dialog when the fragment is shown as one.
 */
package com.bravimex.bravimex.ui.custom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bravimex.bravimex.R
import com.bravimex.bravimex.utils.PBViewUtils

class PBProgressFragment : AppCompatDialogFragment() {

    @BindView(R.id.animation_view)
    lateinit var animationView: LottieAnimationView

    @BindView(R.id.animation_view_success)
    lateinit var animationViewSuccess: LottieAnimationView

    private lateinit var rootView: View
    /**
     * Set only through newInstance; it decides which of the two animation views is made visible
     * and played.
     */
    private var showSuccess = false

    private var callback: Callback? = null

    companion object {
        @JvmStatic
        fun newInstance(showSuccess: Boolean, callback: Callback): PBProgressFragment {
            val fragment = PBProgressFragment()
            fragment.showSuccess = showSuccess
            fragment.callback = callback
            return fragment
        }
    }

    interface Callback {
        fun onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pb_progress_background))
        return builder.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.pb_progress_dialog, container, false)
        ButterKnife.bind(this, rootView)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //colors
        val brandingColor = PBViewUtils.getBrandingColor(requireContext())
        val filter = PorterDuffColorFilter(brandingColor, PorterDuff.Mode.SRC_ATOP)
        // KeyPath("**") matches every layer, so the whole animation takes the branding colour;
        // SRC_ATOP keeps each shape's alpha but replaces its colour.
        animationView.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER,
            object : LottieValueCallback<ColorFilter>(filter) {}
        )
        animationViewSuccess.addValueCallback(
            KeyPath("**"), LottieProperty.COLOR_FILTER,
            object : LottieValueCallback<ColorFilter>(filter) {}
        )

        if (showSuccess) {
            animationView.visibility = View.GONE
            animationViewSuccess.visibility = View.VISIBLE
            // The callback fires before dismissal; dismissAllowingStateLoss avoids the state-loss
            // exception if the animation ends after the host saved its state, and any other
            // exception is reported to Crashlytics instead of thrown.
            animationViewSuccess.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    callback?.onDismissed()
                    try {
                        dismissAllowingStateLoss()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            })
            animationViewSuccess.playAnimation()
        } else {
            animationViewSuccess.visibility = View.GONE
            animationView.playAnimation()
        }

        // As a dialog, the inflated layout becomes the AlertDialog's content; the cast holds
        // because onCreateDialog builds the dialog with MaterialAlertDialogBuilder.
        if (showsDialog) {
            val dialog = requireDialog() as AlertDialog
            dialog.setView(rootView)
        }
    }
}
