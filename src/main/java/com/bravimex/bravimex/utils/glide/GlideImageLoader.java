package com.bravimex.bravimex.utils.glide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image getter of the article editor: each image of the HTML gets a drawable at once, as wide as
 * the screen with a 16:9 frame, which Glide fills when the image arrives; the image is fitted
 * into the frame and centred. Until then, or if loading fails, the frame stays empty. A span's
 * drawable has no callback that redraws the text, so the text view is invalidated when an image
 * arrives or goes.
 */
public class GlideImageLoader implements Html.ImageGetter {

    private final TextView textView;

    public GlideImageLoader(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        Context context = textView.getContext();
        final ImageDrawable drawable = new ImageDrawable();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        drawable.setBounds(0, 0, width, width * 9 / 16);

        Glide.with(context)
                .load(source)
                .into(new CustomTarget<Drawable>(width, width) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        drawable.setImage(resource);
                        textView.invalidate();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        drawable.setImage(null);
                        textView.invalidate();
                    }
                });
        return drawable;
    }

    /**
     * The frame an image is drawn in once it has loaded.
     */
    private static class ImageDrawable extends Drawable {

        private Drawable image;

        void setImage(Drawable image) {
            this.image = image;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image == null) {
                return;
            }
            Rect frame = getBounds();
            int imageWidth = image.getIntrinsicWidth();
            int imageHeight = image.getIntrinsicHeight();
            if (imageWidth <= 0 || imageHeight <= 0) {
                image.setBounds(frame);
            } else {
                float scale = Math.min((float) frame.width() / imageWidth, (float) frame.height() / imageHeight);
                int width = Math.round(imageWidth * scale);
                int height = Math.round(imageHeight * scale);
                int left = frame.left + (frame.width() - width) / 2;
                int top = frame.top + (frame.height() - height) / 2;
                image.setBounds(left, top, left + width, top + height);
            }
            image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) {
                image.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (image != null) {
                image.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
