/*
 * Implements the account repository on top of two Retrofit service proxies, a local database, an
 * in-memory cache and stored preferences. Most calls wrap one service request in an RxJava stream.
 * At subscription the stream first copies the auth token from preferences into the shared client
 * data when that token is empty. It then maps the HTTP response to a simple result such as a
 * Boolean, an Optional, an error code or an error signal. Sign-in, user refresh, company switch
 * and password change all pass new tokens through one helper, which stores the token, resets the
 * device-registration flag and, when a user is present, replaces the stored and cached user. The
 * constructor builds the proxies through refresh, and refresh must be run again to target a new
 * environment URL.
 */
package com.bravimex.bravimex.repository.account;

import android.text.TextUtils;

import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.db.PBDatabase;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.sdk.client.PBApiService;
import com.bravimex.bravimex.sdk.client.PBAuthService;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.client.PBRestClient;
import com.bravimex.bravimex.sdk.client.RetrofitErrorHandler;
import com.bravimex.bravimex.sdk.constants.EnvironmentHelper;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.AuthAttempts;
import com.bravimex.bravimex.sdk.models.Company;
import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.sdk.models.Integrations;
import com.bravimex.bravimex.sdk.models.InviteDetail;
import com.bravimex.bravimex.sdk.models.LeaderboardPoints;
import com.bravimex.bravimex.sdk.models.NotificationsSettings;
import com.bravimex.bravimex.sdk.models.PBSignInData;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.sdk.models.UserReaderSettings;
import com.bravimex.bravimex.sdk.models.UserSettings;
import com.bravimex.bravimex.sdk.models.UsersLeaderboard;
import com.bravimex.bravimex.sdk.models.body.ChangePasswordBody;
import com.bravimex.bravimex.sdk.models.body.CredentialsBody;
import com.bravimex.bravimex.sdk.models.body.DeviceBody;
import com.bravimex.bravimex.sdk.models.body.EncryptedTokenBody;
import com.bravimex.bravimex.sdk.models.body.MagicLinkBody;
import com.bravimex.bravimex.sdk.models.body.PasswordResetBody;
import com.bravimex.bravimex.sdk.models.body.SignUpBody;
import com.bravimex.bravimex.sdk.models.body.SignUpCheckBody;
import com.bravimex.bravimex.sdk.models.body.UpdateUserBody;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.models.response.AuthResponse;
import com.bravimex.bravimex.sdk.models.response.ChangePasswordResponse;
import com.bravimex.bravimex.sdk.models.response.ErrorResponse;
import com.bravimex.bravimex.sdk.models.response.InviteResponse;
import com.bravimex.bravimex.sdk.models.response.LeaderboardResponse;
import com.bravimex.bravimex.sdk.models.response.LeaderboardStatsResponse;
import com.bravimex.bravimex.sdk.models.response.MultipleLeaderboardResponse;
import com.bravimex.bravimex.sdk.models.response.OAuthResponse;
import com.bravimex.bravimex.sdk.models.response.SocialNetworkLinkResponse;
import com.bravimex.bravimex.sdk.models.response.SocialNetworkResponse;
import com.bravimex.bravimex.sdk.models.response.UserProfile;
import com.bravimex.bravimex.sdk.rx.Optional;
import com.bravimex.bravimex.utils.PBReaderSharedPreferencesUtils;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

/**
 * Every path that obtains a new session ends in updateUserWithAuthResponse, so the token, the
 * stored user and the cached user are written together in one place.
 */
public class PBAccountRepositoryImpl implements PBAccountRepository {

    /**
     * Format template with one %d for the user id; getAvatarURL appends it to the environment base
     * URL.
     */
    private static final String USER_GET_AVATAR = "v1/user/%d/avatar";

    /**
     * Injected and fixed for the repository's lifetime: the database holds the user and post
     * tables cleared here, and the cache holds the user and profile objects.
     */
    private final PBDatabase pbDatabase;
    private final BraviMexCache pbCache;
    private final PBPreferences pbPreferences;

