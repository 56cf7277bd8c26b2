/*
 * Immutable result holding an error code, a title and a list of image strings, all set by the
 * constructor and printed by toString.
 */
package com.bravimex.bravimex.sdk.models.response;

import java.util.List;

public class ImageListResponse {

    public final int error;
    public final String title;
    public final List<String> images;

    public ImageListResponse(int error, String title, List<String> images) {
        this.error = error;
        this.title = title;
        this.images = images;
    }

    @Override
    public String toString() {
        return "ImageListResponse{" +
                "error=" + error +
                ", title='" + title + '\'' +
                ", images=" + images +
                '}';
    }
}
