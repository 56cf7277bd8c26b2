package com.bravimex.bravimex.injection;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.ui.deeplink.DeepLinkContract;
import com.bravimex.bravimex.ui.deeplink.DeepLinkModule;
import com.bravimex.bravimex.ui.deeplink.DeepLinkModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.deeplink.DeepLinkPresenter;
import com.bravimex.bravimex.ui.deeplink.PBDeepLinkActivity;
import com.bravimex.bravimex.ui.deeplink.PBDeepLinkActivity_MembersInjector;
import com.bravimex.bravimex.ui.reader.PBReaderActivity;
import com.bravimex.bravimex.ui.reader.PBReaderActivity_MembersInjector;
import com.bravimex.bravimex.ui.search.PBSearchActivity;
import com.bravimex.bravimex.ui.search.PBSearchActivity_MembersInjector;
import com.bravimex.bravimex.ui.search.SearchContract;
import com.bravimex.bravimex.ui.search.SearchModule;
import com.bravimex.bravimex.ui.search.SearchModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.search.SearchPresenter;
import com.bravimex.bravimex.ui.search.SearchPresenter_Factory;
import com.bravimex.bravimex.ui.settings.SettingsActivity;
import com.bravimex.bravimex.ui.settings.SettingsActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.SettingsContract;
import com.bravimex.bravimex.ui.settings.SettingsModule;
import com.bravimex.bravimex.ui.settings.SettingsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.SettingsPresenter;
import com.bravimex.bravimex.ui.settings.SettingsPresenter_Factory;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsContract;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsModule;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsPresenter;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsPresenter_Factory;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsContract;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsModule;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsPresenter;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsPresenter_Factory;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.profile.EditProfileContract;
import com.bravimex.bravimex.ui.settings.profile.EditProfileModule;
import com.bravimex.bravimex.ui.settings.profile.EditProfileModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.profile.EditProfilePresenter;
import com.bravimex.bravimex.ui.settings.profile.EditProfilePresenter_Factory;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity_MembersInjector;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsContract;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsModule;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsPresenter;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsPresenter_Factory;
import com.bravimex.bravimex.ui.settings.support.HelpSupportPresenter;
import com.bravimex.bravimex.ui.settings.support.HelpSupportPresenter_Factory;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.SuggestContract;
import com.bravimex.bravimex.ui.suggest.SuggestModule;
import com.bravimex.bravimex.ui.suggest.SuggestModule_ProvideViewFactory;
import com.bravimex.bravimex.ui.suggest.SuggestPresenter;
import com.bravimex.bravimex.ui.suggest.SuggestPresenter_Factory;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity_MembersInjector;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestModule;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class holds the application-wide providers for the cache and shared preferences. Each
 * nested factory/impl pair wires one activity type. A subcomponent is created per activity
 * instance, and its presenters are built fresh from the outer providers at inject time.
 */
public final class DaggerBraviMexComponent implements BraviMexComponent {
  /**
   * Read through get() at each injection rather than once at construction. Any subcomponent
   * created later uses whatever this provider yields at that moment.
   */
  private Provider<BraviMexCache> provideCacheProvider;

  private Provider<PBPreferences> provideSharedPreferencesProvider;

