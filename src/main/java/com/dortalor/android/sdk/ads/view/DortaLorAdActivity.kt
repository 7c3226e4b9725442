/*
 * Full-screen screen that shows one ad, taken from a binder stored in the intent extras under
 * "full_screen_ads". Video ads are shown in an AdFragment. Other ads place the ad's web view in a
 * container and report a click-URL event for every network except "GAM". The close button and the
 * back gesture dismiss the screen only while closeDisabled is false. onAdShowed is reported only
 * when the ad is shown in the fragment or in a web view.
 */
package com.dortalor.android.sdk.ads.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.android.sdk.ads.model.DortaLorAdType
import com.dortalor.sdk.ads.ActivityAdBinding
import com.dortalor.sdk.ads.AdActivityBackCallback
import com.dortalor.sdk.ads.AdBinder
import com.dortalor.sdk.ads.AdCountdownTimer
import com.dortalor.sdk.ads.AdFragment
import com.dortalor.sdk.ads.AdGlobals
import com.dortalor.sdk.ads.AdLogger
import com.dortalor.sdk.ads.AdViewListener2
import com.dortalor.sdk.ads.DortaLorFullScreenAd

class DortaLorAdActivity:AppCompatActivity() {

    companion object{
        const val FLAG_NONE = 0
    }

    lateinit var binding: ActivityAdBinding
    var adData: DortaLorFullScreenAd? = null
    var closeDisabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.statusBarColor = Color.BLACK
        supportActionBar?.hide()

        // Orientation setup is wrapped so that a missing ad or a failed orientation request cannot
        // stop onCreate.
        runCatching {
            val ad = runCatching {
                (intent.extras!!.getBinder("full_screen_ads") as AdBinder?)!!.fullScreenAd
            }.getOrNull()
            if (ad?.adType == DortaLorAdType.VIDEO.value){
                // Video keeps the current axis but lets the sensor flip it: a device held in
                // landscape gets SENSOR_LANDSCAPE, and any other orientation gets SENSOR_PORTRAIT.
                requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            } else {
                runCatching {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
            }
        }

        binding = ActivityAdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ad is null if the extras or the binder are missing, or if the binder is not an
        // AdBinder, because the cast error is caught.
        adData = runCatching {
            (intent.extras!!.getBinder("full_screen_ads") as AdBinder?)!!.fullScreenAd
        }.getOrNull()
        // With no ad, close is allowed at once, and a tap on the close button only finishes the
        // screen.
        if(adData == null) {
            AdLogger.logDebug("dortalorAd: null")
            closeDisabled = false
            binding.interIKAdCloseContainer.visibility = View.VISIBLE
            binding.interIKAdCloseContainer.setOnClickListener {
                adData?.fullScreenCallback?.onAdDismissed()
                finish()
            }
            return
        }

        // The video path registers no back handler and sets up no close button here. Those steps
        // and the countdown run only for web-view ads.
        if(adData?.adType == DortaLorAdType.VIDEO.value){
            binding.webViewContainer.visibility = View.GONE
            binding.mainFrameLayoutContainer.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().replace(binding.mainFrameLayoutContainer.id, AdFragment(), AdFragment::class.java.name).commit()
        } else {

            val webView = adData?.dortaLorWebAdView
            if(webView == null){
                // Reporting the failure ends setup; the screen closes and onAdShowed is not
                // reported.
                adData?.fullScreenCallback?.onAdFailedToShow(DortaLorAdError.AD_VIEW_INVALID)
                finish()
                return
            } else {
                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
                webView.setBackgroundColor(Color.TRANSPARENT)

                binding.webViewContainer.visibility = View.VISIBLE
                binding.mainFrameLayoutContainer.visibility = View.GONE

                webView.adListener = AdViewListener2(this@DortaLorAdActivity)

                binding.webViewContainer.addView(webView, lp)

                // The event is reported with the interstitial format name in upper case, even
                // though this screen also serves other full-screen ads.
                if(adData?.networkName != "GAM") {
                    adData?.clickUrl?.let {
                        AdGlobals.reportAdEvent(it, DortaLorAdFormat.INTERSTITIAL.value.uppercase())
                    }
                }
            }

            // API 33 and above use OnBackInvokedDispatcher. Older versions go through
            // AdActivityBackCallback, which is given this activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT){
                    if(!closeDisabled){
                        adData?.fullScreenCallback?.onAdDismissed()
                        finish()
                    }
                }
            } else {
                onBackPressedDispatcher.addCallback(this, AdActivityBackCallback(this))
            }

            // closeDisabled starts true, and this class sets it to false only when no ad is found.
            // Until other code clears it, taps here are ignored.
            binding.interIKAdCloseContainer.setOnClickListener {
                if(!closeDisabled){
                    adData?.fullScreenCallback?.onAdDismissed()
                    finish()
                }
            }
            binding.interIKAdCloseContainer.visibility = View.VISIBLE
            AdCountdownTimer(this).start()
        }
        // This is reached only after video or web-view setup succeeds. Both early returns skip it.
        adData?.fullScreenCallback?.onAdShowed()
    }
}
