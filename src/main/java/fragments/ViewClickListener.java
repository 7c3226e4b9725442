/*
 * Routes a view click to one of fourteen static handlers selected by kind, passing target and the
 * clicked View. Kinds 0 to 3 reach back or navigation handlers of the app's fragments, and the
 * remaining kinds forward to library UI classes. target must match the type that the chosen case
 * casts it to, otherwise the click throws ClassCastException.
 */
package fragments;

import android.view.View;

import com.music.mp3.audio.musicplayer.presentation.setting.SettingFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.select.SelectSongDetailFragment;
import com.music.mp3.audio.musicplayer.presentation.songs.songedit.SongEditFragment;
import com.music.mp3.audio.musicplayer.presentation.songsearch.SongSearchFragment;
import com.ogury.ad.internal.d1_2;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.ClosableView;

import io.bidmachine.media3.ui.k_2;
import io.bidmachine.media3.ui.n_2;
import io.bidmachine.media3.ui.q_2;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Each listener instance therefore serves one handler and one target.
     */
    public final int kind;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SettingFragment.onBackClicked((SettingFragment) obj, view);
                return;
            case 1:
                SelectSongDetailFragment.onBackClick((SelectSongDetailFragment) obj, view);
                return;
            case 2:
                SongEditFragment.onNavigationClicked((SongEditFragment) obj, view);
                return;
            case 3:
                SongSearchFragment.onBackClicked((SongSearchFragment) obj, view);
                return;
            case 4:
                d1_2.a((d1_2) obj, view);
                return;
            case 5:
                SmaatoSdkViewDelegate.b((SmaatoSdkViewDelegate) obj, view);
                return;
            case 6:
                WatermarkImageButton.a((WatermarkImageButton) obj, view);
                return;
            case 7:
                InterstitialAdActivity.a((InterstitialAdActivity) obj, view);
                return;
            case 8:
                NativeAdRendererImpl.a((NativeAdRendererImpl) obj, view);
                return;
            case 9:
                // Unlike the other cases, target here is a Runnable and the View is passed as the
                // first argument.
                RendererHelper.b(view, (Runnable) obj);
                return;
            case 10:
                ClosableView.a((ClosableView) obj, view);
                return;
            case 11:
                k_2.b((k_2) obj, view);
                return;
            case 12:
                n_2.a((n_2) obj, view);
                return;
            // Catches every kind above 12 as well as any negative kind.
            default:
                q_2.b((q_2) obj, view);
                return;
        }
    }
}
