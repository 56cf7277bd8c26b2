/*
 * Binds the header row's time label: the constructor looks the view up by ID inside the inflated
 * row and stores it on the holder, and unbind drops both the holder reference and that field.
 */
package com.bravimex.bravimex.ui.main.timeline.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class TimelineListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private TimelineListAdapter.HeaderHolder target;

  public TimelineListAdapter$HeaderHolder_ViewBinding(TimelineListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.pb_post_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineListAdapter.HeaderHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
  }
}