    /**
     * Not final, because refresh replaces both proxies; streams already built before a refresh
     * keep using the proxy they were created from.
     */
    private PBAuthService pbAuthService;
    private PBApiService pbApiService;

    @Inject
    public PBAccountRepositoryImpl(PBDatabase database, PBPreferences pbPreferences, BraviMexCache pbCache) {
        this.pbDatabase = database;
        this.pbPreferences = pbPreferences;
        this.pbCache = pbCache;
        // The proxies are built at once, so preferences must already supply an environment URL
        // when the repository is injected.
        refresh();
    }

    /**
     * Copies the token from preferences only when the in-memory token is null or empty, so a token
     * already set in this process is never overwritten. Request streams call it from
     * doOnSubscribe, so it runs when the stream is subscribed, not when the repository method is
     * called.
     */
    private void checkExistingToken() {
        if (TextUtils.isEmpty(PBClientData.getInstance().getToken())) {
            String token = pbPreferences.getToken();
            PBClientData.getInstance().setToken(token);
        }
    }

    /**
     * Splits an AuthResponse into its token and user; callers must already have checked that the
     * response is non-null.
     */
    private void updateUserWithAuthResponse(AuthResponse authResponse) {
        updateUserWithAuthResponse(authResponse.getToken(), authResponse.getUser());
    }

    /**
     * Central sink for a new token: it goes to preferences and to the shared client data, and the
     * device-registration flag is set to false after every token change.
     */
    private void updateUserWithAuthResponse(String token, PBUser user) {
        pbPreferences.updateToken(token);
        pbPreferences.setHasRegisteredDevice(false);
        PBClientData.getInstance().setToken(token);

        // A null user, as passed by changePassword, stops here and leaves the stored user, company
        // id and subdomain unchanged.
        if (user == null) {
            return; // no user information available
        }
        pbPreferences.setCompanyId(user.getCompanyId());
        // Stores the subdomain of the company whose id equals the user's current company id. If no
        // company matches, the previous subdomain stays; if several match, the last one wins.
        for (Company company : user.getCompanies()) {
            if (company.id == user.getCompanyId()) {
                pbPreferences.updateSubDomain(company.subdomain);
            }
        }
        // Clearing before inserting leaves only this user in the user table.
        pbDatabase.userDao().clearAll();
        pbDatabase.userDao().insertAll(user);
        pbCache.cacheUser(user);
    }

    @Override
    public void refresh() {
        // Both proxies are rebuilt from the same environment URL. Existing proxies keep the URL
        // they were created with, so call this again after the URL changes.
        pbAuthService = PBRestClient.createService(PBAuthService.class, pbPreferences.getEnvironmentUrl());
        pbApiService = PBRestClient.createService(PBApiService.class, pbPreferences.getEnvironmentUrl());
    }

    @Override
    public Flowable<Optional<ConfigInfo>> getConfigInfo() {
        // An unsuccessful HTTP response yields an empty Optional rather than an error, so
        // subscribers must check for absence; transport failures still arrive as errors.
        return pbApiService.getCompanyConfigInfo()
                .doOnSubscribe(subscription -> checkExistingToken())
                .flatMap(result -> {
                            ConfigInfo configInfo = null;
                            if (result.isSuccessful()) {
                                configInfo = result.body();
                            }
                            return Flowable.just(new Optional<>(configInfo));
                        }
                );
    }

    @Override
    public Flowable<Optional<ConfigInfo>> getConfigInfo(boolean forceRefresh) {
        // Serves the in-memory config without a request when one exists and no refresh is forced.
        // For example, forceRefresh false with a cached config emits it at once, while
        // forceRefresh true or a missing config falls through to the network fetch.
        ConfigInfo configInfo = PBClientData.getInstance().getConfigInfo();
        if (configInfo != null && !forceRefresh) {
            return Flowable.just(new Optional<>(configInfo));
        } else {
            return getConfigInfo();
        }
    }

