/*
 * Declares the HTTP endpoints that Retrofit turns into a working client: each annotated method
 * becomes one request whose relative path is resolved against the base URL given to the Retrofit
 * builder, except the @Url methods, which take their address from the caller. The return types are
 * RxJava streams made by a call adapter. Methods wrapped in Response<T> hand back the status code,
 * headers and parsed body even for error statuses. Bare types such as Observable<Article> deliver
 * only the body and report non-2xx replies through onError. Methods share no state, and each
 * request is made when its stream is subscribed.
 */
package com.bravimex.bravimex.sdk.client;

import com.bravimex.bravimex.sdk.models.Article;
import com.bravimex.bravimex.sdk.models.ArticleUserProgress;
import com.bravimex.bravimex.sdk.models.Comment;
import com.bravimex.bravimex.sdk.models.CompanySettings;
import com.bravimex.bravimex.sdk.models.Compliance;
import com.bravimex.bravimex.sdk.models.CreateArticle;
import com.bravimex.bravimex.sdk.models.IncrementContentView;
import com.bravimex.bravimex.sdk.models.Integrations;
import com.bravimex.bravimex.sdk.models.LeaderboardPoints;
import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostComposite;
import com.bravimex.bravimex.sdk.models.PostFeaturedStats;
import com.bravimex.bravimex.sdk.models.PostMedia;
import com.bravimex.bravimex.sdk.models.PostShareIntent;
import com.bravimex.bravimex.sdk.models.PostShareLinkResponse;
import com.bravimex.bravimex.sdk.models.PostUnreads;
import com.bravimex.bravimex.sdk.models.Reaction;
import com.bravimex.bravimex.sdk.models.TopicsOrder;
import com.bravimex.bravimex.sdk.models.UserReaderSettings;
import com.bravimex.bravimex.sdk.models.UsersLeaderboard;
import com.bravimex.bravimex.sdk.models.body.CommentBody;
import com.bravimex.bravimex.sdk.models.body.ComplianceBody;
import com.bravimex.bravimex.sdk.models.body.DateBody;
import com.bravimex.bravimex.sdk.models.body.DeviceBody;
import com.bravimex.bravimex.sdk.models.body.EmailBody;
import com.bravimex.bravimex.sdk.models.body.PostBody;
import com.bravimex.bravimex.sdk.models.body.PostDeferBody;
import com.bravimex.bravimex.sdk.models.body.PostLinkBody;
import com.bravimex.bravimex.sdk.models.body.PostQueueBody;
import com.bravimex.bravimex.sdk.models.body.ShareIntentBody;
import com.bravimex.bravimex.sdk.models.body.ShareIntentVerifyBody;
import com.bravimex.bravimex.sdk.models.body.SharePostBody;
import com.bravimex.bravimex.sdk.models.body.SuggestPostBody;
import com.bravimex.bravimex.sdk.models.body.TrackPostBody;
import com.bravimex.bravimex.sdk.models.body.TrackPostImpressionsBody;
import com.bravimex.bravimex.sdk.models.body.UrlBody;
import com.bravimex.bravimex.sdk.models.config.ConfigInfo;
import com.bravimex.bravimex.sdk.models.response.CategoryListResponse;
import com.bravimex.bravimex.sdk.models.response.CompaniesResponse;
import com.bravimex.bravimex.sdk.models.response.ErrorResponse;
import com.bravimex.bravimex.sdk.models.response.FeedResponse;
import com.bravimex.bravimex.sdk.models.response.GroupsListResponse;
import com.bravimex.bravimex.sdk.models.response.ImageListResponse;
import com.bravimex.bravimex.sdk.models.response.LeaderboardResponse;
import com.bravimex.bravimex.sdk.models.response.LeaderboardStatsResponse;
import com.bravimex.bravimex.sdk.models.response.ManagerPostsResponse;
import com.bravimex.bravimex.sdk.models.response.MultipleLeaderboardResponse;
import com.bravimex.bravimex.sdk.models.response.NotificationListResponse;
import com.bravimex.bravimex.sdk.models.response.NotificationsBadgeResponse;
import com.bravimex.bravimex.sdk.models.response.PBPostListResponse;
import com.bravimex.bravimex.sdk.models.response.ParseUrlResponse;
import com.bravimex.bravimex.sdk.models.response.PostSnippetResponse;
import com.bravimex.bravimex.sdk.models.response.QueuePostResponse;
import com.bravimex.bravimex.sdk.models.response.SocialNetworkLinkResponse;
import com.bravimex.bravimex.sdk.models.response.SuggestedPostsResponse;
import com.bravimex.bravimex.sdk.models.response.TimelineResponse;
import com.bravimex.bravimex.sdk.models.response.TopicsResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * BraviMex API Service leverages Retrofit + RxJava to take full advantage of the late binding
 * allowed by defining and instantiating these services.
 */
