/*
 * Extends the base activity binding to fill PBMainActivity's view fields and to wire the FAB click
 * to fabClicked. The one-argument constructor uses the activity's decor view as the root for
 * lookups. unbind clears these fields, detaches the listener and then unbinds the base.
 */
package com.bravimex.bravimex.ui.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class PBMainActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private PBMainActivity target;

  /**
   * Holds the FAB view so that unbind can remove its click listener.
   */
  private View view2131362464;

  @UiThread
  public PBMainActivity_ViewBinding(PBMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PBMainActivity_ViewBinding(final PBMainActivity target, View source) {
    // The base binding runs first, so the fields it handles are set before this class's own
    // lookups.
    super(target, source);

    this.target = target;

    View view;
    target.chooseLeaderboard = Utils.findRequiredViewAsType(source, R.id.choose_multiple_leaderboard, "field 'chooseLeaderboard'", AppCompatButton.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.pb_main_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.pb_main_collapsing_toolbar, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'viewPager'", ViewPager.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.pb_navigation, "field 'navigationView'", BottomNavigationView.class);
    // A single lookup serves both the fab field and its click handler. castView then checks that
    // the view is a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.pb_fab, "field 'fab' and method 'fabClicked'");
    target.fab = Utils.castView(view, R.id.pb_fab, "field 'fab'", FloatingActionButton.class);
    view2131362464 = view;
    // Debouncing drops quick repeat taps, so one burst of taps opens SuggestContentActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PBMainActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseLeaderboard = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.viewPager = null;
    target.navigationView = null;
    target.fab = null;

    view2131362464.setOnClickListener(null);
    view2131362464 = null;

    // The base bindings are released last, after this class's fields and listener.
    super.unbind();
  }
}
