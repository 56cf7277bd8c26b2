/*
 * Activity that shows a titled list of users inside a bottom sheet. view serializes the users to
 * JSON in the intent; hookUpPresenter parses them back and finishes if they are absent or empty,
 * otherwise sets the title, attaches the sheet callback and fills the list. The sheet callback
 * swaps the top icon between a down and a close glyph as the sheet is dragged or settles, and
 * finishes the activity once the sheet is hidden. The close icon and taps outside the sheet go
 * through that same hidden-state path, while a scroll listener marks the app bar activated
 * whenever the list is scrolled.
 */
package com.bravimex.bravimex.ui.main.detail.users;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.User;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.PBWindowsUtils;
import com.bravimex.bravimex.utils.VersionUtils;
import com.bravimex.bravimex.utils.glide.GlideApp;

import java.lang.reflect.Type;
import java.util.List;

public class UsersListActivity extends PBBaseActivity
{
    /**
     * Which glyph the top icon currently shows; showClose and showDown compare against it to
     * decide whether to swap.
     */
    private static final int DISMISS_DOWN = 0;
    private static final int DISMISS_CLOSE = 1;
    @BindView(R.id.app_bar_layout)
    ViewGroup appBarLayout;
    @BindView(R.id.bottom_sheet)
    CoordinatorLayout bottomSheet;

    @BindView(R.id.pb_users_close)
    ImageView closeIcon;

    @BindView(R.id.pb_users_list)
    RecyclerView recyclerView;
    /**
     * Starts as DISMISS_CLOSE, so showClose does nothing until a drag has switched the icon to
     * DISMISS_DOWN.
     */
    private int dismissState = DISMISS_CLOSE;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback()
    {
        @Override
        public void onStateChanged(@NonNull View bottomSheetView, int newState)
        {
            switch(newState)
            {
                // A drag makes the icon visible if it was not, changes the status bar on Lollipop
                // and later, and switches to the down glyph.
                case BottomSheetBehavior.STATE_DRAGGING:
                    if(closeIcon.getVisibility() != View.VISIBLE)
                    {
                        closeIcon.setVisibility(View.VISIBLE);
                    }
                    if(VersionUtils.isAtLeastL())
                    {
                        PBWindowsUtils.changeStatusBar(getWindow(), true);
                    }
                    showDown();
                    break;
                // Settling either expanded or collapsed brings the close glyph back.
                case BottomSheetBehavior.STATE_EXPANDED:
                    showClose();
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    showClose();
                    break;
                // Finishing with supportFinishAfterTransition lets any shared-element exit
                // transition run before the activity closes.
                case BottomSheetBehavior.STATE_HIDDEN:
                    supportFinishAfterTransition();
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheetView, float slideOffset)
        {
        }
    };

    private RecyclerView.OnScrollListener appBarElevation = new RecyclerView.OnScrollListener()
    {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy)
        {
            // Activated when scrolling down or when the list is anywhere but the top: dy 12 at
            // offset 0 gives true, and dy -12 landing at offset 0 gives false.
            boolean activated = dy > 0 || rv.computeVerticalScrollOffset() != 0;
            appBarLayout.setActivated(activated);

            // The status bar is changed only on activation; returning to the top clears activation
            // but leaves the status bar as it is.
            if (activated && VersionUtils.isAtLeastL())
            {
                PBWindowsUtils.changeStatusBar(getWindow(), false);
            }
        }
    };

    public static void view(Context context, List<User> users, String title)
    {
        Intent intent = new Intent(context, UsersListActivity.class);
        // The "USERS" and "TITLE" keys must match the ones hookUpPresenter reads.
        intent.putExtra("USERS", PBHelper.getGson().toJson(users));
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    @Override
    public void hookUpPresenter()
    {
        super.hookUpPresenter();

        Intent intent = getIntent();
        if(intent.hasExtra("USERS"))
        {
            String userStr = intent.getStringExtra("USERS");
            // The anonymous TypeToken subclass keeps the List<User> element type, which Gson needs
            // to build User objects rather than maps.
            Type type = new TypeToken<List<User>>(){}.getType();
            List<User> users = PBHelper.getGson().fromJson(userStr, type);
            // Gson returns null for a JSON "null" string; an empty list also finishes, since there
            // would be nothing to show.
            if(users == null || users.isEmpty())
            {
                finish();
            }
            else
            {
                // The title view comes from the base class and may be absent from a layout, hence
                // the null check.
                if(toolbarTitle != null)
                {
                    String title = intent.getStringExtra("TITLE");
                    toolbarTitle.setText(title);
                }

                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                if (bottomSheetBehavior != null)
                {
                    bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                }

                PBViewUtils.tintDrawable(closeIcon.getDrawable());

                showUserList(users);
            }
        }
        else
        {
            finish();
        }
    }
    private void showUserList(List<User> users)
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells the RecyclerView that item changes do not alter its own dimensions, so
        // it can skip remeasuring for them.
        recyclerView.setHasFixedSize(true);

        UserListAdapter userListAdapter = new UserListAdapter(GlideApp.with(this), users);
        recyclerView.setAdapter(userListAdapter);
        recyclerView.addOnScrollListener(appBarElevation);
    }

    @OnClick(R.id.pb_users_close)
    public void closeClicked()
    {
        // The close icon dismisses exactly like a tap outside the sheet.
        onOutSideClick();
    }
    private void showClose()
    {
        // Returning early avoids restarting the morph animation when the icon already shows the
        // close glyph.
        if (dismissState == DISMISS_CLOSE)
        {
            return;
        }
        dismissState = DISMISS_CLOSE;
        // Lollipop and later animate the morph with a vector drawable; older versions swap in a
        // static icon.
        if(VersionUtils.isAtLeastL())
        {
            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(this, R.drawable.avd_down_to_close);
            closeIcon.setImageDrawable(drawable);
            drawable.start();
        }
        else
        {
            closeIcon.setImageResource(R.drawable.ic_close_down);
        }
        // Tinted again because the swapped-in drawable is a fresh instance without the earlier
        // tint.
        PBViewUtils.tintDrawable(closeIcon.getDrawable());
    }
    private void showDown()
    {
        // Returning early avoids restarting the morph when the icon already shows the down glyph.
        if (dismissState == DISMISS_DOWN)
        {
            return;
        }
        dismissState = DISMISS_DOWN;
        if(VersionUtils.isAtLeastL())
        {
            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(this, R.drawable.avd_close_to_down);
            closeIcon.setImageDrawable(drawable);
            drawable.start();
        }
        else
        {
            closeIcon.setImageResource(R.drawable.ic_down);
        }
        PBViewUtils.tintDrawable(closeIcon.getDrawable());
    }

    @Override
    protected int layoutRes()
    {
        return R.layout.pb_activity_users;
    }

    @Override
    protected boolean showHomeAsUp()
    {
        return false;
    }

    @OnClick(R.id.touch_outside)
    public void onOutSideClick()
    {
        // Calls the callback directly with the hidden state instead of moving the sheet, so the
        // activity finishes without a collapse animation.
        mBottomSheetBehaviorCallback.onStateChanged(bottomSheet, BottomSheetBehavior.STATE_HIDDEN);
    }
}
