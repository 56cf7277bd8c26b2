/*
 * A Glide image target that shows a progress bar while an image loads into an ImageView and hides
 * it once a resource is set.
 */
package com.bravimex.bravimex.ui.custom;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class PhotoTarget extends DrawableImageViewTarget {

    private ProgressBar progressBar;

    public PhotoTarget(ImageView view, ProgressBar progressBar) {
        super(view);
        this.progressBar = progressBar;
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        // Hides the bar each time a resource is set, including null, after the ImageView has been
        // updated.
        super.setResource(resource);
        progressBar.setVisibility(View.GONE);
    }
}
