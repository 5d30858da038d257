/*
 * Holds a text string and ten numeric values, each with a default so that JSON input may omit any
 * of them, and equals, hashCode and toString all cover the same eleven properties.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonClass

/**
 * This annotation makes Moshi use the generated MarkTextEntityJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
class MarkTextEntity(
    val text: String = "",
    val color: Int = 0,
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Int = 0,
    val height: Int = 0,
    val cx: Float = 0f,
    val cy: Float = 0f,
    val scale: Float = 1f,
    val rotation: Float = 0f,
    val orientation: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkTextEntity) return false

        if (text != other.text) return false
        if (color != other.color) return false
        // Floats are compared with compareTo, so NaN equals NaN while 0f differs from -0f, which
        // agrees with the bit-based Float.hashCode used below.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (cx.compareTo(other.cx) != 0) return false
        if (cy.compareTo(other.cy) != 0) return false
        if (scale.compareTo(other.scale) != 0) return false
        if (rotation.compareTo(other.rotation) != 0) return false
        if (orientation != other.orientation) return false

        return true
    }

    /**
     * Each property is folded in with the multiply-by-31 scheme, in the same order as equals, and
     * Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + color
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + cx.hashCode()
        result = 31 * result + cy.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + orientation
        return result
    }

    override fun toString(): String {
        return "MarkTextEntity(text=$text, color=$color, x=$x, y=$y, width=$width, " +
                "height=$height, cx=$cx, cy=$cy, scale=$scale, rotation=$rotation, " +
                "orientation=$orientation)"
    }
}
