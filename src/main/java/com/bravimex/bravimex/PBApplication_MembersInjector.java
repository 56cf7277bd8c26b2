/*
 * Fills the four @Inject fields of a PBApplication from providers given at construction.
 * injectMembers calls get() once on each provider and hands the value to a static setter that
 * writes the field directly. The setters can do this because those fields are package-private and
 * this class is in the same package. Each setter can also be called alone to set just one field.
 */
package com.bravimex.bravimex;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PBApplication_MembersInjector implements MembersInjector<PBApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider;

  private final Provider<PBPreferences> preferencesProvider;

  /**
   * The providers are only stored here. Nothing is resolved until injectMembers runs, so building
   * this object creates none of the four values.
   */
  public PBApplication_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider, Provider<PBPreferences> preferencesProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
    this.serviceDispatchingAndroidInjectorProvider = serviceDispatchingAndroidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Takes the same arguments as the constructor and returns the object typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<PBApplication> create(Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<Service>> serviceDispatchingAndroidInjectorProvider, Provider<PBPreferences> preferencesProvider) {
    return new PBApplication_MembersInjector(activityDispatchingAndroidInjectorProvider, fragmentDispatchingAndroidInjectorProvider, serviceDispatchingAndroidInjectorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PBApplication instance) {
    // Each injection asks its provider again, so whether two injected applications share a value
    // depends on the provider. The fields are written in this order: activity, fragment, service,
    // then preferences.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
    injectServiceDispatchingAndroidInjector(instance, serviceDispatchingAndroidInjectorProvider.get());
    // PBApplication.onCreate reads preferences right after its inject call to choose the theme. If
    // a PBApplication went through this method, that field is set by the time the method returns.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectActivityDispatchingAndroidInjector(PBApplication instance, DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingAndroidInjector(PBApplication instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectServiceDispatchingAndroidInjector(PBApplication instance, DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector) {
    instance.serviceDispatchingAndroidInjector = serviceDispatchingAndroidInjector;
  }

  public static void injectPreferences(PBApplication instance, PBPreferences preferences) {
    instance.preferences = preferences;
  }
}
