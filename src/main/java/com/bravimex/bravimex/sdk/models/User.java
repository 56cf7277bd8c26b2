package com.bravimex.bravimex.sdk.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A user as posts, reactions and comments show them; networks lists the ids of the networks the
 * user shared a post to.
 */
public class User implements Serializable {

    /**
     * 0 when the key is missing.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("full_name")
    private String fullName;
    /**
     * The JSON key is picture_images. This is null when absent, so check it before reading the
     * avatar.
     */
    @SerializedName("picture_images")
    private PictureImage pictureImage;
    /**
     * Null when the key is missing, so check it before iterating.
     */
    @SerializedName("networks")
    private List<Integer> networks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public PictureImage getPictureImage() {
        return pictureImage;
    }

    public void setPictureImage(PictureImage pictureImage) {
        this.pictureImage = pictureImage;
    }

    public List<Integer> getNetworks() {
        return networks;
    }

    public void setNetworks(List<Integer> networks) {
        this.networks = networks;
    }
}
