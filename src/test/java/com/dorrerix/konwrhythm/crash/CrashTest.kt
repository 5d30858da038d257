package com.dorrerix.konwrhythm.crash

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import com.dorrerix.konwrhythm.testing.AppRun
import crash.reporting.CrashReporter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The crash reporter that the Application starts (Bugly): a report made offline waits in its store. */
@RunWith(RobolectricTestRunner::class)
class CrashTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = AppRun.startServer()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun aReportMadeOfflineIsQueuedNotSent() {
        assertTrue(CrashReporter.instance.hasInitAuth())
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        CrashReporter.report(IllegalStateException("mark layout lost its page"))

        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("bugly_db_").path, null, SQLiteDatabase.OPEN_READONLY)
        var uploaded: List<Int>? = null
        repeat(200) {
            if (uploaded == null) db.rawQuery("select _up from t_cr", null).use { c ->
                if (c.count > 0) uploaded = List(c.count) { c.moveToNext(); c.getInt(0) }
            }
            if (uploaded == null) Thread.sleep(50)
        }
        db.close()
        // One crash record, kept for a later upload.
        assertEquals(listOf(0), uploaded)
    }
}