public interface PBApiService {
    /*
        Config
         */
    @GET("v1/config/info")
    Flowable<retrofit2.Response<ConfigInfo>> getCompanyConfigInfo();

    @GET
    Observable<Response<CompanySettings>> searchSubDomain(@Url String url);

    /**
     * Issues the same request as searchSubDomain but emits only the parsed CompanySettings. A
     * non-2xx reply therefore arrives through onError rather than as a value, and callers must
     * handle it there.
     */
    @GET
    Observable<CompanySettings> searchSubDomainDirect(@Url String url);

    /**
     * The EmailBody is serialized by the configured converter as the request body.
     */
    @POST("v1/company/search")
    Observable<Response<CompaniesResponse>> searchUserCompany(@Body EmailBody emailBody);

    @POST("v1/user/settings/reader-mode")
    Observable<Void> updateUserReaderSettingsObservable(@Body UserReaderSettings userReaderSettings);

    /*
     * GROUP AND POST
     */

    @GET("v1/category")
    Observable<retrofit2.Response<CategoryListResponse>> getCategories();

    @GET("v2/group")
    Observable<retrofit2.Response<GroupsListResponse>> getGroups();

    /**
     * getUserTopics and getCompanyTopics differ only by path, so one TopicsResponse model parses
     * both replies.
     */
    @GET("v2/user/category")
    Observable<retrofit2.Response<TopicsResponse>> getUserTopics();

    @GET("v2/user/category/search")
    Observable<retrofit2.Response<TopicsResponse>> getCompanyTopics();

    /**
     * The int is substituted into the path, so followTopic(7) issues POST v2/user/category/7 with
     * no body. unFollowTopic(7) sends DELETE to the identical URL, so the HTTP verb alone
     * separates following from unfollowing.
     */
    @POST("v2/user/category/{category_id}")
    Observable<retrofit2.Response<ErrorResponse>> followTopic(@Path("category_id") int categoryId);

    @DELETE("v2/user/category/{category_id}")
    Observable<retrofit2.Response<ErrorResponse>> unFollowTopic(@Path("category_id") int categoryId);

    @GET("v1/post/unreads")
    Observable<retrofit2.Response<PostUnreads>> postUnreads();

    /**
     * Paging travels as query parameters, so postFeatured(2, 10) requests
     * v1/post/featured?page_num=2&results_per_page=10. Both are primitives and are therefore
     * always sent; they cannot be omitted.
     */
    @GET("v1/post/featured")
    Observable<retrofit2.Response<PBPostListResponse>> postFeatured(@Query("page_num") int page_num,
                                                                    @Query("results_per_page") int results_per_page);

    /**
     * Uses the same paging scheme as postFeatured, but the reply is parsed into
     * SuggestedPostsResponse.
     */
    @GET("v1/post/suggestion")
    Observable<retrofit2.Response<SuggestedPostsResponse>> postSuggestion(@Query("page_num") int page_num,
                                                                          @Query("results_per_page") int results_per_page);

