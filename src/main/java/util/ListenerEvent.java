package util;

/**
 * An event that a listener set hands to each of its listeners in turn; the event casts the
 * listener to the type it expects.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
