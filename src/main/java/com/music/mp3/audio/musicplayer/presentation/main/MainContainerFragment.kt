/*
 * Hosts the app's screens in a nav host and stacks a banner container and a bottom-sheet player
 * panel under them; the collapsed panel shows a mini playback bar. bindViewModel feeds this
 * fragment from the activity-scoped view model: the current song shows or hides the sheet, events
 * drive toasts and panel opens and closes, and the banner flag shows or hides the ad container.
 * Most of these paths end in setPaddingForNavHostFragment, and the banner paths also set
 * peekHeight, so the nav host's bottom padding and the sheet's peek follow what is visible. The
 * panel's child fragments are captured by lifecycle callbacks registered in onCreate and removed
 * in onDestroy.
 */
package com.music.mp3.audio.musicplayer.presentation.main

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.dortalor.global.data.medialocal.VersionConfig
import com.dortalor.global.domain.model.QueueModel
import com.dortalor.global.domain.model.Song
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.c_2
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.base.BaseFragment
import com.music.mp3.audio.musicplayer.presentation.permission.PermissionRequiredDialog
import com.music.mp3.audio.musicplayer.presentation.playbar.PlaybackBarMainFragment
import com.music.mp3.audio.musicplayer.presentation.player.SlidingPanelMusicFragment
import com.music.mp3.audio.musicplayer.databinding.FragmentContainerMainBinding
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ads.AdJobHolder
import app.ads.AdSdkHolder
import constants.AUDIO_MEDIA_PERMISSIONS
import app.logging.AppLog
import app.player.MiniPlayerUiState
import permissiondialog.GoToSettingsDialog
import toast.ToastMessage
import viewext.removeParent
import event.AlreadyExists
import event.NoEvent
import event.PlayerControlEvent
import event.ShowStringMessage
import playercontrol.CloseMiniPlayer
import playercontrol.CloseMiniPlayerWithInterAd
import control.OpenPlayerControl

