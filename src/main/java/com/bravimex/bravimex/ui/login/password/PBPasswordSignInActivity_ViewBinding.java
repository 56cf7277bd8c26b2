/*
 * Butter Knife binding for the sign-in activity. The constructor looks up each view by id, assigns
 * the activity's fields and attaches listeners. These forward clicks, focus changes, text changes
 * and the editor action to the matching activity methods. Each view that got a listener is also
 * kept in a field here so unbind can detach exactly those listeners. unbind first nulls the
 * activity's view fields, then detaches the listeners, and lets the base binding release its own
 * views last.
 */
package com.bravimex.bravimex.ui.login.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class PBPasswordSignInActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private PBPasswordSignInActivity target;

  private View navigationBtnView;
  private View sendMagicLinkBtnView;
  private View emailInputView;
  private TextWatcher emailInputTextWatcher;
  private View passwordInputView;
  private TextWatcher passwordInputTextWatcher;
  private View magicLinkView;
  private View resetPasswordView;

  public PBPasswordSignInActivity_ViewBinding(PBPasswordSignInActivity target) {
    // With no explicit source, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PBPasswordSignInActivity_ViewBinding(final PBPasswordSignInActivity target, View source) {
    // The base binding runs first, so its views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pb_login_navigation_btn, "field 'navigationBtn' and method 'nextClicked'");
    target.navigationBtn = Utils.castView(view, R.id.pb_login_navigation_btn, "field 'navigationBtn'", Button.class);
    navigationBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so
    // rapid repeat taps do not call nextClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_login_magic_link_btn, "field 'sendMagicLinkBtn' and method 'sendMagicLinkClicked'");
    target.sendMagicLinkBtn = Utils.castView(view, R.id.pb_login_magic_link_btn, "field 'sendMagicLinkBtn'", Button.class);
    sendMagicLinkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMagicLinkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_login_email_input, "field 'emailInput', method 'onEmailTextChanged', and method 'onEmailTextChanged'");
    target.emailInput = Utils.castView(view, R.id.pb_login_email_input, "field 'emailInput'", EditText.class);
    emailInputView = view;
    // The hasFocus flag is ignored: gaining and losing focus both re-run onEmailTextChanged.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailTextChanged();
      }
    });
    // Only onTextChanged forwards; the before and after callbacks are empty, so each change
    // produces one call to onEmailTextChanged.
    emailInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.pb_login_password_input, "field 'passwordInput', method 'onEditorAction', method 'onPasswordTextChanged', and method 'onPasswordTextChanged'");
    target.passwordInput = Utils.castView(view, R.id.pb_login_password_input, "field 'passwordInput'", EditText.class);
    passwordInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the activity's return value decides whether the
        // action counts as consumed.
        return target.onEditorAction(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPasswordTextChanged();
      }
    });
    passwordInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordInputTextWatcher);
    // These three views get no listeners, so they are assigned to the activity but not kept here
    // for unbind.
    target.activityRootView = Utils.findRequiredView(source, R.id.activityRoot, "field 'activityRootView'");
    target.descriptionsContainer = Utils.findRequiredView(source, R.id.description_container, "field 'descriptionsContainer'");
    target.bottomOptionsContainer = Utils.findRequiredView(source, R.id.bottom_options_container, "field 'bottomOptionsContainer'");
    // pb_magic_link has no field in the activity. It is kept only here so its listener can be
    // removed, and it shares sendMagicLinkClicked with the magic link button.
    view = Utils.findRequiredView(source, R.id.pb_magic_link, "method 'sendMagicLinkClicked'");
    magicLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMagicLinkClicked();
      }
    });
    // The reset-password view follows the same pattern and feeds resetPasswordClicked.
    view = Utils.findRequiredView(source, R.id.pb_reset_password, "method 'resetPasswordClicked'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PBPasswordSignInActivity target = this.target;
    // A second unbind throws instead of trying to detach listeners from views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first, then each listener the constructor attached is removed
    // from the views kept above.
    target.navigationBtn = null;
    target.sendMagicLinkBtn = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.activityRootView = null;
    target.descriptionsContainer = null;
    target.bottomOptionsContainer = null;

    navigationBtnView.setOnClickListener(null);
    navigationBtnView = null;
    sendMagicLinkBtnView.setOnClickListener(null);
    sendMagicLinkBtnView = null;
    emailInputView.setOnFocusChangeListener(null);
    ((TextView) emailInputView).removeTextChangedListener(emailInputTextWatcher);
    emailInputTextWatcher = null;
    emailInputView = null;
    ((TextView) passwordInputView).setOnEditorActionListener(null);
    passwordInputView.setOnFocusChangeListener(null);
    ((TextView) passwordInputView).removeTextChangedListener(passwordInputTextWatcher);
    passwordInputTextWatcher = null;
    passwordInputView = null;
    magicLinkView.setOnClickListener(null);
    magicLinkView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;

    // The base binding unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
