/*
 * Adapts one of four SettingFragment click handlers to a Kotlin one-argument function, chosen by
 * kind: 0 scans music, 1 opens language, 2 opens the equalizer, and any other value opens the
 * privacy policy. The argument is cast to View and passed on, and the result is always Unit.
 */
package fragments;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.setting.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingFragmentFunction implements Function1 {
    public final int kind;
    public final SettingFragment fragment;

    public SettingFragmentFunction(SettingFragment settingFragment, int i) {
        this.kind = i;
        this.fragment = settingFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        SettingFragment settingFragment = this.fragment;
        // The cast runs before the switch, so a non-View argument throws ClassCastException
        // whatever the kind.
        View view = (View) obj;
        switch (i) {
            case 0:
                settingFragment.onScanMusicClicked(view);
                return Unit.INSTANCE;
            case 1:
                settingFragment.onLanguageClicked(view);
                return Unit.INSTANCE;
            case 2:
                settingFragment.onEqualizerClicked(view);
                return Unit.INSTANCE;
            default:
                settingFragment.onPrivacyPolicyClicked(view);
                return Unit.INSTANCE;
        }
    }
}
