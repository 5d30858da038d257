package app.messages;

/** Callback for a host call that finishes without a result. */
public interface DoneCallback {
    void onDone();
}
