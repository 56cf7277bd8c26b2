/*
 * Feeds the share pager one ShareFragment for each entry of the networks list. A sparse array
 * records the fragment attached at each position until the pager destroys that position.
 */
package com.bravimex.bravimex.ui.main.share;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravimex.bravimex.sdk.models.PostSnippet;

import java.util.List;

/**
 * One ShareFragment page per network, in the order of the networks list, each showing the same
 * snippet. Keeps the live page of each position so the share screen can reach it.
 */
public class ShareAdapter extends FragmentPagerAdapter {

    private final PostSnippet postSnippet;
    private final List<Integer> networks;
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public ShareAdapter(FragmentManager fm, PostSnippet postSnippet, List<Integer> networks) {
        super(fm);
        this.postSnippet = postSnippet;
        this.networks = networks;
    }

    /**
     * Returns null for any position that is not attached at the moment.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
        // position, so a page restored after a configuration change is not rebuilt here.
        return ShareFragment.newInstance(networks.get(position), postSnippet);
    }

    @Override
    public int getCount() {
        return networks.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The super call may return a fragment the manager already held, without calling getItem.
        // That is why the registry is filled here and not in getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
