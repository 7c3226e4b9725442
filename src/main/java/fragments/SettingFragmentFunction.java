package fragments;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.setting.SettingFragment;

import kotlin.jvm.functions.Function1;

/**
 * The kind selects which settings-row handler runs. The argument must be a View, and the handler's
 * result is returned as is.
 */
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
        View view = (View) obj;
        switch (i) {
            case 0:
                return SettingFragment.onScanMusicClicked(settingFragment, view);
            case 1:
                return SettingFragment.onLanguageClicked(settingFragment, view);
            case 2:
                return SettingFragment.onEqualizerClicked(settingFragment, view);
            // Kind 3 and any unknown kind open the privacy policy.
            default:
                return SettingFragment.onPrivacyPolicyClicked(settingFragment, view);
        }
    }
}
