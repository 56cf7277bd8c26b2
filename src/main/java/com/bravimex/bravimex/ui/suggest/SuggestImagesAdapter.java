/*
 * Feeds a horizontal picker of images for a suggestion: adapter position 0 is a camera tile,
 * position 1 is a loading tile while fetchingImages is true, and the remaining positions map onto
 * imageUris. imageUris starts with the device's most recent photos, read from MediaStore. Remote
 * suggestion URLs are prepended through addSuggestions, and selectImage can add a picked image.
 * Tapping an image animates its card margin and toggles selectedImage through updateSelectedImage.
 * Every position conversion subtracts 1 or 2 depending on fetchingImages, so that flag must be
 * changed through setFetchingImages, which redraws the whole list.
 */
package com.bravimex.bravimex.ui.suggest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bravimex.bravimex.R;
import com.bravimex.bravimex.utils.glide.GlideApp;
import com.bravimex.bravimex.utils.glide.GlideRequests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SuggestImagesAdapter extends RecyclerView.Adapter<SuggestImagesAdapter.ImageHolder> {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int MARGIN_NORMAL = 0;
    private static final int MARGIN_SELECTED = 10;
    private static final String DATE_TAKEN = MediaStore.Images.Media.DATE_TAKEN;
    private static final String DESCENDING = " DESC";
    private static final int IN_SAMPLE_SIZE = 3;

    /**
     * Shared by all adapter instances; initialize sets its sample size on every call.
     */
    private static final BitmapFactory.Options sBitmapOptions = new BitmapFactory.Options();

    /**
     * Backing list for the image rows. Adapter position = index + 1, or index + 2 while fetching.
     */
    private List<Uri> imageUris = new ArrayList<>();
    /**
     * URIs added by the last addSuggestions call, kept so that the next call can remove them from
     * imageUris.
     */
    private List<Uri> remoteUris = new ArrayList<>();
    /**
     * Compared by reference (==) throughout, so only the same Uri instance counts as selected.
     */
    private Uri selectedImage;
    private final GlideRequests glide;
    private final LayoutInflater inflater;
    private final ImagesCallbacks imagesCallbacks;
    private boolean fetchingImages;

    /**
     * When showRecentImages is false, only the camera tile shows until permissionsGranted loads
     * the gallery.
     */
    public SuggestImagesAdapter(Activity activity, ImagesCallbacks imagesCallbacks,
            boolean showRecentImages) {
        this.glide = GlideApp.with(activity);
        this.inflater = LayoutInflater.from(activity);
        this.imagesCallbacks = imagesCallbacks;
        if (showRecentImages) {
            initialize(activity);
        }
        // Stable ids come from getItemId: 0 for the camera, 1 for loading, and a Uri hash for each
        // image.
        setHasStableIds(true);
    }

    /**
     * Reloads the recent photos from scratch, which also drops any suggestions or picked image,
     * then redraws everything.
     */
    public void permissionsGranted(Context context) {
        initialize(context);
        notifyDataSetChanged();
    }

    public void setFetchingImages(boolean fetchingImages) {
        this.fetchingImages = fetchingImages;
        notifyDataSetChanged();
    }

    /**
     * Suggested images go to the front of the list, just after the camera tile and the loading
     * tile if it shows.
     */
    public void addSuggestions(List<String> imageUrls) {
        int insertPosition = fetchingImages ? 2 : 1;
        // Drop the previously suggested remote images before adding the new ones
        for (int i = 0; i < remoteUris.size(); i++) {
            Uri u = remoteUris.get(i);
            // A selection that pointed at a dropped remote image would otherwise refer to a row
            // that no longer exists.
            if (selectedImage == u) {
                selectedImage = null;
            }
            int index = imageUris.indexOf(u);
            if (index > -1) {
                imageUris.remove(u);
                // The removed row's adapter position is its list index plus the offset of the
                // leading tiles.
                notifyItemRemoved(index + insertPosition);
            }
        }
        remoteUris = new ArrayList<>();
        // Reverses the caller's list in place, so that inserting each entry at index 0 restores
        // the order. Example: [a, b] becomes [b, a], b goes to the front, then a goes in front of
        // it, giving [a, b, ...].
        Collections.reverse(imageUrls);
        for (String s : imageUrls) {
            remoteUris.add(Uri.parse(s));
        }
        for (Uri uri : remoteUris) {
            imageUris.add(0, uri);
            notifyItemInserted(insertPosition);
        }
    }

    public Uri getSelectedImage() {
        return selectedImage;
    }

    /**
     * For a URI already in the list, scrolls to it and toggles its selection. For any other URI,
     * prepends it as the selected image.
     */
    public void selectImage(Uri uri) {
        if (imageUris.contains(uri)) {
            // Converts the list index to an adapter position. Example: index 0 while fetching
            // becomes position 2.
            int itemIndex = imageUris.indexOf(uri);
            if (fetchingImages) {
                itemIndex += 2;
            } else {
                itemIndex += 1;
            }
            imagesCallbacks.focusOnImage(itemIndex);
            // Passes the list's own Uri instance, because selection is matched by reference.
            updateSelectedImage(imageUris.get(imageUris.indexOf(uri)));
            return;
        }
        selectedImage = uri;
        imageUris.add(0, selectedImage);
        notifyDataSetChanged();

    }

    /**
     * Returns the gallery images newest first by DATE_TAKEN. Returns null if the query throws, and
     * the caller then treats the gallery as empty.
     */
    private Cursor getCursor(Context context) {
        Cursor cursor = null;
        try {
            String[] thumbColumns = { MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.MIME_TYPE
            };
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    thumbColumns, null, null, DATE_TAKEN + DESCENDING);
        } catch (Exception e) {
            Timber.d(e);
        }
        return cursor;
    }

    /**
     * Clears the list before the cursor is checked, so a failed query still leaves no images.
     */
    private void initialize(Context context) {
        sBitmapOptions.inSampleSize = IN_SAMPLE_SIZE;
        imageUris.clear();
        Cursor cursor = getCursor(context);
        if (cursor == null) {
            return;
        }
        int maxSize = context.getResources().getInteger(R.integer.pb_max_recent_images);
        // Caps the count at the pb_max_recent_images resource, so a gallery smaller than the cap
        // yields all of its rows.
        int imagesSize = Math.min(cursor.getCount(), maxSize);

        for (int i = 0; i < imagesSize; i++) {
            cursor.moveToPosition(i);
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
            // Builds a content URI from the row id rather than using the DATA file path.
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            imageUris.add(uri);
        }
        cursor.close();
    }

    @Override
    public long getItemId(int position) {
        // The fixed ids 0 and 1 for the leading tiles must stay apart from the image ids.
        if (position == 0) {
            return 0;
        }
        if (position == 1 && fetchingImages) {
            return 1;
        }
        // Skip the camera item and, while fetching, the loading item
        int index;
        if (fetchingImages) {
            index = position - 2;
        } else {
            index = position - 1;
        }
        // A position past the end of the list is clamped to the last image's id.
        if (index >= imageUris.size()) {
            index = imageUris.size() - 1;
        }
        // The id is the Uri hash, so two equal URIs share an id.
        return imageUris.get(index).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CAMERA;
        }
        if (position == 1 && fetchingImages) {
            return TYPE_LOADING;
        }
        return TYPE_IMAGE;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = R.layout.pb_recent_photo_item;
        if (viewType == TYPE_CAMERA) {
            layoutRes = R.layout.pb_recent_photo_camera;
        } else if (viewType == TYPE_LOADING) {
            layoutRes = R.layout.pb_recent_photo_loading;
        }
        View view = inflater.inflate(layoutRes, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        if (position == 0) {
            holder.itemView.setOnClickListener(v -> imagesCallbacks.onCameraClicked());
            return;
        }
        // Loading rows, and any layout without a photo view, get no image or click handling.
        if ((position == 1 && fetchingImages)
                || holder.imageView == null) {
            return;
        }
        // Example: position 3 while fetching gives list index 1; without fetching, it gives list
        // index 2.
        int index = position - 1;
        if (fetchingImages) {
            index--;
        }
        if (index >= imageUris.size()) {
            return;
        }
        final Uri imageUri = imageUris.get(index);

        // Shows the divider color while loading and on failure, then cross-fades in the image.
        glide.load(imageUri)
                .placeholder(R.color.pb_list_divider)
                .error(R.color.pb_list_divider)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);

        holder.imageView.setOnClickListener(v -> {
            if (holder.selector == null) {
                return;
            }
            // Read at click time, so a holder rebound to another URI compares the current
            // selection.
            final boolean selected = selectedImage == imageUri;
            // Selecting animates the card margin from 0 to 10, and deselecting animates it from 10
            // to 0, over 400 ms.
            final int finalMargin = selected ? MARGIN_NORMAL : MARGIN_SELECTED;
            final int initialMargin = selected ? MARGIN_SELECTED : MARGIN_NORMAL;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(initialMargin, finalMargin);
            valueAnimator.setDuration(400L);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // On deselect, the selector hides at once; on select, it appears only after
                    // the margin has grown.
                    if (selected) {
                        holder.selector.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!selected) {
                        holder.selector.setVisibility(View.VISIBLE);
                    }
                    // The selection state changes only after the animation ends, so a bind that
                    // runs mid-animation still draws the old state.
                    updateSelectedImage(imageUri);
                }
            });
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                if (holder.cardView == null) {
                    return;
                }
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.cardView.getLayoutParams();
                int value = (Integer) valueAnimator1.getAnimatedValue();
                params.setMargins(value, value, value, value);
                holder.cardView.setLayoutParams(params);
            });
            valueAnimator.start();
        });

        // Bound rows reapply the selector and margin for their current URI, because recycled
        // holders may carry another row's state.
        if (holder.selector == null) {
            return;
        }
        boolean selected = selectedImage == imageUri;
        holder.selector.setVisibility(selected ? View.VISIBLE : View.GONE);

        if (holder.cardView == null) {
            return;
        }
        // Assumes the card's parent is a FrameLayout; other layout params would fail the cast.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.cardView.getLayoutParams();
        int margin = selected ? MARGIN_SELECTED : MARGIN_NORMAL;
        params.setMargins(margin, margin, margin, margin);
        holder.cardView.setLayoutParams(params);
    }

    /**
     * Toggles the selection. Only when one image replaces another is the old row redrawn here; the
     * clicked row has already been updated by its animation. Example: the old selection at index 2
     * with no loading tile refreshes position 3.
     */
    final void updateSelectedImage(Uri uri) {
        if (selectedImage == uri) {
            selectedImage = null;
        } else if (selectedImage == null) {
            selectedImage = uri;
        } else {
            int index = imageUris.indexOf(selectedImage);
            if (fetchingImages) {
                index += 2;
            } else {
                index += 1;
            }
            notifyItemChanged(index);
            selectedImage = uri;
        }
    }

    @Override
    public int getItemCount() {
        // Camera tile, plus the loading tile if fetching, plus one row per image. Example:
        // fetching with 3 images gives 5.
        return 1 + (fetchingImages ? 1 : 0) + imageUris.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {

        /**
         * Nullable because the camera and loading layouts may not contain these views; every use
         * checks for null first.
         */
        @Nullable @BindView(R.id.photo_card) CardView cardView;
        @Nullable @BindView(R.id.photo) ImageView imageView;
        @Nullable @BindView(R.id.photo_selector) View selector;

        ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * focusOnImage receives an adapter position (leading tiles included), not a list index.
     */
    public interface ImagesCallbacks {
        void onCameraClicked();

        void focusOnImage(int position);
    }
}
