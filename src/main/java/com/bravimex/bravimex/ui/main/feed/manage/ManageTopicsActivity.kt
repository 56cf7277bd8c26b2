/*
 * Lets the user manage followed topics: the top list holds followed topics and can be reordered by
 * long-press drag, and the lower list holds the company's other topics. The view model's myTopics
 * and allTopics feed the two adapters. Follow and unfollow callbacks tell the view model, then
 * move the topic between local copies of the lists. Done sends the current followed order, and a
 * SUCCESS view state closes the screen.
 */
package com.bravimex.bravimex.ui.main.feed.manage

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper

import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.sdk.models.Topic
import com.bravimex.bravimex.ui.base.PBBaseActivity
import com.bravimex.bravimex.ui.base.SnackbarType
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity
import com.bravimex.bravimex.ui.widgets.helpers.SimpleItemTouchHelperCallback
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.PBViewUtils
import com.bravimex.bravimex.utils.constants.TrackScreen
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.observeNonNull
import com.bravimex.bravimex.utils.vertical

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.pb_activity_manage_topics.*

import javax.inject.Inject

class ManageTopicsActivity : PBBaseActivity(), TopicsCallback {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ManageTopicsViewModel
    /**
     * Created in initUI, so initUI must run before the myTopics observer, which toggles dragging
     * through it.
     */
    private lateinit var touchHelperCallback: SimpleItemTouchHelperCallback

    /**
     * Both adapters are given this activity, so follow, unfollow and view actions from either list
     * come back to the overrides below.
     */
    private val userTopicsListAdapter = TopicListAdapter(this)
    private val companyTopicsListAdapter = TopicListAdapter(this)

    override fun layoutRes() = R.layout.pb_activity_manage_topics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // initUI runs before viewModel is assigned; this works because the Done listener reads
        // viewModel only when clicked.
        initUI()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ManageTopicsViewModel::class.java)
        viewModel.myTopics.observeNonNull(this) {
            userTopicsListAdapter.topics = it
            // The headers are hidden here only for an empty list; followTopic shows them again.
            if (it.isEmpty()) {
                headerMyTopics.visibility = View.GONE
                myTopicsDivider.visibility = View.GONE
            }
            // Dragging needs at least two topics: a size of 1 gives false, since there is nothing
            // to reorder.
            touchHelperCallback.setLongPressDragEnabled(it.size > 1)
        }
        viewModel.allTopics.observeNonNull(this) {
            companyTopicsListAdapter.topics = it
        }
        viewModel.viewState.observeNonNull(this) {
            when(it.state) {
                // State 2 closes the screen with the shared-element exit transition, as the home
                // button does; state 3 says the order was not saved and keeps both lists.
                ViewState.SUCCESS -> supportFinishAfterTransition()
                ViewState.ERROR -> showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR)
            }
        }
    }

    private fun initUI() {
        setSupportActionBar(toolbarApp)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        btnDone.setTextColor(PBViewUtils.getBrandingTint(this, android.R.attr.state_enabled))
        // Sends the adapter's current list, so any drag reordering done so far is included.
        btnDone.setOnClickListener { viewModel.reOrderTopics(userTopicsListAdapter.topics) }
        // The bar becomes activated on any downward scroll and is cleared only back at the very
        // top: scrolling 0→40 activates it, 40→20 keeps it, and 20→0 clears it.
        scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) appBarLayout.isActivated = true
            if (scrollY == 0) appBarLayout.isActivated = false
        }
        userTopicsListView.vertical()
        userTopicsListView.adapter = userTopicsListAdapter
        touchHelperCallback = SimpleItemTouchHelperCallback(this, userTopicsListAdapter)
        // With swipe off, the only gesture on the followed list is long-press drag to reorder.
        touchHelperCallback.setItemSwipeEnabled(false)
        val touchHelper = ItemTouchHelper(touchHelperCallback)
        touchHelper.attachToRecyclerView(userTopicsListView)
        companyTopicsListView.vertical()
        companyTopicsListView.adapter = companyTopicsListAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                supportFinishAfterTransition()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun followTopic(topic: Topic) {
        viewModel.followUnFollowTopic(topic)
        // The lists are copied into new ArrayLists and assigned back, rather than edited in place.
        val companyTopics = ArrayList(companyTopicsListAdapter.topics)
        val userTopics = ArrayList(userTopicsListAdapter.topics)
        companyTopics.remove(topic)
        topic.followed = true
        userTopics.add(topic)
        // The remaining company topics are re-sorted by category name, while the followed topic is
        // appended at the end of the user's list.
        companyTopicsListAdapter.topics = companyTopics.sortedBy { it.category.name }
        userTopicsListAdapter.topics = userTopics
        if (companyTopics.isEmpty()) headerAllTopics.visibility = View.GONE
        // After a follow the followed list has at least one entry, so its header and divider must
        // be visible.
        if (headerMyTopics.visibility != View.VISIBLE) {
            headerMyTopics.visibility = View.VISIBLE
            myTopicsDivider.visibility = View.VISIBLE
        }
        touchHelperCallback.setLongPressDragEnabled(userTopics.size > 1)
    }

    override fun unFollowTopic(topic: Topic) {
        viewModel.followUnFollowTopic(topic)
        val companyTopics = ArrayList(companyTopicsListAdapter.topics)
        val userTopics = ArrayList(userTopicsListAdapter.topics)
        topic.followed = false
        companyTopics.add(topic)
        userTopics.remove(topic)
        // The unfollowed topic goes back into its alphabetical place by category name, not at the
        // end.
        companyTopicsListAdapter.topics = companyTopics.sortedBy { it.category.name }
        userTopicsListAdapter.topics = userTopics
        if (userTopics.isEmpty()) {
            headerMyTopics.visibility = View.GONE
            myTopicsDivider.visibility = View.GONE
        }
        if (headerAllTopics.visibility != View.VISIBLE) {
            headerAllTopics.visibility = View.VISIBLE
        }
        // For example, unfollowing one of two topics leaves one, which turns dragging off.
        touchHelperCallback.setLongPressDragEnabled(userTopics.size > 1)
    }

    override fun viewTopic(topic: Topic) {
        // The posts screen is opened by the topic's category name only.
        TopicPostsActivity.viewTopic(this, topic.category.name)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, including coming back from the posts screen
        // opened by viewTopic, and logs the screen view each time.
        viewModel.subscribe()
        PBHelper.logEvent(this@ManageTopicsActivity, TrackScreen.MANAGE_TOPICS, null)
    }
}
