/*
 * Detail screen for one textbook. It adds a button that puts the whole textbook into the score
 * folder. Tapping the button sends the collect request through LibraryNetworkUtils and shows a
 * toast from its callback. The button's look is set from entity.hasCollect on load. When a
 * CollectTextbookEvent arrives, the activity marks the entity as collected, restyles the button
 * and calls the view model.
 */
package com.dorrerix.konwrhythm.library.textbook

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dorrerix.base.utils.centerToast
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.base.utils.toColor
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.event.CollectTextbookEvent
import com.dorrerix.konwrhythm.library.detail.CollectionDetailBaseActivity
import com.dorrerix.konwrhythm.library.detail.CollectionType
import com.dorrerix.konwrhythm.utils.LibraryNetworkUtils
import com.dorrerix.konwrhythm.utils.UMengEvent
import kotlinx.android.synthetic.main.activity_textbook_detail.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TextbookDetailActivity : CollectionDetailBaseActivity(R.layout.activity_textbook_detail) {
    override val type: CollectionType
        get() = CollectionType.Textbook

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onEvent receive CollectTextbookEvent.
        registerEventBus()
    }

    override fun initView() {
        super.initView()
        tvCollect.setSafeOnClickListener {
            // If entity is null, the tap does nothing.
            entity?.apply {
                lifecycleScope.launchSafe {
                    // The toast is shown only from the callback passed to collectTextbook. The
                    // button's state is not changed here.
                    LibraryNetworkUtils.collectTextbook(id) {
                        centerToast("已将整本教材加入谱夹")
                    }
                }
            }
        }
    }

    private fun setCollectStatus() {
        entity?.apply {
            tvCollect.apply {
                // A collected textbook gets grey text and a disabled button, so it can't be added
                // again. Otherwise the button is enabled with gold text.
                if (hasCollect) {
                    text = "已加入谱夹"
                    "#ACADC1".toColor().apply { setTextColor(this) }
                    isEnabled = false
                    setBackgroundResource(R.drawable.textbook_collected_btn_bg)
                } else {
                    text = "加入谱夹"
                    "#C79353".toColor().apply { setTextColor(this) }
                    isEnabled = true
                    setBackgroundResource(R.drawable.textbook_collect_btn_bg)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectTextbookEvent) {
        entity?.apply {
            // hasCollect is set before setCollectStatus, so the restyle shows the collected,
            // disabled state.
            hasCollect = true
            setCollectStatus()
            viewModel.collectTextbook()
        }
        // Logged even when entity is null.
        UMengEvent(this, "Lib-Textbook-TextbookListing-AddToFolder")
    }

    override fun initData() {
        super.initData()
        // Styles the button once, after the base class's initData.
        setCollectStatus()

    }

}
