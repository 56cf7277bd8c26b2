/*
 * Runtime-retained annotation whose int constants name the five main navigation destinations by
 * their resource ids.
 */
package com.bravimex.bravimex.ui.main;

import com.bravimex.bravimex.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PBNavigation {

  int FEED = R.id.pb_nav_feed;
  int TIMELINE = R.id.pb_nav_timeline;
  int LEADER_BOARD = R.id.pb_nav_leaderboard;
  int EXPLORE = R.id.pb_nav_explore;
  int PROFILE = R.id.pb_nav_profile;
}
