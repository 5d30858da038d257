/*
 * Event class whose only payload is one music score entity.
 */
package com.dorrerix.konwrhythm.event

import com.dorrerix.konwrhythm.entity.MusicScoreEntity

class RefreshLibraryEvent(val entity: MusicScoreEntity)
