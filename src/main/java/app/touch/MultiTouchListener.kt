/*
 * Routes touch events to one of several targets chosen by kind, casting target to the type that
 * kind expects; a mismatched target throws ClassCastException. Kind 1, kind 3 and any other kind
 * return whatever their delegate returns.
 */
package app.touch

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.util.adview.e_2
import com.dortalor.sdk.ik_sdk.timer.ContextCheckedDelayTask
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import app.loading.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callback.InitCallback

internal class MultiTouchListener(val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val act = target as ApsInterstitialActivity
                // Only ACTION_DOWN is consumed; other actions return false and pass on to the
                // view.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    act.b()
                    true
                } else false
            }
            1 -> (target as e_2).detectAdClick(motionEvent)
            2 -> {
                val frag = target as LoadingDialogFragment
                // The touch is consumed whether or not the dismissed flag is set. When it is set,
                // the dialog is dismissed first, and then a ContextCheckedDelayTask starts on the
                // main thread in the fragment's lifecycle scope, so it is cancelled along with
                // that scope.
                if (frag.dismissed) {
                    frag.dismissSafely()
                    frag.lifecycleScope.launch(Dispatchers.Main) {
                        ContextCheckedDelayTask(frag).invoke()
                    }
                }
                true
            }
            3 -> AndroidWebViewContainer.a(target as AndroidWebViewContainer, view, motionEvent)
            else -> InitCallback.handleTouch(target as InitCallback, view, motionEvent)
        }
    }
}
