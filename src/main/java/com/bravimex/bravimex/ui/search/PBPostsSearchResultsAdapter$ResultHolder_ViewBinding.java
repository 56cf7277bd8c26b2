/*
 * Binds the five views of a search result row into the holder's fields and clears them again. The
 * constructor looks up each view by id in the row, and findRequiredViewAsType fails when a view is
 * missing or has another type. unbind drops its holder reference before nulling the fields, so a
 * second call throws instead of clearing twice.
 */
package com.bravimex.bravimex.ui.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class PBPostsSearchResultsAdapter$ResultHolder_ViewBinding implements Unbinder {
    private PBPostsSearchResultsAdapter.ResultHolder target;

    @UiThread
    public PBPostsSearchResultsAdapter$ResultHolder_ViewBinding(PBPostsSearchResultsAdapter.ResultHolder target, View source) {
        this.target = target;

        // Each description string names the field in the error message that a missing view
        // produces.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.pb_post_search_result_img, "field 'imageView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.pb_post_search_result_title, "field 'titleView'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.pb_post_search_result_content, "field 'contentView'", TextView.class);
        target.subTextView = Utils.findRequiredViewAsType(source, R.id.pb_post_search_result_sub, "field 'subTextView'", TextView.class);
        target.moreButton = Utils.findRequiredViewAsType(source, R.id.pb_post_more, "field 'moreButton'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PBPostsSearchResultsAdapter.ResultHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.titleView = null;
        target.contentView = null;
        target.subTextView = null;
        target.moreButton = null;
    }
}
