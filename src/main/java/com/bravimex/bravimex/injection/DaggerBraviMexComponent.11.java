package com.bravimex.bravimex.injection;

import android.app.Application;

import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.ui.login.LoginContract;
import com.bravimex.bravimex.ui.login.LoginModule;
import com.bravimex.bravimex.ui.login.LoginModule_ProvideLoginViewFactory;
import com.bravimex.bravimex.ui.login.LoginPresenter;
import com.bravimex.bravimex.ui.login.LoginPresenter_Factory;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.login.PBLoginActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.branded.BrandedModule;
import com.bravimex.bravimex.ui.login.branded.BrandedModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.login.branded.BrandedSignInContract;
import com.bravimex.bravimex.ui.login.branded.BrandedSignInPresenter;
import com.bravimex.bravimex.ui.login.branded.BrandedSignInPresenter_Factory;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkContract;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkModule;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkPresenter;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkPresenter_Factory;
import com.bravimex.bravimex.ui.login.magiclink.PBMagicLinkDeepLinkActivity;
import com.bravimex.bravimex.ui.login.magiclink.PBMagicLinkDeepLinkActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity_MembersInjector;
import com.bravimex.bravimex.ui.login.password.PasswordContract;
import com.bravimex.bravimex.ui.login.password.PasswordModule;
import com.bravimex.bravimex.ui.login.password.PasswordModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.login.password.PasswordPresenter;
import com.bravimex.bravimex.ui.login.password.PasswordPresenter_Factory;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.PBMainActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.PBMainContract;
import com.bravimex.bravimex.ui.main.PBMainModule;
import com.bravimex.bravimex.ui.main.PBMainModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.PBMainPresenter;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.queue.QueuePostContract;
import com.bravimex.bravimex.ui.main.queue.QueuePostModule;
import com.bravimex.bravimex.ui.main.queue.QueuePostModule_ProvidesViewFactory;
import com.bravimex.bravimex.ui.main.queue.QueuePostPresenter;
import com.bravimex.bravimex.ui.main.queue.QueuePostPresenter_Factory;
import com.bravimex.bravimex.ui.main.saved.SavedPostsActivity;
import com.bravimex.bravimex.ui.main.saved.SavedPostsActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.saved.SavedPostsContract;
import com.bravimex.bravimex.ui.main.saved.SavedPostsModule;
import com.bravimex.bravimex.ui.main.saved.SavedPostsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.saved.SavedPostsPresenter;
import com.bravimex.bravimex.ui.main.saved.SavedPostsPresenter_Factory;
import com.bravimex.bravimex.ui.main.share.ShareActivity;
import com.bravimex.bravimex.ui.main.share.ShareActivity_MembersInjector;
import com.bravimex.bravimex.ui.main.share.ShareContract;
import com.bravimex.bravimex.ui.main.share.ShareModule;
import com.bravimex.bravimex.ui.main.share.ShareModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.main.share.SharePresenter;
import com.bravimex.bravimex.ui.main.share.SharePresenter_Factory;
import com.bravimex.bravimex.ui.settings.SettingsActivity;
import com.bravimex.bravimex.ui.settings.SettingsModule;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.bravimex.ui.splash.PBSplashActivity_MembersInjector;
import com.bravimex.bravimex.ui.splash.SplashContract;
import com.bravimex.bravimex.ui.splash.SplashModule;
import com.bravimex.bravimex.ui.splash.SplashModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.splash.SplashPresenter;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component wiring each activity's presenter from one shared cache and one shared
 * preferences provider plus a per-activity view. Every inject call builds a fresh presenter, so
 * presenters never outlive or span activity instances.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
  /**
   * Read through get() by every subcomponent below, so all presenters that take the cache share
   * whatever instance this provider yields. It must be assigned before any subcomponent injects,
   * or get() fails with a NullPointerException.
   */
  private Provider<BraviMexCache> provideCacheProvider;

  /**
   * Shared by nearly every presenter here; the queue and saved-posts presenters are the only ones
   * built without it.
   */
  private Provider<PBPreferences> provideSharedPreferencesProvider;

  private final class PBSplashActivitySubcomponentFactory
      implements ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent create(
        PBSplashActivity activity) {
      // Rejects a null activity here, at creation, so the failure surfaces before a module or view
      // is built around it.
      Preconditions.checkNotNull(activity);
      // A new SplashModule per subcomponent means module state is never shared between two splash
      // activity instances.
      return new PBSplashActivitySubcomponentImpl(new SplashModule(), activity);
    }
  }

  private final class PBSplashActivitySubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.PBSplashActivitySubcomponent {
    private final SplashModule splashModule;

    private final PBSplashActivity activity;

    private PBSplashActivitySubcomponentImpl(
        SplashModule splashModuleParam, PBSplashActivity activityParam) {
      this.activity = activityParam;
      this.splashModule = splashModuleParam;
    }

    /**
     * Built with a direct constructor call rather than a generated factory, so the argument order
     * here must track the SplashPresenter constructor exactly: account repository, view,
     * preferences, cache.
     */
    private SplashPresenter getSplashPresenter() {
      return new SplashPresenter(
          DaggerBraviMexComponent.this.getPBAccountRepository(),
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get(),
          DaggerBraviMexComponent.this.provideCacheProvider.get());
    }

    /**
     * The view is derived from the activity being injected, tying each presenter to exactly one
     * activity instance.
     */
    private SplashContract.View getView() {
      return SplashModule_ProvideViewFactory.provideView(splashModule, activity);
    }

    @Override
    public void inject(PBSplashActivity instance) {
      injectPBSplashActivity(instance);
    }

    /**
     * Only the presenter field is set. Anything else the activity needs must come from its own
     * code, not from this subcomponent.
     */
    private PBSplashActivity injectPBSplashActivity(PBSplashActivity instance) {
      PBSplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
      return instance;
    }
  }

  private final class PBLoginActivitySubcomponentFactory
      implements ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent create(
        PBLoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBLoginActivitySubcomponentImpl(new LoginModule(), activity);
    }
  }

  private final class PBLoginActivitySubcomponentImpl
      implements ActivityBuilder_BindLoginActivity.PBLoginActivitySubcomponent {
    private final LoginModule loginModule;

    private final PBLoginActivity activity;

    private PBLoginActivitySubcomponentImpl(
        LoginModule loginModuleParam, PBLoginActivity activityParam) {
      this.activity = activityParam;
      this.loginModule = loginModuleParam;
    }

    /**
     * The login presenter gets only the view and preferences. It receives no repository, unlike
     * the password and magic link presenters.
     */
    private LoginPresenter getLoginPresenter() {
      return LoginPresenter_Factory.newInstance(
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private LoginContract.View getView() {
      return LoginModule_ProvideLoginViewFactory.provideLoginView(loginModule, activity);
    }

    @Override
    public void inject(PBLoginActivity instance) {
      injectPBLoginActivity(instance);
    }

    private PBLoginActivity injectPBLoginActivity(PBLoginActivity instance) {
      PBLoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  private final class PBBrandedSignInActivitySubcomponentFactory
      implements ActivityBuilder_BindBrandedSignInActivityActivity
          .PBBrandedSignInActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindBrandedSignInActivityActivity.PBBrandedSignInActivitySubcomponent
        create(PBBrandedSignInActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBBrandedSignInActivitySubcomponentImpl(new BrandedModule(), activity);
    }
  }

  private final class PBBrandedSignInActivitySubcomponentImpl
      implements ActivityBuilder_BindBrandedSignInActivityActivity
          .PBBrandedSignInActivitySubcomponent {
    private final BrandedModule brandedModule;

    private final PBBrandedSignInActivity activity;

    private PBBrandedSignInActivitySubcomponentImpl(
        BrandedModule brandedModuleParam, PBBrandedSignInActivity activityParam) {
      this.activity = activityParam;
      this.brandedModule = brandedModuleParam;
    }

    /**
     * Same shape as the login presenter: view first, then preferences.
     */
    private BrandedSignInPresenter getBrandedSignInPresenter() {
      return BrandedSignInPresenter_Factory.newInstance(
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private BrandedSignInContract.View getView() {
      return BrandedModule_ProvideViewFactory.provideView(brandedModule, activity);
    }

    @Override
    public void inject(PBBrandedSignInActivity instance) {
      injectPBBrandedSignInActivity(instance);
    }

    private PBBrandedSignInActivity injectPBBrandedSignInActivity(
        PBBrandedSignInActivity instance) {
      PBBrandedSignInActivity_MembersInjector.injectPresenter(
          instance, getBrandedSignInPresenter());
      return instance;
    }
  }

  private final class PBMainActivitySubcomponentFactory
      implements ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent create(PBMainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBMainActivitySubcomponentImpl(new PBMainModule(), activity);
    }
  }

  private final class PBMainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.PBMainActivitySubcomponent {
    private final PBMainModule pBMainModule;

    private final PBMainActivity activity;

    private PBMainActivitySubcomponentImpl(
        PBMainModule pBMainModuleParam, PBMainActivity activityParam) {
      this.activity = activityParam;
      this.pBMainModule = pBMainModuleParam;
    }

    /**
     * Also a direct constructor call, so argument order matters here too: view, notifications
     * repository, account repository, preferences, cache. This is the only presenter that takes
     * the notifications repository.
     */
    private PBMainPresenter getPBMainPresenter() {
      return new PBMainPresenter(
          getView(),
          DaggerBraviMexComponent.this.getPBNotificationsRepository(),
          DaggerBraviMexComponent.this.getPBAccountRepository(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get(),
          DaggerBraviMexComponent.this.provideCacheProvider.get());
    }

    private PBMainContract.View getView() {
      return PBMainModule_ProvideViewFactory.provideView(pBMainModule, activity);
    }

    @Override
    public void inject(PBMainActivity instance) {
      injectPBMainActivity(instance);
    }

    private PBMainActivity injectPBMainActivity(PBMainActivity instance) {
      PBMainActivity_MembersInjector.injectPresenter(instance, getPBMainPresenter());
      return instance;
    }
  }

  private final class PBMagicLinkDeepLinkActivitySubcomponentFactory
      implements ActivityBuilder_BindMagicLinkDeepLinkActivity
          .PBMagicLinkDeepLinkActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindMagicLinkDeepLinkActivity
            .PBMagicLinkDeepLinkActivitySubcomponent
        create(PBMagicLinkDeepLinkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBMagicLinkDeepLinkActivitySubcomponentImpl(new MagicLinkModule(), activity);
    }
  }

  private final class PBMagicLinkDeepLinkActivitySubcomponentImpl
      implements ActivityBuilder_BindMagicLinkDeepLinkActivity
          .PBMagicLinkDeepLinkActivitySubcomponent {
    private final MagicLinkModule magicLinkModule;

    private final PBMagicLinkDeepLinkActivity activity;

    private PBMagicLinkDeepLinkActivitySubcomponentImpl(
        MagicLinkModule magicLinkModuleParam, PBMagicLinkDeepLinkActivity activityParam) {
      this.activity = activityParam;
      this.magicLinkModule = magicLinkModuleParam;
    }

    /**
     * Argument order differs from the login presenter. The account repository comes first and the
     * view second, matching the factory's newInstance signature.
     */
    private MagicLinkPresenter getMagicLinkPresenter() {
      return MagicLinkPresenter_Factory.newInstance(
          DaggerBraviMexComponent.this.getPBAccountRepository(),
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private MagicLinkContract.View getView() {
      return MagicLinkModule_ProvideViewFactory.provideView(magicLinkModule, activity);
    }

    @Override
    public void inject(PBMagicLinkDeepLinkActivity instance) {
      injectPBMagicLinkDeepLinkActivity(instance);
    }

    private PBMagicLinkDeepLinkActivity injectPBMagicLinkDeepLinkActivity(
        PBMagicLinkDeepLinkActivity instance) {
      PBMagicLinkDeepLinkActivity_MembersInjector.injectPresenter(instance, getMagicLinkPresenter());
      return instance;
    }
  }

  private final class PBPasswordSignInActivitySubcomponentFactory
      implements ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent
        create(PBPasswordSignInActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBPasswordSignInActivitySubcomponentImpl(new PasswordModule(), activity);
    }
  }

  private final class PBPasswordSignInActivitySubcomponentImpl
      implements ActivityBuilder_BindPasswordSignInActivity.PBPasswordSignInActivitySubcomponent {
    private final PasswordModule passwordModule;

    private final PBPasswordSignInActivity activity;

    private PBPasswordSignInActivitySubcomponentImpl(
        PasswordModule passwordModuleParam, PBPasswordSignInActivity activityParam) {
      this.activity = activityParam;
      this.passwordModule = passwordModuleParam;
    }

    /**
     * Same order as the magic link presenter: account repository, view, preferences.
     */
    private PasswordPresenter getPasswordPresenter() {
      return PasswordPresenter_Factory.newInstance(
          DaggerBraviMexComponent.this.getPBAccountRepository(),
          getView(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private PasswordContract.View getView() {
      return PasswordModule_ProvideViewFactory.provideView(passwordModule, activity);
    }

    @Override
    public void inject(PBPasswordSignInActivity instance) {
      injectPBPasswordSignInActivity(instance);
    }

    private PBPasswordSignInActivity injectPBPasswordSignInActivity(
        PBPasswordSignInActivity instance) {
      PBPasswordSignInActivity_MembersInjector.injectPresenter(instance, getPasswordPresenter());
      return instance;
    }
  }

  private final class PBQueuePostActivitySubcomponentFactory
      implements ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent create(
        PBQueuePostActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PBQueuePostActivitySubcomponentImpl(new QueuePostModule(), activity);
    }
  }

  private final class PBQueuePostActivitySubcomponentImpl
      implements ActivityBuilder_BindQueuePostActivity.PBQueuePostActivitySubcomponent {
    private final QueuePostModule queuePostModule;

    private final PBQueuePostActivity activity;

    private PBQueuePostActivitySubcomponentImpl(
        QueuePostModule queuePostModuleParam, PBQueuePostActivity activityParam) {
      this.activity = activityParam;
      this.queuePostModule = queuePostModuleParam;
    }

    /**
     * This method uses providesView, unlike the provideView name the other modules use. Renaming
     * either side breaks this call.
     */
    private QueuePostContract.View getView() {
      return QueuePostModule_ProvidesViewFactory.providesView(queuePostModule, activity);
    }

    /**
     * The queue presenter takes only the view and the posts repository, with no preferences or
     * cache.
     */
    private QueuePostPresenter getQueuePostPresenter() {
      return QueuePostPresenter_Factory.newInstance(
          getView(), DaggerBraviMexComponent.this.getPBPostsRepository());
    }

    @Override
    public void inject(PBQueuePostActivity instance) {
      injectPBQueuePostActivity(instance);
    }

    private PBQueuePostActivity injectPBQueuePostActivity(PBQueuePostActivity instance) {
      PBQueuePostActivity_MembersInjector.injectPresenter(instance, getQueuePostPresenter());
      return instance;
    }
  }

  private final class SavedPostsActivitySubcomponentFactory
      implements ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent create(
        SavedPostsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SavedPostsActivitySubcomponentImpl(new SavedPostsModule(), activity);
    }
  }

  private final class SavedPostsActivitySubcomponentImpl
      implements ActivityBuilder_BindSavedPostsActivity.SavedPostsActivitySubcomponent {
    private final SavedPostsModule savedPostsModule;

    private final SavedPostsActivity activity;

    private SavedPostsActivitySubcomponentImpl(
        SavedPostsModule savedPostsModuleParam, SavedPostsActivity activityParam) {
      this.activity = activityParam;
      this.savedPostsModule = savedPostsModuleParam;
    }

    private SavedPostsContract.View getView() {
      return SavedPostsModule_ProvideViewFactory.provideView(savedPostsModule, activity);
    }

    /**
     * Here the repository comes before the view, the reverse of the queue presenter's order.
     */
    private SavedPostsPresenter getSavedPostsPresenter() {
      return SavedPostsPresenter_Factory.newInstance(
          DaggerBraviMexComponent.this.getPBPostsRepository(), getView());
    }

    @Override
    public void inject(SavedPostsActivity instance) {
      injectSavedPostsActivity(instance);
    }

    private SavedPostsActivity injectSavedPostsActivity(SavedPostsActivity instance) {
      SavedPostsActivity_MembersInjector.injectPresenter(instance, getSavedPostsPresenter());
      return instance;
    }
  }

  private final class ShareActivitySubcomponentFactory
      implements ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent create(
        ShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShareActivitySubcomponentImpl(new ShareModule(), activity);
    }
  }

  private final class ShareActivitySubcomponentImpl
      implements ActivityBuilder_BindShareActivityNew.ShareActivitySubcomponent {
    private final ShareModule shareModule;

    private final ShareActivity activity;

    private ShareActivitySubcomponentImpl(
        ShareModule shareModuleParam, ShareActivity activityParam) {
      this.activity = activityParam;
      this.shareModule = shareModuleParam;
    }

    /**
     * The share presenter takes the view, then the posts repository, then preferences.
     */
    private SharePresenter getSharePresenter() {
      return SharePresenter_Factory.newInstance(
          getView(),
          DaggerBraviMexComponent.this.getPBPostsRepository(),
          DaggerBraviMexComponent.this.provideSharedPreferencesProvider.get());
    }

    private ShareContract.View getView() {
      return ShareModule_ProvideViewFactory.provideView(shareModule, activity);
    }

    @Override
    public void inject(ShareActivity instance) {
      injectShareActivity(instance);
    }

    private ShareActivity injectShareActivity(ShareActivity instance) {
      ShareActivity_MembersInjector.injectPresenter(instance, getSharePresenter());
      return instance;
    }
  }

  private final class SettingsActivitySubcomponentFactory
      implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      // The settings subcomponent is created with its own SettingsModule. No settings presenter is
      // wired in this file.
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(new SettingsModule(), activity);
    }
  }

  /**
   * Collects the Application before build(). The component cannot be built without it.
   */
  private static final class Builder implements BraviMexComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application applicationParam) {
      // A null application is rejected at the setter, so build() is never reached with a null
      // value set explicitly.
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public BraviMexComponent build() {
      // Covers the case where application() was never called at all, failing with a message naming
      // Application rather than a later NullPointerException.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new BraviMexModule is created for every build, so two built components never share
      // module instances.
      return new DaggerBraviMexComponent(new BraviMexModule(), application);
    }
  }
}