    /**
     * Multipart overload of suggestPost. The text part takes its name, content, from the
     * annotation, while the file part is a MultipartBody.Part that carries its own name, because
     * Retrofit rejects a name on a Part-typed parameter. Java picks this overload or the JSON one
     * below purely by argument types.
     */
    @Multipart
    @POST("v1/post/suggestion/mobile")
    Observable<Response<ErrorResponse>> suggestPost(@Part("content") RequestBody content,
                                                    @Part MultipartBody.Part resource);

    /**
     * JSON overload that posts to v1/post/suggestion without the /mobile suffix. The same path
     * answers GET in postSuggestion, so only the verb separates creating a suggestion from listing
     * them.
     */
    @POST("v1/post/suggestion")
    Observable<Response<ErrorResponse>> suggestPost(@Body SuggestPostBody body);

    @DELETE("v1/post/suggestion/{id}")
    Observable<retrofit2.Response<ErrorResponse>> postSuggestionDelete(@Path("id") int id);

    @DELETE("v1/post/{id}")
    Observable<retrofit2.Response<ErrorResponse>> postDelete(@Path("id") int id);

    /**
     * The edit is sent with POST, unlike editDeferred, which uses PUT.
     */
    @POST("v1/post/edit-content")
    Observable<retrofit2.Response<ErrorResponse>> editPost(@Body PostBody postBody);

    /**
     * Uses the same path and body type as getListOfImages, so the two methods produce identical
     * requests.
     */
    @POST("v1/post/suggest-images")
    Observable<retrofit2.Response<ImageListResponse>> postGetSuggestedImages(@Body UrlBody postBody);

    /**
     * deep_link=true is fixed in the relative URL, so every deferral carries it, and the caller
     * supplies only the body.
     */
    @POST("v2/post/deferred?deep_link=true")
    Observable<Response<QueuePostResponse>> deferPost(@Body PostDeferBody postDefer);

    /**
     * Queue variant of deferPost on the nested /queue path. It returns a Flowable, which for one
     * HTTP reply emits a single item and then completes.
     */
    @POST("v2/post/deferred/queue?deep_link=true")
    Flowable<Response<QueuePostResponse>> queuePost(@Body PostQueueBody postQueue);

    //Edit a post deferred
    @PUT("v2/post/deferred/{postshare_deferred_id}")
    Observable<retrofit2.Response<QueuePostResponse>> editDeferred(@Path("postshare_deferred_id") int id, @Body DateBody date);

    /**
     * Deletion targets the v1 path, while the edit above targets v2 with a differently named
     * placeholder. Both put the int id straight into the URL.
     */
    @DELETE("v1/post/deferred/{deferred_id}")
    Observable<retrofit2.Response<QueuePostResponse>> deleteDeferred(@Path("deferred_id") int id);

    /**
     * Two path placeholders plus a body, so sharePost(3, 42, body) posts to
     * v2/share/3/42?deep_link=true. Placeholders are bound by their annotation names, not by
     * parameter order.
     */
    @POST("v2/share/{network_id}/{post_id}?deep_link=true")
    Flowable<retrofit2.Response<SocialNetworkLinkResponse>> sharePost(@Path("network_id") int networkId,
                                                                      @Path("post_id") int postId,
                                                                      @Body SharePostBody postBody);

    @POST("v2/share/intent")
    Observable<retrofit2.Response<PostShareIntent>> getShareIntent(@Body ShareIntentBody body);

    /**
     * The body is declared before the path id. Retrofit binds each parameter by its annotation, so
     * this order does not affect the URL, here v1/share/intent/{intentId}, while intent creation
     * above uses v2.
     */
    @POST("v1/share/intent/{intentId}")
    Observable<retrofit2.Response<ErrorResponse>> verifyShareIntent(@Body ShareIntentVerifyBody body,
                                                                    @Path("intentId") int intentId);