  private final class NotificationSettingsActivitySubcomponentFactory
      implements ActivityBuilder_BindNotificationSettingsActivity
      .NotificationSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindNotificationSettingsActivity.NotificationSettingsActivitySubcomponent create(
        NotificationSettingsActivity notificationSettingsActivity) {
      // This fails fast with a NullPointerException on a null activity, before a subcomponent that
      // would hold a null view is built. The same check guards every factory below.
      Preconditions.checkNotNull(notificationSettingsActivity);
      // A new module instance is made per activity, so module state is never shared between two
      // activity instances.
      return new NotificationSettingsActivitySubcomponentImpl(
          new NotificationSettingsModule(), notificationSettingsActivity);
    }
  }

  private final class LinkedAccountsActivitySubcomponentFactory
      implements ActivityBuilder_BindLinkedAccountsActivity
      .LinkedAccountsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent create(
        LinkedAccountsActivity linkedAccountsActivity) {
      Preconditions.checkNotNull(linkedAccountsActivity);
      return new LinkedAccountsActivitySubcomponentImpl(
          new LinkedAccountsModule(), linkedAccountsActivity);
    }
  }

  private final class EditProfileActivitySubcomponentFactory
      implements ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent create(
        EditProfileActivity editProfileActivity) {
      Preconditions.checkNotNull(editProfileActivity);
      return new EditProfileActivitySubcomponentImpl(
          new EditProfileModule(), editProfileActivity);
    }
  }

  private final class PBDeepLinkActivitySubcomponentFactory
      implements ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent create(
        PBDeepLinkActivity pbDeepLinkActivity) {
      Preconditions.checkNotNull(pbDeepLinkActivity);
      return new PBDeepLinkActivitySubcomponentImpl(
          new DeepLinkModule(), pbDeepLinkActivity);
    }
  }

  private final class PBDeepLinkActivitySubcomponentImpl
      implements ActivityBuilder_BindDeepLinkActivity.PBDeepLinkActivitySubcomponent {
    private final DeepLinkModule deepLinkModule;

    private final PBDeepLinkActivity arg0;

    private PBDeepLinkActivitySubcomponentImpl(
        DeepLinkModule deepLinkModuleParam, PBDeepLinkActivity arg0Param) {
      // The activity is kept so getView() can adapt it to the contract view whenever a presenter
      // is built.
      this.arg0 = arg0Param;
      this.deepLinkModule = deepLinkModuleParam;
    }

    private DeepLinkContract.View getView() {
      // The view is looked up through the module each time rather than stored, so it always
      // reflects the activity this subcomponent was created for.
      return DeepLinkModule_ProvideViewFactory.provideView(deepLinkModule, arg0);
    }

    private DeepLinkPresenter getDeepLinkPresenter() {
      // A new DeepLinkPresenter is built on every call, with no caching in this component. Each
      // inject therefore gives the activity its own presenter. Calling this twice would give two
      // presenters bound to the same view.
      return new DeepLinkPresenter(getView(), provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(PBDeepLinkActivity pbDeepLinkActivity) {
      injectPBDeepLinkActivity(pbDeepLinkActivity);
    }

    /**
     * Returns the same instance it was given. The inject() caller ignores the result.
     */
    private PBDeepLinkActivity injectPBDeepLinkActivity(PBDeepLinkActivity instance) {
      PBDeepLinkActivity_MembersInjector.injectPresenter(instance, getDeepLinkPresenter());
      return instance;
    }
  }

  private final class ManagerSuggestActivitySubcomponentFactory
      implements ActivityBuilder_BindManagerSuggestActivity
      .ManagerSuggestActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent create(
        ManagerSuggestActivity managerSuggestActivity) {
      Preconditions.checkNotNull(managerSuggestActivity);
      return new ManagerSuggestActivitySubcomponentImpl(
          new ManagerSuggestModule(), managerSuggestActivity);
    }
  }

  private final class ManagerSuggestActivitySubcomponentImpl
      implements
          ActivityBuilder_BindManagerSuggestActivity.ManagerSuggestActivitySubcomponent {
    /**
     * Both arguments are accepted to match the factory call but are not kept. The presenter comes
     * from the outer component, not from this activity.
     */
    private ManagerSuggestActivitySubcomponentImpl(
        ManagerSuggestModule managerSuggestModuleParam,
        ManagerSuggestActivity arg0Param) {
    }

    @Override
    public void inject(ManagerSuggestActivity managerSuggestActivity) {
      injectManagerSuggestActivity(managerSuggestActivity);
    }

    private ManagerSuggestActivity injectManagerSuggestActivity(ManagerSuggestActivity instance) {
      // The presenter is obtained from the enclosing component, not from the ManagerSuggestModule
      // passed in.
      ManagerSuggestActivity_MembersInjector.injectPresenter(
          instance, getManagerSuggestPresenter());
      return instance;
    }
  }

  private final class SuggestContentActivitySubcomponentFactory
      implements ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent create(
        SuggestContentActivity suggestContentActivity) {
      Preconditions.checkNotNull(suggestContentActivity);
      return new SuggestContentActivitySubcomponentImpl(
          new SuggestModule(), suggestContentActivity);
    }
  }

  private final class SuggestContentActivitySubcomponentImpl
      implements ActivityBuilder_BindSuggestActivity.SuggestContentActivitySubcomponent {
    private final SuggestModule suggestModule;

    private final SuggestContentActivity arg0;

    private SuggestContentActivitySubcomponentImpl(
        SuggestModule suggestModuleParam, SuggestContentActivity arg0Param) {
      // This is kept for getView(), which is called once per presenter construction.
      this.arg0 = arg0Param;
      this.suggestModule = suggestModuleParam;
    }

    private SuggestContract.View getView() {
      return SuggestModule_ProvideViewFactory.provideView(suggestModule, arg0);
    }

    private SuggestPresenter getSuggestPresenter() {
      // A new presenter is built per injection. Preferences come from the component-wide provider.
      return SuggestPresenter_Factory.newInstance(getView(), provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(SuggestContentActivity suggestContentActivity) {
      injectSuggestContentActivity(suggestContentActivity);
    }

    private SuggestContentActivity injectSuggestContentActivity(
        SuggestContentActivity instance) {
      SuggestContentActivity_MembersInjector.injectPresenter(instance, getSuggestPresenter());
      return instance;
    }
  }

  private final class PBSearchActivitySubcomponentFactory
      implements ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent create(
        PBSearchActivity pbSearchActivity) {
      Preconditions.checkNotNull(pbSearchActivity);
      return new PBSearchActivitySubcomponentImpl(new SearchModule(), pbSearchActivity);
    }
  }

  private final class PBSearchActivitySubcomponentImpl
      implements ActivityBuilder_BindSearchActivity.PBSearchActivitySubcomponent {
    private final SearchModule searchModule;

    private final PBSearchActivity arg0;

    private PBSearchActivitySubcomponentImpl(
        SearchModule searchModuleParam, PBSearchActivity arg0Param) {
      this.arg0 = arg0Param;
      this.searchModule = searchModuleParam;
    }

    private SearchContract.View getView() {
      return SearchModule_ProvideViewFactory.provideView(searchModule, arg0);
    }

    private SearchPresenter getSearchPresenter() {
      // The posts repository is obtained from the enclosing component for each new presenter.
      return SearchPresenter_Factory.newInstance(
          getView(), getPBPostsRepository(), provideSharedPreferencesProvider.get());
    }

    @Override
    public void inject(PBSearchActivity pbSearchActivity) {
      injectPBSearchActivity(pbSearchActivity);
    }

    private PBSearchActivity injectPBSearchActivity(PBSearchActivity instance) {
      PBSearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
      return instance;
    }
  }

  private final class PBReaderActivitySubcomponentFactory
      implements ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent create(
        PBReaderActivity pbReaderActivity) {
      Preconditions.checkNotNull(pbReaderActivity);
      // No module is passed because this activity only receives preferences, not a presenter that
      // needs a view.
      return new PBReaderActivitySubcomponentImpl(pbReaderActivity);
    }
  }

  private final class PBReaderActivitySubcomponentImpl
      implements ActivityBuilder_BindReaderActivity.PBReaderActivitySubcomponent {
    /**
     * The activity argument is dropped, since nothing injected here depends on it.
     */
    private PBReaderActivitySubcomponentImpl(PBReaderActivity arg0Param) {
    }

    @Override
    public void inject(PBReaderActivity pbReaderActivity) {
      injectPBReaderActivity(pbReaderActivity);
    }

    private PBReaderActivity injectPBReaderActivity(PBReaderActivity instance) {
      // Only the preferences field is set. This activity gets no presenter from this component.
      PBReaderActivity_MembersInjector.injectPbPreferences(
          instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class PBHelpSupportActivitySubcomponentFactory
      implements ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent create(
        PBHelpSupportActivity pbHelpSupportActivity) {
      Preconditions.checkNotNull(pbHelpSupportActivity);
      // No module or view is passed, because the help presenter is built from the account
      // repository alone.
      return new PBHelpSupportActivitySubcomponentImpl(pbHelpSupportActivity);
    }
  }

  private final class PBHelpSupportActivitySubcomponentImpl
      implements ActivityBuilder_BindHelpSupportActivity.PBHelpSupportActivitySubcomponent {
    /**
     * The activity is not stored, since HelpSupportPresenter takes no view.
     */
    private PBHelpSupportActivitySubcomponentImpl(PBHelpSupportActivity arg0Param) {
    }

    private HelpSupportPresenter getHelpSupportPresenter() {
      return HelpSupportPresenter_Factory.newInstance(getPBAccountRepository());
    }

    @Override
    public void inject(PBHelpSupportActivity pbHelpSupportActivity) {
      injectPBHelpSupportActivity(pbHelpSupportActivity);
    }

    private PBHelpSupportActivity injectPBHelpSupportActivity(PBHelpSupportActivity instance) {
      PBHelpSupportActivity_MembersInjector.injectPresenter(instance, getHelpSupportPresenter());
      return instance;
    }
  }

  private final class LinkedAccountsActivitySubcomponentImpl
      implements ActivityBuilder_BindLinkedAccountsActivity.LinkedAccountsActivitySubcomponent {
    private final LinkedAccountsModule linkedAccountsModule;

    private final LinkedAccountsActivity arg0;

    private LinkedAccountsActivitySubcomponentImpl(
        LinkedAccountsModule linkedAccountsModuleParam,
        LinkedAccountsActivity arg0Param) {
      // Stored so that each presenter built here is bound to this activity's view.
      this.arg0 = arg0Param;
      this.linkedAccountsModule = linkedAccountsModuleParam;
    }

    private LinkedAccountsContract.View getView() {
      return LinkedAccountsModule_ProvideViewFactory.provideView(
          linkedAccountsModule, arg0);
    }

    private LinkedAccountsPresenter getLinkedAccountsPresenter() {
      // No cache or preferences are passed here, unlike the other settings presenters.
      return LinkedAccountsPresenter_Factory.newInstance(
          getView(), getPBAccountRepository());
    }

    @Override
    public void inject(LinkedAccountsActivity linkedAccountsActivity) {
      injectLinkedAccountsActivity(linkedAccountsActivity);
    }

    private LinkedAccountsActivity injectLinkedAccountsActivity(
        LinkedAccountsActivity instance) {
      LinkedAccountsActivity_MembersInjector.injectPresenter(instance, getLinkedAccountsPresenter());
      return instance;
    }
  }

  private final class QueueSettingsActivitySubcomponentFactory
      implements ActivityBuilder_BindQueueSettingsActivity
      .QueueSettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent create(
        QueueSettingsActivity queueSettingsActivity) {
      Preconditions.checkNotNull(queueSettingsActivity);
      return new QueueSettingsActivitySubcomponentImpl(new QueueSettingsModule(), queueSettingsActivity);
    }
  }

  private final class QueueSettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindQueueSettingsActivity.QueueSettingsActivitySubcomponent {
    private final QueueSettingsModule queueSettingsModule;

    private final QueueSettingsActivity arg0;

    private QueueSettingsActivitySubcomponentImpl(
        QueueSettingsModule queueSettingsModuleParam,
        QueueSettingsActivity arg0Param) {
      // Stored for getView(). The module and activity stay fixed for this subcomponent's lifetime.
      this.arg0 = arg0Param;
      this.queueSettingsModule = queueSettingsModuleParam;
    }

    private QueueSettingsContract.View getView() {
      return QueueSettingsModule_ProvideViewFactory.provideView(
          queueSettingsModule, arg0);
    }

    /**
     * This shares the repository accessor and the cache provider with the settings, profile and
     * notification presenters. Whether they see one instance or separate ones depends on how those
     * bindings are scoped.
     */
    private QueueSettingsPresenter getQueueSettingsPresenter() {
      return QueueSettingsPresenter_Factory.newInstance(
          getView(), getPBAccountRepository(), provideCacheProvider.get());
    }

    @Override
    public void inject(QueueSettingsActivity queueSettingsActivity) {
      injectQueueSettingsActivity(queueSettingsActivity);
    }

    private QueueSettingsActivity injectQueueSettingsActivity(QueueSettingsActivity instance) {
      // The presenter is injected before the preferences, but the activity receives both as
      // separate fields. A presenter built here cannot read the activity's preferences field
      // through the activity at construction time.
      QueueSettingsActivity_MembersInjector.injectPresenter(instance, getQueueSettingsPresenter());
      QueueSettingsActivity_MembersInjector.injectPbPreferences(
          instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class EditProfileActivitySubcomponentImpl
      implements ActivityBuilder_BindEditProfileActivity.EditProfileActivitySubcomponent {
    private final EditProfileModule editProfileModule;

    private final EditProfileActivity arg0;

    private EditProfileActivitySubcomponentImpl(
        EditProfileModule editProfileModuleParam, EditProfileActivity arg0Param) {
      // The field is final, so every presenter from this subcomponent targets the same activity
      // instance.
      this.arg0 = arg0Param;
      this.editProfileModule = editProfileModuleParam;
    }

    private EditProfileContract.View getView() {
      return EditProfileModule_ProvideViewFactory.provideView(editProfileModule, arg0);
    }

    private EditProfilePresenter getEditProfilePresenter() {
      // This presenter takes the same three collaborators as the notification and queue
      // presenters, in the same order.
      return EditProfilePresenter_Factory.newInstance(
          getView(), getPBAccountRepository(), provideCacheProvider.get());
    }

    @Override
    public void inject(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity(editProfileActivity);
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      EditProfileActivity_MembersInjector.injectPresenter(instance, getEditProfilePresenter());
      return instance;
    }
  }

  private final class NotificationSettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindNotificationSettingsActivity
      .NotificationSettingsActivitySubcomponent {
    private final NotificationSettingsModule notificationSettingsModule;

    private final NotificationSettingsActivity arg0;

    private NotificationSettingsActivitySubcomponentImpl(
        NotificationSettingsModule notificationSettingsModuleParam,
        NotificationSettingsActivity arg0Param) {
      // Each presenter built here is bound to this same notification settings activity.
      this.arg0 = arg0Param;
      this.notificationSettingsModule = notificationSettingsModuleParam;
    }

    private NotificationSettingsContract.View getView() {
      return NotificationSettingsModule_ProvideViewFactory.provideView(
          notificationSettingsModule, arg0);
    }

    private NotificationSettingsPresenter getNotificationSettingsPresenter() {
      // As with profile editing, the view comes first, then the account repository, then the
      // cache.
      return NotificationSettingsPresenter_Factory.newInstance(
          getView(), getPBAccountRepository(), provideCacheProvider.get());
    }

    @Override
    public void inject(NotificationSettingsActivity notificationSettingsActivity) {
      injectNotificationSettingsActivity(notificationSettingsActivity);
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      // Only the presenter is injected. Any preferences this screen needs must come through the
      // presenter's collaborators.
      NotificationSettingsActivity_MembersInjector.injectPresenter(instance, getNotificationSettingsPresenter());
      return instance;
    }
  }

  private final class SettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent {
    private final SettingsModule settingsModule;

    private final SettingsActivity arg0;

    private SettingsActivitySubcomponentImpl(
        SettingsModule settingsModuleParam, SettingsActivity arg0Param) {
      // The module and activity are fixed for the life of this subcomponent.
      this.arg0 = arg0Param;
      this.settingsModule = settingsModuleParam;
    }

    private SettingsContract.View getView() {
      return SettingsModule_ProvideViewFactory.provideView(settingsModule, arg0);
    }

    private SettingsPresenter getSettingsPresenter() {
      // The arguments go in the order the factory's newInstance declares: repository first, then
      // view. This differs from the other presenters here, which take the view first. Swapping two
      // arguments of the same type would compile and still wire the wrong objects.
      return SettingsPresenter_Factory.newInstance(
          getPBAccountRepository(),
          getView(),
          provideSharedPreferencesProvider.get(),
          provideCacheProvider.get());
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // A new presenter is built each time this runs.
      SettingsActivity_MembersInjector.injectPresenter(instance, getSettingsPresenter());
      return instance;
    }
  }
}
