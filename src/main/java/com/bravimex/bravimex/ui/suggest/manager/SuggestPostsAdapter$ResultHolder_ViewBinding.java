/*
 * Connects a result row holder's image, title, content and sub-text fields to views in the row. On
 * unbind it clears them again, so the holder no longer references those views.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class SuggestPostsAdapter$ResultHolder_ViewBinding implements Unbinder {
  private SuggestPostsAdapter.ResultHolder target;

  public SuggestPostsAdapter$ResultHolder_ViewBinding(SuggestPostsAdapter.ResultHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the expected type; otherwise binding stops with an
    // error naming the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pb_post_search_result_img, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.pb_post_search_result_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.pb_post_search_result_content, "field 'contentView'", TextView.class);
    target.subTextView = Utils.findRequiredViewAsType(source, R.id.pb_post_search_result_sub, "field 'subTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestPostsAdapter.ResultHolder target = this.target;
    // Unbinding twice throws because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled, matching the four bound in the constructor.
    target.imageView = null;
    target.titleView = null;
    target.contentView = null;
    target.subTextView = null;
  }
}
