/*
 * Connects the views of one suggestion-image row to the fields of an ImageHolder and later
 * disconnects them. The card and photo views are looked up as optional, so a row layout without
 * them leaves those fields null. The selector is found by id alone. unbind may run only once for
 * each binding.
 */
package com.bravimex.bravimex.ui.suggest;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravimex.bravimex.R;

public class SuggestImagesAdapter$ImageHolder_ViewBinding implements Unbinder {
  private SuggestImagesAdapter.ImageHolder target;

  public SuggestImagesAdapter$ImageHolder_ViewBinding(SuggestImagesAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // A missing photo_card view yields null here rather than an exception; the camera and loading
    // rows rely on this.
    target.cardView = Utils.findOptionalViewAsType(source, R.id.photo_card, "field 'cardView'", CardView.class);
    target.imageView = Utils.findOptionalViewAsType(source, R.id.photo, "field 'imageView'", ImageView.class);
    target.selector = source.findViewById(R.id.photo_selector);
  }

  @Override
  public void unbind() {
    SuggestImagesAdapter.ImageHolder target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imageView = null;
    target.selector = null;
  }
}
