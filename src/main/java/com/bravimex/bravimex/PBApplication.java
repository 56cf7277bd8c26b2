package com.bravimex.bravimex;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bravimex.bravimex.injection.DaggerBraviMexComponent;
import com.google.firebase.FirebaseApp;
import com.bravimex.bravimex.utils.CrashlyticsTree;
import com.bravimex.bravimex.utils.Helper;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The application Android starts: builds the Dagger graph and injects itself, hands dagger-android
 * its injector, and sets up Firebase, logging and the theme before any screen runs.
 */
public class PBApplication extends Application implements HasAndroidInjector {

    /**
     * Set in onCreate; getContext() dereferences it, so it may only be called once onCreate has
     * run.
     */
    private static PBApplication instance;

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector;

    @Inject
    PBPreferences preferences;

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Firebase is set up before the graph is built and before any logging tree is planted, so
        // both can already reach it.
        FirebaseApp.initializeApp(this);
        DaggerBraviMexComponent.builder().application(this).build().inject(this);
        Timber.plant(new CrashlyticsTree());
        // preferences is null until the inject call above, so the theme can only be applied after
        // injection.
        Helper.switchToTheme(preferences.getUiPref());
    }

    /**
     * The three injectors share one class map (see DaggerBraviMexComponent), so the activity one
     * serves fragments and services as well.
     */
    @SuppressWarnings("unchecked")
    @Override
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector<Object>) (AndroidInjector<?>) activityDispatchingAndroidInjector;
    }
}
