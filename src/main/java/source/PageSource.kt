package source

import android.content.Intent

/** The page that opened a screen, handed on in the screen's intent. */
enum class PageSource {
    unknow, scoreDetail, folder, collectionDetail, practiseRecord, uploadMedia, mediaList;

    /** The name analytics report for the opening page. */
    fun sourceName(): String = name

    /** Opened from anywhere but the user's own folder (the library, a collection, a search). */
    fun isLibrary(): Boolean = this != folder

    companion object {
        private const val KEY_PAGE_SOURCE = "key_page_source"

        fun putTo(intent: Intent, source: PageSource) {
            intent.putExtra(KEY_PAGE_SOURCE, source.name)
        }

        /** The source put into [intent]; unknow when there is none. */
        fun from(intent: Intent?): PageSource =
            values().firstOrNull { it.name == intent?.getStringExtra(KEY_PAGE_SOURCE) } ?: unknow

        fun putInto(intent: Intent, source: PageSource) = putTo(intent, source)

        fun putExtra(intent: Intent, source: PageSource) = putTo(intent, source)

        fun attach(intent: Intent, source: PageSource) = putTo(intent, source)

        fun saveToIntent(intent: Intent, source: PageSource) = putTo(intent, source)
    }

    /** The value a route param carries for this source: the name that putTo writes. */
    val sourceValue: String get() = name
}
