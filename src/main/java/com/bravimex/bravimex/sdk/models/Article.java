/*
 * Holds one article as Gson reads it from JSON, with the body HTML under the key "content" and the
 * other values under the keys given by @SerializedName. The constructor sets every field, and
 * there are no setters, so the code here never changes a field after construction. Fields without
 * @SerializedName (id, title, author) are read from keys spelled as the field name, unless the
 * Gson instance sets a naming policy. Being Serializable, an instance can be passed whole between
 * components that accept Serializable extras.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Article implements Serializable {
    private int id;

    /**
     * The JSON key "content" lands here, so code that reads or writes the raw JSON must use
     * "content" and not "htmlContent".
     */
    @SerializedName("content")
    private String htmlContent;
    private String title;
    private String author;

    /**
     * Kept as the string the server sent; nothing here parses it into a date.
     */
    @SerializedName("article_date")
    private String articlePublishDate;

    @SerializedName("article_url")
    private String articleUrl;

    /**
     * readingTime and totalReadingDuration are separate keys and are stored unchanged; nothing
     * here converts between them or checks a range.
     */
    @SerializedName("reading_time")
    private int readingTime;

    @SerializedName("progress")
    private int progressPercentage;

    @SerializedName("total_duration")
    private int totalReadingDuration;

    public Article(int id, String htmlContent, String title, String author,
                   String articlePublishDate, String articleUrl, int readingTime,
                   int progressPercentage, int totalReadingDuration) {
        this.id = id;
        this.htmlContent = htmlContent;
        this.title = title;
        this.author = author;
        this.articlePublishDate = articlePublishDate;
        this.articleUrl = articleUrl;
        this.readingTime = readingTime;
        this.progressPercentage = progressPercentage;
        this.totalReadingDuration = totalReadingDuration;
    }

    public int getId() {
        return id;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getArticlePublishDate() {
        return articlePublishDate;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public int getReadingTime() {
        return readingTime;
    }

    public int getProgressPercentage() {
        return progressPercentage;
    }

    public int getTotalReadingDuration() {
        return totalReadingDuration;
    }

    /**
     * Prints the full HTML body, so for a long article the result is about as long as the content
     * itself.
     */
    @Override
    public String toString() {
        return "Article{" +
                "id=" + id +
                ", htmlContent='" + htmlContent + '\'' +
                ", title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", articlePublishDate='" + articlePublishDate + '\'' +
                ", articleUrl='" + articleUrl + '\'' +
                ", readingTime=" + readingTime +
                ", progressPercentage=" + progressPercentage +
                ", totalReadingDuration=" + totalReadingDuration +
                '}';
    }
}
