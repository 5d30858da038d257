/*
 * A zero-argument function that yields MusicScoreStorage from the Koin root scope, using the given
 * qualifier and parameters.
 */
package com.dorrerix.konwrhythm.pdf

import android.content.ComponentCallbacks
import com.dorrerix.konwrhythm.storage.MusicScoreStorage
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PdfScoreActivityStorageInject(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<MusicScoreStorage>(0),
    () -> MusicScoreStorage {
    /**
     * Each call performs a new root-scope lookup; the result is whatever that definition provides.
     */
    override fun invoke(): MusicScoreStorage = thisInject.getKoin()._scopeRegistry.rootScope.get(MusicScoreStorage::class, qualifier, parameters)
}
