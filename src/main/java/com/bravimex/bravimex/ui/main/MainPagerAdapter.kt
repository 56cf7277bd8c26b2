/*
 * Supplies a fixed list of page fragments to a ViewPager and tracks which of them are currently
 * instantiated, so callers can reach a live page by its position.
 */
package com.bravimex.bravimex.ui.main

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var fragments = ArrayList<BasePageFragment>()

    /**
     * Holds a page only between instantiateItem and destroyItem; getRegisteredFragment returns
     * null for any other position.
     */
    private val registeredFragments = SparseArray<BasePageFragment>()

    fun setFragments(fragments: List<BasePageFragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    fun getRegisteredFragment(position: Int) = this.registeredFragments[position]

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount() = fragments.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may return a fragment the FragmentManager already holds instead of
        // calling getItem, so recording this instance keeps the registry pointing at the live
        // page.
        val fragment = super.instantiateItem(container, position) as BasePageFragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

}
