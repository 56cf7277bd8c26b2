/*
 * Connects ArticleContentActivity's annotated fields and its save-button click handler to views
 * found under a root view, and clears them again in unbind. The constructor fails if any required
 * view is missing. unbind may run only once per binding.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;

public class ArticleContentActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private ArticleContentActivity target;

  /**
   * Keeps the save button so that unbind can remove its click listener.
   */
  private View view2131362650;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public ArticleContentActivity_ViewBinding(ArticleContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleContentActivity_ViewBinding(final ArticleContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.aztecToolbar = Utils.findRequiredViewAsType(source, R.id.formatting_toolbar, "field 'aztecToolbar'", AztecToolbar.class);
    target.aztecText = Utils.findRequiredViewAsType(source, R.id.aztec, "field 'aztecText'", AztecText.class);
    target.sourceViewEditText = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceViewEditText'", SourceViewEditText.class);
    view2131362650 = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClick'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onSaveClick
    // only once.
    view2131362650.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ArticleContentActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aztecToolbar = null;
    target.aztecText = null;
    target.sourceViewEditText = null;

    view2131362650.setOnClickListener(null);
    view2131362650 = null;

    super.unbind();
  }
}
