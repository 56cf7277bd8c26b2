/*
 * Binds the queue-post activity's views to its fields by resource id and attaches debounced click
 * listeners that forward taps to the activity's handlers. The constructor does this lookup and
 * wiring. unbind undoes it by clearing those fields, detaching every listener and then calling the
 * base unbind. The base class binds and releases its own fields around these steps: super runs
 * first in the constructor and last in unbind. Facebook, Twitter and LinkedIn each get the same
 * group of views: a container, an icon, a date label, a time label and a cancel button.
 */
package com.bravimex.bravimex.ui.main.queue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class PBQueuePostActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  /**
   * Activity being bound, kept so unbind clears the same instance's fields; set to null once
   * unbind has run, which marks the bindings as cleared.
   */
  private PBQueuePostActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can still detach its
   * listener after the activity's fields are nulled; touch_outside has no activity field at all.
   */
  private View saveClickView;
  private View fbDateClickView;
  private View fbTimeClickView;
  private View fbCancelClickView;
  private View twitterDateClickView;
  private View twitterTimeClickView;
  private View twitterCancelClickView;
  private View linkedInDateClickView;
  private View linkedInTimeClickView;
  private View linkedInCancelClickView;
  private View touchOutsideClickView;

  public PBQueuePostActivity_ViewBinding(PBQueuePostActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PBQueuePostActivity_ViewBinding(final PBQueuePostActivity target, View source) {
    // The base class binds its own fields before this class binds the queue-specific ones.
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is absent or the view is the wrong type; the quoted
    // string names the field in that error.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CoordinatorLayout.class);
    View view;
    // Click bindings follow a fixed order: look the view up once, cast it for the field, remember
    // it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.pb_queue_post_save, "field 'saveButton' and method 'onSaveClick'");
    target.saveButton = Utils.castView(view, R.id.pb_queue_post_save, "field 'saveButton'", TextView.class);
    saveClickView = view;
    // The debouncing listener ignores rapid repeat taps, so the save handler is not run twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.captionEdit = Utils.findRequiredViewAsType(source, R.id.pb_queue_caption_caption, "field 'captionEdit'", EditText.class);
    target.captionEditTil = Utils.findRequiredViewAsType(source, R.id.pb_queue_caption_caption_til, "field 'captionEditTil'", TextInputLayout.class);
    target.captionEditLayout = Utils.findRequiredViewAsType(source, R.id.pb_queue_caption_linearlayout, "field 'captionEditLayout'", LinearLayout.class);
    target.complianceLayout = Utils.findRequiredViewAsType(source, R.id.pb_queue_compliance_linearlayout, "field 'complianceLayout'", LinearLayout.class);
    target.complianceView = Utils.findRequiredViewAsType(source, R.id.pb_share_compliance, "field 'complianceView'", TextView.class);
    target.imageView_share = Utils.findRequiredViewAsType(source, R.id.pb_share_img, "field 'imageView_share'", ImageView.class);
    target.shareContent_share = Utils.findRequiredViewAsType(source, R.id.pb_share_content, "field 'shareContent_share'", TextView.class);
    target.shareLink_share = Utils.findRequiredViewAsType(source, R.id.pb_share_link, "field 'shareLink_share'", TextView.class);
    target.contentLayout_share = Utils.findRequiredViewAsType(source, R.id.pb_queue_content_linearlayout, "field 'contentLayout_share'", LinearLayout.class);
    // The per-network container is bound as a plain View with no cast, so any layout type matches.
    target.fbView = Utils.findRequiredView(source, R.id.pb_queue_fb, "field 'fbView'");
    target.fbIcon = Utils.findRequiredViewAsType(source, R.id.pb_queue_option_fb_icon, "field 'fbIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pb_queue_option_fb_date, "field 'fbDateLabel' and method 'fbConfigureDateClicked'");
    target.fbDateLabel = Utils.castView(view, R.id.pb_queue_option_fb_date, "field 'fbDateLabel'", TextView.class);
    fbDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fbConfigureDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_queue_option_fb_time, "field 'fbTimeLabel' and method 'fbConfigureTimeClicked'");
    target.fbTimeLabel = Utils.castView(view, R.id.pb_queue_option_fb_time, "field 'fbTimeLabel'", TextView.class);
    fbTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fbConfigureTimeClicked();
      }
    });
    // All three cancel buttons share cancelOptionClicked and pass the tapped view, so the handler
    // can tell which network's button was pressed.
    view = Utils.findRequiredView(source, R.id.pb_queue_option_fb_cancel, "field 'fbCancel' and method 'cancelOptionClicked'");
    target.fbCancel = view;
    fbCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOptionClicked(p0);
      }
    });
    // Same binding pattern as the Facebook group, against the Twitter ids.
    target.twitterView = Utils.findRequiredView(source, R.id.pb_queue_twitter, "field 'twitterView'");
    target.twitterIcon = Utils.findRequiredViewAsType(source, R.id.pb_queue_option_twitter_icon, "field 'twitterIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pb_queue_option_twitter_date, "field 'twitterDateLabel' and method 'twitterConfigureDateClicked'");
    target.twitterDateLabel = Utils.castView(view, R.id.pb_queue_option_twitter_date, "field 'twitterDateLabel'", TextView.class);
    twitterDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterConfigureDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_queue_option_twitter_time, "field 'twitterTimeLabel' and method 'twitterConfigureTimeClicked'");
    target.twitterTimeLabel = Utils.castView(view, R.id.pb_queue_option_twitter_time, "field 'twitterTimeLabel'", TextView.class);
    twitterTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterConfigureTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_queue_option_twitter_cancel, "field 'twitterCancel' and method 'cancelOptionClicked'");
    target.twitterCancel = view;
    twitterCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOptionClicked(p0);
      }
    });
    // Same binding pattern again, against the LinkedIn ids.
    target.linkedInView = Utils.findRequiredView(source, R.id.pb_queue_linkedIn, "field 'linkedInView'");
    target.linkedInIcon = Utils.findRequiredViewAsType(source, R.id.pb_queue_option_linkedIn_icon, "field 'linkedInIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pb_queue_option_linkedIn_date, "field 'linkedInDateLabel' and method 'linkedInConfigureDateClicked'");
    target.linkedInDateLabel = Utils.castView(view, R.id.pb_queue_option_linkedIn_date, "field 'linkedInDateLabel'", TextView.class);
    linkedInDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkedInConfigureDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_queue_option_linkedIn_time, "field 'linkedInTimeLabel' and method 'linkedInConfigureTimeClicked'");
    target.linkedInTimeLabel = Utils.castView(view, R.id.pb_queue_option_linkedIn_time, "field 'linkedInTimeLabel'", TextView.class);
    linkedInTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkedInConfigureTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_queue_option_linkedIn_cancel, "field 'linkedInCancel' and method 'cancelOptionClicked'");
    target.linkedInCancel = view;
    linkedInCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOptionClicked(p0);
      }
    });
    // The touch_outside view gets only a listener and no activity field, so touchOutsideClickView
    // is the only reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.touch_outside, "method 'onOutSideClick'");
    touchOutsideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutSideClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any cleanup, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    PBQueuePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity holding references to its layout's views after
    // unbinding.
    target.bottomSheet = null;
    target.saveButton = null;
    target.captionEdit = null;
    target.captionEditTil = null;
    target.captionEditLayout = null;
    target.complianceLayout = null;
    target.complianceView = null;
    target.imageView_share = null;
    target.shareContent_share = null;
    target.shareLink_share = null;
    target.contentLayout_share = null;
    target.fbView = null;
    target.fbIcon = null;
    target.fbDateLabel = null;
    target.fbTimeLabel = null;
    target.fbCancel = null;
    target.twitterView = null;
    target.twitterIcon = null;
    target.twitterDateLabel = null;
    target.twitterTimeLabel = null;
    target.twitterCancel = null;
    target.linkedInView = null;
    target.linkedInIcon = null;
    target.linkedInDateLabel = null;
    target.linkedInTimeLabel = null;
    target.linkedInCancel = null;

    // The anonymous listeners capture target, so each one is detached to drop that reference from
    // the views.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    fbDateClickView.setOnClickListener(null);
    fbDateClickView = null;
    fbTimeClickView.setOnClickListener(null);
    fbTimeClickView = null;
    fbCancelClickView.setOnClickListener(null);
    fbCancelClickView = null;
    twitterDateClickView.setOnClickListener(null);
    twitterDateClickView = null;
    twitterTimeClickView.setOnClickListener(null);
    twitterTimeClickView = null;
    twitterCancelClickView.setOnClickListener(null);
    twitterCancelClickView = null;
    linkedInDateClickView.setOnClickListener(null);
    linkedInDateClickView = null;
    linkedInTimeClickView.setOnClickListener(null);
    linkedInTimeClickView = null;
    linkedInCancelClickView.setOnClickListener(null);
    linkedInCancelClickView = null;
    touchOutsideClickView.setOnClickListener(null);
    touchOutsideClickView = null;

    // The base class releases its own bindings last, after this subclass has finished its cleanup.
    super.unbind();
  }
}
