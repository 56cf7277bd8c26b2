/*
 * Binds and releases the two views of a FiltersListAdapter.FilterItem for ButterKnife, whose bind
 * call in the holder's constructor finds this class by name. The constructor looks up the label
 * and checkbox in the row view by id and stores them on the holder. unbind nulls them and throws
 * if called a second time.
 */
package com.bravimex.bravimex.ui.main.explore.filters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class FiltersListAdapter$FilterItem_ViewBinding implements Unbinder {
  private FiltersListAdapter.FilterItem target;

  public FiltersListAdapter$FilterItem_ViewBinding(FiltersListAdapter.FilterItem target,
      View source) {
    this.target = target;

    target.filterName = Utils.findRequiredViewAsType(source, R.id.pb_filter_text, "field 'filterName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.pb_filter_check, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    FiltersListAdapter.FilterItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterName = null;
    target.checkBox = null;
  }
}
