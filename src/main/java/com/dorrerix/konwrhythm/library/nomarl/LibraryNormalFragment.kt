/*
 * Shows one library tab as a grid of music scores, either on its own or hosted inside
 * SearchActivity. The view model loads the data using the selected instrument, the tab id and,
 * when hosted by search, the current search word. Tapping a score opens a smart or PDF score
 * screen through a result launcher, and a RESULT_OK result brings up the rate dialog.
 * RefreshLibraryEvent posts arriving over EventBus update the matching adapter item.
 */
package com.dorrerix.konwrhythm.library.nomarl

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.isTablet
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.event.RefreshLibraryEvent
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.konwrhythm.library.LibraryAdapter
import com.dorrerix.konwrhythm.library.LibraryBaseFragment
import com.dorrerix.konwrhythm.library.LibraryFragmentViewModel
import com.dorrerix.konwrhythm.library.search.SearchActivity
import com.dorrerix.konwrhythm.business.score.pdf.PdfScoreActivity
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import com.dorrerix.konwrhythm.utils.UMengEvent
import app.market.showRateDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import mapper.toDataEntity
import source.PageSource

class LibraryNormalFragment : LibraryBaseFragment<MusicScoreEntity>() {

    /**
     * The adapter's two item callbacks are bound to collect and goDetail below.
     */
    override val adapter: LibraryAdapter by lazy { LibraryAdapter(this::collect, this::goDetail) }
    override val viewModel: LibraryFragmentViewModel by viewModels()
    /**
     * This depends on the host activity, so it can only be read while the fragment is attached.
     */
    private val isSearch: Boolean
        get() = requireActivity() is SearchActivity

    /**
     * Tab的id
     */
    private val mTabId: String by lazy { arguments?.getString(EXTRA_TAB_ID) ?: "" }

    /**
     * The cast only succeeds when isSearch is true, so every use below is guarded by that check.
     */
    private val searchActivity: SearchActivity
        get() = requireContext() as SearchActivity

    /**
     * The launcher is assigned in onCreate because result launchers must be registered before the
     * fragment is started.
     */
    private lateinit var goDetailLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goDetailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    requireContext().showRateDialog()
                }
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerEventBus()
    }

    /**
     * The span count depends on orientation, so the layout manager is rebuilt on each
     * configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLayoutManager()
    }

    override fun setLayoutManager() {
        // A phone in portrait gets 1 column, a tablet in portrait gets 2, and any device in
        // landscape gets 2.
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (requireContext().isTablet()) 2 else 1
        } else {
            2
        }
        val linearLayoutManager = GridLayoutManager(requireContext(), spanCount)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = linearLayoutManager
    }

    override fun initObserver() {
        super.initObserver()
        if (isSearch) {
            searchActivity.viewModel.searchWord.observe(viewLifecycleOwner) {
                Timber.d("obSearchWord: $it")
                getData()
            }
        }

    }

    /**
     * Counts getData calls so that the first call in search mode can be told apart from later
     * ones.
     */
    private var dataTimes = 0

    override fun getData() {
        dataTimes++

        if (isSearch && dataTimes == 1) {
            return
        }

        viewModel.getData(
            InstrumentManager.selectInstrumentName,
            mTabId,
            if (isSearch) searchActivity.viewModel.searchWord.value.orEmpty() else ""
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshLibraryEvent) {
        adapter.refresh(event.entity)
    }

    private fun collect(entity: MusicScoreEntity) {
        UMengEvent(this, "Lib-AddToFolder")
        viewModel.collect(entity)
    }

    private fun goDetail(entity: MusicScoreEntity) {
        UMengEvent(this, "Lib-EnterScore")
        viewModel.browse(entity)
        val score = entity.toDataEntity()
        // Smart scores open SmartScoreActivity with the mapped entity under "EXTRA_ENTITY", while
        // all other scores use the PDF screen's intent; both carry PageSource.unknow.
        goDetailLauncher.launch(if (entity.smartScore) Intent(requireContext(), SmartScoreActivity::class.java).apply {
            putExtra("EXTRA_ENTITY", score)
            PageSource.putTo(this, PageSource.unknow)
        } else PdfScoreActivity.createIntent(requireContext(), score, PageSource.unknow))

    }

    companion object {
        const val EXTRA_TAB_ID = "extra_tab_id"

    }

}
