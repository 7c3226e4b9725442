package app.fragment.inject;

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
    // Only 0 selects lambda 3; every other code runs lambda 4. The argument is cast to View, so
    // any other type throws ClassCastException.
    switch (action) {
      case 0:
        return SleepTimerDialog.onViewCreated$lambda$3(fragment, (View) p);
      default:
        return SleepTimerDialog.onViewCreated$lambda$4(fragment, (View) p);
    }
  }
}
