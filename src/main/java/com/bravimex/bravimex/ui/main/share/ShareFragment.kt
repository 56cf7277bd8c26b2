/*
 * Sets up a post-sharing editor screen for one social network. hookUpPresenter reads the network
 * and post snippet from the arguments set by newInstance. It fills the input with the snippet's
 * description or a hint, sets a character counter for some networks, and shows either the post's
 * photo or its image, title and link. When the compliance feature toggle is on, a text watcher
 * posts each edit on the RxBus as a ComplianceCheckEvent. The verdict comes back through
 * showOrHideViolation, which shows a message and tints flagged and prohibited terms in the input.
 * shareValid and lengthValid hold the current verdicts, and text rewrites detach the watcher so
 * they don't post new checks.
 */
package com.bravimex.bravimex.ui.main.share

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import butterknife.BindView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.textfield.TextInputLayout
import com.bravimex.bravimex.R
import com.bravimex.bravimex.sdk.client.PBClientData
import com.bravimex.bravimex.sdk.constants.ShareNetwork
import com.bravimex.bravimex.sdk.models.Compliance
import com.bravimex.bravimex.sdk.models.ImageProperties
import com.bravimex.bravimex.sdk.models.PostSnippet
import com.bravimex.bravimex.sdk.rx.RxBus
import com.bravimex.bravimex.ui.base.BaseFragment
import com.bravimex.bravimex.ui.custom.PBSimpleTextWatcher
import com.bravimex.bravimex.ui.main.share.events.ComplianceCheckEvent
import com.bravimex.bravimex.utils.glide.GlideApp
import com.bravimex.bravimex.utils.matchesIn

class ShareFragment : BaseFragment() {

    /**
     * Replaced in hookUpPresenter by the argument value, and compared in showOrHideViolation so
     * results meant for other networks are ignored.
     */
    @ShareNetwork
    var network: Int = ShareNetwork.NATIVE

    @BindView(R.id.pb_share_content_input)
    lateinit var contentInput: EditText
    @BindView(R.id.pb_share_img)
    lateinit var imageView: ImageView
    @BindView(R.id.pb_share_content)
    lateinit var shareContent: TextView
    @BindView(R.id.pb_share_link)
    lateinit var shareLink: TextView
    @BindView(R.id.pb_share_compliance)
    lateinit var complianceView: TextView
    @BindView(R.id.pb_share_content_til)
    lateinit var textInputLayout: TextInputLayout

    /**
     * Set in hookUpPresenter from the arguments; because it is lateinit, reading it before then
     * throws.
     */
    private lateinit var postSnippet: PostSnippet

    /**
     * Becomes false only when showOrHideViolation sees a prohibited or flagged-too-many result.
     * Empty text, a null result or an unknown type set it back to true.
     */
    var shareValid = true
    /**
     * Updated only by complianceWatcher, so it stays true when that watcher is never attached.
     */
    var lengthValid = true
    /**
     * Set true only when the post is editable and R.bool.is_dialog is false, which is also the
     * only case where the input takes focus.
     */
    var showIme = false

    /**
     * Limit shared by the counter and by lengthValid. It stays 0, meaning no limit, for every
     * network except Twitter and LinkedIn.
     */
    var counterLimit = 0

    override fun getLayoutResId(): Int {
        return R.layout.pb_fragment_share
    }

