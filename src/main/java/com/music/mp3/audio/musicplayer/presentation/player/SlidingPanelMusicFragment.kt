/*
 * Runs the expanded player panel: a tabbed pager with song and lyrics titles, a blurred cover
 * built from the current song's art, an optional banner ad, and sheets for more options, song
 * detail and deletion. Both view models are scoped to the activity, so selection and player state
 * are shared with the screens around it. Deleting is a chain: the confirm sheet asks the main view
 * model to delete from the device, that call hands back an IntentSender through
 * onDeleteIntentSender, and only an OK result from the system request removes the songs from the
 * database. Closing goes through onMiniPlayerClick, which hides the cover, sends a close action
 * and resets the mini player state.
 */
package com.music.mp3.audio.musicplayer.presentation.player

import android.app.Activity
import android.content.IntentSender
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.collectFlow
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.FragmentSlidingMusicPanelBinding
import com.music.mp3.audio.musicplayer.presentation.player.option.PlaySongMoreOptionBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.ConfirmDeleteBottomSheet
import com.music.mp3.audio.musicplayer.presentation.songs.songoption.SongDetailBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import app.ui.BlurTransformation
import app.player.MiniPlayerUiState.Companion.DefaultMiniPlayer
import playerscreen.PlayerOptionListener
import playerpanel.PlayerPageChangeCallback
import app.player.PlayerPagerAdapter
import app.player.SlidingPanelFragmentBase
import playercontrol.CloseMiniPlayer
import playercontrol.CloseMiniPlayerWithInterAd
import clicks.setOnSingleClickListener
import app.logging.AppLog
import views.gone
import viewext.removeParent
import kotlin.lazy
import kotlin.LazyThreadSafetyMode
import kotlin.Pair

