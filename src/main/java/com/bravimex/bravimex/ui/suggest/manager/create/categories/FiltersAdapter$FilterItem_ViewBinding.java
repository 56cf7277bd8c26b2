/*
 * Finds the icon, name and check box of one list row in its root view and stores them on the row
 * holder. Each lookup fails with the quoted field name if the view is missing or has another type.
 * unbind nulls those fields once and throws if called again.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class FiltersAdapter$FilterItem_ViewBinding implements Unbinder {
  private FiltersAdapter.FilterItem target;

  public FiltersAdapter$FilterItem_ViewBinding(FiltersAdapter.FilterItem target, View source) {
    this.target = target;

    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.pb_filter_icon, "field 'filterIcon'", ImageView.class);
    target.filterName = Utils.findRequiredViewAsType(source, R.id.pb_filter_text, "field 'filterName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.pb_filter_check, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    FiltersAdapter.FilterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterIcon = null;
    target.filterName = null;
    target.checkBox = null;
  }
}
