/*
 * Shows a list of languages in a RecyclerView, forwards a row choice to LanguageViewModel and
 * saves on the Done button. The view model's uiState refills the list, and its
 * UpdateLanguageCodeSuccess event starts MainActivity. Player control is switched off through the
 * shared activity view model during setup and back on in onDestroy.
 */
package com.music.mp3.audio.musicplayer.presentation.language

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.language.HiltLanguageFragment
import app.language.LanguageAdapter
import language.LanguageEvent
import app.language.LanguageUiState
import app.language.UpdateLanguageCodeSuccess
import util.setupAdapter
import binding.FragmentLanguageBinding
import click.setOnSafeClick
import com.dortalor.global.ui.collectOnLifecycle
import com.music.mp3.audio.musicplayer.MainActivity
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import dagger.hilt.android.AndroidEntryPoint
import event.PlayerControlEvent

@AndroidEntryPoint
class LanguageFragment : HiltLanguageFragment<FragmentLanguageBinding>(
    FragmentLanguageBinding::inflate
) {
    private val mainContainerViewModel: MainContainerViewModel by activityViewModels()
    private val languageViewModel: LanguageViewModel by viewModels()
    /**
     * Built on first use without locking, so it must only be touched from the main thread; each
     * row choice calls languageViewModel.selectLanguage.
     */
    private val adapter: LanguageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LanguageAdapter(languageViewModel::selectLanguage)
    }

    /**
     * Only UpdateLanguageCodeSuccess is acted on. It starts MainActivity with no intent flags, and
     * any other event does nothing.
     */
    fun handleEvent(event: LanguageEvent) {
        when (event) {
            is UpdateLanguageCodeSuccess -> requireActivity().startActivity(
                Intent(requireActivity(), MainActivity::class.java)
            )
        }
    }

    fun handleUiState(uiState: LanguageUiState) {
        // Each emission replaces the whole list shown by the adapter.
        adapter.submitList(uiState.languages)
    }

    override fun bindViewModel() {
        // uiState drives the list and eventFlow drives navigation, each in its own collector.
        collectOnLifecycle(
            { languageViewModel.uiState.collect { handleUiState(it) } },
            { languageViewModel.eventFlow.collect { handleEvent(it) } }
        )
    }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.rcvLanguage.apply {
            setupAdapter(
                adapter = this@LanguageFragment.adapter
            )
        }

        binding.btnDone.setOnSafeClick {
            // Nothing changes here until the view model emits UpdateLanguageCodeSuccess, which
            // handleEvent turns into the restart.
            languageViewModel.saveLanguage()
        }

        // Sends PlayerControlEvent(false) whenever the views are set up; onDestroy sends true, so
        // the two calls must stay paired.
        mainContainerViewModel.sendActionPlayerControl(PlayerControlEvent(false))
    }

    override fun onDestroy() {
        // Re-enables player control before the superclass finishes destroying the fragment.
        mainContainerViewModel.sendActionPlayerControl(PlayerControlEvent(true))
        super.onDestroy()
    }
}
