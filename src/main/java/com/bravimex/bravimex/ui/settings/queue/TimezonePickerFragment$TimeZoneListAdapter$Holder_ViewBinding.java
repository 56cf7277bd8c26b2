/*
 * Looks up the timezone row holder's check icon and label in the row view by id. unbind then
 * clears both fields and forgets the holder.
 */
package com.bravimex.bravimex.ui.settings.queue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class TimezonePickerFragment$TimeZoneListAdapter$Holder_ViewBinding implements Unbinder {
  private TimezonePickerFragment.TimeZoneListAdapter.Holder target;

  public TimezonePickerFragment$TimeZoneListAdapter$Holder_ViewBinding(TimezonePickerFragment.TimeZoneListAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row layout or the view has
    // another type.
    target.check = Utils.findRequiredViewAsType(source, R.id.pb_timezone_check, "field 'check'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.pb_timezone_item, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TimezonePickerFragment.TimeZoneListAdapter.Holder target = this.target;
    // A second unbind call throws, because the holder reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.textView = null;
  }
}
