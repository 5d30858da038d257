/*
 * Shows the detail screen for a selected collection, built on the shared collection detail
 * activity. It registers with EventBus in onCreate, so collect events posted elsewhere reach the
 * view model on the main thread. Its collect override logs an analytics event and then makes a
 * network call in a coroutine tied to the activity's lifecycle.
 */
package com.dorrerix.konwrhythm.library.selected

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.event.CollectCollectionEvent
import com.dorrerix.konwrhythm.library.detail.CollectionDetailBaseActivity
import com.dorrerix.konwrhythm.library.detail.CollectionType
import com.dorrerix.konwrhythm.utils.LibraryNetworkUtils
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.offsetChanged
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectedDetailActivity : CollectionDetailBaseActivity(R.layout.activity_collection_detail) {
    override val type: CollectionType
        get() = CollectionType.Selected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    /**
     * Besides the base setup, this fades the top text shadow: its alpha is one minus the offset
     * reported as the app bar collapses.
     */
    override fun initView() {
        super.initView()
        // 根据折叠进度调整顶部文字阴影透明度
        appBarLayout.offsetChanged { offset, _ ->
            findViewById<View>(R.id.topTextShadow).alpha = 1F - offset
        }
    }

    override fun collect(id: String) {
        // 统计事件
        UMengEvent("Lib-Collection-CollectionListing-AddToFolder")
        lifecycleScope.launchSafe {
            // Nothing is sent while entity is still null.
            entity?.let { LibraryNetworkUtils.collectCollectionItem(it.id, id) }
        }
    }

    // ------ EventBus -------

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectCollectionEvent) {
        viewModel.collect(event.entity)
    }
}
