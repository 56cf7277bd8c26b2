/*
 * Hosts the main screen: a ViewPager of page fragments, kept in step with a bottom navigation bar,
 * a collapsing toolbar title and a suggest FAB. hookUpPresenter injects the presenter, loads the
 * feature toggles and starts the presenter. setUpNavigation then builds the pages and wires the
 * pager and the navigation bar to each other. The toggles decide whether a leaderboard page
 * exists, and that shifts the stored page indices. Swiping the pager or tapping the bar both end
 * in pageSwitched, which sets the checked item, the title, FAB visibility and the screen event.
 * The lifecycle methods attach the presenter's subscriptions and the notification badge, then
 * release the subscriptions.
 */
package com.bravimex.bravimex.ui.main;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.models.FeatureToggles;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.custom.AppBarStateChangeListener;
import com.bravimex.bravimex.ui.custom.State;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.explore.ExploreFragment;
import com.bravimex.bravimex.ui.main.feature.FeatureModalActivity;
import com.bravimex.bravimex.ui.main.feed.FeedFragment;
import com.bravimex.bravimex.ui.main.leaderboard.LeaderBoardFragment;
import com.bravimex.bravimex.ui.main.leaderboard.multiple.LeaderboardFilterFragment;
import com.bravimex.bravimex.ui.main.notifications.NotificationsActivity;
import com.bravimex.bravimex.ui.main.profile.ProfileFragment;
import com.bravimex.bravimex.ui.main.timeline.PBTimelineFragment;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBViewUtils;
import com.bravimex.bravimex.utils.VersionUtils;
import com.bravimex.bravimex.utils.constants.FeatureType;
import com.bravimex.bravimex.utils.constants.TrackScreen;
import com.wootric.androidsdk.Wootric;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PBMainActivity extends PBBaseActivity
    implements PBMainContract.View, BottomNavigationView.OnNavigationItemSelectedListener {

  private static final String CURRENT_SELECTION = "navigation_selection";

  @BindView(R.id.pb_navigation) BottomNavigationView navigationView;
  @BindView(R.id.pb_fab) FloatingActionButton fab;
  @BindView(R.id.pb_main_app_bar) AppBarLayout appBarLayout;
  @BindView(R.id.pb_main_collapsing_toolbar) CollapsingToolbarLayout toolbarLayout;
  @BindView(R.id.fragment_pager) ViewPager viewPager;
  @BindView(R.id.choose_multiple_leaderboard) public AppCompatButton chooseLeaderboard;

  @Inject PBMainPresenter presenter;

  /**
   * Public so other code can reach the registered page fragments; it is null until setUpNavigation
   * runs.
   */
  public MainPagerAdapter pagerAdapter;
  private final int TAB1 = 0;
  private final int TAB2 = 1;
  private final int TAB3 = 2;
  private final int TAB4 = 3;
  private final int TAB5 = 4;
  private final int INDEX_FEED = 0;
  /**
   * Only the feed index is final. generateTabMenus rewrites the others so that they match the
   * pager positions of the pages it actually built.
   */
  private int INDEX_EXPLORE = 1;
  private int INDEX_LEADERBOARD = 2;
  private int INDEX_TIMELINE = 3;
  private int INDEX_PROFILE = 4;
  private View notificationBadge;
  /**
   * The id of the navigation item that is currently checked. It starts at feed and is changed by
   * pageSwitched and onBackPressed.
   */
  @PBNavigation
  private int currSelection = R.id.pb_nav_feed;

  /**
   * Stays null until initToggles finds config info. generateTabMenus and disableShiftMode treat
   * null as if the leaderboard were off.
   */
  private FeatureToggles featureToggles;

  /**
   * Builds the page list and sets the matching indices as it goes. With the leaderboard enabled
   * the order is feed 0, explore 1, leaderboard 2, timeline 3, profile 4. Otherwise it is feed 0,
   * explore 1, timeline 2, profile 3, and INDEX_LEADERBOARD keeps its earlier value.
   */
  @SuppressWarnings("unchecked") private List<BasePageFragment> generateTabMenus() {
    List<BasePageFragment> fragments = new ArrayList<>();
    FeedFragment feed = new FeedFragment();
    fragments.add(feed);

    ExploreFragment exploreFragment = new ExploreFragment();
    fragments.add(exploreFragment);

    if (featureToggles != null) {
      if (featureToggles.isLeaderBoardEnabled()) {
        LeaderBoardFragment leaderBoard = new LeaderBoardFragment();
        fragments.add(leaderBoard);
        INDEX_LEADERBOARD = 2;
        INDEX_TIMELINE = 3;

        PBTimelineFragment timeline = new PBTimelineFragment();
        fragments.add(timeline);

        ProfileFragment profile = new ProfileFragment();
        fragments.add(profile);
        INDEX_PROFILE = 4;
      } else {
        INDEX_TIMELINE = 2;

        PBTimelineFragment timeline = new PBTimelineFragment();
        fragments.add(timeline);

        ProfileFragment profile = new ProfileFragment();
        fragments.add(profile);
        INDEX_PROFILE = 3;
      }
    } else {
      PBTimelineFragment timeline = new PBTimelineFragment();
      fragments.add(timeline);
      INDEX_TIMELINE = 2;

      ProfileFragment profile = new ProfileFragment();
      fragments.add(profile);
      INDEX_PROFILE = 3;
    }

    return fragments;
  }

  /**
   * With no config info there are no toggles to read, so the activity relaunches the splash screen
   * in a new task and finishes itself.
   */
  private void initToggles() {
    if (PBClientData.getInstance().getConfigInfo() != null) {
      featureToggles = PBClientData.getInstance().getConfigInfo().getFeatureToggles();
    } else {
      Intent intent = new Intent(this, PBSplashActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
      finish();
    }
  }

  @Override protected int layoutRes() {
    return R.layout.pb_activity_main;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    chooseLeaderboard.setVisibility(View.INVISIBLE);

    Intent intent = getIntent();

    // A post id in the launch intent opens that post's detail screen. The notification id is
    // passed along too when it is present.
    if (intent.hasExtra("POST_ID_EXTRA")) {
      int postId = intent.getIntExtra("POST_ID_EXTRA", -1);
      // The extras are removed from the activity's own intent, so a later read of the same intent
      // does not open the post a second time.
      intent.removeExtra("POST_ID_EXTRA");

      if (intent.hasExtra("NOTIFICATION_ID")) {
        navigationView.setSelectedItemId(currSelection);

        int notificationId =
            intent.getIntExtra("NOTIFICATION_ID", -1);
        intent.removeExtra("NOTIFICATION_ID");

        PostDetailActivity.viewPost(this, postId, notificationId);
      } else {
        PostDetailActivity.viewPost(this, postId);
      }
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Saves the id of the checked navigation item under CURRENT_SELECTION.
    outState.putInt(CURRENT_SELECTION, currSelection);
    super.onSaveInstanceState(outState);
  }

  @Override public void hookUpPresenter() {
    super.hookUpPresenter();
    // Injection has to come before presenter is used. initToggles runs before startPresenting, so
    // the toggles are already set when the presenter begins.
    AndroidInjection.inject(this);
    initToggles();
    presenter.startPresenting();
  }

  @Override public void setUpNavigation() {
    pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
    // Pages are built here, after initToggles, because the toggles decide both the page list and
    // the indices.
    pagerAdapter.setFragments(generateTabMenus());
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        pageSwitched(position);
      }
    });
    // The page-change listener fires only when the page changes, so the first page is synced here
    // by hand.
    pageSwitched(viewPager.getCurrentItem());

    navigationView.setOnNavigationItemSelectedListener(this);
    // Runs after generateTabMenus, because it reads INDEX_LEADERBOARD and featureToggles.
    disableShiftMode(navigationView);

    Menu menu = navigationView.getMenu();
    // Checks whichever menu item matches currSelection, so the bar shows the stored selection.
    for (int i = 0; i < menu.size(); i++) {
      MenuItem menuItem = menu.getItem(i);
      if (menuItem.getItemId() == currSelection) {
        menuItem.setChecked(true);
      }
    }

    toolbarLayout.setExpandedTitleTypeface(ResourcesCompat.getFont(this, R.font.lato_bold));
    toolbarLayout.setCollapsedTitleTypeface(ResourcesCompat.getFont(this, R.font.lato_medium));

    // The app bar is marked activated only while collapsed, and each state change is passed to the
    // fragment on the current page if it has been created.
    appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
      @Override public void onStateChanged(AppBarLayout appBarLayout, State state) {
        appBarLayout.setActivated(state == State.COLLAPSED);

        BasePageFragment fragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
        if (fragment != null) {
          fragment.onAppBarStateChanged(state);
        }
      }
    });

    // White icon tint for the enabled and default states
    ColorStateList sl = new ColorStateList(new int[][] {
        new int[] { android.R.attr.state_enabled },
        new int[] {}
    }, new int[] { Color.WHITE, Color.WHITE });

    fab.setSupportImageTintList(sl);
  }

  /**
   * Called for the initial page and for every page change. Only position 0 shows the FAB.
   */
  private void pageSwitched(int position) {
    if (position == 0) {
      fab.show();
    } else {
      fab.hide();
    }

    int itemId = R.id.pb_nav_feed;
    // The checks run in order, and timeline is tested before leaderboard. With the leaderboard
    // off, INDEX_TIMELINE is 2 and INDEX_LEADERBOARD may also be 2, so position 2 maps to the
    // timeline item.
    if (position == INDEX_EXPLORE) {
      itemId = R.id.pb_nav_explore;
    } else if (position == INDEX_TIMELINE) {
      itemId = R.id.pb_nav_timeline;
    } else if (position == INDEX_LEADERBOARD) {
      itemId = R.id.pb_nav_leaderboard;
    } else if (position == INDEX_PROFILE) {
      itemId = R.id.pb_nav_profile;
    }
    currSelection = itemId;
    navigationView.getMenu().findItem(itemId).setChecked(true);

    int titleId = R.string.pb_blank;
    // The title and tracked screen come from the fragment's class, not from its position. A page
    // whose fragment is not registered yet (null) is treated as feed.
    BasePageFragment currFragment = pagerAdapter.getRegisteredFragment(position);
    TrackScreen screen = TrackScreen.FEED;
    if (currFragment instanceof FeedFragment || currFragment == null) {
      titleId = R.string.pb_nav_feed;
      screen = TrackScreen.FEED;
    } else if (currFragment instanceof LeaderBoardFragment) {
      titleId = R.string.pb_menu_leaderboard;
      screen = TrackScreen.LEADER_BOARD;
    } else if (currFragment instanceof PBTimelineFragment) {
      titleId = R.string.pb_nav_timeline;
      screen = TrackScreen.MY_SHARES;
    } else if (currFragment instanceof ExploreFragment) {
      titleId = R.string.pb_explore;
      screen = TrackScreen.EXPLORE;
    } else if (currFragment instanceof ProfileFragment) {
      titleId = R.string.pb_nav_profile;
      screen = TrackScreen.PROFILE;
    }
    setTitle(titleId);

    // Every page switch logs a screen event, including the initial sync from setUpNavigation.
    PBHelper.logEvent(this, screen, null);
  }

  @Override public void showSuggestFromClipboard(String url) {
    ClipboardDialogFragment fragment = ClipboardDialogFragment.newInstance(url);
    // Opens the clipboard suggestion dialog for the URL supplied by the caller.
    fragment.show(getSupportFragmentManager(), fragment.getTag());
  }

  @Override public Wootric initWootric(String clientId, String accountToken) {
    return Wootric.init(this, clientId, accountToken);
  }

  @Override public void showNewFeature(@FeatureType String feature) {
    FeatureModalActivity.show(this, feature);
  }

  @Override public void onBackPressed() {
    // On any page but the first, Back selects the feed item instead of leaving.
    // BottomNavigationView calls onNavigationItemSelected for this, and that moves the pager to
    // INDEX_FEED.
    if (viewPager.getCurrentItem() != 0) {
      currSelection = R.id.pb_nav_feed;
      navigationView.setSelectedItemId(currSelection);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Both setTitle overloads also set the collapsing toolbar's title, because that toolbar draws
   * the visible title.
   */
  @Override public void setTitle(int resId) {
    super.setTitle(resId);
    toolbarLayout.setTitle(getString(resId));
  }

  @Override public void setTitle(CharSequence title) {
    super.setTitle(title);
    toolbarLayout.setTitle(title);
  }

  /**
   * Removes the horizontal padding of the large labels and hides the leaderboard item
   * when the leaderboard is not enabled
   */
  private void disableShiftMode(BottomNavigationView view) {
    // Expects the navigation view's first child to be its BottomNavigationMenuView and each child
    // of that to be an item view. Otherwise the casts throw.
    BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
    BottomNavigationItemView itemView;
    Menu menu = view.getMenu();
    for (int i = 0; i < menuView.getChildCount(); i++) {
      itemView = (BottomNavigationItemView) menuView.getChildAt(i);
      View shiftView = itemView.findViewById(R.id.largeLabel);
      if (shiftView instanceof TextView) {
        // Only the horizontal padding is cleared; the top and bottom padding are kept.
        shiftView.setPadding(0, shiftView.getPaddingTop(), 0, shiftView.getPaddingBottom());
      }
      // The item view at position INDEX_LEADERBOARD and the leaderboard menu item are both hidden
      // when the toggles are missing or have the leaderboard disabled.
      if (featureToggles != null) {
        if (i == INDEX_LEADERBOARD && !featureToggles.isLeaderBoardEnabled()) {
          itemView.setVisibility(View.GONE);
          menu.findItem(R.id.pb_nav_leaderboard).setVisible(false);
        }
      } else if (i == INDEX_LEADERBOARD) {
        itemView.setVisibility(View.GONE);
        menu.findItem(R.id.pb_nav_leaderboard).setVisible(false);
      }
    }
  }

  @Override public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    // Tapping the item that is already checked scrolls the current page to the top. Returning
    // false leaves the selection as it was.
    if (item.isChecked()) {
      BasePageFragment tempFragment = pagerAdapter.getRegisteredFragment(viewPager.getCurrentItem());
      if (tempFragment != null) {
        tempFragment.scrollToTop();
      }
      return false;
    }

    switch (item.getItemId()) {
      case R.id.pb_nav_feed:
        // The leaderboard chooser button is hidden for every destination first. Only the
        // leaderboard case can show it again.
        chooseLeaderboard.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(INDEX_FEED);
        return true;
      case R.id.pb_nav_explore:
        chooseLeaderboard.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(INDEX_EXPLORE);
        return true;
      case R.id.pb_nav_leaderboard:
        chooseLeaderboard.setVisibility(View.INVISIBLE);

        // This reads featureToggles without a null check.
        if (featureToggles.isMultipleLeaderboardsEnabled()) {
          chooseLeaderboard.setVisibility(View.VISIBLE);
          chooseLeaderboard.setOnClickListener(v -> {
            // Fetches the leaderboard page through the adapter's getItem at INDEX_LEADERBOARD,
            // then opens a filter dialog with that page's leaderboards.
            LeaderBoardFragment fragment = (LeaderBoardFragment) pagerAdapter.getItem(INDEX_LEADERBOARD);
            LeaderboardFilterFragment filterFragment = new LeaderboardFilterFragment(fragment.leaderboards);
            filterFragment.show(getSupportFragmentManager(), "teste");
          });
        }

        viewPager.setCurrentItem(INDEX_LEADERBOARD);
        return true;
      case R.id.pb_nav_timeline:
        chooseLeaderboard.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(INDEX_TIMELINE);
        return true;
      case R.id.pb_nav_profile:
        chooseLeaderboard.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(INDEX_PROFILE);
        return true;
    }

    // An unknown item id hides the chooser and returns false, so the item is not checked.
    chooseLeaderboard.setVisibility(View.INVISIBLE);
    return false;
  }



  // region View click event handlers
  @OnClick(R.id.pb_fab) public void fabClicked() {
    Intent intent = new Intent(this, SuggestContentActivity.class);
    // Tags the suggestion with source "feed"; the clipboard dialog sends "copied link" instead.
    intent.putExtra("arg:source", "feed");
    ActivityCompat.startActivity(this, intent, VersionUtils.isAtLeastL()
        ? ActivityOptions.makeSceneTransitionAnimation(this).toBundle() : null);
  }
  // endregion

  @Override protected void onResume() {
    super.onResume();
    // Restores presenter subscriptions that onStop cleared. The badge is registered again only if
    // onCreateOptionsMenu has already created it.
    presenter.resubscribeIfNeeded();

    if (notificationBadge != null) {
      presenter.registerViewForNotificationsBadge(notificationBadge);
    }

    // Toggles are read again on every resume, so missing config info redirects to the splash
    // screen even after the first launch.
    initToggles();
  }

  @Override protected void onStop() {
    // Subscriptions are cleared before super.onStop and restored in onResume.
    presenter.clearSubscriptions();
    super.onStop();
  }

  // region Options Menu
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    final MenuItem notificationsMenuItem = menu.findItem(R.id.action_notifications);

    // The badge, its click handler and the menu item's visibility are set up only when the toggles
    // enable notifications. Otherwise notificationBadge stays null.
    if (featureToggles != null && featureToggles.isNotificationsEnabled()) {
      notificationBadge =
          notificationsMenuItem.getActionView().findViewById(R.id.pb_notifications_badge);
      PBViewUtils.tintSolid(notificationBadge.getBackground());

      // A tap anywhere on the custom action view opens NotificationsActivity.
      notificationsMenuItem.getActionView()
          .setOnClickListener(v -> startActivity(new Intent(PBMainActivity.this, NotificationsActivity.class)));

      presenter.registerViewForNotificationsBadge(notificationBadge);
      notificationsMenuItem.setVisible(true);
    }

    return super.onCreateOptionsMenu(menu);
  }

  // endregion
}
