/*
 * Connects the share screen's layout to its activity in one pass. Each required view is found by
 * id and stored in the activity. The five network tabs share one handler that receives the tapped
 * view, while cancel and share each call their own handler. Colours for four networks are resolved
 * from resources once, when binding. The seven clicked views are also kept in this class's own
 * fields, so unbind can still remove their listeners after the activity's fields are nulled.
 */
package com.bravimex.bravimex.ui.main.share;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

/**
 * Binds the share screen's pager, network tabs, shared markers, colours and buttons onto the
 * activity, and detaches the click listeners again in unbind.
 */
public class ShareActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  /**
   * unbind clears this field and uses it as its guard against running twice.
   */
  private ShareActivity target;

  /**
   * These are the views that got click listeners. They are held here because the activity's own
   * fields are nulled before the listeners are removed.
   */
  private View tabFbClickView;
  private View tabTwitterClickView;
  private View tabLinkedInClickView;
  private View tabInstagramClickView;
  private View tabMoreClickView;
  private View cancelClickView;
  private View shareClickView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pb_share_pager, "field 'pager'", ViewPager.class);
    target.sharedFb = Utils.findRequiredViewAsType(source, R.id.pb_shared_fb, "field 'sharedFb'", ImageView.class);
    target.sharedTwitter = Utils.findRequiredViewAsType(source, R.id.pb_shared_twitter, "field 'sharedTwitter'", ImageView.class);
    target.sharedLinkedIn = Utils.findRequiredViewAsType(source, R.id.pb_shared_linkedIn, "field 'sharedLinkedIn'", ImageView.class);
    // If no view has this id the call throws, with this description in the message, so a layout
    // without the tab fails when binding rather than on first use.
    view = Utils.findRequiredView(source, R.id.pb_share_tab_fb, "field 'viewFb' and method 'tabClicked'");
    target.viewFb = view;
    tabFbClickView = view;
    // The debouncing listeners share one flag. After a tap is accepted, taps on any bound view are
    // ignored until a posted runnable sets the flag again, so a quick double tap reaches
    // tabClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five tabs call the same method with the tapped view, so tabClicked has to tell them
        // apart by that view.
        target.tabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_share_tab_twitter, "field 'viewTwitter' and method 'tabClicked'");
    target.viewTwitter = view;
    tabTwitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_share_tab_linkedin, "field 'viewLinkedIn' and method 'tabClicked'");
    target.viewLinkedIn = view;
    tabLinkedInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_share_tab_instagram, "field 'viewInstagram' and method 'tabClicked'");
    target.viewInstagram = view;
    tabInstagramClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_share_tab_more, "field 'viewMore' and method 'tabClicked'");
    target.viewMore = view;
    tabMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClicked(p0);
      }
    });
    // The indicators and the more-tab image are stored as plain views, and only moreIcon is
    // checked as an ImageView.
    target.indicatorFb = Utils.findRequiredView(source, R.id.pb_share_tab_indicator_fb, "field 'indicatorFb'");
    target.indicatorTwitter = Utils.findRequiredView(source, R.id.pb_share_tab_indicator_twitter, "field 'indicatorTwitter'");
    target.indicatorLinkedIn = Utils.findRequiredView(source, R.id.pb_share_tab_indicator_linkedIn, "field 'indicatorLinkedIn'");
    target.indicatorInstagram = Utils.findRequiredView(source, R.id.pb_share_tab_indicator_instagram, "field 'indicatorInstagram'");
    target.indicatorMore = Utils.findRequiredView(source, R.id.pb_share_tab_indicator_more, "field 'indicatorMore'");
    target.moreIcon = Utils.findRequiredViewAsType(source, R.id.pb_share_tab_more_icon, "field 'moreIcon'", ImageView.class);
    target.moreImage = Utils.findRequiredView(source, R.id.pb_share_tab_more_image, "field 'moreImage'");
    view = Utils.findRequiredView(source, R.id.pb_cancel, "field 'cancelButton' and method 'cancelClicked'");
    // castView throws, naming the field, if the view found at this id is not a Button.
    target.cancelButton = Utils.castView(view, R.id.pb_cancel, "field 'cancelButton'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_share, "field 'shareBtn' and method 'shareClicked'");
    // The view at this id has to be an AppCompatButton, not just any Button.
    target.shareBtn = Utils.castView(view, R.id.pb_share, "field 'shareBtn'", AppCompatButton.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });

    // The colours are read through the source view's context, so they follow that context's theme
    // and configuration. These four int fields are left untouched by unbind.
    Context context = source.getContext();
    target.twitter = ContextCompat.getColor(context, R.color.pb_post_controls_twitter);
    target.linkedIn = ContextCompat.getColor(context, R.color.pb_post_controls_linkedin);
    target.facebook = ContextCompat.getColor(context, R.color.pb_post_controls_facebook);
    target.instagram = ContextCompat.getColor(context, R.color.pb_post_controls_instagram);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws here instead of reaching the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. The listeners are removed afterwards, through this
    // binding's own references.
    target.pager = null;
    target.sharedFb = null;
    target.sharedTwitter = null;
    target.sharedLinkedIn = null;
    target.viewFb = null;
    target.viewTwitter = null;
    target.viewLinkedIn = null;
    target.viewInstagram = null;
    target.viewMore = null;
    target.indicatorFb = null;
    target.indicatorTwitter = null;
    target.indicatorLinkedIn = null;
    target.indicatorInstagram = null;
    target.indicatorMore = null;
    target.moreIcon = null;
    target.moreImage = null;
    target.cancelButton = null;
    target.shareBtn = null;

    // Each listener holds the activity, so removing it means the view no longer points back to the
    // activity.
    tabFbClickView.setOnClickListener(null);
    tabFbClickView = null;
    tabTwitterClickView.setOnClickListener(null);
    tabTwitterClickView = null;
    tabLinkedInClickView.setOnClickListener(null);
    tabLinkedInClickView = null;
    tabInstagramClickView.setOnClickListener(null);
    tabInstagramClickView = null;
    tabMoreClickView.setOnClickListener(null);
    tabMoreClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    // The base binding is cleared last, after this class's views.
    super.unbind();
  }
}
