/*
 * Shows stored images in a RecyclerView, loading each with Picasso and handing a File to the
 * listener when its card is tapped. The Android version decides how imagePath is read. On Android
 * 9 (P) and below it is a filesystem path. Above P it is parsed as a content URI, and a tap first
 * copies that content into an app-owned file. The images list and each imagePath must be non-null,
 * because the item count, binding and tap handling all dereference them with !!.
 */
package com.teldetro.photofont.view.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.teldetro.photofont.R
import com.teldetro.photofont.databinding.PhotoLayoutBinding
import com.teldetro.photofont.helper.AresGenericInterface
import com.teldetro.photofont.helper.CustomOnClickListener
import com.teldetro.photofont.model.ImageDataModel

import java.io.File
import java.io.FileOutputStream

class ImageStorageAdapter(private val images: List<ImageDataModel>?, private val listener: AresGenericInterface<File>) : RecyclerView.Adapter<ImageStorageAdapter.ViewHolder>() {

    init {
        ColorMatrix().apply { setSaturation(0f) }
    }

    class ViewHolder(var binding: PhotoLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<PhotoLayoutBinding>(inflater,
                R.layout.photo_layout, parent, false)
        return ViewHolder(binding)
    }

    /**
     * The same SDK check is repeated at tap time in clickListener, so the path is read the same
     * way for loading and for tapping.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images!![position]
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // A null imagePath throws NullPointerException here, before Picasso is called.
            val file = File(image.imagePath!!)
            Picasso.get()
                .load(file)
                .fit()
                .centerCrop()
                .into(holder.binding.storageImage)

            holder.binding.card.setOnClickListener(clickListener(holder.binding.root.context, image.imagePath!!))
            holder.binding.card.setOnClickListener(clickListener(holder.binding.root.context, image.imagePath!!))
        } else {
            // Above P the stored string is expected to be a URI, for example one from a content
            // provider, not a plain path.
            val fileUri = Uri.parse(image.imagePath)
            Picasso.get().load(fileUri).fit().centerCrop().into(holder.binding.storageImage)
            holder.binding.card.setOnClickListener(clickListener(holder.binding.root.context, image.imagePath!!))
            holder.binding.card.setOnClickListener(clickListener(holder.binding.root.context, image.imagePath!!))
        }
    }

    /**
     * Nothing is read or copied at bind time; the returned listener keeps the context and path and
     * does its work only when the card is clicked.
     */
    private fun clickListener(context: Context, imagePath: String): CustomOnClickListener {
        return object : CustomOnClickListener() {
            override fun customClick(v: View) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    // Scoped storage: copy the content URI into an app-owned file first
                    val file = File(context.getExternalFilesDir(null), "file")
                    // The copy always goes to the same name, "file", so each tap overwrites the
                    // previous copy. If openInputStream returns null, the file is still created,
                    // truncated and passed on, but it stays empty.
                    context.contentResolver.openInputStream(Uri.parse(imagePath)).use { input ->
                        FileOutputStream(file).use { output ->
                            input?.copyTo(output)
                        }
                    }
                    listener.onAction(file)
                } else {
                    // At P and below the original file is passed on directly, with no copy.
                    listener.onAction(File(imagePath))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException if the adapter was built with a null list.
        return images!!.size
    }
}
