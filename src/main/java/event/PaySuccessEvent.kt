package event

/** Posted on the EventBus when the server reports the QR-code payment's order paid. */
enum class PaySuccessEvent {
    SUCCESS
}
