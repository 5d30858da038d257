/*
 * Holds one optional flag and converts it to and from the one-element list that ToggleMessageCodec
 * reads and writes.
 */
package unnamed

data class IsEnabledMessage(
    val enabled: Boolean? = null
) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): IsEnabledMessage {
            val enabled = pigeonVar_list[0] as Boolean?
            return IsEnabledMessage(enabled)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            enabled
        )
    }
}
