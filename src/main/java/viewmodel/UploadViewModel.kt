package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.showToast
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.business.upload.UploadService
import com.dorrerix.konwrhythm.business.upload.data.UploadMediaContext
import com.dorrerix.konwrhythm.data.entity.MediaInfo
import com.dorrerix.konwrhythm.data.entity.MusicInstrumentEntity
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.data.entity.TopicDataEntity
import com.dorrerix.network.Network
import com.dorrerix.konwrhythm.upload.entity.UploadMediaContext as ServiceContext

/** The publishing screen's state: the media, its title, description topics and instruments, and the upload it starts. */
class UploadViewModel(app: Application) : AndroidViewModel(app) {
    val recommendTopics = MutableLiveData<List<TopicDataEntity>>()
    val suggestTopics = MutableLiveData<List<TopicDataEntity>>()
    /** The instruments to choose from, and the chosen ones. */
    val scoreList = MutableLiveData<List<String>>()
    val scoreId = MutableLiveData<List<String>>()
    val title = MutableLiveData<String>()
    val topic = MutableLiveData<String>()
    val mediaInfo = MutableLiveData<MediaInfo>()
    var scoreEntity: MusicScoreEntity? = null
        private set
    private lateinit var uploadContext: UploadMediaContext

    fun invokeInit(context: UploadMediaContext) {
        uploadContext = context
        scoreEntity = context.attachScore
        val meta = context.uploadMedia
        mediaInfo.value = MediaInfo(
            headImg = context.videoCoverPath, mediaUrl = meta.uri.toString(),
            mediaType = meta.uri.lastPathSegment.orEmpty().substringAfterLast('.', ""),
            mediaWidth = meta.width.toFloat(), mediaHeight = meta.height.toFloat(), mediaTime = meta.duration.toInt()
        )
        title.value = context.tagName
        topic.value = context.description
        scoreId.value = context.instruments
        viewModelScope.launchSafe {
            scoreList.value = Network.getList<MusicInstrumentEntity>("/musicinstrument/list").map { it.name }
        }
    }

    /** Topics for the "#" word being typed in the description. */
    fun queryDescTopics(lastTopic: String) {
        if (!lastTopic.startsWith("#")) return recommendTopics.setValue(emptyList())
        viewModelScope.launchSafe { recommendTopics.value = searchTopics(lastTopic.removePrefix("#").trim()) }
    }

    /** Topics whose name fits the title typed so far (all, for an empty title). */
    fun queryTitleTopics(title: String) {
        viewModelScope.launchSafe { suggestTopics.value = searchTopics(title.trim()) }
    }

    private suspend fun searchTopics(keyword: String) =
        Network.getList<TopicDataEntity>("/topic/search", mapOf("keyword" to keyword), showToast = false)

    /** Tag [name] of kind [type] (1: instrument) is chosen, or unchosen when it was. */
    fun selectTag(name: String, type: Int) {
        val chosen = scoreId.value.orEmpty()
        if (type == 1) scoreId.value = if (name in chosen) chosen - name else chosen + name
    }

    fun setSelectedTags(tags: List<String>) {
        uploadContext.instruments = tags
    }

    fun setCoverPath(path: String) {
        uploadContext.videoCoverPath = path
    }

    /** Takes the title and description for the upload; false (with a toast) when one is too long. */
    fun onUploadClick(title: String, topic: String): Boolean {
        val app = getApplication<Application>()
        if (title.length > 30) return false.also { app.showToast("乐谱名最多输入30个字符") }
        if (topic.length > 100) return false.also { app.showToast("描述不可超过100字") }
        uploadContext.tagName = title
        uploadContext.description = topic
        return true
    }

    /** Hands the media to the upload service, which compresses, stores and publishes it. */
    fun onUpload() = with(uploadContext) {
        UploadService.startUpload(getApplication(), ServiceContext(
            videoCoverPath, description, scoreEntity?.libScoreId, tagName, "", instruments, uploadMedia
        ))
    }
}
