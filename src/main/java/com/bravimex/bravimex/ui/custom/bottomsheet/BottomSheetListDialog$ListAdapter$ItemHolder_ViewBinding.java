/*
 * Looks up the list item's text view by id and stores it in the holder's textView field, and
 * clears it again on unbind. The constructor fails if the view is missing or has the wrong type. A
 * second unbind call throws instead of running twice.
 */
package com.bravimex.bravimex.ui.custom.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class BottomSheetListDialog$ListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BottomSheetListDialog.ListAdapter.ItemHolder target;

  @UiThread
  public BottomSheetListDialog$ListAdapter$ItemHolder_ViewBinding(
      BottomSheetListDialog.ListAdapter.ItemHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_list_item, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetListDialog.ListAdapter.ItemHolder target = this.target;
    // Nulling target before clearing the fields makes the next unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
