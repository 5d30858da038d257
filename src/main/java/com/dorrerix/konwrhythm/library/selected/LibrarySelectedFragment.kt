/*
 * Shows the selected-collections library page using the grouped adapter. It logs an analytics
 * event once the activity is created and loads its data through the shared collection view model.
 */
package com.dorrerix.konwrhythm.library.selected

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorrerix.konwrhythm.entity.CollectionEntity
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.konwrhythm.library.LibraryBaseFragment
import com.dorrerix.konwrhythm.library.LibraryCollectionViewModel
import com.dorrerix.konwrhythm.utils.UMengEvent

class LibrarySelectedFragment : LibraryBaseFragment<CollectionEntity>() {
    override val viewModel: LibraryCollectionViewModel by viewModels()
    override val adapter: LibrarySelectedAdapter by lazy { LibrarySelectedAdapter() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UMengEvent("Lib-Collection")
    }

    override fun getData() {
        // Reads the instrument chosen in InstrumentManager at call time, so each load follows the
        // current selection.
        viewModel.getData(1, InstrumentManager.selectInstrumentName)
    }
}
