// Stand-in for com.zhihu.matisse.engine.ImageEngine (Matisse 0.5.3-beta3, not served): the image loader interface.
package com.zhihu.matisse.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

/**
 * Matisse loads its gallery thumbnails through this engine; this stub's picker never calls it.
 */
interface ImageEngine {
    fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView?, uri: Uri?)
    fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView?, uri: Uri?)
    fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView?, uri: Uri?)
    fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView?, uri: Uri?)
    fun supportAnimatedGif(): Boolean
}
