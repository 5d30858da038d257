package app.photopicker

/** Options of one pick: several images (no crop then), crop at [scale], compress the result. */
data class PhotoPickerArg(
    val multiple: Boolean = false,
    val isCrop: Boolean = false,
    val scale: Float = 1F,
    val compress: Boolean = true
)
