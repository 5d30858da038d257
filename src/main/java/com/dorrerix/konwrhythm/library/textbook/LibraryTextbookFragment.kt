/*
 * Fragment for the textbook tab of the library. It loads series data through
 * LibraryCollectionViewModel into LibraryTextbookAdapter. It also listens on EventBus for
 * CollectTextbookEvent and forwards the event's id to the view model.
 */
package com.dorrerix.konwrhythm.library.textbook

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorrerix.konwrhythm.entity.CollectionEntity
import com.dorrerix.konwrhythm.event.CollectTextbookEvent
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.konwrhythm.library.LibraryBaseFragment
import com.dorrerix.konwrhythm.library.LibraryCollectionViewModel
import com.dorrerix.konwrhythm.utils.UMengEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LibraryTextbookFragment : LibraryBaseFragment<CollectionEntity>() {
    override val viewModel by viewModels<LibraryCollectionViewModel>()
    override val adapter by lazy {
        LibraryTextbookAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment must be registered with the bus, or onEvent never receives
        // CollectTextbookEvent.
        registerEventBus()
        UMengEvent(this, "Lib-Textbook")
    }

    override fun getData() {
        // Loads data with 0 and the instrument currently selected in InstrumentManager.
        viewModel.getData(0, InstrumentManager.selectInstrumentName)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectTextbookEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, and asks the view model to collect
        // the textbook with the event's id.
        viewModel.collectTextbook(event.id)
    }
}
