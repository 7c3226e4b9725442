package app.fragment.inject;

import kotlin.Unit;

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
    // Codes 0 to 3 pick the 0.5x, 1x, 1.5x and 2x preset handlers, and any other value the close
    // handler. A non-View argument throws ClassCastException before any handler runs.
    switch (action) {
      case 0:
        PlaySpeedDialog.onSpeed05xClick(fragment, (View) p);
        return Unit.INSTANCE;
      case 1:
        PlaySpeedDialog.onSpeed1xClick(fragment, (View) p);
        return Unit.INSTANCE;
      case 2:
        PlaySpeedDialog.onSpeed15xClick(fragment, (View) p);
        return Unit.INSTANCE;
      case 3:
        PlaySpeedDialog.onSpeed2xClick(fragment, (View) p);
        return Unit.INSTANCE;
      default:
        PlaySpeedDialog.onCloseClick(fragment, (View) p);
        return Unit.INSTANCE;
    }
  }
}
