/*
 * Loads all categories, marks the ones whose id is in the caller's preselected list, and pushes
 * them to the view. startPresenting(String) first has the view build its list, then parses the
 * JSON ids and subscribes to the repository. On success each category's active flag is set from
 * those ids; on failure the view gets an empty list and an error snackbar.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.categories;

import com.google.gson.reflect.TypeToken;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.sdk.rx.SchedulerProvider;
import com.bravimex.bravimex.ui.base.SnackbarType;
import com.bravimex.bravimex.utils.PBHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class CategoriesListPresenter implements CategoriesContract.Presenter {

    private final PBPostsRepository postsRepository;

    private final CategoriesContract.View view;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();




    @Inject
    public CategoriesListPresenter(PBPostsRepository postsRepository, CategoriesContract.View view) {

        this.postsRepository = postsRepository;

        this.view = view;
    }


    /**
     * The no-argument form does nothing; this screen starts only through the overload that takes
     * the JSON.
     */
    @Override
    public void startPresenting() {
        // required by BasePresenter
    }

    @Override
    public void startPresenting(String jsonDataList) {

        // initUi runs first so the adapter is attached before any result can reach setCategories.
        view.initUi();

        Type type = new TypeToken<List<Integer>>(){}.getType();

        // Example: the JSON "[3,7]" becomes the list [3, 7]; a category with id 7 is then marked
        // active and one with id 5 is not.
        List<Integer> selectedCategories = PBHelper.getGson().fromJson(jsonDataList, type);

        Disposable subscription = postsRepository.getCategories(false)
                .compose(SchedulerProvider.DEFAULT.applySchedulers())
                .subscribe(categories -> {

                    for (Category category : categories) {
                        // Every category is set explicitly, so an active flag that came from the
                        // repository is overwritten rather than kept.
                        category.setActive(selectedCategories.contains(category.id));
                    }

                    view.setCategories(categories);

                }, throwable -> {
                    Timber.e(throwable);
                    // An empty list ends the spinner and offers nothing to save, so the caller
                    // keeps its choices.
                    view.setCategories(new ArrayList<>());
                    view.showSnackBar(R.string.pb_auth_default_error, SnackbarType.ERROR);
                });

        compositeDisposable.add(subscription);
    }

    @Override
    public void clearSubscriptions() {

    }

    @Override
    public void resubscribeIfNeeded() {

    }
}