    @POST("v1/post/suggest-images")
    Observable<Response<ImageListResponse>> getListOfImages(@Body UrlBody body);

    @POST("v2/url-content/scrape")
    Observable<Response<ParseUrlResponse>> parseUrl(@Body UrlBody body);

    /**
     * Scraping posts a URL for parsing, whereas this call fetches stored content with GET using
     * only the post id.
     */
    @GET("v2/url-content/{post_id}")
    Observable<Response<CreateArticle>> getUrlContent(@Path("post_id") int postId);

    /**
     * Click tracking puts the post id in the path and the details in the body. The impressions
     * call below carries everything in its body and has no id in the URL.
     */
    @POST("v1/track/post/{post_id}/clicks")
    Observable<Response<ErrorResponse>> trackPostClick(@Path("post_id") int post_id, @Body TrackPostBody trackPostBody);

    @POST("v1/track/post/impressions")
    Observable<Response<ErrorResponse>> trackPostImpressions(@Body TrackPostImpressionsBody postBody);

    /**
     * The queued timeline takes no paging parameters, unlike the shared timeline below, which
     * requires page_num and results_per_page.
     */
    @GET("v1/post/timeline/queued")
    Flowable<Response<TimelineResponse>> getTimelineQueued();

    @GET("v1/post/timeline/shared")
    Flowable<retrofit2.Response<TimelineResponse>> getTimelineShared(@Query("page_num") int pageNum,
                                                                     @Query("results_per_page") int resultsPerPage);

    /**
     * Single-part upload. The Part supplies its own field name and content type, so the annotation
     * has no name.
     */
    @Multipart
    @POST("v1/post/media")
    Observable<Response<PostMedia>> uploadPostMedia(@Part MultipartBody.Part resource);

    /**
     * Dismissal is issued as a GET with the post id in the path and no body.
     */
    @GET("v1/post/dismiss/{post_id}")
    Observable<retrofit2.Response<ErrorResponse>> dismissPost(@Path("post_id") int post_id);

    @GET("v1/post/featured/stats")
    Observable<retrofit2.Response<PostFeaturedStats>> postFeaturedStats();

    @GET("v1/company/settings/integrations")
    Flowable<retrofit2.Response<Integrations>> getIntegrations();
    /*
     * LEADERBOARD
     */
    @GET("v1/leaderboard")
    Observable<retrofit2.Response<LeaderboardResponse>> getLeaderBoard(@Query("page_num") int page_num,
                                                                       @Query("results_per_page") int results_per_page);

    /**
     * fields=social_interactions_data is fixed in the URL, so every call asks for the same field
     * set and takes no arguments.
     */
    @GET("v1/analytics/leader-board?fields=social_interactions_data")
    Observable<retrofit2.Response<LeaderboardStatsResponse>> getLeaderBoardStats();

    /**
     * is_current is sent as an int, so getLeaderBoardEntries(5, 1, 2) requests
     * v2/leaderboard/5?is_current=1&page_num=2. There is no results_per_page here, so page size is
     * left to the server.
     */
    @GET("v2/leaderboard/{leaderboard_id}")
    Observable<retrofit2.Response<UsersLeaderboard>> getLeaderBoardEntries(@Path("leaderboard_id") int leaderboardId,
                                                                          @Query("is_current") int are_current_entries,
                                                                          @Query("page_num") int page_num);

    @GET("v1/leaderboard/points")
    Observable<Response<LeaderboardPoints>> getLeaderboardPoints();

    /**
     * The list of leaderboards lives under v2, while the paged getLeaderBoard call uses v1, and
     * the two return different models.
     */
    @GET("v2/leaderboard")
    Observable<Response<MultipleLeaderboardResponse>> getMultiplesLeaderBoards();

    /*
     * ARTICLES
     */

    @GET("v1/article/{article_id}")
    Observable<Article> getArticleObservable(@Path("article_id") int article_id);

