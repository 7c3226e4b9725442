/*
 * A screen that searches Google for the song's lyric in a WebView and returns a chosen lyric to
 * the previous screen. Setup loads the search page, wires the back arrow, and offers a one-time
 * guide dialog after a short pause. Lyric text reaches showImportLyricDialog. Confirming in that
 * dialog calls goBack, which stores the lyric in the previous back-stack entry's saved state under
 * LYRIC_ARGS and pops.
 */
package com.music.mp3.audio.musicplayer.presentation.lyric

import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dortalor.global.ui.launchBlocks
import com.music.mp3.audio.musicplayer.base.LoadingDialogManager
import app.lyric.HiltSearchLyricFragmentBase
import app.lyric.ImportLyricListener
import app.lyric.LyricFlowCollector
import app.lyric.LyricWebViewClient
import com.music.mp3.audio.musicplayer.databinding.FragmentSearchLyricOnlineBinding
import extensions.setSafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchLyricFragment :
    HiltSearchLyricFragmentBase<FragmentSearchLyricOnlineBinding>(FragmentSearchLyricOnlineBinding::inflate) {

    @Inject
    lateinit var loadingManager: LoadingDialogManager
    private val lyricViewModel: LyricViewModel by activityViewModels()
    /**
     * Built from a reference to goBack, so the import dialog's result always ends in goBack.
     */
    private val importLyricListener = ImportLyricListener(::goBack)

    // Hands a non-empty lyric back to the previous screen before leaving.
    fun goBack(value: String) {
        val navController = findNavController()
        if (value.isNotEmpty()) {
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set(LYRIC_ARGS, value)
        }
        // Pops even when the value is empty, which lets back navigation leave without setting a
        // result.
        popBackStack()
    }

    fun showImportLyricDialog(lyric: String) {
        // Whitespace-only text such as "  \n" trims to empty and opens no dialog.
        if (lyric.trim().isEmpty()) return
        // The tag lookup keeps repeated calls from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag("ImportLyricDialog") == null) {
            ImportLyricDialog.newInstance(lyric, importLyricListener)
                .show(childFragmentManager, "ImportLyricDialog")
        }
    }


    private fun showImportLyricGuideDialogIfAvailable() {
        // This runs 500 ms after setup, when the fragment may already be detached, and
        // childFragmentManager throws if it is not attached.
        if (!isAdded) return
        if (lyricViewModel.shouldShowImportLyricGuide() &&
            childFragmentManager.findFragmentByTag("ImportLyricGuideDialog") == null
        ) {
            ImportLyricGuideDialog
                .newInstance()
                .show(childFragmentManager, "ImportLyricGuideDialog")
        }
    }

    override fun bindViewModel() {
        launchBlocks(this, {
            lyricViewModel.copyTextState.collect(LyricFlowCollector(this@SearchLyricFragment, 3))
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing "" leaves the previous screen's saved state untouched.
        goBack("")
    }

    override fun setupViews() {
        with(binding) {
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowContentAccess = true
                useWideViewPort = true
            }
            webView.webViewClient = LyricWebViewClient(webView, this@SearchLyricFragment)
            // Spaces are allowed through unencoded, so a song named "Hello" yields the query
            // "lyric Hello", and a missing argument yields "lyric ".
            val url = "https://www.google.com/search?q=" +
                Uri.encode("lyric ${arguments?.getString(SONG_NAME_ARGS).orEmpty()}", " ")
            webView.loadUrl(url)


            imgBack.setSafeClickListener {
                // Steps back through the WebView's page history first and leaves the screen only
                // when there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    popBackStack()
                }
            }

            lifecycleScope.launch {
                delay(500)
                showImportLyricGuideDialogIfAvailable()
            }
        }

    }

    companion object {
        const val LYRIC_ARGS = "LYRIC_ARGS"
        const val SONG_NAME_ARGS = "SONG_NAME_ARGS"

    }


}