    @Override
    public Flowable<Optional<Integrations>> getIntegrations() {
        // Same shape as getConfigInfo: a failed response becomes an empty Optional instead of an
        // error.
        return pbApiService.getIntegrations()
                .doOnSubscribe(subscription -> checkExistingToken())
                .flatMap(result -> {
                            Integrations integrations = null;
                            if (result.isSuccessful()) {
                                integrations = result.body();
                            }
                            return Flowable.just(new Optional<>(integrations));
                        }
                );
    }

    @Override
    public String getAvatarURL(int userId) {
        // The base URL is joined to the template before formatting, so only the %d is filled: with
        // base B and userId 42 the result is B followed by v1/user/42/avatar.
        return String.format(pbPreferences.getEnvironmentUrl() + USER_GET_AVATAR, userId);
    }

    @Override
    public Flowable<PBUser> getSignInUser() {
        // Placeholder emitted when no user is stored. An id of -1, a company id of -1 and an empty
        // company list let callers detect the signed-out state without null checks.
        PBUser user = new PBUser();
        user.setId(-1);
        user.setCompanyId(-1);
        user.setCompanies(new ArrayList<>());
        return pbDatabase.userDao().findUser()
                .defaultIfEmpty(user)
                .toFlowable();
    }

    @Override
    public Flowable<Boolean> refreshUserInfo() {
        // The default company id of -1 marks that no stored user supplied a company, so the value
        // from preferences is used instead.
        PBUser defUser = new PBUser();
        defUser.setCompanyId(-1);
        return pbDatabase.userDao().findUser()
                .defaultIfEmpty(defUser)
                .toFlowable()
                .doOnSubscribe(subscription -> checkExistingToken())
                .flatMap(user -> {
                    // The stored user's company takes priority over preferences. A stored 7 with
                    // preferences 3 gives 7; no stored user (default -1) with preferences 3 gives
                    // 3; when both are -1, the refresh endpoint is called without a company id.
                    int companyId = pbPreferences.getCompanyId();
                    if (user.getCompanyId() != -1) {
                        companyId = user.getCompanyId();
                    }
                    if (companyId == -1) {
                        return pbAuthService.refreshUser();
                    } else {
                        return pbAuthService.refreshUser(companyId);
                    }
                })
                .flatMap(authResponse -> {
                    // The HTTP success flag is emitted even when the body is null; in that case
                    // nothing local is updated.
                    if (authResponse.isSuccessful()) {
                        AuthResponse response = authResponse.body();
                        if (response != null) {
                            updateUserWithAuthResponse(response);
                        }
                    }
                    return Flowable.just(authResponse.isSuccessful());
                });
    }

