package oi

/** UserEntity.gender as stored: 1 male, 2 female; any other value (0 by default) is unset. */
enum class Gender(val value: Int) {
    UNKNOWN(0), MALE(1), FEMALE(2);

    companion object {
        fun fromValue(value: Int): Gender = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
