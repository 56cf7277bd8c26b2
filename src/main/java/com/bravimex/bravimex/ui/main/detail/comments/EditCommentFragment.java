/*
 * Bottom sheet for editing a comment's text that hands the new text to a callback when saved.
 * newInstance stores the original text and the callback in fields. initialize closes the sheet if
 * either is missing; otherwise it fills the input with the original text and adds a watcher so
 * that save is enabled only for text that is non-empty and differs from the original. Saving with
 * an empty input closes the sheet without calling back.
 */
package com.bravimex.bravimex.ui.main.detail.comments;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment;
import com.bravimex.bravimex.ui.custom.PBSimpleTextWatcher;
import com.bravimex.bravimex.utils.PBViewUtils;

public class EditCommentFragment extends PBBottomSheetDialogFragment
{
    @BindView(R.id.pb_comment_add_content)
    EditText commentInput;

    @BindView(R.id.pb_comment_save)
    Button saveBtn;

    private Callback callback;
    private String content;

    public static EditCommentFragment newInstance(String content, Callback callback)
    {
        EditCommentFragment fragment = new EditCommentFragment();
        fragment.callback = callback;
        fragment.content = content;
        return fragment;
    }

    @Override
    protected void initialize()
    {
        // Both fields are set only by newInstance, so a sheet created any other way has neither
        // and closes here before any view is touched.
        if(callback == null || TextUtils.isEmpty(content))
        {
            dismissAllowingStateLoss();
            return;
        }

        ColorStateList colorStateList = PBViewUtils
                .getBrandingTint(requireContext(), android.R.attr.state_enabled,
                        ContextCompat.getColor(requireContext(), R.color.hint));

        saveBtn.setTextColor(colorStateList);

        // The watcher is added before setText, so prefilling runs it once and save starts
        // disabled. With content "hi": typing "hi!" enables save, deleting back to "hi" disables
        // it, and clearing the field disables it.
        commentInput.addTextChangedListener(new PBSimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s)
            {
                super.afterTextChanged(s);
                if(TextUtils.isEmpty(s))
                {
                    saveBtn.setEnabled(false);
                }
                else
                {
                    saveBtn.setEnabled(!s.toString().equals(content));
                }
            }
        });
        commentInput.setText(content);
        // Puts the cursor after the prefilled text so typing appends.
        commentInput.setSelection(content.length());
        commentInput.requestFocus();
    }

    @OnClick(R.id.pb_comment_save)
    public void onSaveClicked()
    {
        if(TextUtils.isEmpty(commentInput.getText()))
        {
            dismissAllowingStateLoss();
            return;
        }

        callback.onSave(commentInput.getText().toString());
        dismissAllowingStateLoss();
    }

    @Override
    protected int layoutRes()
    {
        return R.layout.pb_fragment_edit_comment;
    }

    public interface Callback
    {
        void onSave(String content);
    }
}
