/*
 * Lists 24 musical keys, each with a numeric code, a selName label and a shorter showName, and
 * fromValue maps a stored code back to its key.
 */
package com.dorrerix.konwrhythm.base

/**
 * Codes run from 1 to 24 without gaps, in declaration order, with major and minor keys
 * interleaved.
 */
enum class ModeEnum(val code: Int, val selName: String, val showName: String) {
    C_MAJOR(1, "C (C大调)", "C大调"),
    C_SHARP_MAJOR(2, "♯C/♭D (升C大调)", "升C大调"),
    C_MINOR(3, "c (c小调)", "c小调"),
    C_SHARP_MINOR(4, "♯c (升c小调)", "升c小调"),
    D_MAJOR(5, "D (D大调)", "D大调"),
    D_MINOR(6, "d (d小调)", "d小调"),
    E_MAJOR(7, "E (E大调)", "E大调"),
    E_FLAT_MAJOR(8, "♭E (降E大调)", "降E大调"),
    E_MINOR(9, "e (e小调)", "e小调"),
    E_FLAT_MINOR(10, "♭e/♯d (降e小调)", "降e小调"),
    F_MAJOR(11, "F (F大调)", "F大调"),
    F_SHARP_MAJOR(12, "♯F/♭G (升F大调)", "升F大调"),
    F_MINOR(13, "f (f小调)", "f小调"),
    F_SHARP_MINOR(14, "♯f (升f小调)", "升f小调"),
    G_MAJOR(15, "G (G大调)", "G大调"),
    G_MINOR(16, "g (g小调)", "g小调"),
    A_MAJOR(17, "A (A大调)", "A大调"),
    A_FLAT_MAJOR(18, "♭A (降A大调)", "降A大调"),
    A_FLAT_MINOR(19, "♭a/♯g (降a小调)", "降a小调"),
    A_MINOR(20, "a (a小调)", "a小调"),
    B_MAJOR(21, "B/♭C (B大调)", "B大调"),
    B_FLAT_MAJOR(22, "♭B (降B大调)", "降B大调"),
    B_MINOR(23, "b (b小调)", "b小调"),
    B_FLAT_MINOR(24, "♭b/♯a (降b小调)", "降b小调");

    companion object {
        /**
         * Does a linear search over all entries, and an unknown code such as 0 or 25 returns null
         * rather than throwing.
         */
        fun fromValue(code: Int) = values().find { it.code == code }
    }
}
