/*
 * Puts the optional toolbar and toolbar title views into a PBBaseActivity's fields. Views are
 * looked up from the window's decor view unless another root is passed, and both fields are nulled
 * on unbind.
 */
package com.bravimex.bravimex.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class PBBaseActivity_ViewBinding implements Unbinder {
  private PBBaseActivity target;

  @UiThread
  public PBBaseActivity_ViewBinding(PBBaseActivity target) {
    // The decor view as search root finds views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PBBaseActivity_ViewBinding(PBBaseActivity target, View source) {
    this.target = target;

    // Both lookups are optional: a layout missing either id leaves that field null, which
    // PBBaseActivity checks before setting up the action bar.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.pb_toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PBBaseActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
