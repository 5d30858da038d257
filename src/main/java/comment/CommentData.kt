package comment

/** An item of a comment list: a comment (CommentEntity) or a reply to one (ReplyEntity). */
interface CommentData
