package bitmap

import android.graphics.Bitmap
import id.zelory.compressor.saveBitmap
import java.io.File

/** Writes the bitmap to [file] in the format its extension names (JPEG when unknown). */
fun Bitmap.saveToFile(file: File) = saveBitmap(this, file)
