/*
 * Binds the login screen's views to fields of a PBLoginActivity and sends their events to its
 * methods, then undoes all of it in unbind. The constructor finds each view by id under the given
 * root, stores it in the target's field and keeps a private reference so its listeners can be
 * detached later. The email and team-name inputs share one editor-action handler, but each reports
 * focus changes and text edits to its own change method. unbind may run only once after
 * construction, because a second call throws.
 */
package com.bravimex.bravimex.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;
import com.bravimex.bravimex.ui.custom.PBTeamDomainEditText;

public class PBLoginActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private PBLoginActivity target;

  /**
   * Each view field keeps the view whose listeners were set here, so unbind can remove them after
   * the target's own fields are nulled.
   */
  private View view7f0b01b3;

  private View view7f0b01b6;

  private View view7f0b01cc;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f0b01cc_textWatcher;

  private View view7f0b01cd;

  private TextWatcher view7f0b01cd_textWatcher;

  private View view7f0b01d4;

  public PBLoginActivity_ViewBinding(PBLoginActivity target) {
    // With no root given, ids are searched in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PBLoginActivity_ViewBinding(final PBLoginActivity target, View source) {
    // The base binding binds the views it owns first, so those are ready before this screen's
    // views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description text names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.pb_login_navigation_btn, "field 'navigationBtn' and method 'nextClicked'");
    target.navigationBtn = Utils.castView(view, R.id.pb_login_navigation_btn, "field 'navigationBtn'", Button.class);
    view7f0b01b3 = view;
    // The debouncing listener filters rapid repeat taps so nextClicked is not run twice for one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_login_image, "field 'imgHeader' and method 'imageHeaderClicked'");
    target.imgHeader = Utils.castView(view, R.id.pb_login_image, "field 'imgHeader'", ImageView.class);
    view7f0b01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageHeaderClicked();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.pb_login_email_team_header, "field 'header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pb_login_email_input, "field 'emailInput', method 'onEditorAction', method 'onEmailTextChanged', and method 'onEmailTextChanged'");
    target.emailInput = Utils.castView(view, R.id.pb_login_email_input, "field 'emailInput'", EditText.class);
    view7f0b01cc = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the target's boolean return decides whether the
        // editor action counts as handled.
        return target.onEditorAction(p1);
      }
    });
    // Focus changes call onEmailTextChanged whether the field gains or loses focus, so the
    // activity re-evaluates the input either way.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailTextChanged();
      }
    });
    // Only onTextChanged forwards. The before and after callbacks do nothing.
    view7f0b01cc_textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0b01cc_textWatcher);
    view = Utils.findRequiredView(source, R.id.pb_login_team_name_input, "field 'domainEditText', method 'onEditorAction', method 'onTeamNameTextChanged', and method 'onTeamNameTextChanged'");
    // castView fails if the view at this id is not a PBTeamDomainEditText.
    target.domainEditText = Utils.castView(view, R.id.pb_login_team_name_input, "field 'domainEditText'", PBTeamDomainEditText.class);
    view7f0b01cd = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onTeamNameTextChanged();
      }
    });
    view7f0b01cd_textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTeamNameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0b01cd_textWatcher);
    view = Utils.findRequiredView(source, R.id.pb_login_switch_email_team, "field 'switchButton' and method 'switchViewClicked'");
    target.switchButton = Utils.castView(view, R.id.pb_login_switch_email_team, "field 'switchButton'", Button.class);
    view7f0b01d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PBLoginActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of detaching
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the activity from holding the views after unbinding.
    target.navigationBtn = null;
    target.imgHeader = null;
    target.header = null;
    target.emailInput = null;
    target.domainEditText = null;
    target.switchButton = null;

    view7f0b01b3.setOnClickListener(null);
    view7f0b01b3 = null;
    view7f0b01b6.setOnClickListener(null);
    view7f0b01b6 = null;
    ((TextView) view7f0b01cc).setOnEditorActionListener(null);
    view7f0b01cc.setOnFocusChangeListener(null);
    ((TextView) view7f0b01cc).removeTextChangedListener(view7f0b01cc_textWatcher);
    // The watcher is nulled only after it has been removed from the view with the same reference.
    view7f0b01cc_textWatcher = null;
    view7f0b01cc = null;
    ((TextView) view7f0b01cd).setOnEditorActionListener(null);
    view7f0b01cd.setOnFocusChangeListener(null);
    ((TextView) view7f0b01cd).removeTextChangedListener(view7f0b01cd_textWatcher);
    view7f0b01cd_textWatcher = null;
    view7f0b01cd = null;
    view7f0b01d4.setOnClickListener(null);
    view7f0b01d4 = null;

    // The base binding is released last, after this screen's views are detached.
    super.unbind();
  }
}
