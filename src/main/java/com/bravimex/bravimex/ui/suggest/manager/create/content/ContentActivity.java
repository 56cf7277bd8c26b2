/*
 * Plain-text editor for a single title or body value. The caller passes a ContentExtra through
 * launch. hookUpPresenter reads it back, or finishes at once if it is absent, and initContent
 * fills the toolbar title, the hint and the input field. The save button shows only while the text
 * differs from the original. Saving returns the text under "CONTENT" with RESULT_OK, except when
 * the field is empty, in which case the screen closes without setting a result.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.content;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.ui.base.PBBaseActivity;
import com.bravimex.bravimex.ui.custom.PBSimpleTextWatcher;
import com.bravimex.bravimex.ui.interfaces.PBSlideTransitionAnimationActivity;

/**
 * 编辑正文或标题内容
 */
public class ContentActivity extends PBBaseActivity implements PBSlideTransitionAnimationActivity {

    @BindView(R.id.pb_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.save_button)
    Button saveButton;
    @BindView(R.id.content_input)
    EditText inputContent;

    /**
     * Read from the intent in hookUpPresenter; the text watcher compares edits against
     * extra.content.
     */
    private ContentExtra extra;

    public static void launch(Activity activity, ContentExtra extra, int requestCode) {
        Intent intent = new Intent(activity, ContentActivity.class);
        intent.putExtra("DATA_OBJECT", extra);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_content;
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

        Intent intent = getIntent();
        // finish does not stop the rest of this method, so the return is needed to avoid reaching
        // initContent with a null extra.
        if (!intent.hasExtra("DATA_OBJECT")) {
            finish();
            return;
        }

        extra = (ContentExtra) intent.getSerializableExtra("DATA_OBJECT");
        initContent();
    }

    private void initContent() {
        toolbarTitle.setText(extra.title);
        inputContent.setHint(extra.title);
        inputContent.setText(extra.content);
        // Places the cursor after the existing text.
        inputContent.setSelection(inputContent.getText().length());

        // The watcher is added after setText, so filling in the initial text does not trigger it;
        // the button keeps its layout visibility until the first edit.
        inputContent.addTextChangedListener(new PBSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // For example, with an original of "abc", typing "abcd" shows the button and
                // deleting back to "abc" hides it. If extra.content is null, any edit shows it.
                saveButton.setVisibility(editable.toString().equals(extra.content) ? View.GONE : View.VISIBLE);
            }
        });

    }

    @OnClick(R.id.save_button)
    public void onSaveClick() {
        // When the field is empty the screen finishes without calling setResult, so the caller
        // sees RESULT_CANCELED.
        if (TextUtils.isEmpty(inputContent.getText())) {
            finish();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("CONTENT", inputContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
