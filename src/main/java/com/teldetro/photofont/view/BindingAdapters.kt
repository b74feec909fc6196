/*
 * Data binding adapters let layout XML set a view's background resource, its width and height, a
 * background color parsed from a string, and an image loaded by URL through Picasso. Image URLs
 * that are not full web URLs are joined onto a base path read from the cached init response.
 */
package com.teldetro.photofont.view

import android.graphics.Color
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.squareup.picasso.Picasso
import com.teldetro.photofont.BaseApplication
import com.teldetro.photofont.model.PhotoFontInitResponse

@BindingAdapter("app:setImageBackground")
fun View.setImageBackground(drawable: Int) {
    this.setBackgroundResource(drawable)
}

@BindingAdapter("bindWidth", "bindHeight")
fun View.widthAndHeight(width: Int, height: Int) {
    // Each branch yields its input, so width is assigned as given: -1 stays MATCH_PARENT and 200
    // stays 200 pixels; layoutParams must already exist.
    layoutParams.width = when (width) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
        ViewGroup.LayoutParams.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> width
    }
    layoutParams.height = when (height) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
        ViewGroup.LayoutParams.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> height
    }
}

@BindingAdapter("color")
fun View.colorParse(color: String) {
    // parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on an
    // unrecognised string.
    setBackgroundColor(Color.parseColor(color))
}

@BindingAdapter("image_url")
fun ImageView.loadImage(url: String? = null) {
    // A null URL loads nothing and leaves the current image in place.
    url?.let {
        // Relative paths are resolved against the base art style image URL from the cached init response
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            val realUrl = StringBuilder()
            // If no init response is cached or it lacks meta, nothing is loaded.
            realUrl.append(BaseApplication.mInstance.cacheManager.readObject(PhotoFontInitResponse::class.java)?.meta?.base_art_style_image_url ?: return).append(url).toString()
            // The loaded address is the base URL followed directly by the relative path.
            Picasso.get().load(realUrl.toString()).into(this)
        } else
            Picasso.get().load(url).into(this)
    }
}
