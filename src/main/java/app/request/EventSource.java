/*
 * Implemented by anything that can supply a RequestEvent.
 */
package app.request;

public interface EventSource {
    RequestEvent getEvent();
}
