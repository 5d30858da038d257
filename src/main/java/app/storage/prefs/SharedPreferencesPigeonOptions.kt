package app.storage.prefs

/**
 * Used to manage the options used when creating `SharedPreferences`.
 */
data class SharedPreferencesPigeonOptions(
    /** The file in which `SharedPreferences` should store its data. */
    val fileKey: String?
) {
  /**
   * Decodes the list form made by toList; element 0 is the file key and may be null.
   */
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(list: List<Any?>): SharedPreferencesPigeonOptions {
      return SharedPreferencesPigeonOptions(
          fileKey = list[0] as String?
      )
    }
  }
  fun toList(): List<Any?> {
    return listOf(
        fileKey,
    )
  }
}
