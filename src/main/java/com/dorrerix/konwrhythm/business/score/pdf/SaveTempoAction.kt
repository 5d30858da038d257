/*
 * Copies beatsCount and note from the captured Tempo into the profile's existing tempo object, one
 * field at a time, instead of replacing that object.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import com.dorrerix.konwrhythm.business.score.profile.PdfProfile
import com.dorrerix.konwrhythm.business.score.profile.Tempo

class SaveTempoAction(private val tempo: Tempo) : (PdfProfile) -> Unit {

    override fun invoke(profile: PdfProfile) {
        profile.tempo.beatsCount = tempo.beatsCount
        profile.tempo.note = tempo.note
    }
}
