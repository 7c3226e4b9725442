package app.fragment.inject;

import kotlin.Unit;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerRemainingDialog;

import kotlin.jvm.functions.Function1;

// Shared lambda class; action selects which of the dialog's view lambdas runs.
public final class SleepTimerRemainingDialogViewThunk implements Function1 {
  public final int action;
  public final SleepTimerRemainingDialog fragment;

  public SleepTimerRemainingDialogViewThunk(SleepTimerRemainingDialog fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p) {
    // Codes 0 and 1 pick the end and close handlers, and any other code runs the reset handler. The argument is cast
    // to View, so any other type throws ClassCastException.
    switch (action) {
      case 0:
        SleepTimerRemainingDialog.onEndClick(fragment, (View) p);
        return Unit.INSTANCE;
      case 1:
        SleepTimerRemainingDialog.onCloseClick(fragment, (View) p);
        return Unit.INSTANCE;
      default:
        SleepTimerRemainingDialog.onResetClick(fragment, (View) p);
        return Unit.INSTANCE;
    }
  }
}