@AndroidEntryPoint
class MainContainerFragment :
    HiltMainContainerFragment<FragmentContainerMainBinding>(FragmentContainerMainBinding::inflate) {
    /**
     * Scoped to the activity, so this is the same instance that any fragment of that activity gets
     * through activityViewModels, and it outlives this fragment's view.
     */
    val viewModel: MainContainerViewModel by activityViewModels()
    /**
     * Set by the lifecycle callback from setupPanelFragment when the fragment is created; it is
     * null until then, so every use is a null-safe call.
     */
    var playbackBarMainFragment: PlaybackBarMainFragment? = null
    var slidingPanelMusicFragment: SlidingPanelMusicFragment? = null
    /**
     * Replaced on every setupBottomSheet call and null before setupViews runs; while it is null,
     * collapse, expand and peek updates do nothing.
     */
    private var panelBottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Holds the last showBanner value and is cleared by the banner's second lambda; the
     * destination listener reads it to decide whether the home screen shows the banner container.
     */
    private var bannerEnabled = false
    /**
     * Kept so onDestroy can unregister the exact object that onCreate registered.
     */
    private var panelFragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    @Inject
    lateinit var interAds: AdJobHolder
    /**
     * Created on first use without synchronization and reused by every initBannerAds call, which
     * is why it is detached before being added again.
     */
    private val adsViewBanner by lazy(LazyThreadSafetyMode.NONE) {
        IkmWidgetAdView(requireContext())
    }

    /**
     * Attached to the behavior in setupBottomSheet; only onSlide acts.
     */
    private val bottomSheetCallbackList: BottomSheetBehavior.BottomSheetCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            /**
             * slideOffset runs from 0 when collapsed to 1 when expanded. For example, a 150 px
             * banner at offset 0.5 moves down 75 px.
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The home banner is drawn over the sheet: it slides down off the opening player.
                binding.flContainerAds.translationY = binding.flContainerAds.height * slideOffset
            }
        }
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * result API requires. The result is ignored: the audio request follows whether notifications
     * were granted or denied, so the two system prompts come one after the other.
     */
    private val notificationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            checkPermissionAudioMedia()
        }

    /**
     * collapsePanel must run after setupBottomSheet, or the behavior is still null. On Tiramisu
     * and later, the notification prompt comes first and the audio request runs from its callback.
     * Below that, audio is asked directly.
     */
    override fun setupViews() {
        setupAdView()
        setupBottomSheet()
        collapsePanel()
        if (VersionConfig.isTiramisu) {
            notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            checkPermissionAudioMedia()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before the layout creates the player panel and the mini bar, so the callbacks see them.
        setupPanelFragment()
    }

    private fun checkPermissionAudioMedia() {
        // Success is any one of the two read permissions in the granted list, not the whole
        // requested set. On denial this method does nothing more; the explain and settings dialogs
        // come from the permission flow itself.
        PermissionX.init(this)
            .permissions(*AUDIO_MEDIA_PERMISSIONS)
            .onExplainRequestReason { scope, _ ->
                scope.showRequestReasonDialog(PermissionRequiredDialog.newInstance())
            }
            .onForwardToSettings { scope, _ ->
                scope.showForwardToSettingsDialog(GoToSettingsDialog())
            }
            .request { _, grantedList, _ ->
                if (grantedList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                    || grantedList.contains(Manifest.permission.READ_MEDIA_AUDIO)
                ) {
                    // The scan runs before the queue sync, and both run only once read access to
                    // audio is granted.
                    viewModel.scanFolderWhenAllowPermission()
                    viewModel.syncQueueState()
                }
            }
    }

    /**
     * The collapsed sheet shows only its peek area, so the mini bar that expandPanel hid is made
     * visible again.
     */
    private fun collapsePanel() {
        panelBottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        playbackBarMainFragment?.view?.let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the mini bar while the full player covers the screen, and hides the cover background.
     */
    private fun expandPanel() {
        panelBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        playbackBarMainFragment?.view?.let {
            if (it.visibility != View.GONE)
                it.visibility = View.GONE
        }
        slidingPanelMusicFragment?.goneCoverBackground()
    }

    /**
     * Both lambdas passed in the CloseMiniPlayerWithInterAd branch call this method, so the same
     * close runs whichever one is invoked.
     */
    private fun closeMiniPlayer() {
        collapsePanel()
        binding.miniPlayerFragment.let {
            if (it.visibility != View.VISIBLE)
                it.visibility = View.VISIBLE
        }
        slidingPanelMusicFragment?.goneCoverBackground()
    }

    fun handleCurrentSongPlaying(song: Song?) {
        // If not playing anything -> hide; else show
        if (song == null) {
            // Collapses before hiding, so a hidden sheet is never left in the expanded state.
            collapsePanel()
            binding.playbackSheet.let {
                if (it.visibility != View.GONE)
                    it.visibility = View.GONE
            }
        } else {
            // A non-null song shows the sheet and the mini player but leaves the panel state
            // unchanged.
            binding.playbackSheet.let {
                if (it.visibility != View.VISIBLE)
                    it.visibility = View.VISIBLE
            }
            binding.miniPlayerFragment.let {
                if (it.visibility != View.VISIBLE)
                    it.visibility = View.VISIBLE
            }
        }
        // Runs last because it reads the visibilities set above.
        setPaddingForNavHostFragment()
    }

    // The main view model's events: messages, and the player-control requests of the screens.
    fun handleEvent(event: Any) {
        // The when is a statement over Any, so event types not listed here do nothing.
        when (event) {
            NoEvent -> Unit
            CloseMiniPlayer -> {
                closeMiniPlayer()
            }

            is AlreadyExists -> {
                ToastMessage(requireActivity()).makeText(
                    requireActivity(),
                    getString(R.string.the_song_is_already_in_the_playlist),
                    R.drawable.ic_check
                ).show()
            }

            is ShowStringMessage -> {
                ToastMessage(requireActivity()).makeText(
                    requireActivity(),
                    if ((event.count ?: 0) > 0) {
                        // The count is passed only when positive, so messageRes must take a format
                        // argument when count > 0.
                        getString(event.messageRes, event.count)
                    } else {
                        // A null count is treated as 0. For example, count null gives 0 > 0, which
                        // is false, so the plain string is used.
                        getString(event.messageRes)
                    },
                    R.drawable.ic_check
                ).show()
            }

            CloseMiniPlayerWithInterAd -> {
                c_2.v0(
                    interAds,
                    this,
                    "inter_music_player",
                    { closeMiniPlayer() },
                    { closeMiniPlayer() }
                )
            }

            // The queue opened from the player closes: the player opens again.
            OpenPlayerControl -> {
                // expandPanel hides the cover background, and the next line shows it again, so the
                // cover ends up visible.
                expandPanel()
                slidingPanelMusicFragment?.visibleCoverBackground()
            }

            is PlayerControlEvent -> {
                // The sheet shows only when a song is current; a show request with nothing playing
                // hides it instead.
                if (event.isShow && viewModel.currentSongPlay.value != null) {
                    if (binding.playbackSheet.visibility != View.VISIBLE) {
                        binding.playbackSheet.visibility = View.VISIBLE
                    }

                } else {
                    if (binding.playbackSheet.visibility != View.GONE) {
                        binding.playbackSheet.visibility = View.GONE
                    }

                }
                setPaddingForNavHostFragment()
            }
        }
    }

    /**
     * Called with each showBanner value. False hides the container and rebuilds the behavior,
     * which resets the peek to dp_64. True attaches the reused view and passes it to the call
     * below.
     */
    fun initBannerAds(needVisible: Boolean) {
        bannerEnabled = needVisible
        if (!needVisible) {
            binding.flContainerAds.let {
                if (it.visibility != View.GONE)
                    it.visibility = View.GONE
            }
            setupBottomSheet()
            return
        }
        binding.flContainerAds.let {
            if (it.visibility != View.VISIBLE)
                it.visibility = View.VISIBLE
        }
        // addView throws if the child already has a parent. The banner view is lazily reused
        // across calls, so it is detached first; the container itself stays in the layout, emptied.
        binding.flContainerAds.removeAllViews()
        adsViewBanner.removeParent()
        binding.flContainerAds.addView(adsViewBanner)

        // The two lambdas differ: the first sizes the padding and peek to the banner, and the
        // second removes the banner from the layout.
        c_2.u0(
            adsViewBanner,
            "banner_main",
            {
                // Read once the new banner is laid out: until then the container's height is not its.
                binding.flContainerAds.doOnLayout {
                    setPaddingForNavHostFragment()
                    // The peek is the banner height plus the bar. For example, a 150 px banner
                    // with dp_64 at 168 px gives 318 px, so the mini bar sits above the banner.
                    panelBottomSheetBehavior?.peekHeight =
                        binding.flContainerAds.height + resources.getDimensionPixelOffset(R.dimen.dp_64)
                }
            },
            {
                // Clearing the flag stops the destination listener from showing the empty
                // container again when the user returns home.
                bannerEnabled = false
                setPaddingForNavHostFragment()
                panelBottomSheetBehavior?.peekHeight =
                    resources.getDimensionPixelOffset(R.dimen.dp_64)
                binding.flContainerAds.let {
                    if (it.visibility != View.GONE)
                        it.visibility = View.GONE
                }
                setupBottomSheet()
            }
        )
    }

    /** Whether the player panel is open over the screens (its pages take back only then). */
    val isPanelExpanded get() = panelBottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * Only a collapsed sheet is expanded and reported as ExpandedPlayer. In any other state, only
     * the bar and cover visibility change.
     */
    fun openMiniPlayer() {
        playbackBarMainFragment?.view?.let {
            if (it.visibility != View.GONE)
                it.visibility = View.GONE
        }
        slidingPanelMusicFragment?.visibleCoverBackground()
        if(panelBottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            panelBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            viewModel.sendMiniPlayerUiState(MiniPlayerUiState.ExpandedPlayer)
        }
    }

    fun queueState(queue: QueueModel?) {
        // Logs the queue's fields and nothing else; a null queue logs nulls.
        AppLog.tag("MainContainerFragment")
        val locations = queue?.locations
        val startIndex = queue?.startIndex
        val startPositionMs = queue?.startPositionMs
        AppLog.d("queueState -> $locations and startIndex and startPosition $startIndex and $startPositionMs")
    }

    // Keeps the nav host content clear of the banner and the playback sheet
    private fun setPaddingForNavHostFragment() {
        // The banner counts by its measured height, which is 0 before layout. The sheet counts as
        // a fixed dp_64, since only its peek overlaps the content. For example, 150 + 168 gives
        // 318 px of bottom padding, and the top padding is kept.
        val bannerAdsHeight = if (binding.flContainerAds.visibility == View.VISIBLE)
            binding.flContainerAds.height else 0
        val currentSongPlayHeight =
            if (binding.playbackSheet.visibility == View.VISIBLE) resources.getDimensionPixelOffset(R.dimen.dp_64) else 0
        val bottomDesiredPadding = bannerAdsHeight + currentSongPlayHeight
        // Left and right padding are forced to 0.
        binding.homeNavHostFragment.setPadding(
            0,
            binding.homeNavHostFragment.paddingTop,
            0,
            bottomDesiredPadding
        )
    }

    private fun setupAdView() {
        // Slots are preloaded and loaded by name, so the names here must match those used later,
        // such as inter_music_player in handleEvent.
        AdSdkHolder.preloadBanner("banner_music_player")
        AdSdkHolder.preloadBanner("banner_on_cover_music_player")
        interAds.loadAd("inter_main")
        interAds.loadAd("inter_play_music")
        interAds.loadAd("inter_music_player")

        // The cast throws if the nav host is not yet in the child manager, so this must run after
        // the view is inflated.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.homeNavHostFragment)
                as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            // Handle visibility of the Banner Ads
            if (destination.id == R.id.homeFragment && bannerEnabled) {
                if (binding.flContainerAds.visibility != View.VISIBLE)
                    binding.flContainerAds.visibility = View.VISIBLE
                setPaddingForNavHostFragment()
                panelBottomSheetBehavior?.peekHeight =
                    binding.flContainerAds.height + resources.getDimensionPixelOffset(R.dimen.dp_64)
            } else {
                if (binding.flContainerAds.visibility != View.GONE)
                    binding.flContainerAds.visibility = View.GONE
                setPaddingForNavHostFragment()
                // On any other destination, the peek falls back to the bar height alone.
                panelBottomSheetBehavior?.peekHeight = resources.getDimensionPixelSize(R.dimen.dp_64)
            }
        }
    }

    private fun setupBottomSheet() {
        // from() throws unless playbackSheet is a CoordinatorLayout child with a
        // BottomSheetBehavior. Each call adds the shared callback again.
        panelBottomSheetBehavior = BottomSheetBehavior.from(binding.playbackSheet)
        panelBottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallbackList)
        panelBottomSheetBehavior?.significantVelocityThreshold = 300
        panelBottomSheetBehavior?.peekHeight =
            resources.getDimensionPixelSize(R.dimen.dp_64)
        // With dragging off, the sheet moves only through the states set in code.
        panelBottomSheetBehavior?.isDraggable = false
    }

    private fun setupPanelFragment() {
        // Registered recursively (the true argument) on the activity's manager, so fragments
        // nested at any depth are seen, including those inside this fragment's layout. A newly
        // created instance overwrites the field, for example after recreation.
        requireActivity().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    savedInstanceState: Bundle?
                ) {
                    if (f is PlaybackBarMainFragment) {
                        playbackBarMainFragment = f
                    }
                    if (f is SlidingPanelMusicFragment) {
                        slidingPanelMusicFragment = f
                    }
                }
            }.also { panelFragmentCallbacks = it }, true
        )
    }

    override fun onDestroy() {
        // Unregistered before super, so the activity's manager stops calling into this instance;
        // the fields keep their last references.
        panelFragmentCallbacks?.let {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(it)
        }
        panelFragmentCallbacks = null
        super.onDestroy()
    }

    override fun bindViewModel() {
        // Five flows are collected through the shared helper, and each value goes to the matching
        // handler above. Values from showInterAdWhenOpenPlayback are consumed and dropped.
        launchAndRepeatWithViewLifecycle(
            { viewModel.currentSongPlay.collect { song -> handleCurrentSongPlaying(song) } },
            { viewModel.queueState.collect { queue -> queueState(queue) } },
            { viewModel.eventFlow.collect { event -> handleEvent(event) } },
            { viewModel.showInterAdWhenOpenPlayback.collect { } },
            { viewModel.showBanner.collect { initBannerAds(it) } }
        )
    }

    override fun onBackPressed() {
        // Keeps the base back handling and only adds a log line.
        super.onBackPressed()
        AppLog.tag("MainContainerFragment")
        AppLog.d("onBackPressed")
    }

    override fun onDestroyView() {
        // Logs only; the fields above are not cleared here.
        super.onDestroyView()
        AppLog.tag("MainContainerFragment")
        AppLog.d("onDestroyView")
    }

}
