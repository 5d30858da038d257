/*
 * Ties an owner's EventBus registration to its lifecycle: the owner itself is registered on create
 * and unregistered on destroy, and both steps are logged. The other lifecycle callbacks do
 * nothing.
 */
package com.dorrerix.base.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger as Log2
import org.greenrobot.eventbus.EventBus

class EventBusObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        Log2.log("EventBusObserverLog onCreate $owner")
        // The owner, not this observer, becomes the subscriber, so EventBus expects it to declare
        // @Subscribe methods.
        EventBus.getDefault().register(owner)
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log2.log("EventBusObserverLog onDestroy $owner")
        EventBus.getDefault().unregister(owner)
    }

}
