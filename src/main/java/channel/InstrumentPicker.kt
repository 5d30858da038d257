package channel

/** The user guide's Flutter page: what it tells the app (set up on its channels by [ObserverHelper]). */
object InstrumentPicker {

    interface Listener {
        /** The user chose this instrument. */
        fun onInstrumentSelected(insName: String)

        /** The guide is done: [type] is where to go next. */
        fun onNavigate(type: Long)
    }
}
