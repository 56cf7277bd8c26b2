/*
 * Connects ClipboardDialogFragment's layout to its fields and click handler through ButterKnife.
 * The constructor fills urlView and wires the container click to viewClicked. unbind undoes both
 * steps and may run only once.
 */
package com.bravimex.bravimex.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class ClipboardDialogFragment_ViewBinding implements Unbinder {
  private ClipboardDialogFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same container view.
   */
  private View view2131362702;

  @UiThread
  public ClipboardDialogFragment_ViewBinding(final ClipboardDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the view is missing or has the wrong type.
    target.urlView = Utils.findRequiredViewAsType(source, R.id.pb_clipboard_url, "field 'urlView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pb_suggest_copy_clipboard_container, "method 'viewClicked'");
    view2131362702 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two
    // suggestion screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipboardDialogFragment target = this.target;
    // A second unbind call throws instead of running silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlView = null;

    view2131362702.setOnClickListener(null);
    view2131362702 = null;
  }
}
