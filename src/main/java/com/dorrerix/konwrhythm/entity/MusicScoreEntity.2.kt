package com.dorrerix.konwrhythm.entity

import com.dorrerix.konwrhythm.R

/**
 * Maps the Chinese instrument name exactly as it appears in the data to an icon.
 */
fun getInstrumentRes(instrumentName: String): Int {
    // Matching is exact string equality, so any unlisted or differently spelled name, including an
    // empty one, gets the generic icon.
    return when (instrumentName) {
        "钢琴" -> R.drawable.instrument_piano
        "萨克斯" -> R.drawable.instrument_sax
        "尤克里里" -> R.drawable.instrument_ukelele
        "大提琴" -> R.drawable.instrument_cello
        "小提琴" -> R.drawable.instrument_violin
        "口琴" -> R.drawable.instrument_harmonica
        "二胡" -> R.drawable.instrument_erhu
        "吉他" -> R.drawable.instrument_guitar
        "多乐器" -> R.drawable.instrument_muti
        "古筝" -> R.drawable.instrument_guzheng
        "长笛" -> R.drawable.instrument_flute
        "架子鼓" -> R.drawable.instrument_drum_kit
        else -> R.drawable.instrument_common
    }
}
