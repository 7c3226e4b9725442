package playback.events;

/**
 * The playback session that an event, error or key belongs to. Sessions are compared with
 * equals and hashCode only.
 */
public interface PlayerSession {
}
