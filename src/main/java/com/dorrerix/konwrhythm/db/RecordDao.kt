/*
 * Suspend Room queries over the records table. They insert or replace by primary key, delete by
 * entity, id, file name or all rows, and list rows newest first by cts. The uploaded flag lets
 * callers find rows still to upload and mark one as done.
 */
package com.dorrerix.konwrhythm.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: RecordEntity)

    @Delete
    suspend fun delete(entity: RecordEntity)

    @Query("delete from records where id = :id")
    suspend fun delete(id: Int)

    @Query("select * from records order by cts desc")
    suspend fun getAll(): List<RecordEntity>

    @Query("delete from records where fileName = :fileName")
    suspend fun delete(fileName: String)

    @Query("delete from records")
    suspend fun clear()

    /**
     * uploaded is stored as 0 or 1, and upload(id) is the only query here that sets it to 1.
     */
    @Query("select * from records where uploaded = 0")
    suspend fun getNotUploaded(): List<RecordEntity>

    @Query("update records set uploaded = 1 where id = :id")
    suspend fun upload(id: Int)
}
