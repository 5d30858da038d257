package access

/** Who may see a score: MusicScoreEntity.accessPermission 0 is public, anything else private. */
enum class Visibility { Public, Private }
