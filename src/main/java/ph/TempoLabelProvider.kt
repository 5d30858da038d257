package ph

import com.dorrerix.konwrhythm.utils.ScoreSettingUtil

/** The metronome's time signatures as "beats/note" labels, e.g. "3/4", from ScoreSettingUtil.tempoMap. */
object TempoLabelProvider {
    fun labels(): List<String> = ScoreSettingUtil.tempoMap.flatMap { (note, beats) -> beats.map { "$it/$note" } }
}
