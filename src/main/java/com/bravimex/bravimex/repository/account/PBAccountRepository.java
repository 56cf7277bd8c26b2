/*
 * Declares the account operations the app relies on: sign-in and sign-up, user and company
 * settings, invites, avatars, leaderboards, social network links, device registration, config and
 * integrations. Nearly every result comes back as an RxJava stream, so callers subscribe instead
 * of blocking. Observable carries plain results, Flowable carries backpressured streams, and
 * Completable carries calls with no value. The leaderboard calls return the raw retrofit Response
 * so callers can inspect status and headers.
 */
package com.bravimex.bravimex.repository.account;

import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.AuthAttempts;
import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.sdk.models.Integrations;
import com.bravimex.bravimex.sdk.models.InviteDetail;
import com.bravimex.bravimex.sdk.models.LeaderboardPoints;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.sdk.models.UserSettings;
import com.bravimex.bravimex.sdk.models.UsersLeaderboard;
import com.bravimex.bravimex.sdk.models.body.DeviceBody;
import com.bravimex.bravimex.sdk.models.body.SignUpBody;
import com.bravimex.bravimex.sdk.models.body.SignUpCheckBody;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.models.response.AuthResponse;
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

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;

import retrofit2.Response;

public interface PBAccountRepository {
    /**
     * This returns nothing, so callers cannot observe when it finishes or whether it failed.
     */
    void refresh();

    Flowable<Boolean> refreshUserInfo();

    Observable<Integer> changePassword(String currentPassword, String newPassword);

    Observable<Boolean> changeProfilePicture(int userId, File avatarFile);

    Observable<Boolean> removeProfilePicture(int userId);

    /**
     * This is the only synchronous lookup here: the URL string comes back directly, not through a
     * stream.
     */
    String getAvatarURL(int userId);

    Observable<InviteDetail> checkInvite(String inviteCode, String companySubDomain);

    /**
     * A Completable emits no value; subscribers see only completion or an error.
     */
    Completable updateUser(String userName, String firstName, String lastName, PBUser pbUser,
                           UserSettings userSettings);

    Flowable<PBUser> getSignInUser();

    Observable<UserSettings> getUserSettings();

    Observable<UserSettings> getUserSettings(int userId);

    Observable<CompanySettings> getCompanySettings(String companySubDomain);

    Observable<InviteResponse> getInvite(String code, String companySubDomain);

    /**
     * Wraps retrofit Response so callers can read status and headers themselves; page selects the
     * result page and perPage how many rows it holds.
     */
    Observable<Response<LeaderboardResponse>> getLeaderBoard(int page, int perPage);

    /**
     * Like the other leaderboard calls, this keeps the retrofit Response wrapper, so an HTTP error
     * can arrive as a normal emission rather than as a stream error.
     */
    Observable<Response<MultipleLeaderboardResponse>> getMultiplesLeaderBoards();

    Observable<Response<UsersLeaderboard>> getLeaderBoardEntries(int leaderboardId, int isCurrent, int page);

    Observable<Response<LeaderboardStatsResponse>> getLeaderBoardStats();

    Observable<LeaderboardPoints> getLeaderboardPoints();

    Observable<String> getSignUpUrl(java.lang.String type, java.lang.String email);

    Observable<OAuthResponse> signOut();

    Observable<Boolean> registerDevice(DeviceBody deviceBody);

    Observable<Boolean> sendMagicLink(String email);

    Observable<AuthAttempts> signInWithCredentials(String email, String password);

    Observable<Boolean> signInWithEncryptedToken(String token);

    Observable<Boolean> switchCompany(int id);

    Observable<Boolean> updateUserProfile(UserProfile userProfile);

    Observable<ErrorResponse> resetPassword(String companySubDomain, String email);

    /**
     * Of the two signUp overloads, this one takes the fields separately and the next one takes a
     * prebuilt SignUpBody.
     */
    Observable<AuthResponse> signUp(String companySubDomain, String inviteCode,
                                    String username,
                                    SignUpCheckBody signUpCheckBody);

    Observable<AuthResponse> signUp(SignUpBody signUpBody);

    Observable<SocialNetworkResponse> getSocialNetworks();

    Observable<SocialNetworkLinkResponse> linkNetwork(@ShareNetwork int shareNetwork);

    /**
     * Optional lets the stream report that no config exists without emitting null, which RxJava 2
     * streams reject. Only this overload takes forceRefresh; the next one takes no refresh
     * argument.
     */
    Flowable<Optional<ConfigInfo>> getConfigInfo(boolean forceRefresh);

    Flowable<Optional<ConfigInfo>> getConfigInfo();

    /**
     * Optional is used here for the same reason: an absent value must not be emitted as null.
     */
    Flowable<Optional<Integrations>> getIntegrations();

    /**
     * As with linkNetwork, the annotation documents the allowed constants but does not restrict
     * the value at run time.
     */
    Observable<Boolean> unlinkNetwork(@ShareNetwork int shareNetwork);

    Observable<String> getGoogleAuthUrl(int companyId);
}