    override fun hookUpPresenter() {
        val clientData = PBClientData.getInstance()
        val configInfo = clientData.configInfo
        val personalizationSettings = configInfo?.personalizationSettings

        // Both casts throw if the fragment was not built through newInstance, since the keys would
        // be missing.
        network = arguments?.getInt(NETWORK) as Int
        postSnippet = arguments?.getSerializable(SNIPPET) as PostSnippet
        val title = postSnippet.description


        // Each branch sets a default hint first. It swaps in the configured placeholder only when
        // that network is enabled in personalization settings and the placeholder is non-empty.
        // Facebook, LinkedIn and the other networks prefill the input with the description
        // converted from HTML. Twitter prefills only when its placeholder exists and is empty. The
        // cursor moves to the end after each prefill.
        when (network) {
            ShareNetwork.FACEBOOK -> {
                contentInput.setHint(R.string.pb_share_hint_fb)
                val titleSpan = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                contentInput.setText(titleSpan)
                contentInput.setSelection(contentInput.getText().length)

                val placeholderTextFacebook = personalizationSettings?.placeholderTextFacebook
                if (personalizationSettings != null && personalizationSettings.facebookEnabled) {
                    if (placeholderTextFacebook != null) {
                        if (!placeholderTextFacebook.isEmpty()) {
                            contentInput.setHint(placeholderTextFacebook)
                        }
                    }
                }
            }
            ShareNetwork.TWITTER -> {
                textInputLayout.setCounterEnabled(true)
                contentInput.setSelection(contentInput.getText().length)

                // The link's visibility is read here, before showPostContent below may set it to
                // GONE for an empty link.
                if (shareLink.getVisibility() == View.VISIBLE) {
                    // A non-photo post loses 24 from the resource limit. With the link hidden the
                    // base is 280 instead, so a text post there gets 280 − 24 = 256.
                    counterLimit = resources.getInteger(R.integer.pb_max_twitter_length)
                    if (!postSnippet.isPhoto) {
                        counterLimit -= 24
                    }
                    textInputLayout.setCounterMaxLength(counterLimit)
                } else {
                    counterLimit = 280
                    if (!postSnippet.isPhoto) {
                        counterLimit -= 24
                    }
                    textInputLayout.setCounterMaxLength(counterLimit)
                }
                textInputLayout.setCounterTextAppearance(24)

                contentInput.setHint(R.string.pb_share_hint_twitter)
                val placeholderTextTwitter = personalizationSettings?.placeholderTextTwitter
                if (personalizationSettings != null && personalizationSettings.twitterEnabled ) {
                    if (placeholderTextTwitter != null ){
                        if (placeholderTextTwitter.isEmpty()) {
                            val titleSpan = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            contentInput.setText(titleSpan)
                            contentInput.setSelection(contentInput.getText().length)
                        } else {
                            if (!placeholderTextTwitter.isEmpty()) {
                                contentInput.setHint(placeholderTextTwitter)
                            }
                        }
                    }
                }
            }
            ShareNetwork.LINKEDIN -> {
                contentInput.setHint(R.string.pb_share_hint_linkedIn)
                val titleSpan = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                contentInput.setText(titleSpan)
                contentInput.setSelection(contentInput.getText().length)

                textInputLayout.setCounterEnabled(true)
                contentInput.setSelection(contentInput.getText().length)

                if (shareLink.getVisibility() == View.VISIBLE) {
                    counterLimit = resources.getInteger(R.integer.pb_max_linkedin_length)
                    if (!postSnippet.isPhoto) {
                        counterLimit -= 24
                    }
                    textInputLayout.setCounterMaxLength(counterLimit)
                } else {
                    // Same rule as Twitter with 1300 as the base, so a non-photo post with the
                    // link hidden gets 1300 − 24 = 1276.
                    counterLimit = 1300
                    if (!postSnippet.isPhoto) {
                        counterLimit -= 24
                    }
                    textInputLayout.setCounterMaxLength(counterLimit)
                }
                textInputLayout.setCounterTextAppearance(24)

                val placeholderTextLinkedIn = personalizationSettings?.placeholderTextLinkedIn
                if (personalizationSettings != null) {
                    if (personalizationSettings.linkedInEnabled) {
                        if (placeholderTextLinkedIn != null) {
                            if (!placeholderTextLinkedIn.isEmpty()) {
                                contentInput.setHint(placeholderTextLinkedIn)
                            }
                        }
                    }
                }
            }
            // Other networks
            5, 21 -> {
                contentInput.setHint(R.string.pb_share_hint_more)

                val titleSpan = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
                contentInput.setText(titleSpan)
                contentInput.setSelection(contentInput.getText().length)
            }
        }

        // Photo posts show only the large snippet photo. Other posts show the snippet container
        // with an optional thumbnail, the title and the link.
        if (postSnippet.isPhoto) {
            showPostImage(postSnippet.image, postSnippet.imageProperties)
        } else {
            showPostContent(postSnippet.image, postSnippet.title, postSnippet.url)
        }

        // A non-editable post keeps its prefilled text, but removing the key listener makes typing
        // do nothing.
        if (postSnippet.editable) {
            if (!resources.getBoolean(R.bool.is_dialog)) {
                contentInput.requestFocus()
                showIme = true
            }
        } else {
            contentInput.setKeyListener(null)
        }

        // The compliance watcher is attached only when config info, its feature toggles and the
        // compliance flag are all present. Otherwise no checks are sent.
        configInfo?.let {
            val featureTogglesInfo = it.featureToggles
            featureTogglesInfo?.let {
                val isComplianceEnabled = featureTogglesInfo.isComplianceEnabled
                if (isComplianceEnabled) {
                    contentInput.addTextChangedListener(complianceWatcher)
                }
            }
        }
    }

