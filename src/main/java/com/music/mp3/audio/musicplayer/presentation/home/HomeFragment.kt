/*
 * Hosts the home screen, which is a view pager of category tabs linked to a tab layout, plus
 * search and settings buttons that navigate to other screens. While the view is started, it
 * collects the view model's tab-change flow through a ShowInterAdapter built on this fragment, and
 * showInterWhenChangeHomeTab requests the "inter_main" interstitial from the injected AdJobHolder.
 */
package com.music.mp3.audio.musicplayer.presentation.home

import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import com.music.mp3.audio.musicplayer.R
import app.home.HiltBaseFragment
import app.home.HomePagerAdapter
import app.home.ShowInterAdapter
import app.home.TabSelectionListener
import binding.FragmentHomeBinding
import extensions.onClick
import com.dortalor.global.ui.repeatOnViewStarted
import app.logging.AppLog
import dagger.hilt.android.AndroidEntryPoint
import ads.AdJobHolder
import javax.inject.Inject

@AndroidEntryPoint
class HomeFragment : HiltBaseFragment<FragmentHomeBinding>(
    FragmentHomeBinding::inflate
) {

    val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var interAds: AdJobHolder

    /**
     * The lazy listener is created on first use and then reused, so the same instance is attached
     * to the tab layout each time the view is set up.
     */
    private val tabSelectedListener by lazy(LazyThreadSafetyMode.NONE) { TabSelectionListener(this) }

    override fun bindViewModel() {
        // Collects the view model's requests to show an interstitial while the view is active
        repeatOnViewStarted({
            viewModel.showInterAdWhenChangeHomeTab.collect(
                ShowInterAdapter(
                    this@HomeFragment
                )
            )
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val logger = AppLog.tree
        logger.tag("HomeFragment")
        logger.debug("onDestroyView")
    }

    override fun setupViews() {
        setupViewpager()
        binding.imvSearch onClick { navigationToSongSearch() }
        binding.imvSetting onClick { navigationToSetting() }
    }

    private fun setupViewpager() {
        with(binding) {
            viewpager.adapter = HomePagerAdapter(this@HomeFragment)
            // Keeps up to three pages on each side of the current one alive, so nearby tabs are
            // not recreated when the user swipes.
            viewpager.offscreenPageLimit = 3
            TabLayoutMediator(tlCategory, viewpager) { tab, position ->
                tab.setCustomView(R.layout.item_tab_category)
                val view = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                // Only the first tab starts in the bold style and the others start medium.
                view?.setTextAppearance(if (position == 0) R.style.Text_SVN_Gilroy_Body_Bold else R.style.Text_SVN_Gilroy_Body_Medium)
                // The tab position indexes TabCategory.entries, so the pager adapter must not
                // report more pages than there are entries.
                view?.text = getString(TabCategory.entries[position].titleRes)
            }.attach()
            tlCategory.addOnTabSelectedListener(tabSelectedListener)
        }
    }

    private fun navigationToSetting() {
        navigateTo(R.id.action_homeFragment_to_settingFragment)
    }

    private fun navigationToSongSearch() {
        navigateTo(R.id.action_homeFragment_to_songSearchFragment)
    }

    fun showInterWhenChangeHomeTab(force: Boolean) {
        // With force false, nothing is requested and nothing is logged.
        if (!force) return
        c_2.v0(
            interAds,
            this,
            "inter_main",
            { AppLog.tree.debug("show inter: fail") },
            { shown -> AppLog.tree.debug("show inter: $shown") }
        )
    }
}
