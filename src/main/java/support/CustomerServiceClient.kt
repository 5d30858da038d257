package support

/** The customer-service session: the user it is opened for. */
object CustomerServiceClient {
    var userId: String? = null
        private set

    fun connect(userId: String) {
        this.userId = userId
    }
}
