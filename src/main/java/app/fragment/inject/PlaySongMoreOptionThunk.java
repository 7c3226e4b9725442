/*
 * Runs one of four no-argument lambdas of a PlaySongMoreOptionBottomSheet, chosen by the integer
 * code fixed at construction. Sharing one class lets a single type serve every callback.
 */
package app.fragment.inject;

import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet;

import kotlin.jvm.functions.Function0;

// Shared lambda class; action selects which of the fragment's lambdas runs.
public final class PlaySongMoreOptionThunk implements Function0 {
  public final int action;
  public final PlaySongMoreOptionBottomSheet fragment;

  public PlaySongMoreOptionThunk(PlaySongMoreOptionBottomSheet fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    // Codes 0, 1 and 2 select the ringtone, speed dialog and detail lambdas. Any other code, for
    // example 3 or -1, runs shareSong's lambda.
    switch (action) {
      case 0:
        return PlaySongMoreOptionBottomSheet.setAsRingtone$lambda$3$lambda$2(fragment);
      case 1:
        return PlaySongMoreOptionBottomSheet.openSpeedDialog$lambda$7$lambda$6(fragment);
      case 2:
        return PlaySongMoreOptionBottomSheet.showDetail$lambda$11$lambda$10(fragment);
      default:
        return PlaySongMoreOptionBottomSheet.shareSong$lambda$15$lambda$14(fragment);
    }
  }
}
