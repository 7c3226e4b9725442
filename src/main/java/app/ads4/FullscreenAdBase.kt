package app.ads4

import android.app.Activity
import app.state.BlockInvoker
import io.tormera.sdk.CtaStyle
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal abstract class FullscreenAdBase(
    adSessionController: AdSessionController,
    logConfig: LogConfig
) : RewardAdController(adSessionController, logConfig), FullscreenAd {

    var paused: Boolean = false
    var tracker: BlockInvoker? = null
    var activity: Activity? = null

    val config: AdEventListener = adSessionController.listener

    /**
     * A new scope on mainDispatcher runs the listener on that dispatcher, whatever thread calls
     * this.
     */
    fun dispatchState(state: Boolean) {
        CoroutineScope(mainDispatcher).launch {
            config.onShowStateChanged(state)
        }
    }

    override fun show(activity: Activity, ctaStyle: CtaStyle?) {
        this.activity = activity

        isCtaAllowed()

        Objects.toString(ctaStyle)

        setClickSourceIfAllowed(ctaStyle)

        // Without CTA permission the ad is only marked claimed. Otherwise it is marked rewarded,
        // the show state is reported, and the click is handled.
        if (!isCtaAllowed()) {
            this.claimed = true
        } else {
            this.rewarded = true
            dispatchState(isCtaAllowed())
            handleClick(activity)
        }
    }

}
