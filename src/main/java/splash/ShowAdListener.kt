package splash

import app.listener.InterstitialAdListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.music.mp3.audio.musicplayer.presentation.splash.SplashFragment

/** Hears the splash open ad; home opens once it is closed or could not be shown. */
class ShowAdListener(private val fragment: SplashFragment) : InterstitialAdListener {
    override fun onAdsShowed() = Unit

    override fun onAdsDismiss() {
        fragment.viewModel.navigateToHome()
    }

    override fun onAdsShowFail(error: IKAdError) {
        fragment.viewModel.navigateToHome()
    }

    override fun onAdsShowTimeout() {
        fragment.viewModel.navigateToHome()
    }
}
