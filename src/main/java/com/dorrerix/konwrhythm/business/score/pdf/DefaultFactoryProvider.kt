/*
 * Supplies the activity's default ViewModel factory as a function value, reading it again on every
 * invocation.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
