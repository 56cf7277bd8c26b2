/*
 * Finds the notification row's image, title, time text and unread dot in the given view by id and
 * assigns them to the holder's fields. unbind nulls all four and drops the target, so calling it
 * twice throws IllegalStateException.
 */
package com.bravimex.bravimex.ui.main.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class NotificationsListAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotificationsListAdapter.NotificationHolder target;

  public NotificationsListAdapter$NotificationHolder_ViewBinding(NotificationsListAdapter.NotificationHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.pb_notification_img, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.pb_notification_title, "field 'title'", TextView.class);
    target.when = Utils.findRequiredViewAsType(source, R.id.pb_notification_when, "field 'when'", TextView.class);
    // The dot is kept as a plain View with no type check; the holder only uses its visibility,
    // click listener and background.
    target.unreadDot = Utils.findRequiredView(source, R.id.pb_notification_dot, "field 'unreadDot'");
  }

  @Override
  public void unbind() {
    NotificationsListAdapter.NotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.when = null;
    target.unreadDot = null;
  }
}