    @Override
    public Observable<UserSettings> getUserSettings(int userId) {
        return pbAuthService.getUserProfile(userId)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(result -> {
                    // On success the reader settings go to shared preferences, the
                    // device-registration flag is taken from the server's notification settings,
                    // and the whole profile is cached. Either nested settings block may be null
                    // and is then skipped.
                    if (result.isSuccessful() && result.body() != null) {
                        UserProfile userProfile = result.body();
                        UserSettings userSettings = userProfile.getUserSettings();
                        UserReaderSettings userReaderSettings = userSettings.getReaderMode();
                        if (userReaderSettings != null) {
                            PBReaderSharedPreferencesUtils.setUserReaderSettings(PBApplication.getContext(), userReaderSettings);
                        }
                        NotificationsSettings notificationsSettings = userSettings.getNotificationsSettings();
                        if (notificationsSettings != null) {
                            pbPreferences.setHasRegisteredDevice(notificationsSettings.isMobileDeviceRegistered());
                        }
                        pbCache.cacheUserProfile(userProfile);
                        return Observable.just(userSettings);
                    } else {
                        // An unsuccessful or empty response becomes an error with an empty
                        // message, so callers can only tell success from failure.
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }

    @Override
    public Observable<UserSettings> getUserSettings() {
        // Reads the stored user's id first. If no user is stored, the stream completes without
        // emitting and no request is made.
        return pbDatabase.userDao().findUser()
                .toObservable()
                .flatMap(pbUser -> getUserSettings(pbUser.getId()));
    }

    @Override
    public Observable<Boolean> updateUserProfile(final UserProfile userProfile) {
        // Only on success does the cache receive the profile object that was sent, not a copy
        // returned by the server.
        return pbAuthService.updateUserProfile(userProfile.getId(), userProfile)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(result -> {
                    if (result.isSuccessful()) {
                        pbCache.cacheUserProfile(userProfile);
                    }
                    return Observable.just(result.isSuccessful());
                });
    }

    @Override
    public Completable updateUser(String userName, String firstName, String lastName, PBUser pbUser, UserSettings userSettings) {
        // Timezone and role are copied unchanged from the current user; only the names and
        // settings come from the arguments.
        UpdateUserBody updateUserBody = new UpdateUserBody(pbUser.getId(), userName, firstName, lastName,
                pbUser.getTimezone(), pbUser.getRole(), userSettings);
        return pbAuthService.updateUser(pbUser.getId(), updateUserBody)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(result -> {
                    // On success the same PBUser instance is mutated, saved and cached again, and
                    // the cached profile, when present, receives the new settings. The full name
                    // is first name, a space, then last name, so Jane and Doe give Jane Doe.
                    if (result.isSuccessful()) {
                        pbUser.setUsername(userName);
                        pbUser.setLastName(lastName);
                        pbUser.setFirstName(firstName);
                        pbUser.setFullName(firstName + " " + lastName);
                        pbDatabase.userDao().update(pbUser);
                        pbCache.cacheUser(pbUser);
                        if (pbCache.getUserProfile() != null)
                            pbCache.getUserProfile().setUserSettings(userSettings);
                    }
                    // ignoreElements later drops this Boolean, so the Completable completes
                    // normally whether or not the server accepted the update; only stream errors
                    // reach onError.
                    return Observable.just(result.isSuccessful());
                })
                .ignoreElements();
    }

    @Override
    public Observable<Integer> changePassword(String currentPassword, String newPassword) {
        ChangePasswordBody changePasswordBody = new ChangePasswordBody(currentPassword, newPassword);
        return pbAuthService.changePassword(changePasswordBody)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(response -> {
                    // Yields 200 on success and otherwise the code extracted from the error
                    // response; a successful status with an empty body counts as failure.
                    int error;
                    ChangePasswordResponse body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        error = RetrofitErrorHandler.getErrorCode(response, pbPreferences.getEnvironmentUrl());
                    } else {
                        // The new token is stored with a null user, so only the token and the
                        // device flag change; the stored user is left as it is.
                        updateUserWithAuthResponse(body.getToken(), null);
                        error = 200;
                    }
                    return Observable.just(error);
                });
    }

    @Override
    public Observable<Boolean> changeProfilePicture(int userId, File photo) {
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), photo);
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("profile_picture", photo.getName(), photoRequestBody);
        return pbAuthService.updateProfilePicture(userId, photoPart)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        // On success the profile cache is given null in place of the previous
                        // profile.
                        pbCache.cacheUserProfile(null);
                    }
                    return Observable.just(response.isSuccessful());
                });
    }

    @Override
    public Observable<Boolean> removeProfilePicture(int userId) {
        return pbAuthService.deleteProfilePicture(userId)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(response -> {
                    if (response.isSuccessful()) {
                        // Same cache handling as changeProfilePicture.
                        pbCache.cacheUserProfile(null);
                    }
                    return Observable.just(response.isSuccessful());
                });
    }

    @Override
    public Observable<Boolean> signInWithEncryptedToken(String token) {
        EncryptedTokenBody tokenBody = new EncryptedTokenBody(token);
        // Two-step sign-in. The encrypted token is exchanged for a plain token, which is placed in
        // the shared client data before the signIn observable is returned and subscribed.
        return pbAuthService.getDecryptedToken(tokenBody)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(
                        decryptedTokenResponseResponse -> {
                            if (decryptedTokenResponseResponse.isSuccessful() && decryptedTokenResponseResponse.body() != null) {
                                PBClientData.getInstance().setToken(decryptedTokenResponseResponse.body().token);
                                int companyId = PBSignInData.getInstance().getCompanyId();
                                // A positive company id from the sign-in data selects the
                                // company-scoped sign-in; zero or a negative id uses the plain
                                // one.
                                if (companyId > 0) {
                                    return pbAuthService.signIn(companyId);
                                } else {
                                    return pbAuthService.signIn();
                                }
                            } else {
                                // A failed exchange becomes a synthetic 400 response, so the next
                                // step emits false instead of the stream ending in an error.
                                return Observable.just(Response.<AuthResponse>error(400, ResponseBody.create(null, "")));
                            }
                        })
                .flatMap(authResponseResponse -> {
                    // The instanceof test also rejects a null body.
                    if (authResponseResponse.isSuccessful() && authResponseResponse.body() instanceof AuthResponse) {
                        updateUserWithAuthResponse(authResponseResponse.body());
                    }
                    return Observable.just(authResponseResponse.isSuccessful());
                });
    }

    @Override
    public Observable<AuthAttempts> signInWithCredentials(String email, String password) {
        // Emits an AuthAttempts whenever the stream does not error: AuthAttempts(true) after the
        // new session is stored, otherwise the attempts read from the error body.
        return pbAuthService.signInWithLoginCredentials(PBSignInData.getInstance().getCompanyId(), new CredentialsBody(email, password))
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(
                        authResponseResponse -> {
                            AuthAttempts authAttempts = null;
                            if (authResponseResponse.isSuccessful() && authResponseResponse.body() != null) {
                                updateUserWithAuthResponse(authResponseResponse.body());
                                authAttempts = new AuthAttempts(true);
                            } else {
                                // The error body is parsed as an AuthResponse with the client's
                                // converter for the current environment, to read its attempts.
                                // When there is no error body or no attempts, a default
                                // AuthAttempts is emitted.
                                Converter<ResponseBody, AuthResponse> converter =
                                        PBRestClient.responseBodyConverter(pbPreferences.getEnvironmentUrl(), AuthResponse.class, new Annotation[0]);
                                ResponseBody responseBody = authResponseResponse.errorBody();
                                if (responseBody != null) {
                                    authAttempts = converter.convert(authResponseResponse.errorBody()).getAttempts();
                                }
                                if (authAttempts == null) {
                                    authAttempts = new AuthAttempts();
                                }
                            }
                            return Observable.just(authAttempts);
                        });
    }

    @Override
    public Observable<Boolean> sendMagicLink(String email) {
        // Only the HTTP success flag is emitted; the response body is never read.
        MagicLinkBody magicLinkBody = new MagicLinkBody(email, PBSignInData.getInstance().getCompanyId());
        return pbAuthService.sendMagicLink(magicLinkBody)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(verifyLoginTokenResponseResponse -> Observable.just(verifyLoginTokenResponseResponse.isSuccessful()));
    }

    @Override
    public Observable<Boolean> switchCompany(int companyId) {
        return pbAuthService.switchCompany(companyId)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(
                        authResponseResponse -> {
                            // On success the new session is stored first, which already sets the
                            // subdomain for the user's current company. The loop below then looks
                            // up the subdomain of the requested companyId itself.
                            if (authResponseResponse.isSuccessful()) {
                                AuthResponse authResponse = authResponseResponse.body();
                                if (authResponse != null) {
                                    updateUserWithAuthResponse(authResponse);
                                    PBUser user = authResponse.getUser();
                                    if (user.getCompanies() != null && !user.getCompanies().isEmpty()) {
                                        String subdomain = null;
                                        for (Company company : user.getCompanies()) {
                                            if (company.id == companyId) {
                                                subdomain = company.subdomain;
                                                break;
                                            }
                                        }
                                        // When the requested company is not in the user's list,
                                        // success is reported without fetching branding.
                                        if (subdomain == null) {
                                            return Observable.just(true);
                                        }
                                        pbPreferences.updateSubDomain(subdomain);
                                        // Fetches the new company's settings by subdomain. Tint
                                        // color and token are saved only when settings come back,
                                        // but the user is cached and true is emitted either way,
                                        // even after an unsuccessful status.
                                        return pbAuthService.searchSubDomain(String.format(EnvironmentHelper.getSubDomainUrl(pbPreferences.getEnvironmentUrl(), subdomain), subdomain))
                                                .flatMap(companySettingsResponse -> {
                                                    if (companySettingsResponse.isSuccessful()) {
                                                        CompanySettings companySettings = companySettingsResponse.body();
                                                        if (companySettings != null) {
                                                            pbPreferences.updateBrandingTintColor(companySettings.getTintColor().getColor());
                                                            pbPreferences.updateToken(authResponse.getToken());
                                                        }
                                                    }
                                                    pbCache.cacheUser(user);
                                                    return Observable.just(true);
                                                });
                                    }
                                }
                            }
                            // Reached when the response failed, had no body, or the user had no
                            // companies; the plain success flag is emitted.
                            return Observable.just(authResponseResponse.isSuccessful());
                        })
                .flatMap(success -> {
                    // Every true result from any branch above clears the stored posts, so posts
                    // from the previous company do not remain.
                    if (success) {
                        pbDatabase.postDao().clearAll();
                    }
                    return Observable.just(success);
                });
    }

    @Override
    public Observable<OAuthResponse> signOut() {
        return pbAuthService.signOut()
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(authResponseResponse -> {
                    // Local posts, user and cache are wiped only when the server returns no url;
                    // with a url the response is emitted and local data is kept.
                    if (authResponseResponse.isSuccessful() && authResponseResponse.body() != null) {
                        OAuthResponse oAuthResponse = authResponseResponse.body();
                        if (oAuthResponse.url == null || oAuthResponse.url.isEmpty()) {
                            pbDatabase.postDao().clearAll();
                            pbDatabase.userDao().clearAll();
                            pbCache.clearCache();
                        }
                        return Observable.just(oAuthResponse);
                    } else {
                        // An unsuccessful or empty response becomes an error, so sign-out failure
                        // reaches subscribers through onError.
                        return Observable.error(new RuntimeException());
                    }
                });
    }

    @Override
    public Observable<ErrorResponse> resetPassword(String companySubDomain, String email) {
        // Fills the environment's subdomain template with the given subdomain, or with app when
        // none is given, then appends the recover path. No token restore happens for this request.
        String requestUrl = String.format(EnvironmentHelper.getSubDomain(pbPreferences.getEnvironmentUrl()),
                (companySubDomain == null) ? "app" : companySubDomain);
        requestUrl = requestUrl + "v1/auth/recover";
        return pbAuthService.resetPassword(requestUrl, new PasswordResetBody(email))
                .flatMap(passwordResetResponseResponse -> {
                    if (passwordResetResponseResponse.isSuccessful() && passwordResetResponseResponse.body() != null) {
                        return Observable.just(passwordResetResponseResponse.body());
                    } else {
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }

    @Override
    public Observable<Response<LeaderboardResponse>> getLeaderBoard(int page, int perPage) {
        // Leaderboard calls pass the raw Retrofit Response through and leave status handling to
        // the caller; only the token restore is added.
        return pbApiService.getLeaderBoard(page, perPage)
                .doOnSubscribe(disposable -> checkExistingToken());
    }

    @Override
    public Observable<Response<UsersLeaderboard>> getLeaderBoardEntries(int leaderboardId, int isCurrent, int page) {
        return pbApiService.getLeaderBoardEntries(leaderboardId, isCurrent, page)
                .doOnSubscribe(disposable -> checkExistingToken());
    }

    @Override
    public Observable<Response<MultipleLeaderboardResponse>> getMultiplesLeaderBoards() {
        return pbApiService.getMultiplesLeaderBoards()
                .doOnSubscribe(disposable -> checkExistingToken());
    }

    @Override
    public Observable<Response<LeaderboardStatsResponse>> getLeaderBoardStats() {
        return pbApiService.getLeaderBoardStats()
                .doOnSubscribe(disposable -> checkExistingToken());
    }

    @Override
    public Observable<LeaderboardPoints> getLeaderboardPoints() {
        return pbApiService.getLeaderboardPoints()
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(response -> {
                    // A failed response or an empty body becomes an error with an empty message.
                    if (response.isSuccessful() && response.body() != null) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }

    // region social networks

    @Override
    public Observable<SocialNetworkResponse> getSocialNetworks() {
        // Same mapping as getLeaderboardPoints: the body on success, an empty-message error
        // otherwise.
        return pbAuthService.getSocialNetworks()
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }

    @Override
    public Observable<SocialNetworkLinkResponse> linkNetwork(@ShareNetwork int type) {
        Observable<Response<SocialNetworkLinkResponse>> observable;
        // An unknown network type fails at once with an error, and no request is sent.
        switch (type) {
            case ShareNetwork.TWITTER:
                observable = pbAuthService.linkTwitter();
                break;
            case ShareNetwork.FACEBOOK:
                observable = pbAuthService.linkFacebook();
                break;
            case ShareNetwork.LINKEDIN:
                observable = pbAuthService.linkLinkedIn();
                break;
            default:
                return Observable.error(new RuntimeException("This network is not available"));
        }
        // The body is emitted whatever the HTTP status.
        return observable.doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(response -> Observable.just(response.body()));
    }

    @Override
    public Observable<Boolean> unlinkNetwork(@ShareNetwork int type) {
        Observable<Response<ErrorResponse>> observable;
        switch (type) {
            case ShareNetwork.TWITTER:
                observable = pbAuthService.unlinkTwitter();
                break;
            case ShareNetwork.FACEBOOK:
                observable = pbAuthService.unlinkFacebook();
                break;
            case ShareNetwork.LINKEDIN:
                observable = pbAuthService.unlinkLinkedIn();
                break;
            default:
                return Observable.error(new RuntimeException("This network is not available"));
        }
        // Only the success flag is emitted; the response body is ignored.
        return observable
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(response -> Observable.just(response.isSuccessful()));
    }

    // endregion

    @Override
    public Observable<Boolean> registerDevice(DeviceBody deviceBody) {
        // Emits the HTTP success flag; the device-registration preference is not changed here.
        return pbApiService.registerDevice(deviceBody)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(booleanResponse -> Observable.just(booleanResponse.isSuccessful()));
    }

    @Override
    public Observable<InviteResponse> getInvite(String code, String companySubDomain) {
        String requestUrl = String.format(EnvironmentHelper.getSubDomain(pbPreferences.getEnvironmentUrl()),
                (companySubDomain == null) ? "app" : companySubDomain);
        // The invite code goes into the path after the subdomain template is filled. For example,
        // a null subdomain and code abc give the app subdomain URL followed by
        // v1/invite/check/abc.
        requestUrl = String.format(requestUrl + "v1/invite/check/%s", code);
        return pbAuthService.checkInvite(requestUrl)
                .flatMap(inviteResponseResponse -> {
                    // A failure is not an error here: it becomes an InviteResponse that carries
                    // the extracted error code, which callers inspect.
                    if (inviteResponseResponse.isSuccessful() && inviteResponseResponse.body() != null) {
                        return Observable.just(inviteResponseResponse.body());
                    } else {
                        int errorCode = RetrofitErrorHandler.getErrorCode(inviteResponseResponse, pbPreferences.getEnvironmentUrl());
                        return Observable.just(new InviteResponse(errorCode));
                    }
                });
    }

    @Override
    public Observable<InviteDetail> checkInvite(String inviteCode, String companySubDomain) {
        String requestUrl = String.format(EnvironmentHelper.getSubDomain(pbPreferences.getEnvironmentUrl()),
                (companySubDomain == null) ? "app" : companySubDomain);
        // Builds the URL the same way as getInvite but with the code path; unlike getInvite, a
        // failure is emitted as an error.
        requestUrl = String.format(requestUrl + "v1/invite/code/%s", inviteCode);
        return pbAuthService.getInvite(requestUrl)
                .flatMap(inviteDetailResponse -> {
                    if (inviteDetailResponse.isSuccessful() && inviteDetailResponse.body() != null) {
                        return Observable.just(inviteDetailResponse.body());
                    } else {
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }

    @Override
    public Observable<AuthResponse> signUp(SignUpBody signUpBody) {
        // One AuthResponse is created per signUp call and shared by every subscription to the
        // returned stream. Its error is set to 200 only when both sign-up and the follow-up
        // sign-in succeed, or to the server's code when the sign-up request fails.
        AuthResponse authResponse = new AuthResponse();
        return pbAuthService.signUpUser(signUpBody)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(signUpResponse -> {
                    if (signUpResponse.isSuccessful()) {
                        ErrorResponse errorResponse = signUpResponse.body();
                        // A successful HTTP status is not enough: the body's own error field must
                        // also be 200 before signing in with the new credentials. Otherwise the
                        // response is emitted with no error set here.
                        if (errorResponse != null && errorResponse.error == 200) {
                            return signInWithCredentials(signUpBody.getUsername(), signUpBody.getPassword())
                                    .flatMap(authAttempts -> {
                                        if (authAttempts.isSuccess()) {
                                            authResponse.setError(200);
                                        }
                                        return Observable.just(authResponse);
                                    });
                        }
                    } else {
                        // The code comes from the error response through the shared error handler.
                        int errorCode = RetrofitErrorHandler.getErrorCode(signUpResponse, pbPreferences.getEnvironmentUrl());
                        authResponse.setError(errorCode);
                    }
                    return Observable.just(authResponse);
                });
    }

    @Override
    public Observable<AuthResponse> signUp(String companySubDomain, String inviteCode, String username, SignUpCheckBody signUpCheckBody) {
        AuthResponse authResponse = new AuthResponse();
        String requestUrl = String.format(EnvironmentHelper.getSubDomain(pbPreferences.getEnvironmentUrl()),
                (companySubDomain == null) ? "app" : companySubDomain);
        requestUrl = String.format(requestUrl + "v1/auth/sign-up/invite/%s", inviteCode);
        return pbAuthService.signUpUser(requestUrl, signUpCheckBody)
                .doOnSubscribe(disposable -> checkExistingToken())
                .flatMap(signUpResponse -> {
                    if (signUpResponse.isSuccessful()) {
                        ErrorResponse errorResponse = signUpResponse.body();
                        if (errorResponse != null && errorResponse.error == 200) {
                            return signInWithCredentials(username, signUpCheckBody.getPassword())
                                    .flatMap(authAttempts -> {
                                        if (authAttempts.isSuccess()) {
                                            authResponse.setError(200);
                                        }
                                        return Observable.just(authResponse);
                                    });
                        }
                    } else {
                        int errorCode = RetrofitErrorHandler.getErrorCode(signUpResponse, pbPreferences.getEnvironmentUrl());
                        authResponse.setError(errorCode);
                    }
                    return Observable.just(authResponse);
                });
    }

    @Override
    public Observable<CompanySettings> getCompanySettings(String companySubDomain) {
        // The subdomain is used twice: to choose the environment's subdomain URL template and to
        // fill its placeholder. No token restore is done for this request.
        return pbAuthService.searchSubDomain(String.format(EnvironmentHelper.getSubDomainUrl(pbPreferences.getEnvironmentUrl(), companySubDomain), companySubDomain))
                .flatMap(companySettingsResponse -> {
                    if (companySettingsResponse.isSuccessful() && companySettingsResponse.body() != null) {
                        return Observable.just(companySettingsResponse.body());
                    } else {
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }

    @Override
    public Observable<String> getGoogleAuthUrl(int companyId) {
        // Emits only the url from the response body; a failure becomes an error with an empty
        // message.
        return pbAuthService.getGoogleOAuthUrl(companyId)
                .flatMap(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        return Observable.just(response.body().url);
                    } else {
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }

    @Override
    public Observable<String> getSignUpUrl(String companySubDomain, String inviteCode) {
        // Same mapping as getGoogleAuthUrl, but the request is keyed by subdomain and invite code
        // instead of company id.
        return pbAuthService.getSignUpOAuth(companySubDomain, inviteCode)
                .flatMap(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        return Observable.just(response.body().url);
                    } else {
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }
}
