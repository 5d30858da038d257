package event

/** Asks the media list's player to play (true) or pause (false). */
class PlaybackEvent(val play: Boolean)
