/*
 * Connects ContentActivity's toolbar title, save button and input field, and the save click
 * handler, to views under a root view, and clears them in unbind. Each view is required, so a
 * missing ID fails during construction.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.content;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class ContentActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private ContentActivity target;

  /**
   * Keeps the save button so that unbind can remove its listener.
   */
  private View view2131362650;

  public ContentActivity_ViewBinding(ContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.pb_toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The same save-button view serves both the saveButton field and the click binding.
    View view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveClick'");
    // castView checks that the found view is a Button before it is assigned.
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    view2131362650 = view;
    // Debounced, so a quick double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.content_input, "field 'inputContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ContentActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.saveButton = null;
    target.inputContent = null;

    view2131362650.setOnClickListener(null);
    view2131362650 = null;

    super.unbind();
  }
}
