/*
 * Connects PBProgressFragment's two Lottie animation fields to views in its layout and clears them
 * on unbind. Lookup throws if either id is missing or the view is not a LottieAnimationView.
 * unbind drops the target reference first, so a second call throws IllegalStateException.
 */
package com.bravimex.bravimex.ui.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bravimex.bravimex.R;

public final class PBProgressFragment_ViewBinding implements Unbinder {
  private PBProgressFragment target;

  public PBProgressFragment_ViewBinding(PBProgressFragment target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.animationViewSuccess = Utils.findRequiredViewAsType(source, R.id.animation_view_success, "field 'animationViewSuccess'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    PBProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.animationViewSuccess = null;
  }
}
