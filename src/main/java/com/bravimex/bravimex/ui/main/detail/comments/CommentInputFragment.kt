/*
 * Bottom-sheet dialog for writing a new comment or editing an existing one. newInstance puts the
 * avatar URL and any prior text into the arguments and sets the callback directly on the instance.
 * initialize loads the avatar and shows the post button only while the field has text. Prefilled
 * text relabels the button as save. A tap passes the trimmed text to the callback and hides the
 * sheet.
 */
package com.bravimex.bravimex.ui.main.detail.comments

import android.os.Bundle
import android.text.Editable
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bravimex.bravimex.R
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment
import com.bravimex.bravimex.ui.custom.PBSimpleTextWatcher
import com.bravimex.bravimex.utils.PBViewUtils
import com.bravimex.bravimex.utils.glide.GlideApp

import kotlinx.android.synthetic.main.pb_fragment_add_comment.*

class CommentInputFragment : PBBottomSheetDialogFragment() {

    companion object {

        private const val ARG_PROFILE_URL = "arg:img_url"
        private const val ARG_CONTENT = "arg:content"

        /**
         * @param url Profile Image URL
         */
        fun newInstance(url: String?, content: String? = null, commentCallback: (comment: String) -> Unit): CommentInputFragment {
            val args = Bundle()
            args.putString(ARG_PROFILE_URL, url)
            args.putString(ARG_CONTENT, content)

            val fragment = CommentInputFragment()
            // Kept only as a field and not in the arguments bundle, so an instance rebuilt from
            // its arguments has a null callback.
            fragment.callback = commentCallback
            fragment.arguments = args

            return fragment
        }

    }

    override fun layoutRes(): Int = R.layout.pb_fragment_add_comment

    private var callback: ((String) -> Unit)? = null

    override fun initialize() {
        GlideApp.with(this)
            .load(arguments?.getString(ARG_PROFILE_URL))
            .placeholder(R.drawable.ic_player)
            .error(R.drawable.ic_player)
            .circleCrop()
            .into(avatar)

        val content = arguments?.getString(ARG_CONTENT)

        contentInput.addTextChangedListener(object : PBSimpleTextWatcher() {

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                when (s != null && s.isNotEmpty()) {
                    true -> {
                        postBtn.visibility = View.VISIBLE
                    }

                    false -> {
                        postBtn.visibility = View.INVISIBLE
                    }
                }
            }

        })

        // Setting the text after the watcher is attached triggers afterTextChanged, so the post
        // button becomes visible for prefilled content.
        if (content != null && content.isNotEmpty()) {
            postBtn.setText(R.string.pb_manual_queue_save)
            contentInput.setText(content)
        }

        postBtn.setTextColor(PBViewUtils.getBrandingTint(postBtn.context, android.R.attr.state_enabled))
        postBtn.setOnClickListener {
            // callback on MainThread
            contentInput.text?.let {
                callback?.invoke(it.toString().trim())
                val bh = bottomSheetBehavior
                if (bh != null) {
                    bh.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }

        contentInput.requestFocus()
    }

}
