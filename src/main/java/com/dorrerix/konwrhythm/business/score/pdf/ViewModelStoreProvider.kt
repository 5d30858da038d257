/*
 * Supplies the given activity's ViewModelStore and reads it from the activity each time it is
 * invoked.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
