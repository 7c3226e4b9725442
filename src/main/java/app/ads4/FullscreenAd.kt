package app.ads4

import android.app.Activity
import io.tormera.sdk.AdStateChangeLambda
import io.tormera.sdk.CtaStyle
import io.tormera.sdk.ShowError

/**
 * A full-screen ad's show as the ad activity drives it (SkippableAdShow for an interstitial,
 * RewardedAdShow for a rewarded ad): its call to action, its skip settings, what the end screen
 * does to the playback, and the show's result told to the listener when the activity closes.
 */
internal interface FullscreenAd {
    fun show(activity: Activity, ctaStyle: CtaStyle?)

    fun isSkipAllowed(): Boolean

    fun getSkipAfterSeconds(): Int

    fun applyStateChange(adStateChangeLambda: AdStateChangeLambda)

    fun handleShowResult(showError: ShowError?)
}
