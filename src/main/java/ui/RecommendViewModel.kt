package ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.business.recommend.RecommendEntity
import com.dorrerix.network.Network

/** The apps the "More apps" page recommends, loaded from the server when the page opens. */
class RecommendViewModel(application: Application) : AndroidViewModel(application) {
    val entries = MutableLiveData<List<RecommendEntity>>()

    init {
        viewModelScope.launchSafe {
            entries.value = Network.getList<RecommendEntity>("/app/recommend/list")
        }
    }

    /** Opens the chosen app's page (its download or store link). */
    fun selectCategory(entity: RecommendEntity) {
        getApplication<Application>().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(entity.appUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
