/*
 * Finds the dialog's toolbar, toolbar title and list views by id and writes them into the dialog's
 * fields, then nulls them on unbind. Each lookup fails if its view is absent or has the wrong
 * type. The target is cleared first, so a repeated unbind throws.
 */
package com.bravimex.bravimex.ui.custom.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class BottomSheetListDialog_ViewBinding implements Unbinder {
  private BottomSheetListDialog target;

  @UiThread
  public BottomSheetListDialog_ViewBinding(BottomSheetListDialog target, View source) {
    this.target = target;

    // All three fields are required, so a layout without any of these ids fails here when binding,
    // not later when the field is used.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.pb_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.pb_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
  }
}
