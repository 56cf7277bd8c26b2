/*
 * Declares the sign-in, sign-up, password, profile and social-link endpoints as Retrofit methods,
 * each of which becomes one request when its stream is subscribed. Where a method declares it, the
 * X-AUTH-COMPANY-ID header selects the company. Several methods share v1/auth/sign-in and differ
 * only in stream type, header and body. The @Url methods take their whole address from the caller.
 * No method depends on another, so any call order is left to callers.
 */
package com.bravimex.bravimex.sdk.client;

import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.sdk.models.InviteDetail;
import com.bravimex.bravimex.sdk.models.body.ChangePasswordBody;
import com.bravimex.bravimex.sdk.models.body.CredentialsBody;
import com.bravimex.bravimex.sdk.models.body.EncryptedTokenBody;
import com.bravimex.bravimex.sdk.models.body.MagicLinkBody;
import com.bravimex.bravimex.sdk.models.body.PasswordResetBody;
import com.bravimex.bravimex.sdk.models.body.SignUpBody;
import com.bravimex.bravimex.sdk.models.body.SignUpCheckBody;
import com.bravimex.bravimex.sdk.models.body.UpdateUserBody;
import com.bravimex.bravimex.sdk.models.response.AuthResponse;
import com.bravimex.bravimex.sdk.models.response.ChangePasswordResponse;
import com.bravimex.bravimex.sdk.models.response.DecryptedTokenResponse;
import com.bravimex.bravimex.sdk.models.response.ErrorResponse;
import com.bravimex.bravimex.sdk.models.response.InviteResponse;
import com.bravimex.bravimex.sdk.models.response.OAuthResponse;
import com.bravimex.bravimex.sdk.models.response.SocialNetworkLinkResponse;
import com.bravimex.bravimex.sdk.models.response.SocialNetworkResponse;
import com.bravimex.bravimex.sdk.models.response.UserProfile;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * BraviMex Auth Service leverages Retrofit + RxJava to take full advantage of the late binding
 * allowed by defining and instantiating these services.
 */
public interface PBAuthService {

    /**
     * Every sign-in variant posts to this path, and only signInWithLoginCredentials adds a body.
     * The int is written into the header as text, so signIn(12) sends X-AUTH-COMPANY-ID: 12, and
     * as a primitive it is never omitted.
     */
    @POST("v1/auth/sign-in")
    Observable<retrofit2.Response<AuthResponse>> signIn(@Header("X-AUTH-COMPANY-ID") int companyId);

    /**
     * Makes the same request as signIn(int) but returns it as a Flowable.
     */
    @POST("v1/auth/sign-in")
    Flowable<retrofit2.Response<AuthResponse>> refreshUser(@Header("X-AUTH-COMPANY-ID") int companyId);

    /**
     * Overload without the header, so no company id is sent at all.
     */
    @POST("v1/auth/sign-in")
    Flowable<retrofit2.Response<AuthResponse>> refreshUser();

    /*
     * FOR WITHOUT HEADER COMPANY ID REQUIRED
     */
    @POST("v1/auth/sign-in")
    Observable<Response<AuthResponse>> signIn();

    /**
     * The only sign-in variant with a body, which carries the credentials alongside the company
     * header.
     */
    @POST("v1/auth/sign-in")
    Observable<retrofit2.Response<AuthResponse>> signInWithLoginCredentials(@Header("X-AUTH-COMPANY-ID") int companyId,
                                                                            @Body CredentialsBody credentials);

    /**
     * Issues exactly the request that signIn(int) does.
     */
    @POST("v1/auth/sign-in")
    Observable<retrofit2.Response<AuthResponse>> switchCompany(@Header("X-AUTH-COMPANY-ID") int companyId);

    @GET("v1/auth/sign-out?deep_link=true")
    Observable<retrofit2.Response<OAuthResponse>> signOut();

    /*
     * PERSONAL SETTINGS v1/user
     */
    @POST("v1/user/password")
    Observable<Response<ChangePasswordResponse>> changePassword(@Body ChangePasswordBody body);

    /*
     * Sign up/in Response
     */
    @POST("v1/auth/sign-up")
    Observable<Response<ErrorResponse>> signUpUser(@Body SignUpBody signUpBody);


