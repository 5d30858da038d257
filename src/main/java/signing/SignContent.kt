package signing

/**
 * The text whose signature SecurityUtil.verifySignature checks: the reply data as received.
 */
object SignContent {
    fun build(data: String): String = data
}
