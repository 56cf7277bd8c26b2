/*
 * Shows one post in a collapsing-header screen. The launching intent carries either a serialized
 * post or a post ID with an optional notification ID, and that goes to PostDetailViewModel.
 * onCreate sets up the view model, bottom-bar menu, app-bar state listener and comment list.
 * observeData then sends each view-model stream to a render step such as showPostDetail,
 * showPostReactions or the comment adapter. Likes, bookmarks and comment edits or removals change
 * the views at once and then call the view model. Back, up and swipe exits all hide the FAB, web
 * view and bottom bar before finishing after the transition; the companion viewPost helpers build
 * the launching intents.
 */
package com.bravimex.bravimex.ui.main.detail

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.util.Pair as AndroidPair
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.Comment
import com.bravimex.bravimex.sdk.models.PBPost
import com.bravimex.bravimex.sdk.models.PostSuggester
import com.bravimex.bravimex.sdk.models.PostType
import com.bravimex.bravimex.sdk.models.Reactions
import com.bravimex.bravimex.sdk.models.Shares
import com.bravimex.bravimex.sdk.models.User
import com.bravimex.bravimex.ui.base.PBBaseActivity
import com.bravimex.bravimex.ui.custom.AppBarStateChangeListener
import com.bravimex.bravimex.ui.custom.RecyclerViewItemDecoration
import com.bravimex.bravimex.ui.custom.State
import com.bravimex.bravimex.ui.main.detail.comments.CommentInputFragment
import com.bravimex.bravimex.ui.main.detail.comments.CommentOptionsFragment
import com.bravimex.bravimex.ui.main.detail.comments.CommentsListAdapter
import com.bravimex.bravimex.ui.main.detail.users.UsersListActivity
import com.bravimex.bravimex.ui.main.share.ShareActivity
import com.bravimex.bravimex.ui.search.PBSearchActivity
import com.bravimex.bravimex.ui.widgets.SwipeBackLayout
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity
import com.bravimex.bravimex.utils.Helper
import com.bravimex.bravimex.utils.PBClipboard
import com.bravimex.bravimex.utils.PBDateHelper
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.PBViewUtils
import com.bravimex.bravimex.utils.VersionUtils
import com.bravimex.bravimex.utils.clearLightStatusBar
import com.bravimex.bravimex.utils.gone
import com.bravimex.bravimex.utils.inflateView
import com.bravimex.bravimex.utils.invisible
import com.bravimex.bravimex.utils.observeNonNull
import com.bravimex.bravimex.utils.setLightStatusBar
import com.bravimex.bravimex.utils.vertical
import com.bravimex.bravimex.utils.visible
import com.bravimex.bravimex.utils.constants.TrackEvent
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.customtabs.CustomTabActivityHelper
import com.bravimex.bravimex.utils.glide.GlideApp
import com.bravimex.bravimex.utils.glide.GlideRequests
import com.bravimex.bravimex.utils.hashtags.HashTagHelper
import com.segment.analytics.Properties

import dagger.android.AndroidInjection

import java.util.Calendar

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.pb_activity_post_detail.*

import timber.log.Timber

class PostDetailActivity : PBBaseActivity(), Toolbar.OnMenuItemClickListener, SwipeBackLayout.OnSwipeListener {

    /**
     * Filled by AndroidInjection.inject in onCreate, which has to happen before
     * ViewModelProviders.of reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreate before observeData; every observer, click handler and menu action goes
     * through it.
     */
    private lateinit var viewModel: PostDetailViewModel
    /**
     * Built in onCreate; comment edits and removals update it directly before the view model is
     * told, so the list changes without waiting for a reload.
     */
    private lateinit var commentsListAdapter: CommentsListAdapter

    /**
     * Holds the app bar's last reported expanded or collapsed state, written by the offset
     * listener in onCreate and read by canSwipeBack. It starts true, so until the first state
     * change the screen follows the expanded swipe rules; intermediate states leave it unchanged.
     */
    private var appBarExpanded = true

    override fun layoutRes() = R.layout.pb_activity_post_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the view model lookup below, because that lookup uses the injected
        // factory.
        AndroidInjection.inject(this)

