/*
 * Connects a loading row holder's progress bar to its view and releases it again on unbind.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class SuggestPostsAdapter$LoadingHolder_ViewBinding implements Unbinder {
  private SuggestPostsAdapter.LoadingHolder target;

  public SuggestPostsAdapter$LoadingHolder_ViewBinding(SuggestPostsAdapter.LoadingHolder target,
      View source) {
    this.target = target;

    // Looks the view up by id and type; a missing or mismatched view fails here with an error that
    // names the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SuggestPostsAdapter.LoadingHolder target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
