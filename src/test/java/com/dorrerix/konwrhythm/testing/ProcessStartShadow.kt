package com.dorrerix.konwrhythm.testing

import android.app.Application
import android.app.Instrumentation
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host's part of a process start (registered for every test in robolectric.properties):
 * Robolectric leaves the process name unset and creates no content provider that the manifest declares, while a phone creates them
 * all before `Application.onCreate` in the process named after the package; so does this shadow, in a new process: the singletons that
 * an earlier test's Application left in this JVM (androidx.startup's, WorkManager's, FileProvider's
 * roots) are dropped first, so that androidx.startup's provider runs the manifest's initializers
 * (WorkManager's among them) for this one.
 */
@Implements(Instrumentation::class)
class ProcessStartShadow : ShadowInstrumentation() {

    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        // A phone names the app's process after its package; WorkManager runs work only in that process.
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        for (info in app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty()) {
            val provider = Class.forName(info.name).asSubclass(ContentProvider::class.java).getDeclaredConstructor().newInstance()
            provider.attachInfo(app, info)
            info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
        }
        app.onCreate()
    }
}