    @POST("v1/article/{article_id}/progress")
    Observable<Void> updateArticleUserProgressObservable(@Path("article_id") int article_id,
                                                         @Body ArticleUserProgress articleUserProgress);

    @POST("v1/article/{article_id}/increment-content-view")
    Observable<Void> incrementContentViewObservable(@Path("article_id") int article_id,
                                                    @Body IncrementContentView incrementContentView);

    /*
     * SOCIAL
     */

    @GET("v2/post/feed")
    Observable<Response<FeedResponse>> getFeed();

    @GET("v2/post")
    Observable<Response<PBPostListResponse>> getPosts(@Query("page_num") int page_num,
                                                      @Query("results_per_page") int results_per_page,
                                                      @Query("categories") String categories,
                                                      @Query("sort_by") String sortBy,
                                                      @Query("filter_by") String filterBy);

    /**
     * Returns the bare PBPostListResponse, so HTTP errors surface through onError, unlike in
     * getPosts. It adds a free-text query parameter and has no filter_by.
     */
    @GET("v2/post")
    Observable<PBPostListResponse> getFilteredPosts(@Query("page_num") int page_num,
                                                    @Query("results_per_page") int results_per_page,
                                                    @Query("categories") String category_ids,
                                                    @Query("query") String query,
                                                    @Query("sort_by") String sort_by);

    /**
     * Takes no categories parameter, so the client cannot narrow these results by category.
     */
    @GET("v2/post")
    Observable<Response<PBPostListResponse>> getFeaturedPosts(@Query("page_num") int page_num,
                                                              @Query("results_per_page") int results_per_page,
                                                              @Query("sort_by") String sortBy,
                                                              @Query("filter_by") String filterBy);

    //get a single post info
    @GET("v2/post/{post_id}")
    Observable<retrofit2.Response<PBPost>> getSinglePost(@Path("post_id") int postId);

    /**
     * The placeholder is named id here but post_id elsewhere. Only the name inside the annotation
     * matters for substitution.
     */
    @GET("v2/post/{id}/snippet")
    Observable<Response<PostSnippetResponse>> getPostSnippet(@Path("id") int postId);

    /**
     * Adding and removing a bookmark share one URL. POST or DELETE selects the action, and neither
     * sends a body.
     */
    @POST("v2/post/{post_id}/bookmark")
    Observable<Response<ErrorResponse>> bookmarkPost(@Path("post_id") int postId);

    @DELETE("v2/post/{post_id}/bookmark")
    Observable<Response<ErrorResponse>> removePostBookmark(@Path("post_id") int postId);

    /**
     * Editing uses POST on the comment URL, and deleteComment below uses DELETE on the same URL,
     * so both need the post id and the comment id.
     */
    @POST("v2/post/{post_id}/comment/{comment_id}")
    Observable<Response<Comment>> editComment(@Path("post_id") int postId,
                                              @Path("comment_id") int commentId,
                                              @Body CommentBody commentBody);

    @DELETE("v2/post/{post_id}/comment/{comment_id}")
    Observable<Response<Comment>> deleteComment(@Path("post_id") int postId,
                                              @Path("comment_id") int commentId);

    /**
     * Creating a comment targets the collection path, with no comment id.
     */
    @POST("v2/post/{post_id}/comment")
    Observable<Response<Comment>> postComment(@Path("post_id") int postId,
                                              @Body CommentBody comment);

    @POST("v2/post/{post_id}/notification/subscribe")
    Observable<Response<ErrorResponse>> postNotificationsSubscribe(@Path("post_id") int postId);

    @POST("v2/post/{post_id}/notification/unsubscribe")
    Observable<Response<ErrorResponse>> postNotificationsUnSubscribe(@Path("post_id") int postId);

