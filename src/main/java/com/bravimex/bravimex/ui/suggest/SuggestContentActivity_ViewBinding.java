/*
 * Binds the suggest screen's input, button and gallery into the activity and wires their
 * listeners. A focus change or a text change on the input calls onTextOrFocusChanged, and a button
 * click calls suggestClicked through a debouncing listener. The views and listeners are kept so
 * that unbind can detach exactly those listeners, null the activity's fields and then hand off to
 * the base binding. unbind works once; a second call throws.
 */
package com.bravimex.bravimex.ui.suggest;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class SuggestContentActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private SuggestContentActivity target;

  private View suggestInputView;

  private View.OnFocusChangeListener suggestInputOnFocusChangeListener;

  private TextWatcher suggestInputTextWatcher;

  private View suggestBtnView;

  @UiThread
  public SuggestContentActivity_ViewBinding(SuggestContentActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestContentActivity_ViewBinding(final SuggestContentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the field and methods
    // in that error.
    view = Utils.findRequiredView(source, R.id.pb_suggest_input, "field 'suggestInput', method 'onTextOrFocusChanged', and method 'onTextOrFocusChanged'");
    target.suggestInput = Utils.castView(view, R.id.pb_suggest_input, "field 'suggestInput'", EditText.class);
    suggestInputView = view;
    suggestInputOnFocusChangeListener = new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onTextOrFocusChanged();
      }
    };
    view.setOnFocusChangeListener(suggestInputOnFocusChangeListener);
    suggestInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; the other two callbacks do nothing, so each edit triggers
        // one validation.
        target.onTextOrFocusChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(suggestInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.pb_suggest, "field 'suggestBtn' and method 'suggestClicked'");
    target.suggestBtn = Utils.castView(view, R.id.pb_suggest, "field 'suggestBtn'", AppCompatButton.class);
    suggestBtnView = view;
    // The debouncing listener guards against rapid repeat taps submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.suggestClicked();
      }
    });
    target.gallery = Utils.findRequiredViewAsType(source, R.id.pb_suggest_gallery, "field 'gallery'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuggestContentActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestInput = null;
    target.suggestBtn = null;
    target.gallery = null;

    // The listener and the watcher are removed using the stored instances, which is why they were
    // kept in fields.
    suggestInputView.setOnFocusChangeListener(null);
    ((TextView) suggestInputView).removeTextChangedListener(suggestInputTextWatcher);
    suggestInputOnFocusChangeListener = null;
    suggestInputTextWatcher = null;
    suggestInputView = null;
    suggestBtnView.setOnClickListener(null);
    suggestBtnView = null;

    super.unbind();
  }
}
