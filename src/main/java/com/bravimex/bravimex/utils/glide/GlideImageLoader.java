package com.bravimex.bravimex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.wordpress.aztec.Html;

/**
 * Loads the images of the Aztec editor's HTML through Glide, fitted into maxWidth square pixels.
 */
public class GlideImageLoader implements Html.ImageGetter {

    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String source, final Html.ImageGetter.Callbacks callbacks, int maxWidth) {
        Glide.with(context)
                .asBitmap()
                .load(source)
                .fitCenter()
                .into(new CustomTarget<Bitmap>(maxWidth, maxWidth) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        callbacks.onImageLoading(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callbacks.onImageLoaded(new BitmapDrawable(context.getResources(), resource));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callbacks.onImageFailed();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // The editor keeps the drawable it was given; nothing to release here.
                    }
                });
    }
}
