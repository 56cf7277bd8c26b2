/*
 * Shows a checkable tree of user groups and hands the checked ones back to the caller.
 * hookUpPresenter injects dependencies, builds the UI, observes the view model, and then starts it
 * with the DATA_LIST extra from the launching intent. This order matters because viewModel is
 * lateinit and assigned in setUpVm, and startUp uses it. The view model's hierarchyNode becomes
 * the adapter's only top-level entry, and the view state drives the progress bar and the Save
 * button. Save collects the checked groups from the whole tree, returns them with RESULT_OK and
 * finishes the activity.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.groups

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.bravimex.bravimex.R
import com.bravimex.bravimex.injection.ViewModelFactory
import com.bravimex.bravimex.ui.base.SlidingActivity
import com.bravimex.bravimex.ui.base.SnackbarType
import com.bravimex.bravimex.utils.PBHelper
import com.bravimex.bravimex.utils.constants.ViewState
import com.bravimex.bravimex.utils.observeNonNull
import com.bravimex.bravimex.utils.vertical

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.pb_activity_list.*

class GroupListActivity: SlidingActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: GroupListViewModel
    // This is created along with the activity, so it exists before initUi attaches it and before
    // any node arrives.
    private val  groupListAdapter = GroupListAdapter()

    override fun layoutRes(): Int =  R.layout.pb_activity_list

    override fun hookUpPresenter() {
        super.hookUpPresenter()
        // Injection has to happen before setUpVm, which reads viewModelFactory.
        AndroidInjection.inject(this)
        initUi()
        setUpVm()
        startUp()
    }

    override fun showHomeAsUp(): Boolean = true

    private fun initUi() {
        toolbarTitle?.setText(R.string.pb_groups)
        pb_toolbar_save.visibility = View.VISIBLE
        pb_toolbar_save.setOnClickListener {
            val list = groupListAdapter.getAllChecked()
            Intent().apply {
                // The result uses the same DATA_LIST key as startUp, with the checked groups as
                // JSON objects; the caller keeps their ids and passes those back next time.
                putExtra("DATA_LIST", PBHelper.getGson().toJson(list))
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
        listView.run {
            vertical()
            adapter = groupListAdapter
        }
    }

    private fun setUpVm() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(GroupListViewModel::class.java)
        viewModel.hierarchyNode.observeNonNull(this) {
            // listOfNotNull wraps the single root in a one-element list, and its descendants are
            // reached through the node's children.
            groupListAdapter.groups = listOfNotNull(it)
        }
        viewModel.viewState.observeNonNull(this) {
            when(it.state) {
                ViewState.LOADING -> pb_progress.visibility = View.VISIBLE
                ViewState.SUCCESS -> pb_progress.visibility = View.GONE
                // An error also hides Save, since saving the empty list would wipe the caller's
                // groups, and says so.
                ViewState.ERROR -> {
                    pb_progress.visibility = View.GONE
                    pb_toolbar_save.visibility = View.GONE
                    showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR)
                }
            }
        }
    }

    private fun startUp() {
        // If the extra is missing, this is null and is passed on to startUp unchanged.
        val data = intent.getStringExtra("DATA_LIST")
        viewModel.startUp(data)
    }
}
