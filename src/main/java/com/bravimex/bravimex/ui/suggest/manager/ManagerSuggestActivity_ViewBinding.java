/*
 * Finds the manager screen's views in a layout root and stores each in the activity's matching
 * field, then nulls them all on unbind. The one-argument constructor uses the window's decor view
 * as that root, after the base class's binding has run through super.
 */
package com.bravimex.bravimex.ui.suggest.manager;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class ManagerSuggestActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private ManagerSuggestActivity target;

  @UiThread
  public ManagerSuggestActivity_ViewBinding(ManagerSuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerSuggestActivity_ViewBinding(ManagerSuggestActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pb_manager_tabs, "field 'tabLayout'", TabLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.pb_manager_list, "field 'listView'", RecyclerView.class);
    // emptyView is taken as a plain View, with no type check.
    target.emptyView = Utils.findRequiredView(source, R.id.pb_manager_empty, "field 'emptyView'");
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.pb_manager_empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.pb_manager_empty_msg, "field 'emptyMessage'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_manager_progress, "field 'progressBar'", ProgressBar.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.pb_manager_add, "field 'addButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ManagerSuggestActivity target = this.target;
    // A second unbind throws here, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a new field needs a line in both
    // places.
    target.tabLayout = null;
    target.listView = null;
    target.emptyView = null;
    target.emptyTitle = null;
    target.emptyMessage = null;
    target.progressBar = null;
    target.addButton = null;

    super.unbind();
  }
}
