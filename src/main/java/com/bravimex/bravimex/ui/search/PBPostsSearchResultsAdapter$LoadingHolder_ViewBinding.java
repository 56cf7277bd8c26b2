/*
 * Binds and clears the progress bar of the search adapter's loading row: the constructor looks the
 * view up by id and fails if it is missing, and unbind clears it.
 */
package com.bravimex.bravimex.ui.search;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class PBPostsSearchResultsAdapter$LoadingHolder_ViewBinding implements Unbinder {
  private PBPostsSearchResultsAdapter.LoadingHolder target;

  @UiThread
  public PBPostsSearchResultsAdapter$LoadingHolder_ViewBinding(
      PBPostsSearchResultsAdapter.LoadingHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PBPostsSearchResultsAdapter.LoadingHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
