/*
 * Serves posts and related data (categories, groups, topics, feed, comments, reactions, shares,
 * scheduled shares and impressions) by combining REST calls through the API service with a local
 * database and an in-app cache. Most network methods copy the stored token into the shared client
 * data on subscription, unwrap the Retrofit response, and then either raise an error, return a
 * default, or wrap an error code into a result object. Successful results are often written back:
 * fetched pages go into the post table with local bookmark flags merged, and categories, groups,
 * topics and the feed go into the cache. Several write paths then refetch the post and broadcast
 * it on the event bus so other listeners see the change. When no network is detected, post lists
 * and bookmark pages are read from the database instead.
 */
package com.bravimex.bravimex.repository.posts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bravimex.bravimex.PBApplication;
import com.bravimex.bravimex.db.PBDatabase;
import com.bravimex.bravimex.repository.cache.BraviMexCache;
import com.bravimex.bravimex.repository.posts.source.BookmarksDataSource;
import com.bravimex.bravimex.repository.posts.source.PostsDataSource;
import com.bravimex.bravimex.sdk.client.PBApiService;
import com.bravimex.bravimex.sdk.client.PBClientData;
import com.bravimex.bravimex.sdk.client.PBRestClient;
import com.bravimex.bravimex.sdk.client.RetrofitErrorHandler;
import com.bravimex.bravimex.sdk.constants.PostStatusType;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.Article;
import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.sdk.models.Comment;
import com.bravimex.bravimex.sdk.models.CreateArticle;
import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PBUser;
import com.bravimex.bravimex.sdk.models.PostComposite;
import com.bravimex.bravimex.sdk.models.PostDeferred;
import com.bravimex.bravimex.sdk.models.PostFeaturedStats;
import com.bravimex.bravimex.sdk.models.PostImpression;
import com.bravimex.bravimex.sdk.models.PostMedia;
import com.bravimex.bravimex.sdk.models.PostQuery;
import com.bravimex.bravimex.sdk.models.PostShareIntent;
import com.bravimex.bravimex.sdk.models.PostShareLinkResponse;
import com.bravimex.bravimex.sdk.models.Reaction;
import com.bravimex.bravimex.sdk.models.Shares;
import com.bravimex.bravimex.sdk.models.Topic;
import com.bravimex.bravimex.sdk.models.TopicsOrder;
import com.bravimex.bravimex.sdk.models.User;
import com.bravimex.bravimex.sdk.models.UserGroup;
import com.bravimex.bravimex.sdk.models.body.CommentBody;
import com.bravimex.bravimex.sdk.models.body.ComplianceBody;
import com.bravimex.bravimex.sdk.models.body.DateBody;
import com.bravimex.bravimex.sdk.models.body.PostDeferBody;
import com.bravimex.bravimex.sdk.models.body.PostLinkBody;
import com.bravimex.bravimex.sdk.models.body.PostQueueBody;
import com.bravimex.bravimex.sdk.models.body.ShareIntentBody;
import com.bravimex.bravimex.sdk.models.body.ShareIntentVerifyBody;
import com.bravimex.bravimex.sdk.models.body.SharePostBody;
import com.bravimex.bravimex.sdk.models.body.TrackPostBody;
import com.bravimex.bravimex.sdk.models.body.TrackPostImpressionsBody;
import com.bravimex.bravimex.sdk.models.body.UrlBody;
import com.bravimex.bravimex.sdk.models.event.UpdatePostEvent;
import com.bravimex.bravimex.sdk.models.response.ComplianceResponse;
import com.bravimex.bravimex.sdk.models.response.ErrorResponse;
import com.bravimex.bravimex.sdk.models.response.FeedResponse;
import com.bravimex.bravimex.sdk.models.response.ManagerPostsResponse;
import com.bravimex.bravimex.sdk.models.response.PBPostListResponse;
import com.bravimex.bravimex.sdk.models.response.PostResponse;
import com.bravimex.bravimex.sdk.models.response.PostSnippetResponse;
import com.bravimex.bravimex.sdk.models.response.QueuePostResponse;
import com.bravimex.bravimex.sdk.models.response.SocialNetworkLinkResponse;
import com.bravimex.bravimex.sdk.models.response.SuggestedPostsResponse;
import com.bravimex.bravimex.sdk.models.response.TimelineResponse;
import com.bravimex.bravimex.sdk.models.response.TopicsResponse;
import com.bravimex.bravimex.sdk.rx.Optional;
import com.bravimex.bravimex.sdk.rx.RxBus;
import com.bravimex.bravimex.utils.PBHelper;
import com.bravimex.bravimex.utils.PBNetworkUtil;
import com.bravimex.bravimex.utils.sharedpreferences.PBPreferences;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * All fields are final and injected or built once, so fetched data lives only in the database, the
 * cache and the shared PBClientData token, not in this object.
 */
public class PBPostsRepositoryImpl implements PBPostsRepository {


    /**
     * Local store for posts, bookmarks, impressions and the signed-in user; it is the offline
     * source and the target of the write-backs below.
     */
    private final PBDatabase pbDatabase;
    /**
     * Page size sent to the post, filter, manager and suggestion endpoints; the shared timeline
     * uses 20 instead, and the paging configs repeat 50 as a literal.
     */
    private static final int RESULTS_PER_PAGE = 50;
    private final PBApiService pbApiService;
    private final PBPreferences pbPreferences;
    /**
     * Holds categories, groups, topics, topic sort order and the feed; the cached-first reads in
     * getCategories, getAllTopics and getFeed depend on it.
     */
    private final BraviMexCache pbCache;

