/*
 * Base for pages in the main pager: attaching enables the options menu and wires the view model;
 * subclasses provide scrolling to top.
 */
package com.bravimex.bravimex.ui.main

import android.content.Context

import com.bravimex.bravimex.ui.base.BaseFragment
import com.bravimex.bravimex.ui.custom.State

abstract class BasePageFragment : BaseFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        // Runs on every attach, before the view is created.
        hookUpViewModel()
    }

    override fun hookUpPresenter() {}

    abstract fun hookUpViewModel()

    open fun onAppBarStateChanged(state: State) {}

    abstract fun scrollToTop()

}