    /**
     * mobile and deep_link are fixed in the URL and cid is appended after them, so
     * getGoogleOAuthUrl(4) requests v1/auth/google/sign-in?mobile=true&deep_link=true&cid=4.
     */
    @GET("v1/auth/google/sign-in?mobile=true&deep_link=true")
    Observable<retrofit2.Response<OAuthResponse>> getGoogleOAuthUrl(@Query("cid") int cid);

    /**
     * type fills the path segment as given, and a null code is left out of the query.
     */
    @GET("v1/auth/{type}/sign-up?mobile=true&deep_link=true")
    Observable<retrofit2.Response<OAuthResponse>> getSignUpOAuth(@Path("type") String type,
                                                                 @Query("code") String code);

    @POST("v1/auth/sso/decrypt-token")
    Observable<retrofit2.Response<DecryptedTokenResponse>> getDecryptedToken(@Body EncryptedTokenBody body);

    /*
     * PASSWORDLESS LOGIN
     */
    @POST("v1/auth/email/magic-link")
    Observable<retrofit2.Response<ErrorResponse>> sendMagicLink(@Body MagicLinkBody magicLinkBody);


    /**
     * Same declaration as searchSubDomain in PBApiService, so either service can issue the
     * request.
     */
    @GET
    Observable<Response<CompanySettings>> searchSubDomain(@Url String url);

    /**
     * Both the address and the body come from the caller, so this call has no fixed path.
     */
    @POST
    Observable<Response<ErrorResponse>> resetPassword(@Url String url, @Body PasswordResetBody passwordResetBody);

    @POST("v1/user/{user_id}")
    Observable<Response<ErrorResponse>> updateUser(@Path("user_id") int userId, @Body UpdateUserBody userBody);

    /**
     * The image part carries its own field name, so the annotation has none.
     */
    @Multipart
        @POST("v1/user/{user_id}/picture")
    Observable<Response<ErrorResponse>> updateProfilePicture(@Path("user_id") int user_id, @Part MultipartBody.Part image_data);

    @DELETE("v1/user/{user_id}/picture")
    Observable<Response<ErrorResponse>> deleteProfilePicture(@Path("user_id") int user_id);

    /*
     * SOCIAL NETWORKS v1/social
     */
    @GET("v1/social/networks")
    Observable<retrofit2.Response<SocialNetworkResponse>> getSocialNetworks();

    /**
     * The link calls carry deep_link=true and the unlink calls do not. All of them are
     * argument-free GETs.
     */
    @GET("v1/social/link-facebook?deep_link=true")
    Observable<retrofit2.Response<SocialNetworkLinkResponse>> linkFacebook();

    @GET("v1/social/unlink-facebook")
    Observable<retrofit2.Response<ErrorResponse>> unlinkFacebook();

    @GET("v1/social/link-linkedin?deep_link=true")
    Observable<retrofit2.Response<SocialNetworkLinkResponse>> linkLinkedIn();

    @GET("v1/social/unlink-linkedin")
    Observable<retrofit2.Response<ErrorResponse>> unlinkLinkedIn();

    @GET("v1/social/link-twitter?deep_link=true")
    Observable<retrofit2.Response<SocialNetworkLinkResponse>> linkTwitter();

    @GET("v1/social/unlink-twitter")
    Observable<retrofit2.Response<ErrorResponse>> unlinkTwitter();

    @GET
    Observable<Response<InviteResponse>> checkInvite(@Url String url);

    @GET
    Observable<Response<InviteDetail>> getInvite(@Url String url);

    @POST
    Observable<Response<ErrorResponse>> signUpUser(@Url String url, @Body SignUpCheckBody signUpBody);

    @GET("v1/user/team/{user_id}")
    Observable<retrofit2.Response<UserProfile>> getUserProfile(@Path("user_id") int userId);

    /**
     * Sends back the same UserProfile model that getUserProfile returns, to the same path, using
     * POST.
     */
    @POST("v1/user/team/{user_id}")
    Observable<retrofit2.Response<ErrorResponse>> updateUserProfile(@Path("user_id") int userId, @Body UserProfile userProfile);

}
