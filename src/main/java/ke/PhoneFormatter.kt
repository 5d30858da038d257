package ke

object PhoneFormatter {
    /** Hides the middle four digits of an 11-digit number: 138****0001; shorter numbers stay as they are. */
    fun mask(mobile: String): String =
        if (mobile.length < 11) mobile else mobile.replaceRange(3, 7, "****")
}
