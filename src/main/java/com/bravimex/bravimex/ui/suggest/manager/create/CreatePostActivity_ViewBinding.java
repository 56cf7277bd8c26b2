/*
 * Finds each of the editor's views in a layout root and stores it in the activity's matching
 * field, then nulls them all on unbind. The one-argument constructor binds against the window's
 * decor view, and the base class's binding runs first through super. ButterKnife's Utils throws
 * when an id is missing or a view has another type, naming the field in the message. A layout
 * change without the matching id therefore fails as soon as the screen binds.
 */
package com.bravimex.bravimex.ui.suggest.manager.create;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity_ViewBinding;

public class CreatePostActivity_ViewBinding extends PBBaseActivity_ViewBinding {
  private CreatePostActivity target;

  @UiThread
  public CreatePostActivity_ViewBinding(CreatePostActivity target) {
    // The content view must already be set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePostActivity_ViewBinding(CreatePostActivity target, View source) {
    super(target, source);

    // Kept so that unbind knows which activity to clear.
    this.target = target;

    // Each lookup needs the id present in the bound view tree and a view of the declared type; the
    // switch fields need SwitchCompat widgets there.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.pb_create_save, "field 'saveButton'", Button.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.pb_create_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.pb_create_content, "field 'contentView'", TextView.class);
    target.articleView = Utils.findRequiredViewAsType(source, R.id.pb_create_article, "field 'articleView'", TextView.class);
    // articleProgress is the spinner that showArticleLoadingProgress toggles.
    target.articleProgress = Utils.findRequiredViewAsType(source, R.id.pb_create_article_progress, "field 'articleProgress'", ProgressBar.class);
    // imagesList gets its layout manager and adapter later, in initUi.
    target.imagesList = Utils.findRequiredViewAsType(source, R.id.pb_create_images, "field 'imagesList'", RecyclerView.class);
    target.categoriesView = Utils.findRequiredViewAsType(source, R.id.pb_create_categories, "field 'categoriesView'", TextView.class);
    target.groupsView = Utils.findRequiredViewAsType(source, R.id.pb_create_groups, "field 'groupsView'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.pb_create_start, "field 'startView'", TextView.class);
    target.expirationView = Utils.findRequiredViewAsType(source, R.id.pb_create_expiration, "field 'expirationView'", TextView.class);
    // The switches are only stored here; applyToggles attaches their listeners later.
    target.twitterSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_twitter, "field 'twitterSwitch'", SwitchCompat.class);
    target.facebookSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_facebook, "field 'facebookSwitch'", SwitchCompat.class);
    target.linkedInSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_linkedin, "field 'linkedInSwitch'", SwitchCompat.class);
    target.featuredSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_featured, "field 'featuredSwitch'", SwitchCompat.class);
    target.featuredStats = Utils.findRequiredViewAsType(source, R.id.pb_create_featured_stats, "field 'featuredStats'", TextView.class);
    target.geoLinkSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_geolink, "field 'geoLinkSwitch'", SwitchCompat.class);
    target.editableSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_editable, "field 'editableSwitch'", SwitchCompat.class);
    target.commentsSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_comments, "field 'commentsSwitch'", SwitchCompat.class);
    target.reactionsSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_reactions, "field 'reactionsSwitch'", SwitchCompat.class);
    target.slackSwitch = Utils.findRequiredViewAsType(source, R.id.pb_create_slack, "field 'slackSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    CreatePostActivity target = this.target;
    // Unbinding twice throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added above needs a line here
    // too.
    target.saveButton = null;
    target.titleView = null;
    target.contentView = null;
    target.articleView = null;
    target.articleProgress = null;
    target.imagesList = null;
    target.categoriesView = null;
    target.groupsView = null;
    target.startView = null;
    target.expirationView = null;
    target.twitterSwitch = null;
    target.facebookSwitch = null;
    target.linkedInSwitch = null;
    target.featuredSwitch = null;
    target.featuredStats = null;
    target.geoLinkSwitch = null;
    target.editableSwitch = null;
    target.commentsSwitch = null;
    target.reactionsSwitch = null;
    target.slackSwitch = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
