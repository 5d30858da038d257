package app.util

import app.json.FallbackEnumJsonAdapter
import com.squareup.moshi.Moshi

object MoshiProvider {
    /**
     * Every call builds a new Moshi instance, so the value should be stored rather than fetched
     * repeatedly.
     */
    fun createMoshi(): Moshi = Moshi.Builder()
            .add(FallbackEnumJsonAdapter.FACTORY)
            .build()
}
