/*
 * Binds and releases the icon and label of a FiltersListAdapter.HeaderHolder for ButterKnife,
 * whose bind call in the holder's constructor finds this class by name. Each lookup is required,
 * so a header layout lacking either id fails at bind time. unbind nulls both fields and throws if
 * called a second time.
 */
package com.bravimex.bravimex.ui.main.explore.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class FiltersListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private FiltersListAdapter.HeaderHolder target;

  public FiltersListAdapter$HeaderHolder_ViewBinding(FiltersListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.pb_filter_header_icon, "field 'icon'", ImageView.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.pb_filter_header_text, "field 'filterName'", TextView.class);
  }

  @Override
  public void unbind() {
    FiltersListAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.filterName = null;
  }
}
