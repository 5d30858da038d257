package util

object TimeFormat {
    /** Seconds as minutes and seconds, e.g. 75 gives "01:15". */
    fun formatSeconds(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
