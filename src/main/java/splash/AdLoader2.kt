package splash

import ads.AdSession
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.music.mp3.audio.musicplayer.presentation.splash.SplashFragment

/** Hears the load of an open ad that this session does not show; either way home opens next. */
class AdLoader2(private val fragment: SplashFragment) : AdSession.LoadListener {
    override fun onAdLoaded() {
        fragment.viewModel.navigateToHome()
    }

    override fun onAdLoadFail(error: IKAdError) {
        fragment.viewModel.navigateToHome()
    }
}
