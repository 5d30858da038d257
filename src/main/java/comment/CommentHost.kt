package comment

/** A page that shows the comment panel of its current media. */
interface CommentHost {
    /** Shows the comments (again loaded from the server). */
    fun refreshComments()

    fun dismissComment()
}