    public PBPostsRepositoryImpl(PBDatabase pbDatabase, PBPreferences pbPreferences, BraviMexCache pbCache) {
        this.pbDatabase = pbDatabase;
        this.pbPreferences = pbPreferences;
        // The service is built once from the environment URL read at construction, so a later
        // change to that preference does not reach this instance.
        this.pbApiService = PBRestClient.createService(PBApiService.class, pbPreferences.getEnvironmentUrl());
        this.pbCache = pbCache;
    }

    /**
     * Evaluated when a method builds its stream, not when the stream is later subscribed, so the
     * online or offline branch stays fixed for that stream.
     */
    private boolean hasNetwork() {
           return PBNetworkUtil.isNetworkAvailable(PBApplication.getContext());
    }

    /**
     * Copies the saved token into the shared client data only when the client holds none, so an
     * existing token is never replaced; network methods run it from doOnSubscribe, at subscription
     * time.
     */
    private void checkExistingToken() {
        if (TextUtils.isEmpty(PBClientData.getInstance().getToken())) {
            String token = pbPreferences.getToken();
            PBClientData.getInstance().setToken(token);
        }
    }

    /**
     * Gives offline results the shape of a server page, with an empty featured list.
     */
    private static PBPostListResponse buildLocalResponse(List<PBPost> posts) {
        return buildLocalResponse(posts, Collections.<PBPost>emptyList());
    }

    /**
     * Builds a single page: page 1 of 1 with the count taken from the main list, so 12 stored
     * posts give numOfResults 12 and totalPages 1; featured posts are not counted.
     */
    private static PBPostListResponse buildLocalResponse(List<PBPost> posts, List<PBPost> featuredPosts) {
        PBPostListResponse localResponse = new PBPostListResponse();
        localResponse.setNumOfResults(posts.size());
        localResponse.setPageNum(1);
        localResponse.setTotalPages(1);
        localResponse.setPosts(posts);
        localResponse.setFeatured(featuredPosts);
        return localResponse;
    }

    @Override
    public Observable<List<Category>> getCategories() {
        return getCategories(true);
    }

