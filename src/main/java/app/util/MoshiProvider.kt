package app.util

import app.json.FallbackEnumJsonAdapter
import com.squareup.moshi.Moshi

object MoshiProvider {
    /**
     * Every access builds a new Moshi instance, so the value should be stored rather than read
     * repeatedly.
     */
    val moshi: Moshi
        get() = Moshi.Builder()
            .add(FallbackEnumJsonAdapter.FACTORY)
            .build()
}
