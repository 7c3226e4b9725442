/*
 * Runs one of six view-taking lambdas of a PlaySongMoreOptionBottomSheet, chosen by the integer
 * code fixed at construction, and returns that lambda's result.
 */
package app.fragment.inject;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet;

import kotlin.jvm.functions.Function1;

// Shared lambda class; action selects which of the fragment's view lambdas runs.
public final class PlaySongMoreOptionViewThunk implements Function1 {
  public final int action;
  public final PlaySongMoreOptionBottomSheet fragment;

  public PlaySongMoreOptionViewThunk(PlaySongMoreOptionBottomSheet fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p) {
    // Codes 0 and 1 pick the id and rootContainer lambdas, and codes 2 to 4 pick initViews lambdas
    // 4, 5 and 8. Any other code runs initViews lambda 9. A non-View argument throws
    // ClassCastException.
    switch (action) {
      case 0:
        return PlaySongMoreOptionBottomSheet.id$lambda$0(fragment, (View) p);
      case 1:
        return PlaySongMoreOptionBottomSheet.rootContainer$lambda$1(fragment, (View) p);
      case 2:
        return PlaySongMoreOptionBottomSheet.initViews$lambda$4(fragment, (View) p);
      case 3:
        return PlaySongMoreOptionBottomSheet.initViews$lambda$5(fragment, (View) p);
      case 4:
        return PlaySongMoreOptionBottomSheet.initViews$lambda$8(fragment, (View) p);
      default:
        return PlaySongMoreOptionBottomSheet.initViews$lambda$9(fragment, (View) p);
    }
  }
}
