/*
 * Drives the equalizer screen: it builds the preset tabs, five band sliders and the reverb option
 * list, and forwards user input to an activity-scoped EqualizerViewModel. State comes back through
 * five flows collected in bindViewModel, and each one is routed to one of the public handle
 * methods that redraw the views. Preset events go to the injected EqualizerController, which also
 * receives the on/off switch state. Slider positions and stored band levels are converted with a
 * fixed offset of 15 and a factor of 100. setupViews must run before any band state arrives,
 * because it fills bandLevelItems.
 */
package com.music.mp3.audio.musicplayer.presentation.equalizer

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.equalizer.SelectCustom
import app.equalizer.EqualizerController
import app.equalizer.EqualizerEvent
import app.equalizer.EqualizerFlowCollector
import app.equalizer.EqualizerFragmentBase
import app.equalizer.EqualizerTabListener
import app.equalizer.PresetItemHolder
import app.equalizer.ProcessChanged
import app.equalizer.ProgressReverbUiState
import app.equalizer.SelectClassical
import app.equalizer.SelectDance
import app.equalizer.SelectFlat
import app.equalizer.SelectFolk
import app.equalizer.SelectHeavyMetal
import app.equalizer.SelectHipHop
import app.equalizer.SelectJazz
import app.equalizer.SelectNormal
import app.equalizer.SelectPop
import app.equalizer.SelectRock
import app.equalizer.EqualizerUiState
import extensions.setOnClick
import com.google.android.material.tabs.TabLayout
import com.dortalor.global.domain.model.Preset
import com.music.mp3.audio.musicplayer.R
import com.music.mp3.audio.musicplayer.databinding.FragmentEqualizerBinding
import com.dortalor.global.ui.launchRepeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class EqualizerFragment : EqualizerFragmentBase(FragmentEqualizerBinding::inflate) {

    /**
     * Scoped to the activity, so this state outlives the fragment view and is shared with anything
     * else in that activity that uses the same model.
     */
    val viewModel: EqualizerViewModel by activityViewModels()
    /**
     * Filled in setupViews; saveCustomPreset and handleUiStateEqualizer read it, so calling either
     * before setupViews throws an uninitialized-property error.
     */
    private lateinit var bandLevelItems: List<EqualizerItem>

    /**
     * Maps a tab position to its preset; handleUiStateEqualizer searches it by preset name to
     * decide which tab to select.
     */
    val presetByIndex: Map<Int, Preset> by lazy {
        mapOf(
            0 to Preset.CUSTOM,
            1 to Preset.NORMAL,
            2 to Preset.CLASSICAL,
            3 to Preset.DANCE,
            4 to Preset.FLAT,
            5 to Preset.FOLK,
            6 to Preset.HEAVY_METAL,
            7 to Preset.HIP_HOP,
            8 to Preset.JAZZ,
            9 to Preset.POP,
            10 to Preset.ROCK,
        )
    }
    override fun onBackPressed() {
        popBackStack()
    }

    @Inject
    lateinit var equalizerController: EqualizerController

    private fun initAction() = binding.run {
        // Tapping the label toggles the reverb option list; tapping the row or the container
        // itself closes an open option list.
        tvOptionReverb.setOnClick { toggleReverbPanel(this, it) }
        // Both the row and the container close the list and never open it; only the label toggles
        // it.
        llReverb.setOnClick { hideReverbPanel(this, it) }
        flContainerOptionReverb.setOnClick { dismissReverbPanel(this, it) }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The switch only reports to the view model; the controller is updated later, when
        // handleEnableEqualizerState receives the resulting state.
        switchEqualizer.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateEnableEqualizer(isChecked)
        }
    }

    private fun setupTabLayout() {
        // Each tab title is the category title with its first character title-cased in the default
        // locale, for example "pop" becomes "Pop".
        val tabTitles = EqualizerCategory.entries.map {
            it.title.replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            }
        }
        tabTitles.forEach { title ->
            val tab = binding.tlEqualizer.newTab().apply {
                text = title
            }
            binding.tlEqualizer.addTab(tab)
        }
        // The listener is added after all tabs exist, so adding the tabs does not send selection
        // callbacks to it.
        binding.tlEqualizer.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Built on first use, on the main thread only, which is why no locking is needed.
     */
    private val tabSelectedListener: TabLayout.OnTabSelectedListener by lazy(LazyThreadSafetyMode.NONE) {
        EqualizerTabListener(this@EqualizerFragment)
    }

    override fun bindViewModel() {
        // Each flow gets its own collector tagged with a distinct index from 0 to 4, so each
        // stream reaches its own handler.
        launchRepeatOnLifecycle(
            { viewModel.progressUiState.collect(EqualizerFlowCollector(this@EqualizerFragment, 0)) },
            { viewModel.reverbOptionUiState.collect(EqualizerFlowCollector(this@EqualizerFragment, 1)) },
            { viewModel.enableEqualizerState.collect(EqualizerFlowCollector(this@EqualizerFragment, 2)) },
            { viewModel.eventFlow.collect(EqualizerFlowCollector(this@EqualizerFragment, 3)) },
            { viewModel.uiStateEqualizer.collect(EqualizerFlowCollector(this@EqualizerFragment, 4)) }
        )
    }

    override fun setupViews() {
        setupTabLayout()
        initAction()
        // The order of this list is the band order: index i here pairs with bandLevel[i] in the
        // presets. The view model's band list must hold at least five entries.
        bandLevelItems = listOf(
            binding.equalizerDetail.item60hz,
            binding.equalizerDetail.item230hz,
            binding.equalizerDetail.item910hz,
            binding.equalizerDetail.item4hz,
            binding.equalizerDetail.item14hz
        )
        // Every slider gets its own holder, which is built from the item and this fragment.
        bandLevelItems.forEach { item ->
            item.setOnProgressChangeListener(PresetItemHolder(item, this))
        }
    }

    private fun initViewReverb(option: OptionReverb) {
        // Clearing first lets each new reverb state rebuild the list without leaving duplicate
        // rows.
        binding.optionReverb.removeAllViews()
        OptionReverb.entries.forEach {
            addOptionReverbView(
                binding.optionReverb, it, option
            )
        }
    }

    private fun addOptionReverbView(linear: LinearLayoutCompat, item: OptionReverb, option: OptionReverb) {
        linear.apply {
            orientation = LinearLayoutCompat.VERTICAL
            // The orientation and weight sum are set again for each row, with the same values each
            // time.
            weightSum = OptionReverb.entries.size.toFloat()

            val view = ItemOptionReverb(context, null).apply {
                inflateLayout(context)
                // Only the row matching the current option shows the check mark and the primary
                // colour. Every other row is hidden or drawn in white.
                if (item == option) {
                    if (binding.imgCheck.visibility != View.VISIBLE) {
                        binding.imgCheck.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.imgCheck.visibility != View.GONE) {
                        binding.imgCheck.visibility = View.GONE
                    }
                }
                binding.titleText.text = item.title
                binding.titleText.setTextColor(
                    ContextCompat.getColor(
                        context, if (item == option) R.color.color_primary else R.color.white
                    )
                )
                // Only the last entry hides its divider, so no line shows under the final row.
                if (item == OptionReverb.entries.last()) {
                    if (binding.divider.visibility != View.GONE) {
                        binding.divider.visibility = View.GONE
                    }
                }
                // The callback is read when the row is tapped, not now, so the onSelectOption
                // assigned below is the one that runs.
                binding.root.setOnClick {
                    onSelectOption?.invoke(item)
                }
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        0, resources.getDimensionPixelOffset(R.dimen.dp_12), 0, 0
                    )
                }
                // Choosing a row stores the option in the view model and closes the list. The list
                // is then rebuilt when the new reverb state arrives.
                onSelectOption = {
                    viewModel.updateOptionReverb(item)
                    val container = this@EqualizerFragment.binding.flContainerOptionReverb
                    if (container.visibility != View.GONE) {
                        container.visibility = View.GONE
                    }
                }
            }

            addView(view)
        }
    }

    fun saveCustomPreset() {
        // Turns slider positions into stored levels: progress 20 gives (20 - 15) * 100 = 500, and
        // progress 15 gives 0.
        val progressList = bandLevelItems.map { (it.process - 15) * 100 }
        viewModel.saveCustomPreset(
            preset = Preset(
                name = Preset.CUSTOM.name,
                bandLevel = progressList
            )
        )
    }

    fun handleUiStateEqualizer(uiState: EqualizerUiState) {
        bandLevelItems.forEachIndexed { index, equalizerItem ->
            equalizerItem.binding.secondaryView.text = (uiState.preset.bandLevel[index] - 15).toDouble().toString()
            // This is the reverse of saveCustomPreset: a level of 500 gives 500 / 100 + 15 = 20.
            // Because of integer division, a level of 250 gives 17.
            equalizerItem.binding.verticalSeekBar.setVerticalProgress(uiState.preset.bandLevel[index] / 100 + 15)
            // Shows the whole-unit level, for example 500 becomes "5.0".
            equalizerItem.binding.secondaryView.text = (uiState.preset.bandLevel[index] / 100).toDouble().toString()
        }
        // If no preset has a matching name, this falls back to tab 0. That tab is CUSTOM in
        // presetByIndex.
        val index = presetByIndex.entries.firstOrNull { (_, preset) ->
            preset.name == uiState.preset.name
        }?.key ?: 0
        binding.tlEqualizer.getTabAt(index)?.select()
    }

    /**
     * Each built-in preset event applies the fixed preset, and SelectCustom applies the preset it
     * carries. ProcessChanged is deliberately ignored here.
     */
    fun handleEvent(event: EqualizerEvent) {
        when (event) {
            SelectClassical -> equalizerController.applyPreset(Preset.CLASSICAL)
            SelectDance -> equalizerController.applyPreset(Preset.DANCE)
            SelectFlat -> equalizerController.applyPreset(Preset.FLAT)
            SelectFolk -> equalizerController.applyPreset(Preset.FOLK)
            SelectHeavyMetal -> equalizerController.applyPreset(Preset.HEAVY_METAL)
            SelectHipHop -> equalizerController.applyPreset(Preset.HIP_HOP)
            SelectJazz -> equalizerController.applyPreset(Preset.JAZZ)
            SelectNormal -> equalizerController.applyPreset(Preset.NORMAL)
            SelectPop -> equalizerController.applyPreset(Preset.POP)
            SelectRock -> equalizerController.applyPreset(Preset.ROCK)
            is SelectCustom -> equalizerController.applyPreset(event.preset)
            is ProcessChanged -> {}
        }
    }

    fun handleProgressReverbUIState(uiState: ProgressReverbUiState) {
        binding.apply {
            seekBassBoost.progress = uiState.bassProgress
            seekVirtualizer.progress = uiState.virtualizerProgress
        }
    }

    /**
     * Rebuilds the option rows with the new check mark and shows the chosen option's title on the
     * label.
     */
    fun handleOptionRevertUiState(optionReverb: OptionReverb) {
        initViewReverb(optionReverb)
        binding.tvOptionReverb.text = optionReverb.title
    }

    fun handleEnableEqualizerState(isEnable: Boolean) {
        // Setting isChecked fires the switch listener only if the value changes, so echoing the
        // state back reaches updateEnableEqualizer at most once more.
        binding.switchEqualizer.isChecked = isEnable
        // The background view is shown while the equalizer is off and hidden while it is on.
        if (isEnable) {
            if (binding.background.visibility != View.GONE) {
                binding.background.visibility = View.GONE
            }
        } else {
            if (binding.background.visibility != View.VISIBLE) {
                binding.background.visibility = View.VISIBLE
            }
        }
        equalizerController.enableEqualizer(isEnable)
    }

    /**
     * Passes the final bass boost and virtualizer slider positions to the view model whenever the
     * fragment stops.
     */
    override fun onStop() {
        super.onStop()

        viewModel.apply {
            updateBassProgress(binding.seekBassBoost.progress)
            updateVirtualizerProgress(binding.seekVirtualizer.progress)
        }
    }

    companion object {
        @JvmStatic
        fun toggleReverbPanel(binding: FragmentEqualizerBinding, view: View): Unit = binding.run {
            if (flContainerOptionReverb.isVisible) {
                if (flContainerOptionReverb.visibility != View.GONE) {
                    flContainerOptionReverb.visibility = View.GONE
                }
            } else {
                if (flContainerOptionReverb.visibility != View.VISIBLE) {
                    flContainerOptionReverb.visibility = View.VISIBLE
                }
            }
        }

        @JvmStatic
        fun hideReverbPanel(binding: FragmentEqualizerBinding, view: View): Unit = binding.run {
            if (flContainerOptionReverb.visibility != View.GONE) {
                flContainerOptionReverb.visibility = View.GONE
            }
        }

        @JvmStatic
        fun dismissReverbPanel(binding: FragmentEqualizerBinding, view: View): Unit = binding.run {
            if (flContainerOptionReverb.visibility != View.GONE) {
                flContainerOptionReverb.visibility = View.GONE
            }
        }
    }
}
