/*
 * Connects a share page's views to the fragment by looking each one up by id in the page's view
 * and checking its class. unbind only releases the fragment reference and leaves the fragment's
 * view fields set. A second unbind throws.
 */
package com.bravimex.bravimex.ui.main.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravimex.bravimex.R;

/**
 * Binds one network page's text field, snippet views and compliance banner. All are required.
 */
public final class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when no view has the id or the view is of a different
    // class, so a layout that doesn't match fails as soon as the page binds.
    target.contentInput = Utils.findRequiredViewAsType(source, R.id.pb_share_content_input, "field 'contentInput'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pb_share_img, "field 'imageView'", ImageView.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.pb_share_content, "field 'shareContent'", TextView.class);
    target.shareLink = Utils.findRequiredViewAsType(source, R.id.pb_share_link, "field 'shareLink'", TextView.class);
    target.complianceView = Utils.findRequiredViewAsType(source, R.id.pb_share_compliance, "field 'complianceView'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.pb_share_content_til, "field 'textInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
