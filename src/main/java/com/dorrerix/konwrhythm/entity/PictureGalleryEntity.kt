/*
 * Holds a single mutable file path that can be omitted at construction.
 */
package com.dorrerix.konwrhythm.entity

data class PictureGalleryEntity(
        var filePath: String = "",
)