@AndroidEntryPoint
class SlidingPanelMusicFragment :
    SlidingPanelFragmentBase<FragmentSlidingMusicPanelBinding>(FragmentSlidingMusicPanelBinding::inflate) {

    val mainViewModel: MainContainerViewModel by activityViewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * Assigned in setupViews; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PlayerPagerAdapter

    /**
     * Built once on first use, with no locking, and then reused. requireContext throws if the
     * fragment is not attached, so the first use must come after attach.
     */
    private val adsViewBanner: IkmWidgetAdView by lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(requireContext())
    }

    // The songs are removed from the database only after the user confirms the system delete request.
    private val deleteLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            mainViewModel.deleteSongsFromDatabase()
        }

    override fun setupViews() {
        adapter = PlayerPagerAdapter(this)
        binding.songViewPager.apply {
            this.adapter = this@SlidingPanelMusicFragment.adapter
            // A limit equal to the page count keeps every page alive, so with two pages the lyrics
            // page stays attached while the song page shows. ViewPager2 rejects a limit of 0, so
            // an empty fragments list throws here.
            offscreenPageLimit = this@SlidingPanelMusicFragment.adapter.fragments.size
            registerOnPageChangeCallback(PlayerPageChangeCallback())
        }
        binding.btnDropdown.setOnClickListener { onMiniPlayerClick(it) }
        // The mediator is attached only after the pager has its adapter; attach throws
        // IllegalStateException without one.
        TabLayoutMediator(binding.tabLayout, binding.songViewPager) { tab, position ->
            onConfigureTab(tab, position)
        }.attach()
        binding.btnOptionMore.setOnSingleClickListener { onMoreOptionClick(it) }
    }

    override fun bindViewModel() {
        collectFlow(
            { playerViewModel.currentSong.collect { handleCurrentSong(it) } },
            { mainViewModel.songSelect.collect { } },
            { playerViewModel.showBanner.collect { show -> initBannerAds(show) } },
            { playerViewModel.showInterAdWhenCloseMiniPlayer.collect { } }
        )
    }

    fun handleCurrentSong(currentSong: Song?) {
        // A null song returns without loading anything, so the previous blurred cover stays.
        currentSong?.let { song ->
            val uri = Uri.parse(song.artUri)
            Glide.with(binding.background.context)
                .load(uri)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(2)))
                .into(binding.background)
        }
    }

    fun initBannerAds(show: Boolean) {
        // With false nothing changes: the container keeps its visibility and any banner already
        // added stays.
        if (!show) return
        // The container is shown and the banner starts hidden: the banner shows itself once its ad
        // is shown (WidgetAdShowListener).
        binding.flContainerAds.visibility = View.VISIBLE
        adsViewBanner.gone()
        // The collector runs this again each time it restarts, with the banner still in the
        // container; addView throws if the child already has a parent, so it is detached first.
        adsViewBanner.removeParent()
        binding.flContainerAds.addView(adsViewBanner)

        c_2.u0(adsViewBanner, "banner_music_player", null, ::onBannerAdError)
    }

    private fun onBannerAdError(it: IKAdError) {
        // A load error is only logged, as code and message.
        AppLog.e("${it.code}: ${it.message}")
    }

    fun showSongDeleteBottomSheet(song: Song) {
        // The song is selected before the sheet is built because the confirm action passes
        // deleteSongFromDevice nothing but the callback.
        mainViewModel.selectSong(song)
        val deleteBottomSheet = ConfirmDeleteBottomSheet.newInstance(
            getString(R.string.delete_song),
            getString(R.string.content_delete_song, song.title)
        ) { mainViewModel.deleteSongFromDevice(::onDeleteIntentSender) }
        deleteBottomSheet.show(childFragmentManager, "ConfirmDeleteBottomSheet")
    }

    fun showSongDetailBottomSheet(song: Song) {
        // The sheet shows the selection, so the song is selected first, as for the delete sheet.
        mainViewModel.selectSong(song)
        SongDetailBottomSheet().apply {
            onEditClick = { onSongDetailEdit(song) }
        }.show(childFragmentManager, "SongDetailBottomSheet")
    }

    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 have titles; any other page gets an empty tab label.
        tab.text = when (position) {
            0 -> getString(R.string.song)
            1 -> getString(R.string.lyrics)
            else -> ""
        }
    }

    /**
     * Wraps the sender from deleteSongFromDevice so the result arrives at deleteLauncher, which
     * decides whether the database is touched.
     */
    fun onDeleteIntentSender(intentSender: IntentSender) {
        deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }

    private fun onSongDetailEdit(song: Song) {
        // The player closes to its mini bar, so the edit screen it opens in the home host shows.
        mainViewModel.sendActionPlayerControl(CloseMiniPlayer)
        navigateTo(
            R.id.action_homeFragment_to_songEditFragment,
            bundleOf(Pair("SONG_TO_SONG_DETAIL", song))
        )
    }

    private fun onMoreOptionClick(view: View) {
        // The listener keeps a reference to this fragment, so its option actions run against this
        // panel.
        PlaySongMoreOptionBottomSheet().apply {
            onClickOptionListener = PlayerOptionListener(
                this@SlidingPanelMusicFragment
            )
        }.show(childFragmentManager, "PlaySongMoreOptionBottomSheet")
    }

    fun onMiniPlayerClick(view: View) {
        // The cover is hidden first, so it is already gone while the panel collapses.
        goneCoverBackground()
        mainViewModel.sendActionPlayerControl(
            if (playerViewModel.showInterAdWhenCloseMiniPlayer.value) {
                CloseMiniPlayerWithInterAd
            } else {
                CloseMiniPlayer
            }
        )
        playerViewModel.closeMiniPlayer()

        // The mini player state is reset to its default after the close action has been sent.
        mainViewModel.sendMiniPlayerUiState(DefaultMiniPlayer)
    }

    fun visibleCoverBackground() {
        val background: View = binding.background
        // The visibility is only written when it differs, so repeated calls make no change.
        if (background.visibility != View.VISIBLE) background.visibility = View.VISIBLE
    }

    fun goneCoverBackground() {
        val background: View = binding.background
        // As in visibleCoverBackground, nothing is written if the cover is already GONE.
        if (background.visibility != View.GONE) background.visibility = View.GONE
    }
}
