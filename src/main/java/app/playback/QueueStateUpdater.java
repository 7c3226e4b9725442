/*
 * Replaces the volume state of the service's queue manager with a Pair of (first, second). The
 * manager must be a PlayQueueMusicManagerImpl or the cast throws ClassCastException.
 */
package app.playback;

import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl;
import com.music.mp3.audio.musicplayer.service.MusicPlayerService;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class QueueStateUpdater
{
	public final MusicPlayerService service;

	public QueueStateUpdater(MusicPlayerService service)
	{
		this.service = service;
	}

	public final void updateQueueState(int first, int second)
	{
		MutableStateFlow stateFlow = ((PlayQueueMusicManagerImpl) service.getQueueMusicManager()).getVolumeState();
		Object current;
		// Retry until the new pair replaces the value that was read.
		do
		{
			current = stateFlow.getValue();
		}
		while (!stateFlow.compareAndSet(current, new Pair<>(first, second)));
	}
}
