/*
 * Looks up the activity's list, progress bar and save button in the given root view, assigns them
 * to its fields, and routes save-button clicks to onSaveClicked. unbind reverses this by clearing
 * the fields and the click listener before the base binding unbinds, and a second call throws.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class CategoriesListActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private CategoriesListActivity target;

  private View view7f0a035a;

  public CategoriesListActivity_ViewBinding(CategoriesListActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CategoriesListActivity_ViewBinding(final CategoriesListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.pb_list, "field 'listView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_indicator, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pb_btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = Utils.castView(view, R.id.pb_btn_save, "field 'btnSave'", Button.class);
    view7f0a035a = view;
    // The debouncing listener drops a second click that lands before the first one is handled, so
    // save is not processed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CategoriesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progressBar = null;
    target.btnSave = null;

    // Clearing the listener removes its reference to target, so the button no longer keeps the
    // activity alive.
    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;

    super.unbind();
  }
}
