/*
 * Looks up the options sheet's views by id, stores edit and remove in the fragment's fields, and
 * sends clicks on edit, remove and copy to the matching fragment handlers through debouncing
 * listeners. The copy view is looked up only for its click, so it has no fragment field. unbind
 * clears the fragment fields, detaches all three listeners and refuses a second call.
 */
package com.bravimex.bravimex.ui.main.detail.comments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class CommentOptionsFragment_ViewBinding implements Unbinder
{
    private CommentOptionsFragment target;

    /**
     * Own references to the clickable views, so unbind can still remove their listeners after the
     * fragment fields are nulled; copy has only this reference.
     */
    private View editViewRef;
    private View removeViewRef;
    private View copyViewRef;

    public CommentOptionsFragment_ViewBinding(final CommentOptionsFragment target, View source)
    {
        this.target = target;

        // Throws if the layout lacks this id; the description string names the field and method in
        // that error.
        target.editView = Utils.findRequiredView(source, R.id.pb_comment_action_edit, "field 'editView' and method 'onEditClicked'");
        editViewRef = target.editView;
        (editViewRef).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onEditClicked();
            }
        });

        target.removeView = Utils.findRequiredView(source, R.id.pb_comment_action_remove, "field 'removeView' and method 'onRemoveClicked'");
        removeViewRef = target.removeView;
        (removeViewRef).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRemoveClicked();
            }
        });

        copyViewRef = Utils.findRequiredView(source, R.id.pb_comment_action_copy, "method 'onCopyClicked'");
        (copyViewRef).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onCopyClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        CommentOptionsFragment target = this.target;
        // target is null only after an earlier unbind, so a second call fails here before touching
        // anything.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.editView = null;
        target.removeView = null;

        (editViewRef).setOnClickListener(null);
        editViewRef = null;
        (removeViewRef).setOnClickListener(null);
        removeViewRef = null;
        (copyViewRef).setOnClickListener(null);
        copyViewRef = null;
    }
}
