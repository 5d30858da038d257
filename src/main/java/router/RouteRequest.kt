package router

/** A request to open a page: its route path and the params handed to it. */
class RouteRequest private constructor(val path: String, val params: Map<String, Any?>) {

    class Builder {
        private var path = ""
        private var params: Map<String, Any?> = emptyMap()

        fun path(path: String) = apply { this.path = path }

        fun page(path: String) = path(path)

        fun params(params: Map<String, Any?>) = apply { this.params = params }

        fun build() = RouteRequest(path, params)
    }
}
