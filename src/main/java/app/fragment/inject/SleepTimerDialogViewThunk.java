package app.fragment.inject;

import kotlin.Unit;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.player.option.SleepTimerDialog;

import kotlin.jvm.functions.Function1;

// Shared lambda class; action selects which of the dialog's view lambdas runs.
public final class SleepTimerDialogViewThunk implements Function1 {
  public final int action;
  public final SleepTimerDialog fragment;

  public SleepTimerDialogViewThunk(SleepTimerDialog fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p) {
    // Only 0 selects the start handler; every other code runs the cancel handler. The argument is cast to View, so
    // any other type throws ClassCastException.
    switch (action) {
      case 0:
        SleepTimerDialog.onStartClick(fragment, (View) p);
        return Unit.INSTANCE;
      default:
        SleepTimerDialog.onCancelClick(fragment, (View) p);
        return Unit.INSTANCE;
    }
  }
}