        // The activity is its own swipe listener: SwipeBackLayout asks canSwipeBack whether a
        // gesture may close the screen and calls onSwipeFinish when it does.
        detailContent.setOnSwipeListener(this)

        setSupportActionBar(pbToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PostDetailViewModel::class.java)

        // A serialized post takes priority when both extras are present. With neither extra the
        // screen logs an error and finishes before any observer, menu or listener is set up.
        when {
            intent.hasExtra("POST_OBJECT") -> {
                val post: PBPost = intent.getSerializableExtra("POST_OBJECT") as PBPost

                viewModel.init(post)
            }
            intent.hasExtra("POST_ID_EXTRA") -> {
                val postId: Int = intent.getIntExtra("POST_ID_EXTRA", -1)
                // -1 is the fallback when NOTIFICATION_ID is absent and is turned into null, so
                // only the viewPost overload that passes a notification ID gives the view model a
                // non-null value.
                val notId: Int? = intent.getIntExtra("NOTIFICATION_ID", -1).let {
                    if (it != -1) { it } else { null }
                }

                viewModel.init(null, postId, notId)
            }
            else -> {
                Timber.e("Missing Post or Post ID")

                finish()

                // Returning here keeps the rest of onCreate from wiring views on an activity that
                // is already finishing.
                return
            }
        }

        observeData()

        // Which of these items are visible is set later by the postOptions observer; taps are
        // handled in onMenuItemClick.
        bottomAppBar.inflateMenu(R.menu.menu_post_detail)
        bottomAppBar.setOnMenuItemClickListener(this)

