/*
 * Implements Matisse's ImageEngine by turning each load into an asynchronous Coil request that
 * decodes uri at the requested size straight into the ImageView. All four loaders ignore the
 * passed context and use the view's own context with Coil.imageLoader. They do nothing when
 * imageView is null. The GIF loaders send the same requests as their non-GIF counterparts.
 */
package com.dorrerix.photopicker

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.zhihu.matisse.engine.ImageEngine

/**
 * @description coil的image引擎
 */
class CoilEngine : ImageEngine {

    override fun loadThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable?,
        imageView: ImageView?,
        uri: Uri?
    ) {
        // Only this thumbnail loader forces center-crop, so the square resize-by-resize image
        // fills the cell; loadGifThumbnail leaves the scale type unchanged.
        imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView?.let {
            with(it.context) {
                // enqueue returns at once, and the result replaces the placeholder in the view
                // later.
                Coil.imageLoader(this).enqueue(ImageRequest.Builder(this).apply {
                    data(uri)
                    target(it)
                    placeholder(placeholder)
                    size(resize, resize)
                }.build())
            }
        }
    }

    /**
     * Reports false; none of the requests here set any animation option.
     */
    override fun supportAnimatedGif(): Boolean = false

    /**
     * Unlike the thumbnail loaders, this sets no placeholder and keeps the view's scale type.
     * resizeX and resizeY may differ, for example 1080 by 720.
     */
    override fun loadImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView?,
        uri: Uri?
    ) {
        imageView?.let {
            with(it.context) {
                Coil.imageLoader(this).enqueue(ImageRequest.Builder(this).apply {
                    data(uri)
                    target(it)
                    size(resizeX, resizeY)
                }.build())
            }
        }
    }

    /**
     * Identical request to loadImage, with no GIF-specific decoder set.
     */
    override fun loadGifImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView?,
        uri: Uri?
    ) {
        imageView?.let {
            with(it.context) {
                Coil.imageLoader(this).enqueue(ImageRequest.Builder(this).apply {
                    data(uri)
                    target(it)
                    size(resizeX, resizeY)
                }.build())
            }
        }
    }

    /**
     * Loads uri at resize by resize, with the placeholder shown while loading.
     */
    override fun loadGifThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable?,
        imageView: ImageView?,
        uri: Uri?
    ) {
        imageView?.let {
            with(it.context) {
                Coil.imageLoader(this).enqueue(ImageRequest.Builder(this).apply {
                    data(uri)
                    target(it)
                    placeholder(placeholder)
                    size(resize, resize)
                }.build())
            }
        }
    }
}
