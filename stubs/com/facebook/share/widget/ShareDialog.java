// Stand-in for com.facebook.share.widget.ShareDialog of the Facebook SDK
// (com.facebook.android:facebook-share): the served 4.x and 5.x builds are compiled against
// android.support, which this androidx app lacks, and no androidx build is served. Instead of
// Facebook's own dialog, the content goes out as an ACTION_SEND started for a result, to the
// Facebook app when it is installed, else to any app that takes it.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

public final class ShareDialog {

    private static final String FACEBOOK_APP = "com.facebook.katana";
    /** The request code of the Facebook SDK's share dialog. */
    private static final int REQUEST_CODE = 64207;

    private ShareDialog() {
    }

    /** Links and photos can always be sent. */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        // Unlike the Facebook SDK, which needs the installed Facebook app to share photos, this
        // stub returns true for photos without checking for the app.
        return contentType == ShareLinkContent.class || contentType == SharePhotoContent.class;
    }

    public static void show(Activity activity, ShareContent content) {
        Intent intent;
        if (content instanceof ShareLinkContent) {
            ShareLinkContent link = (ShareLinkContent) content;
            String url = String.valueOf(link.getContentUrl());
            intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT,
                            TextUtils.isEmpty(link.getQuote()) ? url : link.getQuote() + "\n" + url);
        } else {
            // Each photo is saved to the media store, which gives the receiving app a Uri to read.
            ArrayList<Uri> uris = new ArrayList<>();
            String caption = null;
            for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
                uris.add(Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                        photo.getBitmap(), photo.getCaption(), photo.getCaption())));
                if (caption == null) {
                    caption = photo.getCaption();
                }
            }
            intent = uris.size() == 1
                    ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                    : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setType("image/*").putExtra(Intent.EXTRA_TEXT, caption);
        }
        intent.setPackage(FACEBOOK_APP);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
