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

/**
 * Account, auth, settings, leaderboard and social-network operations behind one interface; results
 * come back as Rx streams.
 */
public interface PBAccountRepository {
    void refresh();

    Flowable<Boolean> refreshUserInfo();

    Observable<Integer> changePassword(String password, String confirmPassword);

    Observable<Boolean> changeProfilePicture(int userId, File avatarFile);

    Observable<Boolean> removeProfilePicture(int userId);

    String getAvatarURL(int userId);

    Observable<InviteDetail> checkInvite(String email, String inviteId);

    Completable updateUser(String firstName, String lastName, String email, PBUser userObj,
                           UserSettings userSettings);

    Flowable<PBUser> getSignInUser();

    Observable<UserSettings> getUserSettings();

    Observable<UserSettings> getUserSettings(int userId);

    Observable<CompanySettings> getCompanySettings(String companyId);

    Observable<InviteResponse> getInvite(String companyId, String inviteCode);

    /**
     * Wraps retrofit Response so callers can read status and headers themselves; page selects the
     * result page and perPage how many rows it holds.
     */
    Observable<Response<LeaderboardResponse>> getLeaderBoard(int page, int perPage);

    Observable<Response<MultipleLeaderboardResponse>> getMultiplesLeaderBoards();

    Observable<Response<UsersLeaderboard>> getLeaderBoardEntries(int leaderboardId, int isCurrent, int page);

    Observable<Response<LeaderboardStatsResponse>> getLeaderBoardStats();

    Observable<LeaderboardPoints> getLeaderboardPoints();

    Observable<String> getSignUpUrl(java.lang.String type, java.lang.String email);

    Observable<OAuthResponse> signOut();

    Observable<Boolean> registerDevice(DeviceBody userSettings);

    Observable<Boolean> sendMagicLink(String email);

    Observable<AuthAttempts> signInWithCredentials(String email, String password);

    Observable<Boolean> signInWithEncryptedToken(String token);

    Observable<Boolean> switchCompany(int id);

    Observable<Boolean> updateUserProfile(UserProfile userProfile);

    Observable<ErrorResponse> resetPassword(String email, String companyCode);

    Observable<AuthResponse> signUp(String email, String avatarUrl,
                                    String password,
                                    SignUpCheckBody signUpBody);

    Observable<AuthResponse> signUp(SignUpBody signUpBody);

    Observable<SocialNetworkResponse> getSocialNetworks();

    /**
     * shareNetwork must be one of the ShareNetwork constant values.
     */
    Observable<SocialNetworkLinkResponse> linkNetwork(@ShareNetwork int shareNetwork);

    /**
     * forceRefresh presumably bypasses any cached copy; Optional lets an absent config be emitted
     * as a value, since RxJava 2 forbids null items.
     */
    Flowable<Optional<ConfigInfo>> getConfigInfo(boolean forceRefresh);

    /**
     * Overload without forceRefresh; its refresh behaviour is up to the implementation.
     */
    Flowable<Optional<ConfigInfo>> getConfigInfo();

    Flowable<Optional<Integrations>> getIntegrations();

    Observable<Boolean> unlinkNetwork(@ShareNetwork int shareNetwork);

    Observable<String> getGoogleAuthUrl(int companyId);
}
