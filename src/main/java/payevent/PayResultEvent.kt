package payevent

/** Posted on the EventBus when a payment app reports how a payment ended (code: the app's own). */
class PayResultEvent(val success: Boolean, val code: Int?, val message: String?)
