package pay.pigeon;

/**
 * Result handler for messages to Dart, used by host platform code.
 */
public interface ReplyHandler {
  /**
   * Each implementation casts input to its own expected type and sends it wrapped in a one-element
   * list.
   */
  public void reply(Object input);
}
