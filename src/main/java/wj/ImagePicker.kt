package wj

import androidx.fragment.app.FragmentActivity
import com.dorrerix.photopicker.PhotoPicker

object ImagePicker {
    /** One image from the album (cropped when [isCrop]); its file path. */
    suspend fun selectImage(activity: FragmentActivity, isCrop: Boolean): String = PhotoPicker.pickAlbum(activity, isCrop)
}
