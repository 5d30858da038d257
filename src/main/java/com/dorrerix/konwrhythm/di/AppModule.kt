/*
 * Declares a Koin module that wires the app's repositories, view models, score storage and
 * search-history DAO. Each get() is resolved by the type the constructor expects, from whatever
 * this module or another loaded module registers. Repositories are singletons, storage and the DAO
 * are built anew per request, and view models follow Koin's view model scoping.
 */
package com.dorrerix.konwrhythm.di

import com.dorrerix.konwrhythm.db.AppDatabase
import com.dorrerix.konwrhythm.db.SearchHistoryDao
import com.dorrerix.konwrhythm.home.viewmodel.HomeViewModel
import com.dorrerix.konwrhythm.home.viewmodel.TextbookViewModel
import com.dorrerix.konwrhythm.library.detail.CollectionDetailViewModel
import com.dorrerix.konwrhythm.library.search.SearchViewModel
import com.dorrerix.konwrhythm.mine.viewmodel.PracticeViewModel
import com.dorrerix.konwrhythm.mine.viewmodel.RecordViewModel
import com.dorrerix.konwrhythm.pdf.viewmodel.AddPdfViewModel
import com.dorrerix.konwrhythm.pdf.viewmodel.ScoreViewModel
import com.dorrerix.konwrhythm.photo.viewmodel.AddPhotoViewModel
import com.dorrerix.konwrhythm.photo.viewmodel.ImportMusicScoreViewModel
import com.dorrerix.konwrhythm.repository.MusicScoreRepository
import com.dorrerix.konwrhythm.repository.PhotoPdfRepository
import com.dorrerix.konwrhythm.storage.MusicScoreStorage
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Has no effect until loaded into Koin, and each definition is checked only when it is first
 * resolved.
 */
val appModule = module {

    // Repository
    single { MusicScoreRepository(get())}
    // One shared instance, so every view model that takes it sees the same repository.
    single { PhotoPdfRepository(get())}

    // ViewModels
    viewModel { HomeViewModel(get(), get()) }
    // Both arguments are matched by parameter type, not by order.
    viewModel { ScoreViewModel(get(), get()) }
    viewModel { RecordViewModel(get())}
    viewModel { PracticeViewModel(get())}
    viewModel { SearchViewModel(get()) }
    viewModel { AddPhotoViewModel(get()) }
    viewModel { ImportMusicScoreViewModel(get(), get())}
    viewModel { AddPdfViewModel(get()) }
    viewModel { CollectionDetailViewModel(get()) }
    // Takes no dependencies, so it resolves without anything else registered.
    viewModel { TextbookViewModel() }

    // MusicScoreStorage
    factory { MusicScoreStorage(get()) }

    // 数据库
    factory<SearchHistoryDao> { AppDatabase.getDatabase(get()).searchHistoryDao() }
}
