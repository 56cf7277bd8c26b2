/*
 * Binds PBSearchActivity's four view fields and the scrim click to views under a root view, and
 * clears them again on unbind. The constructor looks up each required view by id, and the scrim's
 * click is forwarded to dismiss; unbind nulls the same fields and detaches that listener, and it
 * may run only once.
 */
package com.bravimex.bravimex.ui.search;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class PBSearchActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private PBSearchActivity target;

  /**
   * Holds the scrim view so unbind can remove its click listener.
   */
  private View view7f0a03f3;

  public PBSearchActivity_ViewBinding(PBSearchActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PBSearchActivity_ViewBinding(final PBSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or of another
    // type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'progressBar'", ProgressBar.class);
    target.mSearchResults = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'mSearchResults'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.scrim, "method 'dismiss'");
    view7f0a03f3 = view;
    // A debouncing listener ignores quick repeat taps, so dismiss is not triggered twice by one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dismiss(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PBSearchActivity target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.progressBar = null;
    target.mSearchResults = null;
    target.mSearchView = null;

    // Removes the click listener so the scrim no longer calls into the activity.
    view7f0a03f3.setOnClickListener(null);
    view7f0a03f3 = null;

    super.unbind();
  }
}
