/*
 * Connects PBCustomSnackbar's three view fields to views in its inflated layout and clears them
 * again on unbind. The constructor throws if any id is missing or the view has the wrong type.
 * unbind nulls the target reference first, so a second call throws IllegalStateException.
 */
package com.bravimex.bravimex.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class PBCustomSnackbar_ViewBinding implements Unbinder {
  private PBCustomSnackbar target;

  public PBCustomSnackbar_ViewBinding(PBCustomSnackbar target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.pb_snackbar_icon, "field 'icon'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.pb_snackbar_text, "field 'textView'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.pb_snackbar_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    PBCustomSnackbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.textView = null;
    target.rootView = null;
  }
}
