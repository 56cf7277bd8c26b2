/*
 * Models one post as Gson reads it from JSON, holding its text, sharing flags, feature and
 * bookmark state, and nested reaction, comment and share objects. Most members are plain accessors
 * that store and return fields unchanged. isShareEnabled and userShared compute their answers from
 * the boolean flags. Post identity rests on id alone: equals and hashCode both use it, so sets and
 * maps keyed by posts see two objects with the same id as one post.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class PBPost implements Serializable {

    /**
     * Table and column names kept as string constants. Nothing in this class reads them, so
     * changing a value affects only code that refers to these constants.
     */
    public static final String TABLE_NAME = "posts";

    public static final String COLUMN_ID = "postId";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_POST_DEFERRED = "postDeferred";
    public static final String COLUMN_BOOKMARK = "bookmarked";
    public static final String COLUMN_FEATURED = "featured";

    /**
     * The only field used by equals and hashCode.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("categories")
    private List<Integer> categories;
    private String category;
    private int type;
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    /**
     * Together with the three network flags below, editable decides the result of isShareEnabled.
     */
    @SerializedName("editable")
    private boolean editable;
    @SerializedName("facebook")
    private boolean facebook;
    @SerializedName("linkedin")
    private boolean linkedin;
    @SerializedName("twitter")
    private boolean twitter;

    /**
     * These three flags feed userShared. They are separate from the facebook, linkedin and twitter
     * flags above, which feed isShareEnabled.
     */
    @SerializedName("facebook_shares")
    private boolean faceBookShares;
    @SerializedName("linkedin_shares")
    private boolean linkedInShares;
    @SerializedName("twitter_shares")
    private boolean twitterShares;

    @SerializedName("media")
    private String media;
    @SerializedName("is_featured")
    private boolean featured;
    @SerializedName("is_subscribed")
    private boolean isSubscribed;

    @SerializedName("created_by")
    private User creator;
    private String created;

    @SerializedName("media_images")
    private MediaImage mediaImage;
    @SerializedName("additional_content")
    private String additionalContent;
    @SerializedName("properties")
    private PostProperties properties;

    @SerializedName("is_reader_enabled")
    private boolean readerEnabled;
    @SerializedName("is_comments_enabled")
    private boolean commentsEnabled;
    @SerializedName("is_reactions_enabled")
    private boolean reactionsEnabled;

    @SerializedName("attachment")
    private PostAttachment postAttachment;
    @SerializedName("is_bookmarked")
    private boolean bookmarked;

    /**
     * A list of PostDeferred entries. Each entry's equality depends only on its id and network,
     * which affects calls such as contains or remove on this list.
     */
    @SerializedName("post_deferred")
    private List<PostDeferred> postDeferred;

    @SerializedName("reactions")
    private Reactions reactions;
    @SerializedName("comments")
    private Comments comments;
    @SerializedName("shares")
    private Shares shares;
    @SerializedName("articles")
    private List<Integer> articles;
    @SerializedName("groups")
    private List<PostGroup> groups;
    /**
     * Public and unannotated, so Gson matches it to a "categoryNames" key. Its default is an
     * immutable empty list, so calling add on it throws UnsupportedOperationException. Assign a
     * new list instead.
     */
    public List<String> categoryNames = Collections.emptyList();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public boolean isLinkedin() {
        return linkedin;
    }

    public void setLinkedin(boolean linkedin) {
        this.linkedin = linkedin;
    }

    public boolean isTwitter() {
        return twitter;
    }

    public void setTwitter(boolean twitter) {
        this.twitter = twitter;
    }

    public boolean getFaceBookShares() {
        return faceBookShares;
    }

    public void setFaceBookShares(boolean faceBookShares) {
        this.faceBookShares = faceBookShares;
    }

    public boolean getLinkedInShares() {
        return linkedInShares;
    }

    public void setLinkedInShares(boolean linkedInShares) {
        this.linkedInShares = linkedInShares;
    }

    public boolean getTwitterShares() {
        return twitterShares;
    }

    public void setTwitterShares(boolean twitterShares) {
        this.twitterShares = twitterShares;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public MediaImage getMediaImage() {
        return mediaImage;
    }

    public void setMediaImage(MediaImage mediaImage) {
        this.mediaImage = mediaImage;
    }

    public PostProperties getProperties() {
        return properties;
    }

    public void setProperties(PostProperties properties) {
        this.properties = properties;
    }

    public boolean isReaderEnabled() {
        return readerEnabled;
    }

    public void setReaderEnabled(boolean readerEnabled) {
        this.readerEnabled = readerEnabled;
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    public void setCommentsEnabled(boolean commentsEnabled) {
        this.commentsEnabled = commentsEnabled;
    }

    public boolean isReactionsEnabled() {
        return reactionsEnabled;
    }

    public void setReactionsEnabled(boolean reactionsEnabled) {
        this.reactionsEnabled = reactionsEnabled;
    }

    public PostAttachment getPostAttachment() {
        return postAttachment;
    }

    public void setPostAttachment(PostAttachment postAttachment) {
        this.postAttachment = postAttachment;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public List<PostDeferred> getPostDeferred() {
        return postDeferred;
    }

    public void setPostDeferred(List<PostDeferred> postDeferred) {
        this.postDeferred = postDeferred;
    }

    public Reactions getReactions() {
        return reactions;
    }

    public void setReactions(Reactions reactions) {
        this.reactions = reactions;
    }

    public Comments getComments() {
        return comments;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public Shares getShares() {
        return shares;
    }

    public void setShares(Shares shares) {
        this.shares = shares;
    }

    public List<Integer> getArticles() {
        return articles;
    }

    public void setArticles(List<Integer> articles) {
        this.articles = articles;
    }

    public List<PostGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<PostGroup> groups) {
        this.groups = groups;
    }

    /**
     * With editable true, any of the three networks enables sharing. Otherwise only linkedin
     * counts. For example, editable false with facebook true and linkedin false returns false.
     */
    public boolean isShareEnabled() {
        if (editable)
            return facebook || twitter || linkedin;
        else
            return linkedin;
    }

    /**
     * True as soon as any one of the three per-network share flags is set.
     */
    public boolean userShared() {
        return twitterShares || linkedInShares || faceBookShares;
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getAdditionalContent() {
        return additionalContent;
    }

    public void setAdditionalContent(String additionalContent) {
        this.additionalContent = additionalContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Compares ids only. Two posts with id 5 and different titles are equal. The instanceof check
     * also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PBPost)) return false;
        PBPost pbPost = (PBPost) o;
        return getId() == pbPost.getId();
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps it consistent with equals.
        return getId();
    }

    @Override
    public String toString() {
        // Prints only id and reactions. The other fields are left out of log output.
        return "PBPost{" +
                "id=" + id +
                ", reactions=" + reactions +
                '}';
    }
}
