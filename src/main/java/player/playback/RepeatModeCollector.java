/*
 * Flow collector that copies each emitted LocalPreferences.RepeatMode into the player's
 * repeatModeFlow. It converts by constant name, so both enums must share the names that occur. A
 * null emission leaves the state unchanged. Collection never suspends and returns Unit after each
 * value.
 */
package player.playback;

import com.dortalor.global.data.LocalPreferences;
import com.music.mp3.audio.musicplayer.player.PlayQueueMusicManagerImpl;
import com.music.mp3.audio.musicplayer.player.RepeatMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.FlowCollector;

public final class RepeatModeCollector implements FlowCollector<Object> {
    public final PlayQueueMusicManagerImpl player;

    public RepeatModeCollector(PlayQueueMusicManagerImpl playQueueMusicManager) {
        player = playQueueMusicManager;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        // The cast assumes only LocalPreferences.RepeatMode values or null are emitted; any other
        // type throws ClassCastException.
        LocalPreferences.RepeatMode mode = (LocalPreferences.RepeatMode) obj;
        MutableStateFlow stateFlow = player.repeatModeFlow;
        Object value;
        // Map the stored preference onto the player's repeat mode
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, mode != null ? RepeatMode.valueOf(mode.name()) : value));
        return Unit.INSTANCE;
    }
}
