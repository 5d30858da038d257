package util

object AppHelper {
    /** The constant of [T] whose ordinal is [ordinal]. */
    inline fun <reified T : Enum<T>> getEnumFromOrdinal(ordinal: Int): T = enumValues<T>()[ordinal]
}
