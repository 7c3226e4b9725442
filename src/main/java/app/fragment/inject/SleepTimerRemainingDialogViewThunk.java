package app.fragment.inject;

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
    // Codes 0 and 1 pick lambdas 3 and 4, and any other code runs lambda 5. The argument is cast
    // to View, so any other type throws ClassCastException.
    switch (action) {
      case 0:
        return SleepTimerRemainingDialog.onViewCreated$lambda$3(fragment, (View) p);
      case 1:
        return SleepTimerRemainingDialog.onViewCreated$lambda$4(fragment, (View) p);
      default:
        return SleepTimerRemainingDialog.onViewCreated$lambda$5(fragment, (View) p);
    }
  }
}
