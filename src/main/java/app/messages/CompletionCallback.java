package app.messages;

/** Callback for operations that finish without a result. */
public interface CompletionCallback {
    /** Signals that the operation has finished. */
    void onComplete();
}
