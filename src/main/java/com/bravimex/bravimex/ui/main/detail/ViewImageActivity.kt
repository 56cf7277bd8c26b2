/*
 * Shows one image, given by URL, full screen in a zoomable view under a toolbar with an up button.
 * Callers start it through the companion's view function, which puts the URL into the intent.
 * onCreate reads the URL back and has Glide decode it as a bitmap into a target, which hands the
 * bitmap to the subsampling view.
 */
package com.bravimex.bravimex.ui.main.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.bravimex.bravimex.R
import com.bravimex.bravimex.utils.glide.GlideApp

class ViewImageActivity : AppCompatActivity() {

    companion object {

        private const val ARG_IMG = "arg:img"

        fun view(activity: Activity, url: String) {
            val intent = Intent(activity, ViewImageActivity::class.java)
            intent.putExtra(ARG_IMG, url)
            activity.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.pb_activity_view_image)
        val toolbar = findViewById<Toolbar>(R.id.pbToolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Null if the activity was started without going through view.
        val url = intent.getStringExtra(ARG_IMG)

        val fullscreenImageTarget = object : SimpleTarget<Bitmap>() {

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val mImageView = findViewById<SubsamplingScaleImageView>(R.id.fullScreenImage)
                mImageView.setImage(ImageSource.bitmap(resource))
            }

        }

        // Skips the memory cache but keeps the decoded resource on disk, so reopening the same
        // image can reuse the disk copy without holding the large bitmap in the memory cache.
        GlideApp.with(this)
            .asBitmap()
            .load(url)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.pb_loading)
            .into(fullscreenImageTarget)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back and closes this screen.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

}