    /**
     * Reaction type 1 is fixed in the path, so likePost and unLikePost only ever add or remove
     * that one type. Adding returns a Reaction, while removing returns only an ErrorResponse.
     */
    @POST("v2/post/{post_id}/reaction/type/1")
    Observable<Response<Reaction>> likePost(@Path("post_id") int postId);

    @DELETE("v2/post/{post_id}/reaction/type/1")
    Observable<Response<ErrorResponse>> unLikePost(@Path("post_id") int postId);

    //get a single post's composite data
    @GET("v2/post/{post_id}/mobile-composite")
    Observable<retrofit2.Response<PostComposite>> getSinglePostData(@Path("post_id") int postId);

    /**
     * The featured flag is fixed in the URL, so getManagerFeaturedPosts always asks for
     * featured=true and getManagerPosts for featured=false. The page parameters are appended after
     * the flag.
     */
    @GET("v2/manager/post?featured=true")
    Observable<Response<ManagerPostsResponse>> getManagerFeaturedPosts(@Query("page_num") int page_num,
                                                                       @Query("results_per_page") int results_per_page);

    /**
     * A null status is left out of the query, which leaves only the featured flag and the paging
     * parameters.
     */
    @GET("v2/manager/post?featured=false")
    Observable<Response<ManagerPostsResponse>> getManagerPosts(@Query("page_num") int page_num,
                                                               @Query("results_per_page") int results_per_page,
                                                               @Query("status") String status);

    @POST("v2/manager/post")
    Observable<retrofit2.Response<ErrorResponse>> postCreate(
            @Body RequestBody resource);

    /**
     * Uses the same raw-body approach as postCreate, with the post id added to the path.
     */
    @POST("v2/manager/post/{post_id}")
    Observable<retrofit2.Response<ErrorResponse>> postEdit(
            @Path("post_id") int postId,
            @Body RequestBody resource);

    @GET("v2/manager/post/{post_id}")
    Observable<retrofit2.Response<ManagerPost>> getManagerPost(@Path("post_id") int postId);

    @POST("v2/share/copy-link")
    Observable<retrofit2.Response<PostShareLinkResponse>> getPostLink(@Body PostLinkBody body);

    /*
     * NOTIFICATIONS
     */
    @POST("v2/notifications/devices")
    Observable<retrofit2.Response<ErrorResponse>> registerDevice(@Body DeviceBody deviceBody);

    /**
     * The badge is read with GET and cleared with DELETE on the same URL, taking no arguments
     * either way.
     */
    @GET("v2/notifications/badge")
    Observable<Response<NotificationsBadgeResponse>> getNotificationsBadge();

    @DELETE("v2/notifications/badge")
    Observable<Response<ErrorResponse>> deleteNotificationsBadge();

    @GET("v2/notifications")
    Observable<Response<NotificationListResponse>> getNotifications(@Query("page_num") int page_num,
                                                                    @Query("results_per_page") int results_per_page);

    /**
     * Marking one notification puts its id in the path. markAllNotificationsAsRead posts to the
     * parent path with no id.
     */
    @POST("v2/notifications/read/{notification_id}")
    Observable<Response<ErrorResponse>> markNotificationAsRead(@Path("notification_id") int notification_id);

    @POST("v2/notifications/read")
    Observable<Response<ErrorResponse>> markAllNotificationsAsRead();

    /*
     * HOME AND TOPICS ORDER
     */
    @GET("v2/user/category/sort-order")
    Observable<retrofit2.Response<TopicsOrder>> getTopicsOrder();

    /**
     * The body uses the same TopicsOrder model that getTopicsOrder returns, so a fetched order can
     * be reordered and sent back.
     */
    @POST("v2/user/category/sort-order")
    Observable<retrofit2.Response<ErrorResponse>> setTopicsOrder(@Body TopicsOrder topicsOrder);

    /*
     * Compliance
     */
    @POST("v2/compliance/validate")
    Observable<retrofit2.Response<Compliance>> validateCompliance(@Body ComplianceBody complianceBody);

}
