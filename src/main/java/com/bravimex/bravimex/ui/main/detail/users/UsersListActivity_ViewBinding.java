/*
 * Binds the users activity's bottom sheet, close icon, list and app bar by id, and sends debounced
 * clicks on the close icon and the outside-touch area to the activity's handlers. The
 * single-argument constructor uses the window's decor view as the search root. The base class
 * binding runs first in the constructor, and unbind clears this class's fields and listeners
 * before handing over to the base unbind. The outside-touch view has no activity field, only its
 * own reference here.
 */
package com.bravimex.bravimex.ui.main.detail.users;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class UsersListActivity_ViewBinding extends PBBaseActivity_ViewBinding
{
    private UsersListActivity target;

    private View closeIconRef;
    private View touchOutsideRef;

    public UsersListActivity_ViewBinding(UsersListActivity target)
    {
        // Looks views up from the whole window, which works only after the activity's content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public UsersListActivity_ViewBinding(final UsersListActivity target, View source)
    {
        // Binds the base activity's views before this class's own.
        super(target, source);

        this.target = target;

        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CoordinatorLayout.class);
        // castView fails with the field name if the close id does not point to an ImageView.
        target.closeIcon = Utils.castView(
                Utils.findRequiredView(source, R.id.pb_users_close, "field 'closeIcon' and method 'closeClicked'"), R.id.pb_users_close, "field 'closeIcon'", ImageView.class);
        closeIconRef = target.closeIcon;
        (closeIconRef).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.closeClicked();
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pb_users_list, "field 'recyclerView'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", ViewGroup.class);

        // The layout must contain this id even though the activity keeps no field for it; a
        // missing view throws here.
        touchOutsideRef = Utils.findRequiredView(source, R.id.touch_outside, "method 'onOutSideClick'");
        (touchOutsideRef).setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onOutSideClick();
            }
        });
    }

    @Override
    public void unbind()
    {
        UsersListActivity target = this.target;
        // A second unbind fails here because the target was cleared by the first.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.bottomSheet = null;
        target.closeIcon = null;
        target.recyclerView = null;
        target.appBarLayout = null;

        (closeIconRef).setOnClickListener(null);
        closeIconRef = null;
        (touchOutsideRef).setOnClickListener(null);
        touchOutsideRef = null;
        // The base unbind runs last, after this class has released its own fields and listeners.
        super.unbind();
    }
}
