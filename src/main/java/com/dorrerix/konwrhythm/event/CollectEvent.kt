/*
 * Wraps a single LibraryItemEntity so it can be passed around as one event object.
 */
package com.dorrerix.konwrhythm.event

import com.dorrerix.konwrhythm.entity.LibraryItemEntity

class CollectEvent(
    val entity: LibraryItemEntity
)
