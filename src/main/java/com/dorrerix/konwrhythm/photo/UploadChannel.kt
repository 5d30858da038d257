package com.dorrerix.konwrhythm.photo

/**
 * Where a score being added comes from; [int] is sent to the server as "uploadChannel".
 * No code in the app names the server's numbers, so they follow the declaration order.
 */
enum class UploadChannel(val int: Int) {
    UNKNOWN(0),
    USER_SCAN(1),
    UPLOAD_GUITAR(2),
    USER_UPLOAD_OTHER_APP(3),
    USER_UPLOAD(4),
    USER_PHOTOGRAPH(5),
}
