/*
 * Keeps the score list in a LiveData that follows the server. getData replaces the list with the
 * fetched one and syncs local storage, while delete, rename and clear edit the held list; all but
 * clear then post the change to the server. Because these methods assign LiveData.value, callers
 * must run them on the main thread.
 */
package com.dorrerix.konwrhythm.repository

import androidx.lifecycle.MutableLiveData
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.storage.MusicScoreStorage
import com.dorrerix.konwrhythm.utils.ScoreSettingUtil
import com.dorrerix.network.Network

class MusicScoreRepository(
    private val storage: MusicScoreStorage
) {
    var musicScoreList = MutableLiveData<List<MusicScoreEntity>>()

    suspend fun getData() {
        val musicList: List<MusicScoreEntity> =
            Network.getList("/musicscore/list")
        // Storage is synced before observers see the new list.
        storage.sync(musicList)
        musicScoreList.value = musicList
    }

    suspend fun open(id: String) {
        Network.getOnly("/musicscore/$id/open")
    }

    /**
     * A null id list does nothing.
     */
    suspend fun delete(musicScoreIds: List<String>?) {
        musicScoreIds?.let {
            val pickList = mutableListOf<MusicScoreEntity>()
            val remainList = mutableListOf<MusicScoreEntity>()

            musicScoreList.value?.forEach {
                if (musicScoreIds.contains(it.id))
                    pickList.add(it)
                else remainList.add(it)
            }
            // Local storage, saved settings and the published list all drop the scores before the
            // request is sent; the ids go comma-joined, e.g. ["a","b"] becomes "a,b".
            storage.deleteList(pickList)
            ScoreSettingUtil.delete(musicScoreIds)
            musicScoreList.value = remainList
            Network.postOnly(
                "/musicscore/delete",
                mapOf("musicScoreIds" to musicScoreIds.joinToString(","))
            )
        }
    }

    suspend fun delete(id: String) {
        musicScoreList.value?.let { list ->
            list.find { it.id == id }?.let { entity ->
                storage.delete(entity)
            }
        }
        val newList = mutableListOf<MusicScoreEntity>()
        musicScoreList.value?.let {
            for (i in it) {
                if (i.id != id)
                    newList.add(i)
            }
        }
        // If no list was held yet, this publishes an empty list.
        musicScoreList.value = newList
        Network.postOnly("/musicscore/delete", mapOf("musicScoreIds" to id))
    }

    suspend fun rename(id: String, name: String) {
        // A null list stays null; only the matching entry is copied with the new name.
        musicScoreList.value = musicScoreList.value?.map {
            if (it.id == id)
                it.copy(name = name)
            else it
        }
        Network.postOnly("/musicscore/rename", mapOf("id" to id, "name" to name))
    }

    /**
     * 清空列表
     */
    fun clear() {
        musicScoreList.value = listOf()
    }
}
