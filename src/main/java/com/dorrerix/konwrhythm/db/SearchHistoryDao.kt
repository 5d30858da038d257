/*
 * Suspend Room access to search history in the historyRecord table, listed newest first by
 * createdAt.
 */
package com.dorrerix.konwrhythm.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorrerix.konwrhythm.entity.SearchHistoryEntity

@Dao
interface SearchHistoryDao {
    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SearchHistoryEntity)

    @Update
    suspend fun update(entity: SearchHistoryEntity)

    @Query("SELECT * FROM historyRecord order by createdAt desc")
    suspend fun getAll(): List<SearchHistoryEntity>

    @Query("DELETE FROM historyRecord")
    suspend fun deleteAll()

    @Delete
    suspend fun delete(entity: SearchHistoryEntity)
}
