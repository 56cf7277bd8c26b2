/*
 * Edits a manager post on screen, passing each user action to CreatePostPresenter, which fills the
 * fields back through the View methods. hookUpPresenter injects the presenter and starts it with
 * the post in the intent, and initUi wires the clicks. Text edits, category and group choices and
 * image picks run in other activities. They come back through onActivityResult, told apart by the
 * REQUEST_ codes. Switch listeners are attached in applyToggles, so canShareToNetworks and
 * userActions change the post only when called after it. A successful save sets RESULT_OK for
 * whoever launched the editor.
 */
package com.bravimex.bravimex.ui.suggest.manager.create;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.ResultPost;
import com.bravimex.bravimex.ui.base.SlidingActivity;
import com.bravimex.bravimex.ui.suggest.SuggestImagesAdapter;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesListActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.content.ArticleContentActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.content.ContentActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.content.ContentExtra;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListActivity;
import com.bravimex.bravimex.utils.PBHelper;

import dagger.android.AndroidInjection;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * The manager's post editor. Title, content and article open their own editors, topics and groups
 * their choosers; the switches write straight to the post being edited.
 */
public class CreatePostActivity extends SlidingActivity implements CreatePostContract.View,
        SuggestImagesAdapter.ImagesCallbacks {

    /**
     * When an intent carries both extras, hookUpPresenter checks the ManagerPost key first and
     * ignores the suggestion.
     */
    private static final String ARG_RESULT_POST = "arg:result_post";
    private static final String ARG_MANAGER_POST = "arg:manager_post";

    /**
     * onActivityResult tells results apart by these codes alone, so each must stay distinct.
     */
    private static final int REQUEST_TITLE = 1;
    private static final int REQUEST_CONTENT = 2;
    private static final int REQUEST_ARTICLE = 3;
    private static final int REQUEST_CATEGORIES = 4;
    private static final int REQUEST_GROUPS = 5;
    private static final int REQUEST_IMAGE = 6;

    @BindView(R.id.pb_create_save)
    Button saveButton;
    @BindView(R.id.pb_create_title)
    TextView titleView;
    @BindView(R.id.pb_create_content)
    TextView contentView;
    @BindView(R.id.pb_create_article)
    TextView articleView;
    @BindView(R.id.pb_create_article_progress)
    ProgressBar articleProgress;
    @BindView(R.id.pb_create_images)
    RecyclerView imagesList;
    @BindView(R.id.pb_create_categories)
    TextView categoriesView;
    @BindView(R.id.pb_create_groups)
    TextView groupsView;
    @BindView(R.id.pb_create_start)
    TextView startView;
    @BindView(R.id.pb_create_expiration)
    TextView expirationView;
    @BindView(R.id.pb_create_twitter)
    SwitchCompat twitterSwitch;
    @BindView(R.id.pb_create_facebook)
    SwitchCompat facebookSwitch;
    @BindView(R.id.pb_create_linkedin)
    SwitchCompat linkedInSwitch;
    @BindView(R.id.pb_create_featured)
    SwitchCompat featuredSwitch;
    @BindView(R.id.pb_create_featured_stats)
    TextView featuredStats;
    @BindView(R.id.pb_create_geolink)
    SwitchCompat geoLinkSwitch;
    @BindView(R.id.pb_create_editable)
    SwitchCompat editableSwitch;
    @BindView(R.id.pb_create_comments)
    SwitchCompat commentsSwitch;
    @BindView(R.id.pb_create_reactions)
    SwitchCompat reactionsSwitch;
    @BindView(R.id.pb_create_slack)
    SwitchCompat slackSwitch;

    /**
     * Filled by AndroidInjection.inject in hookUpPresenter, and null before that call.
     */
    @Inject
    CreatePostPresenter presenter;

    /**
     * Built in initUi; it holds the suggested images and the selection that the save button reads.
     */
    private SuggestImagesAdapter imagesAdapter;

    /**
     * The article's HTML, handed to the article editor as it stands.
     */
    private String articleContent;

    /**
     * Opens the editor on a suggestion, or on an empty post for a new one.
     */
    public static void launch(Activity activity, ResultPost post, int requestCode) {
        Intent intent = new Intent(activity, CreatePostActivity.class);
        // Read back in hookUpPresenter with getSerializableExtra.
        intent.putExtra(ARG_RESULT_POST, post);
        // Started for a result so the caller learns of a successful save.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the editor on a post the manager made before.
     */
    public static void launch(Activity activity, ManagerPost post, int requestCode) {
        Intent intent = new Intent(activity, CreatePostActivity.class);
        intent.putExtra(ARG_MANAGER_POST, post);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_create_post;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();
        // Nothing may use the presenter before this injection.
        AndroidInjection.inject(this);

        Intent intent = getIntent();
        // With neither extra there is no post to edit, so the screen closes.
        if (intent.hasExtra(ARG_MANAGER_POST)) {
            presenter.startPresenting((ManagerPost) intent.getSerializableExtra(ARG_MANAGER_POST));
        } else if (intent.hasExtra(ARG_RESULT_POST)) {
            presenter.startPresenting((ResultPost) intent.getSerializableExtra(ARG_RESULT_POST));
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the featured posts count up to date.
        presenter.resubscribeIfNeeded();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are dropped before the base teardown so none outlive the activity.
        presenter.clearSubscriptions();
        super.onDestroy();
    }

    @Override
    public void initUi() {
        toolbarTitle.setText(R.string.pb_create_post);

        // This activity doubles as the adapter's ImagesCallbacks, so the adapter calls
        // onCameraClicked and focusOnImage.
        imagesAdapter = new SuggestImagesAdapter(this, this, false);
        imagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imagesList.setAdapter(imagesAdapter);

        // The current text goes into the editor and returns under REQUEST_TITLE or
        // REQUEST_CONTENT; nothing changes until the presenter receives it.
        titleView.setOnClickListener(v ->
                editText(R.string.pb_create_title_label, titleView.getText(), REQUEST_TITLE));
        contentView.setOnClickListener(v ->
                editText(R.string.pb_create_content_label, contentView.getText(), REQUEST_CONTENT));
        // The editor gets the stored HTML rather than the rendered text shown in articleView,
        // along with the current title.
        articleView.setOnClickListener(v -> ArticleContentActivity.launch(this, articleContent,
                titleView.getText(), REQUEST_ARTICLE));
        categoriesView.setOnClickListener(v -> presenter.categoriesClicked());
        groupsView.setOnClickListener(v -> presenter.groupsClicked());
        startView.setOnClickListener(v -> presenter.postPublishClicked());
        expirationView.setOnClickListener(v -> presenter.postExpirationClicked());
        // Whatever image is selected when Save is tapped is sent, null included.
        saveButton.setOnClickListener(v -> presenter.saveClicked(imagesAdapter.getSelectedImage()));
    }

    /**
     * Edits one line of text in ContentActivity; the result comes back to onActivityResult.
     */
    private void editText(int label, CharSequence text, int requestCode) {
        ContentExtra extra = new ContentExtra();
        // extra.title is the field's label; when the post title is being edited, the title itself
        // travels in content.
        extra.title = getString(label);
        extra.content = text.toString();
        ContentActivity.launch(this, extra, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a result without data leaves the post as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TITLE:
                // Text editors answer under the CONTENT extra, while the two choosers answer under
                // DATA_LIST as a JSON string that the presenter parses.
                presenter.titleUpdated(data.getStringExtra("CONTENT"));
                break;
            case REQUEST_CONTENT:
                presenter.contentUpdated(data.getStringExtra("CONTENT"));
                break;
            case REQUEST_ARTICLE:
                presenter.articleContentUpdated(data.getStringExtra("CONTENT"));
                break;
            case REQUEST_CATEGORIES:
                presenter.categoriesUpdated(data.getStringExtra("DATA_LIST"));
                break;
            case REQUEST_GROUPS:
                presenter.groupsUpdated(data.getStringExtra("DATA_LIST"));
                break;
            case REQUEST_IMAGE:
                // A picker that returns no URI leaves the current selection in place.
                if (data.getData() != null) {
                    imagesAdapter.selectImage(data.getData());
                }
                break;
        }
    }

    @Override
    public void showFetchingImageProgress(boolean show) {
        imagesAdapter.setFetchingImages(show);
    }

    @Override
    public void loadSuggestedImages(List<String> images, String selectedMedia) {
        // New suggestions are added to the row, then the preselected media, if any, is chosen by
        // parsing it as a Uri.
        imagesAdapter.addSuggestions(images);
        if (!TextUtils.isEmpty(selectedMedia)) {
            imagesAdapter.selectImage(Uri.parse(selectedMedia));
        }
    }

    @Override
    public void showArticleLoadingProgress(boolean show) {
        // GONE rather than INVISIBLE, so the space closes up when loading ends.
        articleProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
        // The raw HTML stays in articleContent while the view shows it rendered; a null or empty
        // value shows a blank field instead of being parsed.
        articleView.setText(TextUtils.isEmpty(articleContent) ? "" : Html.fromHtml(articleContent));
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setContent(String content) {
        contentView.setText(content);
    }

    @Override
    public void showGeoLink(boolean show) {
        geoLinkSwitch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserActions(boolean comments, boolean reactions, boolean slack) {
        // Hidden switches keep their checked state, and userActions still sets them, so their
        // flags still reach the post.
        commentsSwitch.setVisibility(comments ? View.VISIBLE : View.GONE);
        reactionsSwitch.setVisibility(reactions ? View.VISIBLE : View.GONE);
        slackSwitch.setVisibility(slack ? View.VISIBLE : View.GONE);
    }

    @Override
    public void applyToggles(ManagerPost post) {
        // These two are set before this call's listeners go on, so setting them writes nothing
        // into this post.
        featuredSwitch.setChecked(post.isFeatured);
        geoLinkSwitch.setChecked(post.findFinalUrl);

        // Each listener captures this post and writes to it in place; a later call with another
        // post replaces all nine listeners.
        twitterSwitch.setOnCheckedChangeListener((v, checked) -> post.twitter = checked);
        facebookSwitch.setOnCheckedChangeListener((v, checked) -> post.facebook = checked);
        linkedInSwitch.setOnCheckedChangeListener((v, checked) -> post.linkedIn = checked);
        featuredSwitch.setOnCheckedChangeListener((v, checked) -> post.isFeatured = checked);
        geoLinkSwitch.setOnCheckedChangeListener((v, checked) -> post.findFinalUrl = checked);
        editableSwitch.setOnCheckedChangeListener((v, checked) -> post.editable = checked);
        commentsSwitch.setOnCheckedChangeListener((v, checked) -> post.isCommentsEnabled = checked);
        reactionsSwitch.setOnCheckedChangeListener((v, checked) -> post.isReactionsEnabled = checked);
        slackSwitch.setOnCheckedChangeListener((v, checked) -> post.shouldPushToSlack = checked);
    }

    /**
     * Also sets the post's flags, through the switches' listeners.
     */
    @Override
    public void canShareToNetworks(boolean twitter, boolean facebook, boolean linkedIn) {
        // A switch already in the requested state fires no listener, so its flag keeps its value.
        // For example, twitter false on an unchecked switch leaves post.twitter untouched.
        twitterSwitch.setChecked(twitter);
        facebookSwitch.setChecked(facebook);
        linkedInSwitch.setChecked(linkedIn);
    }

    /**
     * Also sets the post's flags, through the switches' listeners.
     */
    @Override
    public void userActions(boolean editable, boolean comments, boolean reactions, boolean pushToSlack) {
        // The same rule applies as in canShareToNetworks: only switches whose state flips update
        // the post.
        editableSwitch.setChecked(editable);
        commentsSwitch.setChecked(comments);
        reactionsSwitch.setChecked(reactions);
        slackSwitch.setChecked(pushToSlack);
    }

    @Override
    public void setStartDate(String date) {
        startView.setText(date);
    }

    @Override
    public void setExpirationDate(String date) {
        expirationView.setText(date);
    }

    @Override
    public void setCategories(String categories) {
        categoriesView.setText(categories);
    }

    @Override
    public void setGroups(String groups) {
        groupsView.setText(groups);
    }

    @Override
    public void setFeaturedPostsStats(int remaining, int allowed) {
        // remaining fills the string's first placeholder and allowed the second.
        featuredStats.setText(getString(R.string.pb_create_featured_stats, remaining, allowed));
    }

    @Override
    public void showCategoriesChooser(List<Integer> selectedCategories) {
        CategoriesListActivity.launch(this, selectedCategories, REQUEST_CATEGORIES);
    }

    @Override
    public void showGroupsChooser(List<Integer> selectedGroups) {
        Intent intent = new Intent(this, GroupListActivity.class);
        // The selected ids go out as a JSON string under DATA_LIST, the same key under which the
        // chooser's result returns.
        intent.putExtra("DATA_LIST", PBHelper.getGson().toJson(selectedGroups));
        startActivityForResult(intent, REQUEST_GROUPS);
    }

    @Override
    public void showDatePicker(Calendar date, int type) {
        // DatePickerDialog months count from 0 like Calendar's, so the month passes through
        // unchanged; type rides along in the listener's closure.
        new DatePickerDialog(this,
                (picker, year, month, day) -> presenter.dateSaved(year, month, day, type),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    /**
     * Tells the manager's list to load again, and closes after the success mark.
     */
    @Override
    public void saveSuccess() {
        // The result is set before the success display so it is in place whenever the screen
        // closes.
        setResult(RESULT_OK);
        showSuccess(true);
    }

    /**
     * The first tile of the images row picks an image of the user's own.
     */
    @Override
    public void onCameraClicked() {
        // Any installed picker may supply the image, and its URI returns under REQUEST_IMAGE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void focusOnImage(int position) {
        // Scrolls only as far as needed to bring that tile into view.
        imagesList.scrollToPosition(position);
    }
}
