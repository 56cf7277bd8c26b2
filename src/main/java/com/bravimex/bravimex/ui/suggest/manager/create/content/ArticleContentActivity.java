/*
 * Hosts a rich-text editor for an article body, built on the Aztec editor. A caller starts it
 * through launch with HTML content and a title. hookUpPresenter then connects the visual editor,
 * the source editor and the formatting toolbar, and loads the HTML. Both the finish and
 * onBackPressed overrides call saveContent before closing, so the caller gets the editor's HTML
 * under "CONTENT" with RESULT_OK whether the user taps save or presses back.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.content;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.interfaces.PBSlideTransitionAnimationActivity;
import com.bravimex.bravimex.utils.glide.GlideImageLoader;

import org.wordpress.aztec.Aztec;
import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.ITextFormat;
import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

/**
 * 创建文章正文
 */
public class ArticleContentActivity extends PBBaseActivity
        implements PBSlideTransitionAnimationActivity, IAztecToolbarClickListener {

    /**
     * These three views are filled in by ArticleContentActivity_ViewBinding from the inflated
     * layout, and they are set back to null when it unbinds.
     */
    @BindView(R.id.formatting_toolbar)
    AztecToolbar aztecToolbar;
    @BindView(R.id.aztec)
    AztecText aztecText;
    @BindView(R.id.source)
    SourceViewEditText sourceViewEditText;

    /**
     * Set once in hookUpPresenter and not read again in this class.
     */
    private Aztec aztec;

    /**
     * The caller receives the result in onActivityResult under the given requestCode, with the
     * edited HTML in the "CONTENT" extra.
     */
    public static void launch(Activity activity, CharSequence content, CharSequence title, int requestCode) {
        Intent intent = new Intent(activity, ArticleContentActivity.class);
        intent.putExtra("CONTENT", content);
        intent.putExtra("TITLE", title);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_article_content;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }

    @Override
    public void enterSlideTransition() {
        overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out);
    }

    @Override
    public void exitSlideTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_right);
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // Links the two editors and the toolbar, with this activity as the toolbar click listener,
        // and loads embedded images through GlideImageLoader.
        aztec = Aztec.with(aztecText, sourceViewEditText, aztecToolbar, this)
                .setImageGetter(new GlideImageLoader(aztecText));

        Intent intent = getIntent();
        CharSequence content = intent.getCharSequenceExtra("CONTENT");
        CharSequence title = intent.getCharSequenceExtra("TITLE");


        // TextUtils.isEmpty is true for both null and "", so a missing extra leaves the editor
        // blank instead of throwing.
        if (!TextUtils.isEmpty(content)) {
            aztecText.fromHtml(content.toString());
        }

        // toolbarTitle is not bound in this class, so it is null-checked before use.
        if (!TextUtils.isEmpty(title) && toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Only closes the screen; the finish override below sets the result.
     */
    @OnClick(R.id.save_button)
    public void onSaveClick() {
        finish();
    }

    /**
     * Setting the result before super.finish means any path that ends in finish returns the
     * current HTML.
     */
    @Override
    public void finish() {
        saveContent();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        saveContent();
        super.onBackPressed();
    }

    /**
     * Always reports RESULT_OK, even when nothing was edited; a second call replaces the earlier
     * result intent.
     */
    private void saveContent() {
        Intent intent = new Intent();
        intent.putExtra("CONTENT", aztecText.toHtml(false));
        setResult(RESULT_OK, intent);
    }

    /**
     * The toolbar callbacks below are empty, so this activity adds no behaviour of its own to
     * toolbar clicks.
     */
    @Override
    public void onToolbarCollapseButtonClicked() {

    }

    @Override
    public void onToolbarExpandButtonClicked() {

    }

    @Override
    public void onToolbarFormatButtonClicked(ITextFormat iTextFormat, boolean b) {

    }

    @Override
    public void onToolbarHeadingButtonClicked() {

    }

    @Override
    public void onToolbarHtmlButtonClicked() {

    }

    @Override
    public void onToolbarListButtonClicked() {

    }

    @Override
    public boolean onToolbarMediaButtonClicked() {
        return false;
    }
}
