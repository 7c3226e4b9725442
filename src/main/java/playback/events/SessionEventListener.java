/*
 * Callbacks for session errors and for sessions being created, changed or removed.
 */
package playback.events;

public interface SessionEventListener
{
    void onSessionError(String str);
    void onSessionChanged(PlayerSession session, String str, boolean isMedia);
    void onSessionCreated(PlayerSession session, String str);
    void onSessionRemoved(PlayerSession session, String str);
}
