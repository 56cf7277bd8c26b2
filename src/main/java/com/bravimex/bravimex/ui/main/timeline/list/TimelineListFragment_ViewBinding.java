/*
 * Binds the timeline list fragment's refresh layout, recycler view and empty-state views from a
 * root view into the fragment's fields, and clears them again through ButterKnife's Unbinder
 * contract. The constructor must run after the layout exists, because every lookup is required and
 * fails when its id is missing or has the wrong type. unbind may run only once.
 */
package com.bravimex.bravimex.ui.main.timeline.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class TimelineListFragment_ViewBinding implements Unbinder {
  private TimelineListFragment target;

  public TimelineListFragment_ViewBinding(TimelineListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pb_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pb_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyStateView = Utils.findRequiredView(source, R.id.pb_timeline_empty, "field 'emptyStateView'");
    target.emptyStateImg = Utils.findRequiredViewAsType(source, R.id.pb_timeline_empty_img, "field 'emptyStateImg'", ImageView.class);
    target.emptyStateTitle = Utils.findRequiredViewAsType(source, R.id.pb_timeline_empty_title, "field 'emptyStateTitle'", TextView.class);
    target.emptyStateDescription = Utils.findRequiredViewAsType(source, R.id.pb_timeline_empty_description, "field 'emptyStateDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineListFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyStateView = null;
    target.emptyStateImg = null;
    target.emptyStateTitle = null;
    target.emptyStateDescription = null;
  }
}