    /**
     * A null or empty URL hides the thumbnail; otherwise Glide loads it with the divider colour as
     * placeholder and error image. The title is rendered from HTML, and an empty link hides the
     * link view.
     */
    private fun showPostContent(imageUrl: String?, content: String, link: String?) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE)
        } else {
            GlideApp.with(this).load(imageUrl)
                    .placeholder(R.color.pb_list_divider)
                    .error(R.color.pb_list_divider)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
        }

        val contentSpan = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        shareContent.text = contentSpan

        if (TextUtils.isEmpty(link)) {
            shareLink.visibility = View.GONE
        } else {
            shareLink.text = link
        }

        requireView().findViewById<View>(R.id.snippetContainer).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.snippetPhoto).visibility = View.GONE
    }

    /**
     * Hides the snippet container and loads the photo into the full-size view. The divider colour
     * shows while loading and on failure.
     */
    private fun showPostImage(imageUrl: String?, properties: ImageProperties) {
        requireView().findViewById<View>(R.id.snippetContainer).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.snippetPhoto).visibility = View.VISIBLE

        GlideApp.with(this).load(imageUrl)
                .placeholder(R.color.pb_list_divider)
                .error(R.color.pb_list_divider)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById(R.id.snippetPhoto))
    }

    /**
     * Applies a compliance result to this fragment and returns whether sharing may go ahead. A
     * result for another network returns true and changes nothing, so several fragments can
     * receive the same result. A null result or a null type hides the message and resets
     * highlighting.
     */
    fun showOrHideViolation(compliance: Compliance?, @ShareNetwork network: Int): Boolean {
        if (this.network != network) {
            return true
        }

        val context: Context = complianceView.getContext()
        if (compliance == null || compliance.type == null) {
            shareValid = true
            complianceView.setVisibility(View.GONE)
            clearSpans()
            return shareValid
        }

        // Types 0 and 2 show a yellow message and type 1 a red one; only type 0 keeps sharing
        // allowed. Any other type returns true and leaves the message and highlighting as they
        // are.
        when (compliance.type) {
            // Flagged
            0 -> {
                complianceView.setText(R.string.pb_compliance_flagged)
                complianceView.setTextColor(ContextCompat.getColor(context, R.color.pb_yellow))
                shareValid = true
            }
            // Prohibited
            1 -> {
                complianceView.setText(R.string.pb_compliance_prohibited)
                complianceView.setTextColor(ContextCompat.getColor(context, R.color.pb_red))
                shareValid = false
            }
            // Flagged too many times
            2 -> {
                complianceView.setText(R.string.pb_compliance_flagged_too_many)
                complianceView.setTextColor(ContextCompat.getColor(context, R.color.pb_yellow))
                shareValid = false
            }
            else -> {
                shareValid = true
                return shareValid
            }
        }

        // Resets earlier highlighting so terms that are no longer flagged lose their colour before
        // the new spans go on.
        clearSpans()

        val flaggedTerms = compliance.contentMetadata
        val contentSpan = SpannableString(contentInput.getText())

        // Matches come from compliance.content, but the spans go on the current input text, which
        // may have changed since the check was sent. Ranges running past its end are skipped. For
        // text of length 10, a match ending at 12 is dropped and one ending at 10 is kept.
        for (limitedTerm in flaggedTerms.limitedSet) {
            val matches = compliance.content.matchesIn(limitedTerm)
            for (range in matches) {
                if (range.last > contentSpan.length) continue
                val tint = ContextCompat.getColor(context, R.color.pb_yellow)
                // range.last is already exclusive (Matcher.end()), as setSpan's end is.
                contentSpan.setSpan(BackgroundColorSpan(tint),
                        range.first,
                        range.last,
                        0)
            }
        }

        // Prohibited terms get a red background and white text. These are applied after the yellow
        // of the limited terms.
        for (prohibitedTerm in flaggedTerms.prohibitedSet) {
            val matches = compliance.content.matchesIn(prohibitedTerm)
            for (range in matches) {
                if (range.last > contentSpan.length) continue
                val tint = ContextCompat.getColor(context, R.color.pb_red)
                contentSpan.setSpan(BackgroundColorSpan(tint),
                        range.first,
                        range.last,
                        0)
                contentSpan.setSpan(ForegroundColorSpan(Color.WHITE),
                        range.first,
                        range.last,
                        0)
            }
        }

        // setText would fire afterTextChanged and send a fresh check, which would come back to
        // this method. The watcher is therefore detached for the rewrite, and the cursor is
        // restored, clamped to the new length.
        contentInput.removeTextChangedListener(complianceWatcher)
        var start = contentInput.selectionStart
        if (start > contentSpan.length) {
            start = contentSpan.length
        }
        contentInput.setText(contentSpan)
        contentInput.setSelection(start)
        contentInput.addTextChangedListener(complianceWatcher)

        complianceView.setVisibility(View.VISIBLE)

        return shareValid
    }

    /**
     * Lays a transparent background and the normal text colour over the whole text, from 0 to 0
     * for empty text. It then rewrites the input with the watcher detached, so no new check is
     * sent.
     */
    private fun clearSpans() {
        val content = contentInput.getText().toString()

        val contentSpan = SpannableString(contentInput.getText())
        contentSpan.setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, content.length, 0)

        val tint = ContextCompat.getColor(requireContext(), R.color.pb_text)
        contentSpan.setSpan(ForegroundColorSpan(tint), 0, content.length, 0)

        contentInput.removeTextChangedListener(complianceWatcher)
        var start = contentInput.getSelectionStart()
        if (start > contentSpan.length) {
            start = contentSpan.length
        }
        contentInput.setText(contentSpan)
        contentInput.setSelection(start)
        contentInput.addTextChangedListener(complianceWatcher)
    }

    /**
     * Sends the text for checking after every change. Empty text instead resets the verdict, hides
     * the message and sends a check with null content.
     */
    private val complianceWatcher = object : PBSimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            super.afterTextChanged(s)

            if (!TextUtils.isEmpty(s)) {
                RxBus.getInstance().send(ComplianceCheckEvent(network, s.toString()))
            } else {
                shareValid = true
                complianceView.setVisibility(View.GONE)
                RxBus.getInstance().send(ComplianceCheckEvent(network, null))
            }

            // lengthValid follows the same counterLimit shown by the counter; networks that never
            // set it keep 0 and have no limit.
            lengthValid = counterLimit == 0 || s.length <= counterLimit
        }
    }

    /**
     * Only shareValid is saved; counterLimit and the input setup are rebuilt by hookUpPresenter.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SHARE_VALID, shareValid)
        super.onSaveInstanceState(outState)
    }

    public override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With no saved state, sharing counts as allowed.
        shareValid = savedInstanceState?.getBoolean(SHARE_VALID) ?: true
    }

    companion object {

        private const val NETWORK = "NETWORK"
        private const val SNIPPET = "SNIPPET"
        private const val SHARE_VALID = "SHARE_VALID"

        /**
         * Sets the NETWORK and SNIPPET arguments, both of which hookUpPresenter requires. The
         * snippet is stored as a Serializable.
         */
        @JvmStatic
        fun newInstance(@ShareNetwork network: Int, snippet: PostSnippet): ShareFragment {
            val shareFragment = ShareFragment()
            val args = Bundle()
            args.putInt(NETWORK, network)
            args.putSerializable(SNIPPET, snippet)
            shareFragment.arguments = args
            return shareFragment
        }
    }

}
