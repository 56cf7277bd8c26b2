/*
 * Binds the dialog's timezone list view by id on top of the base dialog bindings. unbind clears it
 * and then lets the base class release its own bindings.
 */
package com.bravimex.bravimex.ui.settings.queue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.BaseDialogFragment_ViewBinding;

public class TimezonePickerFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private TimezonePickerFragment target;

  public TimezonePickerFragment_ViewBinding(TimezonePickerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pb_timezone_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimezonePickerFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Runs last so the base bindings are released only after this class's field is cleared.
    super.unbind();
  }
}
