/*
 * Wraps a single media string, set through the constructor.
 */
package com.bravimex.bravimex.sdk.models;

import java.io.Serializable;

public class PostMedia implements Serializable {

    public String media;

    public PostMedia(String media) {
        this.media = media;
    }
}
