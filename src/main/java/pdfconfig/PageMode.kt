package pdfconfig

/** How a PDF score's pages follow each other; saved settings keep the ordinal. */
enum class PageMode {
    /** One continuous vertical list. */
    SCROLL,

    /** Page by page, turned sideways. */
    SWITCH;

    companion object {
        /** The mode saved in the global PDF settings; an unknown ordinal gives SCROLL. */
        fun defaultMode(): PageMode = values().getOrElse(ProfileStore.settings().pagingModeValue) { SCROLL }
    }
}
