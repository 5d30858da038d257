/*
 * Shows collection results for the search held by the hosting SearchActivity's view model and
 * reloads them each time that search word changes. The fragment must sit inside a SearchActivity,
 * because it casts its context to one.
 */
package com.dorrerix.konwrhythm.library.search.collection

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dorrerix.konwrhythm.entity.SearchCollectionEntity
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.konwrhythm.library.LibraryBaseFragment
import com.dorrerix.konwrhythm.library.search.SearchActivity
import com.dorrerix.konwrhythm.library.search.SearchCollectionViewModel
import com.dorrerix.konwrhythm.library.selected.SearchSelectedListAdapter

class SearchCollectionFragment: LibraryBaseFragment<SearchCollectionEntity>() {
    override val viewModel: SearchCollectionViewModel by viewModels()
    override val adapter by lazy { SearchSelectedListAdapter() }

    private fun getSearchActivity(): SearchActivity {
        return requireContext() as SearchActivity
    }

    override fun initObserver() {
        super.initObserver()
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. LiveData also delivers any value already set when the view starts, which
        // triggers the first load.
        getSearchActivity().viewModel.searchWord.observe(viewLifecycleOwner, Observer<String> {
            getData()
        })
    }

    override fun getData() {
        // A search word that is still null is sent as an empty string.
        viewModel.getData(
            1,
            InstrumentManager.selectInstrumentName,
            getSearchActivity().viewModel.searchWord.value ?: ""
        )
    }
}
