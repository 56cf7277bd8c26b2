package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The preview of a post on the share screen: text, image and link, whether the text may be
 * edited, and whether it is shared as a photo.
 */
public class PostSnippet implements Serializable {

    @SerializedName("description")
    public String description;
    @SerializedName("image")
    public String image;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("editable")
    public boolean editable;
    @SerializedName("image_properties")
    public ImageProperties imageProperties;
    /**
     * Gson maps this field by its annotation, so the Java name may differ from the key.
     */
    @SerializedName("is_photo")
    public boolean isPhoto;

    /**
     * This constructor leaves editable and isPhoto false and imageProperties null. Set them
     * afterwards when they are needed.
     */
    public PostSnippet(String description, String image, String title, String url) {
        this.description = description;
        this.image = image;
        this.title = title;
        this.url = url;
    }
}
