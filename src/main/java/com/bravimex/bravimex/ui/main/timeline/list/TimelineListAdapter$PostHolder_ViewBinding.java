/*
 * Wires a post row's views into its holder's fields and later releases them. The constructor looks
 * up each view by ID inside the row passed as source, casting text and image views to their
 * declared types, and fails at once if an ID is missing from the layout. unbind reverses this: it
 * detaches the holder first, then nulls every field so the holder no longer keeps the row's views
 * reachable.
 */
package com.bravimex.bravimex.ui.main.timeline.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class TimelineListAdapter$PostHolder_ViewBinding implements Unbinder {
  private TimelineListAdapter.PostHolder target;

  public TimelineListAdapter$PostHolder_ViewBinding(TimelineListAdapter.PostHolder target,
      View source) {
    this.target = target;

    // The lookup is scoped to this row's source view, so the header row's view with the same ID is
    // a separate object.
    target.time = Utils.findRequiredViewAsType(source, R.id.pb_post_time, "field 'time'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.pb_share_native_icon, "field 'icon'", ImageView.class);
    // The clickable overlay and the container views stay plain View, because the adapter only sets
    // a listener or a visibility on them, so no type cast is needed.
    target.postSelectable = Utils.findRequiredView(source, R.id.pb_post_selectable, "field 'postSelectable'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pb_post_img, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.pb_post_shared_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.pb_post_content, "field 'content'", TextView.class);
    target.leaderBoardScoreValue = Utils.findRequiredViewAsType(source, R.id.pb_leaderboard_score_value, "field 'leaderBoardScoreValue'", TextView.class);
    target.likesTextView = Utils.findRequiredViewAsType(source, R.id.pb_timeline_shared_likes, "field 'likesTextView'", TextView.class);
    target.commentsTextView = Utils.findRequiredViewAsType(source, R.id.pb_timeline_shared_comments, "field 'commentsTextView'", TextView.class);
    target.clicksTextView = Utils.findRequiredViewAsType(source, R.id.pb_timeline_shared_clicks, "field 'clicksTextView'", TextView.class);
    target.resharesTextView = Utils.findRequiredViewAsType(source, R.id.pb_timeline_shared_reshares, "field 'resharesTextView'", TextView.class);
    target.likesContainer = Utils.findRequiredView(source, R.id.likes_container, "field 'likesContainer'");
    target.commentsContainer = Utils.findRequiredView(source, R.id.comments_container, "field 'commentsContainer'");
    target.clicksContainer = Utils.findRequiredView(source, R.id.clicks_container, "field 'clicksContainer'");
    target.resharesContainer = Utils.findRequiredView(source, R.id.reshares_container, "field 'resharesContainer'");
    target.countsDivider = Utils.findRequiredView(source, R.id.counts_divider, "field 'countsDivider'");
    target.countsContainer = Utils.findRequiredView(source, R.id.counts_container, "field 'countsContainer'");
  }

  @Override
  public void unbind() {
    TimelineListAdapter.PostHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws rather than working on an
    // already cleared holder.
    this.target = null;

    target.time = null;
    target.icon = null;
    target.postSelectable = null;
    target.imageView = null;
    target.title = null;
    target.content = null;
    target.leaderBoardScoreValue = null;
    target.likesTextView = null;
    target.commentsTextView = null;
    target.clicksTextView = null;
    target.resharesTextView = null;
    target.likesContainer = null;
    target.commentsContainer = null;
    target.clicksContainer = null;
    target.resharesContainer = null;
    target.countsDivider = null;
    target.countsContainer = null;
  }
}
