/*
 * Looks up the loading row's progress bar in the given view by its id and stores it on the holder.
 * unbind clears that field and drops the held target, so a second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.bravimex.bravimex.ui.main.notifications;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class NotificationsListAdapter$LoadingHolder_ViewBinding implements Unbinder {
  private NotificationsListAdapter.LoadingHolder target;

  public NotificationsListAdapter$LoadingHolder_ViewBinding(NotificationsListAdapter.LoadingHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_more_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationsListAdapter.LoadingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
