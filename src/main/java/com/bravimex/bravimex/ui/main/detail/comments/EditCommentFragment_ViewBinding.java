/*
 * Looks up the edit sheet's text input and save button by id with type checks, assigns them to the
 * fragment, and sends debounced save clicks to onSaveClicked. The save button is also kept in its
 * own reference so unbind can detach its listener after nulling the fragment fields; a second
 * unbind throws.
 */
package com.bravimex.bravimex.ui.main.detail.comments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class EditCommentFragment_ViewBinding implements Unbinder
{
    private EditCommentFragment target;

    private View saveViewRef;

    public EditCommentFragment_ViewBinding(final EditCommentFragment target, View source)
    {
        this.target = target;

        target.commentInput = Utils.findRequiredViewAsType(source, R.id.pb_comment_add_content, "field 'commentInput'", EditText.class);
        // castView fails with the field name if the view under the save id is not a Button.
        target.saveBtn = Utils.castView(Utils.findRequiredView(source, R.id.pb_comment_save, "field 'saveBtn' and method 'onSaveClicked'"), R.id.pb_comment_save, "field 'saveBtn'", Button.class);
        saveViewRef = target.saveBtn;
        (saveViewRef).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        EditCommentFragment target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.commentInput = null;
        target.saveBtn = null;

        (saveViewRef).setOnClickListener(null);
        saveViewRef = null;
    }
}
