/*
 * Binds the fragment's scroll view, tab strip and pager from the inflated layout by resource id,
 * and clears them again on unbind.
 */
package com.bravimex.bravimex.ui.main.timeline;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bravimex.bravimex.R;

public class PBTimelineFragment_ViewBinding implements Unbinder {

  private PBTimelineFragment target;

  public PBTimelineFragment_ViewBinding(PBTimelineFragment target, View source) {
    this.target = target;
    // Throws if a view with this id is missing or has another type, so a layout change that drops
    // an id fails at bind time rather than later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.pb_my_shares_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pb_my_shares_tab, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pb_pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PBTimelineFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the detached views be collected while the fragment itself stays
    // alive.
    target.scrollView = null;
    target.tabLayout = null;
    target.pager = null;
  }
}
