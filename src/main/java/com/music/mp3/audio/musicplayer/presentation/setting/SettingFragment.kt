/*
 * Shows the settings screen and sends each user action to a navigation target, an external browser
 * or the settings view model. setupViews wires each row's click handler. bindViewModel collects
 * the view model's UI state and pushes the current language name and pause-on-detach value into
 * the views. The pause-on-detach switch writes its checked value back to the view model.
 */
package com.music.mp3.audio.musicplayer.presentation.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.dortalor.global.ui.launchAndRepeatWithViewLifecycle
import com.music.mp3.audio.musicplayer.MainContainerViewModel
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.FragmentSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.setOnClick
import fragments.HiltFragment
import fragments.SettingUiState

@AndroidEntryPoint
class SettingFragment : HiltFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    private val mainContainerViewModel by activityViewModels<MainContainerViewModel>()
    private val settingViewModel by viewModels<SettingViewModel>()

    override fun setupViews() {
        binding.apply {
            toolbar.setNavigationOnClickListener(this@SettingFragment::onBackClicked)
            tvScanMusic.setOnClick(this@SettingFragment::onScanMusicClicked)
            llLanguage.setOnClick(this@SettingFragment::onLanguageClicked)
            tvEqualizer.setOnClick(this@SettingFragment::onEqualizerClicked)
            tvPrivacyPolicy.setOnClick(this@SettingFragment::onPrivacyPolicyClicked)
            // A plain click listener is used rather than a checked-change listener, so setting
            // isChecked from handleUiState does not call back into the view model.
            switchPauseOnDetach.setOnClickListener(::onPauseOnDetachToggled)
            tvVersion.text = "1.0.0"
        }
    }

    override fun bindViewModel() {
        // Each emitted SettingUiState is applied to the views through handleUiState.
        launchAndRepeatWithViewLifecycle({ settingViewModel.settingUiState.collect { handleUiState(it) } })
    }

    override fun onBackPressed() {
        popBackStack()
    }

    private fun navigationToLanguage() {
        navigateTo(R.id.action_settingFragment_to_languageFragment)
    }

    private fun navigationToEqualizer() {
        navigateTo(R.id.action_settingFragment_to_equalizerFragment)
    }

    private fun navigationToScanMusic() {
        navigateTo(R.id.action_settingFragment_to_scanMusicFragment)
    }

    /**
     * Returns the binding only because apply yields it, and the callers here ignore that value.
     * The language label comes from a string resource id carried on the state.
     */
    fun handleUiState(uiState: SettingUiState): FragmentSettingBinding {
        return binding.apply {
            tvLanguage.text = getString(uiState.currentLanguage.nameRes)
            switchPauseOnDetach.isChecked = uiState.pauseToDetach
        }
    }

    fun onLanguageClicked(view: View) {
        navigationToLanguage()
    }

    fun onEqualizerClicked(view: View) {
        navigationToEqualizer()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    fun onScanMusicClicked(view: View) {
        navigationToScanMusic()
    }

    private fun onPauseOnDetachToggled(view: View) {
        // The switch has already flipped by the time the click is delivered, so the stored value
        // matches what the user sees.
        settingViewModel.setPauseToDetach(binding.switchPauseOnDetach.isChecked)
    }

    fun onPrivacyPolicyClicked(view: View) {
        // context is null when the fragment is detached, and then the click does nothing.
        context?.apply {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(URL_PRIVACY_POLICY)
                // startActivity throws ActivityNotFoundException when no app can handle the view
                // intent. The catch logs it and leaves the screen unchanged.
                ContextCompat.startActivity(this, intent, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val URL_PRIVACY_POLICY = "https://app-policy.example/privacy-policy.html"
    }
}
