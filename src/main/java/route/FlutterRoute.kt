package route

/** Routes of the Flutter pages the native screens open. */
enum class FlutterRoute(val path: String) {
    PDFScore("pdfScore"),
    GuitarEditor("guitarEditor"),
    GuitarPractise("guitarPractise")
}
