package ri

/** What happened to a collection in the user's folder. */
enum class CollectionAction { CREATE, DELETE }

/** Posted on the EventBus when the collection [id] was put into ([CollectionAction.CREATE]) or taken out of the folder. */
class CollectionChangedEvent(val id: String, val action: CollectionAction)

/** Posted on the EventBus when a library score was put into or taken out of the folder elsewhere. */
class ScoreEvent(val libScoreId: String, val hasCollected: Boolean)
