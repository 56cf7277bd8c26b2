/*
 * Binds the branded sign-in screen's views to fields of a PBBrandedSignInActivity with Butter
 * Knife helpers, after the base class binds its own views from the same root. Three buttons get
 * debouncing click listeners that forward to the activity's sign-in handlers. Their raw View
 * references are kept so that unbind can detach those listeners. unbind may run once: it nulls the
 * activity's fields, removes the listeners and then lets the base class clean up.
 */
package com.bravimex.bravimex.ui.login.branded;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;
import com.shobhitpuri.custombuttons.GoogleSignInButton;

public class PBBrandedSignInActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private PBBrandedSignInActivity target;

  private View samlButtonView;

  private View googleButtonView;

  private View emailButtonView;

  public PBBrandedSignInActivity_ViewBinding(PBBrandedSignInActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout, and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PBBrandedSignInActivity_ViewBinding(final PBBrandedSignInActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.branded_background, "field 'backgroundImageView'", ImageView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.branded_logo, "field 'logoImageView'", ImageView.class);
    View view;
    // The uncast View is kept in samlButtonView so unbind can clear its listener; the Google and
    // email buttons below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.branded_sign_in_saml, "field 'samlButton' and method 'signInSamlClicked'");
    target.samlButton = Utils.castView(view, R.id.branded_sign_in_saml, "field 'samlButton'", Button.class);
    samlButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls signInSamlClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInSamlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.branded_sign_in_google, "field 'googleButton' and method 'signInGoogleClicked'");
    target.googleButton = Utils.castView(view, R.id.branded_sign_in_google, "field 'googleButton'", GoogleSignInButton.class);
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInGoogleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.branded_sign_in_email, "field 'emailButton' and method 'signInEmailClicked'");
    target.emailButton = Utils.castView(view, R.id.branded_sign_in_email, "field 'emailButton'", MaterialButton.class);
    emailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signInEmailClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PBBrandedSignInActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.logoImageView = null;
    target.samlButton = null;
    target.googleButton = null;
    target.emailButton = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    samlButtonView.setOnClickListener(null);
    samlButtonView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    emailButtonView.setOnClickListener(null);
    emailButtonView = null;

    super.unbind();
  }
}
