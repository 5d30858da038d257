package qrevent

/** Posted on the EventBus when the user leaves the QR-code payment page without paying. */
class PayCancelledEvent
