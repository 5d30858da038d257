/*
 * Room row in table historyRecord holding a search word and its time in column createdAt; with
 * autoGenerate, id 0 lets Room assign the key on insert.
 */
package com.dorrerix.konwrhythm.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "historyRecord")
data class SearchHistoryEntity (var searchWord: String = "", @ColumnInfo(name = "createdAt") var searchTime: Long = 0) {
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
}
