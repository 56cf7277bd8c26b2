/*
 * Screen that lets the user tick categories and hands the ticked ones back to the calling
 * activity. A caller starts it with launch, which packs the preselected ids as JSON under
 * DATA_LIST. hookUpPresenter injects the presenter and passes that JSON on, and the presenter then
 * calls initUi and, once loading ends, setCategories. Tapping save serializes the adapter's
 * checked categories under the same key and finishes with RESULT_OK.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravimex.bravimex.R;
import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.ui.base.SlidingActivity;
import com.bravimex.bravimex.ui.custom.RecyclerViewItemDecoration;
import com.bravimex.bravimex.utils.PBHelper;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class CategoriesListActivity extends SlidingActivity implements CategoriesContract.View {

    /**
     * The same extra key carries the JSON passed in by launch and the JSON returned by
     * onSaveClicked, so callers read the result under the name they wrote.
     */
    private static final String DATA_LIST = "DATA_LIST";

    @BindView(R.id.pb_list)
    RecyclerView listView;

    @BindView(R.id.pb_progress_indicator)
    ProgressBar progressBar;

    @BindView(R.id.pb_btn_save)
    Button btnSave;

    @Inject
    CategoriesListPresenter presenter;

    /**
     * Created with the activity so initUi can attach it and setCategories can fill it; it also
     * holds the check state that is read on save.
     */
    private FiltersAdapter filtersAdapter = new FiltersAdapter();


    /**
     * The result comes back to the caller's onActivityResult with requestCode; an empty list
     * serializes to an empty JSON array, so the extra is still present.
     */
    public static void launch(Activity activity, List<Integer> selectedCategories, int requestCode) {
        Intent intent = new Intent(activity, CategoriesListActivity.class);

        intent.putExtra(DATA_LIST, PBHelper.getGson().toJson(selectedCategories));

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void hookUpPresenter() {
        super.hookUpPresenter();

        // Injection has to come before the presenter call below, because presenter is null until
        // this runs.
        AndroidInjection.inject(this);

        Intent intent = getIntent();

        if (intent.hasExtra(DATA_LIST)) {

            String jsonDataList = intent.getStringExtra(DATA_LIST);

            presenter.startPresenting(jsonDataList);

        } else {
            // Without the extra there is nothing to preselect, so the screen closes at once
            // without setting a result, which the caller receives as RESULT_CANCELED.
            finish();
        }
    }

    @Override
    public void initUi() {
        // toolbarTitle belongs to the base class, and the title is set only when that view exists.
        if (toolbarTitle != null) {
            toolbarTitle.setText(R.string.pb_topics);
        }

        listView.setLayoutManager(new LinearLayoutManager(this));

        listView.addItemDecoration(new RecyclerViewItemDecoration(this, false));

        listView.setAdapter(filtersAdapter);
    }

    @Override
    public void setCategories(List<Category> categories) {

        // Save is offered only with categories to choose from, so an empty list cannot wipe the
        // caller's choices.
        progressBar.setVisibility(View.GONE);
        btnSave.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);

        filtersAdapter.setFilters(categories);
    }



    @OnClick(R.id.pb_btn_save)
    public void onSaveClicked() {

        Intent data = new Intent();

        // Only categories whose active flag is set are returned; the check boxes in FiltersAdapter
        // flip that flag, so the result reflects the user's last ticks rather than the initial
        // selection.
        String jsonSelectedCategories = PBHelper.getGson().toJson(filtersAdapter.getSelectedFilters());

        data.putExtra(DATA_LIST, jsonSelectedCategories);

        setResult(RESULT_OK, data);

        finish();
    }


    @Override
    protected int layoutRes() {
        return R.layout.pb_activity_list;
    }

    @Override
    protected boolean showHomeAsUp() {
        return true;
    }
}
