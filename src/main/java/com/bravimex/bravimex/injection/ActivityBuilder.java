/*
 * Registers the app's activities with dagger-android so each one can be field-injected from its
 * own child graph. For every abstract method marked @ContributesAndroidInjector, Dagger creates a
 * subcomponent for the method's return type, installs the listed modules in it, and adds that
 * subcomponent's factory to a map keyed by the activity class. When an activity is handed to the
 * dispatching injector, its class is looked up in that map, a new subcomponent is created with the
 * activity bound, and the activity's fields are filled. The module has effect only when a
 * component includes it.
 */
package com.bravimex.bravimex.injection;

import com.bravimex.bravimex.ui.deeplink.DeepLinkModule;
import com.bravimex.bravimex.ui.deeplink.PBDeepLinkActivity;
import com.bravimex.bravimex.ui.login.LoginModule;
import com.bravimex.bravimex.ui.login.PBLoginActivity;
import com.bravimex.bravimex.ui.login.branded.BrandedModule;
import com.bravimex.bravimex.ui.login.branded.PBBrandedSignInActivity;
import com.bravimex.bravimex.ui.login.magiclink.MagicLinkModule;
import com.bravimex.bravimex.ui.login.magiclink.PBMagicLinkDeepLinkActivity;
import com.bravimex.bravimex.ui.login.password.PBPasswordSignInActivity;
import com.bravimex.bravimex.ui.login.password.PasswordModule;
import com.bravimex.bravimex.ui.main.PBMainActivity;
import com.bravimex.bravimex.ui.main.PBMainModule;
import com.bravimex.bravimex.ui.main.detail.PostDetailActivity;
import com.bravimex.bravimex.ui.main.feed.manage.ManageTopicsActivity;
import com.bravimex.bravimex.ui.main.queue.PBQueuePostActivity;
import com.bravimex.bravimex.ui.main.queue.QueuePostModule;
import com.bravimex.bravimex.ui.main.saved.SavedPostsActivity;
import com.bravimex.bravimex.ui.main.saved.SavedPostsModule;
import com.bravimex.bravimex.ui.main.share.ShareActivity;
import com.bravimex.bravimex.ui.main.share.ShareModule;
import com.bravimex.bravimex.ui.main.topic.TopicPostsActivity;
import com.bravimex.bravimex.ui.reader.PBReaderActivity;
import com.bravimex.bravimex.ui.search.PBSearchActivity;
import com.bravimex.bravimex.ui.search.SearchModule;
import com.bravimex.bravimex.ui.settings.SettingsActivity;
import com.bravimex.bravimex.ui.settings.SettingsModule;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsActivity;
import com.bravimex.bravimex.ui.settings.accounts.LinkedAccountsModule;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsActivity;
import com.bravimex.bravimex.ui.settings.notifications.NotificationSettingsModule;
import com.bravimex.bravimex.ui.settings.password.ChangePasswordActivity;
import com.bravimex.bravimex.ui.settings.profile.EditProfileActivity;
import com.bravimex.bravimex.ui.settings.profile.EditProfileModule;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsActivity;
import com.bravimex.bravimex.ui.settings.queue.QueueSettingsModule;
import com.bravimex.bravimex.ui.settings.support.PBHelpSupportActivity;
import com.bravimex.bravimex.ui.signup.SignUpActivity;
import com.bravimex.bravimex.ui.signup.social.SocialSignUpActivity;
import com.bravimex.bravimex.ui.splash.PBSplashActivity;
import com.bravimex.bravimex.ui.splash.SplashModule;
import com.bravimex.bravimex.ui.suggest.SuggestContentActivity;
import com.bravimex.bravimex.ui.suggest.SuggestModule;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestActivity;
import com.bravimex.bravimex.ui.suggest.manager.ManagerSuggestModule;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.CreatePostModule;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesListActivity;
import com.bravimex.bravimex.ui.suggest.manager.create.categories.CategoriesModule;
import com.bravimex.bravimex.ui.suggest.manager.create.groups.GroupListActivity;

import dagger.android.ContributesAndroidInjector;

/**
 * Abstract with only abstract methods, so Dagger never needs an instance of it; being
 * package-private, it can only be listed by a component in this package.
 */
@dagger.Module
abstract class ActivityBuilder {
    /**
     * The return type, not the method name, picks which activity is keyed. Each activity class may
     * come from one method only, because a second method would add a duplicate map key, which
     * Dagger rejects when it builds the graph.
     */
    @ContributesAndroidInjector(modules = SplashModule.class)
    abstract PBSplashActivity bindSplashActivity();

    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract PBLoginActivity bindLoginActivity();

