/*
 * Finds the notifications screen's pull-to-refresh layout, list and read-all label by id and
 * stores them in the activity's fields. unbind clears the fields again. The base binding is set up
 * before these fields and torn down after them.
 */
package com.bravimex.bravimex.ui.main.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class NotificationsActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private NotificationsActivity target;

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // The search starts at the window's decor view, so it covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.pb_notifications_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.pb_notifications_list, "field 'listView'", RecyclerView.class);
    target.readAll = Utils.findRequiredViewAsType(source, R.id.pb_notifications_read_all, "field 'readAll'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice. The target is nulled
    // straight away, so the check catches every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.listView = null;
    target.readAll = null;

    super.unbind();
  }
}
