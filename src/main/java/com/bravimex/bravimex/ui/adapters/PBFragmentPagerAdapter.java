/*
 * fragments and titles are parallel lists filled only by addFragment, so getItem, getPageTitle and
 * getCount all read the same position. The FragmentManager can restore a page from saved state
 * without calling getItem, so the fragment on screen can be a different instance from the one that
 * was added. instantiateItem records whichever instance the superclass returns, and destroyItem
 * removes it again.
 */
package com.bravimex.bravimex.ui.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over fragments added with their tab titles, keeping the live instance of each
 * page so callers can reach it by position.
 */
public class PBFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Maps each position to the instance that is live now, which is not always the one held in
     * fragments.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public PBFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Add every page before the adapter is attached; changing the count later without
     * notifyDataSetChanged makes ViewPager throw IllegalStateException.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Nullable
    public Fragment getRegisteredFragment(int position) {
        // Null for a page that is not instantiated, such as one far off screen or one the pager
        // has not yet laid out.
        return registeredFragments.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The superclass detaches the fragment here, so the map stops handing it out.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
