package guitar

/** The guitar score's profile as sent to the Flutter guitar page (Pigeon message): bpm, beats count, notes. */
class GuitarProfileBean private constructor(val bpm: Double?, val beatsCount: Long?, val notes: Long?) {

    class Builder {
        private var bpm: Double? = null
        private var beatsCount: Long? = null
        private var notes: Long? = null

        fun setBpm(setterArg: Double?): Builder = apply { bpm = setterArg }

        fun setBeatsCount(setterArg: Long?): Builder = apply { beatsCount = setterArg }

        fun setNotes(setterArg: Long?): Builder = apply { notes = setterArg }

        fun build(): GuitarProfileBean = GuitarProfileBean(bpm, beatsCount, notes)
    }
}
