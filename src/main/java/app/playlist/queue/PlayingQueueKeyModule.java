/*
 * Holds one shared instance of the Hilt-generated key-module provider factory for the playing
 * queue view model, created when the class loads.
 */
package app.playlist.queue;

import com.music.mp3.audio.musicplayer.presentation.playlist.queue.PlayingQueueViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PlayingQueueKeyModule {

    public static final PlayingQueueViewModel_HiltModules_KeyModule_ProvideFactory PLAYING_QUEUE_KEY_PROVIDER = new PlayingQueueViewModel_HiltModules_KeyModule_ProvideFactory();
}
