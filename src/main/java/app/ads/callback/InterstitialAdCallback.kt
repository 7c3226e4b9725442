package app.ads.callback

import app.listener.InterstitialAdListener
import app.logging.AppLog
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reports the show result only once through [onResult].
 * When [runOnFail] is set, a failed show runs [onFailAction] instead of reporting false.
 */
class InterstitialAdCallback(
    private val completed: AtomicBoolean,
    private val onResult: (Boolean) -> Unit,
    private val adName: String,
    private val runOnFail: Boolean,
    private val onFailAction: () -> Unit
): InterstitialAdListener {

    /**
     * Showing and timeout settle nothing. Only a dismiss or a failed show ends the wait.
     */
    override fun onAdsShowed() {
    }

    override fun onAdsShowFail(error: IKAdError) {
        AppLog.e("error inter $adName - $error")
        // [completed] may be shared, so whichever of fail or dismiss arrives first settles the
        // result; every later callback does nothing.
        if (completed.compareAndSet(false, true)) {
            if (runOnFail) onFailAction.invoke()
            else {
                onResult.invoke(false)
            }
        }
    }

    override fun onAdsDismiss() {
        if (completed.compareAndSet(false, true)) {
            onResult.invoke(true)
        }
    }

    override fun onAdsShowTimeout() {
    }
}
