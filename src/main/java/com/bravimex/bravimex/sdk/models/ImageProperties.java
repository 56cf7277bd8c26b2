/*
 * Fixed image dimensions: width and height are final and set once by the constructor. Nothing
 * checks for zero or negative values.
 */
package com.bravimex.bravimex.sdk.models;

import java.io.Serializable;

public class ImageProperties implements Serializable{
    private final int width;
    private final int height;

    public ImageProperties(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageProperties{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
