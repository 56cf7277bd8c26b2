/*
 * Gson maps a post's attachment JSON into a type string and a nested Attachment object that holds
 * the linked page's fields. Both classes implement Serializable, so a whole attachment can be
 * written out together with the post that carries it. The nested class is static, so an Attachment
 * exists without an outer PostAttachment.
 */
package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a post links to: a type and the linked page's details.
 */
public class PostAttachment implements Serializable {

    @SerializedName("type")
    private String type;
    /**
     * Null when the JSON has no "attachment" key, so callers must check it before reading any of
     * the page's fields.
     */
    @SerializedName("attachment")
    private Attachment attachment;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    /**
     * The linked page: its title, url and domain, and the minutes it takes to read.
     */
    public static class Attachment implements Serializable {

        /**
         * An int, so a missing key reads as 0 minutes, not null.
         */
        @SerializedName("time_to_read")
        private int timeToRead;
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
        @SerializedName("domain")
        private String domain;

        public int getTimeToRead() {
            return timeToRead;
        }

        public void setTimeToRead(int timeToRead) {
            this.timeToRead = timeToRead;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }
    }
}
