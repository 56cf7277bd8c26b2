/*
 * Binds the fragment's views from the inflated layout and wires three clickable rows to the
 * fragment's handlers. The constructor fills each annotated field by id and keeps the three
 * clickable views in its own fields so unbind can detach their listeners. unbind then clears the
 * fragment fields and listeners, and it can run only once.
 */
package com.bravimex.bravimex.ui.main.postoptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class PBPostOptionsFragment_ViewBinding implements Unbinder {
  private PBPostOptionsFragment target;

  private View view2131362525;

  private View view2131362530;

  private View view2131362524;

  public PBPostOptionsFragment_ViewBinding(final PBPostOptionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.saveIcon = Utils.findRequiredViewAsType(source, R.id.pb_post_option_save_icon, "field 'saveIcon'", ImageView.class);
    target.saveTitle = Utils.findRequiredViewAsType(source, R.id.pb_post_option_save_title, "field 'saveTitle'", TextView.class);
    target.saveDescription = Utils.findRequiredViewAsType(source, R.id.pb_post_option_save_desc, "field 'saveDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pb_post_option_subscribe, "field 'notificationsSubscribe' and method 'onSubscribePostClicked'");
    target.notificationsSubscribe = view;
    view2131362530 = view;
    // Debouncing listeners suppress a rapid second click, so a double tap does not start the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribePostClicked();
      }
    });
    target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.pb_post_option_subscribe_icon, "field 'subscribeIcon'", ImageView.class);
    target.subscribeTitle = Utils.findRequiredViewAsType(source, R.id.pb_post_option_subscribe_title, "field 'subscribeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pb_post_option_link, "field 'linkView' and method 'onCopyLinkClicked'");
    target.linkView = view;
    view2131362524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyLinkClicked();
      }
    });
    // The save row has no field in the fragment, so only its listener reference is kept here.
    view = Utils.findRequiredView(source, R.id.pb_post_option_save, "method 'onSavePostClicked'");
    view2131362525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePostClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PBPostOptionsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveIcon = null;
    target.saveTitle = null;
    target.saveDescription = null;
    target.notificationsSubscribe = null;
    target.subscribeIcon = null;
    target.subscribeTitle = null;
    target.linkView = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131362524.setOnClickListener(null);
    view2131362524 = null;
    view2131362525.setOnClickListener(null);
    view2131362525 = null;
  }
}
