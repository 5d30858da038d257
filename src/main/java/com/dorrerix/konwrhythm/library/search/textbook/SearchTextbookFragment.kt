/*
 * Lists textbook-collection search results inside SearchActivity and reloads them whenever that
 * activity's search word changes. Queries pass the selected instrument and the current word to the
 * view model, and collect events from the event bus go to the same view model. Tapping a score
 * fetches its detail, copies the list's collect flag onto it, and opens SmartScoreActivity.
 */
package com.dorrerix.konwrhythm.library.search.textbook

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorrerix.base.utils.launchSafe
import com.dorrerix.konwrhythm.entity.CollectionDetailEntity
import com.dorrerix.konwrhythm.entity.CollectionItemEntity
import com.dorrerix.konwrhythm.entity.SearchCollectionEntity
import com.dorrerix.konwrhythm.entity.SearchCollectionScoreEntity
import com.dorrerix.konwrhythm.event.CollectTextbookEvent
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.konwrhythm.library.LibraryBaseFragment
import com.dorrerix.konwrhythm.library.search.SearchActivity
import com.dorrerix.konwrhythm.library.search.SearchCollectionViewModel
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import com.dorrerix.network.Network
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import mapper.toDataEntity
import source.PageSource

class SearchTextbookFragment : LibraryBaseFragment<SearchCollectionEntity>() {

    override val viewModel: SearchCollectionViewModel by viewModels()
    override val adapter: SearchTextbookAdapter by lazy {  SearchTextbookAdapter(this::clickScoreItem) }

    /**
     * The cast means this fragment only works when hosted by SearchActivity; any other host throws
     * ClassCastException.
     */
    private val searchActivity
        get() = requireContext() as SearchActivity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering here lets onEvent receive CollectTextbookEvent on the main thread.
        registerEventBus()
    }

    override fun initObserver() {
        super.initObserver()
        // Tied to the view lifecycle, so updates stop once the view is destroyed; each emitted
        // word, including the current one delivered on observe, triggers a reload.
        searchActivity.viewModel.searchWord.observe(this@SearchTextbookFragment.viewLifecycleOwner) {
            getData()
        }
    }

    override fun getData() {
        // The page is always 0, and a null word is sent as an empty string.
        viewModel.getData(0, InstrumentManager.selectInstrumentName, searchActivity.viewModel.searchWord.value ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CollectTextbookEvent) {
        this.viewModel.collectTextbook(event.id)
    }

    private fun clickScoreItem(scoreEntity: SearchCollectionScoreEntity, collection: CollectionItemEntity) {
        Timber.d("clickScoreItem $scoreEntity")
        lifecycleScope.launchSafe {
            // hasCollected is taken from the tapped list item, not from the detail response.
            val collectionEntity = Network.get<CollectionDetailEntity>("/scorecollection/search/score/detail", mapOf("scoreId" to scoreEntity.id)).apply {
                this.hasCollected = collection.hasCollect
            }
            // Read after the request returns, so this throws if the fragment detached meanwhile.
            val context = requireContext()
            val intent = Intent(context, SmartScoreActivity::class.java)
            intent.putExtra("EXTRA_ENTITY", collectionEntity.toMusicScoreEntity().toDataEntity())
            PageSource.putTo(intent, PageSource.collectionDetail)
            context.startActivity(intent)
        }
    }

}
