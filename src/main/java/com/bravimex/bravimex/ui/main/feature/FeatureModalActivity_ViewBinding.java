/*
 * Uses Butter Knife's Utils to find the feature name text and the dismiss button in the given
 * view, and stores them in the activity's fields after the base binding has run. unbind nulls
 * those fields and then the base ones, and it may run only once.
 */
package com.bravimex.bravimex.ui.main.feature;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class FeatureModalActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private FeatureModalActivity target;

  @UiThread
  public FeatureModalActivity_ViewBinding(FeatureModalActivity target) {
    // With no view given, the search covers the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureModalActivity_ViewBinding(FeatureModalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.featureName = Utils.findRequiredViewAsType(source, R.id.pb_feature_name, "field 'featureName'", TextView.class);
    target.dismissButton = Utils.findRequiredViewAsType(source, R.id.pb_feature_dismiss, "field 'dismissButton'", Button.class);
  }

  @Override
  public void unbind() {
    FeatureModalActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureName = null;
    target.dismissButton = null;

    super.unbind();
  }
}
