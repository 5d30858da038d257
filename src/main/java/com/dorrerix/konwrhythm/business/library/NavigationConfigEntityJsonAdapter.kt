/*
 * Converts NavigationConfigEntity to and from a JSON object with the keys homePageList and
 * searchList, and nests HomeNavigationEntity values through the list adapter Moshi supplies.
 * Parsing tracks the seen keys in a bit mask. It uses the primary constructor when both keys were
 * present and otherwise a reflected defaults constructor kept in constructorRef. Writing emits
 * both keys in a fixed order.
 */
package com.dorrerix.konwrhythm.business.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dorrerix.konwrhythm.data.entity.SearchTabEntity
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NavigationConfigEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationConfigEntity>() {
    private val options = JsonReader.Options.of("homePageList", "searchList")
    private val listOfSearchListEntityAdapter: JsonAdapter<List<SearchTabEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SearchTabEntity::class.java),
            emptySet(),
            "searchList"
        )
    /**
     * Each list element goes to the adapter Moshi holds for HomeNavigationEntity, so nested
     * entries get their own key checks and defaults.
     */
    private val listOfHomepageListEntityAdapter: JsonAdapter<List<HomeNavigationEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HomeNavigationEntity::class.java),
            emptySet(),
            "homePageList"
        )

    @Volatile
    private var constructorRef: Constructor<NavigationConfigEntity>? = null

    override fun fromJson(reader: JsonReader): NavigationConfigEntity {
        var homePageList: List<HomeNavigationEntity>? = null
        var searchList: List<SearchTabEntity>? = null
        // each bit is cleared once the matching property has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps homePageList to 0 and searchList to 1 by their order in options.
            // Matching is exact, so a key spelled homepageList here falls into the -1 branch and
            // is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    homePageList = listOfHomepageListEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("homePageList", "homePageList", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    searchList = listOfSearchListEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchList", "searchList", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -4 only when both bits were cleared; if only searchList was present the
        // mask is -3, so homePageList gets an empty list below.
        if (mask == 3.inv()) {
            return NavigationConfigEntity(
                homePageList as List<HomeNavigationEntity>,
                searchList as List<SearchTabEntity>
            )
        }
        // missing properties are filled in by the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: NavigationConfigEntity::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the marker parameter that only the defaults constructor
        // declares, and the mask passed with it selects which arguments take their defaults.
        return localConstructor.newInstance(homePageList, searchList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: NavigationConfigEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("homePageList")
        listOfHomepageListEntityAdapter.toJson(writer, value.homePageList)
        writer.name("searchList")
        listOfSearchListEntityAdapter.toJson(writer, value.searchList)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NavigationConfigEntity").append(')')
    }

}
