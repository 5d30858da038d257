package ti

/**
 * What an account page was opened for; the code travels as a Long intent extra.
 */
enum class UploadType(val code: Long) {
    Login(0),
    MyAccountBind(1),
    HomeBind(2);

    companion object {
        /** The type with this code, or null for an unknown code. */
        fun from(code: Long): UploadType? = values().firstOrNull { it.code == code }
    }
}
