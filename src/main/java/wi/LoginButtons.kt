package wi

object LoginButtons {

    /**
     * The one-key login page's button and offsets (dp from the top): login button text, whether
     * the agreement box starts checked, and the offsets of the button, the number and the agreement.
     */
    class Config(
        val loginBtnText: String,
        val privacyChecked: Boolean,
        val loginBtnOffsetY: Int,
        val numberOffsetY: Int,
        val privacyOffsetY: Int,
    )
}
