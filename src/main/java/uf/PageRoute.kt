package uf

/** Route paths of pages that web pages open through router.Router. */
enum class PageRoute(val path: String) {
    UploadPage("/upload/works")
}
