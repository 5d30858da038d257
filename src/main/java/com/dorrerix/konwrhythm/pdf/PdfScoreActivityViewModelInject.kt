/*
 * A zero-argument function that yields ScoreViewModel through Koin for the given owner, qualifier
 * and parameters.
 */
package com.dorrerix.konwrhythm.pdf

import androidx.lifecycle.ViewModelStoreOwner
import com.dorrerix.konwrhythm.pdf.viewmodel.ScoreViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PdfScoreActivityViewModelInject(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<ScoreViewModel>(0), () -> ScoreViewModel {
    /**
     * The view model is bound to the owner's ViewModelStore, so repeated calls for one owner
     * return the same stored instance.
     */
    override fun invoke(): ScoreViewModel = owner.getViewModel(ScoreViewModel::class, qualifier, parameters)
}
