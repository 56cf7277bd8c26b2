/*
 * Finds the six views of a user row by id and, where a class is given, checks their types, then
 * assigns them to the holder's fields. No click listeners are set, so unbind only nulls the
 * fields, and a second call throws because the target reference is already cleared.
 */
package com.bravimex.bravimex.ui.main.detail.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class UserListAdapter$UserHolder_ViewBinding implements Unbinder
{
    private UserListAdapter.UserHolder target;

    public UserListAdapter$UserHolder_ViewBinding(UserListAdapter.UserHolder target, View source)
    {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.pb_user_avatar, "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.pb_user_name, "field 'name'", TextView.class);
        // Fetched as a plain View with no type check, since the adapter only changes its
        // visibility.
        target.sharesView = Utils.findRequiredView(source, R.id.pb_user_shares, "field 'sharesView'");
        target.imgFirst = Utils.findRequiredViewAsType(source, R.id.pb_user_shares_first, "field 'imgFirst'", ImageView.class);
        target.imgSecond = Utils.findRequiredViewAsType(source, R.id.pb_user_shares_second, "field 'imgSecond'", ImageView.class);
        target.imgThird = Utils.findRequiredViewAsType(source, R.id.pb_user_shares_third, "field 'imgThird'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        UserListAdapter.UserHolder target = this.target;
        if (target == null)
            { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.sharesView = null;
        target.imgFirst = null;
        target.imgSecond = null;
        target.imgThird = null;
    }
}
