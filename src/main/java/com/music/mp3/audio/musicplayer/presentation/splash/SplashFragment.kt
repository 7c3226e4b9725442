/*
 * Shows the splash screen, which starts a splash ad load, preloads a banner and then reacts to
 * events from the view model. bindViewModel collects eventFlow and passes each event to
 * handleEvent. handleEvent either navigates home, loads and shows or only shows a splash ad, or
 * attaches a banner. The banner view and the ad session are created lazily and shared by all of
 * these handlers.
 */
package com.music.mp3.audio.musicplayer.presentation.splash

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.logging.AppLog
import app.ads.AdSdkHolder
import app.ads.callback.WidgetAdFailListener
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.ui.launchSafeWhenStarted
import com.dortalor.sdk.ik_sdk.ads4.l1_2
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.BaseFragment
import com.music.mp3.audio.musicplayer.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import ads.AdSession
import splash.AdLoader2
import splash.NavigateToHome
import splash.NonShowAd
import splash.ShowAd
import splash.InitBannerAds
import splash.ShowAdListener
import splash.SplashEvent
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : HiltSplashFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate) {

    val viewModel: SplashViewModel by viewModels()

    /**
     * The view is created without thread synchronisation on first use, and requireContext means
     * that first use must happen while the fragment is attached.
     */
    private val adsViewBanner by lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(requireContext())
    }

    /**
     * One session serves setupViews, nonShowSplashAd and showSplashAd, so an ad loaded by one of
     * them is the same session the others show.
     */
    private val splashAd by lazy(LazyThreadSafetyMode.NONE) {
        AdSession()
    }

    fun handleEvent(event: SplashEvent) {
        AppLog.debug("handleEvent: $event")
        when (event) {
            is NavigateToHome -> {
                navigateToHome()
            }

            NonShowAd -> {
                nonShowSplashAd()
            }

            ShowAd -> {
                showSplashAd()
            }

            InitBannerAds -> {
                initBannerAds()
            }
        }
    }

    private fun initBannerAds(){
        AppLog.debug("initBannerAds")
        if (binding.flContainerAds.visibility != View.VISIBLE) {
            binding.flContainerAds.visibility = View.VISIBLE
        }
        // The container is cleared first so a repeated InitBannerAds event detaches the banner
        // view before it is added again; adding a view that still has a parent throws.
        binding.flContainerAds.removeAllViews()
        adsViewBanner.removeAllViews()
        binding.flContainerAds.addView(adsViewBanner)
        if (adsViewBanner.context != null) {
            if (adsViewBanner.visibility != View.VISIBLE) {
                adsViewBanner.visibility = View.VISIBLE
            }
            // A failed banner load is only logged with its code and message, and the splash flow
            // goes on.
            val adListener =
                WidgetAdFailListener(widgetAdView = adsViewBanner, onFailure = { failedError ->
                    AppLog.error("${failedError.code}: ${failedError.message}")
                })
            if (adsViewBanner.b != null) {
                l1_2.a("loadSAWAd") { "start load" }
            }
            adsViewBanner.b?.a(adListener)
        } else {
            if (adsViewBanner.visibility != View.GONE) {
                adsViewBanner.visibility = View.GONE
            }
        }
    }

    private fun navigateToHome() {
        // Popping splashFragment inclusively removes the splash from the back stack, so pressing
        // back from the main screen cannot return to it.
        navigateTo(
            R.id.action_splashFragment_to_mainContainerFragment,
            pop = R.id.splashFragment,
            inclusive = true,
            navAnim = BaseFragment.NavAnim.None
        )
    }

    private fun nonShowSplashAd() {
        splashAd.loadAndShowSplashAd(requireActivity(), loaderListener = AdLoader2(this))
    }

    private fun showSplashAd() {
        // The show call runs in a coroutine tied to the fragment's lifecycle, so it is cancelled
        // if the fragment is destroyed.
        lifecycleScope.launch {
            splashAd.showSplashAd(requireActivity(), ShowAdListener(this@SplashFragment))
        }
    }

    override fun bindViewModel() {
        launchSafeWhenStarted(
            {
                viewModel.eventFlow.collect { event ->
                    handleEvent(event)
                }
            }
        )
    }

    override fun setupViews() {
        // This first load passes no loader listener, unlike nonShowSplashAd, and the banner is
        // preloaded under the "banner_main" key.
        splashAd.loadAndShowSplashAd(requireActivity())
        AdSdkHolder.preloadBannerAd("banner_main")
    }
}
