/*
 * Bottom sheet that offers edit, copy and remove actions for a comment and reports the chosen one
 * through a callback passed to newInstance. The view type set by the factory decides, when the
 * sheet initializes, whether edit and remove are shown; copy is never hidden by this code. The
 * view type and callback live only in plain fields, so they exist only on an instance built by
 * newInstance.
 */
package com.bravimex.bravimex.ui.main.detail.comments;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBottomSheetDialogFragment;

import timber.log.Timber;

public class CommentOptionsFragment extends PBBottomSheetDialogFragment
{
    public static final int SINGLE = 1;
    public static final int ALL = 2;

    @BindView(R.id.pb_comment_action_edit)
    View editView;

    @BindView(R.id.pb_comment_action_remove)
    View removeView;

    /**
     * Defaults to SINGLE, so a sheet built without the factory shows only the copy action.
     */
    private int viewType = SINGLE;
    private CommentOptionsCallback callback;

    public static CommentOptionsFragment newInstance(int viewType, CommentOptionsCallback callback)
    {
        CommentOptionsFragment fragment = new CommentOptionsFragment();
        fragment.viewType = viewType;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    protected void initialize()
    {
        // SINGLE hides edit and remove and leaves copy; ALL shows both. Any other value, for
        // example 0 passed to newInstance, logs an error and closes the sheet at once.
        if(viewType == SINGLE)
        {
            editView.setVisibility(View.GONE);
            removeView.setVisibility(View.GONE);
        }
        else if(viewType == ALL)
        {
            editView.setVisibility(View.VISIBLE);
            removeView.setVisibility(View.VISIBLE);
        }
        else
        {
            Timber.e("viewType must be set");
            dismiss();
        }
    }

    /**
     * Each action calls back first and then dismisses with state loss allowed, so a click that
     * lands after the state is saved still closes the sheet. A recreated sheet has no callback and
     * only dismisses.
     */
    @OnClick(R.id.pb_comment_action_edit)
    public void onEditClicked()
    {
        if(callback != null) callback.edit();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.pb_comment_action_copy)
    public void onCopyClicked()
    {
        if(callback != null) callback.copy();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.pb_comment_action_remove)
    public void onRemoveClicked()
    {
        if(callback != null) callback.remove();
        dismissAllowingStateLoss();
    }

    @Override
    protected int layoutRes()
    {
        return R.layout.pb_fragment_comment_options;
    }

    /**
     * Each method runs before the sheet dismisses itself, so the receiver still sees the sheet's
     * host while handling the action.
     */
    public interface CommentOptionsCallback
    {
        void edit();
        void remove();
        void copy();
    }
}