    /**
     * Each sign-in route has its own module, and sibling subcomponents do not see each other's
     * bindings, so something bound in BrandedModule is unavailable to PBPasswordSignInActivity.
     */
    @ContributesAndroidInjector(modules = BrandedModule.class)
    abstract PBBrandedSignInActivity bindBrandedSignInActivityActivity();

    @ContributesAndroidInjector(modules = PasswordModule.class)
    abstract PBPasswordSignInActivity bindPasswordSignInActivity();

    @ContributesAndroidInjector(modules = MagicLinkModule.class)
    abstract PBMagicLinkDeepLinkActivity bindMagicLinkDeepLinkActivity();

    /**
     * With no modules listed, the activity can receive only what the parent component already
     * binds, plus the activity instance itself.
     */
    @ContributesAndroidInjector
    abstract SignUpActivity bindSignUpActivity();

    @ContributesAndroidInjector
    abstract SocialSignUpActivity bindSocialSignUpActivity();

    @ContributesAndroidInjector(modules = DeepLinkModule.class)
    abstract PBDeepLinkActivity bindDeepLinkActivity();

    /**
     * Each injection of PBMainActivity builds a new subcomponent from this entry, so a recreated
     * activity gets a fresh graph.
     */
    @ContributesAndroidInjector(modules = PBMainModule.class)
    abstract PBMainActivity bindMainActivity();

    @ContributesAndroidInjector(modules = QueuePostModule.class)
    abstract PBQueuePostActivity bindQueuePostActivity();

    @ContributesAndroidInjector
    abstract PostDetailActivity bindPostDetailActivity();

    @ContributesAndroidInjector
    abstract ManageTopicsActivity bindManageTopicsActivity();

    @ContributesAndroidInjector(modules = SavedPostsModule.class)
    abstract SavedPostsActivity bindSavedPostsActivity();

    @ContributesAndroidInjector
    abstract TopicPostsActivity bindTopicPostsActivity();

    @ContributesAndroidInjector
    abstract PBReaderActivity bindReaderActivity();

    @ContributesAndroidInjector(modules = SearchModule.class)
    abstract PBSearchActivity bindSearchActivity();

    /**
     * Removing a method such as this leaves ShareActivity with no factory in the map, so injecting
     * it then fails at runtime rather than at build time.
     */
    @ContributesAndroidInjector(modules = ShareModule.class)
    abstract ShareActivity bindShareActivityNew();

    /**
     * Each settings screen gets a separate module, so a binding in SettingsModule is not reused by
     * the settings sub-screens below unless it also lives in the parent component.
     */
    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SettingsActivity bindSettingsActivity();

    @ContributesAndroidInjector(modules = EditProfileModule.class)
    abstract EditProfileActivity bindEditProfileActivity();

    @ContributesAndroidInjector
    abstract ChangePasswordActivity bindChangePasswordActivity();

    @ContributesAndroidInjector(modules = QueueSettingsModule.class)
    abstract QueueSettingsActivity bindQueueSettingsActivity();

    @ContributesAndroidInjector(modules = NotificationSettingsModule.class)
    abstract NotificationSettingsActivity bindNotificationSettingsActivity();

    @ContributesAndroidInjector
    abstract PBHelpSupportActivity bindHelpSupportActivity();

    @ContributesAndroidInjector(modules = LinkedAccountsModule.class)
    abstract LinkedAccountsActivity bindLinkedAccountsActivity();

    @ContributesAndroidInjector(modules = SuggestModule.class)
    abstract SuggestContentActivity bindSuggestActivity();

    @ContributesAndroidInjector(modules = ManagerSuggestModule.class)
    abstract ManagerSuggestActivity bindManagerSuggestActivity();

    /**
     * A screen opened from another does not inherit that screen's graph. CategoriesListActivity
     * and GroupListActivity see nothing from CreatePostModule, only parent bindings and their own
     * module, if any.
     */
    @ContributesAndroidInjector(modules = CreatePostModule.class)
    abstract CreatePostActivity bindCreatePostActivity();

    @ContributesAndroidInjector(modules = CategoriesModule.class)
    abstract CategoriesListActivity bindCategoriesListActivity();

    @ContributesAndroidInjector
    abstract GroupListActivity bindGroupListActivity();
}
