/*
 * Holds one optional enable flag and maps it to and from a one-element list.
 */
package unnamed

data class ToggleMessage(
    val enable: Boolean? = null
) {
    companion object {
        fun fromList(pigeonVar_list: List<Any?>): ToggleMessage {
            // Throws when the list is empty or its first element is not a Boolean or null.
            val enable = pigeonVar_list[0] as Boolean?
            return ToggleMessage(enable)
        }
    }

    fun toList(): List<Any?> {
        return listOf(
            enable
        )
    }
}