    /**
     * With useCache, a non-empty cached list returns at once with no request. An empty cache falls
     * through to the network. A failed request emits an empty list and leaves the cache unchanged.
     */
    @Override
    public Observable<List<Category>> getCategories(boolean useCache) {

        if (useCache) {
            List<Category> categories = pbCache.getCategories();
            if (!categories.isEmpty()) {
                return Observable.just(categories);
            }
        }
        return pbApiService
                .getCategories()
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {
                    List<Category> categories = new ArrayList<>();
                    // Only a successful response with a body replaces the empty default and is
                    // cached; a failed request emits the empty list rather than failing the
                    // stream.
                    if (response.isSuccessful() && response.body() != null) {
                        categories = response.body().categories;
                        pbCache.cacheCategories(categories);
                    }
                    return Observable.just(categories);
                });
    }

    @Override
    public Observable<List<UserGroup>> getGroups() {


        return pbApiService
                .getGroups()
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {

                    // The cache is read before the response is checked, so a failed or bodyless
                    // reply falls back to whatever groups were cached; a success overwrites the
                    // cache.
                    List<UserGroup> cachedGroups = pbCache.getGroups();
                    if (response.isSuccessful() && response.body() != null) {
                        List<UserGroup> groups = response.body().getGroups();
                        pbCache.cacheGroups(groups);
                        return Observable.just(groups);
                    }
                    return Observable.just(cachedGroups);
                });
    }

    @Override
    public Observable<PBPostListResponse> fetchPostList(int pageNumber, String postCategory, String sortOption, String filterBy) {

        // Online, the page is fetched and cached as a side effect. Offline, pageNumber, category,
        // sort and filter are ignored, and all stored posts plus the stored featured posts come
        // back as one page.
        if (hasNetwork()) {
            return pbApiService
                    .getPosts(pageNumber, RESULTS_PER_PAGE, postCategory, sortOption, filterBy)
                    .doOnSubscribe(d -> checkExistingToken())
                    .flatMap((Response<PBPostListResponse> response) -> {
                        // Retrofit gives no body for non-2xx replies, so a failed call becomes a
                        // stream error instead of an empty page.
                        if (response.body() == null) {
                            return Observable.error(new RuntimeException(""));
                        } else {
                            return Observable.just(response.body());
                        }
                    })
                    .doOnNext(response -> {
                        // cachePosts runs on the thread delivering the response, before
                        // subscribers receive the page.
                        if (response != null) {
                            cachePosts(response);
                        }
                    });
        } else {
            // zip waits for both database reads and builds the response once from the pair.
            return Observable.zip(
                    pbDatabase.postDao().listAll().toObservable(),
                    pbDatabase.postDao().listFeatured().toObservable(),
                    (posts, featured) -> buildLocalResponse(posts, featured));
        }
    }

    /**
     * Stores a fetched page while keeping local bookmarks: a remote post that the server reports
     * as not bookmarked but that is in the local bookmark list is marked bookmarked, written with
     * the rest, and its bookmark is sent to the server again.
     */
    private void cachePosts(PBPostListResponse response) {
        List<PBPost> localPosts = pbDatabase.postDao().listAllBookmarks();

        List<PBPost> remotePosts = new ArrayList<>();
        List<Integer> savedPostIds = new ArrayList<>();
        if (response.getFeatured() != null) {
            remotePosts.addAll(response.getFeatured());
        }
        remotePosts.addAll(response.getPosts());
        for (PBPost post : remotePosts) {
            // Matching goes through List.contains and so PBPost.equals; posts the server already
            // marks as bookmarked are neither changed nor resent.
            if (!post.isBookmarked() && localPosts.contains(post)) {
                post.setBookmarked(true);
                savedPostIds.add(post.getId());
            }
        }
        // Featured posts are written in the same batch, ahead of the regular ones.
        pbDatabase.postDao().insertAll(remotePosts);
        if (savedPostIds.isEmpty()) {
            return;
        }
        // The re-bookmark calls run on their own subscription, apart from the caller's stream;
        // their replies are discarded and errors are only logged.
        CompositeDisposable safe = new CompositeDisposable();
        Disposable disposable = Observable
                .fromIterable(savedPostIds)
                .flatMap(pbApiService::bookmarkPost)
                .subscribe(response1 -> {
                }, Timber::e);
        safe.add(disposable);
    }

    @Override
    public Observable<PBPostListResponse> getFilteredPosts(int pageNumber, String postCategory, String searchKey) {
        // Online, the API result passes through with the sort fixed to latest. Offline, the key is
        // wrapped for a substring match, so "tax" becomes "%tax%", and every match returns as one
        // page; pageNumber and category are not used offline.
        if (hasNetwork()) {
            return pbApiService
                    .getFilteredPosts(pageNumber, RESULTS_PER_PAGE, postCategory, searchKey, "latest")
                    .doOnSubscribe(d -> checkExistingToken());
        } else {
            return pbDatabase.postDao().search("%" + searchKey + "%").toObservable()
                    .concatMap(posts -> Observable.just(buildLocalResponse(posts)));
        }
    }

    @Override
    public Observable<ManagerPostsResponse> getManagerPosts(int pageNumber, @PostStatusType String status) {
        Observable<Response<ManagerPostsResponse>> call;
        // The featured status has its own endpoint that takes no status argument; any other status
        // goes to the general endpoint. Unsuccessful or empty replies become an error.
        if ("featured".equals(status)) {
            call = pbApiService.getManagerFeaturedPosts(pageNumber, RESULTS_PER_PAGE);
        } else {
            call = pbApiService.getManagerPosts(pageNumber, RESULTS_PER_PAGE, status);
        }
        return call
                .flatMap(response -> response.isSuccessful() && response.body() != null ? Observable.just(response.body()) : Observable.error(new RuntimeException()));
    }

    @Override
    public Maybe<PBPost> findById(int id) {
        return pbDatabase.postDao().findById(id);
    }

    @Override
    public Observable<ManagerPost> findManagerById(int id) {

        // Unsuccessful or bodyless replies fail the stream with a RuntimeException.
        return pbApiService.getManagerPost(id).doOnSubscribe(d -> checkExistingToken()).flatMap(response -> {
            return response.isSuccessful() && response.body() != null ? Observable.just(response.body()) : Observable.error(new RuntimeException());
        });
    }

    @Override
    public Observable<Optional<PostResponse>> findRemotePostById(int id) {

        // HTTP failures do not fail the stream: a success stores the fresh post and sets it on the
        // result, and a failure leaves the post unset and records the error code. A success with
        // no body yields a result whose post is null.
        return pbApiService.getSinglePost(id).doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {
                    PostResponse postResponse = new PostResponse();
                    if (response.isSuccessful()) {
                        PBPost freshPost = response.body();
                        if (freshPost != null) {
                            pbDatabase.postDao().update(freshPost);
                        }
                        postResponse.setPost(freshPost);
                    } else {
                        postResponse.error = RetrofitErrorHandler.getErrorCode(response, pbPreferences.getEnvironmentUrl());
                    }
                    return Observable.just(new Optional<>(postResponse));
                });
    }

    /**
     * Refetches a post and, when the server returns one, broadcasts an UpdatePostEvent from the
     * main thread so listeners replace their copy; the refetch also updates the stored row, and
     * errors are only logged.
     */
    private void updatePostEveryWhere(int postId) {
        findRemotePostById(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(post -> {
                    if (post.isEmpty() || post.get() == null) {
                        return;
                    }
                    PBPost updatedPost = post.get().getPost();
                    if (updatedPost == null) {
                        return;
                    }
                    RxBus.getInstance().send(new UpdatePostEvent(updatedPost));
                }, Timber::e);
    }

    @Override
    public Maybe<List<PBPost>> listBookmarks() {
        return pbDatabase.postDao().listBookmarks();
    }


    @Override
    public Completable savePost(PBPost post) {

        // The local write is scheduled on the single scheduler when savePost is called, without
        // waiting for the returned Completable to be subscribed or to succeed; only the server
        // call and the refresh belong to the returned stream.
        Schedulers.single().scheduleDirect(() -> {
            // The passed object itself is flagged, so the caller's instance also shows the
            // bookmark.
            post.setBookmarked(true);
            pbDatabase.postDao().insertAll(post);
            pbDatabase.postDao().update(post);
        });
        // Once the bookmark request completes, the post is refetched and broadcast; ignoreElements
        // keeps only completion or error.
        return pbApiService
                .bookmarkPost(post.getId())
                .doOnComplete(() -> updatePostEveryWhere(post.getId()))
                .ignoreElements();
    }

    @Override
    public Completable unSavePost(PBPost post) {
        // Mirrors savePost: the flag is cleared and the row updated on the single scheduler right
        // away, while the server removal and the refresh happen only on subscription.
        Schedulers.single().scheduleDirect(() -> {
            post.setBookmarked(false);
            pbDatabase.postDao().update(post);
        });
        return pbApiService
                .removePostBookmark(post.getId())
                .doOnComplete(() -> updatePostEveryWhere(post.getId()))
                .ignoreElements();
    }

    @Override
    public Completable updatePost(PBPost post) {
        // Deferred until subscription; insertAll followed by update is the same pair used wherever
        // a post is written that may not be stored yet.
        return Completable.fromAction(() -> {
            pbDatabase.postDao().insertAll(post);
            pbDatabase.postDao().update(post);
        });
    }

    @Override
    public Observable<Optional<PostComposite>> singlePostDetail(PBPost post) {

        // On success, the fresh post takes the bookmark flag of the passed post and is written to
        // the database; the composite is emitted as soon as the response arrives, without waiting
        // for that write. A failure emits an Optional holding null.
        return pbApiService.getSinglePostData(post.getId())
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {
                    PostComposite postComposite = null;
                    if (response.isSuccessful()) {
                        postComposite = response.body();
                        if (postComposite != null && postComposite.getPost() != null) {
                            PBPost freshPost = postComposite.getPost();
                            freshPost.setBookmarked(post.isBookmarked());
                            List<User> users = freshPost.getReactions().getUsers();
                            // When the server says the user reacted but lists no reacting users,
                            // the stored signed-in user becomes the only reacting user before the
                            // post is saved; with no stored user, the fallback source only writes
                            // the post as received.
                            if (freshPost.getReactions().isReacted() && (users == null || users.isEmpty())) {
                                pbDatabase.userDao().findUser()
                                        .switchIfEmpty((MaybeSource<PBUser>) emitter -> pbDatabase.postDao().update(freshPost))
                                        .subscribe(pbUser -> {
                                            User me = new User();
                                            me.setId(pbUser.getId());
                                            me.setPictureImage(me.getPictureImage());
                                            me.setFullName(pbUser.getFullName());
                                            List<User> reactionsUsers = new ArrayList<>();
                                            reactionsUsers.add(me);
                                            freshPost.getReactions().setUsers(reactionsUsers);
                                            pbDatabase.postDao().update(freshPost);
                                        }, Timber::e);
                            } else {
                                pbDatabase.postDao().update(freshPost);
                            }
                        }
                    }
                    return Observable.just(new Optional<>(postComposite));
                });
    }

    @Override
    public Observable<Optional<Comment>> postComment(int postId, String comment) {

        // A failed request is not a stream error: it emits an Optional holding null, as does a
        // success with no body.
        return pbApiService
                .postComment(postId, new CommentBody(comment))
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {
                    Comment comment1 = null;
                    if (response.isSuccessful()) {
                        comment1 = response.body();
                    }
                    return Observable.just(new Optional<>(comment1));
                });
    }

    @Override
    public Observable<Optional<Comment>> editComment(int postId, int commentId, String comment) {
        // Same result shape as postComment: the edited comment on success, an Optional holding
        // null otherwise.
        return pbApiService
                .editComment(postId, commentId, new CommentBody(comment))
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {
                    Comment comment1 = null;
                    if (response.isSuccessful()) {
                        comment1 = response.body();
                    }
                    return Observable.just(new Optional<>(comment1));
                });
    }

    @Override
    public Observable<Boolean> deleteComment(int postId, int commentId) {
        // Emits the HTTP success flag, so a rejected delete arrives as false, not as an error.
        return pbApiService.deleteComment(postId, commentId)
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> Observable.just(response.isSuccessful()));
    }

    @Override
    public Observable<Optional<Reaction>> likePost(PBPost post) {
        return pbApiService
                .likePost(post.getId())
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {
                    Reaction reaction = null;
                    if (response.isSuccessful() && response.body() != null) {
                        reaction = response.body();
                        // The users list can be null; it is created before the returned reaction's
                        // user is appended to the caller's post object.
                        if (post.getReactions().getUsers() == null) {
                            post.getReactions().setUsers(new ArrayList<>());
                        }
                        post.getReactions().getUsers().add(reaction.getUser());

                        pbDatabase.postDao().insertAll(post);
                        pbDatabase.postDao().update(post);

                        // Runs after the local write, so listeners then receive the server copy of
                        // the post.
                        updatePostEveryWhere(post.getId());
                    }
                    return Observable.just(new Optional<>(reaction));

                });
    }

    @Override
    public Observable<Boolean> unLikePost(PBPost post) {
        return pbApiService
                .unLikePost(post.getId())
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {

                    if (response.isSuccessful()) {
                        // On success, the passed post is stored as given, with no reaction change
                        // made here, and then refreshed and broadcast; the local write is not
                        // awaited, and the stream emits the HTTP success flag.
                        updatePost(post).subscribe(() -> {
                        }, Timber::e);
                        updatePostEveryWhere(post.getId());
                    }
                    return Observable.just(response.isSuccessful());
                });
    }

    @Override
    public Completable submitPostClick(int postId, int trackingId) {
        // retry(3) resubscribes after an error, so a click is sent at most four times; the reply
        // is discarded.
        return pbApiService
                .trackPostClick(postId, new TrackPostBody(trackingId))
                .retry(3)
                .ignoreElements();
    }

    @Override
    public void submitPostImpressions(List<PostImpression> impressions) {
        // Sends the post ids of all impressions in one request, keeping order and duplicates. Each
        // impression is deleted from the database only after a successful reply, so unsent ones
        // stay stored. Up to four attempts are made, and the method returns at once.
        List<Integer> ids = new ArrayList<>();
        for (PostImpression impression : impressions) {
            ids.add(impression.getPostId());
        }
        pbApiService.trackPostImpressions(new TrackPostImpressionsBody(ids))
                .doOnSubscribe((disposable) -> checkExistingToken())
                .doOnNext((response) -> {
                    if (response.isSuccessful()) {
                        for (PostImpression impression : impressions) {
                            pbDatabase.postImpressionsDao().delete(impression);
                        }
                    }
                })
                .retry(3)
                .subscribe((response) -> {
                }, Timber::e); // fire and forget ...
    }

    @Override
    public Completable addImpression(int postId) {
        // The impression is built now, but the insert runs only when the Completable is
        // subscribed.
        PostImpression impression = new PostImpression(postId);
        return Completable.fromAction(() -> pbDatabase.postImpressionsDao().insert(impression));
    }

    @Override
    public Flowable<List<PostImpression>> listImpressions() {
        return pbDatabase.postImpressionsDao().listAll();
    }

    @Override
    public Completable postNotificationsSubscribe(int id) {

        // After the toggle, the post is refetched so its stored row reflects the new state; the
        // refetch runs whatever the toggle's reply was, and its result is dropped.
        return pbApiService
                .postNotificationsSubscribe(id)
                .flatMap(response -> findRemotePostById(id))
                .ignoreElements();
    }

    @Override
    public Completable postNotificationsUnSubscribe(int id) {

        // Same sequence as postNotificationsSubscribe, using the unsubscribe endpoint.
        return pbApiService
                .postNotificationsUnSubscribe(id)
                .flatMap(response -> findRemotePostById(id))
                .ignoreElements();

    }

    @Override
    public Observable<SuggestedPostsResponse> getSuggestedPosts(int pageNumber) {
        // Unsuccessful or empty replies fail with a RuntimeException carrying an empty message.
        return pbApiService.postSuggestion(pageNumber, RESULTS_PER_PAGE)
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> response.isSuccessful() && response.body() != null ? Observable.just(response.body()) : Observable.error(new RuntimeException("")));
    }

    @Override
    public Observable<ErrorResponse> deletePost(int postId, @PostStatusType String status) {

        Observable<Response<ErrorResponse>> call;
        // Suggested posts are removed through the suggestion endpoint; every other status uses the
        // general delete.
        if ("suggested".equals(status)) {
            call = pbApiService.postSuggestionDelete(postId);
        } else {
            call = pbApiService.postDelete(postId);
        }
        return call.doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> response.isSuccessful() && response.body() != null ? Observable.just(response.body()) : Observable.error(new RuntimeException("")));
    }

    @Override
    public Observable<List<String>> getSuggestedImages(String url) {
        return pbApiService
                .postGetSuggestedImages(new UrlBody(url))
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> {
                    List<String> images = new ArrayList<>();
                    if (response.isSuccessful() && response.body() != null) {
                        images = response.body().images;
                        // Duplicates are dropped in first-seen order, so [a, b, a, c] becomes [a,
                        // b, c]; the list taken from the body is cleared and refilled in place.
                        LinkedHashSet<String> set = new LinkedHashSet<>(images);
                        images.clear();
                        images.addAll(set);
                    }
                    return Observable.just(images);
                });

    }

    @Override
    public Observable<CreateArticle> getArticleContent(int contentId) {
        return pbApiService
                .getUrlContent(contentId)
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> response.isSuccessful() && response.body() != null ? Observable.just(response.body()) : Observable.error(new RuntimeException()));
    }

    @Override
    public Observable<CreateArticle> getArticleContent(String url) {
        return pbApiService
                .parseUrl(new UrlBody(url))
                .flatMap(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        // Two steps: the URL is parsed into a content id, then the content is
                        // fetched through the id overload, which also runs the token check.
                        return getArticleContent(response.body().contentId);
                    }
                    return Observable.error(new RuntimeException());
                });
    }

    @Override
    public Observable<ErrorResponse> editPost(ManagerPost post) {
        // A media value ending in the text "null" is treated as no media, as is no media at all.
        if (post.media != null && post.media.endsWith("null")) post.media = null;
        // serializeNulls writes null fields, such as a media value cleared above, into the JSON as
        // explicit nulls instead of leaving them out.
        Gson gson = new GsonBuilder().serializeNulls().create();

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(post.toMap()));

        Observable<Response<ErrorResponse>> call;
        // A post with no id is created; one with an id is edited.
        if (post.id == null) {
            call = pbApiService.postCreate(requestBody);
        } else {
            call = pbApiService.postEdit(post.id, requestBody);
        }
        return call.flatMap(response -> {
            if (response.isSuccessful() && response.body() != null) {
                return Observable.just(response.body());
            } else {
                // Failures are returned as an ErrorResponse holding the code rather than as a
                // stream error, so subscribers must inspect the value.
                int errorCode = RetrofitErrorHandler.getErrorCode(response, pbPreferences.getEnvironmentUrl());
                return Observable.just(new ErrorResponse(errorCode));
            }
        });
    }

    @Override
    public Observable<PostMedia> uploadImage(Uri uri) {
        // An empty path, an undecodable image and a failed upload each end in a RuntimeException
        // with an empty message.
        String finalPath = PBHelper.getPath(PBApplication.getContext(), uri);

        if (TextUtils.isEmpty(finalPath)) {
            return Observable.error(new RuntimeException(""));
        }
        File imageFile = new File(finalPath);

        // The file sent is either the original or a scaled copy, depending on its width.
        File resizedImage = resizeImage(imageFile);
        if (resizedImage == null) {
            return Observable.error(new RuntimeException(""));
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), resizedImage);
        // The image goes up as a multipart form part named media, under the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("media", resizedImage.getName(), requestBody);
        return pbApiService.uploadPostMedia(body)
                .flatMap(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        return Observable.just(response.body());
                    } else {
                        return Observable.error(new RuntimeException(""));
                    }
                });
    }

    @Override
    public Observable<PostFeaturedStats> getPostFeaturedStats() {

        return pbApiService.postFeaturedStats().doOnSubscribe(d -> checkExistingToken()).flatMap(response -> response.isSuccessful() && response.body() != null ? Observable.just(response.body()) : Observable.error(new RuntimeException()));

    }

    @Override
    public Observable<Article> getArticle(int articleId) {
        // Returned as the service gives it, without the token check or response unwrapping used
        // elsewhere.
        return pbApiService.getArticleObservable(articleId);
    }

    /**
     * Online, pages come from the API source; offline, from the stored posts on a single
     * background thread. Pages, the first load too, hold 50 items with placeholders.
     */
    @Override
    public LiveData<PagedList<PBPost>> getPostsLiveData(CompositeDisposable compositeDisposable) {

        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder()).setPageSize(50)
                        .setInitialLoadSizeHint(50)
                        .setEnablePlaceholders(true)
                        .build();

        LivePagedListBuilder livePagedListBuilder;
        // The source is fixed when this method runs, and the LiveData keeps it even if
        // connectivity changes later; the online factory gets a null query, unlike the overload
        // below.
        if(hasNetwork()){
            livePagedListBuilder = new LivePagedListBuilder<>(new PostsDataSource.Factory(compositeDisposable, pbDatabase.postDao(), pbApiService, pbCache, null), pagedListConfig);
        }else {
            // Each offline call creates a new single-thread executor for page loads.
            livePagedListBuilder = (new LivePagedListBuilder(pbDatabase.postDao()
                    .listAllPaged(), pagedListConfig))
                    .setFetchExecutor(Executors.newSingleThreadExecutor());
        }
        return livePagedListBuilder.build();
    }

    @Override
    public LiveData<PagedList<PBPost>> getPostsLiveData(CompositeDisposable compositeDisposable, PostQuery postQuery) {
        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder()).setPageSize(50)
                        .setInitialLoadSizeHint(50)
                        .setEnablePlaceholders(true)
                        .build();

        LivePagedListBuilder livePagedListBuilder;
        // Always uses the API-backed source with the given query, without a network check.
        livePagedListBuilder = new LivePagedListBuilder<>(new PostsDataSource.Factory(compositeDisposable, pbDatabase.postDao(), pbApiService, pbCache, postQuery), pagedListConfig);
        return livePagedListBuilder.build();
    }

    @Override
    public LiveData<PagedList<PBPost>> getBookmarksLiveData(CompositeDisposable compositeDisposable) {
        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder()).setPageSize(50)
                        .setInitialLoadSizeHint(50)
                        .setEnablePlaceholders(true)
                        .build();

        LivePagedListBuilder livePagedListBuilder;
        // Same choice as getPostsLiveData: BookmarksDataSource when online, stored bookmarks paged
        // from the database when offline.
        if(hasNetwork()){
            livePagedListBuilder = new LivePagedListBuilder<>(new BookmarksDataSource.Factory(compositeDisposable, pbDatabase.postDao(), pbApiService, pbCache), pagedListConfig);
        }else {
            livePagedListBuilder = (new LivePagedListBuilder(pbDatabase.postDao()
                    .listAllBookmarksPaged(), pagedListConfig))
                    .setFetchExecutor(Executors.newSingleThreadExecutor());
        }
        return livePagedListBuilder.build();
    }

    @Override
    public Observable<PostSnippetResponse> getSnippet(int id) {
        // Unsuccessful or empty replies fail with an error whose message names the post id.
        return pbApiService
                .getPostSnippet(id)
                .doOnSubscribe(d -> checkExistingToken())
                .flatMap(response -> response.isSuccessful() && response.body() != null ? Observable.just(response.body()) : Observable.error(new RuntimeException("Error fetching snippet for " + id)));
    }

    // Helpers
    private File resizeImage(File imageFile) {

        // decodeFile gives null for a missing or undecodable file; null is then returned.
        Bitmap b = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (b == null) {
            return null;
        }
        int width = b.getWidth();
        int height = b.getHeight();
        // Target width: images up to 600 pixels wide are returned unchanged, as the original file.
        int newWidth = 600;
        Context appContext = PBApplication.getContext();
        if (width > 600) {
            // keep the aspect ratio when scaling down to the target width
            int newHeight = height * newWidth / width;
            // For 1200x800, newHeight is 800*600/1200 = 400; integer division truncates, so
            // 1000x333 gives 199. Scaling is done without filtering.
            Bitmap out = Bitmap.createScaledBitmap(b, newWidth, newHeight, false);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Re-encoded in memory as JPEG at quality 70 before it is written out.
            out.compress(Bitmap.CompressFormat.JPEG, 70, bytes);

            // Every resize writes the same cache file name, so each call overwrites the previous
            // scaled image.
            File finalImageFile = new File(appContext.getCacheDir(), "suggest_image.jpg");
            try {
                finalImageFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(finalImageFile);
                fos.write(bytes.toByteArray());
                fos.close();
                // The scaled file replaces the original only after the write succeeds; on an
                // IOException the original file is returned.
                imageFile = finalImageFile;
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        return imageFile;
    }

    @Override
    public Observable<Optional<PostShareIntent>> getShareIntent(ShareIntentBody body) {
        return pbApiService
                .getShareIntent(body)
                .flatMap(response -> {
                    // Failures become a PostShareIntent built from the error code instead of a
                    // stream error; a success with no body emits an Optional holding null.
                    if (response.isSuccessful()) {
                        PostShareIntent intent = response.body();
                        return Observable.just(new Optional<>(intent));
                    } else {
                        PostShareIntent intent = new PostShareIntent(RetrofitErrorHandler.getErrorCode(response, pbPreferences.getEnvironmentUrl()));
                        return Observable.just(new Optional<>(intent));
                    }
                });
    }

    @Override
    public Completable verifyShareIntent(int networkId, int intentId) {
        // The network id travels in the body and the intent id as a separate argument; only
        // completion or error is kept.
        return pbApiService
                .verifyShareIntent(new ShareIntentVerifyBody(networkId), intentId)
                .ignoreElements();
    }

    @Override
    public Flowable<Optional<SocialNetworkLinkResponse>> sharePost(@ShareNetwork int network, int postId, SharePostBody body) {
        return pbApiService.sharePost(network, postId, body)
                .doOnSubscribe(s -> checkExistingToken())
                .doOnNext(response -> {
                    // On success, the stored post's share count is raised by one, for example from
                    // 4 to 5, and written back. A post missing from the database is ignored
                    // silently, and this separate subscription is not awaited by the emitted
                    // result.
                    if (response.isSuccessful()) {
                        findById(postId).subscribe(post -> {
                            Shares shares = post.getShares();
                            if (shares == null) {
                                shares = new Shares();
                            }
                            shares.setNumber(shares.getNumber() + 1);
                            post.setShares(shares);
                            pbDatabase.postDao().update(post);
                        }, e -> {
                        });
                    }
                })
                .flatMap(response -> {
                    SocialNetworkLinkResponse socialNetworkLinkResponse = response.body();
                    // A failed share still emits a result: the body, or a new response when there
                    // is none, with the error code attached.
                    if (!response.isSuccessful()) {
                        if (socialNetworkLinkResponse == null) {
                            socialNetworkLinkResponse = new SocialNetworkLinkResponse();
                        }
                        socialNetworkLinkResponse.error = RetrofitErrorHandler.getErrorCode(response, pbPreferences.getEnvironmentUrl());
                    }
                    return Flowable.just(new Optional<>(socialNetworkLinkResponse));
                });
    }

    @Override
    public Flowable<Optional<QueuePostResponse>> queuePost(PBPost post, PostQueueBody body) {
        return pbApiService.queuePost(body)
                .doOnSubscribe(s -> checkExistingToken())
                .doOnNext(response -> {
                    // Only a successful reply with a URL records the deferral on the passed post:
                    // a PostDeferred built from the reply's date, id, network and attempts is
                    // appended, creating the list when absent.
                    QueuePostResponse postResponse = response.body();
                    if (postResponse == null) {
                        return;
                    }
                    if (response.isSuccessful() && postResponse.url != null) {

                        if (post.getPostDeferred() == null) {
                            post.setPostDeferred(new ArrayList<>());
                        }
                        post.getPostDeferred().add(new PostDeferred(
                                postResponse.getDate(),
                                postResponse.getId(),
                                postResponse.getNetwork(),
                                postResponse.getAttempts()));
                        // Subscribed without handlers, so the store starts when this reply arrives
                        // and is not part of the returned stream.
                        updatePost(post).subscribe();
                    }
                })
                .flatMap(response -> {
                    // Successful replies pass through as they are; failures become a new response
                    // carrying the error code.
                    if (response.isSuccessful()) {
                        return Flowable.just(new Optional<>(response.body()));
                    }
                    QueuePostResponse postResponse = new QueuePostResponse();
                    postResponse.error = RetrofitErrorHandler.getErrorCode(response, pbPreferences.getEnvironmentUrl());
                    return Flowable.just(new Optional<>(postResponse));
                });
    }

    @Override
    public Observable<QueuePostResponse> deferPost(PostDeferBody postDeferBody) {
        return pbApiService.deferPost(postDeferBody)
                .doOnSubscribe(s -> checkExistingToken())
                .flatMap(this::handleQueueResponse);
    }

    /**
     * Shared by deferPost, editDeferred and deleteDeferred. A successful reply with a body is
     * marked success; a successful reply with no body gives a new response with success left
     * unset; a failure gives a new response with the error code.
     */
    private Observable<QueuePostResponse> handleQueueResponse(Response<QueuePostResponse> response) {
        QueuePostResponse deferredResponse;
        if (response.isSuccessful()) {
            deferredResponse = response.body();
            if (deferredResponse != null) {
                deferredResponse.success = true;
            } else {
                deferredResponse = new QueuePostResponse();
            }
        } else {
            deferredResponse = new QueuePostResponse();
            deferredResponse.error = RetrofitErrorHandler.getErrorCode(response, pbPreferences.getEnvironmentUrl());
        }
        return Observable.just(deferredResponse);
    }

    @Override
    public Observable<QueuePostResponse> editDeferred(int postDeferredId, DateBody dateBody) {
        return pbApiService.editDeferred(postDeferredId, dateBody)
                .doOnSubscribe(s -> checkExistingToken())
                .flatMap(this::handleQueueResponse);
    }

    @Override
    public Observable<QueuePostResponse> deleteDeferred(int postDeferredId) {
        return pbApiService.deleteDeferred(postDeferredId)
                .doOnSubscribe(s -> checkExistingToken())
                .flatMap(this::handleQueueResponse);
    }

    @Override
    public Observable<PostShareLinkResponse> getPostShareLink(int postId) {
        return pbApiService.getPostLink(new PostLinkBody(postId))
                .doOnSubscribe(s -> checkExistingToken())
                .flatMap(response -> {
                    // The success flag follows the HTTP status alone, so a successful reply with
                    // no body gets success set and an error code as well.
                    PostShareLinkResponse shareLinkResponse = new PostShareLinkResponse(response.isSuccessful());
                    if (response.isSuccessful() && response.body() != null) {
                        shareLinkResponse.url = response.body().url;
                    } else {
                        shareLinkResponse.error = RetrofitErrorHandler.getErrorCode(response, pbPreferences.getEnvironmentUrl());
                    }
                    return Observable.just(shareLinkResponse);
                });
    }

    @Override
    public Observable<ComplianceResponse> validateCompliance(@ShareNetwork int network, int id, String text) {
        return pbApiService.validateCompliance(new ComplianceBody(id, network, text))
                .doOnSubscribe(s -> checkExistingToken())
                .flatMap(complianceResponseResponse -> {
                    // The result always carries the requested network; on failure, compliance is
                    // left unset instead of raising an error.
                    ComplianceResponse complianceResponse = new ComplianceResponse(0, network);
                    if (complianceResponseResponse.isSuccessful()) {
                        complianceResponse.compliance = complianceResponseResponse.body();
                    }
                    return Observable.just(complianceResponse);
                });
    }

    @Override
    public Flowable<TimelineResponse> getTimelineShared(int pageNum) {
        // Requested 20 per page, not RESULTS_PER_PAGE; failures and empty bodies become an empty
        // TimelineResponse.
        return pbApiService.getTimelineShared(pageNum, 20)
                .doOnSubscribe(s -> checkExistingToken())
                .flatMap(timelineResponse -> {
                    TimelineResponse emptyResponse = new TimelineResponse();
                    return Flowable.just(timelineResponse.isSuccessful() && timelineResponse.body() != null ? timelineResponse.body() : emptyResponse);
                });
    }

    @Override
    public Flowable<TimelineResponse> getTimelineQueued() {
        // Not paged; failures give an empty TimelineResponse, as for the shared timeline.
        return pbApiService.getTimelineQueued()
                .doOnSubscribe(s -> checkExistingToken())
                .flatMap(timelineResponse -> {
                    TimelineResponse emptyResponse = new TimelineResponse();
                    return Flowable.just(timelineResponse.isSuccessful() && timelineResponse.body() != null ? timelineResponse.body() : emptyResponse);
                });
    }

    @Override
    public Observable<FeedResponse> getFeed(boolean useCache) {
        // The cached feed is read when this method runs. The request first refreshes the cached
        // topic sort order and then, whether or not that succeeded, fetches the feed; a good feed
        // is cached and emitted, otherwise the feed read at the start is emitted.
        FeedResponse feedResponse = pbCache.getFeed();
        Observable<FeedResponse> request = pbApiService.getTopicsOrder()
                .flatMap(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        pbCache.cacheSortOrder(response.body());
                    }
                    return pbApiService.getFeed().map(fresh -> {
                        FeedResponse newFeedResponse = feedResponse;
                        if (fresh.isSuccessful() && fresh.body() != null) {
                            pbCache.cacheFeed(fresh.body());
                            newFeedResponse = fresh.body();
                        }
                        return newFeedResponse;
                    });
                });
        // With useCache and a cached feed, merge emits the cached feed first and the fresh one
        // when it arrives, so subscribers can receive two values.
        if (useCache && feedResponse != null) {
            return Observable.merge(Observable.just(feedResponse), request);
        } else {
            return request;
        }
    }

    @Override
    public Observable<List<Topic>> getAllTopics(boolean useCache) {
        if (useCache) {
            List<Topic> topics = pbCache.getTopics();
            if (!topics.isEmpty()) {
                return Observable.just(topics);
            }
        }
        // Otherwise the topic order is refreshed in the cache, then the company topics are
        // fetched; a good reply is cached and its objects emitted, while a failure emits the
        // objects of an empty TopicsResponse and leaves the cache unchanged.
        return pbApiService.getTopicsOrder()
                .flatMap(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        pbCache.cacheSortOrder(response.body());
                    }
                    return pbApiService.getCompanyTopics().map(topicResponse -> {
                        if (topicResponse.isSuccessful() && topicResponse.body() != null) {
                            TopicsResponse topics = topicResponse.body();
                            pbCache.cacheTopics(topics.getObjects());
                            return topics;
                        }
                        return new TopicsResponse();
                    }).map(TopicsResponse::getObjects);
                });
    }

    @Override
    public Completable followUnFollowTopic(Topic topic) {
        // The cached topic with the same category id has its followed flag flipped at once, before
        // any request, and the list is cached again; only the first match changes, and a topic
        // absent from the cache changes nothing there.
        int categoryId = topic.getCategory().id;
        List<Topic> topics = pbCache.getTopics();
        for (Topic t : topics) {
            if (t.getCategory().id == categoryId) {
                t.setFollowed(!t.getFollowed());
                break;
            }
        }
        pbCache.cacheTopics(topics);
        Observable<Response<ErrorResponse>> call;
        // The passed topic's flag is read after the cache update: true sends an unfollow and false
        // a follow. If the passed object is the cached one, that flag has just been flipped.
        if (topic.getFollowed()) {
            call = pbApiService.unFollowTopic(categoryId);
        } else {
            call = pbApiService.followTopic(categoryId);
        }
        return call.ignoreElements();
    }

    @Override
    public Completable reOrderTopics(List<Integer> categoryIds) {
        // The server receives the category ids in the order given.
        return pbApiService.setTopicsOrder(new TopicsOrder(categoryIds)).ignoreElements();
    }

}
