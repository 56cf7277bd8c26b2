/*
 * Declares the post operations as RxJava streams and LiveData paged lists: fetching, filtering and
 * looking up posts and feeds, bookmarks, manager and deferred posts, comments and likes, share
 * intents, links and compliance checks, topics and categories, impressions and timelines. Results
 * come back as Observable, Flowable, Maybe or Completable, while the paged-list methods take a
 * CompositeDisposable from the caller.
 */
package com.bravimex.bravimex.repository.posts;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.bravimex.bravimex.sdk.constants.PostStatusType;
import com.bravimex.bravimex.sdk.constants.ShareNetwork;
import com.bravimex.bravimex.sdk.models.Article;
import com.bravimex.bravimex.sdk.models.Category;
import com.bravimex.bravimex.sdk.models.Comment;
import com.bravimex.bravimex.sdk.models.CreateArticle;
import com.bravimex.bravimex.sdk.models.ManagerPost;
import com.bravimex.bravimex.sdk.models.PBPost;
import com.bravimex.bravimex.sdk.models.PostComposite;
import com.bravimex.bravimex.sdk.models.PostFeaturedStats;
import com.bravimex.bravimex.sdk.models.PostImpression;
import com.bravimex.bravimex.sdk.models.PostMedia;
import com.bravimex.bravimex.sdk.models.PostQuery;
import com.bravimex.bravimex.sdk.models.PostShareIntent;
import com.bravimex.bravimex.sdk.models.PostShareLinkResponse;
import com.bravimex.bravimex.sdk.models.Reaction;
import com.bravimex.bravimex.sdk.models.Topic;
import com.bravimex.bravimex.sdk.models.UserGroup;
import com.bravimex.bravimex.sdk.models.body.DateBody;
import com.bravimex.bravimex.sdk.models.body.PostDeferBody;
import com.bravimex.bravimex.sdk.models.body.PostQueueBody;
import com.bravimex.bravimex.sdk.models.body.ShareIntentBody;
import com.bravimex.bravimex.sdk.models.body.SharePostBody;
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
import com.bravimex.bravimex.sdk.rx.Optional;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public interface PBPostsRepository {

  // FETCH REMOTE POSTS
  Observable<PBPostListResponse> getFilteredPosts(int pageNumber, String postCategory, String searchKey);
  /**
   * postCategory, sortOption and filterBy are passed as strings, so an unknown value shows up only
   * at the server.
   */
  Observable<PBPostListResponse> fetchPostList(int pageNumber, String postCategory, String sortOption, String filterBy);
  /**
   * The Optional lets the stream carry an absent post as an ordinary value rather than as an
   * error.
   */
  Observable<Optional<PostResponse>> findRemotePostById(int postId);

  LiveData<PagedList<PBPost>> getPostsLiveData(CompositeDisposable compositeDisposable);
  /**
   * The caller's CompositeDisposable is passed in, so work started while pages load can be
   * disposed together with the caller's own subscriptions; this overload also takes a PostQuery
   * describing which posts to load.
   */
  LiveData<PagedList<PBPost>> getPostsLiveData(CompositeDisposable compositeDisposable, PostQuery postQuery);

  LiveData<PagedList<PBPost>> getBookmarksLiveData(CompositeDisposable compositeDisposable);

  /**
   * When useCache is true and a feed is cached, the cached feed is emitted first and then the
   * fresh one; otherwise only the fresh feed is emitted.
   */
  Observable<FeedResponse> getFeed(boolean useCache);
  /**
   * A Maybe can complete without emitting, so callers of listBookmarks and findById must handle an
   * empty completion as well as success and error.
   */
  Maybe<List<PBPost>> listBookmarks();
  Maybe<PBPost> findById(int id);

  Observable<ManagerPostsResponse> getManagerPosts(int pageNumber, String status);
  Observable<Boolean> deleteComment(int postId, int commentId);
  Observable<ErrorResponse> deletePost(int id, @PostStatusType String status);
  Observable<QueuePostResponse> deleteDeferred(int postId);
  Observable<ErrorResponse> editPost(ManagerPost postBody);
  Observable<QueuePostResponse> editDeferred(int id, DateBody dateBody);
  Observable<Optional<Comment>> editComment(int postId, int commentId, String content);
  Observable<ManagerPost> findManagerById(int managerPostId);
  /**
   * deferPost, editDeferred and deleteDeferred together manage deferred posts, and each answers
   * with a QueuePostResponse.
   */
  Observable<QueuePostResponse> deferPost(PostDeferBody postDeferBody);
  Completable updatePost(PBPost post);
  Observable<Optional<PostShareIntent>> getShareIntent(ShareIntentBody body);
  Completable verifyShareIntent(@ShareNetwork int network, int intentId);
  Observable<PostShareLinkResponse> getPostShareLink(int postId);
  Observable<PostSnippetResponse> getSnippet(int postId);
  Observable<SuggestedPostsResponse> getSuggestedPosts(int pageNumber);
  Observable<List<String>> getSuggestedImages(String url);
  /**
   * Liking yields the created Reaction wrapped in Optional, while unLikePost yields only a
   * Boolean, so callers handle the two results differently.
   */
  Observable<Optional<Reaction>> likePost(PBPost post);
  Observable<Optional<Comment>> postComment(int postId, String content);
  Observable<Boolean> unLikePost(PBPost post);
  /**
   * Removal is a Completable, while savePost further down is its counterpart for adding.
   */
  Completable unSavePost(PBPost pbPost);
  Observable<CreateArticle> getArticleContent(int articleId);
  Observable<CreateArticle> getArticleContent(String articleUrlPath);
  Observable<Article> getArticle(int articleId);
  /**
   * When useCache is true, a non-empty cached topic list is returned without a request;
   * otherwise the topics are fetched.
   */
  Observable<List<Topic>> getAllTopics(boolean useCache);
  Completable followUnFollowTopic(Topic topic);
  Completable reOrderTopics(List<Integer> orderedTopicIds);
  /**
   * Overloaded by getCategories() further down; only this form takes a useCache flag.
   */
  Observable<List<Category>> getCategories(boolean useCache);
  Observable<PostFeaturedStats> getPostFeaturedStats();
  /**
   * Uploads the image at the given Uri and emits the resulting PostMedia for use in a post.
   */
  Observable<PostMedia> uploadImage(Uri imageUri);
  Completable submitPostClick(int postId, int clickType);

  /**
   * Subscribing and unsubscribing to a post's notifications are separate calls keyed only by post
   * id, each reporting just completion or error.
   */
  Completable postNotificationsSubscribe(int postId);
  Completable postNotificationsUnSubscribe(int postId);
  Observable<Optional<PostComposite>> singlePostDetail(PBPost post);

  /**
   * pageNum selects the page of shared timeline entries, starting at 1.
   */
  Flowable<TimelineResponse> getTimelineShared(int pageNum);
  /**
   * Unlike getTimelineShared, the queued timeline takes no page number.
   */
  Flowable<TimelineResponse> getTimelineQueued();
  Observable<List<UserGroup>> getGroups();

  Completable addImpression(int id);

  Completable savePost(PBPost post);

  /**
   * Checks a post's message against one network's compliance rules before it is shared.
   */
  Observable<ComplianceResponse> validateCompliance(@ShareNetwork int network, int postId,
                                                    String message);
  /**
   * The only method here that returns void, so the caller gets no stream and cannot observe
   * whether the submission completed or failed.
   */
  void submitPostImpressions(List<PostImpression> postImpressions);
  /**
   * Emits the stored impressions as lists on a Flowable.
   */
  Flowable<List<PostImpression>> listImpressions();
  Observable<List<Category>> getCategories();
  Flowable<Optional<QueuePostResponse>> queuePost(PBPost post, PostQueueBody postQueueBody);
  Flowable<Optional<SocialNetworkLinkResponse>> sharePost(int network, int postId, SharePostBody sharePostBody);
}
