/*
 * Callbacks that AudioControlReceiver invokes, one per recognized action.
 */
package app.playback;

public interface BroadcastCallbacks
{
	void onBroadcastLike();

	void onBroadcastNext();

	void onBroadcastPrevious();

	void onBroadcastPause();

	void onBroadcastPausePlay();

	void onBroadcastCancel();
}