        // Expanded uses dark status-bar icons with the ic_nav_close icon, and collapsed uses light
        // ones with ic_close. The status-bar style is only changed outside the dark theme. Both
        // branches record the state for canSwipeBack; any other state is ignored.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        if (!Helper.isDarkTheme(this@PostDetailActivity)) {
                            this@PostDetailActivity.clearLightStatusBar()
                        }

                        pbToolbar.setNavigationIcon(R.drawable.ic_nav_close)
                        appBarExpanded = true
                    }
                    State.COLLAPSED -> {
                        if (!Helper.isDarkTheme(this@PostDetailActivity)) {
                            this@PostDetailActivity.setLightStatusBar()
                        }

                        pbToolbar.setNavigationIcon(R.drawable.ic_close)
                        appBarExpanded = false
                    }
                    else -> {
                        //Unused for now...
                    }
                }
            }
        })

        // Tapping a comment row opens the options sheet for that comment.
        commentsListAdapter = CommentsListAdapter(GlideApp.with(this)) { comment: Comment ->
            showCommentOptions(comment)
        }

        with(commentsListView) {
            vertical()

            adapter = commentsListAdapter
            addItemDecoration(RecyclerViewItemDecoration(this.context, false))
        }

        // The enabled state and the empty catch-all state both map to white, so the share button's
        // icon is white whatever its state.
        val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
        )

        val colorList = ColorStateList(colorStates, intArrayOf(Color.WHITE, Color.WHITE))

        fabShare.supportImageTintList = colorList
    }

    /**
     * The sheet's options depend on viewModel.getOptionsType for this comment. Each callback
     * changes the adapter's copy first and then tells the view model, so the list reflects the
     * action at once.
     */
    private fun showCommentOptions(comment: Comment) {
        val commentOptionsFragment: CommentOptionsFragment =
                CommentOptionsFragment.newInstance(viewModel.getOptionsType(comment), object : CommentOptionsFragment.CommentOptionsCallback {
                    override fun edit() {
                        val fragment: CommentInputFragment = CommentInputFragment.newInstance(
                                viewModel.userAvatarUrl(), comment.content
                        ) { input: String ->
                            if (comment.content != input) {
                                comment.content = input
                                comment.isEdited = true
                                comment.modified = PBDateHelper.getIsoDateStringFromDate(Calendar.getInstance())

                                commentsListAdapter.updateComment(comment)

                                viewModel.editComment(comment, input)
                            }
                        }

                        fragment.show(supportFragmentManager, fragment.tag)
                    }

                    override fun copy() {
                        // Copies only the comment text; nothing is sent to the view model.
                        PBClipboard.getInstance(this@PostDetailActivity).clipToClipBoard(comment.content)
                    }

                    override fun remove() {
                        // The row is removed locally before the view model call, so it disappears
                        // without waiting for the result.
                        commentsListAdapter.removeComment(comment)

                        viewModel.removeComment(comment)
                    }
                })

        commentOptionsFragment.show(supportFragmentManager, commentOptionsFragment.tag)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            (item.itemId == android.R.id.home) -> {
                // The up arrow goes through onBackPressed so it uses the same hide-then-transition
                // exit as the back key.
                onBackPressed()

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // Hides the FAB, web view and bottom bar before the exit transition starts, so they are
        // not shown while it runs.
        hideViews()
        supportFinishAfterTransition()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one right after onCreate, so the view model is
        // asked to subscribe each time the screen returns to the foreground.
        viewModel.subscribe()
    }

    private fun observeData() {
        // LOADING hides the content and runs the shimmer; SUCCESS does the reverse. ERROR hides
        // both and shows a snackbar, using the string resource when one is set and the raw message
        // otherwise.
        observeNonNull(viewModel.viewState, this) {
            when (it.state) {
                // Loading
                ViewState.LOADING -> {
                    detailScrollView.gone()
                    shimmerLayout.visible()
                    shimmerLayout.startShimmer()
                }
                // Loaded
                ViewState.SUCCESS -> {
                    shimmerLayout.gone()
                    shimmerLayout.stopShimmer()
                    detailScrollView.visible()
                }
                // Failed
                ViewState.ERROR -> {
                    detailScrollView.gone()
                    shimmerLayout.gone()

                    if (it.errorRes != null) {
                        snackbar.show(it.errorRes)
                    } else {
                        snackbar.show(message = it.errorMessage)
                    }
                }
            }
        }

        observeNonNull(viewModel.postOptions, this) {
            // shareEnabled drives the FAB and its fake shadow. Copy-link needs shareEnabled and a
            // non-empty externalUrl, while open-in-browser needs only the URL. For example,
            // shareEnabled false with a URL leaves only open-in-browser visible.
            if (it.shareEnabled) {
                fabShare.show()
                fakeShadow.visible()
            } else {
                fabShare.hide()
                fakeShadow.gone()
            }

            bottomAppBar.menu.findItem(R.id.action_comment)?.isVisible = it.commentsEnabled
            bottomAppBar.menu.findItem(R.id.action_link)?.isVisible = it.shareEnabled && !it.externalUrl.isNullOrEmpty()
            bottomAppBar.menu.findItem(R.id.action_open_in_browser)?.isVisible = !it.externalUrl.isNullOrEmpty()
        }

        observeNonNull(viewModel.postDetail, this) { post: PBPost ->
            showPostDetail(post)
        }

        observeNonNull(viewModel.newComment, this) { comment: Comment ->
            commentsListAdapter.addComment(comment)
        }

        observeNonNull(viewModel.reactions, this) { users: Pair<List<User>, List<User>> ->
            showPostReactions(users.first, users.second)
        }

        observeNonNull(viewModel.comments, this) { comments: List<Comment> ->
            commentsListAdapter.comments = ArrayList(comments)

            postCommentsLabel.visibility = if (comments.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Drives the progress indicator for the copy-link action. Even SUCCESS may carry a
        // message, which is then shown as a snackbar.
        observeNonNull(viewModel.viewLinkState, this) {
            when (it.state) {
                // Loading
                ViewState.LOADING -> {
                    showProgressIndicator()
                }
                // Done
                ViewState.SUCCESS -> {
                    hideProgressIndicator()

                    it.errorMessage?.let { message: String ->
                        snackbar.show(message = message)
                    }
                }
                // Failed
                ViewState.ERROR -> {
                    hideProgressIndicator()

                    if (it.errorRes != null) {
                        snackbar.show(it.errorRes)
                    } else {
                        snackbar.show(message = it.errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Runs on every postDetail emission and fills the header, chips, body, web view, suggester,
     * counters and bookmark icon from the post. The share button reads the current post when
     * tapped, not this parameter.
     */
    private fun showPostDetail(post: PBPost) {
        postTitle.text = post.title

        GlideApp.with(this).load(post.getMediaImage().medium)
                .error(R.color.pb_auth_default_tint_color)
                .placeholder(R.color.pb_auth_default_tint_color)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(postImage)

        postCardTime.text = PBDateHelper.getTimeAgo(post.created)

        // A post with no attachment or no type gives an empty string, which falls through to the
        // "photo" branch.
        val attachmentType: String = post.getPostAttachment()?.type ?: ""

        // Article and link attachments show their domain, which can be null; every other type
        // shows "photo". The bullet between time and source appears only when both texts are
        // non-empty.
        val source: CharSequence? = when (attachmentType) {
            "article", "link" ->
                post.getPostAttachment()?.getAttachment()?.getDomain()
            else ->
                "photo"
        }

        postCardSource.text = source

        postCardBullet.apply {
            isVisible = postCardTime.text.isNotEmpty() && !source.isNullOrEmpty()
        }

        // Chips are cleared first so repeated emissions do not stack duplicates; each chip opens
        // the topic screen for its own category name.
        chipGroup.removeAllViews()

        for (categoryName: String in post.categoryNames) {
            val view: View? = inflateView(R.layout.pb_post_category_chip, chipGroup, false)
            val chip: Chip = view as Chip
            chip.text = categoryName

            chipGroup.addView(chip)

            chip.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    TopicPostsActivity.viewTopic(this@PostDetailActivity, categoryName)
                }
            })
        }

        // URLs are stripped from the content before the HTML is parsed. HashTagHelper then colours
        // the hashtags in the resulting text and makes each one open a search for that tag.
        postContent.text = HtmlCompat.fromHtml(PBViewUtils.removeUrl(post.content), HtmlCompat.FROM_HTML_MODE_LEGACY)

        HashTagHelper.Creator.create(
                ContextCompat.getColor(this, R.color.black_text),
                object : HashTagHelper.OnHashTagClickListener {
                    override fun onHashTagClicked(tag: String?) {
                        PBSearchActivity.searchFor(this@PostDetailActivity, tag)
                    }
                }
        ).handle(postContent)

        // The web view is set up only for article or video posts with non-empty additional
        // content. In every other case it is left as it is.
        val isArticleOrVideo: Boolean = (post.type == PostType.ARTICLE.value || post.type == PostType.VIDEO.value)
        val trimmedHtml: String? = post.additionalContent

        if (!trimmedHtml.isNullOrEmpty() && isArticleOrVideo) {
            with(postWebView) {
                initialize()

                // Every link tap inside the web view is taken over, because the method returns
                // true. Web URLs that look like images open the image viewer, other web URLs open
                // a custom tab, and anything that is not a web URL is ignored.
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        if (Patterns.WEB_URL.matcher(url).matches()) {
                            if (PBHelper.isImageUrl(url)) {
                                ViewImageActivity.view(this@PostDetailActivity, url)

                            } else {
                                openBrowser(url)
                            }
                        }

                        return true
                    }
                }

                loadExecutedTemplate(context, trimmedHtml.trim())

                visible()
            }
        }

        // With a suggester, its avatar, loaded from the ID through the view model, and its name
        // are shown. Without one the whole suggester row is hidden.
        val suggester: PostSuggester? = post.getProperties().getSuggester()

        if (suggester != null) {
            GlideApp.with(this)
                    .load(viewModel.avatarUrl(suggester.getId()))
                    .placeholder(R.drawable.ic_player)
                    .error(R.drawable.ic_player)
                    .circleCrop()
                    .into(suggestImg)

            suggestName.text = suggester.getName()
        } else {
            suggestContainer.gone()
        }

        // Must run before the check below, which reads the likes counter's visibility set here.
        updateLikes(post)

        val shares: Shares? = post.getShares()

        // The share count appears only for share-enabled posts with share data; the icon is the
        // dark variant when the current user has shared. Otherwise the view is made invisible, not
        // gone.
        if (post.isShareEnabled && shares != null) {
            postCardShareCount.visible()
            postCardShareCount.text = shares.getNumber().toString()

            val shareDrawable: Drawable =
                    PBHelper.drawableFromRes(
                            this,
                            when {
                                post.userShared() -> R.drawable.icon_share_small_black
                                else -> R.drawable.icon_share_small
                            }
                    )

            postCardShareCount.setCompoundDrawablesWithIntrinsicBounds(shareDrawable, null, null, null)
        } else {
            postCardShareCount.invisible()
        }

        // The mini reactions row is hidden only when the suggester row, the share count and the
        // likes count are all not visible.
        if (!suggestContainer.isVisible && !postCardShareCount.isVisible && !postCardLikesCount.isVisible) {
            postReactionsMini.gone()
        }

        val bookmarkIcon: Int = when {
            post.isBookmarked -> R.drawable.ic_bookmark_fill
            else -> R.drawable.ic_bookmark_border
        }

        // Sets the bookmark icon from the post's state each time the post is shown;
        // onMenuItemClick flips it locally before the view model toggles it.
        bottomAppBar.menu.findItem(R.id.action_bookmark).setIcon(bookmarkIcon)

        fabShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads the view model's current post at tap time, so the share screen gets the
                // latest emission rather than the post this method was called with.
                viewModel.postDetail.value?.let {
                    ShareActivity.share(this@PostDetailActivity, it)
                }
            }
        })
    }

    /**
     * Shows the like count and icon when reactions are enabled and present, and hides the counter
     * otherwise. Each call replaces the click listener, so the toggle below always works on the
     * same post object.
     */
    private fun updateLikes(post: PBPost) {
        if (post.isReactionsEnabled && post.getReactions() != null) {
            val reactions: Reactions = post.getReactions()
            val drawable: Drawable =
                    PBHelper.drawableFromRes(
                            this,
                            when {
                                reactions.isReacted -> R.drawable.icon_status_likes_liked
                                else -> R.drawable.icon_status_likes
                            }
                    )

            postCardLikesCount.apply {
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                text = reactions.getNumber().toString()

                visible()

                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The view model is asked to like, then the local count and flag are
                        // flipped and the view is redrawn by calling this method again. For
                        // example, 5 reacted becomes 4 not reacted with the plain icon, and a
                        // second tap returns to 5 reacted.
                        viewModel.likePost(post)

                        if (post.getReactions()!!.isReacted) {
                            post.reactions!!.apply {
                                number -= 1
                                isReacted = false
                            }
                        } else {
                            post.reactions!!.apply {
                                number += 1
                                isReacted = true
                            }
                        }

                        updateLikes(post)
                    }
                })
            }
        } else {
            postCardLikesCount.gone()
        }
    }

    /**
     * Each avatar row is shown only when its feature is enabled and its list is non-empty. The
     * full flag tells addPeople whether the row is alone. The likes row is full when shares are
     * disabled or empty, and the shares row is full when likes are disabled or empty.
     */
    private fun showPostReactions(likes: List<User>, shares: List<User>) {
        if (viewModel.likesEnabled()) {
            if (likes.isEmpty()) {
                postLikesPeople.gone()
            } else {
                postLikesPeople.visible()
                postLikesPeopleContainer.visible()
                addPeople(
                        container = postLikesPeopleContainer,
                        users = likes,
                        full = !viewModel.sharesEnabled() || shares.isNullOrEmpty()
                )
            }
        } else {
            postLikesPeople.gone()
        }

        if (viewModel.sharesEnabled()) {
            if (shares.isEmpty()) {
                postSharesPeople.gone()
            } else {
                postSharesPeople.visible()
                addPeople(
                        container = postSharesPeopleContainer,
                        users = shares,
                        full = !(viewModel.likesEnabled() && likes.isNotEmpty())
                )
            }
        } else {
            postSharesPeople.gone()
        }

        // Listeners are replaced on every call and capture the lists from this emission. A tap
        // opens the user list with the matching title and logs the list screen.
        postLikesPeople.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UsersListActivity.view(this@PostDetailActivity, likes, getString(R.string.pb_post_likes))

                PBHelper.logEvent(this@PostDetailActivity, TrackScreen.LIST_LIKES, null)
            }

        })

        postSharesPeople.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UsersListActivity.view(this@PostDetailActivity, shares, getString(R.string.pb_post_sharers))

                PBHelper.logEvent(this@PostDetailActivity, TrackScreen.LIST_SHARES, null)
            }
        })
    }

    /**
     * Shows at most 4 avatars when the row is shared and 8 when full, and puts a "+N" badge on the
     * last one. For example, 11 users with full false show 4 avatars and "+7"; with full true they
     * show 8 and "+3".
     */
    private fun addPeople(container: LinearLayout, users: List<User>, full: Boolean) {
        val glide: GlideRequests = GlideApp.with(this)
        val inflater: LayoutInflater = LayoutInflater.from(this)

        var count = 0

        val userList: List<User> = if (!full && users.size > 4) {
            count = users.size - 4

            users.subList(0, 4)
        } else if (full && users.size > 8) {
            count = users.size - 8

            users.subList(0, 8)
        } else {
            users
        }

        val newSize: Int = userList.size
        val currentSize: Int = container.childCount

        // Extra child views from an earlier, longer list are hidden rather than removed so later
        // calls can reuse them. The inner check stops once the real child count is reached.
        if (currentSize > newSize) {
            for (i: Int in newSize until currentSize) {
                if (i < container.childCount) {
                    container.getChildAt(i)?.gone()
                } else {
                    break
                }
            }
        }

        userList.forEachIndexed { index: Int, user: User ->
            var userImg: View = if (index < currentSize) {
                container.getChildAt(index)
            } else {
                inflater.inflate(R.layout.pb_like_person_img, container, false).apply {
                    container.addView(this)
                }
            }

            userImg.visible()

            val userAvatar: ImageView = userImg.findViewById(R.id.avatar)

            // Users without a picture get the placeholder drawable set directly instead of going
            // through Glide.
            if (user.pictureImage != null) {
                glide.load(user.pictureImage!!.avatar)
                        .placeholder(R.drawable.ic_player)
                        .error(R.drawable.ic_player)
                        .circleCrop()
                        .into(userAvatar)
            } else {
                userAvatar.setImageResource(R.drawable.ic_player)
            }

            // The remaining count goes only on the last shown avatar, and only when the list was
            // cut short.
            if (count > 0 && index == newSize - 1) {
                userImg.findViewById<TextView>(R.id.avatar_counter).apply {
                    text = "+$count"
                    visible()
                }
            }
        }
    }

    /**
     * Returns false for unknown items and when the bookmark is tapped before any post is loaded;
     * every other handled item returns true.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_comment -> {
                // The text entered in the sheet goes to the view model as a new comment; it is
                // added to the list only when newComment emits it.
                val fragment: CommentInputFragment = CommentInputFragment.newInstance(
                    viewModel.userAvatarUrl()
                ) { input: String ->
                    viewModel.postComment(input)
                }

                fragment.show(supportFragmentManager, fragment.tag)
            }
            R.id.action_bookmark -> {
                // Bookmarking does nothing until postDetail holds a post, because the icon and
                // event both depend on its current state.
                val post: PBPost = viewModel.postDetail.value ?: return false

                // Icon and event are both chosen from the state before toggleBookmark. For
                // example, isBookmarked false sets the filled icon and logs POST_BOOKMARK, tagged
                // with the origin "single post".
                item.setIcon(
                        when {
                            !post.isBookmarked -> R.drawable.ic_bookmark_fill
                            else -> R.drawable.ic_bookmark_border
                        }
                )

                PBHelper.logEvent(this,
                        when {
                            post.isBookmarked -> TrackEvent.POST_BOOKMARK_REMOVED
                            else -> TrackEvent.POST_BOOKMARK
                        }, Properties().apply {
                    putValue("origin", "single post")
                })

                viewModel.toggleBookmark()
            }
            R.id.action_link -> viewModel.copyLinkClicked()
            R.id.action_open_in_browser -> {
                // Uses externalUrl from the latest post options; if it is missing, nothing opens.
                viewModel.postOptions.value?.externalUrl?.let {
                    openBrowser(it)
                }
            }
            else -> return false
        }

        return true
    }

    /**
     * Builds a custom tab with the background colour as toolbar colour, the page title shown, a
     * hiding URL bar and slide animations both ways; CustomTabActivityHelper.openCustomTab
     * launches it for the parsed URL.
     */
    private fun openBrowser(url: String) {
        val intent: CustomTabsIntent = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.pb_background))
                .setShowTitle(true)
                .enableUrlBarHiding()
                .setStartAnimations(this, R.anim.simple_slide_up, android.R.anim.fade_out)
                .setExitAnimations(this, android.R.anim.fade_in, R.anim.simple_slide_down)
                .build()

        CustomTabActivityHelper.openCustomTab(this, intent, Uri.parse(url))
    }

    /**
     * SwipeBackLayout asks this for each gesture direction. For example, when collapsed with dir 1
     * and the content still able to scroll down, the answer is false; once it reaches the bottom,
     * it becomes true.
     */
    override fun canSwipeBack(dir: Int): Boolean {
        /*
         * While the App Bar is expanded only direction -1 may finish the screen
         * */
        return when {
            appBarExpanded -> {
                dir == -1
            }
            else -> {
                if (dir != -1) {
                    /*
                    * Only allow it once the content is scrolled to the bottom
                    * */
                    val canScroll: Boolean = detailScrollView.canScrollVertically(1)

                    !canScroll
                } else {
                    /*
                    * Direction -1 is not allowed while collapsed
                    * */
                    false
                }
            }
        }
    }

    /**
     * A finished swipe takes the same exit path as the back key.
     */
    override fun onSwipeFinish() {
        hideViews()

        supportFinishAfterTransition()
    }

    /**
     * Only hides views; the rest of the screen is left as is since the activity is about to
     * finish.
     */
    private fun hideViews() {
        fabShare?.hide()

        postWebView?.let {
            it.isVisible = false
        }

        bottomAppBar?.let {
            it.isVisible = false
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        // Once the enter transition ends, the content is scrolled back to the top. The transition
        // names are then cleared, so these views are no longer matched as shared elements.
        detailScrollView.scrollTo(0, 0)

        ViewCompat.setTransitionName(coordinator, null)
        ViewCompat.setTransitionName(collapsingToolbar, null)
        ViewCompat.setTransitionName(pbToolbar, null)
        ViewCompat.setTransitionName(chipGroup, null)
    }

    companion object {
        @JvmStatic
        fun viewPost(activity: Activity, postId: Int) {
            val intent = Intent(activity, PostDetailActivity::class.java)
            intent.putExtra("POST_ID_EXTRA", postId)

            activity.startActivity(intent)
        }

        @JvmStatic
        fun viewPost(activity: Activity, postId: Int, notificationId: Int) {
            val intent = Intent(activity, PostDetailActivity::class.java)
            intent.putExtra("POST_ID_EXTRA", postId)
            intent.putExtra("NOTIFICATION_ID", notificationId)

            activity.startActivity(intent)
        }

        @JvmStatic
        fun viewPost(activity: Activity, post: PBPost) {
            val intent = Intent(activity, PostDetailActivity::class.java)
            intent.putExtra("POST_OBJECT", post)

            val bundle: Bundle? = when {
                VersionUtils.isAtLeastL() -> {
                    ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
                }
                else -> {
                    null
                }
            }

            ActivityCompat.startActivity(activity, intent, bundle)
        }

        @JvmStatic
        fun viewPost(activity: Activity, post: PBPost, sharedElement: View? = null) {
            val intent = Intent(activity, PostDetailActivity::class.java)
            intent.putExtra("POST_OBJECT", post)

            if (sharedElement != null) {
                val postImg = sharedElement.findViewById<View>(R.id.postCardImage)
                val postTags = sharedElement.findViewById<View>(R.id.postCardSource)
                val postBookmark = sharedElement.findViewById<View>(R.id.postCardTimeLayout)

                val transitionList: ArrayList<AndroidPair<View, String>> = arrayListOf(
                        AndroidPair(
                                sharedElement,
                                activity.getString(R.string.transition_post_card)
                        )
                )

                postImg?.let {
                    transitionList.add(AndroidPair(it, activity.getString(R.string.transition_post_img)))
                }

                postTags?.let {
                    transitionList.add(AndroidPair(it, activity.getString(R.string.transition_post_tags)))
                }

                postBookmark?.let {
                    transitionList.add(AndroidPair(it, activity.getString(R.string.transition_post_bookmark)))
                }

                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity, *transitionList.toTypedArray()
                )

                activity.startActivity(intent, options.toBundle())
            } else {
                viewPost(activity, post)
            }
        }
    }
}
