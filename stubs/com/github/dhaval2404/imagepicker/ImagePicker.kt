// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (com.github.dhaval2404:imagepicker),
// which no registry here serves. start() opens the camera or the picker of images for a result
// with REQUEST_CODE; the caller's onActivityResult reads the image's Uri from data.getData().
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore

class ImagePicker {

    companion object {
        const val REQUEST_CODE = 2404

        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {

        private var cameraOnly = false

        /** Take a new photo with the camera. */
        fun cameraOnly(): Builder {
            cameraOnly = true
            return this
        }

        /** Pick an existing image. */
        fun galleryOnly(): Builder {
            cameraOnly = false
            return this
        }

        /**
         * The real picker scales the image down to these bounds in its own activity; this one
         * hands back the image as picked.
         */
        fun maxResultSize(width: Int, height: Int): Builder = this

        fun start() {
            val intent = if (cameraOnly) {
                // The photo is written to a new media store entry. The real picker's own activity
                // always returns its Uri; here the caller gets it where the camera app puts it in
                // the result's data.
                val uri = activity.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            } else {
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
            }
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
