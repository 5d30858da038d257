/*
 * Builds one shared Room database holding the records and search history tables, created on the
 * first getDatabase call and reused after that. Opening a version 1 file runs MIGRATION_1_2, which
 * adds the uploaded and path columns so that records rows match RecordEntity.
 */
package com.dorrerix.konwrhythm.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorrerix.konwrhythm.entity.SearchHistoryEntity

@Database(
    entities = [
        RecordEntity::class,
        SearchHistoryEntity::class
    ], version = 2, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun recordDao(): RecordDao
    abstract fun searchHistoryDao(): SearchHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once built, and the second
            // check inside synchronized returns an instance another thread built meanwhile.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // Uses the application context, so the shared instance refers to the app-wide
                // context rather than the caller's.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "rhythm_database"
                ).addMigrations(MIGRATION_1_2).build()
                INSTANCE = instance
                instance
            }
        }

        /**
         * Both new columns are NOT NULL with defaults, so existing rows get uploaded = 0 and a
         * path matching the defaults RecordEntity declares.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE records ADD COLUMN uploaded INTEGER not null default 0")
                database.execSQL("ALTER TABLE records ADD COLUMN path TEXT not null default ''")
            }
        }
    }
}
