/*
 * Supplies the app-wide dependencies: Context is the bound Application, and preferences, database
 * and cache are built from that Context and then fed to the repository providers. Bindings marked
 * @Singleton are created once per component. The three repository bindings carry no scope, so each
 * injection site gets a fresh repository that shares the same database, preferences and cache.
 */
package com.bravimex.bravimex.injection;

import android.app.Application;
import android.content.Context;

import com.bravimex.bravimex.db.PBDatabase;
import com.bravimex.bravimex.repository.account.PBAccountRepository;
import com.bravimex.bravimex.repository.account.PBAccountRepositoryImpl;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.cache.BraviMexCacheImpl;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepository;
import com.bravimex.bravimex.repository.notifications.PBNotificationsRepositoryImpl;
import com.bravimex.bravimex.repository.posts.PBPostsRepository;
import com.bravimex.bravimex.repository.posts.PBPostsRepositoryImpl;
import com.bravimex.bravimex.utils.rx.RxSchedulers;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferencesImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BraviMexModule {

  @Provides
  @Singleton
  PBPreferences provideSharedPreferences(Context context){
    return new PBPreferencesImpl(context);
  }

  @Provides
  @Singleton
  PBDatabase providePbDatabase(Context context) {
    // Database construction is delegated to PBDatabase.create; the @Singleton scope keeps a single
    // instance for the whole component.
    return PBDatabase.create(context);
  }

  @Provides
  @Singleton
  BraviMexCache provideCache(Context context) {
    return new BraviMexCacheImpl(context);
  }

  /**
   * Unscoped, so every request builds a new PBPostsRepositoryImpl, while its three collaborators
   * are the shared singletons.
   */
  @Provides
  PBPostsRepository providePostRepository(PBDatabase database, PBPreferences preferences, BraviMexCache cache) {
    return new PBPostsRepositoryImpl(database, preferences, cache);
  }

  @Provides
  PBAccountRepository provideAccountRepository(PBDatabase database, PBPreferences preferences, BraviMexCache cache) {
    return new PBAccountRepositoryImpl(database, preferences, cache);
  }

  @Provides
  PBNotificationsRepository provideNotificationsRepository(PBPreferences preferences) {
    return new PBNotificationsRepositoryImpl(preferences);
  }

  @Provides
  @Singleton
  RxSchedulers provideRxSchedulers() {
    return new RxSchedulers();
  }

  /**
   * Returns the Application object itself as Context, so every Context-based provider in this
   * module receives the application context.
   */
  @Provides
  @Singleton
  Context provideContext(Application application) {
    return application;
  }
}
