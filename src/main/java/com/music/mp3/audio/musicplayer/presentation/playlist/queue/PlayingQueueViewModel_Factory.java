/*
 * Creates PlayingQueueViewModel instances from three providers: the play queue manager, the player
 * music manager and an EventChannel. The constructor or create stores the providers. Each get call
 * reads one value from each provider and passes them through newInstance to the view model
 * constructor, in that same order.
 */
package com.music.mp3.audio.musicplayer.presentation.playlist.queue;

import com.music.mp3.audio.musicplayer.base.EventChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import player.playback.PlayQueueManager;
import player.playback.PlayerMusicManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayingQueueViewModel_Factory implements Factory<PlayingQueueViewModel> {
  private final Provider<PlayQueueManager> queueMusicManagerProvider;

  private final Provider<PlayerMusicManager> playerMusicManagerProvider;

  /**
   * This is the only dependency here taken from the app's base package rather than
   * player.playback. Like the others, it is resolved on each get call.
   */
  private final Provider<EventChannel> toastEventChannelProvider;

  public PlayingQueueViewModel_Factory(Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<EventChannel> toastEventChannelProvider) {
    this.queueMusicManagerProvider = queueMusicManagerProvider;
    this.playerMusicManagerProvider = playerMusicManagerProvider;
    this.toastEventChannelProvider = toastEventChannelProvider;
  }

  @Override
  public PlayingQueueViewModel get() {
    // Every call yields a new view model with freshly read dependencies; the factory holds no view
    // model itself.
    return newInstance(queueMusicManagerProvider.get(), playerMusicManagerProvider.get(), toastEventChannelProvider.get());
  }

  public static PlayingQueueViewModel_Factory create(
      Provider<PlayQueueManager> queueMusicManagerProvider,
      Provider<PlayerMusicManager> playerMusicManagerProvider,
      Provider<EventChannel> toastEventChannelProvider) {
    return new PlayingQueueViewModel_Factory(queueMusicManagerProvider, playerMusicManagerProvider, toastEventChannelProvider);
  }

  /**
   * Static so the view model can be built from resolved values without going through providers.
   */
  public static PlayingQueueViewModel newInstance(PlayQueueManager queueMusicManager,
      PlayerMusicManager playerMusicManager, EventChannel toastEventChannel) {
    return new PlayingQueueViewModel(queueMusicManager, playerMusicManager, toastEventChannel);
  }
}
