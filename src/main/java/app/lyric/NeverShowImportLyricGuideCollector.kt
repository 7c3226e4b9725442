package app.lyric

import com.music.mp3.audio.musicplayer.presentation.lyric.LyricViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the view model's guide flag in step with the stored "never show again" choice.
 */
class NeverShowImportLyricGuideCollector(
    private val viewModel: LyricViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.shouldShowImportLyricGuide = !value
    }
}
