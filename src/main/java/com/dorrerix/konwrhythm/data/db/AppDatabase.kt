/*
 * Holds a single process-wide database instance named rhythm_database, built lazily from the
 * application context. It exposes the record and record item DAOs. It uses double-checked locking
 * so that concurrent first calls build only one instance. A migration from schema 1 to 2 is
 * registered on the builder.
 */
package com.dorrerix.konwrhythm.data.db

import a1.b_2
import android.content.Context
import dao.RecordDao
import dao.RecordItemDao
import x0.g_2
import x0.h_2
import y0.a_2

/** Rhythm normal Database . */
abstract class AppDatabase : h_2() {

    abstract val recordDao: RecordDao
    abstract val recordItemDao: RecordItemDao

    companion object {

        /**
         * Volatile makes an instance published by one thread visible to readers outside the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private val MIGRATION_1_2 = object : a_2(1, 2) {
            override fun a(database: b_2) {
                // Each added column is non-null with a default, so rows that already exist get a
                // value without a rewrite.
                database.s("ALTER TABLE records ADD COLUMN uploaded INTEGER not null default 0")
                database.s("ALTER TABLE records ADD COLUMN path TEXT not null default ''")
            }
        }

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Re-checked inside the lock because another thread may have built the instance
                // while this one waited.
                INSTANCE?.let { return it }
                val instance: AppDatabase = g_2.a(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "rhythm_database"
                ).b(MIGRATION_1_2)
                    .d()
                INSTANCE = instance
                instance
            }
        }
    }
}
