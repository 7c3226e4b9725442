package app.fragment.inject;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySpeedDialog;

import kotlin.jvm.functions.Function1;

// Shared lambda class; action selects which of the dialog's view lambdas runs.
public final class PlaySpeedDialogViewThunk implements Function1 {
  public final int action;
  public final PlaySpeedDialog fragment;

  public PlaySpeedDialogViewThunk(PlaySpeedDialog fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p) {
    // Codes 0 to 3 pick onViewCreated lambdas 3 to 6, and any other value runs lambda 7. A
    // non-View argument throws ClassCastException before any lambda runs.
    switch (action) {
      case 0:
        return PlaySpeedDialog.onViewCreated$lambda$3(fragment, (View) p);
      case 1:
        return PlaySpeedDialog.onViewCreated$lambda$4(fragment, (View) p);
      case 2:
        return PlaySpeedDialog.onViewCreated$lambda$5(fragment, (View) p);
      case 3:
        return PlaySpeedDialog.onViewCreated$lambda$6(fragment, (View) p);
      default:
        return PlaySpeedDialog.onViewCreated$lambda$7(fragment, (View) p);
    }
  }
}
