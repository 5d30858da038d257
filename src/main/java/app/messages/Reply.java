package app.messages;

/** Callback that carries an api's result back to Flutter. */
public interface Reply {
    /** Sends the result. */
    void reply(Object result);
}
