/*
 * Base fragment passing an optional layout id to Fragment and letting subclasses attach an
 * EventBusObserver.
 */
package com.dorrerix.konwrhythm.base

import androidx.fragment.app.Fragment
import com.dorrerix.base.utils.EventBusObserver

open class BaseFragment(contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    protected fun registerEventBus() {
        lifecycle.addObserver(EventBusObserver())
    }
}
